/*
 * Styling callback for mandatory filter options: it passes the filter_mandatory_option_text color
 * resource to the span option's textColor.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.spannable.TextSpanOption

internal object FilterAdapterMandatoryStyle : (TextSpanOption) -> Unit {
    override fun invoke(option: TextSpanOption) {
        option.textColor(R.color.filter_mandatory_option_text)
    }
}
