/*
 * Stores the signed-in shopper and their shop as JSON strings under two keys of one Preferences
 * DataStore, and exposes them as flows. Each save or delete edits one key. DataStore then emits a
 * fresh Preferences snapshot, and both read flows decode their key from it with Gson. A read
 * IOException is logged and turned into empty preferences, so observers get null rather than an
 * error. shopperAndShopFlow merges the two decoded flows into one pair.
 */
package ixrador.store.common.domain

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.google.gson.Gson

import ixrador.store.common.model.identity.Shopper
import ixrador.store.common.model.ordering.Shop

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine

import timber.log.Timber

/**
 * Authorization manager
 * */
interface AuthorizationManager {

    /**
     * Mine [Shopper] flow
     * */
    val authFlow: Flow<Shopper?>

    /**
     * My [Shop] flow
     * */
    val myShopFlow: Flow<Shop?>

    /**
     * [Shopper] and [Shop] combination flow
     * */
    val shopperAndShopFlow: Flow<Pair<Shopper?, Shop?>>

    /**
     * Save shopper (user)
     * */
    suspend fun saveUser(shopper: Shopper)

    /**
     * Delete shopper (user)
     * */
    suspend fun deleteUser()

    /**
     * Save shop
     * */
    suspend fun saveMyShop(shop: Shop?)

    /**
     * Delete shop
     * */
    suspend fun deleteMyShop()

    /**
     * Default [AuthorizationManager] implementation based on [DataStore]
     * */
    class Base(
        context: Context,
        private val gson: Gson
    ) : AuthorizationManager {

        // The delegate creates the DataStore lazily on first access, backed by a file named from
        // PREFERENCES_NAME.
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = PREFERENCES_NAME
        )

        // Resolved once here, so every flow and edit below works on this same DataStore instance.
        private val dataStore = context.dataStore

        companion object {
            private const val PREFERENCES_NAME = "auth_data_store"
            private const val SHOPPER_TAG = "shopper"
            private const val MY_SHOP_TAG = "my_shop"
        }

        // Every snapshot reaches this pipeline, including ones where only the shop key changed;
        // distinctUntilChanged compares decoded shoppers with equals and drops equal repeats.
        override val authFlow: Flow<Shopper?> = dataStore.data
            .catch { exception ->
                // dataStore.data throws an IOException when an error is encountered when reading data
                if (exception is IOException) {
                    Timber.e(exception, "Error reading preferences")
                    // With no keys, the mapper yields null; the upstream read has ended, so this
                    // collection completes after that null.
                    emit(emptyPreferences())
                } else {
                    // Errors other than IOException reach the collector.
                    throw exception
                }
            }
            .map { preferences ->
                mapToShopper(preferences)
            }
            .distinctUntilChanged()

        // Same pipeline as authFlow, decoding MY_SHOP_KEY instead.
        override val myShopFlow: Flow<Shop?> = dataStore.data
            .catch { exception ->
                // dataStore.data throws an IOException when an error is encountered when reading data
                if (exception is IOException) {
                    Timber.e(exception, "Error reading preferences")
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                mapToShop(preferences)
            }
            .distinctUntilChanged()

        // combine pairs the latest shopper with the latest shop once both flows have produced a
        // value, and emits again whenever either of them changes.
        override val shopperAndShopFlow: Flow<Pair<Shopper?, Shop?>> =
            authFlow.combine(myShopFlow) { shopper, shop ->
                shopper to shop
            }

        // edit is an atomic read-modify-write that suspends until the write is done, after which
        // authFlow emits the decoded shopper.
        override suspend fun saveUser(shopper: Shopper) {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.SHOPPER_KEY] = gson.toJson(shopper)
            }
        }

        override suspend fun deleteUser() {
            dataStore.edit { preferences ->
                preferences.remove(PreferencesKeys.SHOPPER_KEY)
            }
        }

        // A missing key gives null; a present one is decoded by Gson into a Shopper.
        private fun mapToShopper(preferences: Preferences): Shopper? {
            return preferences[PreferencesKeys.SHOPPER_KEY]?.let {
                gson.fromJson(it, Shopper::class.java)
            }
        }

        // With shop null, Gson writes the string "null", and mapToShop later decodes that back to
        // null, so observers see null while the key stays present.
        override suspend fun saveMyShop(shop: Shop?) {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.MY_SHOP_KEY] = gson.toJson(shop)
            }
        }

        // Removing the key makes mapToShop return null on the next snapshot.
        override suspend fun deleteMyShop() {
            dataStore.edit { preferences ->
                preferences.remove(PreferencesKeys.MY_SHOP_KEY)
            }
        }

        private fun mapToShop(preferences: Preferences): Shop? {
            return preferences[PreferencesKeys.MY_SHOP_KEY]?.let {
                gson.fromJson(it, Shop::class.java)
            }
        }

        // Both keys hold strings, matching the JSON text written by the save methods.
        private object PreferencesKeys {
            val SHOPPER_KEY = stringPreferencesKey(SHOPPER_TAG)
            val MY_SHOP_KEY = stringPreferencesKey(MY_SHOP_TAG)
        }
    }
}
