/*
 * Navigation helpers for fragments: an activity-scoped filters view model, opening the filter
 * screen after seeding it, localized external web links, and routing documents to a PDF or image
 * viewer.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.openWebBrowser
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.views.FilterNavigationDirections
import ae.mitevel.dari.commons.views.PdfViewerNavigationDirections
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.ImageViewerNavigationDirections
import ae.mitevel.dari.commons.views.filter.fragment.FiltersViewModel
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.commons.views.webpage.WebPageFragmentDirections

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Scoping to requireActivity lets fragments of one activity share a single FiltersViewModel; the
 * factory runs only when none exists yet, and the call throws if the fragment is detached.
 */
fun Fragment.mainFiltersViewModel(): FiltersViewModel {
    return ViewModelProvider(
        requireActivity(),
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FiltersViewModel() as T
            }
        }
    )[FiltersViewModel::class.java]
}

fun Fragment.openMainFilterScreen(
    filters: List<FilterItem>,
    title: String = "",
    cleanPrevious: Boolean = true
) =
    mainFiltersViewModel().run {
        // Filters are stored before navigating so the filter screen finds them in the shared view
        // model on arrival.
        updateFilters(title, filters, cleanPrevious)
        navigate(FilterNavigationDirections.navigateToMainFilter())
    }

fun BaseFragment<*, *>.openEtisalatReferralLinkView(
    isPartner: Boolean,
    isEnglish: Boolean
) {
    // Only the partner address is localized: its /en/ segment becomes /ar/ for Arabic, and its
    // parameters start with ? because it has no query yet.
    openWebBrowser(
        if (isPartner.not()) "https://www.etisalat.ae/b2c/eshop/leadForm?productName=elife_(DARI)"
        else "https://www.etisalat.ae/en/smb/partnership/dari.html".let {
            "${if (isEnglish) it else it.replace("/en/", "/ar/")}?lang=${if (isEnglish) "en" else "ar"}&mobile=true"
        }
    )
}

fun BaseFragment<*, *>.openShoryReferralLinkView(
    isEnglish: Boolean
) {
    // This address already carries a query, so the language and mobile parameters are appended
    // with &.
    openWebBrowser("https://www.shory.com/en/home-contents-insurance/quote?referrer=dari&utm_source=dari&utm_medium=banner&utm_campaign=dariXshory".let {
        "${if (isEnglish) it else it.replace("/en/", "/ar/")}&lang=${if (isEnglish) "en" else "ar"}&mobile=true"
    })
}

fun Fragment.openContactUsView() {
    navigate(
        WebPageFragmentDirections.loadUrl(
            getString(R.string.label_top_dari_contact_header),
            "https://www.dari.ae/app/contact-us"
        )
    )
}

fun Fragment.openDocViewer(path: String) {
    // Case-insensitive suffix check: report.PDF opens the PDF viewer, while anything else, such as
    // scan.jpg, goes to the image viewer.
    if (path.endsWith("pdf", true))
        navigate(PdfViewerNavigationDirections.showPdf(path))
    else navigate(ImageViewerNavigationDirections.showImage(path))
}
