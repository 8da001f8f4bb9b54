/*
 * Turns errors and plain messages into a short popup banner near the top of the screen for a
 * Fragment. Every showError overload ends in showMicroInteraction with the FAILURE type. Error
 * details are first resolved to text by getErrorMessage. showMicroInteraction inflates the banner
 * and picks its background and icon by type. It then shows it in a focusable PopupWindow that
 * closes on touch release or after three seconds, whichever comes first.
 */
package ae.mitevel.dari.commons.views.popup

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.WidgetMicroInteractionBinding
import ae.mitevel.dari.commons.ui.extensions.getScreenDimensions
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.core.remote.Result
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment

fun Fragment.showError(error: Result.Error) = showError(
    errorCode = error.errorCode,
    errorMessage = error.errorMessage,
    moreInfo = error.moreInfo,
    errorCause = error.errorCause
)

/**
 * Resolves the string resource to text, then uses the nullable-String overload.
 */
fun Fragment.showError(@StringRes errorMessageId: Int) =
    showError(resources.getString(errorMessageId))

/**
 * A null message becomes an empty string, so the banner still appears, only without text.
 */
fun Fragment.showError(errorMessage: String?) =
    showMicroInteraction(MicroInteractionType.FAILURE, errorMessage ?: "")

/**
 * All four error fields go through getErrorMessage before the banner is shown.
 */
fun Fragment.showError(
    errorCode: Long,
    errorMessage: String?,
    moreInfo: String?,
    errorCause: Throwable?,
) = showMicroInteraction(
    MicroInteractionType.FAILURE,
    getErrorMessage(
        errorCode,
        errorMessage,
        moreInfo,
        errorCause
    )
)

fun Fragment.getErrorMessage(
    errorCode: Long,
    errorMessage: String?,
    moreInfo: String?,
    errorCause: Throwable?
): String {
    // With moreInfo, the "error_<code>" resource is used as a format string with moreInfo as its
    // argument. If that resource lookup gives no non-blank text, the plain fallback chain below runs instead.
    if(moreInfo != null){
        context?.getStringByStringResourceName("error_$errorCode","")?.takeIf { it.isNotBlank() }?.let {
            // Falls back to the unformatted resource text if formatting fails
            return try {
                String.format(it, moreInfo)
            } catch (e: Exception) {
                it
            }
        }
    }
    // Fallback order: a non-blank "error_<code>" resource, then errorMessage, then the cause's
    // localizedMessage, then "". For example, code 404 with no usable "error_404" text and a null
    // errorMessage shows the cause's message.
    return context?.getStringByStringResourceName("error_$errorCode", "")
        ?.takeIf { it.isNotBlank() }
        ?: errorMessage
            ?: errorCause?.localizedMessage
            ?: ""
}

fun Fragment.showMicroInteraction(
    type: MicroInteractionType,
    msg: String
) {
    // Without an attached context, resources and the inflater cannot be reached, so nothing is
    // shown.
    if (isDetached || context == null) return
    val currentActivity = activity ?: return
    // Read later by the delayed dismiss lambda, so it must be a shared var, assigned once the
    // popup exists.
    var currentPopupWindow: PopupWindow? = null
    val binding = WidgetMicroInteractionBinding.inflate(LayoutInflater.from(currentActivity))
    val (bg, icon) = when (type) {
        MicroInteractionType.SUCCESS -> R.drawable.bg_message_success to R.drawable.ic_check_white_24dp
        MicroInteractionType.FAILURE -> R.drawable.bg_message_error to R.drawable.ic_error_outline_white_24dp
        MicroInteractionType.INFO -> R.drawable.bg_message_info to R.drawable.ic_info_white_24dp
    }
    binding.TVMsg.text = msg
    binding.ImgIcon.setImageResource(icon)
    binding.root.setBackgroundResource(bg)
    // Auto-dismiss after 3000 ms; the reference is cleared so the lambda holds no popup
    // afterwards.
    binding.root.postDelayed({ currentPopupWindow?.dismiss(); currentPopupWindow = null }, 1000 * 3)
    val yOffset = currentActivity.resources.getDimensionPixelSize(R.dimen.margin_default)
    val xOffset = currentActivity.resources.getDimensionPixelSize(R.dimen.margin_default)
    // The banner spans the screen minus the margin on both sides, e.g. a 1080 px screen with a 32
    // px margin gives 1016 px.
    val width = currentActivity.getScreenDimensions().x - xOffset * 2
    val height = ViewGroup.LayoutParams.WRAP_CONTENT
    PopupWindow(binding.root, width, height, true).apply {
        showAtLocation(binding.root, Gravity.NO_GRAVITY, xOffset, yOffset)
        // Dismiss on touch release and pass the touch through to the activity
        setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                dismiss()
            }
            // Forwarding lets the activity still react to the touch; returning true marks the
            // event as handled by the popup.
            currentActivity.dispatchTouchEvent(event)
            true
        }
        currentPopupWindow = this
    }
    // After layout, the same top margin is applied to the root, but only when its params are
    // FrameLayout params.
    binding.root.doOnPreDraw { view ->
        (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
            setMargins(0, yOffset, 0, 0)
            view.layoutParams = this
        }
    }
}
