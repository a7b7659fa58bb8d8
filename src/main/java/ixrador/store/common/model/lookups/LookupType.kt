/*
 * Parcelable enum naming the lookup categories: divisions, dosage forms and companies.
 */
package ixrador.store.common.model.lookups

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class LookupType : Parcelable {
    DIVISION, DOSAGE_FORM, COMPANY
}
