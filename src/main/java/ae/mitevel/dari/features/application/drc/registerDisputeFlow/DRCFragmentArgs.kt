/*
 * Reads the DRC fragment's single navigation argument, the application id, from a bundle. It falls
 * back to -1 when the key is absent. Equality, hash and text form all depend on that id.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import android.os.Bundle

import androidx.navigation.NavArgs

class DRCFragmentArgs(
    val applicationId: Long = -1L
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DRCFragmentArgs

        if (this.applicationId != other.applicationId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = java.lang.Long.hashCode(this.applicationId)
        return result
    }

    override fun toString(): String {
        return "DRCFragmentArgs(applicationId=${this.applicationId})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DRCFragmentArgs {
            // The class loader is set on the bundle before any value is read.
            bundle.setClassLoader(DRCFragmentArgs::class.java.classLoader)
            // A missing key gives -1, the same value as the constructor default, so an empty
            // bundle and a default instance are equal.
            val applicationId = if (bundle.containsKey("applicationId")) {
                bundle.getLong("applicationId")
            } else {
                -1L
            }
            return DRCFragmentArgs(applicationId)
        }
    }
}
