// Stands in for pin-edittext-field's Util (com.poovam.pinedittextfield): unit conversion.
package com.poovam.pinedittextfield

import android.content.res.Resources
import android.util.TypedValue

object Util {
    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}
