/*
 * Holds one FieldApplicationUnitItemView row in a RecyclerView and reports a click with the
 * ApplicationUnitData read from the view's tag.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.commons.views.application.FieldApplicationUnitItemView
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

class PropertyVH(parent: ViewGroup, onPropertyClick: (ApplicationUnitData) -> Unit) : RecyclerView.ViewHolder(FieldApplicationUnitItemView(parent.context)) {
    init {
        itemView.apply {
            // The row fills the parent's width, wraps its content height, and gets the same
            // dimension as its margin on all four sides.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val margin = parent.context.resources.getDimensionPixelSize(2131165216)
                setMargins(margin, margin, margin, margin)
            }

            // Only clicks whose tag is an ApplicationUnitData reach onPropertyClick. Any other
            // tag, or no tag, is ignored, so the tag must be set when the row is bound.
            setOnClickListener {
                (it.tag as? ApplicationUnitData)?.let(onPropertyClick)
            }
        }
    }
}
