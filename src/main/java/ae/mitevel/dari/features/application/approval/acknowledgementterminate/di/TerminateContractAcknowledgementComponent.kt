package ae.mitevel.dari.features.application.approval.acknowledgementterminate.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementDialog
import dagger.Component

/**
 * Feature-scoped Dagger component that is built from the dialog module and injects the dialog. The
 * dialog calls it from onInitDependencyInjection.
 */
@FeatureScope
@Component(modules = [TerminateContractAcknowledgementModule::class])
interface TerminateContractAcknowledgementComponent {
    fun inject(dialog: TerminateContractAcknowledgementDialog)
}
