/*
 * Checks two String extensions, toBase64 on an Arabic word and getFileName on a slash-separated
 * path, and that the app's built resources resolve under Robolectric.
 */
package ae.mitevel.dari.core.utils

import ae.mitevel.dari.R
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringExtTest {
    @Test
    fun encodesWithAndroidBase64AndReadsTheBuiltResources() {
        assertEquals("2LnZgtin2LE=", "عقار".toBase64())
        // Only the segment after the final slash is expected back.
        assertEquals("report.pdf", "files/docs/report.pdf".getFileName())
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Dari", app.getString(R.string.app_name))
    }
}
