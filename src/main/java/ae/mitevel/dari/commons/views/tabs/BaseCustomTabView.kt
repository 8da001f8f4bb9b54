/*
 * Common ConstraintLayout base for the tab views, giving them one supertype and the standard view
 * constructors.
 */
package ae.mitevel.dari.commons.views.tabs

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

abstract class BaseCustomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle)
