/*
 * Pulls each spanned line's bottom and descent up by its negative top and drops leading, so the
 * next line overlaps it: top -30, bottom 10 gives bottom -20.
 */
package ae.mitevel.dari.commons.ui.spannable

import android.graphics.Paint
import android.text.style.LineHeightSpan

class LineOverlapSpan : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanned: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        fm.bottom = fm.bottom + fm.top
        fm.descent = fm.descent + fm.top
        fm.leading = 0
    }
}
