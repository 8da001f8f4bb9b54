/*
 * Feature-scoped Dagger component for the cancel-application dialog; calling inject with a dialog
 * instance fills that dialog's injected fields.
 */
package ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialog

import dagger.Component

/**
 * CancelApplicationDialogModule supplies what the dialog injects.
 */
@FeatureScope
@Component(modules = [CancelApplicationDialogModule::class])
interface CancelApplicationDialogComponent {
    fun inject(mFragment: CancelApplicationDialog)
}
