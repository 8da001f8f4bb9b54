/*
 * Dagger module that carries the card-selection dialog instance, so the view model factory can
 * read the dialog's arguments.
 */
package ae.mitevel.dari.features.payment.dialog.cardselection.di

import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionDialog
import dagger.Module

@Module
class PaymentCardSelectionModule(
    val dialog: PaymentCardSelectionDialog
)
