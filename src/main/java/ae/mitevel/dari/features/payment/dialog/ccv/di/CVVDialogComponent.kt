package ae.mitevel.dari.features.payment.dialog.ccv.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialog
import dagger.Component

/**
 * Declares no modules or dependencies and injects only CVVDialog.
 */
@FeatureScope
@Component
interface CVVDialogComponent {

    fun inject(fragment: CVVDialog)
}
