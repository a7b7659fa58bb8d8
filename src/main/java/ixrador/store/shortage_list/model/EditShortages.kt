/*
 * Holds a list of shortages as one value with data-class equality.
 */
package ixrador.store.shortage_list.model

data class EditShortages(val data: List<Shortage>)
