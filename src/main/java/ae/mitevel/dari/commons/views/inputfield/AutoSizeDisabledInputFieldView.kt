/*
 * Shows a read-only text that mirrors the value of an EditTextField and exposes that field's key
 * for rebinding. Callers assign editTextField and onTextChange, then call rebind, which copies the
 * value into the text view, reports real changes and applies the hidden flag.
 */
package ae.mitevel.dari.commons.views.inputfield

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.AutoResizeDisabledInputFieldBinding
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.core.local.entity.application.EditTextField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class AutoSizeDisabledInputFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    val binding = AutoResizeDisabledInputFieldBinding.inflate(LayoutInflater.from(context), this)

    var editTextField: EditTextField? = null
    var onTextChange: ((String) -> Unit) = {}

    override val key: String?
        get() = editTextField?.key

    override fun rebind() {
        // Nothing is updated until a field has been assigned.
        val editTextField = editTextField ?: return

        // Comparing first makes onTextChange fire only when the shown text really differs; a null
        // value counts as empty, so going from empty to null fires nothing.
        if (binding.textTV.text.toString() != (editTextField.value ?: "")) {
            binding.textTV.text = editTextField.value ?: ""
            onTextChange(binding.textTV.text.toString())
        }
        setVisible(editTextField.isHidden.not())

    }
}
