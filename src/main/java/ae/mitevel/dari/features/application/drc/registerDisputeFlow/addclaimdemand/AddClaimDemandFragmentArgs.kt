/*
 * Holds the three navigation arguments for the add-claim-demand screen and rebuilds them from a
 * Bundle through fromBundle, which stops with an exception when any key is absent. equals,
 * hashCode and toString all cover the same three fields, so two argument sets are equal only when
 * the id, the flag and the claim all match.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand

import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class AddClaimDemandFragmentArgs(
    val applicationId: Long, 
	val isCivil: Boolean, 
	val claim: DrcClaim?
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddClaimDemandFragmentArgs) return false

        if (applicationId != other.applicationId) return false
        if (isCivil != other.isCivil) return false
        if (claim != other.claim) return false

        return true
    }

    override fun hashCode(): Int {
        var result = applicationId.hashCode()
        // Mixes the fields with the multiply-by-31 scheme: for applicationId 5, isCivil true and
        // no claim the result is 5*31+1 = 156, then 156*31+0 = 4836, since a null claim hashes to
        // 0.
        result = 31 * result + (if (isCivil) 1 else 0)
        result = 31 * result + claim.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddClaimDemandFragmentArgs(applicationId=$applicationId, isCivil=$isCivil, claim=$claim)"
    }

    companion object {
        @JvmStatic
        
        fun fromBundle(bundle: Bundle): AddClaimDemandFragmentArgs {
            // Set before any read so the Bundle can find the DrcClaim class when it unparcels the
            // claim value.
            bundle.classLoader = AddClaimDemandFragmentArgs::class.java.classLoader
            val __applicationId : Long
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            val __isCivil : Boolean
            if (bundle.containsKey("isCivil")) {
                __isCivil = bundle.getBoolean("isCivil")
            } else {
                throw IllegalArgumentException("Required argument \"isCivil\" is missing and does not have an android:defaultValue")
            }
            val __claim : DrcClaim?
            if (bundle.containsKey("claim")) {
                // The claim key must exist, but its value may be null; the class check is on the
                // declared type, not on the stored value.
                if (Parcelable::class.java.isAssignableFrom(DrcClaim::class.java) ||
                    Serializable::class.java.isAssignableFrom(DrcClaim::class.java)) {
                    __claim = bundle.get("claim") as DrcClaim?
                } else {
                    throw UnsupportedOperationException(DrcClaim::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"claim\" is missing and does not have an android:defaultValue")
            }
            return AddClaimDemandFragmentArgs(__applicationId, __isCivil, __claim)
        }
    }
}
