/*
 * Matches web URLs to app screens. Each constant holds a regex that must cover the whole URL and
 * ignores anything before "/#/". Each constant parcels itself by name only, so createFromParcel
 * rebuilds it with valueOf.
 */
package ixrador.store.deep_link

import android.os.Parcel
import android.os.Parcelable

enum class DeepLink(val deepLink: Regex) : Parcelable {
    HOME(Regex("^.*\\/#\\/home$")),
    CART(Regex("^.*\\/#\\/home\\/cart$")),
    ORDERS_LIST(Regex("^.*\\/#\\/home\\/dashboard\\/orders$")),
    ORDER_DETAILS(Regex("^.*\\/#\\/home\\/dashboard\\/orders\\/(\\d+)$")),
    CHANGE_PASSWORD(Regex("^.*\\/#\\/home\\/dashboard\\/change-password$")),
    FORGOT_PASSWORD(Regex("^.*\\/#\\/auth\\/forgot-password$")),
    PRODUCT_DETAILS(Regex("^.*\\/#\\/home\\/items\\/details\\/[^\\/]+$")),
    /**
     * Query parameters may come in any order or be left out, because the empty alternatives let
     * each lookahead match nothing; for example, "?page=3" alone still matches.
     */
    PRODUCT_LIST(Regex("^.*\\/#\\/home\\/items\\/all-categories\\?(?:(?=.*\\bpage=(\\d+)\\b)|)(?:(?=.*\\bcompany_codes=([\\w,]+)\\b)|)(?:(?=.*\\bdosage_form_codes=([\\w,]+)\\b)|).*$")),
    DASHBOARD(Regex("^.*\\/#\\/home\\/dashboard\\/pharmacist$"));

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<DeepLink> {
        override fun createFromParcel(parcel: Parcel): DeepLink {
            return DeepLink.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
