/*
 * Shows an inflated layout inside a CardView with a radius-8 background and its description text
 * colored primary blue, and routes card clicks to onClickListener.
 */
package ae.mitevel.dari.commons.views.button

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.databinding.WidgetMaterialCardButtonWithSelectionBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

class MaterialCardButtonWithSelection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {
    private val binding =
        WidgetMaterialCardButtonWithSelectionBinding
            .inflate(
                LayoutInflater.from(context),
                this
            )

    /**
     * Nullable, so it starts in a third state distinct from both selected and unselected.
     */
    private var isSelected: Boolean? = null

    val onClickListener: () -> Unit = {}

    init {
        setBackgroundResource(R.drawable.background_radius_8)
        setOnClickListener {
            onClickListener.invoke()
        }
        // Applied after inflation, so it overrides any color the layout gives the description.
        binding.description.setTextColor(ContextCompat.getColor(context, R.color.palette_primary_blue))
    }

}
