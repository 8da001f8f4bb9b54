/*
 * Turns a person lookup result into the grouped field map for the form. Every finished result is
 * reported to analytics with the step key and the entered value. A success yields a copy of
 * fieldsGrouped whose SECOND_PARTY_PANEL entry holds the person fields, an error yields a copy of
 * itself, and loading passes through.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

import kotlin.NoWhenBranchMatchedException

class FetchFieldDataPersonMapper(private val controller: AddPMAController, private val stepKey: String, private val value: String, private val fieldsGrouped: Map<String, Any?>) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any {
        val personInfoResult = input as Result<*>
        val isLoading = personInfoResult is Result.Loading

        if (!isLoading) {
            controller.sendFetchSecondPartyAnalytics(stepKey, value, personInfoResult)
        }

        return when (personInfoResult) {
            is Result.Success<*> -> {
                // The panel is built from controller.secondPartyPersonInfo, not from this result's
                // data, so FetchPersonInfoMapper must have stored the person first; the original
                // fieldsGrouped map is left untouched.
                val updatedFields = fieldsGrouped.toMutableMap().apply {
                    put(
                        "SECOND_PARTY_PANEL",
                        controller.getSecondPartyPersonFields(
                            emptyMap(),
                            controller.secondPartyPersonInfo
                        )
                    )
                }

                Result.success(updatedFields)
            }
            is Result.Error -> personInfoResult.copy()
            else -> {
                // Any Result that is neither a success, an error nor loading throws here.
                if (isLoading) personInfoResult
                else throw NoWhenBranchMatchedException()
            }
        }
    }
}
