/*
 * Singleton mortgage workflow with two nested groups, one for owners and one for banks.
 */
package ae.mitevel.dari.core.local.entity.application

data object MortgageWorkFlow : ApplicationWorkflow() {

    data object MortgageOwnerGroup : ApplicationWorkflowGroup()

    data object MortgageBankGroup : ApplicationWorkflowGroup()
}
