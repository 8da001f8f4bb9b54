/*
 * Singleton workflow with one nested singleton form group. Both compare equal by type and return
 * fixed hash codes and names, so either one can serve as a map key or in a set.
 */
package ae.mitevel.dari.core.local.entity.application

object AddPOAWorkflow : ApplicationWorkflow() {

    object AddPOAFormGroup : ApplicationWorkflowGroup() {
        override fun equals(other: Any?): Boolean = other is AddPOAFormGroup

        override fun hashCode(): Int = 620983458

        override fun toString(): String = "AddPOAFormGroup"
    }

    override fun equals(other: Any?): Boolean = other is AddPOAWorkflow

    override fun hashCode(): Int = -905054346

    override fun toString(): String = "AddPOAWorkflow"
}
