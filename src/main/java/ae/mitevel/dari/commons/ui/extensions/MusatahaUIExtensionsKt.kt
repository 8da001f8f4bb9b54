/*
 * Maps a MusatahaFeePaidBy value to its display string resource, with R.string.EMPTY_STRING for
 * any other value.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.R
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaFeePaidBy
import androidx.annotation.StringRes

@StringRes
fun MusatahaFeePaidBy.getStringRes() = when (this) {
    MusatahaFeePaidBy.INITIATOR -> R.string.initiator
    MusatahaFeePaidBy.MUSATEH -> R.string.musateh
    else -> R.string.EMPTY_STRING
}
