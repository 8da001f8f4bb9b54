/*
 * Shows a paged, searchable list of professions inside the directory screen and turns taps on each
 * row into call, email, share or detail-navigation actions. Row listeners put events into view
 * model event holders: profession clicks go to the parent directory view model, and the rest go to
 * this screen's view model, whose event stream is observed into handleEvent. Each paging emission
 * is mapped to UI models and submitted to the adapter. The adapter's load state drives the
 * loading, empty and error views. Search text feeds the view model's name filter, and the total
 * count is bound into the layout.
 */
package ae.mitevel.dari.features.directory.professions

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getActualParentFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.navigation.makeDial
import ae.mitevel.dari.commons.navigation.sendEmail
import ae.mitevel.dari.commons.navigation.shareText
import ae.mitevel.dari.commons.views.loading.PagingLoadStateAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.PagingLoadingState
import ae.mitevel.dari.commons.views.utils.listenToLoadingSate
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.commons.views.utils.scrollToTopOnRefresh
import ae.mitevel.dari.deepLinkPushNotification.DeepLinkPushNotificationManager
import ae.mitevel.dari.features.directory.DirectoryEvent
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryProfessionsBinding
import ae.mitevel.dari.features.directory.professions.di.DaggerDirectoryProfessionsComponent
import ae.mitevel.dari.features.directory.professions.di.DirectoryProfessionsModule

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DirectoryProfessionsFragment :
    BaseFragment<FragmentDirectoryProfessionsBinding, DirectoryProfessionsViewModel>(R.layout.fragment_directory_professions) {

    /**
     * Created once per fragment instance, so it outlives view recreation; its listeners and
     * load-state listening are assigned again in each onViewCreated.
     */
    private val professionsAdapter =
        DirectoryProfessionsAdapter()

    /**
     * Builds the Dagger component from the fragment-bound module plus the core and analytic
     * components, then injects into this fragment.
     */
    override fun onInitDependencyInjection() =
        DaggerDirectoryProfessionsComponent.builder()
            .directoryProfessionsModule(DirectoryProfessionsModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)

    override fun onInitDataBinding() {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        viewBinding.professionRV.apply {
            layoutManager = LinearLayoutManager(context)
            professionsAdapter.apply {
                // Goes to the parent directory view model rather than this screen's, passing
                // license number and id so the details screen can be opened.
                onProfessionClickListener = {
                    viewModel.directoryViewModel._event.value =
                        DirectoryEvent.OpenProfessionDetails(
                            licenseNumber = it.licenseNumber,
                            professionId = it.id
                        )
                }
                // Rows with a null mobile produce no event, so tapping call on them does nothing.
                onCallClickListener = {
                    it.mobile?.let { it1 ->
                        viewModel._event.value =
                            DirectoryProfessionsEvent.MakeCall(
                                phone = it1
                            )
                    }
                }
                onShareClickListener = {
                    viewModel._event.value =
                        DirectoryProfessionsEvent.Share(
                            profession = it
                        )
                }

                // As with calls, a null email means no event is sent.
                onEmailClickListener = {
                    it.email?.let { it1 ->
                        viewModel._event.value =
                            DirectoryProfessionsEvent.SendEmail(
                                email = it1
                            )
                    }
                }

                // Load state is collected in the view lifecycle scope, so handlePagingState stops
                // receiving updates once the view is destroyed.
                this.listenToLoadingSate(viewLifecycleOwner.lifecycleScope,
                    ::handlePagingState
                )
            }

            // The footer adapter shows paging load state after the last row.
            adapter = professionsAdapter.withLoadStateFooter(
                PagingLoadStateAdapter()
            )
            setItemDecorationSpacing(
                resources.getDimensionPixelSize(R.dimen.spacing_8dp),
                resources.getDimensionPixelSize(R.dimen.spacing_8dp)
            )
        }

        // Blank text is sent as null, so "   " clears the name filter instead of searching for
        // spaces.
        viewBinding.searchView.onTextChange = {
            viewModel.onApplySearchNameFlowFilter(it.ifBlank { null })
        }

        observe(
            viewModel.event,
            ::handleEvent
        )
        observe(
            viewModel.totalProfessionsCount,
            ::showTotalNumberOfProjects
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any pending submitData for an older emission when a new one
            // arrives, so a newer filter result replaces the previous one.
            viewModel.professions.collectLatest { professions ->
                val pagingData = professions.pagingData.map {
                    // The language is read from the context for each mapped item, which needs the
                    // fragment to still be attached when the adapter consumes the data.
                    it.toUIModel(
                        isArabic = requireContext().isAr()
                    )
                }
                professionsAdapter.submitData(pagingData)
            }
        }
        // Watches the same professions flow as the collector above, with null passed as the last
        // argument.
        viewBinding.professionRV.scrollToTopOnRefresh(
            viewLifecycleOwner,
            viewModel.professions,
            null
        )
    }

    private fun handleEvent(event: DirectoryProfessionsEvent) {
        when (event) {
            is DirectoryProfessionsEvent.MakeCall -> {
                makeDial(
                    phone = event.phone
                )
            }

            is DirectoryProfessionsEvent.SendEmail -> {
                sendEmail(
                    email = event.email
                )
            }

            is DirectoryProfessionsEvent.Share -> {
                // The name becomes the share title and the mobile becomes the description. Null
                // fields are left out of the map rather than stored as empty values.
                val extraParams =
                    HashMap<DeepLinkPushNotificationManager.ShareDeeplinkData, String>()
                extraParams.run {
                    event.profession.name?.let {
                        put(
                            DeepLinkPushNotificationManager.ShareDeeplinkData.TITLE,
                            it
                        )
                    }
                    event.profession.mobile?.let {
                        put(
                            DeepLinkPushNotificationManager.ShareDeeplinkData.DESC,
                            it
                        )
                    }
                }

                // The link path is the formatted string with the license number filled in. The
                // callback shares only when a non-null link comes back, so a failed link leaves
                // the user with nothing shared.
                DeepLinkPushNotificationManager.getBranchShortUrl(
                    context = requireContext(),
                    isArLocale = requireContext().isAr(),
                    baseUrl = getString(R.string.directory),
                    path = getString(
                        R.string.the_i_m_an_agent_my_license_number_is_s_take_a_look, event.profession.licenseNumber
                    ),
                    shareData = extraParams
                ) { sharedLink ->
                    sharedLink?.let { shareText(it) }
                }
            }

            is DirectoryProfessionsEvent.OpenMainFilters -> {
                // If no parent fragment is found, the safe call drops the event without opening
                // filters.
                getActualParentFragment()?.openMainFilterScreen(
                    filters = event.filters
                )
            }
        }
    }

    private fun handlePagingState(state: PagingLoadingState) {
        // The list is shown only on success, while the loading and empty flags go to the layout
        // bindings.
        viewBinding.professionRV.setVisible(state.isSuccess)
        viewBinding.showLoading = state.isLoading
        viewBinding.showEmpty = state.isEmpty
        // Errors are shown as a popup in addition to the flag updates above.
        state.error?.let {
            showError(
                error = it
            )
        }
    }

    /**
     * A null count is passed to the layout variable unchanged.
     */
    private fun showTotalNumberOfProjects(count: Int?) {
        viewBinding.totalCount = count
    }
}
