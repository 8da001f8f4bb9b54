package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaFeePaidBy
import androidx.annotation.StringRes

@StringRes
fun MusatahaFeePaidBy.getStringRes() = when (this) {
    MusatahaFeePaidBy.INITIATOR -> 2132019876
    MusatahaFeePaidBy.MUSATEH -> 2132017547
    else -> 2132017384
}
