/*
 * Carries the fragment from which the view model factory reads arguments and context.
 */
package ae.mitevel.dari.features.properties.details.di

import ae.mitevel.dari.features.properties.details.FragmentPropertyDetails

import dagger.Module

@Module
class PropertyDetailsModule(val fragment: FragmentPropertyDetails)
