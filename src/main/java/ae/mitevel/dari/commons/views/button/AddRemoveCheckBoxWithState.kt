/*
 * A card view that inflates its checkbox layout into itself and reflects a three-value state in
 * the button image; assigning state is the only thing that changes that image.
 */
package ae.mitevel.dari.commons.views.button

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.databinding.AddRemoveCheckBoxWithStateBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.material.card.MaterialCardView

class AddRemoveCheckBoxWithState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding: AddRemoveCheckBoxWithStateBinding =
        AddRemoveCheckBoxWithStateBinding.inflate(LayoutInflater.from(context), this)

    var state: State = State.Add
        set(value) {
            field = value
            // Only Remove shows the selected image; Add and Loading both show the default one, and
            // the initial Add value never runs this setter.
            binding.selectUnselectBtn.setImageResource(
                if (value == State.Remove) {
                    R.drawable.ic_checkbox_selected
                } else {
                    R.drawable.ic_checkbox_default
                }
            )
        }

    enum class State {
        Add,
        Remove,
        Loading
    }
}
