/*
 * Progress states for a step: not started, in progress, completed or skipped.
 */
package ae.mitevel.dari.commons.views.steps

enum class StepProgress
{
  NOT_STARTED,
  IN_PROGRESS,
  COMPLETED,
  SKIPPED;

  companion object
}
