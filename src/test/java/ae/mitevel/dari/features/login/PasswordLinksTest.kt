/*
 * Tests the forgot-password request and the two deep links it relies on, each step driving
 * MainActivity through LoginScreens and waiting for a navigation destination before using that
 * screen's views. requestReset goes from the login landing to the success screen. The reset test
 * then opens the reset link in a new activity, sets a password, and opens the same link again,
 * expecting the expiry screen.
 */
package ae.mitevel.dari.features.login

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.features.login.LoginScreens.openLanding
import ae.mitevel.dari.features.login.LoginScreens.openLink
import ae.mitevel.dari.features.login.LoginScreens.tap
import ae.mitevel.dari.features.login.LoginScreens.type
import ae.mitevel.dari.features.login.LoginScreens.waitFor
import ae.mitevel.dari.features.myprofile.ProfileScreens
import android.view.View
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Forgot password, the reset link it mails, and the account-activation link.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordLinksTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()

        /**
         * Opened twice in one test: the first opening resets the password, and the second must
         * land on the expiry screen.
         */
        const val RESET_LINK = "dari://www.dari.com/auth/forgot-password?email=resident@mail.example"
    }

    private fun requestReset() {
        val activity = openLanding()
        tap(activity, R.id.BtnSignInEmail)
        waitFor(activity, R.id.fragmentEmail)
        // The e-mail screen's forgot-password link, found by its words.
        AppHarness.assertReadable(activity)
        // The link has no id to tap, so it is found as a shown TextView with exactly these words
        // under the decor view; the double bang fails the test when no such text is shown.
        AppHarness.touch(ProfileScreens.textView(activity.window.decorView, "Forgot password?")!!)
        waitFor(activity, R.id.FragmentForgotPassword)
        type(activity, R.id.ETInput, "resident@mail.example")
        AppHarness.assertReadable(activity)
        tap(activity, R.id.BtnForgotPassword)
        waitFor(activity, R.id.fragmentSuccess)
        AppHarness.assertReadable(activity)
    }

    @Test
    fun forgotPasswordMailsTheLinkAndTheLinkSetsANewPasswordOnce() {
        requestReset()

        // openLink neither passes the splash nor waits, so the following waitFor is what holds the
        // test until the link has been routed to its screen.
        val activity = openLink(RESET_LINK)
        waitFor(activity, R.id.fragmentResetPassword)
        type(activity, R.id.ETInput, "N3wPassw0rd!")
        AppHarness.assertReadable(activity)
        tap(activity, R.id.BtnResetPassword)
        waitFor(activity, R.id.fragmentSuccess)

        // The link is used up: opening it again leads to the expiry screen.
        val expired = openLink(RESET_LINK)
        waitFor(expired, R.id.FragmentExpiration)
        AppHarness.assertReadable(expired)
    }

    @Test
    fun theActivationLinkCreatesThePassword() {
        val activity = openLink("dari://www.dari.com/auth/verify-email?username=new.investor@mail.example")
        waitFor(activity, R.id.fragmentEmailVerification)
        // The button is hidden (though enabled) while the link is verified, as a guest.
        AppHarness.waitUntil { activity.findViewById<View>(R.id.BtnSubmit)!!.isShown }
        type(activity, R.id.ETPassword, "Passw0rd!23")
        AppHarness.assertReadable(activity)
        tap(activity, R.id.BtnSubmit)
        waitFor(activity, R.id.fragmentSuccess)
    }
}
