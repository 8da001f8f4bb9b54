/*
 * A Parcelable form field that holds DrcClaim values. Its base title is always an empty string and
 * its order always 0, and adding or removing entries is allowed by default.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddClaimDemandField(
    override val key: String,
    override var isMandatory: Boolean,
    override var values: List<DrcClaim>,
    override val groupKey: String = "",
    val canAddRemove: Boolean = true
) : MultipleInputApplicationField<DrcClaim>(
    key = key,
    title = "",
    groupKey = groupKey,
    order = 0,
    values = values,
    isMandatory = isMandatory
), Parcelable {
    /**
     * Builds the copy from the current properties alone, so no argument reaches it, not even the
     * title.
     */
    override fun copyField(
        title: String,
        subTitle: String?,
        hint: String?,
        suffix: String?
    ): ApplicationField {
        return AddClaimDemandField(
            key = key,
            isMandatory = isMandatory,
            values = values,
            groupKey = groupKey,
            canAddRemove = canAddRemove
        )
    }
}
