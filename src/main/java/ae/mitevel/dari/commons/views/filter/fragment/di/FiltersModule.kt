/*
 * Dagger module that keeps the FiltersFragment it is constructed with.
 */
package ae.mitevel.dari.commons.views.filter.fragment.di

import ae.mitevel.dari.commons.views.filter.fragment.FiltersFragment

import dagger.Module

@Module
class FiltersModule(val fragment: FiltersFragment) {

}
