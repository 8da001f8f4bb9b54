/*
 * Actions the review screen can send; Dismiss is the only one.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview

sealed class PropertyDetailsReviewAction {
    object Dismiss : PropertyDetailsReviewAction()
}
