package ae.mitevel.dari

import ae.mitevel.dari.activity.AppHarness

/**
 * Robolectric runs the app's tests on this application (it looks for Test + the manifest's
 * application name first); as each test ends it ends the activities the test started.
 */
class TestDariApplication : DariApplication() {
    override fun onTerminate() {
        AppHarness.endLaunched()
        super.onTerminate()
    }
}
