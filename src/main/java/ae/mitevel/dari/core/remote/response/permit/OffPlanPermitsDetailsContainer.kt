/*
 * Holds the nine optional fields of an off-plan permit application response. Each defaults to
 * null, so any JSON key may be missing, and the JSON key names are mapped in its adapter.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OffPlanPermitsDetailsContainer(
    val applicationDetails : OffPlanPermitsDetails? = null  ,
    val applicationId : Long? = null  ,
    val applicationID : Long? = null  ,
    val applicationType : String? = null  ,
    val applicationNumber : String? = null  ,
    val projectId : Long? = null  ,
    val developerDetails : DeveloperDetails? = null  ,
    val exibitionDetail : ExibitionDetails? = null  ,
    val applicationStatus : String? = null  ,
)
