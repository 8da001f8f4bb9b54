/*
 * A container with a yellow ripple background that inflates the contract rejection layout into
 * itself.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.RejectContractBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class RejectContractView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Public so that callers can reach the child views directly and attach their own content or
     * listeners.
     */
    val binding = RejectContractBinding.inflate(LayoutInflater.from(context), this)
    init {
        setBackgroundResource(R.drawable.yellow_bg_ripple)
    }
}
