/*
 * Holds the fragment that owns the view model and supplies its arguments.
 */
package ae.mitevel.dari.features.login.otp.di

import ae.mitevel.dari.features.login.otp.OTPFragment
import dagger.Module

@Module
class OTPModule (val fragment: OTPFragment) {

}
