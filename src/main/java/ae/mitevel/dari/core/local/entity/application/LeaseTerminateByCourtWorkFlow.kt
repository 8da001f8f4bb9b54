/*
 * A singleton workflow subtype holding one nested singleton workflow group.
 */
package ae.mitevel.dari.core.local.entity.application

data object LeaseTerminateByCourtWorkFlow : ApplicationWorkflow() {

    data object LeaseTerminateByCourtGroup : ApplicationWorkflowGroup()

}
