/*
 * Merges an application result with a string data result into one Result<Unit> by delegating to
 * the and extension.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object ApplicationAndDataCombiner : (Result<Any>, Result<String>) -> Result<Unit> {
    override fun invoke(app: Result<Any>, data: Result<String>): Result<Unit> {
        return app.and(data)
    }
}
