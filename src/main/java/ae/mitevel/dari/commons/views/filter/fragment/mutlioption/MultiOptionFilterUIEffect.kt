/*
 * One-shot effect handing back the filter to apply before the screen closes.
 */
package ae.mitevel.dari.commons.views.filter.fragment.mutlioption

import ae.mitevel.dari.core.local.entity.filter.MultiOptionFilterItem

sealed class MultiOptionFilterUIEffect {
    data class ApplyAndDismiss(val filter: MultiOptionFilterItem) : MultiOptionFilterUIEffect()
}
