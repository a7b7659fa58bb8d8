package app.upload

/**
 * One query parameter.
 */
class NameValuePair(
    val name: String,
    val value: String,
)
