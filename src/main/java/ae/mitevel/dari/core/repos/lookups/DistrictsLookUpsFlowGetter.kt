package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.District
import kotlinx.coroutines.flow.Flow

class DistrictsLookUpsFlowGetter(private val repo: LookUpsRepoImpl) : () -> Flow<List<District>> {

    /**
     * Emits the district rows that saveLookUps writes from the locations response.
     */
    override fun invoke(): Flow<List<District>> = repo.districtDao.getAllDistrictsFlow()

}
