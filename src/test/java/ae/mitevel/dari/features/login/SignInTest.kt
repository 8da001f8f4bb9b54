/*
 * Tests each sign-in route offered on the login landing, with every test launching a fresh
 * MainActivity through LoginScreens.openLanding against the server started once for the class.
 * Success is judged by reaching the home destination and, in some tests, by savedUserToken
 * returning a value. Refusal is judged by staying on the same destination after a fixed settle
 * period, since there is no navigation event to wait for.
 */
package ae.mitevel.dari.features.login

import android.widget.TextView
import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.features.myprofile.ProfileScreens
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.features.login.LoginScreens.enterOtp
import ae.mitevel.dari.features.login.LoginScreens.openLanding
import ae.mitevel.dari.features.login.LoginScreens.signInWithEid
import ae.mitevel.dari.features.login.LoginScreens.tap
import ae.mitevel.dari.features.login.LoginScreens.type
import ae.mitevel.dari.features.login.LoginScreens.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in jobs from the login landing, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    /**
     * Blocks the test thread on the suspend read of the stored non-temporary token; null means no
     * user token was saved, which the guest and wrong-OTP tests require.
     */
    private fun savedUserToken() = runBlocking {
        (RuntimeEnvironment.getApplication() as CoreComponentProvider)
            .provideCoreComponent().authRepo().getSavedAuthTokenNotTemp()
    }

    @Test
    fun continueAsGuestOpensHomeWithoutAUserToken() {
        val activity = openLanding()
        // Each way in is named on its button; the guest link is tapped where its words are.
        assertEquals(
            listOf("Emirates ID", "Unified number", "Email address", "UAE PASS"),
            listOf(R.id.BtnSignUpWithEID, R.id.BtnSignupWithUnifiedNumber, R.id.BtnSignInEmail, R.id.BtnSignInUAEPass)
                .map { activity.findViewById<TextView>(it)!!.text.toString() }
        )
        AppHarness.assertReadable(activity)
        AppHarness.touch(activity.findViewById(R.id.BtnContinueAsGuest)!!)
        waitFor(activity, R.id.fragmentHome)
        assertNull(savedUserToken())
    }

    @Test
    fun emiratesIdAndOtpSignIn() {
        val activity = openLanding()
        signInWithEid(activity)
        assertNotNull(savedUserToken())
    }

    @Test
    fun aWrongOtpIsRefused() {
        val activity = openLanding()
        tap(activity, R.id.BtnSignUpWithEID)
        // type waits for the field itself to exist, so this test needs no waitFor on the EID
        // destination before typing.
        type(activity, R.id.ETEID, "784-1990-1234567-1")
        // The info button shows where the number is found.
        AppHarness.touch(ProfileScreens.imageView(activity.window.decorView, R.drawable.ic_info)!!)
        assertNotNull(ProfileScreens.textView(activity.window.decorView, activity.getString(R.string.login_eid_hint_info)))
        AppHarness.assertReadable(activity)
        tap(activity, R.id.BtnNext)
        // 9999 differs from the 1234 the other tests enter; enterOtp still taps Verify, and the
        // settle afterwards gives the refusal time to arrive before the test asserts that the
        // screen did not move.
        enterOtp(activity, "9999")
        LoginScreens.settle(3_000)
        assertEquals(R.id.fragmentOTP, AppHarness.currentDestination(activity))
        AppHarness.assertReadable(activity)
        assertNull(savedUserToken())
    }

    @Test
    fun unifiedNumberAndOtpSignIn() {
        val activity = openLanding()
        tap(activity, R.id.BtnSignupWithUnifiedNumber)
        waitFor(activity, R.id.fragmentUnifiedNumber)
        type(activity, R.id.ETUNifiedNumber, "300400")
        // The info icon has no id, so it is found as the shown ImageView drawn from ic_info; after
        // the touch, the hint text must be shown somewhere in the window.
        AppHarness.touch(ProfileScreens.imageView(activity.window.decorView, R.drawable.ic_info)!!)
        assertNotNull(ProfileScreens.textView(activity.window.decorView, activity.getString(R.string.login_unified_number_hint_info)))
        AppHarness.assertReadable(activity)
        tap(activity, R.id.BtnNext)
        enterOtp(activity, "1234")
        waitFor(activity, R.id.fragmentHome)
    }

    @Test
    fun emailAndPasswordThenOtpSignIn_aMalformedEmailStaysOnTheForm() {
        val activity = openLanding()
        tap(activity, R.id.BtnSignInEmail)
        waitFor(activity, R.id.fragmentEmail)
        // The address lacks an at sign, so after the 2-second settle the destination must still be
        // the e-mail form.
        type(activity, R.id.ETEmail, "resident.mail.example")
        type(activity, R.id.ETPassword, "Passw0rd!")
        tap(activity, R.id.BtnLogin)
        LoginScreens.settle(2_000)
        assertEquals(R.id.fragmentEmail, AppHarness.currentDestination(activity))
        AppHarness.assertReadable(activity)

        // The same form is reused: type replaces the address, while the password typed earlier
        // stays in its field.
        type(activity, R.id.ETEmail, "resident@mail.example")
        tap(activity, R.id.BtnLogin)
        enterOtp(activity, "1234")
        waitFor(activity, R.id.fragmentHome)
    }
}
