/*
 * Builds styled text step by step into one SpannableStringBuilder. Each append records where its
 * text starts, and the optional block then styles just that range through TextSpanOption or
 * ImageSpanOption.
 */
package ae.mitevel.dari.commons.ui.spannable

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources

class SpannableBuilder(private val context: Context) {
    val builder = SpannableStringBuilder()

    fun appendText(@StringRes text: Int, builderBlock: (TextSpanOption.() -> Unit)?) {
        val translatedText = context.getString(text)
        appendText(translatedText, builderBlock)
    }

    fun appendText(text: String, builderBlock: (TextSpanOption.() -> Unit)?) {
        if (text.isEmpty())
            return

        // Captured before appending so spans cover only this text; empty text returns above, so no
        // zero-length spans are set.
        val startIndex = builder.length
        builder.append(text)
        builderBlock?.invoke(TextSpanOption(context, builder, startIndex, text.length))
    }

    fun appendIcon(@DrawableRes drawableRes: Int, builderBlock: (ImageSpanOption.() -> Unit)?) {
        val option = ImageSpanOption(context, drawableRes)
        // The block runs before the drawable is resolved so it can set onClick; width and height
        // are WRAP_CONTENT, so the intrinsic size is used.
        builderBlock?.invoke(option)

        val drawable = AppCompatResources.getDrawable(context, option.id)?.apply {
            val width = if (option.width == ViewGroup.LayoutParams.WRAP_CONTENT) intrinsicWidth else option.width
            val height = if (option.height == ViewGroup.LayoutParams.WRAP_CONTENT) intrinsicHeight else option.height
            setBounds(0, 0, width, height)
        }

        // If the drawable cannot be loaded, nothing is appended.
        val imageSpan = drawable?.let {
            ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
        } ?: return

        // A one-character placeholder carries the image span, plus an underlined clickable span
        // when onClick was set.
        appendText("I") {
            option.onClick?.let { onClick ->
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                })
            }
            setSpan(imageSpan)
        }
    }

    fun space() {
        appendText(" ", null)
    }
}
