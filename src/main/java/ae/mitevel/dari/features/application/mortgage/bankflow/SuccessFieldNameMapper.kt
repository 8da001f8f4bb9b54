package ae.mitevel.dari.features.application.mortgage.bankflow

/**
 * Identity mapper for the field names of the success step.
 */
internal object SuccessFieldNameMapper : (String) -> String {
    /**
     * Keeps every field name exactly as given.
     */
    override fun invoke(field: String): String = field
}
