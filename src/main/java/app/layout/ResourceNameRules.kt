package app.layout

/**
 * Reduces a view's resource name ("ixrador.store:id/login_button") to its entry name
 * ("login_button"): the package, then the type, then anything not allowed in a name is removed.
 */
internal object ResourceNameRules {
    val packagePrefix = Regex("^[^:]*:")
    val typePrefix = Regex("^[a-z]+/")
    val invalidChars = Regex("[^A-Za-z0-9_]")
    /**
     * Matches are removed, not replaced, so "my-button" becomes "mybutton".
     */
    const val replacement = ""
}
