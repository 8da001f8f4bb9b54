/*
 * Dagger component at feature scope that draws bindings from CoreComponent and AnalyticComponent,
 * includes PaymentSummaryModule, and fills the injectable members of FragmentPaymentSummary
 * through inject.
 */
package ae.mitevel.dari.features.payment.paymentsummary.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.paymentsummary.FragmentPaymentSummary

import dagger.Component

@FeatureScope
@Component(
    modules = [PaymentSummaryModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface PaymentSummaryComponent {
    fun inject(fragment: FragmentPaymentSummary)
}
