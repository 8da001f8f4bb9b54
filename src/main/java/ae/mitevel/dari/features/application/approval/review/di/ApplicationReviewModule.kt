/*
 * Dagger module holding the review fragment, whose arguments and context the view-model factory
 * reads.
 */
package ae.mitevel.dari.features.application.approval.review.di

import ae.mitevel.dari.features.application.approval.review.FragmentApplicationReview
import dagger.Module

@Module
class ApplicationReviewModule(
    @JvmField val fragment: FragmentApplicationReview
)
