/*
 * A checkbox bound to a BooleanField: rebind copies the field's hidden, checked and enabled state
 * onto the view. A click first triggers onFetchFieldData when the field asks for fetching on
 * change, then reports the new checked state.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationBooleanFieldBinding
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.core.local.entity.application.BooleanField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class CheckBoxWithHintView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle), ReBindableView {

    var booleanField: BooleanField? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_application_boolean_field, this)
    }

    /**
     * Must come after the inflating init block, since bind looks up the views that inflate has
     * just added to this layout.
     */
    internal val binding = WidgetApplicationBooleanFieldBinding.bind(this)

    var onCheckedChangeListener: (Boolean) -> Unit = {}
    var onFetchFieldData: () -> Unit = {}

    init {
        binding.checkbox.setOnClickListener {
            if (booleanField?.fetchOnChange == true) onFetchFieldData()
            onCheckedChangeListener(binding.checkbox.isChecked)
        }
    }

    override val key: String?
        get() = booleanField?.key

    override fun rebind() {
        val booleanField = booleanField ?: return
        setVisible(!booleanField.isHidden)
        // Setting isChecked in code doesn't fire the click listener, so rebinding reports no
        // change.
        binding.checkbox.isChecked = booleanField.isChecked
        isEnabled = booleanField.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.checkbox.isEnabled = enabled
        // A disabled view also dims the whole layout to 60% opacity.
        binding.root.alpha = if (enabled) 1f else 0.6f
    }
}
