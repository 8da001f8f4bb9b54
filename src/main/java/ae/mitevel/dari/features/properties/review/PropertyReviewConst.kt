/*
 * Holds a parcelable record of application type, property ID, municipality ID and system type.
 */
package ae.mitevel.dari.features.properties.review

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class PropertyReviewConst {

    /**
     * Parcelable lets the record go into a Bundle or saved state and come back out intact.
     */
    @Parcelize
    data class PropertyDetailsReviewResult(
        val applicationType: ApplicationType,
        val propertyId: Long,
        val municipalityId: Long,
        val propertySystemType: PropertySystemType
    ) : Parcelable
}
