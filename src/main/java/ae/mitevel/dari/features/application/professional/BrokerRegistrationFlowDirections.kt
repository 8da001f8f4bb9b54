/*
 * Navigation directions that start the broker flow. The companion factory builds a
 * StartBrokerFlow, and each read of its arguments property packs the application type key, the
 * optional document errors and the application id into a fresh Bundle under fixed keys. The
 * receiving destination must read those same keys.
 */
package ae.mitevel.dari.features.application.professional

import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.DocumentsValidationIssues
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class BrokerRegistrationFlowDirections private constructor() {
    /**
     * Because this is a data class with an Array field, equality and hashCode compare
     * documentErrors by reference, not by content.
     */
    data class StartBrokerFlow(
        val applicationTypeKey: ApplicationTypeKey,
        val documentErrors: Array<DocumentsValidationIssues>? = null,
        val applicationId: Long = -1L,
    ) : NavDirections {
        override val actionId: Int = R.id.startBrokerFlow

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key is stored as Parcelable if its class implements it, otherwise as
                // Serializable; a class with neither makes reading arguments throw.
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putParcelable("applicationTypeKey", this.applicationTypeKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putSerializable("applicationTypeKey", this.applicationTypeKey as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null documentErrors is stored as a null entry under its key.
                result.putParcelableArray("documentErrors", this.documentErrors)
                result.putLong("applicationId", this.applicationId)
                return result
            }
    }

    companion object {
        /**
         * The defaults match the constructor, so omitted values give null errors and an id of -1L.
         */
        fun startBrokerFlow(
            applicationTypeKey: ApplicationTypeKey,
            documentErrors: Array<DocumentsValidationIssues>? = null,
            applicationId: Long = -1L,
        ): NavDirections = StartBrokerFlow(applicationTypeKey, documentErrors, applicationId)
    }
}
