/*
 * Shows a paged list of a project's progress reports and turns taps on a report or its images into
 * download actions on the view model. Paging data from viewModel.reports feeds the adapter, view
 * state sets the toolbar title and the full-screen loader, and one-shot effects go through
 * handleEffect, which moves the downloaded files to the downloads folder. The permission launcher
 * is registered in onCreate, so it exists before effects are collected in onViewCreated. When the
 * permission result comes back, the last emitted effect is handled again.
 */
package ae.mitevel.dari.features.directory.projects.details.progress

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.utils.Downloader
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.FragmentProjectProgressReportsBinding
import ae.mitevel.dari.features.directory.projects.details.progress.di.DaggerProjectProgressHistoryComponent
import ae.mitevel.dari.features.directory.projects.details.progress.di.ProjectProgressHistoryModule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

class FragmentProjectProgressHistory : BaseFragment<FragmentProjectProgressReportsBinding, ProjectProgressHistoryViewModel>(R.layout.fragment_project_progress_reports) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerProjectProgressHistoryComponent
            .builder()
            .projectProgressHistoryModule(ProjectProgressHistoryModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    /**
     * The first callback starts a report download and the second an images download. Both pass the
     * item value and the app cache directory as the target, and both ignore null values;
     * requireContext runs at tap time, while the fragment is attached.
     */
    private val reportsAdapter = ReportsAdapter(
        {
            it?.let { s ->
                viewModel.pushAction(
                    ProjectProgressHistoryAction.DownloadReport(
                        s,
                        requireContext().cacheDir.path
                    )
                )
            }
        },
        {
            it?.let { s ->
                viewModel.pushAction(
                    ProjectProgressHistoryAction.DownloadImages(
                        s,
                        requireContext().cacheDir.path
                    )
                )
            }
        }
    )

    /**
     * handleEffect reads this, so it has to be assigned in onCreate before any effect can arrive.
     */
    private lateinit var openPermissionLauncher: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openPermissionLauncher = Downloader.registerPermissionRequest(
            {
                // Handles the latest effect again so that a move that was waiting on permission is
                // retried; if no effect has been emitted yet, nothing happens.
                viewModel.lastEmittedEffect?.let { handleEffect(effect = it) }
            },
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.reportsRV.apply {
            layoutManager = LinearLayoutManager(context)
            // Load states are collected in the view's lifecycle scope, so listening stops when the
            // view is destroyed.
            reportsAdapter.listenToLoadingSate(viewLifecycleOwner.lifecycleScope, ::handlePagingState)
            adapter = reportsAdapter.withLoadStateFooter(PagingLoadStateAdapter())
            setItemDecorationSpacing(
                resources.getDimensionPixelSize(R.dimen.spacing_8),
                resources.getDimensionPixelSize(2131165260)
            )
        }

        // collectLatest drops an older paging stream once a newer one arrives, and submitData
        // replaces the list contents.
        collectLatestWhenStarted(viewModel.reports) { pagingData ->
            reportsAdapter.submitData(pagingData.pagingData)
        }

        collectLatestWhenStarted(viewModel.viewState) { viewState ->
            viewBinding.toolbar.title = viewState.projectName
            // The loader stays visible while either download runs. handlePagingState writes to the
            // same view, so whichever update runs last decides its visibility.
            viewBinding.fullScreenLoading.setVisible(viewState.isDownloadingReport or viewState.isDownloadingImages)
        }

        collectLatestWhenStarted(viewModel.effects) { effect ->
            handleEffect(effect)
        }
    }

    /**
     * The list is shown only when loading has succeeded. An error is shown as a popup, and no
     * retry is triggered here.
     */
    private fun handlePagingState(pagingLoadingState: PagingLoadingState) {
        viewBinding.reportsRV.setVisible(pagingLoadingState.isSuccess)
        viewBinding.fullScreenLoading.setVisible(pagingLoadingState.isLoading)
        pagingLoadingState.error?.let { error ->
            showError(error)
        }
    }

    private fun handleEffect(effect: ProjectProgressHistoryEffect) {
        when (effect) {
            is ProjectProgressHistoryEffect.ReportDownloaded -> {
                // A failed download carries its error and an empty path, so there is no file to move.
                if (effect.error != null) showError(effect.error) else Downloader.moveFileToDownloadFolder(
                    this,
                    openPermissionLauncher,
                    effect.docName,
                    effect.docPath,
                    effect.mimeType,
                    getString(R.string.file_downloaded)
                )
            }

            is ProjectProgressHistoryEffect.ImagesDownloaded -> {
                // Each path is paired with the name at the same index. Each file is moved with a
                // null message, so single files get no notice and the toast below sums them up.
                effect.docPaths.forEachIndexed { index, path ->
                    Downloader.moveFileToDownloadFolder(
                        this,
                        openPermissionLauncher,
                        effect.docsNames[index],
                        path,
                        effect.mimeType,
                        null
                    )
                }
                // Shows the number of names received against totalImages; for example, 3 names and
                // totalImages 5 give the values "3" and "5".
                Toast.makeText(
                    requireContext(),
                    getString(R.string.images_downloaded, effect.docsNames.size.toString(), effect.totalImages.toString()),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Leaves this screen by popping it off the back stack.
            ProjectProgressHistoryEffect.Dismiss -> popBackStack()
        }
    }
}
