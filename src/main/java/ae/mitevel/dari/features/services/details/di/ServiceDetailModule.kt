/*
 * Dagger module that holds the details fragment so that other pieces can reach it.
 */
package ae.mitevel.dari.features.services.details.di

import ae.mitevel.dari.features.services.details.FragmentServiceDetails

import dagger.Module

@Module
class ServiceDetailModule(val fragment: FragmentServiceDetails) {
}
