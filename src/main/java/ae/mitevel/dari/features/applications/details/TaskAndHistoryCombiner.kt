/*
 * Pairs the task and history results unchanged, with the task first.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.remote.Result

val TaskAndHistoryCombiner: (Result<*>, Result<*>) -> Pair<Result<*>, Result<*>>
    get() = { task, history ->
        Pair(task, history)
    }
