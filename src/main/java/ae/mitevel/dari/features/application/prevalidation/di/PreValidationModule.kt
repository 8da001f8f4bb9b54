/*
 * Carries the fragment so the view-model factory can read its arguments and context.
 */
package ae.mitevel.dari.features.application.prevalidation.di

import ae.mitevel.dari.features.application.prevalidation.FragmentPreValidation
import dagger.Module

@Module
class PreValidationModule( val fragment: FragmentPreValidation )
