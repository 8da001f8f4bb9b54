/*
 * Handles a show-more toggle by first setting the ShowMoreView's isShowMore to the checked state,
 * then passing that same state to the header when one is present.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.views.application.ShowMoreView
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader

internal class ShowMoreToggleListener(
    private val showMoreView: ShowMoreView,
    private val header: ApplicationGroupHeader?
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        showMoreView.isShowMore = isChecked
        header?.showMoreClick(isChecked)
    }
}
