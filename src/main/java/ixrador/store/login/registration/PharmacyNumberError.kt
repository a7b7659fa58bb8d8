/*
 * Names the two validation errors a pharmacy number can show.
 */
package ixrador.store.login.registration

enum class PharmacyNumberError {
    IS_REQUIRED, IS_ALREADY_ADDED
}
