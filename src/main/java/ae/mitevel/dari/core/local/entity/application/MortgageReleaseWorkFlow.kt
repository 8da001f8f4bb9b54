/*
 * Singleton mortgage release workflow with one nested group object.
 */
package ae.mitevel.dari.core.local.entity.application

data object MortgageReleaseWorkFlow : ApplicationWorkflow() {

    data object MortgageReleaseGroup : ApplicationWorkflowGroup()

}
