/*
 * A singleton workflow whose only nested group is a single stateless form group.
 */
package ae.mitevel.dari.core.local.entity.application

data object AddCompanyWorkflow : ApplicationWorkflow() {

    data object AddCompanyFormGroup : ApplicationWorkflowGroup()
}
