/*
 * Holds the PDF viewer's required filePath navigation argument and reads it back from a Bundle.
 */
package ae.mitevel.dari.commons.views.docsviewer.pdfviewer

import android.os.Bundle

import androidx.navigation.NavArgs

data class PDFViewerFragmentArgs(
    val filePath: String,
) : NavArgs {

    @Suppress("StaticFieldLeak")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PDFViewerFragmentArgs {
            bundle.classLoader = PDFViewerFragmentArgs::class.java.classLoader
            // A missing key and a null value both throw IllegalArgumentException, so filePath is
            // always non-null.
            val __filePath = if (bundle.containsKey("filePath")) {
                bundle.getString("filePath")
                    ?: throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            return PDFViewerFragmentArgs(__filePath)
        }
    }
}
