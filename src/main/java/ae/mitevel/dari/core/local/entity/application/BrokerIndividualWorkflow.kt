/*
 * Singleton workflow whose scope holds a single nested singleton form group.
 */
package ae.mitevel.dari.core.local.entity.application

data object BrokerIndividualWorkflow : ApplicationWorkflow() {
    data object BrokerIndividualFormGroup : ApplicationWorkflowGroup()
}
