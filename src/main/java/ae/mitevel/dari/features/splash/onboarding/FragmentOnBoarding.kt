/*
 * Shows onboarding pages in a ViewPager2 and moves to the login screen when they are done.
 * Injection builds the view model from OnBoardingModule and the core component. onViewCreated
 * observes the page list and the events, posts LoadPages to fill the pager, and wires the page
 * callback and the next and back buttons. Before the login event is posted, the repo records that
 * onboarding was seen.
 */
package ae.mitevel.dari.features.splash.onboarding

import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.invisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.splash.R
import ae.mitevel.dari.features.splash.databinding.FragmentOnboardingBinding
import ae.mitevel.dari.features.splash.onboarding.di.DaggerOnBoardingComponent
import ae.mitevel.dari.features.splash.onboarding.di.OnBoardingModule

import android.os.Bundle
import android.view.View

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

class FragmentOnBoarding : BaseFragment<FragmentOnboardingBinding, OnBoardingViewModel>(R.layout.fragment_onboarding) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerOnBoardingComponent
            .builder()
            .onBoardingModule(OnBoardingModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.data) {
            viewBinding.introPager.adapter = OnBoardingAdapter(it)
        }
        observe(viewModel.event) {
            when (it) {
                OnBoardingEvent.OpenLoginScreen -> {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.ActLogin))
                }
                else -> {}
            }
        }
        // This is posted after data is observed because data's switchMap only reacts to events
        // while it has an active observer. postValue delivers the event later on the main thread.
        viewModel._event.postValue(OnBoardingEvent.LoadPages)

        viewBinding.introPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The back button group is hidden on the first page and shown on every other page.
                viewBinding.backBtnGroup.invisible = position == 0
            }
        })
        viewBinding.BtnNextFinish.setOnClickListener {
            viewBinding.introPager.run {
                // On the last page the button finishes the onboarding, marking it seen as Skip does
                if (currentItem == (adapter?.itemCount ?: 0) - 1) {
                    viewModel.repo.setFirstTimeAppOpened()
                    viewModel._event.postValue(OnBoardingEvent.OpenLoginScreen)
                } else currentItem += 1
            }
        }
        viewBinding.BtnBack.setOnClickListener {
            viewBinding.introPager.run {
                // ViewPager2 clamps the target to a valid index, so on page 0 this has no effect;
                // the back group is hidden there anyway.
                currentItem -= 1
            }
        }
    }
}
