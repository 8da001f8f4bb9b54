/*
 * Declares no navigation actions: it has only a private constructor and an empty companion object.
 */
package ae.mitevel.dari.commons.views.docsviewer.scaleimage

public class SubSampleImageViewerDirections private constructor() {
    public companion object
}
