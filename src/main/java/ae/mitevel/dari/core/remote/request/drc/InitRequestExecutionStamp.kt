/*
 * Request starting an execution-stamp application for an application number, with the type key
 * filled in by default.
 */
package ae.mitevel.dari.core.remote.request.drc

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitRequestExecutionStamp(
        val applicationNumber: Long,
        val applicationType: String = ApplicationTypeKey.DRC_EXECUTION_STAMP.key
)
