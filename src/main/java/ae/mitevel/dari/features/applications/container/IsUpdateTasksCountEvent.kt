/*
 * True only for the UpdateTasksCount event; null and every other event give false.
 */
package ae.mitevel.dari.features.applications.container

object IsUpdateTasksCountEvent : Function1<ApplicationEvent?, Boolean> {
    override fun invoke(p1: ApplicationEvent?): Boolean {
        return p1 == ApplicationEvent.UpdateTasksCount
    }
}
