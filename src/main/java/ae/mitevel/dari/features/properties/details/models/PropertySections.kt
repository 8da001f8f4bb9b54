/*
 * Common shape for a section: a styled header over a typed list.
 */
package ae.mitevel.dari.features.properties.details.models

import android.text.Spannable

interface PropertySections<T> {
    val header: Spannable
    val list: List<T>
}
