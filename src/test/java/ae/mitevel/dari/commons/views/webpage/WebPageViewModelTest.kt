/*
 * Builds WebPageViewModel with a real ResourcesLoader and reads its url value to check how the app
 * language is added. When asked to, it adds lang and mobile=true, starting a query with ? or
 * extending an existing one with &. Under the ar qualifier both the path segment and lang become
 * ar. When not asked to, the URL is left unchanged.
 */
package ae.mitevel.dari.commons.views.webpage

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader

import android.app.Application

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageViewModelTest {

    /**
     * The title "Help" plays no part in the checks; only the url and appendLanguage vary from case
     * to case.
     */
    private fun pageUrl(url: String, appendLanguage: Boolean) =
        WebPageViewModel(ResourcesLoader(RuntimeEnvironment.getApplication()), url, "Help", appendLanguage)
            .url.value

    @Test
    fun addsTheAppLanguageOnlyWhenAsked() {
        assertEquals(
            "https://help.app.example/en/faq?lang=en&mobile=true",
            pageUrl("https://help.app.example/en/faq", appendLanguage = true)
        )
        assertEquals(
            "https://help.app.example/en/faq",
            pageUrl("https://help.app.example/en/faq", appendLanguage = false)
        )
    }

    @Test
    fun addsTheAppLanguageToAnExistingQuery() {
        assertEquals(
            "https://help.app.example/en/faq?topic=fees&lang=en&mobile=true",
            pageUrl("https://help.app.example/en/faq?topic=fees", appendLanguage = true)
        )
    }

    @Test
    @Config(qualifiers = "ar")
    fun opensTheArabicPageInArabic() {
        assertEquals(
            "https://help.app.example/ar/faq?lang=ar&mobile=true",
            pageUrl("https://help.app.example/en/faq", appendLanguage = true)
        )
    }
}
