/*
 * Reads the screen's navigation arguments from a Bundle into DirectoryFragmentArgs. Each key is
 * optional: an absent key gives the default, PROJECTS or UNKNOWN. A key that is present but holds
 * null throws IllegalArgumentException. A type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package ae.mitevel.dari.features.directory

import ae.mitevel.dari.core.local.entity.directory.DirectoryType
import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class DirectoryFragmentArgs(
    val destination: DirectoryType = DirectoryType.PROJECTS,
    val preselectedProfessionType: ProfessionType = ProfessionType.UNKNOWN
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectoryFragmentArgs {
            // The bundle needs this class loader to unmarshal the argument types stored in it.
            bundle.classLoader = DirectoryFragmentArgs::class.java.classLoader
            val __destination : DirectoryType?
            if (bundle.containsKey("destination")) {
                // If DirectoryType is an enum it passes here, because Java enums implement
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(DirectoryType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DirectoryType::class.java)) {
                    __destination = bundle.get("destination") as DirectoryType?
                    if (__destination == null) {
                        // A present key with a null value is rejected and never replaced by the
                        // default.
                        throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DirectoryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __destination = DirectoryType.PROJECTS
            }
            val __preselectedProfessionType : ProfessionType?
            if (bundle.containsKey("preselectedProfessionType")) {
                if (Parcelable::class.java.isAssignableFrom(ProfessionType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProfessionType::class.java)) {
                    __preselectedProfessionType = bundle.get("preselectedProfessionType") as ProfessionType?
                    if (__preselectedProfessionType == null) {
                        throw IllegalArgumentException("Argument \"preselectedProfessionType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ProfessionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __preselectedProfessionType = ProfessionType.UNKNOWN
            }
            // Example: a bundle holding only destination = PROFESSIONS yields
            // DirectoryFragmentArgs(PROFESSIONS, UNKNOWN).
            return DirectoryFragmentArgs(__destination, __preselectedProfessionType)
        }
    }
}
