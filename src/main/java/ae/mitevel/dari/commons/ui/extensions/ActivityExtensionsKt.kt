/*
 * Activity helpers: one reads the display's pixel size, and the other relaunches the current
 * activity.
 */
package ae.mitevel.dari.commons.ui.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics

import androidx.fragment.app.FragmentActivity

@Suppress("DEPRECATION")
fun Activity.getScreenDimensions(): Point {

    val screenSize = Point()
    val displayMetrics = DisplayMetrics()
    // If the display or window manager is null, the metrics stay unfilled and the returned point
    // is 0 by 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.display?.getRealMetrics(displayMetrics)
    } else {
        this.windowManager?.defaultDisplay?.getMetrics(displayMetrics);
    }

    screenSize.x = displayMetrics.widthPixels
    screenSize.y = displayMetrics.heightPixels
    return screenSize
}

/**
 * Does nothing when the class has no qualified name. Otherwise it finishes and starts an explicit
 * intent for the same class, carrying link as its data.
 */
fun FragmentActivity.restart(link: Uri? = null) {
    val className = this::class.qualifiedName ?: return
    finish()
    startActivity(
        Intent()
            .setData(link)
            .setClassName(packageName, className)
    )
}
