/*
 * Stand-in for the app's backend REST server, which can't be had here: the registration part.
 * Registering a shop creates its shopper and shop (a phone number already used is refused), so
 * the new shopper can log in at once. Each shop has the verification documents the seed lists
 * ("verification_documents"); a shopper reads them and sends one with its value and the code of
 * a file uploaded before. File upload (multipart, part "file") keeps the file's bytes and answers
 * its code and the address it is served at.
 */
package stub.backend

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger

internal class Registration(private val state: State) {

    /** An uploaded file: its name, type, bytes, who sent it and under which reference. */
    class Upload(val name: String, val contentType: String?, val bytes: ByteArray, val userId: String, val clientReference: String?)

    /** Uploaded files by code, in upload order. */
    val uploads: MutableMap<String, Upload> = linkedMapOf()

    /** Each shop's documents (by shop id): the seed's definition with value, image and status. */
    val documents: MutableMap<String, List<JsonObject>> = mutableMapOf()

    /** The last shopper number in use ("shp-N"); a new shop takes the next. */
    private val ids = AtomicInteger(state.shoppers.mapNotNull { it.userId.substringAfter("shp-").toIntOrNull() }.maxOrNull() ?: 0)

    /**
     * POST shop (ShopRequest: shop with name, phones, address, region_code; shopper with names,
     * email, mobile, password, know_about_us_from; the Country header): creates the shopper and
     * the shop and answers the new user id. A mobile number already registered is refused with
     * error_code 3, missing fields and an unknown region with 2.
     */
    fun register(call: Call): Reply {
        val body = call.bodyObject()
        val shop = body.obj("shop") ?: return refused(2, "shop is required")
        val shopper = body.obj("shopper") ?: return refused(2, "shopper is required")
        val missing = listOf("name", "address", "region_code").filter { shop.str(it).isNullOrBlank() } +
            listOf("first_name", "last_name", "mobile", "password").filter { shopper.str(it).isNullOrBlank() } +
            listOf("phones").filter { shop.strings(it).none { phone -> phone.isNotBlank() } }
        if (missing.isNotEmpty()) return refused(2, "Required: ${missing.joinToString()}")
        val mobile = shopper.str("mobile")!!.filterNot { it == ' ' }
        if (state.shoppers.any { it.phoneNumber == mobile }) return refused(3, "This phone number is already registered")
        val regionCode = shop.str("region_code")
        val governorate = state.seed.objects("governorates").firstOrNull { gov -> gov.objects("regions").any { it.str("code") == regionCode } }
            ?: return refused(2, "Unknown region $regionCode")
        val region = governorate.objects("regions").first { it.str("code") == regionCode }
        val number = ids.incrementAndGet()
        val country = call.header("Country")
        val account = ShopperAccount(json(
            "user_id" to "shp-$number",
            "user_display_name" to "${shopper.str("first_name")} ${shopper.str("last_name")}",
            "phone_number" to mobile,
            "password" to shopper.str("password"),
            "email" to shopper.str("email"),
            "country" to country,
            "allowed_roles" to listOf("Shopper"),
            "know_about_us_from" to shopper.str("know_about_us_from"),
            "shop" to json(
                "id" to "shop-$number", "name" to shop.str("name"), "address" to shop.str("address"),
                "pharmacy_phones" to shop.strings("phones").filter { it.isNotBlank() }.joinToString(","),
                "governorate_name" to governorate.str("name"), "governorate_code" to governorate.str("code"),
                "region_name" to region.str("name"), "region_code" to regionCode,
                "payment_terms" to shop.str("payment_terms"), "sorting_hub_code" to shop.str("sorting_hub_code"),
                "is_active" to false, "shop_type" to 0, "verification_status" to 0, "country_code" to country,
                "can_request_order_by_files" to false, "is_verification_info_shop_action_required" to true,
            ),
        ))
        state.shoppers.add(account)
        return ok(account.userId)
    }

    private fun documentsOf(account: ShopperAccount): List<JsonObject> = documents.getOrPut(account.shop.str("id")!!) {
        state.seed.objects("verification_documents").map { definition ->
            definition.deepCopy().apply {
                add("image", null)
                add("value", null)
                addProperty("verification_status", (account.shop.int("verification_status") ?: 0).toString())
            }
        }
    }

    /** GET verification info: the shop's documents with their status. */
    fun verificationInfo(call: Call): Reply = ok(documentsOf(call.shopper!!))

    /**
     * PUT verification info ({verification_info_id, value, image_code}): the document takes the
     * value and the uploaded file and goes under review (status 1); the answer is the whole list.
     * Once no document waits for the shop, its action is no longer required and the shop is
     * under review. Refused with 2: an unknown document, a required value or file missing or a
     * value of the wrong length or kind, a file code this shopper did not upload.
     */
    fun sendVerificationInfo(call: Call): Reply {
        val account = call.shopper!!
        val body = call.bodyObject()
        val document = documentsOf(account).firstOrNull { it.int("id")?.toString() == body.str("verification_info_id") }
            ?: return refused(2, "Unknown document ${body.str("verification_info_id")}")
        val value = body.str("value")?.trim()
        if (document.bool("is_value_required") == true) {
            val min = document.int("value_minimum_length") ?: 1
            val max = document.int("value_maximum_length") ?: Int.MAX_VALUE
            if (value == null || value.length !in min..max) return refused(2, "${document.str("name")}: the value must have $min to $max characters")
            if (document.str("value_allowed_data_type") == "number" && !value.all { it.isDigit() }) return refused(2, "${document.str("name")}: the value must be a number")
        }
        val imageCode = body.str("image_code")?.takeIf { it.isNotBlank() }
        val upload = imageCode?.let { uploads[it] }
        if (imageCode != null && upload?.userId != account.userId) return refused(2, "No uploaded file $imageCode")
        if (document.bool("is_image_required") == true && upload == null) return refused(2, "${document.str("name")}: a file is required")
        if (value != null) document.addProperty("value", value)
        if (upload != null) document.add("image", json("image_code" to imageCode, "url" to "${state.baseUrl()}uploads/$imageCode"))
        document.addProperty("verification_status", "1")
        if (documentsOf(account).none { it.str("verification_status") in setOf("0", "3") }) {
            account.shop.addProperty("is_verification_info_shop_action_required", false)
            account.shop.addProperty("verification_status", 1)
        }
        return ok(documentsOf(account))
    }

    /**
     * POST file upload (multipart/form-data with the file in the part named [partName]; the
     * client_reference_number query): keeps the file and answers its code, name and address.
     */
    fun upload(partName: String): (Call) -> Reply = { call ->
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: throw ApiError(400, "The body must be multipart/form-data")
        val part = multipartParts(call.bodyBytes, boundary).firstOrNull { it.name == partName }
            ?: throw ApiError(400, "No part named $partName")
        if (part.bytes.isEmpty()) throw ApiError(400, "The file is empty")
        val code = "file-${uploads.size + 1}"
        val name = part.fileName ?: code
        uploads[code] = Upload(name, part.contentType, part.bytes, call.shopper!!.userId, call.param("client_reference_number"))
        ok(json("code" to code, "name" to name, "image_code" to code, "url" to "${state.baseUrl()}uploads/$code"))
    }

    /** GET an uploaded file's bytes. */
    fun uploaded(call: Call): Reply {
        val upload = uploads[call.vars.getValue("code")] ?: throw ApiError(404, "No such file")
        return Reply(200, upload.bytes, upload.contentType ?: "application/octet-stream")
    }

    private class Part(val name: String?, val fileName: String?, val contentType: String?, val bytes: ByteArray)

    /** The parts of a multipart body; bytes are read as ISO-8859-1 so each char is one byte. */
    private fun multipartParts(body: ByteArray, boundary: String): List<Part> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.mapNotNull { raw ->
            val headerEnd = raw.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = raw.substring(0, headerEnd).trim().lines().associate {
                it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim()
            }
            val disposition = headers["content-disposition"].orEmpty()
            fun attribute(key: String) = Regex("""(?:^|;)\s*$key="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            Part(attribute("name"), attribute("filename"), headers["content-type"],
                raw.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }
}
