/*
 * A Dagger module holding the fragment whose ViewModelStore keeps the check-trade-license view
 * model.
 */
package ae.mitevel.dari.features.application.addcompany.checktradelicense.di

import ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseFragment

import dagger.Module

@Module
class CheckTradeLicenseModule(@JvmField val fragment: CheckTradeLicenseFragment)
