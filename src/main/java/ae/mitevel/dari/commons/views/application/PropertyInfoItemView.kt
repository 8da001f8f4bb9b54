/*
 * A property-info item that inflates its layout into itself and sets its layout params and grey
 * background once, when it is built.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.PropertyInfoItemViewBinding
import ae.mitevel.dari.commons.views.utils.setLayoutParams

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class PropertyInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this item.
     */
    val binding =
        PropertyInfoItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setLayoutParams(context, false, true)
        setBackgroundResource(R.drawable.grey_background)
    }

}
