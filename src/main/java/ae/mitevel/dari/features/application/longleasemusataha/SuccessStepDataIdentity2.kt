package ae.mitevel.dari.features.application.longleasemusataha

// Returns the given string unchanged.
internal object SuccessStepDataIdentity2 : Function1<String, String> {
    /**
     * Returns the same String instance it receives.
     */
    override fun invoke(stepKey: String): String = stepKey
}
