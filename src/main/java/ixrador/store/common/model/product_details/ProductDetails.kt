/*
 * Holds a product's details as decoded by Gson from snake_case JSON keys, and moves it between
 * Android components as a Parcelable. The constructor that reads a Parcel and writeToParcel must
 * handle the fields in the same order, so any field added or moved has to change both.
 * productDetailsToProduct turns the details into a Product, and name uses Koin to look up the
 * current language preference each time it is read.
 */
package ixrador.store.common.model.product_details

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.common.Language
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.model.common.Image
import ixrador.store.common.model.product.Product

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Only priceBeforeDiscount has no default, so Gson or a caller must always supply it.
 */
data class ProductDetails(
    @SerializedName("active_substance")
    val activeSubstance: String? = null,
    @SerializedName("category_name")
    val categoryName: String? = null,
    @SerializedName("category_code")
    val categoryCode: String? = null,
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("company_code")
    val companyCode: String? = null,
    @SerializedName("currency_name")
    val currencyName: String? = null,
    @SerializedName("currency_code")
    val currencyCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("description_ar")
    val descriptionAr: String? = null,
    @SerializedName("division_thumbnail_image")
    val divisionThumbnailImage: Image? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("is_featured")
    val isFeatured: Boolean = false,
    @SerializedName("price_before_discount")
    val priceBeforeDiscount: Double,
    @SerializedName("quota")
    val quota: Int? = null,
    @SerializedName("suppliers_prices")
    val suppliersPrices: List<Offer>? = null,
    @SerializedName("division_code")
    val divisionCode: String? = null,
) : Parcelable, KoinComponent {
    // Description in the language currently chosen in the preferences.
    val name: String? get() {
        // Koin looks up the PreferencesManager on every read, so a change of language shows up the
        // next time name is read without rebuilding the object.
        val preferencesManager: PreferencesManager = get()
        // No else branch is given, so each value of shortLanguage is matched to one of the two
        // description fields.
        return when (preferencesManager.shortLanguage) {
            Language.ENGLISH -> this@ProductDetails.description
            Language.ARABIC -> this@ProductDetails.descriptionAr
        }
    }
    /**
     * activeSubstance, categoryName and categoryCode are not carried into the Product, and a null
     * id becomes the string "0" because the Product takes a non-null id.
     */
    fun productDetailsToProduct(): Product {
        // Each image is carried over to the Product field of the same name, so the two images are
        // not swapped by mistake.
        return Product(
            companyName = companyName,
            companyCode = companyCode,
            currencyName = currencyName,
            currencyCode = currencyCode,
            description = description,
            descriptionAr = descriptionAr,
            image = image,
            id = id ?: "0",
            divisionThumbnailImage = divisionThumbnailImage,
            isFeatured = isFeatured,
            priceBeforeDiscount = priceBeforeDiscount,
            quota = quota,
            divisionCode = divisionCode,
            suppliersPrices = suppliersPrices
        )
    }

    // Nullable values are preceded by an int flag: 0 for null, 1 for present.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Offer>(size).apply {
                // The offer count was written just before the offers, so it tells how many Offer
                // records to read, and the list is sized to match.
                repeat(size) { add(Offer.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
    )

    /**
     * Strings go through writeString, which stores null itself, so they need no flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activeSubstance)
        dest.writeString(categoryName)
        dest.writeString(categoryCode)
        dest.writeString(companyName)
        dest.writeString(companyCode)
        dest.writeString(currencyName)
        dest.writeString(currencyCode)
        dest.writeString(description)
        dest.writeString(descriptionAr)
        // The flag is read back before Image.CREATOR is called, so a null image takes up only the
        // one int.
        if (divisionThumbnailImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            divisionThumbnailImage.writeToParcel(dest, flags)
        }
        dest.writeString(id)
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        // A Boolean is stored as an int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        dest.writeInt(if (isFeatured) 1 else 0)
        dest.writeDouble(priceBeforeDiscount)
        // For quota = 5 this writes 1 and then 5, while a null quota writes only 0.
        if (quota == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quota)
        }
        // A null list writes 0, an empty list writes 1 and then a size of 0, so the two cases come
        // back apart.
        if (suppliersPrices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size must come before the offers, because the reader builds its list from it.
            dest.writeInt(suppliersPrices.size)
            for (offer in suppliersPrices) {
                offer.writeToParcel(dest, flags)
            }
        }
        // divisionCode is last here and also last in the reading constructor, and the two must
        // stay in step.
        dest.writeString(divisionCode)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Wraps the private Parcel constructor so that Android can build instances and typed arrays.
     */
    class Creator : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            return ProductDetails(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetails> = Creator()
    }
}
