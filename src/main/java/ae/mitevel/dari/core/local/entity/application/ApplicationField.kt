/*
 * Base model for a form field in an application, holding its identity, group, order and text, plus
 * mutable flags for visibility, enabling and change handling.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

abstract class ApplicationField(
    open val key: String,
    open val title: String,
    open val groupKey: String,
    open val order: Int = 0,
    open var isMandatory: Boolean = false,
    open val description: String? = null,
    open val hint: String? = null,
    open val errorMsg: String? = null,
    open var isEnabled: Boolean = true,
    open var isHidden: Boolean = false,
    open var refreshOnChange: Boolean = false,
    open var fetchOnChange: Boolean = false,
) : Parcelable {

    /**
     * Each text argument defaults to the current value, so callers pass only what changes.
     */
    abstract fun copyField(
            title: String = this.title,
            description: String? = this.description,
            hint: String? = this.hint,
            errorMsg: String? = this.errorMsg,
        ) : ApplicationField

    /**
     * Only ever sets the flag; clearing it needs a direct write.
     */
    fun setRefreshOnChange() {
        this.refreshOnChange = true
    }

}
