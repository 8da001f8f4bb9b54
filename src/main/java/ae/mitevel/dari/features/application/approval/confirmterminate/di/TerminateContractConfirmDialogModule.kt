/*
 * Dagger module that holds the dialog passed to its constructor and declares no provider methods.
 */
package ae.mitevel.dari.features.application.approval.confirmterminate.di

import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialog

import dagger.Module

@Module
class TerminateContractConfirmDialogModule(@JvmField val dialog: TerminateContractConfirmDialog)
