/*
 * Declares a singleton workflow holding one nested singleton form group.
 */
package ae.mitevel.dari.core.local.entity.application

data object RealStateProjectLaunchWorkflow : ApplicationWorkflow() {
    data object RealStateProjectLaunchFormGroup : ApplicationWorkflowGroup()
}
