package ae.mitevel.dari.core.repos.property

import ae.mitevel.dari.core.local.entity.property.Item
import ae.mitevel.dari.core.local.entity.property.Property
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.property.GetPropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.property.GetPropertyDocumentsResponse
import ae.mitevel.dari.core.remote.response.property.GetPropertyOwnersResponse
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Property listing, details and lookups. LiveData methods deliver their result asynchronously;
 * suspend methods return once with a single result.
 */
interface PropertyRepo {
    /**
     * Fetches one page, with page and rowsPerPage chosen by the caller.
     */
    suspend fun listProperties(
        propertySystemType: PropertySystemType,
        selectedServices: List<Service?>,
        service: Service,
        applicationId: Long,
        page: Int,
        rowsPerPage: Int
    ): List<Item>

    /**
     * Paged counterpart of the overload above; instead of page arguments it takes the caller's
     * scope and emits pages as a flow.
     */
    fun listProperties(
        propertySystemType: PropertySystemType,
        selectedServices: List<Service?>,
        service: Service,
        applicationId: Long,
        viewModelScope: CoroutineScope
    ): Flow<PagingData<Item>>

    fun getBuildingUnits(buildingNumber: String): LiveData<Result<GetPropertyDetailsResponse>>
    /**
     * A successful result can still hold null.
     */
    suspend fun getPropertyById(propertyId: Long): Result<Property?>

    suspend fun getAllPropertiesByIds(propertyIds: List<Long>): Result<List<Property>>

    /**
     * Differs from the overload below only in also sending a service id.
     */
    suspend fun getPropertyDetailsResult(
        propertyId: Long,
        serviceId: Long,
        propertySystemType: PropertySystemType
    ): Result<GetPropertyDetailsResponse>

    suspend fun getPropertyDetailsResult(
        propertyId: Long,
        propertySystemType: PropertySystemType
    ): Result<GetPropertyDetailsResponse>

    fun getPropertyDetails(
        propertyId: Long,
        propertySystemType: PropertySystemType
    ): LiveData<Result<GetPropertyDetailsResponse>>

    fun getPropertyOwners(propertyId: Long): LiveData<Result<GetPropertyOwnersResponse>>

    suspend fun getPropertyDocuments(
        propertyId: Long,
        documentsLabel: String
    ): Result<GetPropertyDocumentsResponse>

    /**
     * Map coordinates are passed as strings.
     */
    fun getPropertyMapImage(propertyId: Long, x: String, y: String): LiveData<Result<RemoteResponse<String>>>

    /**
     * A successful result can carry a null valuation.
     */
    fun getPropertyValuationValue(propertyId: Long): LiveData<Result<Double?>>
}
