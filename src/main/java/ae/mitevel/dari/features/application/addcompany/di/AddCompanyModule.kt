/*
 * A module carrying the fragment that scopes its view model.
 */
package ae.mitevel.dari.features.application.addcompany.di

import ae.mitevel.dari.features.application.addcompany.AddCompanyFragment

import dagger.Module

@Module
class AddCompanyModule(@JvmField val fragment: AddCompanyFragment)
