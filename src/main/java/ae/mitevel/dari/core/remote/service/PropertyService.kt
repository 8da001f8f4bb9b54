/*
 * Declares the Retrofit endpoints for property data across the property, lease, sale and workflow
 * services. They cover lists filtered by a PropertiesFilterRequest, property details, documents,
 * owners and valuation, home carousel content, and paged buildings and units for applications and
 * final contracts. Every call suspends and returns a Retrofit Response, so HTTP error statuses
 * reach the caller as a Response to check. Most bodies are wrapped in RemoteResponse; the news
 * call returns a bare NewsContainer from a URL the caller supplies. Several paged calls declare
 * size before page, so positional arguments must follow each method's own order.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.request.ApplicationUnitRequest
import ae.mitevel.dari.core.remote.request.HomePropertiesRequest
import ae.mitevel.dari.core.remote.request.PropertiesFilterRequest
import ae.mitevel.dari.core.remote.response.MarketDataResponse
import ae.mitevel.dari.core.remote.response.NewsContainer
import ae.mitevel.dari.core.remote.response.PropertyDataResponseResult
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.PropertyValuationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.applicationbuilding.ApplicationBuildings
import ae.mitevel.dari.core.remote.response.applicationbuilding.ApplicationUnits
import ae.mitevel.dari.core.remote.response.applicationbuilding.ContractBuildingUnits
import ae.mitevel.dari.core.remote.response.document.PropertyDocumentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PropertyService {

    /**
     * Kotlin defaults apply at the call site. A null applicationId leaves that query parameter
     * out, while includeInsights is always sent, as false unless given; for example, id 7 with
     * defaults requests property/7?includeInsights=false.
     */
    @GET(PROPERTY_DETAILS_OWNERSHIP)
    suspend fun getPropertyDetailsOwnership(
        @Path("propertyID") id: Long,
        @Query("applicationId") applicationId: Long? = null,
        @Query("includeInsights") includeInsights: Boolean = false,
    ): Response<RemoteResponse<PropertyDetailsResponse>>

    /**
     * This is a GET. header is sent as ?header=true or false, and the image comes back as a String
     * inside RemoteResponse.
     */
    @GET(POST_LEASE_PROPERTY_MAP)
    suspend fun getPropertyMapImage(
        @Path("propertyId") id: Long,
        @Query("header") header: Boolean,
    ): Response<RemoteResponse<String>>

    @GET
    suspend fun getCarouselLatestNewsData(@Url requestUrl: String): Response<NewsContainer>


    /**
     * The leasing, ownership and mortgage list calls send the same filter request and get the same
     * result type; they differ only in path.
     */
    @POST(PROPERTIES_LIST_LEASING)
    suspend fun getPropertyListLeasing(
        @Body propertyRequestFilter: PropertiesFilterRequest
    ): Response<RemoteResponse<PropertyDataResponseResult>>

    @POST(PROPERTIES_LIST_OWNERSHIP)
    suspend fun getPropertyListOwnership(
        @Body propertyRequestFilter: PropertiesFilterRequest
    ): Response<RemoteResponse<PropertyDataResponseResult>>

   @POST(PROPERTIES_LIST_MORTGAGE)
    suspend fun getPropertyListMortgage(
        @Body propertyRequestFilter: PropertiesFilterRequest
    ): Response<RemoteResponse<PropertyDataResponseResult>>

    /**
     * The application id fills the application_id placeholder. Retrofit matches placeholders by
     * exact name, so this name must stay in step with the constant.
     */
    @POST(PMA_PROPERTIES_LIST)
    suspend fun getPropertyListForPma(
        @Path("application_id") applicationId: Long,
        @Body propertiesFilterRequest: PropertiesFilterRequest
    ): Response<RemoteResponse<PropertyDataResponseResult>>

    /**
     * Leasing details take no applicationId, unlike the ownership variant, and includeInsights is
     * sent as false unless set.
     */
    @GET(PROPERTY_DETAILS_LEASING)
    suspend fun getPropertyDetailsLeasing(
        @Path("propertyID") id: Long,
        @Query("includeInsights") includeInsights: Boolean = false,
    ): Response<RemoteResponse<PropertyDetailsResponse>>

    /**
     * Takes no parameters and returns the market data list for the home carousel.
     */
    @GET(GET_HOME_PROPERTY_MARKET_DATA)
    suspend fun getCarouselMarketData(): Response<RemoteResponse<List<MarketDataResponse>>>

    /**
     * Both values are query parameters on a fixed path, so the property id is not in the path
     * here, unlike the details and owners calls.
     */
    @GET(PROPERTY_DOCUMENTS)
    suspend fun getPropertyDocuments(
        @Query("propertyId") propertyId: Long,
        @Query("documentType") documentType: String
    ): Response<RemoteResponse<PropertyDocumentResponse>>

    /**
     * Owners come back in the same PropertyDetailsResponse shape as the details calls.
     */
    @GET(PROPERTY_OWNERS)
    suspend fun getPropertyOwners(@Path("propertyID") propertyId: Long): Response<RemoteResponse<PropertyDetailsResponse>>

    /**
     * POSTs a HomePropertiesRequest body to the carousel path, and the carouselID placeholder is
     * matched by its exact upper-case spelling.
     */
    @POST(POST_LEASE_PROPERTY)
    suspend fun getHomeProperties(
        @Path("carouselID") carouselId: Long,
        @Body homePropertiesRequest: HomePropertiesRequest
    ): Response<RemoteResponse<PropertyDataResponseResult>>

    /**
     * Keyed by application id, not property id.
     */
    @GET(GET_PROPERTY_VALUATION_DETAILS)
    suspend fun getPropertyValuationValue(@Path("applicationId") applicationId: Long): Response<RemoteResponse<PropertyValuationResponse>>

    /**
     * Both values fill path segments, and Retrofit URL-encodes them by default, so a
     * buildingRegNumber containing a slash stays one segment.
     */
    @GET(GET_FINAL_CONTRACT_BUILDING_UNITS)
    suspend fun getFinalContractBuildingUnits(
        @Path("contractId") contractId: Long,
        @Path("buildingRegNumber") buildingRegNumber: String
    ): Response<RemoteResponse<ContractBuildingUnits>>

    /**
     * Sends page, then size, to the PMA application buildings path held in GET_APPLICATION_UNITS.
     */
    @GET(GET_APPLICATION_UNITS)
    suspend fun getApplicationBuildings(
        @Path("applicationId") applicationId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): Response<RemoteResponse<ApplicationBuildings>>

    /**
     * Same paging and result type as getApplicationBuildings, but keyed by a final contract id.
     */
    @GET(GET_PMA_FINAL_CONTRACT_BUILDINGS)
    suspend fun getPmaFinalContractBuildings(
        @Path("contractId") contractId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): Response<RemoteResponse<ApplicationBuildings>>

    /**
     * This POST carries only query parameters, so Retrofit sends an empty body. size is declared
     * before page, so a positional call (id, 20, 0) asks for page 0 with 20 items.
     */
    @POST(GET_APPLICATION_BUILDINGS)
    suspend fun getApplicationProperties(
        @Query("applicationId") applicationId: Long,
        @Query("size") pageSize: Int,
        @Query("page") page: Int
    ): Response<RemoteResponse<ApplicationBuildings>>

    /**
     * The order here is page, then size, the reverse of the neighbouring calls; for example,
     * (contractId, 0, 20) asks for page 0 with 20 items.
     */
    @POST(GET_LEASE_FINAL_CONTRACT_UNITS)
    suspend fun getLeaseFinalContractUnit(
        @Query("contractId") contractId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): Response<RemoteResponse<ApplicationBuildings>>

    /**
     * Hits the lease-service application properties path, not the workflow-service one used by
     * getApplicationProperties, and keeps the same size-then-page order.
     */
    @POST(GET_SALE_PUCHASE_BUILDINGS)
    suspend fun getLeaseApplicationProperties(
        @Query("applicationId") applicationId: Long,
        @Query("size") pageSize: Int,
        @Query("page") page: Int
    ): Response<RemoteResponse<ApplicationBuildings>>

    /**
     * The mortgage id is a path segment, while size and page stay query parameters, in that order.
     */
    @POST(GET_MORTGAGE_APPLICATION_PROPERTIES)
    suspend fun getMortgageApplicationProperties(
        @Path("mortgageId") mortgageId: Long,
        @Query("size") pageSize: Int,
        @Query("page") page: Int
    ): Response<RemoteResponse<ApplicationBuildings>>

    /**
     * All inputs travel in the ApplicationUnitRequest body, and the reply type is ApplicationUnits
     * rather than ApplicationBuildings.
     */
    @POST(GET_APPLICATION_UNITS_API)
    suspend fun getApplicationUnits(
        @Body applicationUnitRequest: ApplicationUnitRequest
    ): Response<RemoteResponse<ApplicationUnits>>


    companion object {
        const val PROPERTY_DETAILS_OWNERSHIP = "property-service/api/v1/property/{propertyID}"
        const val PROPERTY_DOCUMENTS = "property-service/api/v1/property/latest-document"
        const val PROPERTIES_LIST_OWNERSHIP = "property-service/api/v1/owner-properties"
        const val PROPERTIES_LIST_MORTGAGE = "property-service/api/v1/mortgage-properties"
        const val PROPERTY_OWNERS = "property-service/api/v1/ownership-property/{propertyID}"
        const val GET_PROPERTY_VALUATION_DETAILS =
            "property-service/api/v1/property-valuation/{applicationId}"

        const val GET_FINAL_CONTRACT_BUILDING_UNITS =
            "lease-service/api/v1/pma/final-contract/units-by-building/{contractId}/{buildingRegNumber}"

        const val GET_PMA_FINAL_CONTRACT_BUILDINGS =
            "lease-service/api/v1/pma/final-contract/buildings/{contractId}"

        const val GET_APPLICATION_UNITS = "lease-service/api/v1/pma/application/buildings/{applicationId}"
        const val GET_APPLICATION_UNITS_API = "lease-service/api/v1/pma/application/units"

        const val GET_HOME_PROPERTY_MARKET_DATA = "property-service/api/v1/carousel/market-data"

        const val POST_LEASE_PROPERTY = "property-service/api/v1/carousel/{carouselID}"

        const val PROPERTIES_LIST_LEASING = "property-service/api/v1/lease-properties"

        const val GET_APPLICATION_BUILDINGS = "workflow-service/api/v1/application/properties"

        const val PMA_PROPERTIES_LIST = "property-service/api/v1/lease-properties-pma/{application_id}"

        const val PROPERTY_DETAILS_LEASING = "property-service/api/v1/lease-property/{propertyID}"

        const val POST_LEASE_PROPERTY_MAP = "property-service/api/v1/property/map/{propertyId}"

        // Contract units and sale-purchase buildings use only query parameters, so neither path
        // has a placeholder.
        const val GET_LEASE_FINAL_CONTRACT_UNITS = "lease-service/api/v1/contract/properties"
        const val GET_SALE_PUCHASE_BUILDINGS = "lease-service/api/v1/application/properties"
        const val GET_MORTGAGE_APPLICATION_PROPERTIES = "sale-service/api/v1/mortgage/properties/{mortgageId}"
    }
}
