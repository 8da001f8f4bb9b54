/*
 * Describes one owner by name, image and optional status, and exposes its title and info rows
 * through PropertySections like the other sections.
 */
package ae.mitevel.dari.features.properties.details.models

import android.text.Spannable

data class PropertyOwner(
    val ownerName: String, val ownerImg: String, val title: Spannable,
    val propertyDetails: List<PropertyInfo>,
    val status: String? = null, val imgRes: Int? = null
) : PropertySections<PropertyInfo> {
    override val header: Spannable get() = title
    override val list: List<PropertyInfo> get() = propertyDetails
}
