/*
 * Keeps user settings, a refresh token and its expiry, location choices and cart-sync caches in
 * one SharedPreferences instance, behind the PreferencesManager interface and its Base
 * implementation. Plain values are stored as strings, longs or booleans under the keys in the
 * companion object. Sets and lists of cart models are turned into JSON with the injected Gson and
 * read back through TypeToken types. The recently-deleted sets follow a read, change, write-back
 * cycle: the getter decodes the whole stored set, the method edits that copy, and the full set is
 * written again. Every write ends in Editor.apply(), so the in-memory value changes at once and
 * the disk write is queued.
 */
package ixrador.store.common.domain

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privibex.cartiapp.util.GetObjectGson

import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.data.model.DeletedBundleLine
import ixrador.store.cart.data.model.DeletedItemLine
import ixrador.store.common.Language
import ixrador.store.common.LocaleHelper
import ixrador.store.common.model.Country
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.ordering.Shop
import ixrador.store.common.presentation.custom.alphabet.NamesModel

import java.util.Date

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

interface PreferencesManager {

    /**
     * The getter defaults to true, so the tooltip counts as visible until false is stored.
     */
    fun setSearchListToolTipVisibility(isVisible: Boolean)
    fun getSearchListToolTipVisibility(): Boolean
    var searchResultGridOrList: Boolean
    /**
     * Reads give null when no token is stored; assigning null removes the key, because
     * Editor.putString treats a null value as remove.
     */
    var refreshToken: String?
    fun setRefreshTokenExpiredTimestamp(expireTimestamp: Long)
    /**
     * Returns -1 when no expiry has been stored, so callers must treat -1 as absent.
     */
    fun getRefreshTokenExpiredTimestamp(): Long
    /**
     * Only the stored code "ar" maps to ARABIC; every other code, stored or from the locale, maps
     * to ENGLISH.
     */
    var shortLanguage: Language
    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    /**
     * Both recently-deleted collections are hash sets, so an entry already equal to a stored one
     * is not added twice.
     */
    fun addRecentlyDeletedItemLine(itemLine: DeletedItemLine)
    fun addRecentlyDeletedItemLines(itemLines: HashSet<DeletedItemLine>)
    fun getRecentlyDeleteItemLines(): HashSet<DeletedItemLine>
    fun removeRecentlyDeletedItemLine(itemId: String)
    fun clearRecentlyDeleteItemLines()
    fun addRecentlyDeletedBundle(bundle: DeletedBundleLine)
    fun addRecentlyDeletedBundles(bundles: HashSet<DeletedBundleLine>)
    fun removeRecentlyDeletedBundle(bundle: DeletedBundleLine)
    fun getRecentlyDeleteBundles(): HashSet<DeletedBundleLine>
    fun clearRecentlyDeleteBundles()
    fun saveLastCartSyncDate(date: Date)
    /**
     * Null until saveLastCartSyncDate has run once.
     */
    val lastCartSyncDate: Date?
    fun saveLastRemoteCartItems(cartItems: List<CartItem>)
    fun getLastRemoteCartItems(): List<CartItem>
    fun saveLastRemoteBundles(bundles: List<BundleItem>)
    fun getLastRemoteBundles(): List<BundleItem>
    fun setTermsAgreed(isAgreed: Boolean)
    fun getIsTermsAgreed(): Boolean
    /**
     * Stored by enum name; null clears it.
     */
    var country: Country?
    fun setGovName(namesModel: NamesModel)
    val govName: String?
    val govCode: String?
    fun deleteGovCode()
    fun saveMyAShop(myShop: Shop?)
    fun setGovCode(namesModel: NamesModel)
    fun setAreaName(namesModel: NamesModel)
    val areaName: String?
    val areaCode: String?
    fun setAreaCode(namesModel: NamesModel)
    fun deleteAreaCode()
    fun getCurrentMode(): String


    /**
     * Needs Koin to be running when it is built, because the getGsonObject field is resolved
     * through KoinComponent during construction.
     */
    class Base(
        private val sharedPreferences: SharedPreferences,
        private val context: Context,
        private val gson: Gson
    ) : PreferencesManager, KoinComponent {

        /**
         * Keys for each stored value; renaming one leaves data saved under the old key unread.
         */
        companion object {

            private const val SEARCH_LIST_TOOL_TIP = "search_List_Tool_Tip"
            private const val SEARCH_RESULT_GRID_OR_LIST = "search_result_grid_or_List"
            const val REFRESH_TOKEN_KEY = "refresh_token"
            const val REFRESH_TOKEN_EXPIRED_TIMESTAMP_KEY = "refresh_token_expire_timestamp"
            const val LANGUAGE_KEY = "language"
            const val COUNTRY_KEY = "country"
            const val GOV_NAME_KEY = "gov_name"
            const val GOV_CODE_KEY = "gov_code"
            const val AREA_CODE_KEY = "area_code"
            const val AREA_NAME_KEY = "area_name"
            private const val RECENTLY_DELETED_ITEM_LINES = "recently_deleted_item_lines"
            private const val RECENTLY_DELETED_BUNDLES = "recently_deleted_bundles"
            private const val LAST_CART_SYNC_DATE = "last_cart_sync_date"
            private const val LAST_REMOTE_CART_ITEMS = "last_remote_cart_item"
            private const val LAST_REMOTE_BUNDLES = "last_remote_bundles"
            private const val TERMS_AGREED = "terms_agreed"
            const val WHICH_MODE = "WHICH_MODE"
            const val OPEN_MARKET_MODE = "1"
            const val IXRADOR_MODE_TEXT = "0"
            const val MY_SHOP = "MY_SHOP"
            const val GOV_OBJECT = "GOV"
            const val REGION_OBJECT = "REGION"
        }

        /**
         * Resolved once during construction; get() throws if Koin has no GetObjectGson definition.
         */
        val getGsonObject: GetObjectGson = get()

        override var refreshToken: String?
            get() = sharedPreferences.getString(REFRESH_TOKEN_KEY, null)
            set(token) {
                // The outer apply is Kotlin's scope function on the Editor, and the inner apply()
                // is Editor.apply(). Without that inner call, the put is never written.
                sharedPreferences.edit().apply {
                    putString(REFRESH_TOKEN_KEY, token)
                    apply()
                }
            }

        override fun setRefreshTokenExpiredTimestamp(expireTimestamp: Long) {
            sharedPreferences.edit().apply {
                putLong(REFRESH_TOKEN_EXPIRED_TIMESTAMP_KEY, expireTimestamp)
                apply()
            }
        }

        /**
         * -1L is the sentinel for "never stored".
         */
        override fun getRefreshTokenExpiredTimestamp(): Long {
            return sharedPreferences.getLong(REFRESH_TOKEN_EXPIRED_TIMESTAMP_KEY, -1L)
        }

        override var shortLanguage: Language
            set(shortLang) {
            sharedPreferences.edit().apply {
                putString(LANGUAGE_KEY, shortLang.lang)
                apply()
            }
        }
            get() {
            // Used only when nothing is stored; for example, a device locale of "ar" gives ARABIC,
            // and "fr" gives ENGLISH.
            val defaultLang = LocaleHelper.getCurrentLocale(context).language

            // getString is typed nullable, so the elvis keeps lang a non-null String.
            val lang = sharedPreferences.getString(LANGUAGE_KEY, defaultLang) ?: defaultLang
            // The setter writes shortLang.lang, so Arabic survives a save and reload only when
            // that value is exactly "ar".
            return if (lang == "ar") Language.ARABIC else Language.ENGLISH
        }

        override fun registerOnSharedPreferenceChangeListener(
            listener: SharedPreferences.OnSharedPreferenceChangeListener
        ) {
            // SharedPreferences keeps listeners weakly, so the caller must hold a strong reference
            // or the listener can be collected and stop firing.
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        }

        override fun unregisterOnSharedPreferenceChangeListener(
            listener: SharedPreferences.OnSharedPreferenceChangeListener
        ) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }

        /**
         * Loads the whole stored set, adds one line and writes every line back. Duplicates are
         * judged by DeletedItemLine's equals and hashCode.
         */
        override fun addRecentlyDeletedItemLine(itemLine: DeletedItemLine) {
            val setItems = getRecentlyDeleteItemLines()
            if (!setItems.contains(itemLine)) {
                setItems.add(itemLine)
            }
            sharedPreferences.edit().apply {
                putString(RECENTLY_DELETED_ITEM_LINES, gson.toJson(setItems))
                apply()
            }
        }

        /**
         * Merges all incoming lines into the loaded set and then writes once. For example, 2
         * stored lines plus 3 new lines, one of them equal to a stored line, leave 4.
         */
        override fun addRecentlyDeletedItemLines(itemLines: HashSet<DeletedItemLine>) {
            val setItems = getRecentlyDeleteItemLines()
            itemLines.forEach {
                if (!setItems.contains(it)) {
                    setItems.add(it)
                }
            }
            sharedPreferences.edit().apply {
                putString(RECENTLY_DELETED_ITEM_LINES, gson.toJson(setItems))
                apply()
            }
        }

        override fun getRecentlyDeleteItemLines(): HashSet<DeletedItemLine> {
            // An empty default means a never-written key yields an empty set. After a clear, the
            // stored "[]" also decodes to an empty set.
            val json = sharedPreferences.getString(RECENTLY_DELETED_ITEM_LINES, "")
            return if (json.isNullOrEmpty()) {
                HashSet()
            } else {
                // The anonymous TypeToken keeps the generic type at runtime, so Gson builds a
                // HashSet of DeletedItemLine that the add and remove methods can change.
                gson.fromJson(json, object : TypeToken<HashSet<DeletedItemLine>>() {}.type)
            }
        }

        override fun removeRecentlyDeletedItemLine(itemId: String) {
            val setItems = getRecentlyDeleteItemLines()
            // Removes every line with this itemId, not just the first. If none match, the same set
            // is simply rewritten.
            setItems.removeIf { it.itemId == itemId }
            sharedPreferences.edit().apply {
                putString(RECENTLY_DELETED_ITEM_LINES, gson.toJson(setItems))
                apply()
            }
        }

        /**
         * Stores an empty JSON array instead of removing the key, so readers still see an empty
         * set.
         */
        override fun clearRecentlyDeleteItemLines() {
            sharedPreferences.edit().apply {
                putString(RECENTLY_DELETED_ITEM_LINES, gson.toJson(HashSet<DeletedItemLine>()))
                apply()
            }
        }

        /**
         * The same read, add and write-back cycle as for item lines, on the bundle key.
         */
        override fun addRecentlyDeletedBundle(bundle: DeletedBundleLine) {
            val setItems = getRecentlyDeleteBundles()
            if (!setItems.contains(bundle)) {
                setItems.add(bundle)
            }
            sharedPreferences.edit().apply {
                putString(RECENTLY_DELETED_BUNDLES, gson.toJson(setItems))
                apply()
            }
        }

        /**
         * Delegates per element, so each bundle causes its own full read and write. Three bundles
         * mean three decodes and three writes.
         */
        override fun addRecentlyDeletedBundles(bundles: HashSet<DeletedBundleLine>) {
            bundles.forEach {
                addRecentlyDeletedBundle(it)
            }
        }

        override fun removeRecentlyDeletedBundle(bundle: DeletedBundleLine) {

            val setItems = getRecentlyDeleteBundles()
            // Matches on bundleId only, so a stored entry whose other fields differ from the
            // argument is still removed.
            setItems.removeIf { it.bundleId == bundle.bundleId }
            sharedPreferences.edit().apply {
                putString(RECENTLY_DELETED_BUNDLES, gson.toJson(setItems))
                apply()
            }
        }

        override fun getRecentlyDeleteBundles(): HashSet<DeletedBundleLine> {
            val json = sharedPreferences.getString(RECENTLY_DELETED_BUNDLES, "")
            return if (json.isNullOrEmpty()) {
                HashSet()
            } else {
                gson.fromJson(json, object : TypeToken<HashSet<DeletedBundleLine>>() {}.type)
            }
        }

        override fun clearRecentlyDeleteBundles() {
            sharedPreferences.edit().apply {
                putString(RECENTLY_DELETED_BUNDLES, gson.toJson(HashSet<DeletedBundleLine>()))
                apply()
            }
        }

        /**
         * Stored as epoch milliseconds from Date.time.
         */
        override fun saveLastCartSyncDate(date: Date) {
            sharedPreferences.edit().apply {
                putLong(LAST_CART_SYNC_DATE, date.time)
                apply()
            }
        }

        override val lastCartSyncDate: Date? get() {
            // A stored -1 or a missing key both come back as null.
            val time = sharedPreferences.getLong(LAST_CART_SYNC_DATE, -1L)
            return if (time == -1L) null else Date(time)
        }

        /**
         * Replaces the previous snapshot completely; an empty list is stored as "[]".
         */
        override fun saveLastRemoteCartItems(cartItems: List<CartItem>) {
            sharedPreferences.edit().apply {
                putString(LAST_REMOTE_CART_ITEMS, gson.toJson(cartItems))
                apply()
            }
        }

        override fun getLastRemoteCartItems(): List<CartItem> {
            val json = sharedPreferences.getString(LAST_REMOTE_CART_ITEMS, "")
            return if (json.isNullOrEmpty()) {
                emptyList()
            } else {
                // The elvis covers Gson returning null, as it does when the stored JSON is the
                // literal null.
                gson.fromJson(json, object : TypeToken<List<CartItem>>() {}.type) ?: emptyList()
            }
        }

        override fun saveLastRemoteBundles(bundles: List<BundleItem>) {
            sharedPreferences.edit().apply {
                putString(LAST_REMOTE_BUNDLES, gson.toJson(bundles))
                apply()
            }
        }

        /**
         * Mirrors getLastRemoteCartItems for bundles: an empty or missing key, or a JSON null,
         * gives an empty list.
         */
        override fun getLastRemoteBundles(): List<BundleItem> {
            val json = sharedPreferences.getString(LAST_REMOTE_BUNDLES, "")
            return if (json.isNullOrEmpty()) {
                emptyList()
            } else {
                gson.fromJson(json, object : TypeToken<List<BundleItem>>() {}.type) ?: emptyList()
            }
        }

        override fun setTermsAgreed(isAgreed: Boolean) {
            sharedPreferences.edit().apply {
                putBoolean(TERMS_AGREED, isAgreed)
                apply()
            }
        }

        override fun getIsTermsAgreed(): Boolean {
            // False until setTermsAgreed(true) has been stored.
            return sharedPreferences.getBoolean(TERMS_AGREED, false)
        }

        override fun setSearchListToolTipVisibility(isVisible: Boolean) {
            sharedPreferences.edit().apply {
                putBoolean(SEARCH_LIST_TOOL_TIP, isVisible)
                apply()
            }
        }

        override fun getSearchListToolTipVisibility(): Boolean {
            return sharedPreferences.getBoolean(SEARCH_LIST_TOOL_TIP, true)
        }

        /**
         * False when never set.
         */
        override var searchResultGridOrList: Boolean
            get() = sharedPreferences.getBoolean(SEARCH_RESULT_GRID_OR_LIST, false)
            set(isGridOrList) {
                sharedPreferences.edit().apply {
                    putBoolean(SEARCH_RESULT_GRID_OR_LIST, isGridOrList)
                    apply()
                }
            }

        override var country: Country?
            set(country) {
            sharedPreferences.edit().apply {
                // A null country writes a null value, which removes the key.
                putString(COUNTRY_KEY, country?.name)
                apply()
            }
        }

            get() =
            Country.values()
                .firstOrNull {
                    // The stored name is read again for each enum value. A missing key matches
                    // nothing, and so does a name no longer in Country, so both give null.
                    it.name == sharedPreferences.getString(COUNTRY_KEY, null)
                }

        /**
         * Saves only the name; the matching code is saved separately by setGovCode, so callers
         * that want both must call both.
         */
        override fun setGovName(namesModel: NamesModel) {
            sharedPreferences.edit().apply {
                putString(GOV_NAME_KEY, namesModel.name)
                apply()
            }
        }

        override val govName: String? get() {
            return sharedPreferences.getString(GOV_NAME_KEY, null)
        }


        override fun setGovCode(namesModel: NamesModel) {
            sharedPreferences.edit().apply {
                putString(GOV_CODE_KEY, namesModel.code)
                apply()
            }
        }

        override val govCode: String? get() {
            return sharedPreferences.getString(GOV_CODE_KEY, null)
        }

        /**
         * Removing the key makes govCode read null, while govName keeps its last value.
         */
        override fun deleteGovCode(){
            sharedPreferences.edit().apply {
                putString(GOV_CODE_KEY, null)
                apply()
            }
        }

        /**
         * Gson serializes a null shop as the text "null", so the key is kept rather than removed.
         */
        override fun saveMyAShop(myShop: Shop?) {
            sharedPreferences.edit().apply {
                putString(MY_SHOP, gson.toJson(myShop))
                apply()
            }
        }

        override fun setAreaName(namesModel: NamesModel) {
            sharedPreferences.edit().apply {
                putString(AREA_NAME_KEY, namesModel.name)
                apply()
            }
        }

        override val areaName: String? get() {
            return sharedPreferences.getString(AREA_NAME_KEY, null)
        }

        /**
         * Saves only the code of the NamesModel; the area name is set separately by setAreaName.
         */
        override fun setAreaCode(namesModel: NamesModel) {
            sharedPreferences.edit().apply {
                putString(AREA_CODE_KEY, namesModel.code).apply()
                apply()
            }
        }

        override val areaCode: String? get() {
            return sharedPreferences.getString(AREA_CODE_KEY, null)
        }

        /**
         * Clears the area code alone; areaName is left as it was.
         */
        override fun deleteAreaCode() {
            sharedPreferences.edit().apply {
                putString(AREA_CODE_KEY, null)
                apply()
            }
        }

        /**
         * Returns whatever string is stored under WHICH_MODE, which is not checked against the two
         * mode constants.
         */
        override fun getCurrentMode(): String {
            // "0" (IXRADOR_MODE_TEXT) is the default when no mode is stored; "1" is
            // OPEN_MARKET_MODE. Nothing in this class writes WHICH_MODE.
            return sharedPreferences.getString(WHICH_MODE, IXRADOR_MODE_TEXT) ?: IXRADOR_MODE_TEXT
        }

    }
}
