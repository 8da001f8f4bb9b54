package ae.mitevel.dari.features.login

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Lifecycle

/**
 * Drives the sign-in screens of a running MainActivity by their views.
 */
object LoginScreens {

    /** Starts the app past language choice and intro, so the splash opens the login landing. */
    fun openLanding(): MainActivity {
        AppHarness.keyValueDatabase.sharedPreferences.edit()
            .putBoolean("lang_selected", true).putBoolean("first_time", false).commit()
        val activity = AppHarness.launch().get()
        AppHarness.passSplash(activity)
        waitFor(activity, R.id.FragmentLogin)
        return activity
    }

    /** Starts the app on a deep link (as a link from an e-mail opens it). */
    fun openLink(uri: String): MainActivity {
        AppHarness.keyValueDatabase.sharedPreferences.edit()
            .putBoolean("lang_selected", true).putBoolean("first_time", false).commit()
        val activity = AppHarness.launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri))).get()
        return activity
    }

    /** Waits until [destination] is the screen shown: its entry resumed, so its fragment is in place (the destination changes first). */
    fun waitFor(activity: MainActivity, destination: Int) = AppHarness.waitUntil {
        AppHarness.navController(activity).currentBackStackEntry?.takeIf { it.destination.id == destination }?.lifecycle?.currentState == Lifecycle.State.RESUMED
    }

    /** Lets the app run for a while (for answers that must not move the screen). */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        AppHarness.waitUntil(ms + 5_000) { System.currentTimeMillis() >= end }
    }

    fun tap(activity: MainActivity, id: Int) {
        AppHarness.waitUntil { activity.findViewById<View>(id)?.isEnabled == true }
        // A loading button takes clicks on its inner button.
        val view = activity.findViewById<View>(id)!!
        (if (view is ButtonWithLoadingAnimation) view.findViewById<View>(R.id.btn)!! else view).performClick()
    }

    /** Types into the first text field inside the view with this id. */
    fun type(activity: MainActivity, id: Int, text: String) {
        AppHarness.waitUntil { activity.findViewById<View>(id) != null }
        firstEditText(activity.findViewById<View>(id)!!)!!.setText(text)
    }

    private fun firstEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstEditText(view.getChildAt(it)) }
        else -> null
    }

    /** On the OTP screen: enters the code and verifies it. */
    fun enterOtp(activity: MainActivity, code: String) {
        waitFor(activity, R.id.fragmentOTP)
        // Input is blocked (touch interceptor shown) until the code has been sent.
        AppHarness.waitUntil { activity.findViewById<View>(R.id.touchInterceptorView)?.visibility == View.GONE }
        // A user takes seconds to read the code. The app's header interceptor keeps the token it
        // last read (here the guest's) for its expirationMilli (3,600 ms), so signing in faster
        // than that sends the guest token to user-only calls and races their refreshes.
        settle(4_000)
        type(activity, R.id.squareField, code)
        tap(activity, R.id.BtnVerify)
    }

    /** Signs in with the stand-in's Emirates ID user and its OTP, ending on the signed-in home. */
    fun signInWithEid(activity: MainActivity) {
        tap(activity, R.id.BtnSignUpWithEID)
        waitFor(activity, R.id.fragmentEID)
        type(activity, R.id.ETEID, "784-1990-1234567-1")
        tap(activity, R.id.BtnNext)
        enterOtp(activity, "1234")
        waitFor(activity, R.id.fragmentHome)
    }

    /** Signs in with the stand-in's unified-number user (Sara, user 1002) and its OTP, ending on the signed-in home. */
    fun signInWithUnifiedNumber(activity: MainActivity) {
        tap(activity, R.id.BtnSignupWithUnifiedNumber)
        waitFor(activity, R.id.fragmentUnifiedNumber)
        type(activity, R.id.ETUNifiedNumber, "300400")
        tap(activity, R.id.BtnNext)
        enterOtp(activity, "1234")
        waitFor(activity, R.id.fragmentHome)
    }
}
