/*
 * Pages property lists from the remote data source into the local property table as a
 * BaseRemoteMediator subclass tied to one source tag. Each loadPage picks an endpoint by
 * propertySystemType, sends the shared filter request with that page's number and size, and maps
 * the reply to a total count and entities. savePage stores rows tagged with the source, and
 * deleteAllSavedPages clears by that same tag.
 */
package ae.mitevel.dari.core.repos.property.paging

import ae.mitevel.dari.core.local.dao.PropertyDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource
import ae.mitevel.dari.core.remote.request.PropertiesFilterRequest
import ae.mitevel.dari.core.remote.response.PropertyDataResponse
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

class PropertiesListRemoteMediator(
    private val remote: PropertyDataSource,
    database: DariDatabase,
    private val propertySystemType: PropertySystemType,
    private val filters: List<FilterItem>,
    initialKey: Int,
    source: String,
    private val service: Service? = null,
    private val applicationId: Long = -1
) : BaseRemoteMediator<PropertyEntity>(PropertyEntity::class, database, source, initialKey) {

    private val propertyDao: PropertyDao = database.propertyDao()
    /**
     * Built from the constructor filters on first use only; each page copies it instead of
     * rebuilding it.
     */
    private val filterRequest: PropertiesFilterRequest by lazy {
        filters.toFilterRequest(propertySystemType, service, applicationId)
    }

    override fun getId(item: PropertyEntity): String = item.id.toString()

    override suspend fun deleteAllSavedPages(source: String) {
        propertyDao.deleteAllPropertiesFromSource(source)
    }

    override suspend fun loadPage(
        page: Int,
        pageSize: Int
    ): Result<Pair<Int, List<PropertyEntity>>> {
        // Only pageNumber and pageSize differ between calls, e.g. page 3 of size 20 reuses every
        // other filter field.
        val filter = filterRequest.copy(pageNumber = page, pageSize = pageSize)
        // As an expression this when must cover every PropertySystemType; ELMS, OFP and
        // COOPERATIVE share the ownership endpoint, and only the PMA branch passes applicationId
        // separately.
        val response = when (propertySystemType) {
            PropertySystemType.ELMS, PropertySystemType.OFP, PropertySystemType.COOPERATIVE -> remote.getPropertyListOwnership(filter)
            PropertySystemType.TAWTHEEQ -> remote.getPropertyListLeasing(filter)
            PropertySystemType.PMA_PROPERTIES -> remote.getPropertyListForPma(applicationId, filter)
            PropertySystemType.MORTGAGED -> remote.getPropertyListMortgage(filter)
        }
        // A success with a null result gives 0 paired with an empty list; a Result.Error passes
        // through, and any other outcome becomes Result.error().
        return if (response is Result.Success) {
            val result = response.data.result
            Result.success(
                (result?.totalCount ?: 0) to (result?.properties?.map(PropertyDataResponse::toLocal)
                    ?: emptyList())
            )
        } else
            (response as? Result.Error) ?: Result.error()
    }

    override suspend fun savePage(list: List<PropertyEntity>, source: String) {
        // Stamping the source lets deleteAllSavedPages remove exactly these rows later.
        propertyDao.insertAll(list.map { it.copy(source = source) })
    }
}
