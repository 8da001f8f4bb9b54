/*
 * Dagger module that keeps the dialog it was constructed with as a property.
 */
package ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.di

import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialog

import dagger.Module

@Module
class CancelApplicationDialogModule (val dialog: CancelApplicationDialog)
