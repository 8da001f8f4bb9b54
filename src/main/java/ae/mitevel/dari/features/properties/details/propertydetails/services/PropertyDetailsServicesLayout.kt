/*
 * Declares a ConstraintLayout subclass that adds no behaviour of its own, with constructors usable
 * from code and from XML inflation.
 */
package ae.mitevel.dari.features.properties.details.propertydetails.services

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class PropertyDetailsServicesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr)
