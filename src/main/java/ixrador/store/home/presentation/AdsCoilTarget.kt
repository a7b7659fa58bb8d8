/*
 * Coil target that puts each successfully loaded drawable into the given ImageView.
 */
package ixrador.store.home.presentation

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.target.Target

class AdsCoilTarget(private val imageView: ImageView) : Target {
    override fun onSuccess(result: Drawable) {
        imageView.setImageDrawable(result)
    }

    /**
     * A failed load leaves the view's current image in place.
     */
    override fun onError(error: Drawable?) {
    }
}
