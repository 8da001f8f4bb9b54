/*
 * Dagger module holding the fragment that the view model is scoped to.
 */
package ae.mitevel.dari.features.application.base.addbuyer.di

import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerFragment
import dagger.Module

@Module
class AddBuyerModule(val fragment: AddBuyerFragment)
