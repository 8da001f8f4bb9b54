/*
 * Defines a singleton application workflow holding one nested singleton form group.
 */
package ae.mitevel.dari.core.local.entity.application

data object ProfessionalWorkflow: ApplicationWorkflow() {
    data object ProfessionalFormGroup: ApplicationWorkflowGroup()
}
