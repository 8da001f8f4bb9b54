package ae.mitevel.dari.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the effects and lets the activity handle each of them.
 */
internal suspend fun Flow<MainActivityEffect>.consumeEffects(activity: MainActivity) {
    // A newer effect cancels handling of an older one that is still suspended.
    collectLatest { effect -> activity.handleEffect(effect) }
}
