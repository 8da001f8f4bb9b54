package ae.mitevel.dari.core.local.entity.application

/**
 * One group of a form step together with the fields shown under it, in display order.
 */
data class FieldsGroup(
    val group: ApplicationFieldGroup,
    val fields: List<ApplicationField>
)
