/*
 * Collects from sharedFlow but emits into mutableSharedFlow, so collectors see emissions only when
 * sharedFlow is fed by it.
 */
package ae.mitevel.dari.core.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowAsMutable<T>(
    private val mutableSharedFlow: MutableSharedFlow<T>,
    private val sharedFlow: Flow<T>,
) : Flow<T> by sharedFlow {
    suspend fun emit(value: T) {
        mutableSharedFlow.emit(value)
    }
}
