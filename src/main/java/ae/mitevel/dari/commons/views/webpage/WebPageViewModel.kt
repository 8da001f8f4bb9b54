/*
 * Holds the title and the final URL for the web page screen. The URL is computed once at creation,
 * using the language that ResourcesLoader reports.
 */
package ae.mitevel.dari.commons.views.webpage

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebPageViewModel(
    resourcesLoader: ResourcesLoader,
    urlString: String,
    title: String,
    appendLanguage: Boolean,
) : ViewModel() {
    @JvmField
    val title = MutableLiveData(title)
    val url = MutableLiveData<String>()
    @JvmField
    val _event = MutableLiveData<WebPageEvent>()
    val event = _event

    init {
        val isArabic = resourcesLoader.isAr

        val updatedUrlString = if (appendLanguage) {
            var newUrl = if (isArabic) urlString.replace("/en/", "/ar/") else urlString
            newUrl += (if (newUrl.contains('?')) "&" else "?") + "lang=${if (isArabic) "ar" else "en"}&mobile=true"
            newUrl
        } else {
            urlString
        }
        url.value = updatedUrlString
    }

    companion object {

    }
}
