/*
 * Carries the fragment instance into the graph so that view model creation can reach it.
 */
package ae.mitevel.dari.features.services.list.sub.di

import ae.mitevel.dari.features.services.list.sub.FragmentSubServices

import dagger.Module

@Module
class SubServiceListModule(
    val fragment: FragmentSubServices,
)
