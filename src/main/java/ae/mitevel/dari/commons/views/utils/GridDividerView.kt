/*
 * Declares a separate view type that adds nothing to the base view.
 */
package ae.mitevel.dari.commons.views.utils

import android.content.Context
import android.view.View

class GridDividerView(context: Context) : View(context)
