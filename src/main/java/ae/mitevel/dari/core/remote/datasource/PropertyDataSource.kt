/*
 * Passes property queries to PropertyService, wrapping every service call in getResult from
 * BaseDataSource. Most functions forward their arguments unchanged. A few instead choose the
 * endpoint from the property's system type, reorder arguments, fix paging values or flags, or pack
 * arguments into a request object. Moshi and the token-expiration flow go only to the base class.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.request.ApplicationUnitRequest
import ae.mitevel.dari.core.remote.request.HomePropertiesRequest
import ae.mitevel.dari.core.remote.request.PropertiesFilterRequest
import ae.mitevel.dari.core.remote.service.PropertyService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class PropertyDataSource(
    private val service: PropertyService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * All three list functions take the same filter request and differ only in whether they call
     * the ownership, mortgage or leasing endpoint.
     */
    suspend fun getPropertyListOwnership(filters: PropertiesFilterRequest) =
        getResult { service.getPropertyListOwnership(filters) }
    suspend fun getPropertyListMortgage(filters: PropertiesFilterRequest) =
        getResult { service.getPropertyListMortgage(filters) }
    suspend fun getPropertyListLeasing(filters: PropertiesFilterRequest) =
        getResult { service.getPropertyListLeasing(filters) }
    /**
     * Uses the same filter request as the other lists, with the application id passed first.
     */
    suspend fun getPropertyListForPma(applicationId: Long,filters: PropertiesFilterRequest) =
        getResult { service.getPropertyListForPma(applicationId,filters) }

    // Ownership details for ELMS and mortgaged properties, leasing details otherwise
    suspend fun getPropertyDetails(
        propertyID: Long,
        systemType: PropertySystemType?,
        applicationId: Long?,
    ) =
        if (systemType == PropertySystemType.MORTGAGED || systemType == PropertySystemType.ELMS) {
            // Used only for MORTGAGED or ELMS. applicationId may be null and is passed through as
            // given, followed by a fixed true flag.
            getResult { service.getPropertyDetailsOwnership(propertyID, applicationId,true) }
        } else {
            // Every other system type lands here, including a null systemType. applicationId is
            // ignored on this path.
            getResult { service.getPropertyDetailsLeasing(propertyID, true) }
        }
    /**
     * documentType is passed on as a plain string, with no check made here.
     */
    suspend fun getPropertyDocuments(propertyId: Long, documentType: String) =
        getResult { service.getPropertyDocuments(propertyId, documentType) }

    suspend fun getPropertyOwners(propertyID: Long) =
        getResult { service.getPropertyOwners(propertyID) }

    suspend fun getMarketData() = getResult { service.getCarouselMarketData() }

    suspend fun getPropertyValuationValue(applicationId: Long) =
        getResult { service.getPropertyValuationValue(applicationId) }

    /**
     * The second service argument is always the fixed false, and callers cannot change it.
     */
    suspend fun getPropertyMapImage(propertyId: Long) =
        getResult { service.getPropertyMapImage(propertyId, false) }

    suspend fun getHomeProperties(carouselID: Long, request: HomePropertiesRequest) =
        getResult { service.getHomeProperties(carouselID, request) }

    // The news feed has its own full address; the system property dari.news.url points it at another server.
    suspend fun getCarouselLatestNewsData() =
        getResult { service.getCarouselLatestNewsData(System.getProperty("dari.news.url") ?: "https://services.portal.example/wp-json/custom/v1/services-posts/") }

    /**
     * page and size reach the service in the order received, unlike in
     * getApplicationUnitsPagination.
     */
    suspend fun getApplicationBuildings(applicationId: Long, page: Int, size: Int) =
        getResult { service.getApplicationBuildings(applicationId, page, size) }

    suspend fun getApplicationUnits(applicationId: Long, buildingRegNumber: String) =
        getResult {
            // The two arguments are packed into one ApplicationUnitRequest instead of being passed
            // separately.
            service.getApplicationUnits(
                ApplicationUnitRequest(applicationId, buildingRegNumber)
            )
        }

    suspend fun getLeaseFinalContractUnit(contractId: Long, page: Int, size: Int) =
        getResult { service.getLeaseFinalContractUnit(contractId, page, size) }

    suspend fun getPmaFinalContractBuildings(contractId: Long, page: Int, size: Int) =
        getResult { service.getPmaFinalContractBuildings(contractId, page, size) }

    suspend fun getFinalContractBuildingUnits(contractId: Long, buildingRegNumber: String) =
        getResult { service.getFinalContractBuildingUnits(contractId, buildingRegNumber) }

    /**
     * Makes the same service call with the same arguments as getLeaseFinalContractUnit.
     */
    suspend fun getContractUnit(contractId: Long, page: Int, size: Int) =
        getResult { service.getLeaseFinalContractUnit(contractId, page, size) }

    // The service takes the page size before the page number
    suspend fun getApplicationUnitsPagination(applicationId: Long, page: Int, size: Int) =
        getResult { service.getLeaseApplicationProperties(applicationId, size, page) }

    /**
     * Takes no paging arguments and always passes the fixed values 10000 and 0 to the service.
     */
    suspend fun getApplicationUnitsProperties(applicationId: Long) =
        getResult { service.getApplicationProperties(applicationId, 10000, 0) }

    /**
     * Passes the same fixed 10000 and 0 as getApplicationUnitsProperties, but calls the mortgage
     * endpoint keyed by mortgageId.
     */
    suspend fun getMortgageApplicationProperties(mortgageId: Long) =
        getResult { service.getMortgageApplicationProperties(mortgageId, 10000, 0) }

}
