package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.LandUseType
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.OwnersSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.leasing.BusinessFlags
import ae.mitevel.dari.core.local.entity.leasing.IndividualTenantInfo
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ContractType
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Field
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Panel
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.TenantType
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.base.controller.ApplicationController

class LeaseController(
    private val leaseRepo: LeasingRepo,
    private val resourcesLoader: ResourcesLoader,
    private val leasingApplicationType: ApplicationType,
    private val addedOccupants: LinkedHashMap<Long, Set<Long>>,
) : ApplicationController {

    /**
     * This stays null until getLeaseApplicationRequest succeeds. Until then, fields derived from
     * it come out empty.
     */
    private var applicationDetails: LeaseRegistrationRequest? = null

    private var contractType: ContractType? = null
    private var tenantType: TenantType? = null
    private var fetchedIndividualTenantInfo: IndividualTenantInfo? = null
    private var fetchedCompanyTenantInfo: CompanyInfo? = null

    /**
     * Every owner becomes a selectable party. Names and nationalities switch to Arabic when the UI
     * language is Arabic.
     */
    private fun fillOwnersField(ownersField: OwnersSelectorField, ownerId: String) {
        val areCards = resourcesLoader.isAr
        ownersField.parties = owners.map {
            Party(
                id = it.ownerId.toString(),
                name = ifArabic(it.nameAr, areCards) then it.name,
                numberTitle = resourcesLoader.getStringOrDefault(R.string.Owner_Number),
                nationality = ifArabic(it.nationalityAr, areCards) then it.nationalityEn,
                nationalId = it.eidOrUnified,
                isCompanyOwner = it.isCompany,
                licenseNumber = it.tradeLicenseNumber,
                phoneNumber = it.mobileNumber,
            )
        }
        // The value is set even when the selector is hidden, so a single owner is still
        // preselected.
        ownersField.value = ownerId
        // The selector is shown only when there are at least two owners to choose between.
        ownersField.hidden = owners.size < 2
    }

    private fun getAppendixesAndDocumentsFields(fields: List<ApplicationField>): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // The list order sets the panel order. The low-income panel uses its raw key as its title.
        val groups = listOf(
            ApplicationFieldGroup(key = Panel.APPENDIX.key, title = resourcesLoader.getStringOrDefault(R.string.appendix)),
            ApplicationFieldGroup(
                key = Panel.DIPLOMAT_DOCUMENTS.key,
                title = resourcesLoader.getStringOrDefault(R.string.DIPLOMAT_DOCUMENT),
                isExpandable = true,
            ),
            ApplicationFieldGroup(
                key = Panel.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENTS.key,
                title = resourcesLoader.getStringOrDefault(R.string.PUBLIC_BENEFIT_ASSOCIATION),
                isExpandable = true,
            ),
            ApplicationFieldGroup(
                key = Panel.LOW_INCOME_DOCUMENTS.key,
                title = Panel.LOW_INCOME_DOCUMENTS.key,
                isExpandable = true,
            ),
            ApplicationFieldGroup(key = Panel.DOCUMENTS.key, title = resourcesLoader.getStringOrDefault(R.string.documents)),
        )
        // Only already-uploaded document fields are regrouped here. All other field types are
        // ignored.
        val fetchedDocumentFields = fields.filterIsInstance<UploadedDocumentField>()

        // Each panel key always gets an entry, so inactive panels map to an empty list rather than
        // being absent.
        val appendexesAndDocumentsFields = buildMap<String, List<ApplicationField>> {
            put(
                Panel.APPENDIX.key,
                listOf(
                    AppendixField(
                        key = Field.APPENDIX.key,
                        groupKey = Panel.APPENDIX.key,
                        appendices = applicationDetails?.appendixes?.map {
                            // Null appendixes give an empty list, so the appendix field is always
                            // present even before details load.
                            AppendixData(it.appendixAr, it.appendixEn)
                        }.orEmpty()
                    )
                )
            )
            put(
                Panel.DIPLOMAT_DOCUMENTS.key,
                if (tenantType == TenantType.DIPLOMAT) {
                    val diplomatDocs = fetchedDocumentFields.filter { it.key == Field.DIPLOMAT_DOCUMENT.key }
                    // The fetched fields are mutated in place so they render under this panel,
                    // whatever group they came with.
                    diplomatDocs.forEach { it.groupKey = Panel.DIPLOMAT_DOCUMENTS.key }
                    listOf(
                        DocumentUploadField(
                            key = Field.DIPLOMAT_DOCUMENT.key,
                            label = resourcesLoader.getStringOrDefault(R.string.LEASE_DIPLOMAT),
                            groupKey = Panel.DIPLOMAT_DOCUMENTS.key,
                            isMandatory = true,
                        )
                    ) + diplomatDocs
                } else emptyList()
            )
            put(
                Panel.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENTS.key,
                if (contractType == ContractType.PUBLIC_BENEFIT_ASSOCIATION) {
                    val publicBenefitDocs = fetchedDocumentFields.filter { it.key == Field.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENT.key }
                    publicBenefitDocs.forEach { it.groupKey = Panel.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENTS.key }
                    listOf(
                        DocumentUploadField(
                            key = Field.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENT.key,
                            label = resourcesLoader.getStringOrDefault(R.string.PUBLIC_BENEFIT_ASSOCIATION),
                            groupKey = Panel.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENTS.key,
                            isMandatory = true,
                        )
                    ) + publicBenefitDocs
                } else emptyList()
            )
            put(
                Panel.LOW_INCOME_DOCUMENTS.key,
                if (isLowIncome) {
                    val contractDocs = fetchedDocumentFields.filter { it.key == Field.LABOR_CONTRACT_DOCUMENT.key }
                    contractDocs.forEach { it.groupKey = Panel.LOW_INCOME_DOCUMENTS.key }
                    listOf(
                        DocumentUploadField(
                            key = Field.LABOR_CONTRACT_DOCUMENT.key,
                            label = Field.LABOR_CONTRACT_DOCUMENT.key,
                            groupKey = Panel.LOW_INCOME_DOCUMENTS.key,
                            isMandatory = true,
                        )
                    ) + contractDocs
                } else emptyList()
            )
            put(
                Panel.DOCUMENTS.key,
                buildList<ApplicationField> {
                    // Only these four keys belong to the general documents panel. Other panels
                    // pick their own keys from the same fetched list.
                    val generalDocs = fetchedDocumentFields.filter {
                        it.key in
                            setOf(
                                Field.LEASE_DOCUMENT.key,
                                Field.COMMERCIAL_ACTIVITY_PERMIT_DOCUMENT.key,
                                Field.TOWN_PLANNING_APPROVAL_DOCUMENT.key,
                                Field.EXCEPTIONAL_ADDING_OCCUPANT_DOCUMENT.key,
                            )
                    }
                    generalDocs.forEach { it.groupKey = Panel.DOCUMENTS.key }

                    if (contractType == ContractType.RESIDENTIAL) {
                        // This applies only when at least one unit has at least one added
                        // occupant.
                        if (addedOccupants.values.any { it.isNotEmpty() }) {
                            // The individual tenant's flags take precedence. Company flags are
                            // used only when the individual info or its flags are null.
                            val backOfficeOccupants = fetchedIndividualTenantInfo?.businessFlags ?: fetchedCompanyTenantInfo?.businessFlags
                            // A null flag list counts as no back-office approval.
                            if (backOfficeOccupants?.contains(BusinessFlags.OccupantWithBackOfficeApproval.key) == true) {
                                add(
                                    DocumentUploadField(
                                        key = Field.EXCEPTIONAL_ADDING_OCCUPANT_DOCUMENT.key,
                                        label = resourcesLoader.getStringOrDefault(R.string.EXCEPTIONAL_ADDING_OCCUPANT),
                                        groupKey = Panel.DOCUMENTS.key,
                                        isMandatory = true,
                                    )
                                )
                            }
                        }
                    }
                    // The two permits are required for a commercial contract on residential or
                    // investment parent land whose unit usage is not commercial. A null property
                    // or null usage type makes the `== false` check fail, so nothing is added.
                    if (contractType == ContractType.COMMERCIAL &&
                        propertyDetails?.parentLandUseConst in arrayOf(LandUseType.RESIDENTIAL.key, LandUseType.INVESTMENT.key) &&
                        propertyDetails?.unitUsageTypeEn?.contentEquals(ContractType.COMMERCIAL.key, true) == false &&
                        leasingApplicationType in arrayOf(LeaseRegistration, LeaseRenewal)
                    ) {
                        add(
                            DocumentUploadField(
                                key = Field.COMMERCIAL_ACTIVITY_PERMIT_DOCUMENT.key,
                                label = resourcesLoader.getStringOrDefault(R.string.COMMERCIAL_ACTIVITY_PERMIT),
                                groupKey = Panel.DOCUMENTS.key,
                                isMandatory = true,
                            )
                        )
                        add(
                            DocumentUploadField(
                                key = Field.TOWN_PLANNING_APPROVAL_DOCUMENT.key,
                                label = resourcesLoader.getStringOrDefault(R.string.TOWN_PLANNING_APPROVAL),
                                groupKey = Panel.DOCUMENTS.key,
                                isMandatory = true,
                            )
                        )
                    }
                    // The lease document is always offered and is optional. It is added last among
                    // the blank fields, which fixes the panel order before regrouping.
                    add(
                        DocumentUploadField(
                            key = Field.LEASE_DOCUMENT.key,
                            label = resourcesLoader.getStringOrDefault(R.string.LEASE_DOCUMENT),
                            groupKey = Panel.DOCUMENTS.key,
                            isMandatory = false,
                        )
                    )
                    addAll(generalDocs)
                }.groupBy { it.key }
                    .values
                    .flatten()
            )
        }
        // The first element is the panel definitions, and the second maps each panel key to its
        // fields.
        return groups to appendexesAndDocumentsFields
    }

    // Loads the application and the occupant relations lookup together, then builds the lease request from them.
    fun getLeaseApplicationRequest(applicationId: Long) =
        leaseRepo.getLeasingApplication(applicationId)
            .doOnSuccess { applicationDetails = it }
            .join(leaseRepo.getOccupantRelationsLookup().doOnSuccess { occupantRelations = it }) { application, _ -> application }
            .doOnSuccess { onApplicationDetailsLoaded(it) }
            .switchMapOnSuccess { getTenantInfo(it) }
            .switchMapOnSuccess { getLeaseRequest(it, applicationId) }

    companion object {
        // Per-unit field keys join the field key and the unit id with '§'.
        private fun generatePlotPremiseNumberFieldKey(unitId: Long) = "${Field.PREMISE_ID.key}\u00a7$unitId"

        fun generatePlotPremiseHintFieldKey(unitId: Long) = "${Field.PREMISE_HINT.key}\u00a7$unitId"

        fun generatePlotPremiseAddressFieldKey(unitId: Long) = "${Field.PREMISE_ADDRESS.key}\u00a7$unitId"

        fun generatePlotOccupantFieldKey(unitId: Long) = "${Field.OCCUPANT.key}\u00a7$unitId"
    }
}
