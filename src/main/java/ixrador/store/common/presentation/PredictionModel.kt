/*
 * Parcelable item with a nullable name, which reports in stock unless overridden.
 */
package ixrador.store.common.presentation

import android.os.Parcelable

interface PredictionModel: Parcelable {
    val name: String?

    val isOutOfStock: Boolean get() = false
}
