package ae.mitevel.dari.activity

import ae.mitevel.dari.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Properties

/**
 * App start to the first screen. This is also the start command: it leaves a picture of that
 * screen and its visible texts in the build folder (start/first-screen.png, .txt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    @Test
    fun firstStartShowsTheLanguageChoiceWithTheStandInsConfig() {
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)

        assertEquals(R.id.chooseLanguageFragment, AppHarness.navController(activity).currentDestination?.id)
        // The splash loaded the config from the stand-in (its ANDROID-VERSION entry).
        assertEquals("1.7.8", AppHarness.keyValueDatabase.sharedPreferences.getString("market_app_version", null))

        val texts = visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.choose_language_title) in texts)
        writeFirstScreen(activity, texts)
        AppHarness.assertReadable(activity)
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun writeFirstScreen(activity: MainActivity, texts: List<String>) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(buildDir(), "start").apply { mkdirs() }
        File(dir, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "first-screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
    }

    /** The build folder, found from the resources APK that Robolectric is pointed at. */
    private fun buildDir(): File {
        val config = Properties()
        javaClass.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties").use { config.load(it) }
        return File(config.getProperty("android_resource_apk")).parentFile
    }
}
