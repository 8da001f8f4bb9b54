/*
 * Returns the given delete result unchanged, as the same object.
 */
package ae.mitevel.dari.core.repos.application

internal fun passThroughDeleteResult(
    result: Any
): Any = result
