/*
 * Parcelable selectable choice pairing a key with display text; selection is tracked through
 * selectedId, which defaults to the key unless given.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Option(
    val key: String,
    val value: String,
    val icon: Int? = null,
    val infoText: String? = null,
    override var isSelected: Boolean = false,
    var isEnabled : Boolean = true,
    override val selectedId: String = key,
    var warningText: String? = null
) : Parcelable , Selectable {
    companion object{
        /**
         * Shared default instance whose selectedId equals its key.
         */
        val EMPTY = Option("","")
    }
}
