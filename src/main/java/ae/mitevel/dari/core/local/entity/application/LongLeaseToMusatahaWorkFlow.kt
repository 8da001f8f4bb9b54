/*
 * Singleton application workflow that holds one nested singleton group, LongLeaseToMusatahaGroup.
 */
package ae.mitevel.dari.core.local.entity.application

data object LongLeaseToMusatahaWorkFlow : ApplicationWorkflow() {

    data object LongLeaseToMusatahaGroup : ApplicationWorkflowGroup()
}
