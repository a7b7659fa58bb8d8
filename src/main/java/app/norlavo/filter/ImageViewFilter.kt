package app.norlavo.filter

import android.view.View
import android.widget.ImageView
import com.amplitude.android.norlavo.filter.ViewFilter
import model.ControlType
import model.ViewNode

/**
 * Represents a filter that matches image views.
 *
 * This filter checks if the element is an instance of [ImageView] or if its description
 * matches the label of [ControlType.Image]
 */
internal object ImageViewFilter : ViewFilter {
    override infix fun or(other: ViewFilter): ViewFilter {
        return OrViewFilter(this, other)
    }

    override fun matches(node: ViewNode?, view: View?): Boolean {
        // Either test suffices, so labelled nodes pass without an ImageView; a null node and a
        // null view give false.
        return view is ImageView || node?.description == ControlType.Image.label
    }
}
