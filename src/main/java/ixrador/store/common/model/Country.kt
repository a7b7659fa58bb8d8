/*
 * Lists the supported countries with each one's name and flag resources, dialing code,
 * three-letter code, expected digit count and social links. Each constant can be passed between
 * components as a Parcelable, and only its constant name is written. The top-level
 * getCountryNameByCode function maps a three-letter code to the fixed English name.
 */
package ixrador.store.common.model

import android.os.Parcel
import android.os.Parcelable
import ixrador.store.R

enum class Country(
    val countryName: Int,
    val icon: Int,
    val hardcodedCountryName: String,
    val countryCode: String,
    val alpha3Name: String,
    val digitsAmount: Int,
    val facebookLink: String,
    val instgramLink: String,
    val linkdinLink: String
) : Parcelable {
    EGYPT(
        R.string.egypt,
        R.drawable.flag_egypt,
        "Egypt",
        "+20",
        "EGY",
        11,
        "https://facebook.example/store-egypt/",
        "https://instagram.example/store.eg/",
        "https://linkedin.example/company/store"
    ),
    TANZANIA(
        R.string.tanzania,
        R.drawable.flag_tanzania,
        "Tanzania",
        "+255",
        "TZA",
        9,
        "https://facebook.example/store-tanzania",
        "https://instagram.example/store.tz/",
        "https://linkedin.example/company/store"
    );

    override fun describeContents() = 0

    /**
     * Only the constant name is written. createFromParcel rebuilds the same constant with valueOf,
     * which throws if the name no longer matches a constant.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {

            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Country>(size)
        }
    }
}

/**
 * Matches alpha3Name exactly and case-sensitively. For example, "EGY" gives "Egypt", while "XYZ"
 * or "egy" gives an empty string.
 */
fun getCountryNameByCode(alphaName: String): String {
    return Country.values().firstOrNull { it.alpha3Name == alphaName }?.hardcodedCountryName
        ?: return ""
}
