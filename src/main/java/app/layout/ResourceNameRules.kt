package app.layout

/**
 * Reduces a view's resource name ("ixrador.store:id/login_button") to its entry name
 * ("login_button"): the package, then the type, then anything not allowed in a name is removed.
 */
internal object ResourceNameRules {
    val firstPattern = Regex("^[^:]*:")
    val secondPattern = Regex("^[a-z]+/")
    val thirdPattern = Regex("[^A-Za-z0-9_]")
    const val replacement = ""
}
