/*
 * Declares the feature-scoped injector for the rent payment screen. It is built from
 * RentPaymentModule plus the core and analytics components, and it fills RentPaymentFragment's
 * injected members through inject.
 */
package ae.mitevel.dari.features.application.rentPayment.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.rentPayment.RentPaymentFragment

import dagger.Component

@FeatureScope
@Component(
    modules = [RentPaymentModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface RentPaymentComponent {
    fun inject(fragment: RentPaymentFragment)
}
