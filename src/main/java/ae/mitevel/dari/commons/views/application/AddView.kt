/*
 * Shows a clickable "add" row backed by an ApplicationField, whose hidden and enabled flags are
 * applied only when rebind is called after the field is assigned. Clicks reach onAddClickListener
 * only while a field is set and the view is enabled, and a disabled view is dimmed. The icon and
 * label come from resource ids pushed straight into the inflated button text.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.AddFieldBinding
import ae.mitevel.dari.core.local.entity.application.ApplicationField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class AddView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    private val binding = AddFieldBinding.inflate(LayoutInflater.from(context), this)
    var applicationField: ApplicationField? = null
    override val key: String?
        get() = applicationField?.key
    override fun rebind() {
        // Visible only when isHidden is exactly false, so a null field hides the view.
        setVisible(applicationField?.isHidden == false)
        // A null field or null isEnabled leaves the view disabled.
        isEnabled = applicationField?.isEnabled ?: false
    }

    init {
        setOnClickListener {
            // Clicks before a field is assigned are dropped.
            val field = applicationField ?: return@setOnClickListener
            if (isEnabled)
                onAddClickListener(field)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Dims the content to 60% opacity when disabled and restores full opacity when enabled.
        binding.root.alpha = if (enabled) 1f else 0.6f
    }

    /**
     * Defaults to a no-op so the click handler can call it unconditionally.
     */
    var onAddClickListener: (ApplicationField) -> Unit = {}

    // -1 leaves the current icon untouched
    @set:DrawableRes
    var iconRes: Int = -1
        set(value) {
            if (value != -1)
                binding.btnText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        value
                    ), null, null, null
                )
        }

    // -1 leaves the current text untouched
    @set:StringRes
    var textRes: Int = -1
        set(value) {
            if (value != -1)
                binding.btnText.setText(value)
        }
}
