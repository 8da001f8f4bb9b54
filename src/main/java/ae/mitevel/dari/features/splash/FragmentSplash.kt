/*
 * Splash screen fragment. It builds its Dagger graph from SplashModule plus the core and analytic
 * components. Once the view exists, it observes the view model's events, starts the splash wait
 * and logs a screen view. Each SplashEvent the view model posts maps to one navigation action from
 * FragmentSplashDirections.
 */
package ae.mitevel.dari.features.splash

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.splash.databinding.FragmentSplashBinding
import ae.mitevel.dari.features.splash.di.DaggerSplashComponent
import ae.mitevel.dari.features.splash.di.SplashModule
import android.os.Bundle
import android.view.View

class FragmentSplash : BaseFragment<FragmentSplashBinding, SplashViewModel>(R.layout.fragment_splash) {
    override fun onInitDependencyInjection() {
        DaggerSplashComponent.builder().splashModule(SplashModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before splashWait starts, so the event posted after the wait
        // reaches handleEvent.
        observe(viewModel.event, this::handleEvent)
        viewModel.splashWait()
        viewModel.splashAnalytics.screenView()
    }

    private fun handleEvent(splashEvent: SplashEvent) {
        // The when covers all four SplashEvent subclasses, with one navigation for each.
        when (splashEvent) {
            is SplashEvent.OpenHome -> navigate(FragmentSplashDirections.globalActionToHomeFragment())
            is SplashEvent.OpenChooseLang -> navigate(FragmentSplashDirections.actionToChooseLangFragent())
            is SplashEvent.OpenIntroFLow -> navigate(FragmentSplashDirections.actionToIntroFlow())
            is SplashEvent.OpenLoginFLow -> navigate(FragmentSplashDirections.globalActionToLoginFlow())

        }
    }

    /**
     * This screen needs no data binding setup.
     */
    override fun onInitDataBinding() {}
}
