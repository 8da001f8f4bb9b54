/*
 * Collapsible details section built from a parent's context. It inflates its own binding, adds the
 * root as a child, and sets up the details RecyclerView with default configs and a padded divider.
 * Header taps toggle isExpanded. Its setter is the one place that shows or hides the list and
 * turns the collapse button: 0 degrees when open, 180 when closed.
 */
package ae.mitevel.dari.features.properties.details.propertydetails.detailssection

import ae.mitevel.dari.features.properties.details.models.PropertyInfo
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.extensions.toPx
import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.databinding.PropertyDetailsSectionBinding

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

class PropertyDetailsSectionLayout @JvmOverloads constructor(
    parent: ViewGroup,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(parent.context, attrs, defStyleAttr) {
    var items: List<PropertyInfo> = listOf()
    val binding: PropertyDetailsSectionBinding = PropertyDetailsSectionBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        // The binding was inflated with attachToRoot false, so its root has to be added here or
        // nothing is shown.
        addView(binding.root)
        binding.consHeader.setOnClickListener {
            // Each tap flips isExpanded, which runs its setter.
            if (!isExpanded) {
                isExpanded = true
            } else {
                isExpanded = false
            }
        }
        binding.RVDetails.defaultConfigs()
        binding.RVDetails.addDividerDecorator(R.drawable.divider_line, padding = 8.toPx(binding.RVDetails.context).toInt())
    }

    /**
     * The initializer writes the backing field directly and does not call the setter. Until the
     * first tap, list visibility and button rotation stay as the layout inflates them.
     */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            binding.RVDetails.setVisible(field)
            binding.btnCollapse.rotation = if (field) 0f else 180f
        }
}
