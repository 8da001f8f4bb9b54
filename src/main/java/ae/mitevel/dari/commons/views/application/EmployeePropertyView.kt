/*
 * A ConstraintLayout that inflates employee_property_view into itself, exposes the generated
 * binding and carries a remove callback typed on ApplicationField. This class neither fills the
 * views nor invokes the callback.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.EmployeePropertyViewBinding
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class EmployeePropertyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) : ConstraintLayout(context, attrs, defStyleAttr)
{
    val binding: EmployeePropertyViewBinding
    /**
     * Defaults to an empty lambda, so calling it before a handler is set does nothing.
     */
    var onRemoveClick: (ApplicationField) -> Unit = {}

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.employee_property_view, this, true)

        // Must follow inflation, because the binding searches this view's attached children for
        // the layout's ids.
        binding = EmployeePropertyViewBinding.bind(this)
    }

    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
