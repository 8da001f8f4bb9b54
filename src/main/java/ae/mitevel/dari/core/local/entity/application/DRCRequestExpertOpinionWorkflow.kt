/*
 * Singleton ApplicationWorkflow whose nested singleton group is DRCRequestExpertOpinionFormGroup.
 */
package ae.mitevel.dari.core.local.entity.application

data object DRCRequestExpertOpinionWorkflow : ApplicationWorkflow() {
    data object DRCRequestExpertOpinionFormGroup : ApplicationWorkflowGroup()
}
