/*
 * Runs after a lease step form is submitted. On the property details step with the clear flag set,
 * it empties all added occupants. For each property it also clears that property's occupant field
 * input and marks it invalid.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration

class StepFormSubmitHandler(
    private val needToClearAllOccupants: Boolean,
    private val stepKey: String,
    private val controller: LeaseController,
    private val stepData: LeaseController.LeaseApplicationStepData,
    private val userInput: Map<String, Any?>,
    private val validationMap: MutableMap<String, Boolean>
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        if (needToClearAllOccupants && stepKey == LeaseRegistration.Step.PROPERTY_DETAILS.key) {
            controller.addedOccupants.clear()
            controller.propertiesDetails.forEach { property ->
                (userInput[LeaseController.generatePlotOccupantFieldKey(property.id)] as? MutableList<*>)?.clear()
                validationMap[LeaseController.generatePlotOccupantFieldKey(property.id)] = false
            }
        } else if (stepKey == LeaseRegistration.Step.TENANT_DETAILS.key) {
            // Copies each occupant set into a new mutable set; an existing entry with the same key
            // is replaced.
            controller.addedOccupants.putAll(stepData.occupants.mapValues { it.value.toMutableSet() })
        }
    }
}
