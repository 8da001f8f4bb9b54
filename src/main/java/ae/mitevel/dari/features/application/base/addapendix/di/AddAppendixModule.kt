/*
 * Dagger module that holds the fragment so the factory can read its arguments.
 */
package ae.mitevel.dari.features.application.base.addapendix.di

import ae.mitevel.dari.features.application.base.addapendix.AddAppendixFragment

import dagger.Module

@Module
class AddAppendixModule(@JvmField val fragment: AddAppendixFragment)
