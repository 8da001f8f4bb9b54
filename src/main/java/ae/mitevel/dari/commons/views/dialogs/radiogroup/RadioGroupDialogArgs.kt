/*
 * Converts the radio group dialog's arguments to and from a Bundle under the keys title, desc and
 * options; fromBundle reverses toBundle and requires all three keys.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup

import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

/**
 * Arguments of the radio group dialog: its title, description and the options to choose from.
 */
data class RadioGroupDialogArgs(
    val title: String,
    val desc: String,
    val options: Array<FilterOptionItem>
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("desc", this.desc)
        // The options are copied into a new array because putParcelableArray takes
        // Array<Parcelable>, and Kotlin arrays of FilterOptionItem are not that type.
        result.putParcelableArray("options", this.options.map { it as Parcelable }.toTypedArray())
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RadioGroupDialogArgs {
            // The class loader is set first so the bundle can unparcel the FilterOptionItem
            // entries when options is read.
            bundle.classLoader = RadioGroupDialogArgs::class.java.classLoader
            // A missing or null title throws IllegalArgumentException; an empty string is
            // accepted.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing and does not have an android:defaultValue")
            val desc = bundle.getString("desc")
                ?: throw IllegalArgumentException("Argument \"desc\" is missing and does not have an android:defaultValue")
            // Each Parcelable is cast back to FilterOptionItem; an empty array passes and gives a
            // dialog with no options, while an absent key throws.
            val options = bundle.getParcelableArray("options")?.map { it as FilterOptionItem }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"options\" is missing and does not have an android:defaultValue")
            return RadioGroupDialogArgs(title, desc, options)
        }
    }
}
