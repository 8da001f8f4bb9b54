/*
 * Singleton ApplicationWorkflow whose only member is the nested RentPaymentGroup singleton
 * workflow group.
 */
package ae.mitevel.dari.core.local.entity.application

data object RentPaymentWorkFlow : ApplicationWorkflow() {
    data object RentPaymentGroup : ApplicationWorkflowGroup()
}
