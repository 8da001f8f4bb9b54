/*
 * Holds the onboarding event stream and a page list derived by switching on events. LoadPages
 * swaps the mediator's source for a fresh local query, and other events keep the current list.
 */
package ae.mitevel.dari.features.splash.onboarding

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.IntroPage
import ae.mitevel.dari.core.repos.AppConfigRepo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

class OnBoardingViewModel(
    @JvmField val repo: AppConfigRepo,
) : ViewModel() {

    @JvmField
    val _event = SingleLiveData<OnBoardingEvent>()
    val event : LiveData<OnBoardingEvent> = _event

    private val _data = MediatorLiveData<List<IntroPage>>()
    private var pagesSource: LiveData<List<IntroPage>>? = null
    val data : LiveData<List<IntroPage>> = event.switchMap {
        if (it is OnBoardingEvent.LoadPages) {
            // Dropping the previous source first stops repeated LoadPages events from leaving two
            // queries feeding the list.
            pagesSource?.let { previous -> _data.removeSource(previous) }
            val source = repo.getIntroPagesFromLocal()
            _data.addSource(source,_data::postValue)
            pagesSource = source
        }
        _data
    }
}
