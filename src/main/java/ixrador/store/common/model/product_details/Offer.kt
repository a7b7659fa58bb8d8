/*
 * Holds one supplier's offer for a product. Gson fills it from JSON using the serialized names,
 * and it travels between Android components as a Parcelable. Two computed properties look up app
 * state through Koin each time they are read: the language preference picks the supplier name, and
 * the session decides the Ixrador-supplier check. The parcel constructor and writeToParcel must
 * handle the same fields in the same order and encoding, so a new field has to be added to both
 * together.
 */
package ixrador.store.common.model.product_details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ixrador.store.common.Language
import ixrador.store.common.SessionManager
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.model.DeliveryZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * priceBeforeDiscount is marked transient, and Gson skips transient fields by default, so it is
 * never filled from JSON. It is still written to and read from the parcel like the other fields.
 */
data class Offer(
    @SerializedName("available_quantity")
    val availableQuantity: Int,

    @SerializedName("discount_percent")
    val discountPercent: Double,

    @SerializedName("price_after_discount")
    val priceAfterDiscount: Double,

    @SerializedName("supplier_id")
    val supplierId: Int,

    @SerializedName("supplier_name")
    val supplierName: String? = null,

    @SerializedName("supplier_name_ar")
    val supplierNameAr: String? = null,

    @SerializedName("vat_amount")
    val vatAmount: Double,

    var currencyCode: String? = null,

    var currencyName: String? = null,

    @Transient
    var priceBeforeDiscount: Double,

    var quantity: Int = 0,

    @SerializedName("delivery_zone")
    val deliveryZone: Int? = null,

    @SerializedName("is_best")
    val isBest: Boolean,

    var modificationDate: String? = null,

    @SerializedName("is_ixrador_supplier")
    val isIxradorSupplier: Boolean,

    @SerializedName("supplier_sorting_hub_code")
    var sortingHubCode: String? = null,

    @SerializedName("is_fulfilled_by_ixrador")
    val isFulfilledByIxrador: Boolean
) : Parcelable, KoinComponent {

    /**
     * Returns the name in the current language and falls back to the other language's name. The
     * result is null only when both names are null.
     */
    val supplierLocalized: String? get() {
        return when (
            get<PreferencesManager>().shortLanguage
        ) {
            Language.ARABIC -> supplierNameAr ?: supplierName
            Language.ENGLISH -> supplierName ?: supplierNameAr
        }
    }

    /**
     * True only when all three hold: the offer is from a Ixrador supplier, a user is logged in, and
     * the offer's zone is EXPRESS.
     */
    @get:JvmName("getIsActualIxradorSupplier")
    val isActualIxradorSupplier: Boolean get() {
        // Koin resolves this on every read, so the result follows the current login state rather
        // than the state when the offer was built.
        val sessionManager = get<SessionManager>()
        return this.isIxradorSupplier
            && sessionManager.isLoggedIn
            && this.deliveryZone?.let {
            // The delivery zone is used as an index into the DeliveryZone entries, so it must be a
            // valid ordinal; any value outside that range throws instead of returning false.
            DeliveryZone.values()[it] == DeliveryZone.EXPRESS
            } ?: false
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Each boolean comes back as an
     * int, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        availableQuantity = parcel.readInt(),
        discountPercent = parcel.readDouble(),
        priceAfterDiscount = parcel.readDouble(),
        supplierId = parcel.readInt(),
        supplierName = parcel.readString(),
        supplierNameAr = parcel.readString(),
        vatAmount = parcel.readDouble(),
        currencyCode = parcel.readString(),
        currencyName = parcel.readString(),
        priceBeforeDiscount = parcel.readDouble(),
        quantity = parcel.readInt(),
        // A presence flag precedes the delivery zone value
        deliveryZone = if (parcel.readInt() == 0) null else parcel.readInt(),
        isBest = parcel.readInt() != 0,
        modificationDate = parcel.readString(),
        isIxradorSupplier = parcel.readInt() != 0,
        sortingHubCode = parcel.readString(),
        isFulfilledByIxrador = parcel.readInt() != 0,
    )

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(availableQuantity)
        dest.writeDouble(discountPercent)
        dest.writeDouble(priceAfterDiscount)
        dest.writeInt(supplierId)
        dest.writeString(supplierName)
        dest.writeString(supplierNameAr)
        dest.writeDouble(vatAmount)
        dest.writeString(currencyCode)
        dest.writeString(currencyName)
        dest.writeDouble(priceBeforeDiscount)
        dest.writeInt(quantity)
        val deliveryZone = this.deliveryZone
        // A null zone is written as a single 0. A zone of 2 is written as the two ints 1 and 2,
        // which is the layout the parcel constructor expects.
        if (deliveryZone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryZone)
        }
        dest.writeInt(if (isBest) 1 else 0)
        dest.writeString(modificationDate)
        dest.writeInt(if (isIxradorSupplier) 1 else 0)
        dest.writeString(sortingHubCode)
        dest.writeInt(if (isFulfilledByIxrador) 1 else 0)
    }

    /**
     * The companion object is named CREATOR because Android's Parcelable machinery looks for a
     * creator field with that name. newArray returns an array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
