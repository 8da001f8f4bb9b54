/*
 * Singleton application type, parcelable through Parcelize, that compares equal by type and gives
 * a fixed hash code and name.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
object AddPOA : ApplicationType() {

    override fun equals(other: Any?): Boolean = other is AddPOA

    /**
     * Zero means the parcel holds no special objects.
     */
    override fun describeContents(): Int = 0

    override fun hashCode(): Int {
        return -2028191081
    }

    override fun toString(): String {
        return "AddPOA"
    }
}
