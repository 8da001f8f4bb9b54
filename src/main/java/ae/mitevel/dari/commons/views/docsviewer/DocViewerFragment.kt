/*
 * Base fragment that shows a document view supplied by a subclass inside a shared layout with a
 * toolbar, and offers to download that document. Subclasses provide the path, name, MIME type and
 * child view. onCreate registers the permission launcher, onViewCreated attaches childView and
 * wires the toolbar, and both the toolbar action and the permission callback lead to downloadDoc.
 */
package ae.mitevel.dari.commons.views.docsviewer

import ae.mitevel.dari.commons.R
import ae.mitevel.dari.commons.ui.utils.Downloader
import ae.mitevel.dari.commons.views.toolbar.Toolbar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

abstract class DocViewerFragment : Fragment() {

    abstract val documentPath: String
    abstract val documentName: String
    abstract val documentMIMEType: String
    abstract val childView: View

    lateinit var openPermissionLauncher: ActivityResultLauncher<Intent>

    /**
     * Final so the launcher is always registered in onCreate, before the fragment starts, as the
     * Activity Result APIs require.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback given to Downloader runs downloadDoc again.
        openPermissionLauncher = Downloader.registerPermissionRequest({
            downloadDoc()
        }, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_doc_viewer, container, false)
    }

    /**
     * No-op by default; subclasses replace it, and the toolbar back button calls it.
     */
    var onDismiss: () -> Unit = {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // childView must already exist when this runs, and requireViewById throws if the layout
        // lacks flContainer.
        view.requireViewById<FrameLayout>(R.id.flContainer)
            .addView(childView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        // The toolbar is optional: if the layout has none, the title and click handlers are
        // skipped.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

        toolbar?.title = documentName
        toolbar?.onBackBtnClick = View.OnClickListener {
            onDismiss()
        }
        toolbar?.onAction1Click = View.OnClickListener {
            downloadDoc()
        }

    }

    fun downloadDoc() {
        Downloader.moveFileToDownloadFolder(
            this,
            openPermissionLauncher,
            documentName,
            documentPath,
            documentMIMEType,
            getString(R.string.download_completed)
        )
    }

}
