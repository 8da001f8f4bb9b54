/*
 * Declares the Musataha waiver workflow singleton and its single nested group.
 */
package ae.mitevel.dari.core.local.entity.application

data object WaiverMusatahaWorkFlow : ApplicationWorkflow() {
    data object WaiverMusatahaGroup : ApplicationWorkflowGroup()

}
