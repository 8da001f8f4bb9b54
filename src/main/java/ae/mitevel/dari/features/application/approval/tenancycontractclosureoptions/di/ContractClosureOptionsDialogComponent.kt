/*
 * Dagger component built from the module holding the dialog; its inject call fills the dialog's
 * injectable members during onInitDependencyInjection.
 */
package ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialog

import dagger.Component

@Component(modules = [ContractClosureOptionsDialogModule::class])
@FeatureScope
interface ContractClosureOptionsDialogComponent {
    fun inject(dialog: ContractClosureOptionsDialog)
}
