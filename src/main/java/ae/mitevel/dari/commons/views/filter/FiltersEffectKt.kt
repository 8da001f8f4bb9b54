/*
 * Maps each FiltersEffect state to a drawable icon. The JvmName annotation fixes the class name
 * that Java callers see for this extension.
 */
@file:JvmName("FiltersEffectKt")

package ae.mitevel.dari.commons.views.filter

import ae.mitevel.dari.R
import androidx.annotation.DrawableRes

/**
 * Example: FiltersApplied(0) gives plain ic_filters, the same as FiltersLoaded, while any positive
 * count gives ic_filters_applied.
 */
val FiltersEffect.filtersStateIcon: Int
    @DrawableRes get() =
    when (this) {
        FiltersEffect.FiltersLoaded -> R.drawable.ic_filters
        FiltersEffect.LoadingFilters -> R.drawable.ic_filters_loading
        is FiltersEffect.FiltersApplied -> if (appliedCount > 0) R.drawable.ic_filters_applied else R.drawable.ic_filters
    }
