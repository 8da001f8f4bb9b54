/*
 * Groups the Parcelable result choices under one holder: either added property data or a switch to
 * owner properties.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class AddPropertyManuallyFeedback {
    sealed class Action : Parcelable {
        @Parcelize
        data class AddProperty(val property: ManualPropertyData) : Action()

        @Parcelize
        object SelectFromOwnerProperties : Action()
    }

    class Key
}
