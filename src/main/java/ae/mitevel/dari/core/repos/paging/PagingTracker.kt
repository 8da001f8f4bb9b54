/*
 * Bundles an initial key, a next-page key and a PagingConfig.
 */
package ae.mitevel.dari.core.repos.paging

import androidx.paging.PagingConfig

data class PagingTracker(
    val initialKey: Int,
    val nextPageKey: Int,
    val pagingConfig: PagingConfig
) {
    companion object
}
