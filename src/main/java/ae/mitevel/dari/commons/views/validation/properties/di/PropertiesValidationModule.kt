/*
 * Carries the fragment into the Dagger graph. The view-model factory reads this fragment to reach
 * its arguments and saved state.
 */
package ae.mitevel.dari.commons.views.validation.properties.di

import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationFragment

import dagger.Module

@Module
class PropertiesValidationModule(val fragment: PropertiesValidationFragment)
