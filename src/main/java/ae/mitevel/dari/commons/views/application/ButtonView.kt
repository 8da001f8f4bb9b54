/*
 * Shows a button driven by a ButtonField. Rebind reads the field's hidden and enabled flags, and
 * the overridden setEnabled passes the state to the button, its label and an optional end icon
 * tinted by state. Clicks hand the current field to a replaceable listener, so assign
 * applicationField before rebind or any click.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.databinding.ButtonViewBinding
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ButtonField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    val binding: ButtonViewBinding =
        ButtonViewBinding.inflate(LayoutInflater.from(context), this)
    var applicationField: ButtonField? = null
    var onClickListener: (ApplicationField) -> Unit = {}
    /**
     * -1 means no icon. Any other value is loaded as a drawable resource and retinted on every
     * enable change.
     */
    var iconRes: Int = -1
    override val key: String?
        get() = applicationField?.key


    init {
        binding.btn.setOnClickListener {
            // With no field assigned, a click is ignored.
            applicationField?.let { field ->
                onClickListener(field)
            }
        }
    }

    override fun rebind() {
        // A null field hides the view, because null == false is false.
        setVisible(applicationField?.isHidden == false)
        // A null field also disables it. This assignment runs the setEnabled override below.
        isEnabled = applicationField?.isEnabled ?: false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.btn.isEnabled = enabled
        binding.textTV.isEnabled = enabled
        if (iconRes != -1) {
            binding.btn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(context, iconRes)?.apply {
                    setTint(
                        ContextCompat.getColor(
                            context,
                            if (enabled) R.color.brand_primary else R.color.disabled_button_tint
                        )
                    )
                }, null
            )
        }
        binding.btn.isClickable = enabled
    }

}
