package ae.mitevel.dari.features.application.approval.acknowledgementterminate.di

import ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementDialog
import dagger.Module

/**
 * Dagger module that carries the dialog instance it was built with. It declares no provider
 * methods.
 */
@Module
class TerminateContractAcknowledgementModule(@JvmField val dialog: TerminateContractAcknowledgementDialog)
