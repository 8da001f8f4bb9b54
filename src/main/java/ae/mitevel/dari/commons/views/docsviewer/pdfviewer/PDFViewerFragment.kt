/*
 * Shows a local PDF in a WebView by loading a bundled HTML viewer page with the file path as its
 * query. Download is handled by DocViewerFragment. A JavaScript bridge named Android lets the page
 * toggle the loader view. Both the toolbar back button and the system back press remove that
 * bridge and pop the back stack.
 */
package ae.mitevel.dari.commons.views.docsviewer.pdfviewer

import ae.mitevel.dari.commons.R
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.docsviewer.DocViewerFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs

import java.lang.ref.WeakReference

class PDFViewerFragment : DocViewerFragment() {

    private lateinit var _childView: View
    private lateinit var _documentName: String
    private lateinit var _documentPath: String
    lateinit var webView: WebView
    lateinit var loaderView: View

    override val documentPath: String
        get() = _documentPath

    override val documentName: String
        get() = _documentName

    override val childView: View
        get() = _childView

    override val documentMIMEType: String
        get() = "application/pdf"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Set before the base class's onViewCreated runs, because that method adds childView to
        // its container.
        _childView = inflater.inflate(R.layout.fragment_pdf_viewer, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, so the callback only intercepts back presses while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // webView stays uninitialized when filePath is blank, and this check avoids an
                // UninitializedPropertyAccessException.
                if (this@PDFViewerFragment::webView.isInitialized)
                    webView.removeJavascriptInterface("Android")
                popBackStack()
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val args: PDFViewerFragmentArgs by navArgs()

        onDismiss = {
            webView.removeJavascriptInterface("Android")
            popBackStack()
        }

        val filePath = args.filePath
        // A blank path returns before the base setup, so the child view, toolbar wiring and
        // WebView are never set up.
        if (filePath.isBlank())
            return
        _documentPath = filePath
        // For "/data/docs/report.pdf" the last slash is at index 10, giving "report.pdf"; with no
        // slash, -1 + 1 = 0 keeps the whole path.
        val lastPathIndex = _documentPath.lastIndexOf("/")
        _documentName = _documentPath.substring(lastPathIndex + 1)
        // The name must be set before this call, since the base class uses it as the toolbar
        // title.
        super.onViewCreated(view, savedInstanceState)
        loaderView = _childView.findViewById<View>(R.id.loaderView)!!
        webView = _childView.findViewById<WebView>(R.id.webView)!!

        loaderView.setVisible(true)
        val settings: WebSettings = webView.settings
        settings.apply {
            @SuppressLint("SetJavaScriptEnabled")
            this.javaScriptEnabled = true
            this.allowUniversalAccessFromFileURLs = false
            this.allowFileAccessFromFileURLs = true
            this.allowFileAccess = true
            this.builtInZoomControls = true
            this.setSupportZoom(true)
            this.displayZoomControls = false
        }
        webView.loadUrl("file:///android_asset/pdfviewer.html?file:///${_documentPath}")
        // The view is held weakly so the bridge does not keep the loader view alive after the
        // fragment's views are gone.
        val viewRef = WeakReference(loaderView)
        webView.addJavascriptInterface(JavaScriptInterface(viewRef), "Android")

    }

    // Exposed to the page as "Android"; updates the loader view from the page's callbacks.
    class JavaScriptInterface(private val viewRef: WeakReference<View>) {
        @JavascriptInterface
        fun isLoadingPDF(flag: Boolean) {
            val view = viewRef.get()
            if (view != null) {
                val context = view.context
                if (context is Activity) {
                    context.runOnUiThread {
                        view.setVisible(flag)
                    }
                }
            }
        }
    }

    companion object

}
