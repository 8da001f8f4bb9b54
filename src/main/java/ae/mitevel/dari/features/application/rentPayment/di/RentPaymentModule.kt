/*
 * Carries the RentPaymentFragment that the view-model factory uses for scoping and arguments.
 */
package ae.mitevel.dari.features.application.rentPayment.di

import ae.mitevel.dari.features.application.rentPayment.RentPaymentFragment

import dagger.Module

@Module
class RentPaymentModule(val fragment: RentPaymentFragment)
