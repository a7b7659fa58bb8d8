/*
 * Room type converters that store a bundle's DiscountedItem and RequiredItem lists as JSON text
 * using one Gson instance, and read them back.
 */
package ixrador.store.cart.data.local.bundle

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixrador.store.common.model.bundle.DiscountedItem
import ixrador.store.common.model.bundle.RequiredItem

/**
 * Stores a bundle's item lists as JSON text; a NULL column reads back as an empty list.
 */
class BundleConverters {

    private val gson = Gson()

    @TypeConverter
    fun fromDiscountedItemsList(items: List<DiscountedItem>?): String? =
        items?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
     * DiscountedItem objects. A NULL column and an empty JSON array both read back as an empty
     * list.
     */
    @TypeConverter
    fun toDiscountedItemsList(value: String?): List<DiscountedItem> =
        value?.let { gson.fromJson<List<DiscountedItem>>(it, object : TypeToken<List<DiscountedItem>>() {}.type) }
            ?: emptyList()

    @TypeConverter
    fun fromRequiredItemList(items: List<RequiredItem>?): String? =
        items?.let { gson.toJson(it) }

    @TypeConverter
    fun toRequiredItemList(value: String?): List<RequiredItem> =
        value?.let { gson.fromJson<List<RequiredItem>>(it, object : TypeToken<List<RequiredItem>>() {}.type) }
            ?: emptyList()
}
