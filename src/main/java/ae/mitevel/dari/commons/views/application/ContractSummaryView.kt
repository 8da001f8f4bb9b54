/*
 * A ConstraintLayout that inflates the contract_summary_field layout as its own children and
 * exposes the generated binding. Callers set the summary texts and images through binding, not
 * through this class.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.ContractSummaryFieldBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class ContractSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ContractSummaryFieldBinding

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.contract_summary_field, this, true)

        // Inflation has to come first, because bind(this) looks up the layout's ids among this
        // view's children and fails if they are absent.
        binding = ContractSummaryFieldBinding.bind(this)
    }

    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
