/*
 * A label shown as a tag on a field group, with optional colours.
 */
package ae.mitevel.dari.core.local.entity.application

data class ApplicationFieldGroupTag(
    val key: Any? = null,
    val value: String,
    val background: Int? = null,
    val txtColor: Int? = null
)
