/*
 * Holds the display settings for one section of application fields, including its tags, collapse
 * behaviour, column layout and an optional group-level button.
 */
package ae.mitevel.dari.core.local.entity.application

import androidx.annotation.ColorRes

data class ApplicationFieldGroup(
    val key: String,
    var title: String,
    val description: String? = null,
    var isMandatory: Boolean = false,
    val order: Int = 0,
    val tagFields: List<ApplicationFieldGroupTag>? = null,
    val addTopMargin: Boolean = true,
    @ColorRes val backgroundRes: Int? = null,
    val isCollapsible: Boolean = true,
    var groupAction: ButtonField? = null,
    val isTwoColumnLayout: Boolean = false
)
