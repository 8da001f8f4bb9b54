package ae.mitevel.dari.core.repos.home

import androidx.lifecycle.CoroutineLiveData
import kotlinx.coroutines.flow.Flow

interface HomeLandingRepo {

    /**
     * The returned LiveData runs its loading coroutine while it has active observers.
     */
    fun getHomeLanding(
        withRefresh: Boolean
    ): CoroutineLiveData<HomeLandingRoot>

    /**
     * As a Flow, this may emit the count more than once.
     */
    fun getPendingTasksCount(): Flow<Int>
}
