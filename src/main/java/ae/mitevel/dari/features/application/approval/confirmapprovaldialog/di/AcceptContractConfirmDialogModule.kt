/*
 * Dagger module that holds the dialog instance but declares no provider methods, so it adds no
 * bindings.
 */
package ae.mitevel.dari.features.application.approval.confirmapprovaldialog.di

import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialog

import dagger.Module

@Module
class AcceptContractConfirmDialogModule(@JvmField val dialog: AcceptContractConfirmDialog)
