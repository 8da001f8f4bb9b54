/*
 * A ConstraintLayout that inflates the blocked-section binding into itself and configures its
 * RVDetails list once, at construction.
 */
package ae.mitevel.dari.features.properties.details.propertydetails.propertyblocked

import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.extensions.toPx
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.databinding.PropertyBlockedSectionBinding
import ae.mitevel.dari.features.properties.details.models.PropertyInfo
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class PropertyBlockedSectionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = PropertyBlockedSectionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This block must come after binding is declared, because property initialisers and init
     * blocks run in declaration order.
     */
    init {
        with(binding.RVDetails) {
            defaultConfigs()
            // Adds the list_divider drawable with arguments 0 and 8 dp, where the 8 dp is
            // converted to pixels for this context through toPx.
            addDividerDecorator(R.drawable.list_divider, 0, 8.toPx(context).toInt())
        }
    }

    var items: List<PropertyInfo> = emptyList()
}
