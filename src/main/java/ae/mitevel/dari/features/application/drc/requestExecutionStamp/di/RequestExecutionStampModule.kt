/*
 * Hands the screen's view model to Dagger through the fragment's ViewModelProvider. An instance
 * already stored for the fragment is reused across configuration changes. Only when none exists
 * does the anonymous factory build a new one from the two repositories.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp.di

import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.features.application.drc.requestExecutionStamp.RequestExecutionStampFragment
import ae.mitevel.dari.features.application.drc.requestExecutionStamp.RequestExecutionStampViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class RequestExecutionStampModule(val fragment: RequestExecutionStampFragment) {

    @Provides
    fun provideViewModel(
        drcRepo: DRCRepo,
        serviceRepo: ServiceRepo,
    ): RequestExecutionStampViewModel {
        return ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                // The cast is unchecked because create builds this one type whatever class is
                // asked for. The get call below only asks for RequestExecutionStampViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    RequestExecutionStampViewModel(drcRepo, serviceRepo) as T
            }
        ).get(RequestExecutionStampViewModel::class.java)
    }
}
