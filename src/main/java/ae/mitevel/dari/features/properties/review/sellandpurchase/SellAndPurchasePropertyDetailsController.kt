/*
 * Builds the review-screen field model for a sell-and-purchase property, and hands document
 * download and detail loading to a DefaultPropertyDetailsController that it creates itself.
 * getApplicationFields reads the property response held by that same delegate, so it yields
 * content only while the delegate holds a non-null response. The result pairs a list of group
 * headers with a map from group key to that group's fields. Those fields are a payment-method
 * radio group, the property details text fields and, when ownerships exist, one owner entry per
 * ownership with its detail rows. Each localized value is chosen by the language flag in the
 * key-value store.
 */
package ae.mitevel.dari.features.properties.review.sellandpurchase

import ae.mitevel.dari.features.properties.R

import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.SalePaymentMethod
import ae.mitevel.dari.core.local.entity.application.ShowMoreField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.properties.review.DefaultPropertyDetailsController
import ae.mitevel.dari.features.properties.review.PropertyDetailsController
import javax.inject.Inject

class SellAndPurchasePropertyDetailsController @Inject constructor(
    private val propertyRepo: PropertyRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val resourcesLoader: ResourcesLoader,
) : PropertyDetailsController {
    /**
     * The delegate gets the same injected repo, store and resource loader. getPropertyDetails and
     * downLoadDocument go to this instance, and getApplicationFields reads propertyDetailsResponse
     * from it, so all three work on shared delegate state.
     */
    private val defaultController = DefaultPropertyDetailsController(
        propertyRepo = propertyRepo,
        keyValueDatabase = keyValueDatabase,
        resourcesLoader = resourcesLoader
    )
    /**
     * Returns the group header list and the key-to-fields map. Both are empty when the delegate
     * has no property response yet.
     */
    override fun getApplicationFields(): Pair<List<Any>, Map<String, List<Any>>> {
        // The let lambda is inline, so the return statement at the end leaves getApplicationFields
        // directly. The elvis branch only runs when the response is null.
        return defaultController.propertyDetailsResponse?.let { property ->
            val isEnglish = keyValueDatabase.isEnglish()
            val groupFields = mutableMapOf<String, List<Any>>()
            val fieldGroupList = mutableListOf<Any>()

            val inputFieldList = mutableListOf<Any>()

            // Each resource lookup falls back to an empty string, so a missing string gives a
            // blank title rather than a failure.
            val paymentMethodLabel = resourcesLoader.getStringOrDefault(R.string.payment_method, "")

            // The option keys come from SalePaymentMethod names and the labels from resources, so
            // the key set stays the same whatever the display language.
            val acquisitionMethodOptions = mutableListOf<Option>()

            acquisitionMethodOptions.add(
                Option(
                    key = SalePaymentMethod.CASH.toString(),
                    value = resourcesLoader.getStringOrDefault(R.string.cash, "")
                )
            )
            acquisitionMethodOptions.add(
                Option(
                    key = SalePaymentMethod.MORTGAGE.toString(),
                    value = resourcesLoader.getStringOrDefault(R.string.mortgage, "")
                )
            )

            inputFieldList.add(
                RadioGroupField(
                    key = "Payment_method",
                    title = paymentMethodLabel,
                    options = acquisitionMethodOptions,
                    groupKey = "Payment_method",
                    0,
                    isMandatory = false,
                    null
                )
            )
            // The radio group is stored under its own key in the map, separate from the header
            // list built below.
            groupFields["Payment_method"] = inputFieldList

            val applicationFieldGroup = ApplicationFieldGroup(
                key = "Property_details",
                title = resourcesLoader.getStringOrDefault(R.string.property_details, ""),
                null,
                false
            )

            // Only ApplicationFieldGroup entries go into fieldGroupList, and their keys match the
            // map keys filled further down.
            fieldGroupList.add(applicationFieldGroup)

            val applicationTextFields = mutableListOf<Any>()

            val muncipalityEn = property.muncipalityEn
            val muncipalityAr = property.muncipalityAr

            val muncipalityString = getTextByLocal(muncipalityEn, muncipalityAr, isEnglish)

            val districtEn = property.districtEn
            val districtAr = property.districtAr

            val districtStr = getTextByLocal(districtEn, districtAr, isEnglish)

            // Combines plot number, municipality and district, for example plot "12", municipality
            // "X" and district "Y" give "12,X, Y".
            val propertyNameStr = "${property.plotNumber},${muncipalityString}, $districtStr"

            // The order values 1 to 7 fix the display sequence of the detail rows inside the
            // Property_details group.
            val propertyField = TextField(
                title = resourcesLoader.getStringOrDefault(R.string.property_name, ""),
                key = "property_name_field",
                value = propertyNameStr,
                groupKey = "Property_details",
                order = 1
            )
            applicationTextFields.add(propertyField)


            val muncipalityField = TextField(
                title = resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                key = "municpality",
                value = muncipalityString,
                groupKey = "Property_details",
                order = 2
            )
            applicationTextFields.add(muncipalityField)

            val communityField = TextField(
                title = resourcesLoader.getStringOrDefault(R.string.community, ""),
                key = "community",
                value = getTextByLocal(
                    property.communityEn,
                    property.communityAr,
                    isEnglish
                ),
                groupKey = "Property_details",
                order = 3
            )
            applicationTextFields.add(communityField)

            val districtField = TextField(
                title = resourcesLoader.getStringOrDefault(R.string.district, ""),
                key = "district",
                value = getTextByLocal(districtEn, districtAr, isEnglish),
                groupKey = "Property_details",
                order = 4
            )
            applicationTextFields.add(districtField)

            val plotaddressField = TextField(
                title = resourcesLoader.getStringOrDefault(R.string.plot_address, ""),
                key = "plotAddress",
                value = property.plotAddress,
                groupKey = "Property_details",
                order = 5
            )
            applicationTextFields.add(plotaddressField)

            val landUseField = TextField(
                title = resourcesLoader.getStringOrDefault(R.string.land_use, ""),
                key = "landUse",
                value = getTextByLocal(
                    property.landUseEn,
                    property.landUseAr,
                    isEnglish
                ).orEmpty(),
                groupKey = "Property_details",
                order = 6
            )
            applicationTextFields.add(landUseField)


            // Land uses landSize and every other type uses unitArea, each defaulting to 0.0 when
            // absent. A land plot with no landSize therefore shows 0.0 formatted.
            val size =
                if (PropertyType.getType(property.propertyType) == PropertyType.LAND) property.landSize
                    ?: 0.0 else
                    property.unitArea
                    ?: 0.0

            // The title template gets the property type name, and the value template gets the area
            // formatted by formatAreaSize.
            val areaField = TextField(
                title = String.format(
                    resourcesLoader.getStringOrDefault(R.string.property_area_with_unit, ""),
                    getPropertyTypeName(resourcesLoader, property)
                ),
                key = "area",
                value = String.format(
                    resourcesLoader.getStringOrDefault(R.string.area_with_unit, ""),
                    size.formatAreaSize()
                ),
                groupKey = "Property_details",
                order = 7
            )
            applicationTextFields.add(areaField)


            // Takes order 8, the last slot in the details group, which is why owner numbering
            // starts at 9.
            val showMoreField = ShowMoreField(
                groupKey = "Property_details",
                order = 8
            )
            applicationTextFields.add(showMoreField)

            groupFields["Property_details"] = applicationTextFields


            val ownerships = property.ownerships
            // The owners header and map entry are added only when ownerships is non-null. An empty
            // list still adds the header with an empty field list.
            ownerships?.let {
                val applicationOwnerGroup = ApplicationFieldGroup(
                    key = "Property_owners",
                    title = resourcesLoader.getStringOrDefault(R.string.property_owners, ""),
                    null,
                    false
                )
                val listOwnersFields = mutableListOf<Any>()
                fieldGroupList.add(applicationOwnerGroup)
                // Display order continues after the property details fields; each owner row
                // takes one slot and its detail fields take the following ones.
                var ownerOrder = 9
                ownerships.forEachIndexed { index, ownershipResponse ->
                    val ownerNameEn = ownershipResponse.ownerNameEn
                    val ownerNameAr = ownershipResponse.ownerNameAr

                    val ownerName = getTextByLocal(ownerNameEn, ownerNameAr, isEnglish).orEmpty()
                    val propertyOwnerFields = mutableListOf<TextField>()

                    // getString may return null, and then the owner label is empty. Otherwise
                    // index + 1 gives one-based numbering, so the first owner is formatted with 1.
                    val ownershipFieldTitle = resourcesLoader.getString(R.string.owner_number)?.let {
                        ownerFieldTitle -> String.format(ownerFieldTitle, index + 1)
                    }.orEmpty()

                    // Detail rows follow straight after the owner's own slot. fieldOrder++ hands
                    // out the current value and then moves on, so each added row takes the next
                    // number.
                    var fieldOrder = ownerOrder + 1

                    // The share row is always added. The rows after it appear only when their
                    // value is present, so the count of orders an owner uses varies.
                    val propertyShareField = TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.property_share, ""),
                        key = "property_share",
                        value = "${ownershipResponse.ownerShare} %",
                        groupKey = "Property_owners",
                        order = fieldOrder++
                    )

                    propertyOwnerFields.add(propertyShareField)

                    // No EID row is added when eidNumber is null, and no order number is used up
                    // for it.
                    ownershipResponse.eidNumber?.let { eidNumber ->
                        propertyOwnerFields.add(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.eid, ""),
                                key = "eid",
                                value = eidNumber,
                                groupKey = "Property_owners",
                                order = fieldOrder++
                            )
                        )
                    }

                    val nationalityEn = ownershipResponse.nationalityEn
                    val nationalityAr = ownershipResponse.nationalityAr

                    // The nationality, right-hold-type and ownership-method rows are each added
                    // only when getTextByLocal returns non-null for the current language.
                    getTextByLocal(nationalityEn, nationalityAr, isEnglish)?.let {
                        propertyOwnerFields.add(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                                key = "nationality",
                                value = it,
                                groupKey = "Property_owners",
                                order = fieldOrder++
                            )
                        )
                    }


                    getTextByLocal(
                        ownershipResponse.rightHoldTypeEn,
                        ownershipResponse.rightHoldTypeAr,
                        isEnglish
                    )?.let {
                        propertyOwnerFields.add(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.right_hold_type, ""),
                                key = "right_hold_type",
                                value = it,
                                groupKey = "Property_owners",
                                order = fieldOrder++
                            )
                        )
                    }

                    getTextByLocal(
                        ownershipResponse.ownershipMethodEn,
                        ownershipResponse.ownershipMethodAr,
                        isEnglish
                    )?.let {
                        propertyOwnerFields.add(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.ownership_type, ""),
                                key = "ownership_type",
                                value = it,
                                groupKey = "Property_owners",
                                order = fieldOrder++
                            )
                        )
                    }


                    // The owner entry keeps the slot taken before its details were numbered, so it
                    // sorts ahead of its own rows.
                    listOwnersFields.add(
                        OwnerShipField(
                            ownerName = ownerName,
                            ownerOrder = ownershipFieldTitle,
                            hasShowMore = true,
                            ownerDetails = propertyOwnerFields,
                            groupKey = "Property_owners",
                            order = ownerOrder

                        )
                    )
                    // The next owner continues from the first unused number. With all five rows
                    // present, the first owner takes 9 and rows 10 to 14, and the second owner
                    // starts at 15. Without EID and nationality, the second owner starts at 13.
                    ownerOrder = fieldOrder

                }
                // Only OwnerShipField entries go in this list. Each owner's detail TextFields
                // travel inside its ownerDetails rather than as separate map entries.
                groupFields["Property_owners"] = listOwnersFields

            }
            return Pair(fieldGroupList, groupFields)
        } ?: Pair(emptyList(), emptyMap())

    }

    /**
     * Forwarded unchanged to the shared delegate.
     */
    override fun downLoadDocument(
        docResourceId: Long,
        outOutputPath: String,
        documentName: String
    ) = defaultController.downLoadDocument(docResourceId, outOutputPath, documentName)

    /**
     * Forwarded to the same delegate whose propertyDetailsResponse getApplicationFields reads.
     */
    override fun getPropertyDetails(
        applicationId: Long,
        propertySystemType: PropertySystemType
    ) = defaultController.getPropertyDetails(applicationId, propertySystemType)
}
