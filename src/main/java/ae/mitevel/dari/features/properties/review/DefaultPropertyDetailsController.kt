/*
 * Loads a property's details from the repository and turns the last successful response into
 * grouped display fields for a review screen. getPropertyDetails maps the repository LiveData and,
 * as a side effect, stores each successful response in propertyDetailsResponse.
 * getApplicationFields reads that stored response, so it returns empty results until a success has
 * passed through the mapped LiveData. It builds a fixed "Property_details" group and, when
 * ownerships are present, a "Property_owners" group, with texts chosen by the stored language
 * flag.
 */
package ae.mitevel.dari.features.properties.review

import ae.mitevel.dari.features.properties.R

import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.ShowMoreField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.repos.property.PropertyRepo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.io.File
import javax.inject.Inject

class DefaultPropertyDetailsController @Inject constructor(
    private val propertyRepo: PropertyRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val resourcesLoader: ResourcesLoader
) : PropertyDetailsController {

    /**
     * The repository result is passed on unchanged; only its data is kept for later field
     * building.
     */
    override fun getPropertyDetails(
        propertyId: Long,
        propertySystemType: PropertySystemType
    ): LiveData<Result<PropertyDetailsResponse>> {
        // LiveData.map runs its function only while the returned LiveData is observed, so the
        // cache is filled only if a caller observes this result.
        return propertyRepo.getPropertyDetails(propertyId, propertySystemType).map {
            if (it is Result.Success) {
                // Loading and error results leave any earlier cached response in place.
                propertyDetailsResponse = it.data
            }
            it
        }
    }

    /**
     * Performs no download and always returns a LiveData that already holds an error result with a
     * fixed message.
     */
    override fun downLoadDocument(documentId: Long, outOutputPath: String, documentName: String): LiveData<Result<File>> =
        MutableLiveData(Result.error(message = "Default download implementation"))

    /**
     * Null until a successful result has been mapped in getPropertyDetails; later successes
     * overwrite it.
     */
    var propertyDetailsResponse: PropertyDetailsResponse? = null

    /**
     * Returns a pair of the ordered group list and a map from group key to that group's fields.
     * With no cached response it returns an empty list and an empty map.
     */
    override fun getApplicationFields(): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        return propertyDetailsResponse?.let { property ->
            val isEnglish = keyValueDatabase.isEnglish()
            // Map keys must equal the group keys and the groupKey values of the fields, since the
            // group list and the map are matched by these strings.
            val fieldMap = mutableMapOf<String, List<ApplicationField>>()
            val groups = arrayListOf<ApplicationFieldGroup>()
            // Every property has this group, with a localized title that falls back to an empty
            // string.
            val groupPropertyDetails = ApplicationFieldGroup(
                key = "Property_details",
                title = resourcesLoader.getStringOrDefault(R.string.property_details, ""),
                isMandatory = false
            )
            groups.add(groupPropertyDetails)
            // These two localized values feed the combined name field, formatted as plot number,
            // municipality and district separated by commas.
            val muncipality = getTextByLocal(property.muncipalityEn, property.muncipalityAr, isEnglish)
            val district = getTextByLocal(property.districtEn, property.districtAr, isEnglish)
            // Orders 0 to 7 are fixed here, and ShowMoreField takes order 7, so owner fields
            // continue numbering from 8.
            val fieldsPropertyDetails = arrayListOf<ApplicationField?>(
                TextField(
                    key = "property_name_field",
                    title = resourcesLoader.getStringOrDefault(R.string.property_label_name, ""),
                    value = "${property.plotNumber},$muncipality, $district",
                    groupKey = "Property_details",
                    order = 0
                ),
                TextField(
                    key = "municpality",
                    title = resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                    value = getTextByLocal(property.muncipalityEn, property.muncipalityAr, isEnglish),
                    groupKey = "Property_details",
                    order = 1
                ),
                TextField(
                    key = "community",
                    title = resourcesLoader.getStringOrDefault(R.string.community, ""),
                    value = getTextByLocal(property.communityEn, property.communityAr, isEnglish),
                    groupKey = "Property_details",
                    order = 2
                ),
                TextField(
                    key = "district",
                    title = resourcesLoader.getStringOrDefault(R.string.district, ""),
                    value = getTextByLocal(property.districtEn, property.districtAr, isEnglish),
                    groupKey = "Property_details",
                    order = 3
                ),
                TextField(
                    key = "plotAddress",
                    title = resourcesLoader.getStringOrDefault(R.string.property_label_address, ""),
                    value = property.plotAddress,
                    groupKey = "Property_details",
                    order = 4
                ),
                TextField(
                    key = "landUse",
                    title = resourcesLoader.getStringOrDefault(R.string.developer_type, ""),
                    value = getTextByLocal(property.landUseEn, property.landUseAr, isEnglish)
                        ?: "",
                    groupKey = "Property_details",
                    order = 5
                ),
                TextField(
                    key = "area",
                    title = resourcesLoader.getStringOrDefault(
                        R.string.property_area,
                        ""
                    ).format(getPropertyTypeName(resourcesLoader, property)),
                    value = resourcesLoader.getStringOrDefault(
                        R.string.format_field_sq_mt,
                        ""
                    ).format(
                        (
                            if (PropertyType.getType(property.propertyType) == PropertyType.LAND) {
                                // LAND properties show landSize and all other types show unitArea;
                                // a missing value becomes 0.0 before formatAreaSize and the
                                // square-metre format string are applied. The title's format
                                // string receives the property type name.
                                property.landSize ?: 0.0
                            } else {
                                property.unitArea ?: 0.0
                            }
                        ).formatAreaSize()
                    ),
                    groupKey = "Property_details",
                    order = 6
                ),
                ShowMoreField(
                    groupKey = "Property_details",
                    order = 7
                )
            )
            // filterNotNull gives the nullable-typed list the List<ApplicationField> type the map
            // needs.
            fieldMap["Property_details"] = fieldsPropertyDetails.filterNotNull()

            // The owners group is added only when ownerships is non-null; an empty list still adds
            // the group, with an empty field list.
            property.ownerships?.let { ownerships ->
                groups.add(
                    ApplicationFieldGroup(
                        key = "Property_owners",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.property_owners,
                            ""
                        ),
                        isMandatory = false
                    )
                )
                // One counter numbers owners and their detail fields in sequence, so orders keep
                // rising across all owners.
                val ownerFields = arrayListOf<ApplicationField>().apply {
                    // Example: owner one with an EID and nationality but no right-hold type or
                    // ownership method gets order 8, share 9, EID 10, nationality 11; owner two
                    // then starts at 12.
                    var position = 8
                    // index + 1 numbers owners from 1 in the owner label; the label is empty if
                    // the format string cannot be loaded.
                    ownerships.forEachIndexed { index, ownership ->
                        // The owner entry takes the first position, its detail fields the following ones
                        val ownerPosition = position++
                        add(
                            OwnerShipField(
                                ownerName = getTextByLocal(
                                    ownership.ownerNameEn,
                                    ownership.ownerNameAr,
                                    isEnglish
                                ) ?: "",
                                ownerOrder = resourcesLoader.getString(
                                    R.string.format_field_owner
                                )?.format(index + 1) ?: "",
                                ownerDetails = arrayListOf<TextField?>().apply {
                                    // The share field is always present and shows ownerShare
                                    // followed by " %".
                                    add(
                                        TextField(
                                            key = "property_share",
                                            title = resourcesLoader.getStringOrDefault(
                                                R.string.property_share,
                                                ""
                                            ),
                                            value = "${ownership.ownerShare} %",
                                            groupKey = "Property_owners",
                                            order = position++
                                        )
                                    )
                                    // The EID field and its order are added only when eidNumber is
                                    // non-null.
                                    ownership.eidNumber?.let {
                                        add(
                                            TextField(
                                                key = "eid",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.label_emirates_id_number,
                                                    ""
                                                ),
                                                value = it,
                                                groupKey = "Property_owners",
                                                order = position++
                                            )
                                        )
                                    }
                                    // When no localized nationality exists, null is added and
                                    // later dropped by filterNotNull. position++ runs only inside
                                    // let, so skipped fields use up no order number.
                                    add(
                                        getTextByLocal(
                                            ownership.nationalityEn,
                                            ownership.nationalityAr,
                                            isEnglish
                                        )?.let {
                                            // Nationality, right-hold type and ownership method
                                            // follow the share and EID fields, each numbered only
                                            // if present.
                                            TextField(
                                                key = "nationality",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.nationality,
                                                    ""
                                                ),
                                                value = it,
                                                groupKey = "Property_owners",
                                                order = position++
                                            )
                                        }
                                    )
                                    // The right-hold type follows the same rule: added only when a
                                    // localized text exists.
                                    add(
                                        getTextByLocal(
                                            ownership.rightHoldTypeEn,
                                            ownership.rightHoldTypeAr,
                                            isEnglish
                                        )?.let {
                                            TextField(
                                                key = "right_hold_type",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.title_registration_holder_type,
                                                    ""
                                                ),
                                                value = it,
                                                groupKey = "Property_owners",
                                                order = position++
                                            )
                                        }
                                    )
                                    // The ownership method is likewise shown only when a localized
                                    // text exists.
                                    add(
                                        getTextByLocal(
                                            ownership.ownershipMethodEn,
                                            ownership.ownershipMethodAr,
                                            isEnglish
                                        )?.let {
                                            TextField(
                                                key = "ownership_type",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.ownership_type,
                                                    ""
                                                ),
                                                value = it,
                                                groupKey = "Property_owners",
                                                order = position++
                                            )
                                        }
                                    )
                                }.filterNotNull(),
                                groupKey = "Property_owners",
                                order = ownerPosition
                            )
                        )
                    }
                }
                // Each OwnerShipField carries its own details, so this map entry lists owners and
                // not their detail fields.
                fieldMap["Property_owners"] = ownerFields
            }
            // Groups come out in insertion order: property details first, then owners when
            // present.
            Pair(groups, fieldMap)
        } ?: Pair(emptyList(), emptyMap())
    }
}
