/*
 * Shows the professional-registration screen on top of the shared create-application fragment,
 * overriding only the parts that differ. Dependency injection builds a Dagger component from this
 * fragment's module plus the core and analytic components, and injects into this fragment. The
 * base class then passes view states to handleState and one-off events to handleEvent. Only the
 * verifying-dialog state and the success-screen event are handled here; everything else falls
 * through to the superclass, so any new case must go before the else branches.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.views.dialog.verifying.VerifyingDialog
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.databinding.FragmentCreateApplicationBinding
import ae.mitevel.dari.features.application.professional.registerProfessionalFlow.di.DaggerProfessionalComponent
import ae.mitevel.dari.features.application.professional.registerProfessionalFlow.di.ProfessionalModule
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class ProfessionalFragment : CreateApplicationFragment() {

    @JvmField
    val verifyingDialog = VerifyingDialog.Companion

    override fun handleState(state: CreateApplicationViewState) {
        when (state) {
            is CreateApplicationViewState.ToggleVerifyingDialog -> {
                // The fragment's own child manager hosts the dialog, not the dialog's
                val fragmentManager = childFragmentManager
                // Both showing and dismissing skip the transaction once the manager has saved its
                // state, because committing then would throw IllegalStateException. The request is
                // dropped, not deferred.
                if (state.show) {
                    (VerifyingDialog().apply {
                        // A null description is passed as an empty string under the "desc" key.
                        arguments = bundleOf("desc" to (state.desc ?: ""))
                    }).run {
                        if (!fragmentManager.isStateSaved) show(fragmentManager, tag ?: VerifyingDialog.TAG)
                    }
                } else {
                    // A dialog instance that was never added has no tag, so this resolves to
                    // VerifyingDialog.TAG. The show branch falls back to that same tag, so the
                    // lookup finds the dialog shown earlier.
                    val tag = VerifyingDialog().tag ?: VerifyingDialog.TAG
                    if (!fragmentManager.isStateSaved) {
                        (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
                    }
                }
            }

            else -> super.handleState(state)
        }
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is CreateApplicationEvent.GoToSuccessScreen -> {
                // summaryFields is copied from the event's list into an array because the success
                // action takes Array<ApplicationField>.
                navigate(
                    ProfessionalFragmentDirections.actionFromStepsToSuccess(
                        applicationId = event.applicationId,
                        applicationNumber = event.applicationNumber,
                        title = event.title,
                        description = event.desc,
                        cta = event.cta,
                        summaryFields = arrayOf(*event.summaryFields.toTypedArray()),
                        applicationType = event.applicationType
                    )
                )
            }

            else -> super.handleEvent(event)
        }
    }

    override fun onInitDependencyInjection() {
        DaggerProfessionalComponent.builder()
            .professionalModule(ProfessionalModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after the base onViewCreated so the title is applied after whatever setup the base
        // class does.
        viewBinding.toolbar.title = getString(R.string.register_as_professional)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

}
