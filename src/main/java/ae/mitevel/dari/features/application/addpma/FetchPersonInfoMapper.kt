/*
 * Records a fetched person on the controller and filters the result passed downstream. A success
 * stores its data, even null, as the second-party person, and on the initial load an error becomes
 * an unknown result. Loading, errors after the initial load and null input pass through unchanged.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

class FetchPersonInfoMapper(private val controller: AddPMAController, private val isInit: Boolean) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        var result = input as Result<*>?
        if (result is Result.Success<*>) {
            controller.secondPartyPersonInfo = (result.data as Party?)
        } else if (result is Result.Error && isInit) {
            // On the initial load an error is not passed on
            result = Result.unknown()
        }
        return result
    }
}
