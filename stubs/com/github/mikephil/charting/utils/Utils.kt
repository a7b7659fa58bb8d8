/*
 * Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting.utils), which the registry does
 * not serve: the one conversion its parts use, sizes given in dp to pixels.
 */
package com.github.mikephil.charting.utils

import android.content.res.Resources

object Utils {
    /**
     * Needs no init here; MPAndroidChart's returns dp unchanged until Utils.init runs.
     */
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
