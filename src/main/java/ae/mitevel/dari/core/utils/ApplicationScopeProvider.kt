package ae.mitevel.dari.core.utils

import kotlinx.coroutines.internal.ContextScope

interface ApplicationScopeProvider {
    /**
     * Returns kotlinx.coroutines' internal ContextScope type rather than the public CoroutineScope
     * interface.
     */
    fun provideScope(): ContextScope
}
