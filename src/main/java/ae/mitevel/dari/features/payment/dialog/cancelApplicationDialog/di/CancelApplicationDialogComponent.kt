package ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialog

import dagger.Component

/**
 * Has no modules or dependencies, so injection gets only constructor-injected types.
 */
@FeatureScope
@Component
interface CancelApplicationDialogComponent {
    fun inject(mFragment: CancelApplicationDialog)
}
