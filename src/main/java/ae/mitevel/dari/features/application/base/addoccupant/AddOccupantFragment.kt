/*
 * Runs the add-occupant screen. After Dagger injection, it binds the view model to the layout and
 * observes three view-model streams: navigation events, occupant-list view states and
 * occupant-data fetch states. Each value it receives becomes a UI action. List changes arrive as
 * view states that drive notifications on the injected occupant adapter. The add button writes an
 * event straight into the view model. Fetch states toggle a loader that dims the form and puts the
 * submit button into its loading look.
 */
package ae.mitevel.dari.features.application.base.addoccupant

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.adapter.AddButtonAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.addoccupant.di.AddOccupantModule
import ae.mitevel.dari.features.application.base.addoccupant.di.DaggerAddOccupantComponent
import ae.mitevel.dari.features.application.base.databinding.FragmentAddOccupantBinding

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter

import javax.inject.Inject

class AddOccupantFragment : BaseFragment<FragmentAddOccupantBinding, AddOccupantViewModel>(R.layout.fragment_add_occupant) {

    @Inject
    lateinit var adapter: ConcatAdapter

    @Inject
    lateinit var occupantDetailsAdapter: OccupantDetailsAdapter

    @Inject
    lateinit var addButtonAdapter: AddButtonAdapter

    /**
     * Binding the view model lets the layout's expressions read view-model state directly.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * The module gets this fragment and the component gets the shared core component. inject fills
     * the three lateinit adapters, which throw if they are read before this runs.
     */
    override fun onInitDependencyInjection() {
        DaggerAddOccupantComponent.builder()
            .addOccupantModule(AddOccupantModule(this))
            .coreComponent(coreComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Dismiss has an effect, popping back. Every other event is ignored here, including
        // the OccupantAdded event this fragment emits itself.
        observe(viewModel.event) {
            when (it) {
                AddOccupantEvent.Dismiss -> {
                    popBackStack()
                }

                else -> {}
            }
        }
        observe(viewModel.addOccupantViewState) {
            when (it) {
                is AddOccupantViewState.AddOccupantFailed -> {
                    showError(it.error)
                }

                is AddOccupantViewState.CanNotSubmit -> {
                    viewBinding.BtnSubmit.isEnabled = false
                }

                is AddOccupantViewState.CanSubmit -> {
                    viewBinding.BtnSubmit.isEnabled = true
                }

                is AddOccupantViewState.OccupantAdded -> {
                    // OccupantAdded carries the inserted index, so only that row is bound. Removal
                    // and tenant-flag changes instead refresh every row.
                    occupantDetailsAdapter.notifyItemInserted(it.position)
                }

                is AddOccupantViewState.OccupantRemoved -> {
                    occupantDetailsAdapter.notifyDataSetChanged()
                }

                is AddOccupantViewState.OccupantDataChanged -> {
                    occupantDetailsAdapter.notifyItemChanged(it.position)
                }

                is AddOccupantViewState.OccupantIsTenantChanged -> {
                    occupantDetailsAdapter.notifyDataSetChanged()
                }
            }
        }
        observe(viewModel.fetchOccupantDataState) {
            when (it) {
                // A fetch in progress dims the form and shows loading on the submit button.
                FetchOccupantDataState.FetchingOccupantDataState -> {
                    showHideLoadingFieldsLoader(true)
                }

                FetchOccupantDataState.FetchingOccupantDataStateSuccess -> {
                    showHideLoadingFieldsLoader(false)

                }

                is FetchOccupantDataState.FetchingOccupantDataStateFailed -> {
                    // Failed and duplicate results both show the error and clear the loader.
                    // NotFetched also clears it, so the loader is off whenever no fetch is
                    // running.
                    showError(it.error)
                    showHideLoadingFieldsLoader(false)
                }
                FetchOccupantDataState.NotFetched -> {
                    showHideLoadingFieldsLoader(false)
                }

                is FetchOccupantDataState.FetchingOccupantDataDuplicate -> {
                    showHideLoadingFieldsLoader(false)
                    showError(it.error)
                }
            }
        }

        // The label is set in code, so this screen's submit button reads as adding an occupant.
        viewBinding.BtnSubmit.text = getString(R.string.add_occupant)
        // The click writes directly to the view model's _event. The observer above takes no action
        // for OccupantAdded.
        addButtonAdapter.onAddClick = {
            viewModel._event.value = AddOccupantEvent.OccupantAdded
        }
        // The adapter is attached after the add callback is set, so the button is wired before any
        // row is shown.
        viewBinding.occupantsRecyclerView.adapter = adapter
    }

    /**
     * With true, the container drops to half opacity and the button shows loading. With false,
     * both return to normal.
     */
    fun showHideLoadingFieldsLoader(show: Boolean) {
        val addTenant = viewBinding.BtnSubmit
        val container = viewBinding.container

        if (show) {
            container.alpha = 0.5F
            addTenant.isLoading = true
        } else {
            container.alpha = 1.0F
            addTenant.isLoading = false
        }
    }
}
