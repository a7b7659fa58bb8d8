package ixrador.store.cart.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ixrador.store.common.model.common.Image
import ixrador.store.common.model.product_details.Offer
import java.lang.reflect.Modifier

/**
 * Stores the cart's nested objects as JSON text columns; a null object is stored as SQL NULL.
 * Transient fields (Offer.priceBeforeDiscount, skipped when parsing server JSON) are kept here, so
 * a stored object reads back whole.
 */
class CartConverters {

    /**
     * Gson skips transient fields by default. Excluding only static fields replaces that default,
     * so transient fields are written and read back.
     */
    private val gson: Gson = GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create()

    @TypeConverter
    fun fromImage(image: Image?): String? = image?.let { gson.toJson(it) }

    @TypeConverter
    fun toImage(value: String?): Image? = value?.let { gson.fromJson(it, Image::class.java) }

    @TypeConverter
    fun fromOffer(offer: Offer?): String? = offer?.let { gson.toJson(it) }

    @TypeConverter
    fun toOffer(value: String?): Offer? = value?.let { gson.fromJson(it, Offer::class.java) }
}
