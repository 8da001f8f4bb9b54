/*
 * Styles one range of a SpannableStringBuilder, fixed at construction by start index and length.
 * Fonts, colors and sizes are resolved from the given context's resources.
 */
package ae.mitevel.dari.commons.ui.spannable

import ae.mitevel.dari.commons.ui.R
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.ConfigurationCompat

open class TextSpanOption(
    private val context: Context,
    val builder: SpannableStringBuilder,
    val startIndex: Int,
    private val textLength: Int
) {
    /**
     * True when the first configured locale's language contains "ar"; read once and cached.
     */
    private val isAr by lazy {
        ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language?.contains("ar") == true
    }

    fun setSpan(any: Any) {
        // Exclusive at both ends, so text later inserted at either edge does not take on the span.
        builder.setSpan(any, startIndex, startIndex + textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun bold() {
        // Each weight picks a Noto Sans Arabic font for Arabic locales and another font otherwise.
        setTypeFaceSpan(if (isAr) R.font.noto_sans_arabic_bold else R.font.noto_sans_semibold)
    }

    fun regular() {
        setTypeFaceSpan(if (isAr) R.font.noto_sans_arabic_light else R.font.noto_sans_regular)
    }

    fun semiBold() {
        setTypeFaceSpan(if (isAr) R.font.noto_sans_arabic_medium else R.font.open_sans_semibold)
    }

    fun setTypeFaceSpan(@FontRes fontRes: Int) {
        // A font that cannot be loaded leaves the range unstyled.
        ResourcesCompat.getFont(context, fontRes)?.let { typeFace ->
            setSpan(CustomTypefaceSpan(typeFace))
        }
    }

    fun textColor(@ColorRes colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        setSpan(ForegroundColorSpan(color))
    }

    fun textSize(@DimenRes textSizeRes: Int) {
        val textSize = context.resources.getDimensionPixelSize(textSizeRes)
        setSpan(AbsoluteSizeSpan(textSize))
    }
}
