/*
 * Header name section that inflates its binding directly into this ConstraintLayout. It then gives
 * itself full-width, wrap-content LinearLayout params.
 */
package ae.mitevel.dari.features.properties.details.propertydetails.namesection

import ae.mitevel.dari.features.properties.databinding.PropertyDetailsNameSectionBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

class PropertyHeaderNameSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: PropertyDetailsNameSectionBinding =
        PropertyDetailsNameSectionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // These params are set before any parent adds the view, so a plain addView(view) keeps
        // full width and wrapped height.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
