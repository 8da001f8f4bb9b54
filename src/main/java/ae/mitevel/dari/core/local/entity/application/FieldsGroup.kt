package ae.mitevel.dari.core.local.entity.application

/**
 * One entry of a form step's field map: its fields in display order, under the group of the same
 * key, or with no group (and so no header) when the step lists none for them.
 */
data class FieldsGroup(
    val group: ApplicationFieldGroup?,
    val fields: List<ApplicationField>,
    val key: String? = group?.key
)
