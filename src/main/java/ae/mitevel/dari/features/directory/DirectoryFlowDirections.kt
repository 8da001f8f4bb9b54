/*
 * Builds the navigation actions that leave the directory flow, each pairing a navigation action id
 * with a Bundle of arguments for the target screen. Each nested data class implements
 * NavDirections, and the companion factories construct them while exposing only the NavDirections
 * type. No state is shared: every read of `arguments` builds a new Bundle from the instance's
 * fields, so callers can change the returned Bundle without affecting later reads.
 */
package ae.mitevel.dari.features.directory

import ae.mitevel.dari.core.local.entity.directory.DirectoryType
import ae.mitevel.dari.core.local.entity.profession.ProfessionType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the nested
 * classes and the companion factories.
 */
class DirectoryFlowDirections private constructor() {

    /**
     * When no project id is given, -1L is stored under "projectId".
     */
    data class ToProjectDetails(val projectId: Long = -1L) : NavDirections {
        override val actionId = R.id.toProjectDetails
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putLong("projectId", projectId)
                return bundle
            }
    }

    data class ToProgressHistory(val projectId: Long, val projectName: String) : NavDirections {
        override val actionId = R.id.toProgressHistory
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putLong("projectId", projectId)
                bundle.putString("projectName", projectName)
                return bundle
            }
    }

    data class ToServiceChargesHistory(val projectId: Long, val projectName: String) :
        NavDirections {
        override val actionId = R.id.toServiceChargesHistory
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putLong("projectId", projectId)
                bundle.putString("projectName", projectName)
                return bundle
            }
    }

    data class ToDirectory(
        val destination: DirectoryType = DirectoryType.PROJECTS,
        val preselectedProfessionType: ProfessionType = ProfessionType.UNKNOWN
    ) : NavDirections {
        override val actionId = R.id.toDirectory
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The runtime checks choose the Bundle method that DirectoryType supports:
                // putParcelable if it implements Parcelable, else putSerializable if it implements
                // Serializable. If it implements neither, no "destination" entry is written.
                if (Parcelable::class.java.isAssignableFrom(DirectoryType::class.java)) {
                    bundle.putParcelable("destination", this.destination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DirectoryType::class.java)) {
                    bundle.putSerializable("destination", this.destination as Serializable)
                }
                // The same selection applies to ProfessionType under "preselectedProfessionType",
                // again with no entry if it implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(ProfessionType::class.java)) {
                    bundle.putParcelable(
                        "preselectedProfessionType",
                        this.preselectedProfessionType as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ProfessionType::class.java)) {
                    bundle.putSerializable(
                        "preselectedProfessionType",
                        this.preselectedProfessionType as Serializable
                    )
                }
                return bundle
            }
    }

    data class ToProfessionDetails(val professionId: Long) : NavDirections {
        override val actionId = R.id.toProfessionDetails
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putLong("professionId", professionId)
                return bundle
            }
    }

    /**
     * Unlike the ToDirectory constructor, toDirectory has no defaults, so callers must pass both
     * values. toProjectDetails keeps the -1L default.
     */
    companion object {
        fun toProjectDetails(projectId: Long = -1L): NavDirections = ToProjectDetails(projectId)

        fun toProfessionDetails(professionId: Long): NavDirections = ToProfessionDetails(professionId)

        fun toDirectory(
            destination: DirectoryType,
            preselectedProfessionType: ProfessionType
        ): NavDirections = ToDirectory(destination, preselectedProfessionType)

        fun toProgressHistory(projectId: Long, projectName: String): NavDirections =
            ToProgressHistory(projectId, projectName)

        fun toServiceChargesHistory(projectId: Long, projectName: String): NavDirections =
            ToServiceChargesHistory(projectId, projectName)
    }
}
