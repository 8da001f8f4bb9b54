/*
 * Dagger component in feature scope that builds its graph from the dialog module and injects the
 * dialog.
 */
package ae.mitevel.dari.features.application.approval.confirmapprovaldialog.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialog

import dagger.Component

@FeatureScope
@Component(modules = [AcceptContractConfirmDialogModule::class])
interface AcceptContractConfirmDialogComponent{
    /**
     * Fills the dialog's injected members, which must be done before the dialog reads them.
     */
    fun inject(dialog: AcceptContractConfirmDialog)
}
