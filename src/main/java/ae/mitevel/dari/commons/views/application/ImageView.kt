/*
 * Custom layout that shows an ImageField's image. The field is assigned to imageField, then rebind
 * reloads the image and applies the field's hidden flag, while key exposes the field's key through
 * ReBindableView.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.imageUrl
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationImageBinding
import ae.mitevel.dari.core.local.entity.application.ImageField
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

class ImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    val binding = WidgetApplicationImageBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Stays null until it is set; while it is null, rebind does nothing and key is null.
     */
    var imageField: ImageField? = null
    override val key: String?
        get() = imageField?.key

    override fun rebind() {
        imageField?.let {
            showImage(it)
            // setVisible gets the inverse of isHidden, so a hidden field hides this whole view,
            // not only the image.
            setVisible(it.isHidden.not())
        }
    }

    fun showImage(field: ImageField) {
        val view = binding.IVIcon
        // Falls back to the default placeholder drawable when the field has none
        binding.IVIcon.imageUrl(url = field.image, placeholder = ResourcesCompat.getDrawable(
            view.context.resources,
            field.placeHolder ?: R.drawable.image_placeholder, null
        ))
    }
}
