/*
 * Suspending identity function that returns its argument unchanged, null included.
 */
package ae.mitevel.dari.core.repos

class NonUAELoginIdentity : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?) = value
}
