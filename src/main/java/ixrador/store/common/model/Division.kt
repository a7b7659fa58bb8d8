/*
 * Maps each product division to its short code and thumbnail icon resource.
 */
package ixrador.store.common.model

import ixrador.store.R

enum class Division(val code: String, val thumbnailResId: Int) {

    DRUGS("P1", R.drawable.ic_medications_blue_16dp),
    COSMETICS("N0", R.drawable.ic_cosmetics_blue_16dp),
    MEDICAL_SUPPLIES("M1", R.drawable.ic_medical_supplies_blue_16dp);

    companion object {
        /**
         * Looks up by exact code. For example, "M1" gives the medical supplies icon, and any
         * unknown code returns 0.
         */
        fun getThumbnail(code: String): Int {
            return values().firstOrNull { it.code == code }?.thumbnailResId ?: 0
        }
    }
}
