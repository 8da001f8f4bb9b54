/*
 * Suspend step that hands back whatever result it receives, unchanged.
 */
package ae.mitevel.dari.core.repos

internal class NonUAEResetPasswordLambda {
    suspend fun invoke(result: Any?): Any? = result
}
