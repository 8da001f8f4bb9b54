package ae.mitevel.dari.features.contracts.details.pmacontroller

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.application.fragment.toUIParties
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.StyledTextTextBG
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.remote.response.pma.InvestmentContractDetails
import ae.mitevel.dari.core.remote.response.pma.PMAAgreementDetailsResponse
import ae.mitevel.dari.core.remote.response.pma.PMAPossessiveMortgageDetails
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentResponse
import ae.mitevel.dari.features.contracts.R
import ae.mitevel.dari.features.contracts.details.ContractDetailsController
import ae.mitevel.dari.features.contracts.details.ContractDetailsEvent

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Contract details controller for PMA contracts. It loads details through the contract repo and
 * turns the response into display fields.
 */
class PmaContractDetailsController(
   private val repo: ContractRepo,
   private val applicationsRepo: ApplicationsRepo,
   private val resourcesLoader: ResourcesLoader,
   private val isReview: Boolean,
   initApplicationType: ApplicationType
) : ContractDetailsController {

	override var downloadDocumentName: String? = null
	override var propertyIds: List<String>? = null
	override var applicationId: Long = -1
	override val applicationNumber: String = ""
	private var pmaType: PMAType = PMAType.PROPERTY_MANAGEMENT_COMPANY
	override val applicationType: ApplicationType = initApplicationType
	override val contractSystemType: ContractSystemType = ContractSystemType.PMA

	override val isLeasing: Boolean = false
	/**
	 * The mapper is handed this controller, so mapping reads from and writes to this instance's
	 * state.
	 */
	override fun getContractDetails(contractId: Long): LiveData<ApplicationCreationResult> =
		repo.getPmaContractDetails(contractId).map(ContractDetailsMapper(this))

	/**
	 * The document is always requested as AddPMA; the type argument is not passed on and null goes
	 * in its place.
	 */
	override fun downloadContract(
		contractId: Long,
		outOutputPath: String,
		documentName: String,
		type: GeneratedDocumentType?,
	): LiveData<DownloadFileState> = applicationsRepo.downloadContractByContractId(
		AddPMA,
		contractId,
		outOutputPath,
		documentName,
		null
	).map(DownloadContractMapper())

	override val contractDetailsAnalyticsParams: HashMap<String, Any> = HashMap()
	override val leaseUnitType: LeaseUnitType? = null

	private var _title: String? = null

	override val title: String?
		get() = this._title

	override var screenData: Pair<List<ApplicationField>, MutableMap<String, Any>>? = null
	private var investmentContract: InvestmentContractDetails? = null

	/**
	 * Banner clicks have no effect for PMA contracts.
	 */
	override fun onEtisalatReferralBannerClick(event: SingleLiveData<ContractDetailsEvent>) = Unit

	override fun onEtisalatBannerClick(event: SingleLiveData<ContractDetailsEvent>) = Unit
	private var contractStatus : ContractStatus = ContractStatus.UNKNOWN

	override fun onApplicationFieldClicked(
		field: ApplicationField,
		event: SingleLiveData<ContractDetailsEvent>,
	) {
		// Clicks are ignored until investmentContract holds a value. Only the FIRST_PARTIES and
		// SECOND_PARTIES keys react; any other key, including the blank key of the permission
		// block, does nothing.
		val details = investmentContract ?: return
		when (field.key) {
			"FIRST_PARTIES" -> {
				// A null party list shows as an empty list rather than skipping the event.
				event.value = ContractDetailsEvent.ShowListOfParties(
					title = resourcesLoader.getStringOrDefault(R.string.said_parties, ""),
					parties = details.firstParties?.map { it.toUIParties() } ?: emptyList()
				)
			}
			"SECOND_PARTIES" -> {
				event.value = ContractDetailsEvent.ShowListOfParties(
					title = resourcesLoader.getStringOrDefault(R.string.said_second_parties, ""),
					parties = details.secondParties?.map { it.toUIParties() } ?: emptyList()
				)
			}
		}
	}

	companion object {
		/**
		 * Builds agreement rows in a fixed order: PMA type, total amount, start, end, parent
		 * contract number, permissions. Each row appears only when its source is non-null, and
		 * every row carries key in extras.
		 */
		fun PmaContractDetailsController.getAgreementDetails(
			details: PmaApplicationDetailsWithDocumentResponse,
			agreementDetails: PMAAgreementDetailsResponse,
			key: String,
		): java.util.ArrayList<ApplicationField> {
			val arrayList = ArrayList<ApplicationField>()
			// Locale.US keeps Latin digits under an Arabic UI. Agreement dates use dashes, while
			// the mortgage and investment dates below use slashes.
			val dateFormat = java.text.SimpleDateFormat("dd-MM-yyyy", Locale.US)

			// An unknown pmaType code makes getPMAType return null, and then no PMA type row is
			// added. The when covers all four types, so every known code gets a label.
			details.pmaApplicationDetails?.pmaType?.let {
				PMAType.getPMAType(it)?.let { type ->
					val value = when (type) {
						PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT -> resourcesLoader.getStringOrDefault(
							R.string.freeholder, ""
						)
						PMAType.PROPERTY_MANAGEMENT_COMPANY -> resourcesLoader.getStringOrDefault(
							R.string.property_mgmt_company, ""
						)
						PMAType.BANK -> resourcesLoader.getStringOrDefault(R.string.bank, "")
						PMAType.INVESTMENT -> resourcesLoader.getStringOrDefault(R.string.investment, "")
					}
					arrayList.add(
						TextField(
							fieldTitle = resourcesLoader.getStringOrDefault(R.string.pma_type, ""),
							fieldValue = value,
							extras = key,
							fieldKey = "FIELD_PMA_TYPE"
						)
					)
				}
			}
			agreementDetails.totalAmount?.let { amount ->
				val financialContribution = agreementDetails.amountType == "AED"
				val value = if (financialContribution) {
					resourcesLoader.getString(
						R.string.financial_contribution_num,
						amount.toDouble().formatCurrency(),
						resourcesLoader.getString(R.string.aed) ?: ""
					)
				} else amount.toDouble().toString() + "%"

				arrayList.add(
					TextField(
						fieldTitle = resourcesLoader.getStringOrDefault(R.string.total_amount, ""),
						fieldValue = value,
						extras = key,
						fieldKey = "FIELD_TOTAL_AMOUNT"
					)
				)
			}

			agreementDetails.contStartDate?.let {
				arrayList.add(
					TextField(
						fieldTitle = resourcesLoader.getStringOrDefault(R.string.contract_start, ""),
						fieldValue = dateFormat.format(it),
						extras = key,
						fieldKey = "FIELD_START_DATE"
					)
				)
			}

			agreementDetails.contEndDate?.let {
				arrayList.add(
					TextField(
						fieldTitle = resourcesLoader.getStringOrDefault(R.string.end, ""),
						fieldValue = dateFormat.format(it),
						extras = key,
						fieldKey = "FIELD_END_DATE"
					)
				)
			}

			agreementDetails.parentPmaContractNo?.let {
				arrayList.add(
					TextField(
						fieldTitle = resourcesLoader.getStringOrDefault(R.string.contract_no, ""),
						fieldValue = it,
						extras = key,
						fieldKey = "FIELD_CONTRACT_NUMBER"
					)
				)
			}

			// Appends the localized permission text on its own line when the flag is set
			val addStringIfNotNull = {
					prefixStringKey: String,
					fieldValue: Boolean?,
					existingString: String,
				->
				if (fieldValue == true) existingString + resourcesLoader.getStringOrDefault(
					prefixStringKey,
					prefixStringKey
				) + "\n"
				else existingString
			}

			// The permission block is added only when at least one of the four flags is true; null
			// counts as false. If none is set, neither the permissions nor the warning row appear.
			listOf(
				agreementDetails.allowFirstPartyAccess,
				agreementDetails.rentCollectionBehalfOwner,
				agreementDetails.allowAgreementTermination,
				agreementDetails.allowSubContract
			).firstOrNull { it == true }?.let {
				// The indices below rely on this list order, so the flags and their label keys
				// must be reordered together. The warning row always comes after the permission
				// lines.
				val displayString: List<StyledTextField> = listOf(
					agreementDetails.allowFirstPartyAccess,
					agreementDetails.rentCollectionBehalfOwner,
					agreementDetails.allowAgreementTermination,
					agreementDetails.allowSubContract
				).let { accessAndCollection ->

					var string =
						addStringIfNotNull("allow_first_party_access", accessAndCollection[0], "")
					string = addStringIfNotNull("rent_collection", accessAndCollection[1], string)
					string =
						addStringIfNotNull("agreement_termination", accessAndCollection[2], string)
					string = addStringIfNotNull("allow_sub_pma", accessAndCollection[3], string)

					// Every permission line ends in "\n", so the split always leaves an empty last
					// piece. Two flags set gives "A\nB\n", which becomes ["A", "B", ""]: three
					// styled items, the last holding only a newline.
					string.split("\n").map {
						StyledTextField(
							text = it + "\n",
							textColor = R.color.colorBlueNavy,
							textSize = R.dimen.text_18sp,
							textStyle = TextStyle.SEMI_BOLD,
							bgDrawables = StyledTextTextBG(
								R.color.white,
								R.drawable.shape_day_selection_bg,
								R.drawable.shape_map_ui_bg,
								R.drawable.shape_day_selection_bg,
								R.drawable.ic_datepicker_back_arrow
							)
						)
					}
						.plus(
							listOf(
								StyledTextField(
									text = resourcesLoader.getStringOrDefault(R.string.warning, "") + "\n",
									textColor = R.color.colorBlueNavy,
									textSize = R.dimen.text_19sp,
									textStyle = TextStyle.REGULAR,
									)
							)
						)
					}

				// The blank fieldKey means a click on this block matches no key in
				// onApplicationFieldClicked.
				arrayList.add(
					MultipleStyledTextField(
						items = displayString,
						extras = key,
						fieldKey = ""
					)
				)

				arrayList.addAll(arrayListOf())
			}
			return arrayList
		}

		/**
		 * Builds one card per owner. Missing values become "" so every row renders. Cards allow
		 * multi-selection only when there is more than one owner.
		 */
		fun ownerFields(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
		): List<PMAFirstPartyField> {
			// The !! inside map cannot fail, because map only runs when owners is non-null. Null
			// owners yields an empty list rather than null.
			return details.pmaApplicationDetails?.owners?.map { owner ->
				controller.resourcesLoader.run {
					PMAFirstPartyField(
						name = owner.ownerNameAr.ifArabic(isAr) then owner.ownerNameEn,
						title = getStringOrDefault(R.string.details_1st_party, ""),
						fields = when (owner.isCompany) {
							// A company's name row shows the Arabic name whatever the UI language.
							true -> {
								listOf(
									TextField(
										fieldTitle = getStringOrDefault(R.string.company_name, ""),
										fieldValue = owner.ownerNameAr ?: ""
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.trade_license_number, ""),
										fieldValue = owner.tradeLicenseNumber ?: ""
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.email, ""),
										fieldValue = owner.email ?: ""
									), TextField(
										fieldTitle = getStringOrDefault(R.string.phone, ""),
										fieldValue = owner.phoneNumber ?: ""
									)
								)
							}
							else -> {
								listOf(
									TextField(
										fieldTitle = getStringOrDefault(R.string.emirates_id_number, ""),
										fieldValue = owner.eidOrUnified ?: ""
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.unified_number, ""),
										fieldValue = owner.unifiedNumber ?: ""
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.nationality, ""),
										fieldValue = owner.nationalityAr.ifArabic(isAr) then owner.nationalityEn
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.email, ""),
										fieldValue = owner.email ?: ""
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.phone, ""),
										fieldValue = owner.phoneNumber ?: ""
									)
								)
							}
						},
						createVAContract = owner.eidOrUnified.isNullOrBlank() && owner.tradeLicenseNumber != null,
						fieldKey = "FIRST_PARTY_DETAILS",
						multiSelection = details.pmaApplicationDetails!!.owners!!.size > 1,
						)
				}
				} ?: emptyList()
		}

		/**
		 * Null amount or dates leave the field value null instead of "". The end row uses
		 * actualEndDate.
		 */
		fun getPossessiveMortgageDetailsFields(
			controller: PmaContractDetailsController,
			isAr: Boolean,
			possessiveMortgageResponse: PMAPossessiveMortgageDetails,
		): PMAFirstPartyField {
			val dateFormat = java.text.SimpleDateFormat("dd/MM/yyyy", Locale.US)
			// Inside run, the isAr parameter shadows any isAr on the loader, so the caller's
			// choice of language decides the names shown.
			return controller.resourcesLoader.run {
				PMAFirstPartyField(
					name = possessiveMortgageResponse.bankNameAr.ifArabic(isAr) then possessiveMortgageResponse.bankNameEn,
					title = getStringOrDefault(R.string.details_1st_party, ""),
					fields = listOf(
						TextField(
							fieldTitle = getStringOrDefault(R.string.mortgage_amount, ""),
							fieldValue = possessiveMortgageResponse.amount?.let {
								// The amount is formatted first, and the currency is then added by
								// the loader.
								appendCurrency(it.toDouble().formatCurrency())
							}
						),
						TextField(
							fieldTitle = getStringOrDefault(R.string.mortgage_type, ""),
							fieldValue = possessiveMortgageResponse.mortgageTypeAr.ifArabic(isAr) then possessiveMortgageResponse.mortgageTypeEn
						),
						TextField(
							fieldTitle = getStringOrDefault(R.string.contract_start, ""),
							fieldValue = possessiveMortgageResponse.startDate?.let {
								dateFormat.format(
									it
								)
							}
						),
						TextField(
							fieldTitle = getStringOrDefault(R.string.end, ""),
							fieldValue = possessiveMortgageResponse.actualEndDate?.let {
								dateFormat.format(
									it
								)
							}
						),
						TextField(
							fieldTitle = getStringOrDefault(R.string.contract_no, ""),
							fieldValue = possessiveMortgageResponse.contractNumber
						)
					),
					createVAContract = true,
					fieldKey = "MORTGAGE_DETAILS"
				)
			}
		}

		/**
		 * Returns null when there is no individual party. The card is keyed as a second party even
		 * though its title string is the first-party one.
		 */
		fun individualParty(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
		): PMAFirstPartyField? {
			return details.pmaApplicationDetails?.individualParty?.let { party ->
				controller.resourcesLoader.run {
					PMAFirstPartyField(
						name = party.nameAr.ifArabic(isAr) then party.nameEn,
						title = getStringOrDefault(R.string.details_1st_party, ""),
						fields = listOf(
							TextField(
								fieldTitle = getStringOrDefault(R.string.emirates_id_number, ""),
								fieldValue = party.eidNumberOrUnified ?: ""
							),
							TextField(
								fieldTitle = getStringOrDefault(R.string.nationality, ""),
								fieldValue = party.nationalityAr.ifArabic(isAr) then party.nationalityEn
							),
							TextField(
								fieldTitle = getStringOrDefault(R.string.phone, ""),
								fieldValue = party.phone ?: ""
							), TextField(
								fieldTitle = getStringOrDefault(R.string.email, ""),
								fieldValue = party.email ?: ""
							)
						),
						createVAContract = false,
						fieldKey = "SECOND_PARTY_DETAILS"
					)
				}
			}
		}

		/**
		 * The card name uses companyName, while the company-name row shows companyNameAr. Every
		 * row is tagged SECOND_PARTY_DETAILS in extras.
		 */
		fun companyParty(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
		): PMAFirstPartyField? {
			return details.pmaApplicationDetails?.companyParty?.let {
				controller.resourcesLoader.run {
					PMAFirstPartyField(
						name = it.companyName ?: "",
						title = getStringOrDefault(R.string.details_1st_party, ""),
						fields = listOf(
							TextField(
								fieldTitle = getStringOrDefault(R.string.company_name, ""),
								fieldValue = it.companyNameAr,
								extras = "SECOND_PARTY_DETAILS"
							),
							TextField(
								fieldTitle = getStringOrDefault(R.string.email, ""),
								fieldValue = it.email,
								extras = "SECOND_PARTY_DETAILS"
							),
							TextField(
								fieldTitle = getStringOrDefault(R.string.phone, ""),
								fieldValue = it.phone,
								extras = "SECOND_PARTY_DETAILS"
							), TextField(
								fieldTitle = getStringOrDefault(R.string.trade_license_number, ""),
								fieldValue = it.tradeLicenseNo,
								extras = "SECOND_PARTY_DETAILS"
							)
						),
						createVAContract = true,
						fieldKey = "SECOND_PARTY_DETAILS"
					)
				}
			}
		}

		/**
		 * The card name uses the English owner name, while the company-name row shows the Arabic
		 * one.
		 */
		fun getBankInfo(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
		): PMAFirstPartyField? {
			return details.pmaApplicationDetails?.bank?.let {
				controller.resourcesLoader.run {
					PMAFirstPartyField(
						name = it.ownerNameEn ?: "",
						title = getStringOrDefault(R.string.details_1st_party, ""),
						fields = listOf(
							TextField(
								fieldTitle = getStringOrDefault(R.string.company_name, ""),
								fieldValue = it.ownerNameAr
							),
							TextField(
								fieldTitle = getStringOrDefault(R.string.email, ""),
								fieldValue = it.email
							),
							TextField(
								fieldTitle = getStringOrDefault(R.string.phone, ""),
								fieldValue = it.phoneNumber
							), TextField(
								fieldTitle = getStringOrDefault(R.string.trade_license_number, ""),
								fieldValue = it.tradeLicenseNumber
							)
						),
						createVAContract = true,
						fieldKey = "FIRST_PARTY_DETAILS"
					)
				}
			}
		}

		/**
		 * Returns null when there is no investment contract. With exactly one party, that party's
		 * name is shown inline. With zero or several, the value is null and the "said parties"
		 * text is set, but listInformation is true only when there are more than one.
		 */
		fun getInvestmentDetails(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
			isAr: Boolean,
		): List<ApplicationField>? {
			return details.pmaApplicationDetails?.investmentContract?.let {
				val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
				val arrayList = ArrayList<ApplicationField>()
				val firstParties = it.firstParties ?: emptyList()
				val secondParties = it.secondParties ?: emptyList()
				val firstPartiesSize = firstParties.size
				// A single party is shown by name, several are listed on click
				arrayList.add(
					TextField(
						fieldValue = if (firstPartiesSize == 1) firstParties[0].ownerNameAr.ifArabic(isAr) then firstParties[0].ownerNameEn else null,
						fieldTitle = controller.resourcesLoader.getStringOrDefault(R.string.formalization_1st_party, ""),
						fieldKey = "FIRST_PARTIES",
						extras = "INVESTMENT_DETAILS",
						listInformationText = when (firstPartiesSize) {
							// Zero parties also falls to the else branch, so an empty list still
							// gets the list text.
							1 -> null
							else -> controller.resourcesLoader.getStringOrDefault(R.string.said_parties, "")
						},
						listInformation = firstPartiesSize > 1
					)
				)
				// Same rules as the first parties above, keyed so a click opens the second-party
				// list.
				val secondPartiesSize = secondParties.size
				arrayList.add(
					TextField(
						fieldValue = if (secondPartiesSize == 1) secondParties[0].ownerNameAr.ifArabic(isAr) then secondParties[0].ownerNameEn else null,
						fieldTitle = controller.resourcesLoader.getStringOrDefault(R.string.formalization_second_party, ""),
						fieldKey = "SECOND_PARTIES",
						extras = "INVESTMENT_DETAILS",
						listInformationText = when (secondPartiesSize) {
							1 -> null
							else -> controller.resourcesLoader.getStringOrDefault(R.string.said_second_parties, "")
						},
						listInformation = secondPartiesSize > 1
					)
				)
				arrayList.addAll(
					listOf(
						TextField(
							fieldValue = it.contractNumber,
							fieldTitle = controller.resourcesLoader.getStringOrDefault(R.string.contract_no, ""),
							extras = "INVESTMENT_DETAILS",
						),
						TextField(
							fieldValue = it.startDate?.let { startDate ->
									format.format(
										startDate
									)
							},
							fieldTitle = controller.resourcesLoader.getStringOrDefault(R.string.contract_start_date, ""),
							extras = "INVESTMENT_DETAILS",
						),
						TextField(
							fieldValue = it.endDate?.let { endDate -> format.format(endDate) },
							fieldTitle = controller.resourcesLoader.getStringOrDefault(R.string.contract_end_date, ""),
							extras = "INVESTMENT_DETAILS",
						),
						TextField(
							fieldValue = it.amount?.let {
								controller.resourcesLoader.appendCurrency(
									it.formatCurrency()
								)
							},
							fieldTitle = controller.resourcesLoader.getStringOrDefault(R.string.total_amount, ""),
							extras = "INVESTMENT_DETAILS",
						)
					)
				)
				arrayList
			}
		}

		/**
		 * Only the first owner is used; an empty or null owner list gives null. Unlike
		 * ownerFields, missing values stay null here rather than "".
		 */
		fun getOwnerInfo(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
		): PMAFirstPartyField? {
			return details.pmaApplicationDetails?.owners?.firstOrNull()?.let { owner ->
				controller.resourcesLoader.run {
					PMAFirstPartyField(
						name = owner.ownerNameEn ?: "",
						title = getStringOrDefault(R.string.details_1st_party, ""),
						fields = when (owner.isCompany) {
							true -> {
								listOf(
									TextField(
										fieldTitle = getStringOrDefault(R.string.company_name, ""),
										fieldValue = owner.ownerNameAr
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.email, ""),
										fieldValue = owner.email
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.phone, ""),
										fieldValue = owner.phoneNumber
									), TextField(
										fieldTitle = getStringOrDefault(R.string.trade_license_number, ""),
										fieldValue = owner.tradeLicenseNumber
									)
								)
							}
							else -> {
								listOf(
									TextField(
										fieldTitle = getStringOrDefault(R.string.owner_name, ""),
										fieldValue = owner.ownerNameAr
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.emirates_id, ""),
										fieldValue = owner.eidOrUnified
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.unified_number, ""),
										fieldValue = owner.unifiedNumber
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.nationality, ""),
										fieldValue = owner.nationalityAr.ifArabic(isAr) then owner.nationalityEn
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.email, ""),
										fieldValue = owner.email
									),
									TextField(
										fieldTitle = getStringOrDefault(R.string.phone, ""),
										fieldValue = owner.phoneNumber
									)
								)
							}
						},
						createVAContract = true,
						fieldKey = "FIRST_PARTY_DETAILS"
					)
				}
			}
		}

	}
}
