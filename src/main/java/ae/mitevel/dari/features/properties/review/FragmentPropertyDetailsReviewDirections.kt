/*
 * Holds only an empty companion object, and its private constructor blocks instances.
 */
package ae.mitevel.dari.features.properties.review

class FragmentPropertyDetailsReviewDirections private constructor() {
    companion object
}
