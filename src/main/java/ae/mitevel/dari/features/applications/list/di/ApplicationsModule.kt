/*
 * Module that only carries the fragment, which the view model factory reads.
 */
package ae.mitevel.dari.features.applications.list.di

import ae.mitevel.dari.features.applications.list.FragmentApplications

import dagger.Module

@Module
class ApplicationsModule(val fragment: FragmentApplications)
