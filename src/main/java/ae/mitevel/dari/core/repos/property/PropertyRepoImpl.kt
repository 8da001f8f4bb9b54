package ae.mitevel.dari.core.repos.property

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

    private val propertyDao: PropertyDao = database.propertyDao()

     /**
      * The mapper throws if the response result is null.
      */
     override suspend fun getPropertyDetailsResult(
        id: Long,
        propertySystemType: PropertySystemType
    ): Result<PropertyDetailsResponse> = networkOnlySuspend(
        networkCall = { remote.getPropertyDetails(id, propertySystemType) },
        mapper = { it.result!! }
    )

    override suspend fun listProperties(
        propertySystemType: PropertySystemType,
        filters: List<Service>,
        orgType: Service,
        orgId: Long,
        size: Int,
        page: Int,
    ): List<PropertyEntity> {
        // Starts from the shared filter request and overrides only size and page.
        val request = filters.toFilterRequest(propertySystemType, orgType, orgId).copy(
            size = size,
            page = page
        )
        // This `when` is an expression, so adding a PropertySystemType value fails to compile
        // until it gets a list call here.
        val result = when (propertySystemType) {
            PropertySystemType.ELMS -> remote.getPropertyListOwnership(request)
            PropertySystemType.TAWTHEEQ -> remote.getPropertyListLeasing(request)
            PropertySystemType.PMA_PROPERTIES -> remote.getPropertyListForPma(orgId, request)
            PropertySystemType.MORTGAGED -> remote.getPropertyListMortgage(request)
        }

        // Any non-success result, or a missing result or properties field, yields an empty list.
        // Callers cannot tell a failure apart from no matches.
        return if (result is Result.Success) {
            result.data.result?.properties?.map { it.toLocal() } ?: emptyList()
        } else emptyList()

    }

    /**
     * Same as the other overload, but also passes appId to the details call.
     */
    override suspend fun getPropertyDetailsResult(
        id: Long,
        appId: Long,
        propertySystemType: PropertySystemType,
    ): Result<PropertyDetailsResponse> = networkOnlySuspend(
        networkCall = { remote.getPropertyDetails(id, propertySystemType, appId) },
        mapper = { it.result!! }
    )

    override fun listProperties(
        propertySystemType: PropertySystemType,
        filters: List<Service>,
        orgType: Service?,
        orgId: Long,
        scope: CoroutineScope,
    ): Flow<PagingData<PropertyEntity>> {
        // The filter request is hashed once and shared by the mediator and the paging source. Rows
        // are read back only under this same hash, so equal filters reuse the cached rows.
        val request = filters.toFilterRequest(propertySystemType, orgType, orgId)
        val requestHashCode = request.hashCodeString()
        return createPagingFlow(
            remoteMediator = PropertiesListRemoteMediator(
                remote = remote,
                database = database,
                propertySystemType = propertySystemType,
                particles = filters,
                // PMA properties are paged with type 0, all other systems with type 1
                type = if (propertySystemType == PropertySystemType.PMA_PROPERTIES) 0 else 1,
                queryHashcode = requestHashCode,
                organizationType = orgType,
                appId = orgId,
            ),
            pagingSourceFactory = {
                propertyDao.getAllProperties(
                    PROPERTIES_LIST_KEY,
                    queryHashcode = requestHashCode
                )
            },
            totalCountDao = database.totalCountDao(),
            scope = scope,
            requestHashCode = requestHashCode
        )
    }

    override suspend fun getAllPropertiesByIds(filter: List<Long>) =
        propertyDao.getAllPropertiesByIds(filter)


    /**
     * Fetches a single fixed page, page 1 with 20 items, of UNIT properties under propertyRegNo
     * through the leasing list with propertyStatus 1. Units beyond the first 20 are not returned.
     */
    override fun getBuildingUnits(propertyRegNo: String): LiveData<Result<List<PropertyEntity>>> =
        networkOnlyLiveData(
            networkCall = {
                remote.getPropertyListLeasing(
                    PropertiesFilterRequest(
                        pageSize = 20,
                        pageNumber = 1,
                        propertyType = PropertyType.UNIT.key,
                        superPropertyRegNumber = propertyRegNo,
                        propertyStatus = 1,
                        systemType = PropertySystemType.TAWTHEEQ
                    )
                )
            },
            mapper = {
                it.result?.properties?.map { propertiesResponse -> propertiesResponse.toLocal() }
                    ?: emptyList()
            }
        )

    override suspend fun getPropertyById(id: Long): PropertyEntity? =
        propertyDao.getPropertyById(id)

    override fun getPropertyDetails(
        id: Long,
        propertySystemType: PropertySystemType
    ): LiveData<Result<PropertyDetailsResponse>> =
        networkOnlyLiveData(
            networkCall = { remote.getPropertyDetails(id, propertySystemType) },
            mapper = { it.result!! }
        )

    override suspend fun getPropertyDocuments(
        propertyId: Long,
        documentType: String
    ): Result<PropertyDocumentResponse> =
        networkOnlySuspend(
            networkCall = { remote.getPropertyDocuments(propertyId, documentType) },
            mapper = { it.result!! }
        )

    /**
     * Decodes the Base64 map image and writes it under outOutputPath. An empty or null result
     * decodes to no bytes, so no file is written, documentFile stays null and success is false.
     */
    override fun getPropertyMapImage(
        propertyId: Long,
        outOutputPath: String,
        documentName: String
    ): LiveData<Result<GISFileResponse>> = networkOnlyLiveData(
        networkCall = { remote.getPropertyMapImage(propertyId) },
        mapper = {
            val str = it.result ?: ""
            val result = Base64.getDecoder().decode(str)
            var file: File? = null
            if (str.isNotEmpty()) {
                // Separators in documentName are replaced with "_", so the file always lands
                // directly inside outOutputPath. For example, "a/b.png" becomes "a_b.png".
                val path =
                    "$outOutputPath${File.separator}${documentName.replace(File.separator, "_")}"
                file = File(path).apply {
                    writeBytes(result)
                }
            }
            GISFileResponse(documentFile = file, success = str.isNotEmpty())
        }
    )

    override fun getPropertyOwners(id: Long): LiveData<Result<PropertyDetailsResponse>> =
        networkOnlyLiveData(
            networkCall = { remote.getPropertyOwners(id) },
            mapper = { it.result!! }
        )

    /**
     * A missing result or value maps to 0.0, so a zero valuation looks the same as an absent one.
     */
    override fun getPropertyValuationValue(applicationId: Long): LiveData<Result<Double>> =
        networkOnlyLiveData(
            networkCall = {
                remote.getPropertyValuationValue(applicationId = applicationId)
            },
            mapper = {
                it.result?.value ?: 0.0
            }
        )

    companion object {
        // Key the paging source reads property list rows under, together with the request hash.
        private const val PROPERTIES_LIST_KEY = 828931129
    }

}
