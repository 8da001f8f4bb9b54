/*
 * Pages the buildings chosen for a PMA application or final contract into the local property
 * table. loadPage chooses the remote call from contractId, maps each returned property to a
 * PropertyEntity and returns the list with the server's total count. savePage stamps every entity
 * with the mediator's source before inserting it. deleteAllSavedPages clears rows by that same
 * source, so pages written by this mediator can be wiped without touching rows from other sources.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.local.dao.PropertyDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.mappers.toPropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.PMADataSource
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.pma.AddedBuildingsResponse
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

/**
 * Binds one application id and one contract id for its whole life, so a different application or
 * contract needs a new mediator.
 */
class PMASelectedBuildingsRemoteMediator(
    private val remote: PMADataSource,
    database: DariDatabase,
    source: String,
    private val applicationId: Long,
    private val contractId: Long,
) : BaseRemoteMediator<PropertyEntity>(
    clazz = PropertyEntity::class,
    database = database,
    source = source
) {
    private val propertyDao: PropertyDao = database.propertyDao()

    /**
     * Removes every property stored under the given source tag, which savePage writes onto each
     * row.
     */
    override suspend fun deleteAllSavedPages(source: String) =
        propertyDao.deleteAllPropertiesFromSource(source)

    /**
     * The numeric entity id is used as the string key, e.g. id 42 gives "42".
     */
    override fun getId(item: PropertyEntity): String = item.id.toString()

    override suspend fun loadPage(page: Int, pageSize: Int): Result<Pair<Int, List<PropertyEntity>>> {
        // A contract id of -1 means there is no final contract yet, so the application's added buildings are loaded
        val result = if (contractId != -1L) {
            remote.getPmaFinalContractBuildings(contractId, page, pageSize)
        } else {
            remote.getAddedBuildings(applicationId, page, pageSize)
        }
        return when (result) {
            is Result.Success<RemoteResponse<AddedBuildingsResponse>> -> {
                // The payload can be null, in which case the page is an empty list with a total
                // count of 0 rather than an error.
                val buildingsResponse = result.data.result

                val properties = buildingsResponse?.properties?.map {
                    it.toPropertyEntity()
                }.orEmpty()

                val totalCount = buildingsResponse?.totalCount ?: 0
                Result.success(Pair(totalCount, properties))
            }

            else -> result as? Result.Error ?: Result.error()
        }
    }

    /**
     * Each row is inserted as a copy with source replaced, so the source field from the mapper
     * never decides which group the row belongs to.
     */
    override suspend fun savePage(data: List<PropertyEntity>, source: String) {
        val sourcedData = data.map {
            it.copy(source = source)
        }
        propertyDao.insertAll(sourcedData)
    }
}
