/*
 * Resolves a styled attribute's string resource, giving null when getResourceId returns the 0
 * default.
 */
package ae.mitevel.dari.commons.ui.extensions

import android.content.Context
import android.content.res.TypedArray

fun TypedArray.getStringValue(int: Int, context: Context): String? {
     return getResourceId(int, 0).takeIf { it != 0 }?.let {
         context.getString(it)
    }
}
