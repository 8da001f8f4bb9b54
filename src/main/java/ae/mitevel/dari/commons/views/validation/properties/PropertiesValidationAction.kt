package ae.mitevel.dari.commons.views.validation.properties

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Result the validation screen leaves under "action" in the previous screen's saved state.
 */
sealed class PropertiesValidationAction : Parcelable {
    @Parcelize
    data class Continue(val validPropertiesIds: List<Long>) : PropertiesValidationAction()
}
