/*
 * Shows a success screen for a permit application, driven by three streams from
 * PermitSuccessViewModel. View state shows or hides the full-screen loader and reports errors.
 * One-off events trigger navigation, clipboard copies, PDF viewing and downloads. The application
 * type picks the title text. onViewCreated reads both viewModel and viewBinding.viewModel, so
 * injection and data binding must already be done when it runs.
 */
package ae.mitevel.dari.features.application.success

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.copyText
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanMarketingPermit
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.developerPermits.databinding.FragmentPermitSuccessBinding
import ae.mitevel.dari.features.application.success.di.DaggerPermitSuccessComponent
import ae.mitevel.dari.features.application.success.di.PermitSuccessModule
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.ActionOnlyNavDirections

class FragmentPermitSuccess :
    BaseFragment<FragmentPermitSuccessBinding, PermitSuccessViewModel>(R.layout.fragment_permit_success) {

    /**
     * Enabled from creation, so every system back press on this screen opens the applications list
     * instead of popping this fragment. Only the Dismiss event pops the back stack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@FragmentPermitSuccess.navigate(ActionOnlyNavDirections(R.id.action_to_applications))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the component from this fragment's module plus the shared core and analytic
        // components, then injects this fragment's dependencies.
        DaggerPermitSuccessComponent.builder()
            .permitSuccessModule(PermitSuccessModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A BookAppointmentError with a null error is ignored and leaves the loader as it is.
        // LoadingFailure both reports the error and hides the loader, so the screen does not stay
        // blocked.
        observe(this, viewModel.state) {
            when (it) {
                is PermitSuccessViewState.BookAppointmentError -> it.error?.let { error -> showError(error) }
                PermitSuccessViewState.Loaded -> viewBinding.fullScreenLoader.setVisible(false)
                is PermitSuccessViewState.LoadingFailure -> {
                    showError(it.error)
                    viewBinding.fullScreenLoader.setVisible(false)
                }
                PermitSuccessViewState.Loading -> viewBinding.fullScreenLoader.setVisible(true)
            }
        }
        observe(this, viewModel.event) {
            when (it) {
                PermitSuccessEvent.Dismiss -> popBackStack()
                PermitSuccessEvent.openApplications -> navigate(ActionOnlyNavDirections(R.id.action_to_applications))
                is PermitSuccessEvent.CopyTextToClipboard -> requireContext().copyText(it.text)
                is PermitSuccessEvent.OpenPDF -> openDocViewer(it.file.path)
                // Downloading is a round trip. The view model asks for it through this event, and
                // the fragment calls back with the app cache directory path, which needs the
                // fragment's Context.
                PermitSuccessEvent.StartPermitDownloading -> {
                    viewModel.downloadPermit(requireContext().cacheDir.path)
                }

                PermitSuccessEvent.StartQRDownloading -> {
                    viewModel.downloadQRCode(requireContext().cacheDir.path)
                }
            }
        }
        // Any type other than the five permit kinds listed leaves the title empty.
        observe(this, viewModel.applicationType) { appType ->
            viewBinding.titleTV.text = when (appType) {
                OffPlanAdvertisementPermit -> resources.getString(R.string.offplan_sale_advertisement_success)
                OffPlanMarketingPermit -> resources.getString(R.string.offplan_sale_marketing_success)
                RealStateProjectLaunch -> resources.getString(R.string.real_estate_project_launch_event_success)
                RealStateLocalExhibition -> resources.getString(R.string.real_estate_local_exhibition_participation_success)
                RealStateForeignExhibition -> resources.getString(R.string.real_estate_foreign_exhibition_participation_success)
                else -> ""
            }
        }
        // Summary fields are read once when the view is created, not observed. If the binding has
        // no view model set, nothing is added. Otherwise each field becomes its own view, appended
        // to fieldsLL in list order.
        viewBinding.viewModel?.summaryFields?.let { fields ->
            fields.toApplicationFieldsView(requireContext()).forEach {
                viewBinding.fieldsLL.addView(it)
            }
        }
    }
}
