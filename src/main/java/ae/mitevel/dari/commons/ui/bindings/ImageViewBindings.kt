package ae.mitevel.dari.commons.ui.bindings

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter

import java.net.URL
import java.util.WeakHashMap
import java.util.concurrent.Executors

private val loader = Executors.newFixedThreadPool(2)

// The url each view waits for; a load that finishes after the view was rebound is dropped.
private val pending = WeakHashMap<ImageView, String>()

/**
 * Shows placeholder, then the image at url once it is downloaded; error (or placeholder) when the
 * url is blank or the download fails.
 */
@BindingAdapter(value = ["imageUrl", "placeholder", "error", "circleCrop"], requireAll = false)
fun ImageView.imageUrl(
    url: String?,
    placeholder: Drawable? = null,
    error: Drawable? = null,
    circleCrop: Boolean = false
) {
    val imageView = this
    if (url.isNullOrBlank()) {
        pending.remove(imageView)
        imageView.setImageDrawable(error ?: placeholder)
        return
    }
    pending[imageView] = url
    imageView.setImageDrawable(placeholder)
    loader.execute {
        val bitmap: Bitmap? = runCatching {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
        imageView.post {
            if (pending[imageView] != url) return@post
            pending.remove(imageView)
            when {
                bitmap == null -> imageView.setImageDrawable(error ?: placeholder)
                circleCrop -> imageView.setImageDrawable(
                    RoundedBitmapDrawableFactory.create(imageView.resources, bitmap).apply { isCircular = true }
                )
                else -> imageView.setImageBitmap(bitmap)
            }
        }
    }
}

fun imageUrl(imageView: ImageView, url: String?, placeholder: Drawable?) =
    imageView.imageUrl(url, placeholder)

fun imageUrl(placeholder: Drawable?, error: Drawable?, imageView: ImageView, url: String?, circleCrop: Boolean) =
    imageView.imageUrl(url, placeholder, error, circleCrop)
