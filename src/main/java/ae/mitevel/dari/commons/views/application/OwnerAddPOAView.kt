/*
 * Binds a selling owner's name into an inflated layout. It shows the add-power-of-attorney group
 * only while no POA data exists. Taps on the add background call onAddPOAListener, which does
 * nothing until a caller replaces it.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.OwnerAddPoaViewBinding
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.POAData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class OwnerAddPOAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onAddPOAListener: (() -> Unit) = {}
    /**
     * Passing this as the parent attaches the inflated layout to this view.
     */
    val binding: OwnerAddPoaViewBinding = OwnerAddPoaViewBinding.inflate(LayoutInflater.from(context), this)
    init {
        binding.addBtnBG.setOnClickListener { onAddPOAListener() }
    }

    fun bind(owner: OwnerSellingData, data: POAData?) {
        binding.nameTV.text = owner.name
        // A null data shows the add group. Any non-null POA hides it.
        binding.addPOAGroup.setVisible(data == null)
    }
}
