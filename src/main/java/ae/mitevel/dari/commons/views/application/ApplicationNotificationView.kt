/*
 * Compound view that inflates the notification layout into itself and binds it. The binding is
 * exposed internally so code in the same module fills the views. onButtonClick defaults to a
 * no-op.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.ApplicationNotificationViewBinding
import ae.mitevel.dari.core.local.entity.application.ApplicationField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class ApplicationNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: ApplicationNotificationViewBinding
    var onButtonClick: (notificationField: ApplicationField) -> Unit = {}

    init {
        // Inflating with this view as root attaches the layout's children directly, which is what
        // bind expects.
        LayoutInflater.from(context).inflate(R.layout.application_notification_view, this)
        binding= ApplicationNotificationViewBinding.bind(this)
    }
}
