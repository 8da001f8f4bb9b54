/*
 * Builds the navigation action that opens the Elms project selection flow for an application type
 * key and a list open mode. The companion declares nothing, so callers construct
 * StartSelectElmsProjectsFlow directly, and openMode defaults to ProjectListOpenMode.NONE. Each
 * read of arguments builds a new Bundle under the keys openMode and applicationTypeKey. Equality
 * and hashing use both values.
 */
package ae.mitevel.dari.features.application.developerPermits

import ae.mitevel.dari.core.local.entity.directory.project.ProjectListOpenMode
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class SelectElmsProjectFlowDirections private constructor() {
    companion object

    class StartSelectElmsProjectsFlow(
        val applicationTypeKey: ApplicationTypeKey,
        val openMode: ProjectListOpenMode = ProjectListOpenMode.NONE
    ) : NavDirections {
        /**
         * The navigation graph must define this action id for these directions to resolve.
         */
        override val actionId: Int =
            R.id.startSelectElmsProjectsFlow

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // openMode is stored as Parcelable or Serializable depending on its declared
                // class. If it is neither, the key is left out and no exception is raised, unlike
                // applicationTypeKey below.
                if (Parcelable::class.java.isAssignableFrom(ProjectListOpenMode::class.java)) {
                    result.putParcelable("openMode", this.openMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProjectListOpenMode::class.java)) {
                    result.putSerializable("openMode", this.openMode as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putParcelable("applicationTypeKey",
                            this.applicationTypeKey as Parcelable)
                } else
                if (Serializable::class.java.isAssignableFrom(ApplicationTypeKey::class.java)) {
                    result.putSerializable("applicationTypeKey",
                            this.applicationTypeKey as Serializable)
                } else {
                    // Every read of arguments throws when ApplicationTypeKey implements neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(ApplicationTypeKey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Starts from applicationTypeKey and folds in openMode with multiplier 31, the same two
         * fields that equals compares.
         */
        override fun hashCode(): Int {
            var result = this.applicationTypeKey.hashCode()
            result = 31 * result + this.openMode.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only instances of exactly this class can be equal.
            if (other?.javaClass != javaClass) return false

            other as StartSelectElmsProjectsFlow
            if (this.applicationTypeKey != other.applicationTypeKey) return false
            if (this.openMode != other.openMode) return false
            return true
        }

        override fun toString(): String {
            return "StartSelectElmsProjectsFlow(applicationTypeKey=" +
                    "${this.applicationTypeKey}" +
                    ", openMode=${this.openMode}" +
                    ")"
        }
    }
}
