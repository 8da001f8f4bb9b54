package ae.mitevel.dari.features.login.otp.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.login.otp.OTPFragment
import dagger.Component

@FeatureScope
@Component
interface OTPComponent {

    /**
     * Its only entry point is field injection into an OTPFragment, and it declares no modules.
     */
    fun inject(fragment: OTPFragment)

}
