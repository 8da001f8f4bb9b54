/*
 * Custom ConstraintLayout for an empty-state screen. It inflates its binding into itself and fills
 * title, description, button text, image and visibility from EmptyView XML attributes at
 * construction. Taps on the button and the contact-us link are forwarded to replaceable listener
 * properties.
 */
package ae.mitevel.dari.commons.views.emptyscreen

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.EmptyScreenBinding
import ae.mitevel.dari.commons.ui.extensions.getStringValue
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: EmptyScreenBinding = EmptyScreenBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The listener is read at click time, so it can be set or swapped after inflation; when it is
     * null, the tap does nothing.
     */
    var onCTAClicked: OnClickListener? = null
    var onContactUsClicked: OnClickListener? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EmptyView).run {
            binding.TVTitle.text = this.getStringValue(3, context)
            binding.TVdesc.text = this.getStringValue(1, context)
            binding.BtnProceed.text = this.getStringValue(0, context)
            // Without these attributes the button is shown, the contact-us link stays hidden and
            // the image falls back to ic_empty_view_default.
            binding.BtnProceed.setVisible(getBoolean(4, true))
            binding.IVImage.setImageResource(getResourceId(2, R.drawable.ic_empty_view_default))
            binding.TVContactUs.setVisible(getBoolean(5, false))

            binding.BtnProceed.setOnClickListener {
                onCTAClicked?.onClick(it)
            }

            binding.TVContactUs.setOnClickListener {
                onContactUsClicked?.onClick(it)
            }
            // Returns the TypedArray for reuse, so it must not be read after this call.
            recycle()
        }
    }

    fun emptyButtonTxt(txt: String){
        binding.BtnProceed.text = txt
    }
}
