/*
 * Dagger module that carries the review fragment as a field, which the ViewModel factory reads.
 */
package ae.mitevel.dari.features.properties.review.di

import ae.mitevel.dari.features.properties.review.FragmentPropertyDetailsReview

import dagger.Module

@Module
class PropertyDetailsReviewModule(@JvmField val fragment: FragmentPropertyDetailsReview)
