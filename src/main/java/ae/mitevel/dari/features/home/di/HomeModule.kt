/*
 * Dagger module holding the FragmentHome that the factories use as ViewModel owner and context
 * source.
 */
package ae.mitevel.dari.features.home.di

import ae.mitevel.dari.features.home.ui.FragmentHome

import dagger.Module

@Module
class HomeModule(val fragmentHome: FragmentHome)
