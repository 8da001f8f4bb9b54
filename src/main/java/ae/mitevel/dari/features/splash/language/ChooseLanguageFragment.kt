/*
 * Language-picker screen that builds its Dagger component from a module holding this fragment and
 * from the core component, binds the injected view model into the layout, and reacts to the view
 * model's events. A restart event relaunches the activity through restart, and the onboarding
 * event navigates to the onboarding destination.
 */
package ae.mitevel.dari.features.splash.language

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.restart
import ae.mitevel.dari.features.splash.R
import ae.mitevel.dari.features.splash.databinding.FragmentSplashChooseLanguageBinding
import ae.mitevel.dari.features.splash.language.di.ChooseLanguageModule
import ae.mitevel.dari.features.splash.language.di.DaggerChooseLanguageComponent

import android.os.Bundle
import android.view.View

class ChooseLanguageFragment :
    BaseFragment<FragmentSplashChooseLanguageBinding, ChooseLanguageViewModel>(
        R.layout.fragment_splash_choose_language
    ) {
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerChooseLanguageComponent.builder()
            .chooseLanguageModule(ChooseLanguageModule(this))
            .coreComponent(coreComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands a newly active observer its latest value. An OpenOnBoardingScreen event
        // set in the view model's init, when a language was already picked, therefore arrives here
        // as well.
        observe(viewModel.event, ::handleEvent)
    }

    private fun handleEvent(event: ChooseLanguageEvent) {
        // The restart branch does not read langCode, because the view model saves the language
        // before it emits the event.
        when (event) {
            is ChooseLanguageEvent.ChooseLanguageAndRestart -> requireActivity().restart(null)
            ChooseLanguageEvent.OpenOnBoardingScreen -> navigate(
                ChooseLanguageFragmentDirections.actionChooseLanguageFragmentToOnBoardingDari()
            )
        }
    }
}
