/*
 * A text view used as a horizontal divider, whose height, side margins, background and visibility
 * come from a DividerField. The constructor that takes a field applies these settings once. rebind
 * re-applies only the visibility from the stored field, and key exposes the field's key.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.core.local.entity.application.DividerField
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

class DividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), ReBindableView {

    constructor(context: Context, dividerField: DividerField, attrs: AttributeSet? = null, defStyleAttr : Int = 0) : this(context, attrs, defStyleAttr)
    {
        this.dividerField = dividerField
        with(context)
        {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(dividerField.dividerHeight)
            )
            // A marginStartEnd of -1 or less means no margins. Any other value is read as a
            // dimension resource and applied to both the start and the end.
            if (dividerField.marginStartEnd > -1) {
                val margin = resources.getDimensionPixelSize(dividerField.marginStartEnd)
                params.setMargins(margin, 0, margin, 0)
            }

            layoutParams = params
            setBackgroundResource(dividerField.backgroundColor)
        }

        setVisible(!dividerField.isHidden)
    }

    override val key: String?
        get() = dividerField?.key

    var dividerField : DividerField? = null

    override fun rebind() {
        // The view is visible when no field was given or when the field is not hidden. A field
        // with isHidden set to true hides it.
        setVisible(dividerField == null || dividerField?.isHidden?.not() == true)
    }
}
