/*
 * Declares the feature-scoped Dagger graph that supplies the CVV dialog's dependencies when
 * injection is requested.
 */
package ae.mitevel.dari.features.payment.dialog.ccv.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialog
import dagger.Component

/**
 * Built from CVVDialogModule; it injects only CVVDialog.
 */
@FeatureScope
@Component(modules = [CVVDialogModule::class])
interface CVVDialogComponent {

    fun inject(fragment: CVVDialog)
}
