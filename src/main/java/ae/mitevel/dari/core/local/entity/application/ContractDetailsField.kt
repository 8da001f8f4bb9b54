/*
 * Describes a parcelable application field holding contract details: nullable property and
 * contract type values, a nullable application id and a flag for a download-contract button.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractDetailsField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    val propertyType: Int?,
    val contractType: Int?,
    val applicationId: String?,
    val showDownloadContractButton: Boolean = false,
) : ApplicationField(key, title, groupKey, order, isMandatory), Parcelable {
    /**
     * Only the title comes from the arguments; subtitle, subInfo and tag are ignored, and every
     * other value carries over unchanged.
     */
    override fun copyField(title: String, subtitle: String?, subInfo: String?, tag: String?): ApplicationField {
        return ContractDetailsField(
            key, title, groupKey, order, isMandatory,
            propertyType, contractType, applicationId, showDownloadContractButton
        )
    }
}
