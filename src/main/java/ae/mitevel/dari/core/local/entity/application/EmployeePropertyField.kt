/*
 * Parcelable field pairing a title with description, detail text and an image resource id.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class EmployeePropertyField(
    override val key: String,
    override val groupKey: String,
    override val title: String,
    val desc: String,
    val detail: String,
    val imgRes: Int
) : ApplicationField(key, title, groupKey) {

    /**
     * Only the title argument is applied; description, hint and errorMsg are dropped.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): ApplicationField {
        return EmployeePropertyField(key, groupKey, title, desc, this.detail, imgRes)
    }
}
