/*
 * Shows a project's service charge history as a list and lets the user download a charge's report.
 * Row taps become download actions on the view model. While the fragment is started it collects
 * three view-model flows: the charge list feeds the adapter, the view state sets the toolbar title
 * and a loading overlay, and effects either close the screen or hand a finished report to
 * Downloader. The permission launcher is registered in onCreate, and its callback replays the view
 * model's last effect so the report move can run again once permission is granted.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.utils.Downloader
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.FragmentServiceChargesHistoryBinding
import ae.mitevel.dari.features.directory.projects.details.servicecharge.di.ChargesHistoryModule
import ae.mitevel.dari.features.directory.projects.details.servicecharge.di.DaggerChargesHistoryComponent
import ae.mitevel.dari.features.directory.projects.details.widget.ServiceChargesHistoryAdapter

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager

class FragmentChargeHistory :
    BaseFragment<FragmentServiceChargesHistoryBinding, ChargesHistoryViewModel>(
        R.layout.fragment_service_charges_history
    ) {

    /**
     * Assigned in onCreate and read in handleEffect; effects are only collected from
     * onViewCreated, which runs after onCreate, so it is set before use.
     */
    lateinit var openPermissionLauncher: ActivityResultLauncher<Intent>
    val chargesAdapter: ServiceChargesHistoryAdapter =
        ServiceChargesHistoryAdapter {
            // Rows with no report URL ignore taps; otherwise the report goes to the app cache
            // directory first and is moved out when a ReportDownloaded effect arrives.
            if (it.reportUlr != null) {
                val destination = requireContext().cacheDir.path
                viewModel.pushAction(ChargesHistoryAction.DownloadReport(it.reportUlr!!, destination))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Once the permission is granted, replay the last effect so a pending download can finish
        openPermissionLauncher = Downloader.registerPermissionRequest({
            viewModel.lastEmittedEffect?.let { handleEffect(it) }
        }, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.chargesRV.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chargesAdapter
            // Item spacing separates rows, and border spacing pads the list edges.
            setItemDecorationSpacing(
                itemSpacing = resources.getDimensionPixelSize(R.dimen.space_middle),
                borderSpacing = resources.getDimensionPixelSize(R.dimen.padding_content)
            )
        }
        // Collect-latest drops work on an older list when a newer one arrives.
        collectLatestWhenStarted(viewModel.charges) {
            chargesAdapter.submitList(it)
        }
        collectLatestWhenStarted(viewModel.effects) {
            handleEffect(it)
        }
        collectLatestWhenStarted(viewModel.viewState) {
            viewBinding.toolbar.title = it.projectName
            viewBinding.fullScreenLoading.setVisible(it.isDownloadingReport)
        }
    }

    private fun handleEffect(effect: ChargesHistoryEffect) {
        // Dismiss is matched by equality and ReportDownloaded by type; any other effect is
        // ignored.
        if (effect == ChargesHistoryEffect.Dismiss) {
            popBackStack()
        } else if (effect is ChargesHistoryEffect.ReportDownloaded) {
            // A failed download carries its error and an empty path, so there is no file to move.
            if (effect.error != null) showError(effect.error) else Downloader.moveFileToDownloadFolder(
                fragment = this,
                launcher = openPermissionLauncher,
                documentName = effect.docName,
                documentPath = effect.docPath,
                documentMIMEType = effect.mimeType,
                successMessage = null
            )
        }
    }

    override fun onInitDependencyInjection() {
        // Builds the screen's component from this fragment and the shared core component, then
        // injects this fragment's fields.
        DaggerChargesHistoryComponent.builder().chargesHistoryModule(ChargesHistoryModule(this))
            .coreComponent(coreComponent).build().inject(this)
    }

    override fun onInitDataBinding() {
        // Exposes the view model to the layout's binding expressions.
        viewBinding.viewModel = viewModel
    }
}
