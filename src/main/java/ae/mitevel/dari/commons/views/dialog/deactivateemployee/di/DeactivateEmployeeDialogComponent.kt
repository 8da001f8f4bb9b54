/*
 * Declares the Dagger component that builds a FeatureScope graph from
 * DeactivateEmployeeDialogModule and injects its view model into a DeactivateEmployeeDialog.
 */
package ae.mitevel.dari.commons.views.dialog.deactivateemployee.di

import ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [DeactivateEmployeeDialogModule::class])
interface DeactivateEmployeeDialogComponent {
    fun inject(deactivateEmployeeDialog: DeactivateEmployeeDialog)
}
