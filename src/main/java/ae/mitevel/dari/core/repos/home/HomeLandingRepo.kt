/*
 * Declares home-screen data access: carousel entries requested by language as LiveData, and a
 * count of pending tasks as a Flow.
 */
package ae.mitevel.dari.core.repos.home

import ae.mitevel.dari.core.local.entity.home.CarouselEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CarouselResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface HomeLandingRepo {
    fun getHomeLanding(isArabic: Boolean): LiveData<Result<List<CarouselEntity>>>
    fun getPendingTasksCount(): Flow<Result<Int>>
}
