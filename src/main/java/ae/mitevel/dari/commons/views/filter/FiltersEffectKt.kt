@file:JvmName("FiltersEffectKt")

package ae.mitevel.dari.commons.views.filter

import androidx.annotation.DrawableRes

val FiltersEffect.filtersStateIcon: Int
    @DrawableRes get() =
    // The `when` is exhaustive over the sealed class, so a new effect type must be handled here.
    when (this) {
        FiltersEffect.FiltersLoaded -> 2131231415
        FiltersEffect.LoadingFilters -> 2131231417
        is FiltersEffect.FiltersApplied -> if (appliedCount > 0) 2131231416 else 2131231415
    }
