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

/**
 * Inflates contract_details_view into itself and throws at construction if an expected child is
 * absent.
 */
class ContractDetailsView @JvmOverloads constructor(context:Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0): ConstraintLayout(context, attrs, defStyleAttr)
{
    val binding: ContractDetailsViewBinding
    /**
     * No-op by default, so a click before a handler is set does nothing.
     */
    var onButtonClick: (ContractDetailsField) -> Unit = { _ -> }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.contract_details_view, this, true)
        // Children are looked up in this order so the first missing one is reported
        val valueTV = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.valueTV) ?: missingView(R.id.valueTV)
        val feeInfoIV = ViewBindings.findChildViewById<ImageView>(this, R.id.feeInfoIV) ?: missingView(R.id.feeInfoIV)
        // Required by the layout but not kept in the binding
        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.feeAmountTV) ?: missingView(R.id.feeAmountTV)
        val feeCurrencyTV = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.feeCurrencyTV) ?: missingView(R.id.feeCurrencyTV)
        val feeTitleTV = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.feeTitleTV) ?: missingView(R.id.feeTitleTV)
        // Required by the layout but not kept in the binding
        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.feeValueTV) ?: missingView(R.id.feeValueTV)
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(this, R.id.actionButton) ?: missingView(R.id.actionButton)
        // Arguments are positional and must follow the binding constructor's parameter order; the
        // two fee views checked above are not passed.
        binding = ContractDetailsViewBinding(
            this,
            valueTV,
            feeInfoIV,
            feeCurrencyTV,
            feeTitleTV,
            actionButton,
        )
    }

    /**
     * Returns Nothing, so each elvis above yields a non-null view, and the message gives the
     * resource name rather than the raw ID.
     */
    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
