/*
 * Backs the contract-details screen for PMA contracts: it loads contract details, downloads the
 * contract file and builds the rows of ApplicationField and PMAFirstPartyField the screen renders.
 * getContractDetails passes each repository result to PmaContractDetailsResultMapper together with
 * this controller, and the companion builders reach the controller's resourcesLoader for localized
 * titles. Shared state such as investmentContract, _title and screenData lives in public mutable
 * properties that nothing in this class assigns. Row keys connect the builders to click handling,
 * so the keys given to rows here must stay in step with those the handler checks.
 */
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
import ae.mitevel.dari.core.remote.Result
import java.io.File

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * resourcesLoader is public because the companion builders reach it through a controller parameter
 * or extension receiver; initApplicationType becomes the fixed applicationType.
 */
class PmaContractDetailsController(
   private val repo: ContractRepo,
   private val applicationsRepo: ApplicationsRepo,
   val resourcesLoader: ResourcesLoader,
   val isReview: Boolean,
   initApplicationType: ApplicationType
) : ContractDetailsController {

	override var downloadDocumentName: String? = null
	override var propertyIds: List<String>? = null
	override var applicationId: Long = -1
	override val applicationNumber: String = ""
	var pmaType: PMAType = PMAType.PROPERTY_MANAGEMENT_COMPANY
	override val applicationType: ApplicationType = initApplicationType
	override val contractSystemType: ContractSystemType = ContractSystemType.PMA

	override val isLeasing: Boolean = false
	/**
	 * Each call makes a fresh PmaContractDetailsResultMapper bound to this controller and applies
	 * it to every value the repository LiveData emits, so observers receive mapped results, not
	 * raw repository ones.
	 */
	override fun getContractDetails(contractId: Long): LiveData<*> =
		repo.getPmaContractDetails(contractId).map(PmaContractDetailsResultMapper(this)::apply)

	/**
	 * The download is always requested with AddPMA as application type and null as the last
	 * argument; the File result is then passed through DownloadContractResultMapper.
	 */
	override fun downloadContract(
		contractId: Long,
		outOutputPath: String,
		documentName: String,
		type: GeneratedDocumentType?,
	): LiveData<*> = applicationsRepo.downloadContractByContractId(
		AddPMA,
		contractId,
		outOutputPath,
		documentName,
		null
	).map(DownloadContractResultMapper<Result<File>, Result<File>>()::apply)

	/**
	 * Starts empty, and nothing in this class adds entries to it.
	 */
	override val contractDetailsAnalyticsParams: HashMap<String, Any> = HashMap()
	override val leaseUnitType: LeaseUnitType? = null

	/**
	 * Backing value for title; title only reads it, so whatever assigns _title decides the
	 * heading.
	 */
	var _title: String? = null

	override val title: String?
		get() = this._title

	override var screenData: Pair<*, *>? = null
	/**
	 * Read by onApplicationFieldClicked; it must be set before the party rows respond to clicks.
	 */
	var investmentContract: InvestmentContractDetails? = null

	/**
	 * Both banner click handlers do nothing and post no event for PMA contracts.
	 */
	override fun onEtisalatReferralBannerClick(event: SingleLiveData<ContractDetailsEvent>) = Unit

	override fun onEtisalatBannerClick(event: SingleLiveData<ContractDetailsEvent>) = Unit
	var contractStatus : ContractStatus = ContractStatus.UNKNOWN

	override fun onApplicationFieldClicked(
		field: ApplicationField,
		event: SingleLiveData<ContractDetailsEvent>,
	) {
		// Without an investment contract there is nothing to list, so the click is ignored.
		val details = investmentContract ?: return
		// Only the FIRST_PARTIES and SECOND_PARTIES keys given to rows in getInvestmentDetails
		// react here; any other key posts nothing.
		when (field.key) {
			"FIRST_PARTIES" -> {
				// A null party list still posts the event, with an empty list of parties.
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
		 * Written as an extension on the controller so resourcesLoader resolves from the receiver.
		 * Rows are added in a fixed order (PMA type, total amount, start, end, parent contract
		 * number, permission block), each only when its source value is non-null, so an empty
		 * response yields an empty list. Every row carries the caller's key as groupKey.
		 */
		fun PmaContractDetailsController.getAgreementDetails(
			details: PmaApplicationDetailsWithDocumentResponse,
			agreementDetails: PMAAgreementDetailsResponse,
			key: String,
		): java.util.ArrayList<ApplicationField> {
			val arrayList = ArrayList<ApplicationField>()
			// Locale.US keeps the digits and pattern fixed whatever the device locale; this
			// builder uses dashes, while the mortgage and investment builders use slashes.
			val dateFormat = java.text.SimpleDateFormat("dd-MM-yyyy", Locale.US)

			details.pmaApplicationDetails?.pmaType?.let {
				// When getPMAType returns null for the raw value, no type row is added. The when
				// has no else branch, so a new PMAType value needs a branch here before this
				// compiles.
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
							title = resourcesLoader.getStringOrDefault(R.string.pma_type, ""),
							value = value,
							groupKey = key,
							key = "FIELD_PMA_TYPE"
						)
					)
				}
			}
			agreementDetails.totalAmount?.let { amount ->
				val financialContribution = agreementDetails.amountType == "AED"
				val value = if (financialContribution) {
					// The currency-formatted amount and the AED label fill the
					// financial_contribution_num format string; a null AED label is replaced by an
					// empty one.
					resourcesLoader.getString(
						R.string.financial_contribution_num,
						amount.toDouble().formatCurrency(),
						resourcesLoader.getString(R.string.aed) ?: ""
					)
				} else amount.toDouble().toString() + "%"

				arrayList.add(
					TextField(
						title = resourcesLoader.getStringOrDefault(R.string.total_amount, ""),
						value = value,
						groupKey = key,
						key = "FIELD_TOTAL_AMOUNT"
					)
				)
			}

			agreementDetails.contStartDate?.let {
				arrayList.add(
					TextField(
						title = resourcesLoader.getStringOrDefault(R.string.contract_start, ""),
						value = dateFormat.format(it),
						groupKey = key,
						key = "FIELD_START_DATE"
					)
				)
			}

			agreementDetails.contEndDate?.let {
				arrayList.add(
					TextField(
						title = resourcesLoader.getStringOrDefault(R.string.end, ""),
						value = dateFormat.format(it),
						groupKey = key,
						key = "FIELD_END_DATE"
					)
				)
			}

			agreementDetails.parentPmaContractNo?.let {
				arrayList.add(
					TextField(
						title = resourcesLoader.getStringOrDefault(R.string.contract_no, ""),
						value = it,
						groupKey = key,
						key = "FIELD_CONTRACT_NUMBER"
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

			// The permission block is built only when at least one of the four flags is exactly
			// true; null and false both count as not granted, so all-null flags add no permission
			// row.
			listOf(
				agreementDetails.allowFirstPartyAccess,
				agreementDetails.rentCollectionBehalfOwner,
				agreementDetails.allowAgreementTermination,
				agreementDetails.allowSubContract
			).firstOrNull { it == true }?.let {
				// The flags are rebuilt in the same order and read by index 0 to 3; the two listOf
				// calls and the indexes below must stay aligned, or a flag will show another
				// permission's text.
				val displayString: List<StyledTextField> = listOf(
					agreementDetails.allowFirstPartyAccess,
					agreementDetails.rentCollectionBehalfOwner,
					agreementDetails.allowAgreementTermination,
					agreementDetails.allowSubContract
				).let { accessAndCollection ->

					var string =
						addStringIfNotNull("allow_first_party_access", accessAndCollection[0], "")
					// Each call appends only when its flag is true, so the accumulated text lists
					// the granted permissions in flag order.
					string = addStringIfNotNull("rent_collection", accessAndCollection[1], string)
					string =
						addStringIfNotNull("agreement_termination", accessAndCollection[2], string)
					string = addStringIfNotNull("allow_sub_pma", accessAndCollection[3], string)

					// The text is split back on newlines and each piece gets its newline re-added,
					// one styled box per piece. Since every granted text ends with a newline, the
					// split also yields a trailing empty piece: two granted flags give three
					// boxes, the last holding only a newline. The warning is appended after them
					// in another size and weight, with no background style.
					string.split("\n").map {
						StyledTextField(
							text = it + "\n",
							color = R.color.colorBlueNavy,
							textSize = R.dimen.text_18sp,
							textStyle = TextStyle.SEMI_BOLD,
							bgStyle = StyledTextTextBG(
								R.color.white,
								R.dimen.permission_padding_horizontal,
								R.dimen.permission_padding_top,
								R.dimen.permission_padding_horizontal,
								R.dimen.permission_padding_bottom
							)
						)
					}
						.plus(
							listOf(
								StyledTextField(
									text = resourcesLoader.getStringOrDefault(R.string.warning, "") + "\n",
									color = R.color.colorBlueNavy,
									textSize = R.dimen.text_19sp,
									textStyle = TextStyle.REGULAR,
									)
							)
						)
					}

				// All permission boxes and the warning go into one row, added after the other
				// agreement rows.
				arrayList.add(
					MultipleStyledTextField(
						texts = displayString,
						groupKey = key,
						key = ""
					)
				)

				arrayList.addAll(arrayListOf())
			}
			return arrayList
		}

		/**
		 * Builds one first-party card per owner, each keyed FIRST_PARTY_DETAILS; a null owners
		 * list gives an empty list. owner.isCompany() chooses company rows or individual rows, and
		 * missing strings become empty strings.
		 */
		fun ownerFields(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
		): List<PMAFirstPartyField> {
			return details.pmaApplicationDetails?.owners?.map { owner ->
				controller.resourcesLoader.run {
					PMAFirstPartyField(
						partyName = owner.ownerNameAr.ifArabic(isAr) then owner.ownerNameEn,
						headerTitle = getStringOrDefault(R.string.details_1st_party, ""),
						partyDetails = when (owner.isCompany()) {
							true -> {
								listOf(
									TextField(
										title = getStringOrDefault(R.string.company_name, ""),
										value = owner.ownerNameAr.ifArabic(isAr) then owner.ownerNameEn
									),
									TextField(
										title = getStringOrDefault(R.string.trade_license_number, ""),
										value = owner.tradeLicenseNumber ?: ""
									),
									TextField(
										title = getStringOrDefault(R.string.email, ""),
										value = owner.email ?: ""
									), TextField(
										title = getStringOrDefault(R.string.phone, ""),
										value = owner.phoneNumber ?: ""
									)
								)
							}
							else -> {
								listOf(
									TextField(
										title = getStringOrDefault(R.string.emirates_id_number, ""),
										value = owner.eidOrUnified ?: ""
									),
									TextField(
										title = getStringOrDefault(R.string.unified_number, ""),
										value = owner.unifiedNumber ?: ""
									),
									TextField(
										title = getStringOrDefault(R.string.nationality, ""),
										value = owner.nationalityAr.ifArabic(isAr) then owner.nationalityEn
									),
									TextField(
										title = getStringOrDefault(R.string.email, ""),
										value = owner.email ?: ""
									),
									TextField(
										title = getStringOrDefault(R.string.phone, ""),
										value = owner.phoneNumber ?: ""
									)
								)
							}
						},
						key = "FIRST_PARTY_DETAILS",
						)
				}
				} ?: emptyList()
		}

		/**
		 * Builds the bank mortgage card; unlike the other party builders, it takes isAr as a
		 * parameter and never returns null.
		 */
		fun getPossessiveMortgageDetailsFields(
			controller: PmaContractDetailsController,
			isAr: Boolean,
			possessiveMortgageResponse: PMAPossessiveMortgageDetails,
		): PMAFirstPartyField {
			// A null amount, start date or end date leaves that row's value null rather than
			// empty.
			val dateFormat = java.text.SimpleDateFormat("dd/MM/yyyy", Locale.US)
			return controller.resourcesLoader.run {
				PMAFirstPartyField(
					partyName = possessiveMortgageResponse.bankNameAr.ifArabic(isAr) then possessiveMortgageResponse.bankNameEn,
					headerTitle = getStringOrDefault(R.string.details_1st_party, ""),
					partyDetails = listOf(
						TextField(
							title = getStringOrDefault(R.string.mortgage_amount, ""),
							value = possessiveMortgageResponse.amount?.let {
								// The amount is converted to Double, currency-formatted, then
								// passed through the loader's appendCurrency.
								appendCurrency(it.toDouble().formatCurrency())
							}
						),
						TextField(
							title = getStringOrDefault(R.string.mortgage_type, ""),
							value = possessiveMortgageResponse.mortgageTypeAr.ifArabic(isAr) then possessiveMortgageResponse.mortgageTypeEn
						),
						TextField(
							title = getStringOrDefault(R.string.contract_start, ""),
							value = possessiveMortgageResponse.startDate?.let {
								dateFormat.format(
									it
								)
							}
						),
						TextField(
							title = getStringOrDefault(R.string.end, ""),
							value = possessiveMortgageResponse.actualEndDate?.let {
								dateFormat.format(
									it
								)
							}
						),
						TextField(
							title = getStringOrDefault(R.string.contract_no, ""),
							value = possessiveMortgageResponse.contractNumber
						)
					),
					key = "MORTGAGE_DETAILS"
				)
			}
		}

		/**
		 * Returns null when the application has no individual party; otherwise returns one card
		 * keyed SECOND_PARTY_DETAILS, with missing ID, phone and email shown as empty strings.
		 */
		fun individualParty(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
		): PMAFirstPartyField? {
			return details.pmaApplicationDetails?.individualParty?.let { party ->
				controller.resourcesLoader.run {
					PMAFirstPartyField(
						partyName = party.nameAr.ifArabic(isAr) then party.nameEn,
						headerTitle = getStringOrDefault(R.string.details_1st_party, ""),
						partyDetails = listOf(
							TextField(
								title = getStringOrDefault(R.string.emirates_id_number, ""),
								value = party.eidNumberOrUnified ?: ""
							),
							TextField(
								title = getStringOrDefault(R.string.nationality, ""),
								value = party.nationalityAr.ifArabic(isAr) then party.nationalityEn
							),
							TextField(
								title = getStringOrDefault(R.string.phone, ""),
								value = party.phone ?: ""
							), TextField(
								title = getStringOrDefault(R.string.email, ""),
								value = party.email ?: ""
							)
						),
						key = "SECOND_PARTY_DETAILS"
					)
				}
			}
		}

		/**
		 * The card name uses companyName; the company-name row shows the name in the UI's language.
		 * Every row is tagged SECOND_PARTY_DETAILS in extras.
		 */
		fun companyParty(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
		): PMAFirstPartyField? {
			// Null when there are no application details or no company party; null email, phone or
			// licence values are passed through unchanged.
			return details.pmaApplicationDetails?.companyParty?.let {
				controller.resourcesLoader.run {
					PMAFirstPartyField(
						partyName = it.companyName ?: "",
						headerTitle = getStringOrDefault(R.string.details_1st_party, ""),
						partyDetails = listOf(
							TextField(
								title = getStringOrDefault(R.string.company_name, ""),
								value = it.companyNameAr.ifArabic(isAr()) then it.companyName,
								groupKey = "SECOND_PARTY_DETAILS"
							),
							TextField(
								title = getStringOrDefault(R.string.email, ""),
								value = it.email,
								groupKey = "SECOND_PARTY_DETAILS"
							),
							TextField(
								title = getStringOrDefault(R.string.phone, ""),
								value = it.phone,
								groupKey = "SECOND_PARTY_DETAILS"
							), TextField(
								title = getStringOrDefault(R.string.trade_license_number, ""),
								value = it.tradeLicenseNo,
								groupKey = "SECOND_PARTY_DETAILS"
							)
						),
						key = "SECOND_PARTY_DETAILS"
					)
				}
			}
		}

		/**
		 * The card name uses the English owner name; the company-name row shows the name in the
		 * UI's language.
		 */
		fun getBankInfo(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
		): PMAFirstPartyField? {
			// Null when the application details hold no bank. Unlike companyParty, these rows
			// carry no groupKey, and the card is keyed FIRST_PARTY_DETAILS.
			return details.pmaApplicationDetails?.bank?.let {
				controller.resourcesLoader.run {
					PMAFirstPartyField(
						partyName = it.ownerNameEn ?: "",
						headerTitle = getStringOrDefault(R.string.details_1st_party, ""),
						partyDetails = listOf(
							TextField(
								title = getStringOrDefault(R.string.company_name, ""),
								value = it.ownerNameAr.ifArabic(isAr) then it.ownerNameEn
							),
							TextField(
								title = getStringOrDefault(R.string.email, ""),
								value = it.email
							),
							TextField(
								title = getStringOrDefault(R.string.phone, ""),
								value = it.phoneNumber
							), TextField(
								title = getStringOrDefault(R.string.trade_license_number, ""),
								value = it.tradeLicenseNumber
							)
						),
						key = "FIRST_PARTY_DETAILS"
					)
				}
			}
		}

		/**
		 * Null when there is no investment contract; otherwise two party rows, then contract
		 * number, start date, end date and amount, all grouped under INVESTMENT_DETAILS.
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
				// Example: three first parties give a row with a null value and the said_parties
				// hint; tapping it opens the list through onApplicationFieldClicked. No parties
				// behaves the same, and that list is empty.
				val firstPartiesSize = firstParties.size
				// A single party is shown by name, several are listed on click
				arrayList.add(
					TextField(
						value = if (firstPartiesSize == 1) firstParties[0].ownerNameAr.ifArabic(isAr) then firstParties[0].ownerNameEn else null,
						title = controller.resourcesLoader.getStringOrDefault(R.string.formalization_1st_party, ""),
						key = "FIRST_PARTIES",
						groupKey = "INVESTMENT_DETAILS",
						hint = when (firstPartiesSize) {
							1 -> null
							else -> controller.resourcesLoader.getStringOrDefault(R.string.said_parties, "")
						})
				)
				// The second-party row follows the same rule, keyed SECOND_PARTIES so the click
				// handler shows the second-party list.
				val secondPartiesSize = secondParties.size
				arrayList.add(
					TextField(
						value = if (secondPartiesSize == 1) secondParties[0].ownerNameAr.ifArabic(isAr) then secondParties[0].ownerNameEn else null,
						title = controller.resourcesLoader.getStringOrDefault(R.string.formalization_second_party, ""),
						key = "SECOND_PARTIES",
						groupKey = "INVESTMENT_DETAILS",
						hint = when (secondPartiesSize) {
							1 -> null
							else -> controller.resourcesLoader.getStringOrDefault(R.string.said_second_parties, "")
						})
				)
				arrayList.addAll(
					listOf(
						TextField(
							value = it.contractNumber,
							title = controller.resourcesLoader.getStringOrDefault(R.string.contract_no, ""),
							groupKey = "INVESTMENT_DETAILS",
						),
						TextField(
							value = it.startDate?.let { startDate ->
									format.format(
										startDate
									)
							},
							title = controller.resourcesLoader.getStringOrDefault(R.string.contract_start_date, ""),
							groupKey = "INVESTMENT_DETAILS",
						),
						TextField(
							value = it.endDate?.let { endDate -> format.format(endDate) },
							title = controller.resourcesLoader.getStringOrDefault(R.string.contract_end_date, ""),
							groupKey = "INVESTMENT_DETAILS",
						),
						TextField(
							value = it.amount?.let {
								controller.resourcesLoader.appendCurrency(
									it.formatCurrency()
								)
							},
							title = controller.resourcesLoader.getStringOrDefault(R.string.total_amount, ""),
							groupKey = "INVESTMENT_DETAILS",
						)
					)
				)
				// The list is returned as the let result, so a present contract always yields six
				// rows.
				arrayList
			}
		}

		fun getOwnerInfo(
			details: PmaApplicationDetailsWithDocumentResponse,
			controller: PmaContractDetailsController,
		): PMAFirstPartyField? {
			// Only the first owner is used, so any further owners are not shown; null or empty
			// owners give null. Compared with ownerFields, the card name is always the English
			// name and missing values stay null instead of becoming empty strings.
			return details.pmaApplicationDetails?.owners?.firstOrNull()?.let { owner ->
				controller.resourcesLoader.run {
					PMAFirstPartyField(
						partyName = owner.ownerNameEn ?: "",
						headerTitle = getStringOrDefault(R.string.details_1st_party, ""),
						partyDetails = when (owner.isCompany()) {
							// The company rows here are name, email, phone and trade licence, in a
							// different order from the company rows in ownerFields.
							true -> {
								listOf(
									TextField(
										title = getStringOrDefault(R.string.company_name, ""),
										value = owner.ownerNameAr.ifArabic(isAr) then owner.ownerNameEn
									),
									TextField(
										title = getStringOrDefault(R.string.email, ""),
										value = owner.email
									),
									TextField(
										title = getStringOrDefault(R.string.phone, ""),
										value = owner.phoneNumber
									), TextField(
										title = getStringOrDefault(R.string.trade_license_number, ""),
										value = owner.tradeLicenseNumber
									)
								)
							}
							else -> {
								// The individual rows start with an owner-name row and use the
								// emirates_id title, where ownerFields uses emirates_id_number and
								// has no name row.
								listOf(
									TextField(
										title = getStringOrDefault(R.string.owner_name, ""),
										value = owner.ownerNameAr.ifArabic(isAr) then owner.ownerNameEn
									),
									TextField(
										title = getStringOrDefault(R.string.emirates_id, ""),
										value = owner.eidOrUnified
									),
									TextField(
										title = getStringOrDefault(R.string.unified_number, ""),
										value = owner.unifiedNumber
									),
									TextField(
										title = getStringOrDefault(R.string.nationality, ""),
										value = owner.nationalityAr.ifArabic(isAr) then owner.nationalityEn
									),
									TextField(
										title = getStringOrDefault(R.string.email, ""),
										value = owner.email
									),
									TextField(
										title = getStringOrDefault(R.string.phone, ""),
										value = owner.phoneNumber
									)
								)
							}
						},
						key = "FIRST_PARTY_DETAILS"
					)
				}
			}
		}

	}
}
