/*
 * Dagger component that builds a FeatureScope graph from InfoDialogModule and injects an
 * InfoDialog's fields.
 */
package ae.mitevel.dari.commons.views.dialog.di

import ae.mitevel.dari.commons.views.dialog.InfoDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(
    modules = [InfoDialogModule::class]
)
interface InfoDialogComponent {
    fun inject(infoDialog: InfoDialog)
}
