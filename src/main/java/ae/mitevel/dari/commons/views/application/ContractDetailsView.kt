/*
 * A ConstraintLayout that inflates the contract_details_view layout into itself and exposes the
 * generated binding, along with a replaceable click callback that receives a ContractDetailsField.
 * Nothing in this class fills the bound views or calls the callback.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.ContractDetailsViewBinding
import ae.mitevel.dari.core.local.entity.application.ContractDetailsField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton

class ContractDetailsView @JvmOverloads constructor(context:Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0): ConstraintLayout(context, attrs, defStyleAttr)
{
    val binding: ContractDetailsViewBinding
    /**
     * Starts as a lambda that ignores its argument, so it can be called safely before a real
     * handler is assigned.
     */
    var onButtonClick: (ContractDetailsField) -> Unit = { _ -> }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.contract_details_view, this, true)
        // bind(this) searches children already attached to this view, so it must come after the
        // inflate call with attachToRoot set to true.
        binding = ContractDetailsViewBinding.bind(this)
    }

    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
