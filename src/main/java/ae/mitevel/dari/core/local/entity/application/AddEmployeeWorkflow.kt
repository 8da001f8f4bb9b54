/*
 * A singleton workflow whose only nested group is a single stateless form group.
 */
package ae.mitevel.dari.core.local.entity.application

data object AddEmployeeWorkflow : ApplicationWorkflow() {

    data object AddEmployeeFormGroup : ApplicationWorkflowGroup()
}
