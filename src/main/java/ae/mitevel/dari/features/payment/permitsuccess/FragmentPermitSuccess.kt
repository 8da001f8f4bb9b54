/*
 * Drives a permit success screen from an injected view model. After onInitDependencyInjection
 * supplies the view model, onViewCreated subscribes to three streams. View state toggles the
 * full-screen loader and shows errors. One-off events trigger navigation, clipboard copy, PDF
 * opening or downloads. The application type sets the title. Download events make a round trip:
 * the view model asks, and the fragment answers by calling back into it with the app cache
 * directory path. Back presses are intercepted so they lead to the services screen.
 */
package ae.mitevel.dari.features.payment.permitsuccess

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.copyText
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.getDownloadedDocumentName
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.features.payment.databinding.FragmentExhiptionSuccessBinding
import ae.mitevel.dari.features.payment.permitsuccess.di.DaggerPermitSuccessComponent
import ae.mitevel.dari.features.payment.permitsuccess.di.PermitSuccessModule

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback

class FragmentPermitSuccess :
    BaseFragment<FragmentExhiptionSuccessBinding, PermitSuccessViewModel>
        (R.layout.fragment_exhiption_success) {

    // Back press leads to the services screen instead of popping the stack
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigate(FragmentPermitSuccessDirections.actionGlobalServices())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onInitDependencyInjection() {
        // The core component, the module built around this fragment and the analytic component are
        // all set before build; inject then fills this fragment's injected members.
        DaggerPermitSuccessComponent.builder()
            .coreComponent(getCoreComponent())
            .permitSuccessModule(PermitSuccessModule(this))
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three streams are handled independently, so the title is set from applicationType
        // whatever the loading state is.
        observe(viewModel.state, ::handleViewState)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.applicationType, ::handleFields)
    }

    private fun handleViewState(state: PermitSuccessViewState) {
        when (state) {
            PermitSuccessViewState.Loading -> viewBinding.fullScreenLoader.setVisible(true)
            PermitSuccessViewState.Loaded -> viewBinding.fullScreenLoader.setVisible(false)
            is PermitSuccessViewState.LoadingFailure -> {
                // LoadingFailure hides the loader after showing the error, while
                // BookAppointmentError shows its error and leaves the loader as it is.
                showError(state.error)
                viewBinding.fullScreenLoader.setVisible(false)
            }

            is PermitSuccessViewState.BookAppointmentError -> {
                showError(state.error)
            }
        }
    }


    private fun handleEvent(event: PermitSuccessEvent) {
        when (event) {
            // Dismiss pops the back stack, unlike the back button, which goes to the services
            // screen.
            PermitSuccessEvent.Dismiss -> navToBack()
            PermitSuccessEvent.openApplications -> navToOtherServices()
            is PermitSuccessEvent.CopyTextToClipboard -> requireContext().copyText(event.text)
            is PermitSuccessEvent.OpenPDF -> openDocViewer(event.file.path)
            // The fragment only supplies the cache directory path and the view model does the
            // download, so files land in app-private cache that the system may clear when storage
            // runs low.
            PermitSuccessEvent.StartPermitDownloading -> viewModel.downloadPermit(
                requireContext().cacheDir.path
            )

            PermitSuccessEvent.StartQRDownloading -> viewModel.downloadQRCode(
                requireContext().cacheDir.path
            )
        }
    }

    private fun handleFields(applicationType: ApplicationType) {
        // The title format string takes the document name resource that getDownloadedDocumentName
        // picks for this application type as its argument.
        viewBinding.titleTV.text =
            resources.getString(
                R.string.exhiptionPermitTitle,
                resources.getString(applicationType.getDownloadedDocumentName())
            )
    }

    private fun navToBack() {
        popBackStack()
    }

    private fun navToOtherServices() {
        navigate(FragmentPermitSuccessDirections.actionGlobalServices())
    }

}
