/*
 * Dagger component scoped with FeatureScope that builds its graph from one module and injects a
 * TerminateContractConfirmDialog.
 */
package ae.mitevel.dari.features.application.approval.confirmterminate.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialog

import dagger.Component

/**
 * TerminateContractConfirmDialogModule supplies what the dialog injects.
 */
@Component(modules = [TerminateContractConfirmDialogModule::class])
@FeatureScope
interface TerminateContractConfirmDialogComponent {
  /**
   * Fills the dialog's injected members, so it has to run before the dialog uses any of them.
   */
  fun inject(terminateContractConfirmDialog: TerminateContractConfirmDialog)
}
