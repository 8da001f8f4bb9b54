/*
 * Sealed root for workflow groups that declares no members and limits its subclasses to this
 * module and package.
 */
package ae.mitevel.dari.core.local.entity.application

sealed class ApplicationWorkflowGroup
