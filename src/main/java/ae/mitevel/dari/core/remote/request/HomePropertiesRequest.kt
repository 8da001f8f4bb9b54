/*
 * Paging request: pageNumber is required, and pageSize is optional and defaults to null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomePropertiesRequest(
    val pageNumber: Int,
    val pageSize: Int? = null,
)
