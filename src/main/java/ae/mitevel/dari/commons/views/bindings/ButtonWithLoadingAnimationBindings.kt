/*
 * Data-binding adapters that let layouts set a ButtonWithLoadingAnimation's enabled state, click
 * handler and text.
 */
package ae.mitevel.dari.commons.views.bindings

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation

import androidx.databinding.BindingAdapter

@BindingAdapter("setButtonWithLoadingAnimationEnabled", requireAll = true)
fun ButtonWithLoadingAnimation.enabled(enabled: Boolean) {
    isEnabled = enabled
}

@BindingAdapter("onButtonWithLoadingAnimationClick")
fun ButtonWithLoadingAnimation.onClick(listener: ButtonWithLoadingAnimationClickListener?) {
    // The button's handler is always replaced, even when listener is null, so a null binding
    // leaves clicks doing nothing.
    onClickListener = {
        listener?.onClick()
    }
}
@BindingAdapter("android:text")
fun ButtonWithLoadingAnimation.setText(text: String) {
    this.text = text
}
