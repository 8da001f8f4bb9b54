/*
 * Rebuilds the search screen's arguments from a navigation bundle, giving each absent key a
 * default: title and search text become null and the input type becomes Text.
 */
package ae.mitevel.dari.commons.views.search

import ae.mitevel.dari.commons.views.searchview.InputType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FragmentSearchListArgs(
    val title: String? = null,
    val searchTxt: String? = null,
    val inputType: InputType = InputType.Text,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentSearchListArgs {
            // Set before any read, so a parcelled or serialized input type can be loaded by this
            // class's loader.
            bundle.setClassLoader(FragmentSearchListArgs::class.java.classLoader)
            val __title : String?
            __title = if (bundle.containsKey("title")) {
                bundle.getString("title")
            } else {
                null
            }
            val __searchTxt : String?
            __searchTxt = if (bundle.containsKey("searchTxt")) {
                bundle.getString("searchTxt")
            } else {
                null
            }
            val __inputType : InputType
            if (bundle.containsKey("inputType")) {
                if (Parcelable::class.java.isAssignableFrom(InputType::class.java) ||
                        Serializable::class.java.isAssignableFrom(InputType::class.java)) {
                    // A present key holding null is rejected, unlike an absent key, which falls
                    // back to Text.
                    __inputType = bundle.get("inputType") as InputType?
                            ?: throw IllegalArgumentException("Argument \"inputType\" is marked as non-null but was passed a null value.")
                } else {
                    // Reached when InputType implements neither Parcelable nor Serializable,
                    // whatever the bundle holds under the key.
                    throw UnsupportedOperationException(InputType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __inputType = InputType.Text
            }
            return FragmentSearchListArgs(__title, __searchTxt, __inputType)
        }
    }
}
