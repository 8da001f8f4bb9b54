/*
 * Loads pages of contracts from the remote contract data source and caches them in the local
 * database for paging. Each page request starts from one filter request built from the filters,
 * system type, status and service type, gets the page number and size stamped on it, and goes to
 * the remote call that matches the contract system type. Each of the five response shapes is
 * turned into ContractEntity rows, with fixed defaults for the fields that shape lacks, and the
 * total count is returned alongside the rows. Saved rows are tagged with the filtered list key,
 * which is also the key deleteAllSavedPages clears by.
 */
package ae.mitevel.dari.core.repos.contract.list.paging

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.contract.ContractEntity
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ContractDataSource
import ae.mitevel.dari.core.remote.response.contract.ContractData
import ae.mitevel.dari.core.remote.response.contract.MusatahaContractData
import ae.mitevel.dari.core.remote.response.contract.OffPlanContractData
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseContractSearchData
import ae.mitevel.dari.core.remote.response.poa.POAContractData
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.repos.contract.list.MusatahaContractSource
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator
import java.util.Date

/**
 * Passes the entity class, database and source to the shared base mediator; its fourth argument is
 * 1 for the MORTGAGE system type and 0 for every other type. The type parameter is not kept as a
 * property and is read only by the filterRequest initializer.
 */
class ContractListRemoteMediator(
    private val remote: ContractDataSource,
    database: DariDatabase,
    private val filters: List<FilterItem>,
    private val contractSystemType: ContractSystemType,
    private val contractStatus: String?,
    source: String,
    type: ServiceType?
) : BaseRemoteMediator<ContractEntity>(
    ContractEntity::class,
    database,
    source,
    if (contractSystemType == ContractSystemType.MORTGAGE) 1 else 0
) {

    /**
     * The same DAO instance serves both deleteAllSavedPages and savePage, so clearing and
     * inserting act through one access point.
     */
    private val contractDao = database.contractDao()


    /**
     * Built once, on first access, from the constructor values. Every loadPage copies it instead
     * of rebuilding it, so the filters, system type, status and service type stay fixed for this
     * mediator's life and only the paging fields change per call.
     */
    private val filterRequest by lazy {
        filters.toFilterRequest(contractSystemType, contractStatus, type)
    }


    /**
     * Removes the contracts saved under the given key. savePage writes that same key into each
     * row's source, so this clears the rows savePage stored under it.
     */
    override suspend fun deleteAllSavedPages(filteredListKey: String) {
        contractDao.deleteAllContractsFromSource(filteredListKey)
    }

    /**
     * Returns the entity id as text, for example id 42 gives "42". Rows whose response had no id
     * carry -1 and so give "-1".
     */
    override fun getId(item: ContractEntity) = item.id.toString()


    /**
     * Fetches one page and returns the server's total count paired with the mapped rows. loadKey
     * is the page number and loadSize the page size; both go into the request object and are also
     * passed as separate call arguments.
     */
    override suspend fun loadPage(
        loadKey: Int,
        loadSize: Int
    ): Result<Pair<Int, List<ContractEntity>>> {

        // Shadows the lazy property with a per-page copy. The data class copy leaves the shared
        // base unchanged, so one page's number and size never leak into the next request.
        val filterRequest = filterRequest.copy(
            pageNumber = loadKey,
            pageSize = loadSize
        )

        // Each listed system type has its own endpoint; any other system type falls through to the
        // general getContractList call.
        val requestResult = when (contractSystemType) {
            ContractSystemType.OFF_PLAN -> remote.getOffPlanContractList(filterRequest, loadKey, loadSize)

            ContractSystemType.POA -> remote.getPOAContractList(filterRequest, loadKey, loadSize)

            ContractSystemType.MUSATAHA -> remote.getMusatahaContractList(filterRequest, loadKey, loadSize)

            // MORTGAGE is also the type that sets the base mediator's fourth argument to 1 in the
            // constructor.
            ContractSystemType.MORTGAGE -> remote.getMortgageContractList(
                filterRequest,
                loadKey,
                loadSize
            )

            else -> remote.getContractList(filterRequest, loadKey, loadSize)
        }

        // Only Success is mapped. An Error is returned unchanged, and any other Result kind
        // becomes Result.error().
        return when (requestResult) {
            is Result.Success -> {
                // The runtime type of the payload decides the mapping, not contractSystemType, and
                // a payload of any other type gives a zero count and no rows. In every branch a
                // null contracts list becomes an empty list through orEmpty, while a null
                // totalCount is handled after the when.
                val pair: Pair<Int?, List<ContractEntity>> = when (val data = requestResult.data.result) {
                    is ContractData -> Pair(data.totalCount, data.contracts?.map {
                        // General contracts: a missing id or applicationId becomes -1, a missing
                        // amount 0.0, missing dates the current time, and missing English names
                        // and status empty strings. Arabic names stay nullable, and project,
                        // building, plot and property type fields are null because this shape has
                        // none.
                        ContractEntity(
                            id = it.id ?: -1,
                            contractNumber = it.contractNumber.orEmpty(),
                            applicationId = it.applicationId ?: -1,
                            amount = it.amount ?: 0.0,
                            lessorNameEn = it.lessorNameEn.orEmpty(),
                            lessorNameAr = it.lessorNameAr,
                            tenantNameEn = it.tenantNameEn.orEmpty(),
                            tenantNameAr = it.tenantNameAr,
                            contractTypeEn = it.contractTypeEn.orEmpty(),
                            contractTypeAr = it.contractTypeAr.orEmpty(),
                            startDate = it.startDate ?: Date(),
                            endDate = it.endDate ?: Date(),
                            saleDate = null,
                            municipalityNameEn = it.municipalityNameEn.orEmpty(),
                            municipalityNameAr = it.municipalityNameAr,
                            districtNameEn = it.districtNameEn.orEmpty(),
                            districtNameAr = it.districtNameAr,
                            communityNameEn = it.communityNameEn.orEmpty(),
                            communityNameAr = it.communityNameAr,
                            contractStatus = it.contractStatus.orEmpty(),
                            unitRegNumber = it.unitRegNumber,
                            buildingRegNumber = it.buildingRegNumber,
                            unitNumber = it.unitNumber,
                            projectNameAr = null,
                            projectNameEn = null,
                            buildingNameAr = null,
                            buildingNameEn = null,
                            propertyId = it.propertyId,
                            firstPartyNameEn = it.firstPartyNameEn,
                            firstPartyNameAr = it.firstPartyNameAr,
                            secondPartyNameAr = it.secondPartyNameAr,
                            secondPartyNameEn = it.secondPartyNameEn,
                            pmaClassification = it.pmaClassification,
                            buildingNumber = null,
                            plotNumber = null,
                            plotAddress = null,
                            propertyType = null,
                            isMultipleUnits = it.isMultipleUnits
                        )
                    }.orEmpty())

                    is OffPlanContractData -> Pair(
                        data.totalCount,
                        data.contracts?.map {
                            // Off-plan sales: salePrice fills amount and dateOfSale fills
                            // saleDate. The developer becomes the first party and the buyer the
                            // second party. Start and end dates are always set to the current
                            // time, and contractStatusEn supplies the status.
                            ContractEntity(
                                id = it.id ?: -1,
                                contractNumber = it.contractNumber.orEmpty(),
                                applicationId = -1,
                                amount = it.salePrice ?: 0.0,
                                lessorNameEn = "",
                                lessorNameAr = "",
                                tenantNameEn = "",
                                tenantNameAr = "",
                                startDate = Date(),
                                endDate = Date(),
                                saleDate = it.dateOfSale ?: Date(),
                                municipalityNameEn = it.municipalityNameEn.orEmpty(),
                                municipalityNameAr = it.municipalityNameAr.orEmpty(),
                                districtNameEn = it.districtNameEn.orEmpty(),
                                districtNameAr = it.districtNameAr.orEmpty(),
                                communityNameEn = it.communityNameEn.orEmpty(),
                                communityNameAr = it.communityNameAr.orEmpty(),
                                contractStatus = it.contractStatusEn.orEmpty(),
                                unitRegNumber = "",
                                buildingRegNumber = "",
                                unitNumber = it.unitNumber.orEmpty(),
                                projectNameAr = it.projectNameAr.orEmpty(),
                                projectNameEn = it.projectNameEn.orEmpty(),
                                buildingNameAr = it.buildingNameAr.orEmpty(),
                                buildingNameEn = it.buildingNameEn.orEmpty(),
                                propertyId = -1,
                                firstPartyNameEn = it.developerNameEn.orEmpty(),
                                firstPartyNameAr = it.developerNameAr.orEmpty(),
                                secondPartyNameAr = it.buyerNameAr.orEmpty(),
                                secondPartyNameEn = it.buyerNameEn.orEmpty(),
                                pmaClassification = "",
                                buildingNumber = it.buildingNameAr.orEmpty(),
                                plotNumber = it.plotNumber,
                                plotAddress = it.plotAddress,
                                propertyType = it.propertyType
                            )
                        }.orEmpty()
                    )

                    is POAContractData -> Pair(data.totalCount, data.contracts?.map {
                        // Power-of-attorney contracts take their id from contractId, so a response
                        // with contractId 7 is stored with id 7. Lessor, tenant, project and
                        // first-party fields are empty strings, and propertyType is -1.
                        ContractEntity(
                            id = it.contractId ?: -1,
                            contractNumber = it.contractNumber.orEmpty(),
                            applicationId = it.applicationId ?: -1,
                            amount = it.amount ?: 0.0,
                            lessorNameEn = "",
                            lessorNameAr = "",
                            tenantNameEn = "",
                            tenantNameAr = "",
                            startDate = it.startDate ?: Date(),
                            endDate = it.endDate ?: Date(),
                            saleDate = null,
                            municipalityNameEn = it.municipalityNameEn.orEmpty(),
                            municipalityNameAr = it.municipalityNameAr.orEmpty(),
                            districtNameEn = it.districtNameEn.orEmpty(),
                            districtNameAr = it.districtNameAr.orEmpty(),
                            communityNameEn = it.communityNameEn.orEmpty(),
                            communityNameAr = it.communityNameAr.orEmpty(),
                            contractStatus = it.contractStatus.orEmpty(),
                            unitRegNumber = it.unitRegNumber.orEmpty(),
                            buildingRegNumber = it.buildingRegNumber.orEmpty(),
                            unitNumber = it.unitNumber.orEmpty(),
                            projectNameAr = "",
                            projectNameEn = "",
                            buildingNameAr = "",
                            buildingNameEn = "",
                            propertyId = -1,
                            firstPartyNameEn = "",
                            firstPartyNameAr = "",
                            secondPartyNameAr = it.secondPartyNameAr.orEmpty(),
                            secondPartyNameEn = it.secondPartyNameEn.orEmpty(),
                            pmaClassification = "",
                            buildingNumber = "",
                            plotNumber = "",
                            plotAddress = "",
                            propertyType = -1
                        )
                    }.orEmpty())

                    is MusatahaContractData -> Pair(data.totalCount, data.contracts?.map {

                        // The amount depends on the contract source: when contractSource equals
                        // the INDIVIDUAL key, contractAmount is used, otherwise annualRent. If the
                        // chosen value is null the row gets 0.0, even when the other value is set.
                        val amount = if (it.contractSource == MusatahaContractSource.INDIVIDUAL.key) {
                            it.contractAmount
                        } else it.annualRent

                        // The Musataha names nameEn and nameAr fill the first-party fields, and
                        // contractSource is carried into the entity. Municipality, district and
                        // community fields are blank strings.
                        ContractEntity(
                            id = it.id ?: -1,
                            contractNumber = it.contractNumber.orEmpty(),
                            applicationId = -1,
                            amount = amount ?: 0.0,
                            lessorNameEn = "",
                            lessorNameAr = null,
                            tenantNameEn = "",
                            tenantNameAr = null,
                            startDate = it.startDate ?: Date(),
                            endDate = it.endDate ?: Date(),
                            saleDate = null,
                            municipalityNameEn = "",
                            municipalityNameAr = "",
                            districtNameEn = "",
                            districtNameAr = "",
                            communityNameEn = "",
                            communityNameAr = "",
                            contractStatus = it.contractStatusEn.orEmpty(),
                            unitRegNumber = "",
                            buildingRegNumber = "",
                            unitNumber = "",
                            projectNameAr = null,
                            projectNameEn = null,
                            buildingNameAr = null,
                            buildingNameEn = null,
                            propertyId = -1,
                            firstPartyNameEn = it.nameEn,
                            firstPartyNameAr = it.nameAr,
                            secondPartyNameAr = "",
                            secondPartyNameEn = "",
                            pmaClassification = "",
                            buildingNumber = null,
                            plotNumber = it.plotNumber,
                            plotAddress = null,
                            propertyType = null,
                            contractSource = it.contractSource
                        )
                    }.orEmpty())

                    is MortgageReleaseContractSearchData -> Pair(data.totalCount, data.contracts?.map {
                        // Mortgage rows take their id from mortgageId and carry the mortgage type
                        // and bank names in their own fields. Status and location fields are empty
                        // strings because this search result provides none.
                        ContractEntity(
                            id = it.mortgageId ?: -1,
                            contractNumber = it.contractNumber.orEmpty(),
                            applicationId = -1,
                            amount = it.amount ?: 0.0,
                            lessorNameEn = "",
                            lessorNameAr = null,
                            tenantNameEn = "",
                            tenantNameAr = null,
                            startDate = it.startDate ?: Date(),
                            endDate = it.endDate ?: Date(),
                            saleDate = null,
                            municipalityNameEn = "",
                            municipalityNameAr = "",
                            districtNameEn = "",
                            districtNameAr = "",
                            communityNameEn = "",
                            communityNameAr = "",
                            contractStatus = "",
                            unitRegNumber = "",
                            buildingRegNumber = "",
                            unitNumber = "",
                            projectNameAr = null,
                            projectNameEn = null,
                            buildingNameAr = null,
                            buildingNameEn = null,
                            propertyId = -1,
                            firstPartyNameEn = "",
                            firstPartyNameAr = "",
                            secondPartyNameAr = "",
                            secondPartyNameEn = "",
                            pmaClassification = "",
                            buildingNumber = null,
                            plotNumber = "",
                            plotAddress = null,
                            propertyType = null,
                            mortgageTypeId = it.mortgageTypeId,
                            mortgageTypeEn = it.mortgageTypeEn,
                            mortgageTypeAr = it.mortgageTypeAr,
                            mortgageBankEn = it.bankNameEn,
                            mortgageBankAr = it.bankNameAr
                        )
                    }.orEmpty())

                    else -> Pair(0, emptyList())
                }
                // Replaces a null count with 0 to fit the non-null Int in the return type. For
                // example, a payload with totalCount null and 20 contracts yields the pair (0,
                // those 20 rows).
                Result.Success<Pair<Int, List<ContractEntity>>>(pair.run {
                    Pair(first ?: 0, second)
                }
                )
            }

            is Result.Error -> requestResult

            else -> Result.error()
        }
    }

    /**
     * Persists a loaded page by rebuilding each entity with source set to filteredListKey, which
     * links the rows to deleteAllSavedPages.
     */
    override suspend fun savePage(
        list: List<ContractEntity>,
        filteredListKey: String
    ) {
        // insertAll receives a new ArrayList holding the rebuilt rows, one for each entity in the
        // page, in the same order.
        contractDao.insertAll(ArrayList(list.map {
            // Every field of the mapped entity is copied unchanged except source. A field added to
            // ContractEntity must also be listed here, or its value will not reach the saved row.
            ContractEntity(
                id = it.id,
                contractNumber = it.contractNumber,
                applicationId = it.applicationId,
                amount = it.amount,
                lessorNameEn = it.lessorNameEn,
                lessorNameAr = it.lessorNameAr,
                tenantNameEn = it.tenantNameEn,
                tenantNameAr = it.tenantNameAr,
                contractTypeEn = it.contractTypeEn,
                contractTypeAr = it.contractTypeAr,
                startDate = it.startDate,
                endDate = it.endDate,
                saleDate = it.saleDate,
                municipalityNameEn = it.municipalityNameEn,
                municipalityNameAr = it.municipalityNameAr,
                districtNameEn = it.districtNameEn,
                districtNameAr = it.districtNameAr,
                communityNameEn = it.communityNameEn,
                communityNameAr = it.communityNameAr,
                contractStatus = it.contractStatus,
                unitRegNumber = it.unitRegNumber,
                buildingRegNumber = it.buildingRegNumber,
                unitNumber = it.unitNumber,
                projectNameAr = it.projectNameAr,
                projectNameEn = it.projectNameEn,
                buildingNameAr = it.buildingNameAr,
                buildingNameEn = it.buildingNameEn,
                propertyId = it.propertyId,
                firstPartyNameEn = it.firstPartyNameEn,
                firstPartyNameAr = it.firstPartyNameAr,
                secondPartyNameAr = it.secondPartyNameAr,
                secondPartyNameEn = it.secondPartyNameEn,
                pmaClassification = it.pmaClassification,
                buildingNumber = it.buildingNumber,
                plotNumber = it.plotNumber,
                plotAddress = it.plotAddress,
                propertyType = it.propertyType,
                source = filteredListKey,
                isMultipleUnits = it.isMultipleUnits,
                mortgageTypeId = it.mortgageTypeId,
                mortgageTypeEn = it.mortgageTypeEn,
                mortgageTypeAr = it.mortgageTypeAr,
                mortgageBankEn = it.mortgageBankEn,
                mortgageBankAr = it.mortgageBankAr,
                contractSource = it.contractSource
            )
        }))
    }
}
