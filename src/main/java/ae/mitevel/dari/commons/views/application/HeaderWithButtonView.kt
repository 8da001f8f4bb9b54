/*
 * Provides a header view that inflates its own layout into itself and sets its background colour
 * when it is created; onButtonClicked gives callers a place to attach a click handler.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.databinding.WidgetHeaderWithButtonFieldBinding
import ae.mitevel.dari.core.local.entity.application.ApplicationField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class HeaderWithButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = WidgetHeaderWithButtonFieldBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The default handler does nothing until a caller assigns one.
     */
    var onButtonClicked: (was: ApplicationField) -> Unit = {}

    init {
        setBackgroundResource(R.color.header_with_button_background)
    }

}
