/*
 * Decimal rounding and null-or-zero checks for numbers.
 */
package ixrador.store.common.extension

import java.math.BigDecimal
import java.math.RoundingMode

inline fun Double.roundTo(numFractionDigits: Int): Double {
    // Built from the string form, so 2.675 rounds HALF_UP to 2.68 instead of following the binary
    // value just below it.
    val bigDecimal = BigDecimal(toString())
    return bigDecimal.setScale(numFractionDigits, RoundingMode.HALF_UP).toDouble()
}

@JvmName("roundValueTo")
inline fun roundTo(value: Double, numFractionDigits: Int): Double = value.roundTo(numFractionDigits)

inline fun Number?.isNullOrZero(): Boolean = this == null || this.toDouble() == 0.0
