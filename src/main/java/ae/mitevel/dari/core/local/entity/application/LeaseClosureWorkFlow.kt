/*
 * Singleton ApplicationWorkflow with one nested singleton ApplicationWorkflowGroup; neither holds
 * data.
 */
package ae.mitevel.dari.core.local.entity.application

data object LeaseClosureWorkFlow : ApplicationWorkflow() {
    data object LeaseClosureGroup : ApplicationWorkflowGroup()
}
