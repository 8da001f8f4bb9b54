/*
 * Builds the fragment's WhoIsApplyingViewModel through a ViewModelProvider scoped to that
 * fragment. Its factory supplies a ResourcesLoader made from the fragment's context, plus the
 * given analytics.
 */
package ae.mitevel.dari.features.application.addpoa.whoisapplying.di

import ae.mitevel.dari.commons.analytic.manager.workflow.poa.POAAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingFragment
import ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WhoIsApplyingModule(private val fragment: WhoIsApplyingFragment) {
    fun provideViewModel(
        poaAnalytics: POAAnalytics,
    ): WhoIsApplyingViewModel {

        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return WhoIsApplyingViewModel(
                    ResourcesLoader(fragment.requireContext()),
                    poaAnalytics
                ) as T
            }
        }
        return ViewModelProvider(fragment, factory)[WhoIsApplyingViewModel::class.java]
    }
}
