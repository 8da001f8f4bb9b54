/*
 * Dagger module that holds the fragment so the view-model factory can read its navigation
 * arguments.
 */
package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.di

import ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesFragment

import dagger.Module

@Module
class AllSelectedPropertiesModule(val fragment: AllSelectedPropertiesFragment)
