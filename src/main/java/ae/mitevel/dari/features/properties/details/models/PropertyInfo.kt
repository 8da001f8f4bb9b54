/*
 * One row of title and description; id defaults to 0, icon to -1.
 */
package ae.mitevel.dari.features.properties.details.models

data class PropertyInfo(
    val id: Int? = 0,
    val title: String,
    val desc: String,
    val icon: Int? = -1
)
