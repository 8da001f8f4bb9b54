/*
 * Holds the payment summary fragment so the factory can read its arguments and context.
 */
package ae.mitevel.dari.features.payment.paymentsummary.di

import ae.mitevel.dari.features.payment.paymentsummary.FragmentPaymentSummary

import dagger.Module

@Module
class PaymentSummaryModule(val fragment: FragmentPaymentSummary)
