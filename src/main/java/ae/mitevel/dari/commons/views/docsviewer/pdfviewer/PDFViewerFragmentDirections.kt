/*
 * Holds no navigation actions; the private constructor and empty companion leave nothing to call.
 */
package ae.mitevel.dari.commons.views.docsviewer.pdfviewer

class PDFViewerFragmentDirections private constructor() {
    companion object
}
