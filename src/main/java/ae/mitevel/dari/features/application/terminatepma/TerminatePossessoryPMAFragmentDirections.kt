/*
 * Builds the navigation actions that leave this screen: a factory for the success screen and a
 * shortcut that starts the terminate possessory PMA flow through another directions object. The
 * outer class has a private constructor, so it is used only through its companion. ToSuccess holds
 * the success arguments and builds a fresh Bundle each time arguments is read.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class TerminatePossessoryPMAFragmentDirections private constructor() {
  private data class ToSuccess(
    val applicationId: Long,
    val applicationNumber: String,
    val title: String?,
    val description: String?,
    val cta: String?,
    val summaryFields: Array<ApplicationField>,
    val applicationType: ApplicationType,
    val isEdit: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_success

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("applicationId", this.applicationId)
        result.putString("applicationNumber", this.applicationNumber)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("cta", this.cta)
        // Storing the array with putParcelableArray requires ApplicationField to be a Parcelable
        // type.
        result.putParcelableArray("summaryFields", this.summaryFields)
        result.putBoolean("isEdit", this.isEdit)
        // The application type is stored using the first interface its class implements, checked
        // at runtime: Parcelable first, then Serializable. A Java enum is Serializable, so it
        // takes the second branch. Any other type throws when the bundle is built.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException("${ApplicationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This always passes false as the third argument, so callers set only the two ids, each of
     * which defaults to -1.
     */
    fun startTerminatePossessoryPmaFlow(
      applicationId: Long = -1L,
      contractId: Long = -1L
    ): NavDirections = TerminatePmaFlowDirections.startTerminatePossessoryPmaFlow(applicationId, contractId, false)

    fun toSuccess(
      applicationId: Long,
      applicationNumber: String,
      title: String?,
      description: String?,
      cta: String?,
      summaryFields: Array<ApplicationField>,
      applicationType: ApplicationType,
      isEdit: Boolean = false
    ): NavDirections = ToSuccess(applicationId, applicationNumber, title, description, cta,
        summaryFields, applicationType, isEdit)
  }
}
