package ae.mitevel.dari.features.application.base

internal class RemoveFieldHandler(
    private val event: CreateApplicationEvent,
    private val viewModel: CreateApplicationViewModel,
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException for any other event type; afterwards event is smart-cast.
        event as CreateApplicationEvent.RemoveFieldByData
        val fieldKey = event.field.key
        // The field stays valid while at least one of its remaining inputs is valid
        viewModel.fieldValidationMap[fieldKey] = viewModel.multipleFieldsInputMap[fieldKey]
            ?.any { it.second } ?: false
        // Revalidates the whole form, since one field's flag changed.
        viewModel.validateAllFields()
    }
}
