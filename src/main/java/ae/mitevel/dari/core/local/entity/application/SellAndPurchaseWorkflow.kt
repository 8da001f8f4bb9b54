/*
 * Singleton ApplicationWorkflow whose only member is the nested SellProperty singleton workflow
 * group.
 */
package ae.mitevel.dari.core.local.entity.application

data object SellAndPurchaseWorkflow : ApplicationWorkflow() {
    data object SellProperty : ApplicationWorkflowGroup()
}
