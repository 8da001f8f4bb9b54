/*
 * Declares the tasks screen's only analytics call, its screen view.
 */
package ae.mitevel.dari.commons.analytic.manager.task

interface TasksAnalytics {
    fun screenView()
}
