/*
 * Declares no navigation actions: an empty companion and a private constructor.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview

class FragmentPropertyDetailsReviewDirections private constructor() {

  companion object
}
