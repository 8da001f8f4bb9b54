/*
 * Singleton workflow whose one nested singleton is its only workflow group.
 */
package ae.mitevel.dari.core.local.entity.application

data object TerminatePMAWorkFlow : ApplicationWorkflow() {
    data object AddPMAGroup : ApplicationWorkflowGroup()
}
