/*
 * Dagger component that injects ConfirmDialog using ConfirmDialogModule, caching the provided view
 * model once per component under FeatureScope.
 */
package ae.mitevel.dari.commons.views.dialog.confirm.di

import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(
    modules = [ConfirmDialogModule::class]
)
interface ConfirmDialogComponent {
    fun inject(confirmDialog: ConfirmDialog)
}
