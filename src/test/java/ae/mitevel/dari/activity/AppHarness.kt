package ae.mitevel.dari.activity

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.utils.CoreComponentProvider
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.WrappedDrawable
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.assertEquals
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import java.time.Duration
import java.util.Locale

/**
 * Starts the app as a user would: the API stand-in on localhost behind the app's base-URL setting,
 * then MainActivity (and so DariApplication) under Robolectric.
 */
object AppHarness {

    private var server: StubServer? = null

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * One stand-in for the whole test run; each app start reads it through dari.api.url. A test that
     * counts a seeded user's lists asks for a [fresh] one, without what earlier tests made.
     */
    fun startServer(fresh: Boolean = false) {
        if (fresh) server?.stop()?.also { server = null }
        if (server == null) {
            server = StubServer().also { System.setProperty("dari.api.url", it.start()) }
            System.setProperty("dari.news.url", System.getProperty("dari.api.url") + "wp-json/custom/v1/services-posts/")
        }
    }

    /** The stand-in's data, for a test that changes what it serves (it then ends with startServer(fresh = true)). */
    val store get() = server!!.store

    /** Marks a gateway payment paid, as the card holder would on the gateway page. */
    fun markPaid(paymentId: Long) = server!!.markPaid(paymentId)

    val keyValueDatabase: KeyValueDatabase
        get() = (RuntimeEnvironment.getApplication() as CoreComponentProvider)
            .provideCoreComponent().keyValueDataBase()

    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        // The app sets the JVM's default locale to its language and tests share the JVM: each start
        // begins from English, and the app applies the stored language (if any) itself.
        Locale.setDefault(Locale.ENGLISH)
        // Each activity gets a context of its own, on a display, as on a device (by default
        // Robolectric gives it the application's, whose display throws: the app's popups read it).
        System.setProperty("robolectric.createActivityContexts", "true")
        return (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup()
            .also { standInForScreensNotInTheBuild(it.get()); launched += it }
    }

    /**
     * Ends the activities this test started (TestDariApplication calls it as the test ends), so
     * their screens' coroutines stop there: left running, their updates reached the main looper
     * while Robolectric set up a later test, before its ActivityThread existed, and threw there.
     */
    fun endLaunched() {
        launched.forEach {
            try {
                val state = it.get().lifecycle.currentState
                if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
                if (state.isAtLeast(Lifecycle.State.CREATED)) it.destroy()
            } catch (e: RuntimeException) {
                println("AppHarness: ending ${it.get()} threw $e")
            }
        }
        launched.clear()
    }

    /**
     * The graph names the screens of every part; one whose class is not in this build opens as an
     * empty fragment, so the routing to it can still be checked by destination.
     */
    private fun standInForScreensNotInTheBuild(activity: MainActivity) {
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try {
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    Fragment()
                }
        }
    }

    fun currentDestination(activity: MainActivity): Int? = navController(activity).currentDestination?.id

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController

    /**
     * Runs the main looper, its clock and real time alike (the app's background work runs on real
     * threads), until condition holds (a loaded CI machine can take tens of seconds for a screen).
     */
    fun waitUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(50)
        }
    }

    /**
     * Touches the middle of this view as a finger does: the view under that point (this row's
     * child there, or this view itself if it has room there) takes the tap.
     */
    fun touch(view: View) {
        val target = view as? ViewGroup ?: view.parent as ViewGroup
        val x = view.width / 2f + if (target === view) 0 else view.left
        val y = view.height / 2f + if (target === view) 0 else view.top
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).also { target.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits out the splash (at least 3 s) until another screen is shown. */
    fun passSplash(activity: MainActivity) = waitUntil {
        navController(activity).currentDestination?.id.let { it != null && it != R.id.fragmentSplash }
    }

    private val placeholder = Regex("%(\\d+\\$)?[sd]|\\bnull\\b")

    /**
     * What a user can't read or use among the shown views under [root] (a screen's or a dialog's
     * window): a control with no word, a clickable view under 8 dp (a text's width aside: the host measures some scripts narrow) or with neither words nor an image, a text or field with no width or height, a field too narrow
     * to find (a dash), a view outside the window with no way to scroll to it, a text that shows a
     * raw placeholder or "null", a text (or a sized part of it) under 11 sp, a control whose image lies on another view's words or on another control (an arrow on a title or an action). Each fault names its
     * view's id and text.
     */
    fun unreadable(root: View): List<String> {
        val density = root.resources.displayMetrics.density
        val windowFill = root.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
            .let { a -> a.getDrawable(0).also { a.recycle() } }?.let { colour(it, root.drawableState) }
        val window = IntArray(2).also { root.getLocationInWindow(it) }
        val faults = mutableListOf<String>()
        val images = mutableListOf<Pair<View, View>>()
        val words = mutableListOf<TextView>()
        val controls = mutableListOf<View>()
        fun name(view: View) = (if (view.id == View.NO_ID) view.javaClass.simpleName
            else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}")) +
            ((view as? TextView)?.text?.let { " '$it'" } ?: "")
        fun fault(view: View, why: String) {
            faults += "${name(view)} $why"
        }
        fun walk(view: View, scrolls: Boolean) {
            if (view.visibility != View.VISIBLE) return
            if (view is Button && view.text.isNullOrBlank() && (view as? MaterialButton)?.icon == null && !labelled(view)) fault(view, "has no word")
            if (view.hasOnClickListeners() && view.isClickable) {
                if ((view.width < 8 * density && !shows(view, images = false) && !labelled(view, images = false)) || view.height < 8 * density) fault(view, "is too small to press (${view.width}x${view.height} px)")
                else if (view !is Button && !shows(view) && !labelled(view)) fault(view, "shows neither words nor an image")
                imagesOf(view).forEach { images += view to it }
                controls += view
            }
            if (view is TextView && view.text.isNotBlank() && view.alpha > 0) words += view
            if (view is TextView && (view.text.isNotBlank() || view is EditText)) {
                if (view.width == 0 || view.height == 0) fault(view, "has no room")
                else if (view is EditText && view.width < 48 * density) fault(view, "is a dash")
                if (placeholder.containsMatchIn(view.text)) fault(view, "shows a placeholder or null")
                val spans = (view.text as? android.text.Spanned)?.let { t -> t.getSpans(0, t.length, android.text.style.AbsoluteSizeSpan::class.java).filter { t.subSequence(t.getSpanStart(it), t.getSpanEnd(it)).isNotBlank() } }.orEmpty()
                val sp = minOf(view.textSize, spans.minOfOrNull { if (it.dip) it.size * density else it.size.toFloat() } ?: view.textSize) / view.resources.displayMetrics.scaledDensity
                if (sp < 11) fault(view, "is ${Math.round(sp)} sp")
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                val left = at[0] - window[0]
                val top = at[1] - window[1]
                if (!scrolls && view.width > 0 && view.height > 0 &&
                    (left < 0 || top < 0 || left + view.width > root.width + 1 || top + view.height > root.height + 1)
                ) fault(view, "lies outside the window")
            }
            if (view is TextView) faint(view, root, windowFill)?.let { fault(view, it) }
            if (view is ViewGroup) {
                val inner = scrolls || scrolling(view)
                (0 until view.childCount).forEach { walk(view.getChildAt(it), inner) }
            }
        }
        walk(root, false)
        // Views that scroll apart (content under a bar that stays) and a control that holds the image whole (a backdrop) don't count.
        images.forEach { (control, image) ->
            val at = shownBox(image)
            fun apart(v: View) = v !== image && scroller(v) === scroller(image) && listOf(v to control, control to v).none { (a, b) -> generateSequence(a) { it.parent as? View }.any { it === b } }
            (words.filter { apart(it) && meets(at, wordsBox(it)) } + controls.filter { apart(it) && shownBox(it).let { box -> meets(at, box) && !box.contains(at) } })
                .firstOrNull()?.let { fault(control, "lays its image on ${name(it)}") }
        }
        return faults
    }

    /**
     * How a shown, enabled text reads on the colour drawn behind it when that is under 3:1 (WCAG):
     * its own background, then up to [root] earlier shown siblings' that overlap it (nearest first)
     * and each parent's, then the window's, [windowFill] (white if none); colours with alpha blend over what lies further back.
     */
    private fun faint(text: TextView, root: View, windowFill: Int?): String? {
        if (text.text.isBlank() || !text.isEnabled) return null
        val at = box(text)
        val layers = listOfNotNull(fill(text)).toMutableList()
        var child: View = text
        while (child !== root && layers.none { Color.alpha(it) == 255 }) {
            val parent = child.parent as? ViewGroup ?: break
            (parent.indexOfChild(child) - 1 downTo 0).map(parent::getChildAt)
                .filter { it.visibility == View.VISIBLE && Rect.intersects(box(it), at) }.forEach { sibling -> fill(sibling)?.let { layers += it } }
            fill(parent)?.let { layers += it }
            child = parent
        }
        val back = (layers.takeWhile { Color.alpha(it) < 255 } + listOfNotNull(layers.firstOrNull { Color.alpha(it) == 255 } ?: windowFill))
            .foldRight(Color.WHITE) { over, under -> blend(over, under) }
        val ratio = contrast(blend(text.currentTextColor, back), back)
        return if (ratio < 3) "reads at %.1f:1 on #%06X".format(Locale.ROOT, ratio, back and 0xFFFFFF) else null
    }

    /** The colour a view's background fills it with, for its state: a card's colour, a tint, or its drawable's. */
    private fun fill(view: View): Int? {
        val state = view.drawableState
        (view as? CardView)?.let { return it.cardBackgroundColor.getColorForState(state, it.cardBackgroundColor.defaultColor) }
        (view as? Chip)?.chipBackgroundColor?.let { return it.getColorForState(state, it.defaultColor) }
        val drawable = view.background ?: return null
        // A MaterialButton keeps its tint (and setBackgroundColor's) on its shape drawable, read below.
        val tint = if (view is MaterialButton) null else ViewCompat.getBackgroundTintList(view)
        return tint?.getColorForState(state, tint.defaultColor) ?: colour(drawable, state)
    }

    private fun colour(d: Drawable, state: IntArray): Int? = when (d) {
        is ColorDrawable -> d.color
        is MaterialShapeDrawable -> (d.tintList ?: d.fillColor)?.let { it.getColorForState(state, it.defaultColor) }
        is GradientDrawable -> d.color?.let { it.getColorForState(state, it.defaultColor) }
        is DrawableContainer -> d.current?.let { colour(it, state) }
        is LayerDrawable -> (d.numberOfLayers - 1 downTo 0).filter { d.getId(it) != android.R.id.mask }
            .firstNotNullOfOrNull { d.getDrawable(it)?.let { layer -> colour(layer, state) }?.takeIf { c -> Color.alpha(c) > 0 } }
        is DrawableWrapper -> d.drawable?.let { colour(it, state) }
        is WrappedDrawable -> d.wrappedDrawable?.let { colour(it, state) }
        is BitmapDrawable -> d.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        else -> null
    }

    /** [over] drawn on the opaque [under], its alpha letting [under] through. */
    private fun blend(over: Int, under: Int): Int {
        val a = Color.alpha(over) / 255f
        fun mix(o: Int, u: Int) = (o * a + u * (1 - a)).toInt()
        return Color.rgb(mix(Color.red(over), Color.red(under)), mix(Color.green(over), Color.green(under)), mix(Color.blue(over), Color.blue(under)))
    }

    private fun contrast(a: Int, b: Int): Double {
        fun lum(c: Int) = listOf(Color.red(c) to 0.2126, Color.green(c) to 0.7152, Color.blue(c) to 0.0722).sumOf { (v, w) ->
            val s = v / 255.0
            w * if (s <= 0.03928) s / 12.92 else Math.pow((s + 0.055) / 1.055, 2.4)
        }
        val (l1, l2) = listOf(lum(a), lum(b)).sortedDescending()
        return (l1 + 0.05) / (l2 + 0.05)
    }

    /** Whether [view] shows words (or, with [images], an image) of its own or through a shown child. */
    private fun shows(view: View, images: Boolean = true): Boolean = when (view) {
        is TextView -> view.text.isNotBlank() || images && (view.compoundDrawablesRelative.any { it != null } || view.compoundDrawables.any { it != null })
        is ImageView -> images && (view.drawable != null || view.background != null)
        is ViewGroup -> (0 until view.childCount).map(view::getChildAt).any { it.visibility == View.VISIBLE && shows(it, images) }
        else -> false
    }

    /** A button whose word or image is a shown view lying on or under it (a loading button's label, a field it covers). */
    private fun labelled(button: View, images: Boolean = true) = (button.parent as? ViewGroup)?.let { parent ->
        (0 until parent.childCount).map(parent::getChildAt).any {
            it !== button && (it !is Button || it is CompoundButton) && it.isShown && shows(it, images) &&
                it.left < button.right && button.left < it.right && it.top < button.bottom && button.top < it.bottom
        }
    } == true

    private fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun scrolling(v: View) = v is ScrollView || v is NestedScrollView || v is HorizontalScrollView ||
        v is RecyclerView || v is AbsListView || v is ViewPager || v is ViewPager2

    private fun scroller(v: View) = generateSequence(v.parent as? View) { it.parent as? View }.firstOrNull(::scrolling)

    /** Where [v] is seen in its window (turned and clipped as drawn), empty if nowhere. */
    private fun shownBox(v: View) = Rect().apply { if (!v.getGlobalVisibleRect(this)) setEmpty() }

    private fun meets(a: Rect, b: Rect) = !a.isEmpty && !b.isEmpty && Rect.intersects(a, b)

    /** Where [text]'s words are drawn, within what is seen of it. */
    private fun wordsBox(text: TextView): Rect {
        val layout = text.layout ?: return Rect()
        val at = box(text).apply { offset(text.totalPaddingLeft - text.scrollX, text.totalPaddingTop - text.scrollY) }
        val lines = 0 until layout.lineCount
        return Rect(at.left + lines.minOf { layout.getLineLeft(it) }.toInt(), at.top, at.left + lines.maxOf { layout.getLineRight(it) }.toInt(), at.top + layout.height)
            .apply { if (!intersect(shownBox(text))) setEmpty() }
    }

    /** The images a control shows: its own, or those of the shown image views lying on or under it (a button over its icon). */
    private fun imagesOf(control: View): List<View> = (listOf(control) + ((control.parent as? ViewGroup)?.let { parent ->
        (0 until parent.childCount).map(parent::getChildAt).filter {
            it !== control && it.isShown && it.left < control.right && control.left < it.right && it.top < control.bottom && control.top < it.bottom
        }
    } ?: emptyList())).filter { it is ImageView && it.drawable != null && it.alpha > 0 }

    /** Fails, naming each fault, when a user can't read or use what [root] shows (see [unreadable]). */
    fun assertReadable(root: View) = assertEquals("what a user can't read or use", emptyList<String>(), unreadable(root))

    /**
     * [assertReadable] on the activity's window, and on each dialog's window it shows, once they read
     * well or after a few seconds (a screen still loading gets its words with its data).
     */
    fun assertReadable(activity: MainActivity) {
        val windows = { listOf(activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } }
        runCatching { waitUntil(5_000) { windows().all { unreadable(it).isEmpty() } } }
        windows().forEach { assertReadable(it) }
    }
}
