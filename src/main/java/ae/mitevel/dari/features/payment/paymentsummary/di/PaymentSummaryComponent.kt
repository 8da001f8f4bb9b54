package ae.mitevel.dari.features.payment.paymentsummary.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.paymentsummary.FragmentPaymentSummary

import dagger.Component

/**
 * One component instance per feature scope, used to inject FragmentPaymentSummary.
 */
@FeatureScope
@Component
interface PaymentSummaryComponent {
    /**
     * Fills the injectable fields of the given FragmentPaymentSummary.
     */
    fun inject(fragment: FragmentPaymentSummary)
}
