/*
 * Declares a singleton workflow holding one nested singleton form group.
 */
package ae.mitevel.dari.core.local.entity.application

data object RealStateForeignExhibitionWorkflow : ApplicationWorkflow() {
    data object RealStateForeignExhibitionFormGroup : ApplicationWorkflowGroup()
}
