/*
 * Property data access that combines a remote data source with the local database. Most methods
 * call the network through the networkOnlySuspend and networkOnlyLiveData helpers, then map each
 * response's result field into the type the caller wants. The paged list builds a filter request
 * and hashes it. It hands that hash to both a remote mediator and a DAO query, so the query reads
 * the rows stored for that exact request. A few methods read only from the local property DAO and
 * make no network call.
 */
package ae.mitevel.dari.core.repos.property

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.dao.PropertyDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.GISFileResponse
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource
import ae.mitevel.dari.core.remote.request.PropertiesFilterRequest
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.repos.property.paging.PropertiesListRemoteMediator
import ae.mitevel.dari.core.repos.property.paging.toFilterRequest
import ae.mitevel.dari.core.utils.hashCodeString
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import java.io.File
import java.util.Base64

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PropertyRepoImpl @Inject constructor(
    private val remote: PropertyDataSource,
    private val database: DariDatabase,
) : PropertyRepo {

    /**
     * Obtained once at construction and shared by the paged query and the local lookups.
     */
    private val propertyDao: PropertyDao = database.propertyDao()

     /**
      * Overload without an application id: it passes null as the appId argument, unlike the
      * three-argument version below.
      */
     override suspend fun getPropertyDetailsResult(
        id: Long,
        propertySystemType: PropertySystemType
    ): Result<PropertyDetailsResponse> = networkOnlySuspend(
        { remote.getPropertyDetails(id, propertySystemType, null) },
        { it.result!! }
    )

    override suspend fun listProperties(
        propertySystemType: PropertySystemType,
        filters: List<FilterItem>,
        orgType: Service?,
        orgId: Long,
        size: Int,
        page: Int,
    ): List<PropertyEntity> {
        // Filters set the base request, then copy replaces paging with the caller's values; size
        // 20 and page 3 ask the server for the third block of 20.
        val request = filters.toFilterRequest(propertySystemType, orgType, orgId).copy(
            pageSize = size,
            pageNumber = page
        )
        // Because when is used as an expression over the system type, each type must map to
        // exactly one endpoint; PMA also passes orgId as a separate argument.
        val result = when (propertySystemType) {
            PropertySystemType.ELMS, PropertySystemType.OFP, PropertySystemType.COOPERATIVE -> remote.getPropertyListOwnership(request)
            PropertySystemType.TAWTHEEQ -> remote.getPropertyListLeasing(request)
            PropertySystemType.PMA_PROPERTIES -> remote.getPropertyListForPma(orgId, request)
            PropertySystemType.MORTGAGED -> remote.getPropertyListMortgage(request)
        }

        // A failed call and a response without properties both yield an empty list, so callers
        // cannot tell an error from no results.
        return if (result is Result.Success) {
            result.data.result?.properties?.map { it.toLocal() } ?: emptyList()
        } else emptyList()

    }

    /**
     * Same as the overload above, but forwards appId to the details request.
     */
    override suspend fun getPropertyDetailsResult(
        id: Long,
        appId: Long,
        propertySystemType: PropertySystemType,
    ): Result<PropertyDetailsResponse> = networkOnlySuspend(
        { remote.getPropertyDetails(id, propertySystemType, appId) },
        { it.result!! }
    )

    override fun listProperties(
        propertySystemType: PropertySystemType,
        filters: List<FilterItem>,
        orgType: Service?,
        orgId: Long,
        scope: CoroutineScope,
    ): Flow<PagingDataWithSource<PropertyEntity>> {
        val request = filters.toFilterRequest(propertySystemType, orgType, orgId)
        // The same hash string goes to the mediator, the DAO query and createPagingFlow, so all
        // three must receive this one value to refer to the same stored page set.
        val requestHashCode = request.hashCodeString()
        val remoteMediator = PropertiesListRemoteMediator(
            remote,
            database,
            propertySystemType,
            filters,
            // PMA properties are paged with type 0, all other systems with type 1
            if (propertySystemType == PropertySystemType.PMA_PROPERTIES) 0 else 1,
            requestHashCode,
            orgType,
            orgId,
        )
        return createPagingFlow(
            remoteMediator,
            {
                // Passed as a lambda rather than a result, so createPagingFlow decides when the
                // query runs; rows are selected by the mediator's classHash together with the
                // request hash.
                propertyDao.getAllProperties(
                    remoteMediator.classHash,
                    requestHashCode
                )
            },
            database.totalCountDao(),
            scope,
            requestHashCode
        )
    }

    override suspend fun getAllPropertiesByIds(filter: List<Long>) =
        propertyDao.getAllPropertiesByIds(filter.map { it.toString() })


    override fun getBuildingUnits(propertyRegNo: String): LiveData<Result<List<PropertyEntity>>> =
        networkOnlyLiveData(
            {
                // Uses the leasing endpoint with fixed paging, so at most the first 20 units under
                // the given building registration number are returned.
                remote.getPropertyListLeasing(
                    PropertiesFilterRequest(
                        pageSize = 20,
                        pageNumber = 1,
                        propertyType = PropertyType.UNIT.key,
                        superPropertyRegNumber = propertyRegNo,
                        propertyStatus = 1,
                        propertySystemType = PropertySystemType.TAWTHEEQ
                    )
                )
            },
            {
                it.result?.properties?.map { propertiesResponse -> propertiesResponse.toLocal() }
                    ?: emptyList()
            }
        )

    /**
     * Reads only the local table; no network call is made.
     */
    override suspend fun getPropertyById(id: Long): PropertyEntity? =
        propertyDao.getPropertyById(id)

    /**
     * LiveData counterpart of the suspend details call that has no application id.
     */
    override fun getPropertyDetails(
        id: Long,
        propertySystemType: PropertySystemType
    ): LiveData<Result<PropertyDetailsResponse>> =
        networkOnlyLiveData(
            { remote.getPropertyDetails(id, propertySystemType, null) },
            { it.result!! }
        )

    override suspend fun getPropertyDocuments(
        propertyId: Long,
        documentType: String
    ): Result<PropertyDocumentResponse> =
        networkOnlySuspend(
            { remote.getPropertyDocuments(propertyId, documentType) },
            { it.result!! }
        )

    /**
     * Downloads the map as Base64 text, decodes it and writes the bytes to a file under
     * outOutputPath.
     */
    override fun getPropertyMapImage(
        propertyId: Long,
        outOutputPath: String,
        documentName: String
    ): LiveData<Result<GISFileResponse>> = networkOnlyLiveData(
        { remote.getPropertyMapImage(propertyId) },
        {
            val str = it.result ?: ""
            // Text that is not valid Base64 makes the decoder throw IllegalArgumentException.
            val result = Base64.getDecoder().decode(str)
            var file: File? = null
            if (str.isNotEmpty()) {
                val path =
                    "$outOutputPath${File.separator}${documentName.replace(File.separator, "_")}"
                file = File(path).apply {
                    // writeBytes replaces the contents of any existing file at that path.
                    writeBytes(result)
                }
            }
            // isSuccess reflects only whether the response carried text; when it did not, file
            // stays null.
            GISFileResponse(file = file, isSuccess = str.isNotEmpty())
        }
    )

    override fun getPropertyOwners(id: Long): LiveData<Result<PropertyDetailsResponse>> =
        networkOnlyLiveData(
            { remote.getPropertyOwners(id) },
            { it.result!! }
        )

    override fun getPropertyValuationValue(applicationId: Long): LiveData<Result<Double>> =
        networkOnlyLiveData(
            {
                remote.getPropertyValuationValue(applicationId = applicationId)
            },
            {
                // A missing valuation is reported as 0.0, which looks the same as a real zero
                // value.
                it.result?.value ?: 0.0
            }
        )

}
