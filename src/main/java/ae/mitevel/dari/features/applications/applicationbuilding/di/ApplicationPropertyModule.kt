/*
 * Carries the fragment so generated factories can build the view model scoped to it.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.di

import ae.mitevel.dari.features.applications.applicationbuilding.FragmentApplicationProperty

import dagger.Module

@Module
class ApplicationPropertyModule(@JvmField val fragment: FragmentApplicationProperty)
