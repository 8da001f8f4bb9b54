/*
 * Defines two navigation actions out of the request-expert-opinion steps screen. Each action packs
 * its arguments into a Bundle under fixed string keys, which the destination reads back. The
 * companion functions build the matching data class, and the navigation component then uses
 * actionId to pick the route and arguments to fill the destination. The add-report action carries
 * an optional existing report plus the application's id and number. The success action carries
 * display texts, summary fields and the application type.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.drc.WorkTerm
import ae.mitevel.dari.features.application.drc.R

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class RequestExpertOpinionFragmentDirections private constructor() {
  /**
   * Every field has a default, so a call with no arguments yields a null report, applicationId -1
   * and an empty applicationNumber.
   */
  data class ActionFromStepsToAddReportDialog(
    val report: WorkTerm? = null,
    val applicationId: Long = -1L,
    val applicationNumber: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_from_steps_to_add_report_dialog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check picks how the report is stored, and a null report is still written under
        // "report". If WorkTerm were neither Parcelable nor Serializable, no "report" key would be
        // written at all, whereas the success action throws in that case.
        if (Parcelable::class.java.isAssignableFrom(WorkTerm::class.java)) {
          result.putParcelable("report", this.report as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WorkTerm::class.java)) {
          result.putSerializable("report", this.report as Serializable?)
        }
        result.putLong("applicationId", this.applicationId)
        result.putString("applicationNumber", this.applicationNumber)
        return result
      }
  }

  data class ActionFromStepsToSuccess(
    public val applicationId: Long,
    public val applicationNumber: String,
    public val title: String?,
    public val description: String?,
    public val cta: String?,
    public val summaryFields: Array<ApplicationField>,
    public val applicationType: ApplicationType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_steps_to_success

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        result.putString("applicationNumber", this.applicationNumber)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("cta", this.cta)
        // putParcelableArray accepts this array only because ApplicationField is Parcelable, so
        // the fields travel as one array under "summaryFields".
        result.putParcelableArray("summaryFields", this.summaryFields)
        // applicationType is non-null, so neither cast sees null. A Serializable type such as an
        // enum takes the second branch unless it is also Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          // Reached only when ApplicationType implements neither interface, and the exception then
          // surfaces whenever the arguments are read.
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The defaults mirror the data class, so callers can omit any argument.
     */
    fun actionFromStepsToAddReportDialog(
      report: WorkTerm? = null,
      applicationId: Long = -1L,
      applicationNumber: String = ""
    ): NavDirections = ActionFromStepsToAddReportDialog(report, applicationId, applicationNumber)

    /**
     * Nothing here has a default, so every argument must be passed, including the nullable title,
     * description and cta.
     */
    fun actionFromStepsToSuccess(
      applicationId: Long,
      applicationNumber: String,
      title: String?,
      description: String?,
      cta: String?,
      summaryFields: Array<ApplicationField>,
      applicationType: ApplicationType
    ): NavDirections = ActionFromStepsToSuccess(
      applicationId, applicationNumber, title, description, cta, summaryFields, applicationType
    )
  }
}
