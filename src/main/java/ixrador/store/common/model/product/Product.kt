package ixrador.store.common.model.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.common.Language
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.model.DeliveryZone
import ixrador.store.common.model.common.Image
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.presentation.PredictionModel

import kotlin.jvm.Transient

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * id is the only required field; createFromParcel asserts it non-null when reading back.
 */
data class Product(
        @SerializedName("best_supplier_price")
        val bestSupplierPrice: Offer? = null,
        @SerializedName("company_name")
        val companyName: String? = null,
        @SerializedName("company_code")
        val companyCode: String? = null,
        @SerializedName("currency_name")
        val currencyName: String? = null,
        @SerializedName("currency_code")
        val currencyCode: String? = null,
        val description: String? = null,
        @SerializedName("description_ar")
        val descriptionAr: String? = null,
        @SerializedName("division_thumbnail_image")
        val divisionThumbnailImage: Image? = null,
        val id: String,
        val image: Image? = null,
        @SerializedName("is_featured")
        val isFeatured: Boolean = false,
        @SerializedName("price_before_discount")
        val priceBeforeDiscount: Double = 0.0,
        val quota: Int? = null,
        @SerializedName("division_code")
        val divisionCode: String? = null,
        @SerializedName("is_ixrador_supplier")
        var isIxradorSupplier: Boolean = false,
        @Transient
        var totalQuantity: Int = 0,
        @Transient
        var isNotifiedOrNot: Boolean = false,
        @Transient
        val suppliersPrices: List<Offer>? = null

) : Parcelable, PredictionModel, KoinComponent {

    /**
     * Falls back to the other language's text when the preferred one is missing, so name is null
     * only when both descriptions are null.
     */
    override val name: String?
        get() = when (get<PreferencesManager>().shortLanguage) {
            Language.ENGLISH -> description ?: descriptionAr
            Language.ARABIC -> descriptionAr ?: description
        }
    /**
     * A product with no best supplier offer counts as out of stock, regardless of suppliersPrices.
     */
    override fun isOutOfStock(): Boolean =
        bestSupplierPrice == null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks presence of a nullable parcelable; the reader checks it before
        // calling Offer.CREATOR.
        if (bestSupplierPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            bestSupplierPrice.writeToParcel(parcel, flags)
        }
        parcel.writeString(companyName)
        parcel.writeString(companyCode)
        parcel.writeString(currencyName)
        parcel.writeString(currencyCode)
        parcel.writeString(description)
        parcel.writeString(descriptionAr)
        if (divisionThumbnailImage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            divisionThumbnailImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        if (image == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeDouble(priceBeforeDiscount)
        // Nullable Int needs its own presence flag because 0 is a valid quota and cannot stand for
        // null.
        if (quota == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(quota)
        }
        parcel.writeString(divisionCode)
        parcel.writeInt(if (isIxradorSupplier) 1 else 0)
        // These fields are skipped by Gson through @Transient but still carried through the
        // parcel, so local quantity and notification state survive being passed between screens.
        parcel.writeInt(totalQuantity)
        parcel.writeInt(if (isNotifiedOrNot) 1 else 0)
        if (suppliersPrices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(suppliersPrices.size)
            suppliersPrices.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Product> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, each nullable one preceded
         * by its 0/1 presence flag; reordering either side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): Product = Product(
                if (parcel.readInt() == 0) null else Offer.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0)null else ArrayList<Offer>().apply{
                    // The element count is written before the offers, so an empty list round-trips
                    // as empty, not null; only the leading flag 0 yields null.
                    repeat(parcel.readInt()) { this.add(Offer.CREATOR.createFromParcel(parcel)) }
                }
        )

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }

    // Only for logged-in users whose best offer comes from Ixrador with express delivery.
    @get:JvmName("getIsActualIxradorSupplier")
    val isActualIxradorSupplier: Boolean
        get() = if (get<SessionManager>().isLoggedIn()) {
            // deliveryZone is used as an ordinal into DeliveryZone.values(), so an index outside
            // that enum's range throws; a null zone yields false.
            bestSupplierPrice?.let {
                it.isIxradorSupplier
                        && it.deliveryZone?.let { zone ->
                    DeliveryZone.values()[zone] == DeliveryZone.EXPRESS
                } ?: false
            } ?: false
        } else false
}
