/*
 * Stand-in for the app's backend REST server, which can't be had here: the shop's location. The
 * map screen's PUT location sets the coordinates of the logged-in shopper's shop, which my_shop
 * (Shopping.myShop) answers from then on.
 */
package stub.backend

internal class ShopLocation {

    /**
     * PUT location ({"lat", "lng"}): keeps them as the shop's address_coordinates. A missing value
     * or one off the globe is a bad request.
     */
    fun putLocation(call: Call): Reply {
        val body = call.bodyObject()
        val lat = body.value("lat")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble
        val lng = body.value("lng")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble
        if (lat == null || lng == null) throw ApiError(400, "lat and lng are required numbers")
        if (lat !in -90.0..90.0 || lng !in -180.0..180.0) throw ApiError(400, "lat must be within ±90 and lng within ±180")
        call.shopper!!.shop.add("address_coordinates", json("lat" to lat, "lng" to lng))
        return ok(null)
    }
}
