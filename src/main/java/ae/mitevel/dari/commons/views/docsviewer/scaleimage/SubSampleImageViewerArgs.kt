/*
 * Typed holder for the single navigation argument filePath, rebuilt from a Bundle by fromBundle.
 */
package ae.mitevel.dari.commons.views.docsviewer.scaleimage

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SubSampleImageViewerArgs(
    public val filePath: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SubSampleImageViewerArgs {
            // The bundle resolves classes with this class's loader before any value is read.
            bundle.setClassLoader(SubSampleImageViewerArgs::class.java.classLoader)
            val __filePath : String?
            if (bundle.containsKey("filePath")) {
                __filePath = bundle.getString("filePath")
                if (__filePath == null) {
                    throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            return SubSampleImageViewerArgs(__filePath)
        }
    }
}
