/*
 * Sealed root for workflow kinds, with no state or members of its own.
 */
package ae.mitevel.dari.core.local.entity.application

sealed class ApplicationWorkflow
