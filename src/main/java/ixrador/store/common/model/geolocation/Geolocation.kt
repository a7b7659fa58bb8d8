/*
 * Gson model of a location lookup result that covers city, region, country, coordinates, timezone
 * and network provider. Every field is nullable and defaults to null, so keys absent from the JSON
 * stay null. The key "as" maps to asX because as is a Kotlin keyword, and only countryCode is var,
 * so it alone can change after parsing.
 */
package ixrador.store.common.model.geolocation

import com.google.gson.annotations.SerializedName

data class Geolocation(
    @SerializedName("as") val asX: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("isp") val isp: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("org") val org: String? = null,
    @SerializedName("query") val query: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("regionName") val regionName: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("zip") val zip: String? = null
)
