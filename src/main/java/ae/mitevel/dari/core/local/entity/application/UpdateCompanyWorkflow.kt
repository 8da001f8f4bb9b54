/*
 * Defines a singleton workflow that holds exactly one singleton form group.
 */
package ae.mitevel.dari.core.local.entity.application

data object UpdateCompanyWorkflow : ApplicationWorkflow() {
    data object UpdateCompanyFormGroup : ApplicationWorkflowGroup()
}
