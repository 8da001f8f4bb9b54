/*
 * A singleton ApplicationWorkflow whose only nested group is MusatahaRegistrationFormGroup.
 */
package ae.mitevel.dari.core.local.entity.application

data object MusatahaRegistrationWorkflow : ApplicationWorkflow() {

    data object MusatahaRegistrationFormGroup : ApplicationWorkflowGroup()
}
