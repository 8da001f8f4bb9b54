/*
 * Holds an image resource id plus title, desc, url and buttonText strings.
 */
package ae.mitevel.dari.core.local.entity

data class DariOfficesAndAtYourPlaceData(
    val imageResource: Int,
    val title: String,
    val desc: String,
    val url: String,
    val buttonText: String,
)
