/*
 * A compound view that shows a title and a value from the title_value_text_view layout. Its
 * setters write straight into the two text views, and the view dims when disabled.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.TitleValueTextViewBinding

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class TitleValueTextView : ConstraintLayout {

    val binding: TitleValueTextViewBinding
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.title_value_text_view, this)
        binding = TitleValueTextViewBinding.bind(this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled view is drawn at half opacity; the children's own enabled state is left
        // unchanged.
        alpha = if (enabled) 1.0f else 0.5f
    }

    fun setTitle(title: String?) {
        // Passing null leaves the title empty.
        binding.titleTV.text = title
    }

    fun setValue(value: String?) {
        binding.valueTV.text = value
    }
}
