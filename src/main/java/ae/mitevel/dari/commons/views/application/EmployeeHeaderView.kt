/*
 * A ConstraintLayout that inflates employee_header_view into itself and exposes the generated
 * binding. This class sets no content, so whoever holds it fills the header through binding.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.EmployeeHeaderViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView

class EmployeeHeaderView @JvmOverloads constructor(context:Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0):ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: EmployeeHeaderViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.employee_header_view, this, true)

        // bind(this) needs the inflated children to be attached already, which is why the inflate
        // call comes first.
        binding = EmployeeHeaderViewBinding.bind(this)
    }

    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
