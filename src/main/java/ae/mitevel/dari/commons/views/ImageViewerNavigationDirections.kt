/*
 * Carries one file path to the show_image destination and stores it in a new Bundle under filePath
 * each time arguments is read. The showImage factory in the companion object builds it.
 */
package ae.mitevel.dari.commons.views

import android.os.Bundle
import androidx.navigation.NavDirections

class ImageViewerNavigationDirections private constructor() {
    
    data class ShowImage(
        val filePath: String,
    ) : NavDirections {
        override val actionId = R.id.show_image
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("filePath", this.filePath)
                return result
            }
    }

    companion object {
        fun showImage(filePath: String): NavDirections = ShowImage(filePath)
    }
}
