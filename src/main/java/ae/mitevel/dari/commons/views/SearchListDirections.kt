/*
 * Builds the navigation request for the toSearch action with an optional title, optional search
 * text and an InputType. The three values are copied into a new Bundle each time arguments is
 * read.
 */
package ae.mitevel.dari.commons.views

import ae.mitevel.dari.commons.views.searchview.InputType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class SearchListDirections private constructor() {

    private data class ToSearch(
        val title: String? = null,
        val searchTxt: String? = null,
        val inputType: InputType = InputType.Text
    ) : NavDirections {
        override val actionId: Int = R.id.toSearch

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("searchTxt", this.searchTxt)
            // There is no else branch here. If InputType were neither Parcelable nor Serializable,
            // the inputType key would be left out of the Bundle instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(InputType::class.java)) {
                result.putParcelable("inputType", this.inputType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InputType::class.java)) {
                result.putSerializable("inputType", this.inputType as Serializable)
            }
            return result
        }
    }

    companion object {
        fun toSearch(
            title: String?,
            searchTxt: String?,
            inputType: InputType
        ): NavDirections = ToSearch(title, searchTxt, inputType)
    }
}
