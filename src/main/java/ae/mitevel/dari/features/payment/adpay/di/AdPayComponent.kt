/*
 * Declares the feature-scoped Dagger component that injects FragmentAdPay, drawing bindings from
 * AdPayModule and from the core and analytics components it depends on.
 */
package ae.mitevel.dari.features.payment.adpay.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.adpay.FragmentAdPay
import dagger.Component

@FeatureScope
@Component(
    modules = [AdPayModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface AdPayComponent {
    fun inject(fragment: FragmentAdPay)
}
