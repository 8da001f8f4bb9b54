/*
 * Builds ordered lists of filter descriptors for search screens. The kinds are soft toggles,
 * single-selection pickers, text inputs, date pickers and one grouped pair. Labels come through
 * ResourcesLoader, and options are filled from location lookups, countries, contract
 * classifications or enums. Each top-level builder returns a fresh list per call and keeps no
 * state, and CERTIFICATE_NUMBER_RATIOS is the only value they share. Filters refer to one another
 * by FilterConstants.Key id through parentFilterId, parentFilterValue and the show/hide fields, so
 * the ids and the list order carry the links between fields. Labels are resolved when a list is
 * built, so a language change needs a new call.
 */
@file:JvmName("FiltersUtils")

package ae.mitevel.dari.features.application.addpma.filters

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.contract.ContractStatus
import ae.mitevel.dari.core.local.entity.filter.DateFilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.RelatedFilterItems
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterInputType
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.filter.getByKey
import ae.mitevel.dari.core.local.entity.lookup.Country
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.pma.PMAMainSubType
import ae.mitevel.dari.core.local.entity.poa.POAPartyTypeID
import ae.mitevel.dari.core.local.entity.poa.POASearchType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.CertificateType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.services.ServiceType
import java.util.Calendar

// Width ratios of the certificate year and certificate number fields
@JvmField
val CERTIFICATE_NUMBER_RATIOS = listOf(0.3f, 0.7f)

/**
 * Builds the owner search form in this order: a Building/Unit toggle with Building preselected,
 * the municipality, district and community cascade, then five free-text fields for plot, unit,
 * building registration, unit registration and premise numbers. The location options come straight
 * from locationsLookUps. An empty lookup list gives a picker with no options; nothing here checks
 * for it.
 */
fun getPMAOwnersFilters(rl: ResourcesLoader, locationsLookUps: LocationsLookUps): List<FilterItem> = with(rl) {
    // isAr is read once from the ResourcesLoader receiver into a local. Every option name built
    // below therefore uses the same locale flag for the whole list.
    val isArabic = isAr
    listOf(
        SoftFilterItem(
            id = FilterConstants.Key.PROPERTY_TYPE,
            options = listOf(
                SoftFilterOption(
                    name = getStringOrDefault(R.string.res_building, ""),
                    value = PropertyType.BUILDING,
                ),
                SoftFilterOption(
                    name = getStringOrDefault(R.string.res_unit, ""),
                    value = PropertyType.UNIT,
                ),
            ),
            selectedValue = PropertyType.BUILDING,
        ),
        SingleSelectionFilterItem(
            id = FilterConstants.Key.MUNICIPALITY,
            name = getStringOrDefault(R.string.res_municipality, ""),
            options = locationsLookUps.municipalities.map {
                // Municipalities are the root of the cascade and carry no parentFilterValue.
                // sortedBy runs after the mapping, on the name the ifArabic/then expression yields
                // for the current isArabic. So the sort key is the shown label, and the order can
                // differ between the two languages.
                FilterOptionItem(
                    id = it.id,
                    name = it.nameAr.ifArabic(isArabic) then it.nameEn,
                )
            }.sortedBy { it.name },
            forceSelectionDialog = true,
            hasSearch = true,
        ),
        SingleSelectionFilterItem(
            id = FilterConstants.Key.DISTRICT,
            name = getStringOrDefault(R.string.res_community, ""),
            options = locationsLookUps.districts.map {
                // Each district carries its municipality id as parent, and parentFilterId points
                // at the municipality picker. The municipality picker must stay ahead of this one
                // in the list. The hint asks for a municipality before a district.
                FilterOptionItem(
                    id = it.id,
                    name = it.nameAr.ifArabic(isArabic) then it.nameEn,
                    parentFilterValue = it.municipalityId
                )
            }.sortedBy { it.name },
            parentFilterId = FilterConstants.Key.MUNICIPALITY,
            isEnabled = true,
            hint = getStringOrDefault(R.string.res_select_municipality_first, ""),
            canClear = true,
            forceSelectionDialog = true,
            hasSearch = true,
        ),
        SingleSelectionFilterItem(
            id = FilterConstants.Key.COMMUNITY,
            name = getStringOrDefault(R.string.res_district, ""),
            options = locationsLookUps.communities.map {
                // Communities hang off the district picker. Each option stores its districtId as
                // parentFilterValue, and the item names DISTRICT as parentFilterId, which
                // completes the municipality, district, community chain. Here the COMMUNITY key
                // carries the res_district label, while the DISTRICT key above carries
                // res_community.
                FilterOptionItem(
                    id = it.id,
                    name = it.nameAr.ifArabic(isArabic) then it.nameEn,
                    parentFilterValue = it.districtId
                )
            }.sortedBy { it.name },
            parentFilterId = FilterConstants.Key.DISTRICT,
            isEnabled = true,
            hint = getStringOrDefault(R.string.res_select_district_first, ""),
            canClear = true,
            forceSelectionDialog = true,
            hasSearch = true,
        ),
        TextInputFilterItem(
            id = FilterConstants.Key.PLOT_NUMBER,
            name = getStringOrDefault(R.string.res_plot_number, ""),
            hint = getStringOrDefault(R.string.res_enter_plot_number, ""),
        ),
        TextInputFilterItem(
            id = FilterConstants.Key.UNIT_NUMBER,
            name = getStringOrDefault(R.string.res_unit_number, ""),
            hint = getStringOrDefault(R.string.res_enter_unit_number, ""),
        ),
        TextInputFilterItem(
            id = FilterConstants.Key.BUILDING_REGISTRATION_NUMBER,
            name = getStringOrDefault(R.string.res_building_registration_number, ""),
            hint = getStringOrDefault(R.string.res_enter_building_registration_number, ""),
        ),
        TextInputFilterItem(
            id = FilterConstants.Key.UNIT_REGISTRATION_NUMBER,
            name = getStringOrDefault(R.string.res_unit_registration_number, ""),
            hint = getStringOrDefault(R.string.res_enter_unit_registration_number, ""),
        ),
        TextInputFilterItem(
            id = FilterConstants.Key.PREMISE_NUMBER,
            name = getStringOrDefault(R.string.res_premise_number, ""),
            hint = getStringOrDefault(R.string.res_enter_premise_number, ""),
        ),
    )
}


/**
 * Builds the property search form used with isAddPMA. That flag only changes the preselected
 * property type: BUILDING when true, ALL when false. The property toggle gets an empty options
 * list, so it carries just a selected value and no choices of its own. It is followed by a
 * certificate type picker, the grouped certificate year and number, and a building registration
 * number input.
 */
fun getPMAPMCFilters(rl: ResourcesLoader, isAddPMA: Boolean): List<FilterItem> {
    // with(rl) makes getStringOrDefault and the loader's other members callable without a prefix
    // for every item in the returned list.
    return with(rl) {
        // The certificate year and number are grouped so they lay out side by side. widthRatios
        // pairs with the two filters in order: 0.3 for the year, 0.7 for the number. Adding or
        // removing a field in the group means updating CERTIFICATE_NUMBER_RATIOS to match.
        listOf(
            SoftFilterItem(
                id = FilterConstants.Key.PROPERTY_TYPE,
                options = emptyList(),
                selectedValue = if (isAddPMA) PropertyType.BUILDING else PropertyType.ALL,
                isEnabled = true,
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.CERTIFICATE_TYPE,
                name = getStringOrDefault(R.string.res_certificate_type, ""),
                options = CertificateType.values().map {
                    // CertificateType.values() keeps the enum's declaration order, and no sort is
                    // applied. Each constant's id becomes the option id. Its name is passed to
                    // getStringOrDefault both as the lookup key and as the default, so the
                    // fallback label is that same name.
                    FilterOptionItem(
                        id = it.id, name = getStringOrDefault(it.name, it.name),
                    )
                },
                hint = getStringOrDefault(R.string.res_select_certificate_type, ""),
                forceSelectionDialog = true,
            ),
            RelatedFilterItems(
                12345,
                name = getStringOrDefault(R.string.res_find_certificate, ""),
                filters = listOf(
                    SingleSelectionFilterItem(
                        id = FilterConstants.Key.CERTIFICATE_YEAR,
                        name = "",
                        options = (Calendar.getInstance()
                            .get(Calendar.YEAR) downTo 2020).map {
                            // Years run from the current calendar year down to 2020, newest first,
                            // with the year string as both id and name. In 2025 that gives six
                            // options, 2025 through 2020. The list grows by one option each year.
                            // If the device clock reads a year before 2020, the downTo range is
                            // empty and the picker has no options. The year is taken when the list
                            // is built, not when it is shown.
                            FilterOptionItem(
                                id = it.toString(),
                                name = it.toString(),
                            )
                        },
                        hint = getStringOrDefault(R.string.res_year, ""),
                        canClear = true,
                        forceSelectionDialog = true,
                    ),
                    TextInputFilterItem(
                        id = FilterConstants.Key.CERTIFICATE_NUMBER,
                        name = "",
                        hint = getStringOrDefault(R.string.res_enter_certificate_number, ""),
                        inputType = TextInputFilterInputType.NUMBER,
                    )
                ),
                widthRatios = CERTIFICATE_NUMBER_RATIOS,
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.BUILDING_REGISTRATION_NUMBER,
                name = getStringOrDefault(R.string.res_building_registration_number, ""),
                hint = getStringOrDefault(R.string.res_enter_building_registration_number, ""),
                isEnabled = true,
            ),
        )
    }
}

/**
 * Builds the POA contract search form. It is headed by a search-type radio whose options are
 * Property, Contract and, unless poaType is TERMINATE_POA, Party. A null poaType is not equal to
 * TERMINATE_POA, so it gets all three options. Under Party, a party-type picker defaults to first
 * party individual through both isChecked and selectionId. Emirates ID and passport show only for
 * the two individual types, and license number only for the two company types, through
 * onlyShowIfParentValueIs on POA_PARTY_TYPE_ID.
 */
fun getPOAContractsFilters(
    rl: ResourcesLoader,
    ups: LocationsLookUps,
    nationalities: List<Country>,
    poaType: ServiceType?,
): List<FilterItem> {
    // Unlike the other builders, this one reads isAr from the rl receiver inside each name and
    // sort expression instead of capturing it once in a local.
    return with(rl) {
        // Every filter after the search-type radio is tied to POA_SEARCH_TYPE through
        // showHideParentFilterId and showHideParentValueIs. PROPERTY covers the location pickers and the
        // plot and unit inputs. CONTRACT covers the contract number and both dates. PARTY covers
        // party type, Emirates ID, passport, nationality and license number. A new filter needs
        // the same pair, or it is not tied to any search type.
        listOf(
            SingleSelectionFilterItem(
                id = FilterConstants.Key.POA_SEARCH_TYPE,
                name = "${getStringOrDefault(R.string.res_search_by, "")}:",
                options = mutableListOf(
                    FilterOptionItem(
                        POASearchType.PROPERTY.type,
                        getStringOrDefault(R.string.res_properties, ""),
                        true
                    ),
                    FilterOptionItem(
                        POASearchType.CONTRACT.type,
                        getStringOrDefault(R.string.res_contract, "")
                    ),
                ).apply {
                    // For TERMINATE_POA the radio keeps only Property and Contract, yet the
                    // party-related filters below are still added to the list. Their show value
                    // stays PARTY, which no radio option then carries.
                    if (poaType != ServiceType.TERMINATE_POA) {
                        // Appending keeps the radio order as Property, Contract, then Party.
                        // Property stays preselected through both its isChecked flag and
                        // selectionId.
                        this.add(
                            FilterOptionItem(
                                POASearchType.PARTY.type,
                                getStringOrDefault(R.string.res_party, "")
                            ),
                        )
                    }
                }.toList(),
                selectionId = POASearchType.PROPERTY.type,
                isRadioGroup = true,
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.MUNICIPALITY,
                name = getStringOrDefault(R.string.res_municipality, ""),
                options = ups.municipalities.map {
                    // This is the same municipality root as in the owners form, with the same sort
                    // on the shown name after mapping. The show/hide pair places it in the
                    // PROPERTY branch of the radio.
                    FilterOptionItem(
                        id = it.id,
                        name = it.nameAr.ifArabic(isAr) then it.nameEn,
                    )
                }.sortedBy { it.name },
                forceSelectionDialog = true,
                hasSearch = true,
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.PROPERTY.type),
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.DISTRICT,
                name = getStringOrDefault(R.string.res_community, ""),
                options = ups.districts.map {
                    // District options keep municipalityId as parentFilterValue under the
                    // MUNICIPALITY parent. Unlike the owners form, this picker sets no canClear.
                    FilterOptionItem(
                        id = it.id,
                        name = it.nameAr.ifArabic(isAr) then it.nameEn,
                        parentFilterValue = it.municipalityId
                    )
                }.sortedBy { it.name },
                parentFilterId = FilterConstants.Key.MUNICIPALITY,
                isEnabled = true,
                hint = getStringOrDefault(R.string.res_select_municipality_first, ""),
                forceSelectionDialog = true,
                hasSearch = true,
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.PROPERTY.type),
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.COMMUNITY,
                name = getStringOrDefault(R.string.res_district, ""),
                options = ups.communities.map {
                    // Communities point at DISTRICT through parentFilterId and carry districtId on
                    // each option, so the chain needs both pickers above in this same list. There
                    // is again no canClear here, and the res_district label sits on the COMMUNITY
                    // key.
                    FilterOptionItem(
                        id = it.id,
                        name = it.nameAr.ifArabic(isAr) then it.nameEn,
                        parentFilterValue = it.districtId
                    )
                }.sortedBy { it.name },
                parentFilterId = FilterConstants.Key.DISTRICT,
                isEnabled = true,
                hint = getStringOrDefault(R.string.res_select_district_first, ""),
                forceSelectionDialog = true,
                hasSearch = true,
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.PROPERTY.type),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.PLOT_NUMBER,
                name = getStringOrDefault(R.string.res_plot_number, ""),
                hint = getStringOrDefault(R.string.res_contract_plot_number_hint, ""),
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.PROPERTY.type),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.UNIT_NUMBER,
                name = getStringOrDefault(R.string.res_unit_number, ""),
                hint = getStringOrDefault(R.string.res_unit_number_hint, ""),
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.PROPERTY.type),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.CONTRACT_NUMBER,
                name = getStringOrDefault(R.string.res_contract_number, ""),
                hint = getStringOrDefault(R.string.res_contract_number_hint, ""),
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.CONTRACT.type),
                isEnabled = true,
            ),
            DateFilterItem(
                id = FilterConstants.Key.START_DATE,
                name = getStringOrDefault(R.string.res_from, ""),
                hint = getStringOrDefault(R.string.res_hint_start_date, ""),
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.CONTRACT.type),
            ),
            DateFilterItem(
                id = FilterConstants.Key.END_DATE,
                name = getStringOrDefault(R.string.res_to, ""),
                hint = getStringOrDefault(R.string.res_hint_end_date, ""),
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.CONTRACT.type),
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.POA_PARTY_TYPE_ID,
                name = getStringOrDefault(R.string.res_party_type_label, ""),
                options = listOf(
                    FilterOptionItem(
                        id = POAPartyTypeID.FIRST_PARTY_INDIVIDUAL.id,
                        name = getStringOrDefault(R.string.res_first_party_individual, ""),
                        isChecked = true,
                    ),
                    FilterOptionItem(
                        id = POAPartyTypeID.FIRST_PARTY_COMPANY.id,
                        name = getStringOrDefault(R.string.res_first_party_company, ""),
                    ),
                    FilterOptionItem(
                        id = POAPartyTypeID.SECOND_PARTY_INDIVIDUAL.id,
                        name = getStringOrDefault(R.string.res_second_party_individual, ""),
                    ),
                    FilterOptionItem(
                        id = POAPartyTypeID.SECOND_PARTY_COMPANY.id,
                        name = getStringOrDefault(R.string.res_second_party_company, ""),
                    ),
                ),
                selectionId = POAPartyTypeID.FIRST_PARTY_INDIVIDUAL.id,
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.PARTY.type),
                canClear = true,
                forceSelectionDialog = true,
                hasSearch = true,
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.EID,
                name = getStringOrDefault(R.string.res_emirates_id, ""),
                hint = getStringOrDefault(R.string.res_emirates_id_hint, ""),
                inputType = TextInputFilterInputType.NUMBER,
                parentFilterId = FilterConstants.Key.POA_PARTY_TYPE_ID,
                onlyShowIfParentValueIs = listOf(POAPartyTypeID.FIRST_PARTY_INDIVIDUAL.id, POAPartyTypeID.SECOND_PARTY_INDIVIDUAL.id),
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.PARTY.type),
                isEnabled = true,
                isOptionalIfOthersApplied = false,
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.PASSPORT,
                name = getStringOrDefault(R.string.res_passport, ""),
                hint = getStringOrDefault(R.string.res_passport_hint, ""),
                parentFilterId = FilterConstants.Key.POA_PARTY_TYPE_ID,
                parentFilterValue = POAPartyTypeID.FIRST_PARTY_INDIVIDUAL.id,
                onlyShowIfParentValueIs = listOf(POAPartyTypeID.FIRST_PARTY_INDIVIDUAL.id, POAPartyTypeID.SECOND_PARTY_INDIVIDUAL.id),
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.PARTY.type),
                isEnabled = true,
                isOptionalIfOthersApplied = false,
                // Passport and nationality stay optional while no passport number is entered
                onFieldValueChanged = { text: Any, filters: MutableList<Any?> ->
                    filters.filterIsInstance<FilterItem>().getByKey(FilterConstants.Key.PASSPORT)
                        ?.isOptionalIfOthersApplied = (text as? String).isNullOrBlank()
                    filters.filterIsInstance<FilterItem>().getByKey(FilterConstants.Key.NATIONALITY)
                        ?.isOptionalIfOthersApplied = (text as? String).isNullOrBlank()
                }
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.NATIONALITY,
                name = getStringOrDefault(R.string.res_nationality, ""),
                options = nationalities.sortedBy { if (isAr) it.nameAr else it.nameEn }.map {
                    // Nationalities are sorted before mapping, on nameAr when isAr is true and on
                    // nameEn otherwise, so the order follows the language of the shown name. The
                    // show/hide links name two parents, POA_SEARCH_TYPE and POA_PARTY_TYPE_ID,
                    // with three values: PARTY plus both individual party types. The passport's
                    // onFieldValueChanged sets isOptionalIfOthersApplied on this item and on the
                    // passport together. A value that is not a String counts as blank and makes
                    // both optional. Text such as "A123" clears the flag on both.
                    FilterOptionItem(
                        id = it.id,
                        name = it.nameAr.ifArabic(isAr) then it.nameEn,
                    )
                },
                isEnabled = true,
                parentFilterId = FilterConstants.Key.PASSPORT,
                forceSelectionDialog = true,
                hasSearch = true,
                isOptionalIfOthersApplied = false,
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE, FilterConstants.Key.POA_PARTY_TYPE_ID),
                showHideParentValueIs = listOf(
                    POASearchType.PARTY.type,
                    POAPartyTypeID.FIRST_PARTY_INDIVIDUAL.id,
                    POAPartyTypeID.SECOND_PARTY_INDIVIDUAL.id,
                ),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.LICENSE_NUMBER,
                name = getStringOrDefault(R.string.res_license_number, ""),
                hint = getStringOrDefault(R.string.res_license_number_hint, ""),
                parentFilterId = FilterConstants.Key.POA_PARTY_TYPE_ID,
                onlyShowIfParentValueIs = listOf(POAPartyTypeID.FIRST_PARTY_COMPANY.id, POAPartyTypeID.SECOND_PARTY_COMPANY.id),
                showHideParentFilterId = listOf(FilterConstants.Key.POA_SEARCH_TYPE),
                showHideParentValueIs = listOf(POASearchType.PARTY.type),
                isEnabled = true,
                isOptionalIfOthersApplied = false,
            )
        )
    }
}

/**
 * Builds the sub-PMA search form. It holds parent contract, building registration, unit
 * registration and plot number inputs, and a PMA type picker fed by pmaTypes. After those come the
 * location chain, a Main/Sub classification picker using the PMAMainSubType keys, a from/to date
 * pair and a contract status picker. None of these filters has show/hide links, so every field
 * stands without ties to a search-type radio. The pickers here set neither forceSelectionDialog
 * nor hasSearch.
 */
fun getSubPMAFilters(
    rl: ResourcesLoader,
    ups: LocationsLookUps,
    pmaTypes: List<ContractClassification>,
): List<FilterItem> {
    // The locale flag is captured before with(rl) opens, so every option name below reads this one
    // isArabic value.
    val isArabic = rl.isAr
    // Within this block, getStringOrDefault resolves against rl for every label and hint.
    return with(rl) {
        listOf(
            TextInputFilterItem(
                id = FilterConstants.Key.PARENT_CONTRACT_NUMBER,
                name = getStringOrDefault(R.string.res_parent_contract_number, ""),
                hint = getStringOrDefault(R.string.res_enter_parent_contract_number, ""),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.BUILDING_REGISTRATION_NUMBER,
                name = getStringOrDefault(R.string.res_building_registration_number, ""),
                hint = getStringOrDefault(R.string.res_contract_building_registration_number_hint, ""),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.UNIT_REGISTRATION_NUMBER,
                name = getStringOrDefault(R.string.res_unit_registration_number, ""),
                hint = getStringOrDefault(R.string.res_contract_unit_registration_number_hint, ""),
            ),
            TextInputFilterItem(
                id = FilterConstants.Key.PLOT_NUMBER,
                name = getStringOrDefault(R.string.res_plot_number, ""),
                hint = getStringOrDefault(R.string.res_contract_plot_number_hint, ""),
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.CONTRACT_CLASSIFICATION_ID,
                name = getStringOrDefault(R.string.res_pma_type, ""),
                options = pmaTypes.map {
                    // PMA types are sorted after mapping, on the shown name. An empty pmaTypes
                    // list gives a picker with no options.
                    FilterOptionItem(
                        id = it.id,
                        name = it.nameAr.ifArabic(isArabic) then it.nameEn,
                    )
                }.sortedBy { it.name },
                hint = getStringOrDefault(R.string.res_select_pma_type, ""),
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.MUNICIPALITY,
                name = getStringOrDefault(R.string.res_municipality, ""),
                options = ups.municipalities.map {
                    // This municipality picker is the parent of DISTRICT below. Its options carry
                    // no parentFilterValue because they sit at the top of the chain, and unlike
                    // its children it has no hint.
                    FilterOptionItem(
                        id = it.id,
                        name = it.nameAr.ifArabic(isArabic) then it.nameEn,
                    )
                }.sortedBy { it.name },
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.DISTRICT,
                name = getStringOrDefault(R.string.res_community, ""),
                options = ups.districts.map {
                    // Districts filter on municipalityId under the MUNICIPALITY parent. The hint
                    // asks for a municipality first, which matches that dependency.
                    FilterOptionItem(
                        id = it.id,
                        name = it.nameAr.ifArabic(isArabic) then it.nameEn,
                        parentFilterValue = it.municipalityId
                    )
                }.sortedBy { it.name },
                parentFilterId = FilterConstants.Key.MUNICIPALITY,
                isEnabled = true,
                hint = getStringOrDefault(R.string.res_select_municipality_first, ""),
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.COMMUNITY,
                name = getStringOrDefault(R.string.res_district, ""),
                options = ups.communities.map {
                    // Community options carry districtId under the DISTRICT parent. Further down,
                    // the end date names START_DATE as its parentFilterId, so the date range is
                    // linked by key in the same way as the location pickers, and that link depends
                    // on the START_DATE key staying as it is.
                    FilterOptionItem(
                        id = it.id,
                        name = it.nameAr.ifArabic(isArabic) then it.nameEn,
                        parentFilterValue = it.districtId
                    )
                }.sortedBy { it.name },
                parentFilterId = FilterConstants.Key.DISTRICT,
                isEnabled = true,
                hint = getStringOrDefault(R.string.res_select_district_first, ""),
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.PMA_CLASSIFICATION,
                name = getStringOrDefault(R.string.res_pma_classification, ""),
                options = listOf(
                    FilterOptionItem(
                        id = PMAMainSubType.MAIN.key,
                        name = getStringOrDefault(R.string.res_main, "")
                    ),
                    FilterOptionItem(
                        id = PMAMainSubType.SUB.key,
                        name = getStringOrDefault(R.string.res_sub, "")
                    ),
                ),
            ),
            DateFilterItem(
                id = FilterConstants.Key.START_DATE,
                name = getStringOrDefault(R.string.res_from, ""),
                hint = getStringOrDefault(R.string.res_search_start_date_hint, ""),
            ),
            DateFilterItem(
                id = FilterConstants.Key.END_DATE,
                name = getStringOrDefault(R.string.res_to, ""),
                hint = getStringOrDefault(R.string.res_search_end_date_hint, ""),
                parentFilterId = FilterConstants.Key.START_DATE,
            ),
            SingleSelectionFilterItem(
                id = FilterConstants.Key.CONTRACT_STATUS,
                name = getStringOrDefault(R.string.res_contract_status, ""),
                options = ContractStatus.entries.filter { it != ContractStatus.ACTIVE_AND_EXPIRED && it != ContractStatus.UNKNOWN }.map {
                    // Status options come from ContractStatus.entries in declaration order, minus
                    // ACTIVE_AND_EXPIRED and UNKNOWN. A new enum constant therefore appears here
                    // unless it is added to that exclusion. Each status key is passed to
                    // getStringOrDefault as both the lookup key and its default.
                    FilterOptionItem(
                        id = it.key, name = getStringOrDefault(it.key, it.key)
                    )
                },
                hint = getStringOrDefault(R.string.res_select_contract_status, ""),
                canClear = true
            ),
        )
    }
}
