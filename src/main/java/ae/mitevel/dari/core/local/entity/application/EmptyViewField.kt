/*
 * Parcelable field that shows a given layout resource, with an empty title and mutable hidden and
 * mandatory flags.
 */
package ae.mitevel.dari.core.local.entity.application

import androidx.annotation.LayoutRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmptyViewField(
    override val key: String,
    override val groupKey: String,
    override var isHidden: Boolean,
    @LayoutRes val layoutRes: Int,
    override var isMandatory: Boolean = false
) : ApplicationField(key, "", groupKey, isMandatory = isMandatory) {

    /**
     * Copies the current flag values; every argument is ignored.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): ApplicationField {
        return EmptyViewField(key, groupKey, isHidden, layoutRes, isMandatory)
    }
}
