/*
 * Immutable snapshot of the property review screen state. Every field has a default, so
 * constructing it with no arguments gives an empty, non-loading state with no error.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview

import ae.mitevel.dari.commons.views.adapter.TextInfoData
import ae.mitevel.dari.core.remote.Result

data class PropertyDetailsReviewViewState(
    val fields: List<TextInfoData> = emptyList(),
    val imageRes: Int? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val address: String? = null,
    val type: String? = null,
    val error: Result.Error? = null,
    val isLoading: Boolean = false,
)
