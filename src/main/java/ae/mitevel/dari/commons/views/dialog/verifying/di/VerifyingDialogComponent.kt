/*
 * Dagger component that injects VerifyingDialog with the FeatureScope view model from
 * VerifyingDialogModule; each dialog needs its own component.
 */
package ae.mitevel.dari.commons.views.dialog.verifying.di

import ae.mitevel.dari.commons.views.dialog.verifying.VerifyingDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(
    modules = [VerifyingDialogModule::class]
)
interface VerifyingDialogComponent {
    fun inject(fragment: VerifyingDialog)
}
