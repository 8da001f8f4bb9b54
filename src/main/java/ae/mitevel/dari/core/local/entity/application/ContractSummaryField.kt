package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * There is no key parameter: ApplicationField always gets an empty key, and isMandatory is not
 * passed, so the base class default applies.
 */
@Parcelize
data class ContractSummaryField(
    val icon: Int,
    override val title: String,
    val desc: String,
    val subInfo: String,
    val tag: String,
    val isMortgage: Boolean = false,
    override val groupKey: String,
    override val order: Int,
) : ApplicationField("", title, groupKey, order), Parcelable {
    // The copy keeps this field's own title, sub info and tag; the passed values are ignored.
    override fun copyField(title: String, subtitle: String?, subInfo: String?, tag: String?): ApplicationField {
        return ContractSummaryField(
            icon, this.title, desc, this.subInfo,
            this.tag, isMortgage, groupKey, order
        )
    }
}
