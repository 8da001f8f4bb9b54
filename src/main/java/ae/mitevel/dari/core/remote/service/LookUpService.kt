/*
 * Declares the GET lookups that supply reference data such as projects, locations, nationalities,
 * cities, emirates, professions, insurance companies, mortgage types and banks. It also covers
 * application types, valuation companies and valuators, bank signatories, exhibitions, surveying
 * firms, contract classifications and POA data. Most lookups take no arguments, and a few narrow
 * the result by a path id or an optional query value. Response shapes differ: many are wrapped in
 * RemoteResponse, some use container types, and several dotnet endpoints return a bare list, so
 * each is unwrapped differently. The mortgage valuation, valuator, signatory, type and bank
 * lookups have NHL counterparts on national-housing paths with the same response types.
 */
package ae.mitevel.dari.core.remote.service

import ae.mitevel.dari.core.remote.response.EmirateLookup
import ae.mitevel.dari.core.remote.response.InsuranceCompanyLookup
import ae.mitevel.dari.core.remote.response.LocationsLookUpResponse
import ae.mitevel.dari.core.remote.response.MortgageBankLookupResponse
import ae.mitevel.dari.core.remote.response.ProjectsLookUpResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.contract.ContractClassificationLookup
import ae.mitevel.dari.core.remote.response.lookups.ApplicationTypeLookupsContainer
import ae.mitevel.dari.core.remote.response.lookups.BankSignatoryLookup
import ae.mitevel.dari.core.remote.response.lookups.CityLookup
import ae.mitevel.dari.core.remote.response.lookups.CountriesResult
import ae.mitevel.dari.core.remote.response.lookups.CountryLookupDotNet
import ae.mitevel.dari.core.remote.response.lookups.ExhibtionLookup
import ae.mitevel.dari.core.remote.response.lookups.MortgageTypeLookupsContainer
import ae.mitevel.dari.core.remote.response.lookups.ProfessionClassificationLookup
import ae.mitevel.dari.core.remote.response.lookups.ProfessionTypeLookup
import ae.mitevel.dari.core.remote.response.lookups.SurveyLookup
import ae.mitevel.dari.core.remote.response.lookups.ValuationCompanyLookup
import ae.mitevel.dari.core.remote.response.lookups.ValuatorLookup
import ae.mitevel.dari.core.remote.response.poa.POACustomer
import ae.mitevel.dari.core.remote.response.poa.POATypeLookup
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LookUpService {
    /**
     * isElmsProjectId is nullable and Retrofit omits a null query value. Null therefore sends no
     * parameter, while true or false is sent as ?isElmsProjectId=true or false.
     */
    @GET("property-service/api/v1/lookup/projects")
    suspend fun getProjectNamesLookUps(
        @Query("isElmsProjectId") isElmsProjectId: Boolean?
    ): Response<RemoteResponse<ProjectsLookUpResponse>>

    /**
     * Same endpoint as getProjectNamesLookUps, but the non-null Boolean means the parameter is
     * sent on every call.
     */
    @GET("property-service/api/v1/lookup/projects")
    suspend fun getElmsProjectNamesLookUps(
        @Query("isElmsProjectId") isElmsProjectId: Boolean
    ): Response<RemoteResponse<ProjectsLookUpResponse>>

    /**
     * Returns LocationsLookUpResponse directly, without the RemoteResponse wrapper that many
     * lookups here use.
     */
    @GET("authentication-service/api/v1/admin/lookup/locations")
    suspend fun getLocationsLookUps(): Response<LocationsLookUpResponse>

    @GET("authentication-service/api/v1/lookup/nationalities")
    suspend fun getCountries(): Response<CountriesResult>

    @GET("authentication-service/api/v1/lookup/cities")
    suspend fun getCities(): Response<RemoteResponse<List<CityLookup>>>

    @GET("authentication-service/api/v1/lookup/emirate")
    suspend fun getEmirates(): Response<RemoteResponse<List<EmirateLookup>>>

    /**
     * Although it is under the dotnet prefix, this lookup is wrapped in RemoteResponse.
     * getCountriesDotNet and the exhibition and surveying lookups instead return bare lists.
     */
    @GET("dotnet/api/v1/lookup/profession-type")
    suspend fun getProfessionTypes(): Response<RemoteResponse<List<ProfessionTypeLookup>>>

    @GET("authentication-service/api/v1/lookup/insurance-company")
    suspend fun getInsuranceCompany(): Response<RemoteResponse<List<InsuranceCompanyLookup>>>

    @GET("authentication-service/api/v1/lookup/mortgage-types")
    suspend fun getMortgageTypes(): Response<MortgageTypeLookupsContainer>

    @GET("authentication-service/api/v1/lookup/national-housing-mortgage-types")
    suspend fun getNHLMortgageTypes(): Response<MortgageTypeLookupsContainer>

    @GET("authentication-service/api/v1/lookup/mortgage-banks")
    suspend fun getMortgageBanks(): Response<MortgageBankLookupResponse>

    @GET("authentication-service/api/v1/lookup/national-housing-mortgage-bank")
    suspend fun getNHLMortgageBanks(): Response<MortgageBankLookupResponse>

    @GET("workflow-service/api/v1/application/lookup/application-type")
    suspend fun getApplicationTypes(): Response<RemoteResponse<ApplicationTypeLookupsContainer>>

    @GET("sale-service/api/v1/application/mortgage-registration/valuation-companies")
    suspend fun getValuationCompanies(): Response<RemoteResponse<List<ValuationCompanyLookup>>>

    @GET("sale-service/api/v1/application/national-housing-mortgage/valuation-companies")
    suspend fun getNHLValuationCompanies(): Response<RemoteResponse<List<ValuationCompanyLookup>>>

    /**
     * The trade licence number is optional. When it is null, Retrofit leaves
     * companyTradeLicenseNumber out entirely, and getNHLValuator behaves the same on its own path.
     */
    @GET("sale-service/api/v1/application/mortgage-registration/valuators")
    suspend fun getValuator(@Query("companyTradeLicenseNumber") id: String?): Response<RemoteResponse<List<ValuatorLookup>>>

    @GET("sale-service/api/v1/application/mortgage-registration/bank-signatories/{application_id}")
    suspend fun getBankSignatories(@Path("application_id") applicationId: Long): Response<RemoteResponse<List<BankSignatoryLookup>>>

    @GET("sale-service/api/v1/application/national-housing-mortgage/valuators")
    suspend fun getNHLValuator(@Query("companyTradeLicenseNumber") id: String?): Response<RemoteResponse<List<ValuatorLookup>>>

    @GET("sale-service/api/v1/application/national-housing-mortgage/bank-signatories/{application_id}")
    suspend fun getNHLBankSignatories(@Path("application_id") applicationId: Long): Response<RemoteResponse<List<BankSignatoryLookup>>>

    @GET("dotnet/api/v1/lookup/GetNationality")
    suspend fun getCountriesDotNet(): Response<List<CountryLookupDotNet>>

    /**
     * professionId is inserted into the path, so id 3 requests profession-classification/3.
     */
    @GET("dotnet/api/v1/lookup/profession-classification/{professionId}")
    suspend fun getProfessionClassification(@Path("professionId") professionId: Long): Response<RemoteResponse<List<ProfessionClassificationLookup>>>

    @GET("dotnet/api/v1/lookup/foreign-exhibition")
    suspend fun getInternationalExhibtion(): Response<List<ExhibtionLookup>>

    @GET("dotnet/api/v1/lookup/local-exhibition")
    suspend fun getLocalExhibtion(): Response<List<ExhibtionLookup>>

    @GET("dotnet/api/v1/lookup/surveying-company")
    suspend fun getSurveyingCompany(): Response<List<SurveyLookup>>

    @GET("dotnet/api/v1/lookup/surveying-employee")
    suspend fun getSurveyingEmployee(): Response<List<SurveyLookup>>

    /**
     * The contract type is a fixed query string inside the path, so every call asks for the
     * PropertyManagementAgreement classification. Retrofit accepts a literal query here but not a
     * replaceable block.
     */
    @GET("lease-service/api/v1/lookup/contract-classification?contractType=PropertyManagementAgreement")
    suspend fun getContractClassificationLookup(): Response<RemoteResponse<List<ContractClassificationLookup>>>

    @GET("lease-service/api/v1/lookup/poa-types")
    suspend fun fetchPOATypes(): Response<RemoteResponse<List<POATypeLookup>>>

    /**
     * poaType is omitted from the URL when it is null and otherwise sent as a query parameter. The
     * result reuses the POATypeLookup type returned by fetchPOATypes.
     */
    @GET("lease-service/api/v1/lookup/poa-classification-types")
    suspend fun fetchPOAClassifications(@Query("poaType") poaType: String?): Response<RemoteResponse<List<POATypeLookup>>>

    /**
     * Served by owner-service, unlike the other two POA lookups, which use lease-service.
     */
    @GET("owner-service/api/v1/fetch-poa-customers")
    suspend fun fetchPOACustomers(): Response<RemoteResponse<List<POACustomer>>>
}
