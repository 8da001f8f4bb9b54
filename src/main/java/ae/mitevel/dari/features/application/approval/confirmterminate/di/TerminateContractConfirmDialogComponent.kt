package ae.mitevel.dari.features.application.approval.confirmterminate.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialog

import dagger.Component

/**
 * No modules or dependencies are listed, so only constructor-injectable types can be supplied.
 */
@Component
@FeatureScope
interface TerminateContractConfirmDialogComponent {
  fun inject(terminateContractConfirmDialog: TerminateContractConfirmDialog)
}
