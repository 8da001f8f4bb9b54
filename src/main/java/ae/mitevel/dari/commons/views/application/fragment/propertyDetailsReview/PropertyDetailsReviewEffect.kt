/*
 * Side effects the review screen emits; closing the screen is one.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview

sealed class PropertyDetailsReviewEffect {
    object CloseScreen : PropertyDetailsReviewEffect()
}
