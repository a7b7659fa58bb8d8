package ixrador.store.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ixrador.store.common.SessionManager
import ixrador.store.common.model.lookups.Lookups
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The shop's wallet (digital wallet) balance and the code of its currency.
 */
data class CreditBalance(
    @SerializedName("balance")
    val balance: Double = 0.0,
    @SerializedName("currency_code")
    val currencyCode: String? = null,
) : Parcelable, KoinComponent {

    /**
     * The currency's name in the app language, looked up by code in the session's lookups; null
     * when the lookups or the code are missing.
     */
    val currencyByCode: String?
        get() = Lookups.getCurrencyNameByCode(get<SessionManager>().lookups?.currencies, currencyCode)
            ?.localizedCurrency

    /**
     * Fields are written in the order createFromParcel reads them. A new field must go at the same
     * position in both, or every later value is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(balance)
        parcel.writeString(currencyCode)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcelable finds the creator through a static field named CREATOR, hence the companion's
     * name.
     */
    companion object CREATOR : Parcelable.Creator<CreditBalance> {
        override fun createFromParcel(parcel: Parcel): CreditBalance =
            CreditBalance(balance = parcel.readDouble(), currencyCode = parcel.readString())

        override fun newArray(size: Int): Array<CreditBalance?> = arrayOfNulls(size)
    }
}
