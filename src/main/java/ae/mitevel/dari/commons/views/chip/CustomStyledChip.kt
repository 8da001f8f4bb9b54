/*
 * Styles a Material Chip with a fixed stroke width, a text appearance and one large corner size on
 * all corners, and recolors its text, fill and stroke whenever its checked state is set. Checked
 * uses the primary color for fill and stroke; unchecked uses onPrimaryButtonLabel for the fill and
 * secondaryLabel for the stroke.
 */
package ae.mitevel.dari.commons.views.chip

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip

class CustomStyledChip @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : Chip(context, attrs, defStyleAttr) {
   init {
      // The pixel size is converted to Float because the stroke width property takes a float.
      chipStrokeWidth = resources.getDimensionPixelSize(ae.mitevel.dari.commons.ui.R.dimen.size_2dp).toFloat()
      setTextAppearance(ae.mitevel.dari.commons.ui.R.style.StyleBody2Medium)
      shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(resources.getDimensionPixelSize(ae.mitevel.dari.commons.ui.R.dimen.size_999dp).toFloat())
         .build()

      isSelected = false
      // No-op click handler
      setOnClickListener {
      }
   }

   override fun setChecked(checked: Boolean) {
      // Calls super first so the Chip's own checked state is updated before the matching colors
      // are applied.
      super.setChecked(checked)
      if (checked) {
         setTextColor(
            ContextCompat.getColorStateList(
               context, ae.mitevel.dari.commons.ui.R.color.onPrimaryButtonLabel,
            ),
         )
         val nextChipBackgroundColor = ContextCompat.getColorStateList(context, ae.mitevel.dari.commons.ui.R.color.primary)
         chipBackgroundColor = nextChipBackgroundColor
         val nextChipStrokeColor = ContextCompat.getColorStateList(context, ae.mitevel.dari.commons.ui.R.color.primary)
         chipStrokeColor = nextChipStrokeColor
      } else {
         setTextColor(
            ContextCompat.getColorStateList(
               context, ae.mitevel.dari.commons.ui.R.color.defaultInputTextColor,
            ),
         )
         val nextChipBackgroundColor = ContextCompat.getColorStateList(context, ae.mitevel.dari.commons.ui.R.color.onPrimaryButtonLabel)
         chipBackgroundColor = nextChipBackgroundColor

         val nextChipStrokeColor = ContextCompat.getColorStateList(context, ae.mitevel.dari.commons.ui.R.color.secondaryLabel)
         chipStrokeColor = nextChipStrokeColor
      }
   }
}
