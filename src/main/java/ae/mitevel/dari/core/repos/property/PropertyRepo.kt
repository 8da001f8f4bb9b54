/*
 * Defines the property lookups the app uses. They come in three styles. Suspend calls return a
 * Result or a plain entity. LiveData calls let the UI observe loading and results. A Flow of
 * PagingDataWithSource serves paged lists. Some operations exist as overloads, one in each style
 * or with an extra application id. Listing, detail, document, map image, owner and valuation
 * requests are all keyed by property or application ids together with a PropertySystemType.
 */
package ae.mitevel.dari.core.repos.property

import ae.mitevel.dari.core.local.entity.GISFileResponse
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface PropertyRepo {
    /**
     * Details of one property as a one-shot Result, without an application id.
     */
    suspend fun getPropertyDetailsResult(
        id: Long,
        propertySystemType: PropertySystemType
    ): Result<PropertyDetailsResponse>
    /**
     * Fetches a single page directly, with the caller supplying size and page, and returns
     * entities without a Result wrapper.
     */
    suspend fun listProperties(
        propertySystemType: PropertySystemType,
        filters: List<FilterItem>,
        orgType: Service?,
        orgId: Long,
        size: Int,
        page: Int,
    ): List<PropertyEntity>
    /**
     * Same detail lookup as the two-argument overload, but also scoped to an application id.
     */
    suspend fun getPropertyDetailsResult(
        id: Long,
        appId: Long,
        propertySystemType: PropertySystemType,
    ): Result<PropertyDetailsResponse>
    /**
     * Paged form of the listing, with paging run in the given scope and each page tagged with its
     * source.
     */
    fun listProperties(
        propertySystemType: PropertySystemType,
        filters: List<FilterItem>,
        orgType: Service?,
        orgId: Long,
        scope: CoroutineScope,
    ): Flow<PagingDataWithSource<PropertyEntity>>
    suspend fun getAllPropertiesByIds(filter: List<Long>): List<PropertyEntity>
    /**
     * Units are looked up by the building's registration number as a string, not by entity id.
     */
    fun getBuildingUnits(propertyRegNo: String): LiveData<Result<List<PropertyEntity>>>
    /**
     * Returns null when no stored property has this id.
     */
    suspend fun getPropertyById(id: Long): PropertyEntity?
    fun getPropertyDetails(
        id: Long,
        propertySystemType: PropertySystemType
    ): LiveData<Result<PropertyDetailsResponse>>
    suspend fun getPropertyDocuments(
        propertyId: Long,
        documentType: String
    ): Result<PropertyDocumentResponse>
    /**
     * The map image is written using the given output path and document name, and the outcome is
     * reported through LiveData.
     */
    fun getPropertyMapImage(
        propertyId: Long,
        outOutputPath: String,
        documentName: String
    ): LiveData<Result<GISFileResponse>>
    fun getPropertyOwners(id: Long): LiveData<Result<PropertyDetailsResponse>>
    fun getPropertyValuationValue(applicationId: Long): LiveData<Result<Double>>
}
