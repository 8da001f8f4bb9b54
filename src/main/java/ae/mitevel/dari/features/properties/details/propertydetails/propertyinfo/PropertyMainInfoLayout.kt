/*
 * Shows a list of views in LLPropertyDetails that folds at two levels. The arrow removes or
 * restores the whole section, and the see-more row adds or drops the views after the first
 * firstExpandMax. Two flags carry the state between clicks. Both listeners add and remove children
 * by index, so child i must always be items[i].
 */
package ae.mitevel.dari.features.properties.details.propertydetails.propertyinfo

import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.databinding.PropertyDetailsMainInfoBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.min

class PropertyMainInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = PropertyDetailsMainInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var listIsExpanded = false
    var viewIsCollapsed = false

    /**
     * These listeners read items, firstExpandMax and viewMoreResource, which are declared further
     * down. That works only because the lambdas run on click, after construction has set those
     * values.
     */
    init {
        with(binding) {
            seeMoreClickArea.setOnClickListener {
                if (listIsExpanded) {
                    // Removing from the end keeps the lower indices in place; with 5 items, this
                    // removes index 4 and then index 3.
                    for (i in items.lastIndex downTo firstExpandMax) {
                        LLPropertyDetails.removeViewAt(i)
                    }
                } else {
                    for (i in firstExpandMax until items.size) {
                        LLPropertyDetails.addView(items[i])
                    }
                }
                // The flag is read before the flip below, so leaving the expanded state shows view
                // more with a down arrow.
                val seeMoreText = if (listIsExpanded) viewMoreResource else R.string.view_less
                TVSeeMore.apply {
                    setText(seeMoreText)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        if (listIsExpanded) R.drawable.ic_arrow_down_small else R.drawable.ic_arrow_up_small,
                        0
                    )
                }
                listIsExpanded = !listIsExpanded
            }

            IVCollabeArrow.setOnClickListener {
                if (viewIsCollapsed) {
                    // min covers short lists: with 2 items, only indices 0 and 1 are added.
                    for (i in 0 until min(firstExpandMax, items.size)) {
                        LLPropertyDetails.addView(items[i])
                    }
                } else {
                    LLPropertyDetails.removeAllViews()
                }

                val imageRes = if (viewIsCollapsed) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
                IVCollabeArrow.setImageResource(imageRes)

                val actionVisibility =
                    if (firstExpandMax != items.size && viewIsCollapsed) View.VISIBLE else View.GONE
                TVSeeMore.apply {
                    visibility = actionVisibility
                    setText(if (listIsExpanded) viewMoreResource else R.string.view_less)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        if (listIsExpanded) R.drawable.ic_arrow_down_small else R.drawable.ic_arrow_up_small,
                        0
                    )
                }
                // Both flags end up as the old viewIsCollapsed negated, because the next line
                // reads the new listIsExpanded. After a collapse, listIsExpanded is true, which is
                // why the reopen branch above shows view more.
                listIsExpanded = !viewIsCollapsed
                viewIsCollapsed = listIsExpanded
            }
        }
    }

    val items: List<View> = emptyList()

    // Number of items shown before the list is expanded
    val firstExpandMax = 3

    @StringRes
    val viewMoreResource = R.string.view_more

    companion object
}
