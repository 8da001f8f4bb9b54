/*
 * Identity mapping for string step data, which returns its input unchanged.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

internal object SuccessStepDataIdentity : (String) -> String {
    override fun invoke(it: String): String = it
}
