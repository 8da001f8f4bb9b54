/*
 * Supplies the add-occupant screen's view model and list adapters, all built around the fragment
 * passed to the module's constructor. The view model comes from a ViewModelProvider tied to that
 * fragment, so the factory below runs only when the fragment has no AddOccupantViewModel yet. When
 * it runs, it reads the navigation arguments and the saved state of the previous back-stack entry.
 * The details adapter wraps that same view model, and the concat adapter lists it before the
 * add-button adapter, so the add button shows after the occupant rows.
 */
package ae.mitevel.dari.features.application.base.addoccupant.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.extensions.toDate
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.adapter.AddButtonAdapter
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.utils.takeIfContentNotNull
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantFragment
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantFragmentArgs
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantViewModel
import ae.mitevel.dari.features.application.base.addoccupant.OccupantDetailsAdapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter

import dagger.Module
import dagger.Provides

@Module
class AddOccupantModule(val fragment: AddOccupantFragment) {

    /**
     * Returns the fragment's existing view model if there is one, so the repo and database passed
     * in are used only on first creation.
     */
    @Provides
    fun provideViewModel(
        partiesRepo: PartiesRepo,
        dariDatabase: DariDatabase
    ): AddOccupantViewModel =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // The cast is unchecked because create is generic; it holds only while this factory is
            // asked for AddOccupantViewModel alone.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Arguments are read inside create, not when the module is built, so they must
                // already be on the fragment at the first view model request.
                val safeArgs: AddOccupantFragmentArgs by fragment.navArgs()
                // The saved state comes from the previous back-stack entry rather than this
                // fragment's own entry.
                val savedStateHandle = fragment.previousSavedStateHandle()
                return AddOccupantViewModel(
                    savedStateHandle,
                    partiesRepo,
                    safeArgs.tenantType,
                    safeArgs.tenantEid?.takeIfContentNotNull(),
                    safeArgs.tenantName?.takeIfContentNotNull(),
                    safeArgs.tenantNameAr?.takeIfContentNotNull(),
                    safeArgs.unitRegNumber?.takeIfContentNotNull(),
                    safeArgs.tenantDateOfBirth?.takeIfContentNotNull()?.toDate(),
                    // Already added occupants arrive as one "§"-separated string
                    safeArgs.addedOccupants?.split("§") ?: emptyList(),
                    ResourcesLoader(fragment.requireContext()),
                    dariDatabase.occupantRelationshipDao()
                ) as T
            }
        })[AddOccupantViewModel::class.java]

    /**
     * Order matters: occupant rows come first and the add button comes after them.
     */
    @Provides
    fun provideConcatAdapter(
        occupantDetailsAdapter: OccupantDetailsAdapter,
        addButtonAdapter: AddButtonAdapter
    ): ConcatAdapter =
        ConcatAdapter(
            occupantDetailsAdapter,
            addButtonAdapter
        )

    /**
     * No scope annotation, so each request builds a new adapter, though all of them share the
     * fragment's single view model.
     */
    @Provides
    fun provideOccupantsAdapter(viewModel: AddOccupantViewModel): OccupantDetailsAdapter =
        OccupantDetailsAdapter(viewModel)
}
