/*
 * Full-screen verifying widget whose message line is visible only when there is text to show.
 */
package ae.mitevel.dari.commons.views.verifying

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetFullScreenVerifyBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class VerifyingFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this layout as parent during construction, so the child views exist as soon as
     * the view is created.
     */
    val binding = WidgetFullScreenVerifyBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Null or blank text hides the message and leaves its earlier text in place. For example, "  "
     * hides the line without clearing it.
     */
    fun setTitle(text: String?) {
        text?.let {
            it.ifBlank { null }?.also { binding.TVMessage.text = it }
        }
        binding.TVMessage.setVisible(!text.isNullOrBlank())
    }
}
