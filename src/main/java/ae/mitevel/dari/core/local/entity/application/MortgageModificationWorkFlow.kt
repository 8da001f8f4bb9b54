/*
 * Singleton application workflow that nests two singleton groups, MortgageModificationOwnerGroup
 * and MortgageModificationBankGroup.
 */
package ae.mitevel.dari.core.local.entity.application

object MortgageModificationWorkFlow : ApplicationWorkflow() {

    object MortgageModificationOwnerGroup : ApplicationWorkflowGroup()
    object MortgageModificationBankGroup : ApplicationWorkflowGroup()

}
