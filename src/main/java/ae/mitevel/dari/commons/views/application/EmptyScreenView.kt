/*
 * Inflates a layout chosen by the caller into itself and reports taps along with the bound
 * ApplicationField. rebind() sets visibility and enabled state from that field, so assign
 * applicationField before calling it.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.core.local.entity.application.ApplicationField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

class EmptyScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @LayoutRes layoutRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    init {
        // With attachToRoot true, inflate returns this view, so the tap listener covers the whole
        // EmptyScreenView. It reads onClickListener at tap time, so assigning a new listener later
        // still takes effect.
        LayoutInflater.from(context).inflate(layoutRes, this, true).apply {
            setOnClickListener {
                onClickListener.invoke(applicationField!!)
            }
        }
    }

    override val key: String?
        get() = applicationField?.key
    var applicationField: ApplicationField? = null

    override fun rebind() {
        setVisible(applicationField != null && applicationField?.isHidden == false)
        setEnabled(applicationField?.isEnabled ?: false)
    }

    var onClickListener: (ApplicationField) -> Unit = {}
}
