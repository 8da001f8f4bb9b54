/*
 * No-op callback receiving a text-input filter item and its new text; it ignores both.
 */
package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem

internal object FilterAdapterTextFilterTextChangeListener : (TextInputFilterItem, String) -> Unit {
    override fun invoke(item: TextInputFilterItem, text: String) {
    }
}
