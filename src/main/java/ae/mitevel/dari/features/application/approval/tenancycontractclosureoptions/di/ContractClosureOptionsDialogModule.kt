/*
 * Dagger module that carries the dialog instance passed in by the dialog itself; it declares no
 * provider methods.
 */
package ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.di

import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialog

import dagger.Module

@Module
class ContractClosureOptionsDialogModule (@JvmField val dialog: ContractClosureOptionsDialog)
