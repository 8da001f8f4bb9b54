/*
 * Implementers supply the coroutine scope used for work outside any screen.
 */
package ae.mitevel.dari.core.utils

import kotlinx.coroutines.CoroutineScope

interface ApplicationScopeProvider {
    /**
     * The application-wide scope.
     */
    fun provideScope(): CoroutineScope
}
