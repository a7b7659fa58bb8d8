/*
 * Two constants that tell a login flow apart from a registration flow.
 */
package ixrador.store.data.model

enum class WhichSelection {
    Login,
    Register
}
