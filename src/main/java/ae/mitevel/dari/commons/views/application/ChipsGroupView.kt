/*
 * A ConstraintLayout that inflates its chips group layout straight into itself and keeps a
 * ChipsGroupField in chipsField, with binding left internal to this module so other classes in it
 * can fill the chips.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.databinding.ApplicationChipsGroupViewBinding
import ae.mitevel.dari.core.local.entity.application.ChipsGroupField

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class ChipsGroupView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    var chipsField: ChipsGroupField? = null
    internal val binding = ApplicationChipsGroupViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
}
