/*
 * A ConstraintLayout that inflates the main-info binding into itself and holds tenant data, an
 * expanded flag and an action callback. collapseExpand applies the flag to the details section and
 * to the arrow.
 */
package ae.mitevel.dari.features.properties.details.propertydetails.ownercomponent

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.features.properties.databinding.PropertyDetailsMainInfoBinding
import ae.mitevel.dari.features.properties.details.models.PropertyDetails
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class TenantLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val actionCallback: (View) -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = PropertyDetailsMainInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var tenantContainer: PropertyDetails.PropertyTenantContainer? = null

    var isExpanded = false

    /**
     * This method only reads isExpanded and never flips it, so callers must toggle the flag first.
     * When expanded, the arrow's rotation is 0; when collapsed, it is rotated 180 degrees.
     */
    fun collapseExpand() {
        binding.LLPropertyDetails.setVisible(isExpanded)
        binding.IVCollabeArrow.rotation = if (isExpanded) 0f else 180f
    }
}
