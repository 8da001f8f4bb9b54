/*
 * Holds the fragment so providers can scope ViewModel lookups to it.
 */
package ae.mitevel.dari.features.application.waiverMusataha.di

import ae.mitevel.dari.features.application.waiverMusataha.WaiverMusatahaFragment

import dagger.Module

@Module
class WaiverMusatahaModule(val fragment: WaiverMusatahaFragment)
