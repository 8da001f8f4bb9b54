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

    /**
     * Public so the fragment can post events into it.
     */
    @JvmField
    val _event = SingleLiveData<OnBoardingEvent>()
    val event : LiveData<OnBoardingEvent> = _event

    private val _data = MediatorLiveData<List<IntroPage>>()
    /**
     * Each LoadPages adds the local intro pages as a source; any other event returns the same
     * mediator unchanged.
     */
    val data : LiveData<List<IntroPage>> = event.switchMap {
        if (it is OnBoardingEvent.LoadPages) {
            _data.addSource(repo.getIntroPagesFromLocal(),_data::postValue)
        }
        _data
    }
}
