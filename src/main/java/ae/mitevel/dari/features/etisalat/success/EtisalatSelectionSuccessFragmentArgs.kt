/*
 * Turns a navigation Bundle into typed success-screen arguments, requiring a non-null refNum
 * string.
 */
package ae.mitevel.dari.features.etisalat.success

import android.os.Bundle
import androidx.navigation.NavArgs

data class EtisalatSelectionSuccessFragmentArgs(
    val refNum: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EtisalatSelectionSuccessFragmentArgs {
            // Set before reading so values in the bundle are unmarshalled with this class's
            // loader.
            bundle.classLoader = EtisalatSelectionSuccessFragmentArgs::class.java.classLoader
            val __refNum : String?
            if (bundle.containsKey("refNum")) {
                __refNum = bundle.getString("refNum")
                // A present key holding null also fails: refNum=null throws, while refNum="A1"
                // yields args with refNum "A1".
                if (__refNum == null) {
                    throw IllegalArgumentException("Argument \"refNum\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refNum\" is missing and does not have an android:defaultValue")
            }
            return EtisalatSelectionSuccessFragmentArgs(__refNum)
        }
    }
}
