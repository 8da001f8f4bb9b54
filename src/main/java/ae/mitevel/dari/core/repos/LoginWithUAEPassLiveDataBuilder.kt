/*
 * Suspending handler that runs inside a LiveData builder scope and acts on a value according to
 * its runtime type. A TokenResponse is saved locally with the UAE_PASS login method key, and
 * nothing is emitted. A UAEPassOTPResponse is turned into a UAEPassOTP and emitted as a success.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.otp.UAEPassOTP
import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TokenResponse
import ae.mitevel.dari.core.remote.response.UAEPassOTPResponse

import androidx.lifecycle.LiveDataScope

class LoginWithUAEPassLiveDataBuilder(private val impl: LoginRepoImpl) : suspend (Any?, LiveDataScope<Result<Any>>) -> Unit {

    override suspend fun invoke(value: Any?, scope: LiveDataScope<Result<Any>>) {
        // Any other value, including null, matches neither branch and is ignored without emitting.
        if(value is TokenResponse){
            impl.saveLoginResponseToLocalDB(value, loginMethod = LoginMethod.UAE_PASS.key)
        }else if(value is UAEPassOTPResponse) {
            // Only pinId, mobileNumber and unifiedNumber are copied into the emitted UAEPassOTP.
            scope.emit(
                Result.success(
                    UAEPassOTP(
                        pinId = value.pinId,
                        mobileNumber = value.mobileNumber,
                        unifiedNumber = value.unifiedNumber
                    )
                )
            )
        }
    }
}
