/*
 * Carries one file path to the show_pdf destination under the key filePath, written into a new
 * Bundle on each read of arguments. The showPdf factory in the companion object creates it.
 */
package ae.mitevel.dari.commons.views

import android.os.Bundle
import androidx.navigation.NavDirections

class PdfViewerNavigationDirections private constructor() {
    
    data class ShowPdf(
        val filePath: String,
    ) : NavDirections {
        override val actionId = R.id.show_pdf
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("filePath", this.filePath)
                return result
            }
    }

    companion object {
        fun showPdf(filePath: String): NavDirections = ShowPdf(filePath)
    }
}
