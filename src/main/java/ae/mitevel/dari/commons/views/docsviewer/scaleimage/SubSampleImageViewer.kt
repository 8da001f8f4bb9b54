/*
 * Shows one image file with pan, zoom and quick-scale zoom, taking its path from navigation
 * arguments. onCreateView builds the zoomable view before the base fragment runs, and
 * onViewCreated records the path and name, calls the base, then loads the image by URI.
 */
package ae.mitevel.dari.commons.views.docsviewer.scaleimage

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.views.docsviewer.DocViewerFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

public class SubSampleImageViewer : DocViewerFragment() {
    private lateinit var _childView: SubsamplingScaleImageView
    private lateinit var _documentName: String
    private lateinit var _documentPath: String
    override val childView: View
        get() = _childView
    override val documentName: String
        get() = _documentName
    override val documentPath: String
        get() = _documentPath
    override val documentMIMEType: String
        get() = if (_documentPath.endsWith("png", true)) "image/png" else "image/jpeg"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _childView = SubsamplingScaleImageView(context).apply {
            setBackgroundColor(android.graphics.Color.BLACK)
            maxScale = 10f
            setPanEnabled(true)
            setZoomEnabled(true)
            setQuickScaleEnabled(true)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: SubSampleImageViewerArgs by navArgs()
        onDismiss = { popBackStack() }
        // A blank path leaves the lateinit fields unset and skips the base setup and the image
        // load, but the dismiss handler above is still set.
        if (args.filePath.isBlank()) return
        _documentPath = args.filePath
        // For "/a/b/id.jpg" this gives "id.jpg"; with no slash, lastIndexOf returns -1, so the
        // start index is 0 and the whole path is kept.
        _documentName = _documentPath.substring(_documentPath.lastIndexOf("/") + 1)
        super.onViewCreated(view, savedInstanceState)
        _childView.setImage(ImageSource.uri(_documentPath))
    }
}
