package ae.mitevel.dari.features.login.otp.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.otp.OTPFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [OTPModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class],
)
interface OTPComponent {

    /**
     * Its only entry point is field injection into an OTPFragment, from OTPModule.
     */
    fun inject(fragment: OTPFragment)

}
