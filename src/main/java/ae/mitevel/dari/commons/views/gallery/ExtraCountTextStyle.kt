/*
 * Styles a text span as bold white text at the text_13 size, applied by the gallery to its
 * remaining-image count label.
 */
package ae.mitevel.dari.commons.views.gallery

import ae.mitevel.dari.commons.ui.spannable.TextSpanOption
import ae.mitevel.dari.commons.views.R

internal object ExtraCountTextStyle : (TextSpanOption) -> Unit {
    override fun invoke(textSpanOption: TextSpanOption) {
        textSpanOption.textSize(R.dimen.text_13)
        textSpanOption.bold()
        textSpanOption.textColor(R.color.white)
    }
}
