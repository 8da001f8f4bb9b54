/*
 * Describes the open_gallery navigation: a string array of images plus the index to start at,
 * which arguments puts in a Bundle under images and imageIndex. Arrays compare by reference, so
 * OpenGallery overrides equals, hashCode and toString to work on the array contents.
 */
package ae.mitevel.dari.commons.views

import android.os.Bundle
import androidx.navigation.NavDirections

class GalleryViewNavigationDirections private constructor() {
    
    data class OpenGallery(
        val images: Array<String>,
        val imageIndex: Int = 0,
    ) : NavDirections {
        override val actionId = R.id.open_gallery
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("imageIndex", this.imageIndex)
                result.putStringArray("images", this.images)
                return result
            }
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenGallery) return false
            
            // The images array is compared by content
            if (!images.contentEquals(other.images)) return false
            if (imageIndex != other.imageIndex) return false
            
            return true
        }
        
        override fun hashCode(): Int {
            // Uses the 31-multiplier scheme. Two instances that equals treats as equal, such as
            // separate arrays holding the same strings with the same index, therefore get the same
            // hash.
            var result = images.contentHashCode()
            result = 31 * result + imageIndex
            return result
        }
        
        override fun toString(): String {
            return "OpenGallery(images=${images.contentToString()}, imageIndex=$imageIndex)"
        }
    }

    companion object {
        fun openGallery(images: Array<String>, imageIndex: Int = 0): NavDirections =
                OpenGallery(images, imageIndex)
    }
}
