/*
 * Turns the rows of a property query into PropertyEntity objects in two forms.
 * PropertyQueryCallable collects every row into a list, and PropertyByIdCallable builds at most
 * one entity from the first row or returns null. Each takes the database from a PropertyDao_Impl
 * and runs the statement it was handed. Every column index is looked up by name before any row is
 * read, then each column is copied into a local, with an isNull check where the entity field is
 * nullable. Integer flags become Booleans and stored timestamps become Dates through
 * fromTimestamp. Both close the cursor and release the statement in a finally block, so the
 * statement belongs to the callable once call starts.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.Date
import java.util.concurrent.Callable
import ae.mitevel.dari.core.local.convertor.DBTypeConvertor

// Reads every row of the statement's result into a PropertyEntity, then closes the cursor and releases the statement.
internal class PropertyQueryCallable(
    private val dao: PropertyDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<List<PropertyEntity>> {

    /**
     * Runs the query once and maps rows in cursor order, so the list keeps whatever ordering the
     * statement's SQL imposes and is never sorted or filtered here. An empty result yields an
     * empty list, not null. An exception from index lookup, from reading a cell or from the entity
     * constructor reaches the caller after the finally block has closed the cursor and released
     * the statement. No partial list is returned in that case.
     */
    override fun call(): List<PropertyEntity> {
        // The database comes from the DAO's __db field rather than from a constructor parameter,
        // so the query runs against whatever that DAO instance holds at the moment call runs.
        val database = dao.__db
        // Captured once before the loop and reused for both timestamp columns of every row,
        // constructionDate and lastTransactionDate. It is the DAO's own convertor instance,
        // reached through __dBTypeConvertor, and is not a separate copy made for this callable.
        val dbTypeConvertor = dao.__dBTypeConvertor
        // The cursor is opened before the try block, so the cleanup in finally only covers work
        // done once a cursor exists. The false argument is passed straight through to Room's query
        // helper.
        val cursor = query(database, statement, false)
        // Everything from here on is guarded, so the cursor and statement are cleaned up even when
        // a column is missing or a conversion throws part way through a row.
        try {
            // Each index is resolved by column name once, before the first row, so the loop below
            // reads by position only. getColumnIndexOrThrow throws if the result lacks the named
            // column, so a query whose select list drops any of these 83 names fails here, before
            // any entity is built. Extra columns in the result are simply never read. If id were
            // the first column of the result, idIndex would be 0.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            // Arabic and English names come from separate columns that are resolved and later read
            // independently. A row can therefore carry one language and not the other; nothing
            // here falls back from one to the other.
            val districtNameArIndex =
                getColumnIndexOrThrow(cursor, "districtNameAr")
            val districtNameEnIndex =
                getColumnIndexOrThrow(cursor, "districtNameEn")
            val districtNumberIndex =
                getColumnIndexOrThrow(cursor, "districtNumber")
            val communityNameArIndex =
                getColumnIndexOrThrow(cursor, "communityNameAr")
            val communityNameEnIndex =
                getColumnIndexOrThrow(cursor, "communityNameEn")
            // Road name, number and id come from separate columns. roadID is resolved further down
            // with the other id columns and read as a non-null Long, while roadNumber is nullable
            // text.
            val roadNameArIndex = getColumnIndexOrThrow(cursor, "roadNameAr")
            val roadNameEnIndex = getColumnIndexOrThrow(cursor, "roadNameEn")
            val roadNumberIndex = getColumnIndexOrThrow(cursor, "roadNumber")
            val plotNumberIndex = getColumnIndexOrThrow(cursor, "plotNumber")
            val buildingNumberIndex =
                getColumnIndexOrThrow(cursor, "buildingNumber")
            val floorNumberIndex = getColumnIndexOrThrow(cursor, "floorNumber")
            val unitNumberIndex = getColumnIndexOrThrow(cursor, "unitNumber")
            // isBlocked, isOffPlan and isMortgaged are stored as integers. Their indexes feed the
            // non-null Boolean conversions inside the loop, which have no isNull check.
            val isBlockedIndex = getColumnIndexOrThrow(cursor, "isBlocked")
            val isOffPlanIndex = getColumnIndexOrThrow(cursor, "isOffPlan")
            // isMortgaged is the non-null mortgage flag. The related mortgageDegree, mortgage type
            // names and mortgageAmount are resolved later and are all nullable, so the flag and
            // the details are not tied together by this code.
            val isMortgagedIndex = getColumnIndexOrThrow(cursor, "isMortgaged")
            val landUseNameEnIndex =
                getColumnIndexOrThrow(cursor, "landUseNameEn")
            val landUseNameArIndex =
                getColumnIndexOrThrow(cursor, "landUseNameAr")
            val propertyTypeIndex = getColumnIndexOrThrow(cursor, "propertyType")
            val landplotIDIndex = getColumnIndexOrThrow(cursor, "landplotID")
            val buildingNameArIndex =
                getColumnIndexOrThrow(cursor, "buildingNameAr")
            val buildingNameEnIndex =
                getColumnIndexOrThrow(cursor, "buildingNameEn")
            val unitUsageNameEnIndex =
                getColumnIndexOrThrow(cursor, "unitUsageNameEn")
            val unitUsageNameArIndex =
                getColumnIndexOrThrow(cursor, "unitUsageNameAr")
            val ownerIDIndex = getColumnIndexOrThrow(cursor, "ownerID")
            val municipalityIDIndex =
                getColumnIndexOrThrow(cursor, "municipalityID")
            val municipalityNameArIndex =
                getColumnIndexOrThrow(cursor, "municipalityNameAr")
            val municipalityNameEnIndex =
                getColumnIndexOrThrow(cursor, "municipalityNameEn")
            val municipalityConstIndex =
                getColumnIndexOrThrow(cursor, "municipalityConst")
            val districtIDIndex = getColumnIndexOrThrow(cursor, "districtID")
            // The column name commUnityID is used exactly as written here, in the by-id callable,
            // and again as the entity parameter name. Renaming the column means changing every one
            // of these places together.
            val commUnityIDIndex = getColumnIndexOrThrow(cursor, "commUnityID")
            val roadIDIndex = getColumnIndexOrThrow(cursor, "roadID")
            val plotAddressIndex = getColumnIndexOrThrow(cursor, "plotAddress")
            val flatNumberIndex = getColumnIndexOrThrow(cursor, "flatNumber")
            val unitBedroomCountIndex =
                getColumnIndexOrThrow(cursor, "unitBedroomCount")
            val unitBathroomCountIndex =
                getColumnIndexOrThrow(cursor, "unitBathroomCount")
            // area is resolved here and read later as a nullable Double. propertyDimensions next
            // to it is kept as text, with no parsing into numbers.
            val areaIndex = getColumnIndexOrThrow(cursor, "area")
            val propertyDimensionsIndex =
                getColumnIndexOrThrow(cursor, "propertyDimensions")
            val ownershipPercentageIndex =
                getColumnIndexOrThrow(cursor, "ownershipPercentage")
            val unitCountIndex = getColumnIndexOrThrow(cursor, "unitCount")
            val ownerShipTypeNameEnIndex =
                getColumnIndexOrThrow(cursor, "ownerShipTypeNameEn")
            val ownerShipTypeNameArIndex =
                getColumnIndexOrThrow(cursor, "ownerShipTypeNameAr")
            val unitRegNumIndex = getColumnIndexOrThrow(cursor, "unitRegNum")
            val buildingRegNumIndex =
                getColumnIndexOrThrow(cursor, "buildingRegNum")
            val isLeasedIndex = getColumnIndexOrThrow(cursor, "isLeased")
            // The three unitType columns are read under unitType names but handed to the entity's
            // unitClassificationId, unitClassificationEn and unitClassificationAr parameters. The
            // column names and entity field names therefore differ, and the pairing must be kept
            // when either side is renamed.
            val unitTypeIdIndex = getColumnIndexOrThrow(cursor, "unitTypeId")
            val unitTypeEnIndex = getColumnIndexOrThrow(cursor, "unitTypeEn")
            val unitTypeArIndex = getColumnIndexOrThrow(cursor, "unitTypeAr")
            val premiseNumberIndex =
                getColumnIndexOrThrow(cursor, "premiseNumber")
            val parentLandUseNameEnIndex =
                getColumnIndexOrThrow(cursor, "parentLandUseNameEn")
            val parentLandUseNameArIndex =
                getColumnIndexOrThrow(cursor, "parentLandUseNameAr")
            val buildingUsageNameEnIndex =
                getColumnIndexOrThrow(cursor, "buildingUsageNameEn")
            val buildingUsageNameArIndex =
                getColumnIndexOrThrow(cursor, "buildingUsageNameAr")
            val buildingClassificationIdIndex =
                getColumnIndexOrThrow(cursor, "buildingClassificationId")
            // buildingClassification has no En suffix in the column, yet it fills the entity's
            // buildingClassificationEn field, while buildingClassificationAr keeps the same name
            // on both sides.
            val buildingClassificationIndex =
                getColumnIndexOrThrow(cursor, "buildingClassification")
            val buildingClassificationArIndex =
                getColumnIndexOrThrow(cursor, "buildingClassificationAr")
            val mortgageDegreeIndex =
                getColumnIndexOrThrow(cursor, "mortgageDegree")
            val mortgageTypeEnIndex =
                getColumnIndexOrThrow(cursor, "mortgageTypeEn")
            val mortgageTypeArIndex =
                getColumnIndexOrThrow(cursor, "mortgageTypeAr")
            val certificateTypeIndex =
                getColumnIndexOrThrow(cursor, "certificateType")
            val certificateNumberIndex =
                getColumnIndexOrThrow(cursor, "certificateNumber")
            val sourceIndex = getColumnIndexOrThrow(cursor, "source")
            // constructionDate is stored as a number and only becomes a Date after passing through
            // the type convertor inside the loop.
            val constructionDateIndex =
                getColumnIndexOrThrow(cursor, "constructionDate")
            val constructionStatusIndex =
                getColumnIndexOrThrow(cursor, "constructionStatus")
            val constructionStatusArIndex =
                getColumnIndexOrThrow(cursor, "constructionStatusAr")
            val constructionStatusEnIndex =
                getColumnIndexOrThrow(cursor, "constructionStatusEn")
            val serviceStatusIndex =
                getColumnIndexOrThrow(cursor, "serviceStatus")
            val serviceStatusArIndex =
                getColumnIndexOrThrow(cursor, "serviceStatusAr")
            val serviceStatusEnIndex =
                getColumnIndexOrThrow(cursor, "serviceStatusEn")
            val subPMAContractNumIndex =
                getColumnIndexOrThrow(cursor, "subPMAContractNum")
            // servicesList is resolved as a single column and read as one nullable string; no
            // splitting into separate items happens in this file.
            val servicesListIndex =
                getColumnIndexOrThrow(cursor, "servicesList")
            val isVillaIndex = getColumnIndexOrThrow(cursor, "isVilla")
            val isBuildingIndex = getColumnIndexOrThrow(cursor, "isBuilding")
            val isResidentialUnitIndex =
                getColumnIndexOrThrow(cursor, "isResidentialUnit")
            val isCommercialUnitIndex =
                getColumnIndexOrThrow(cursor, "isCommercialUnit")
            val lastTransactionAmountIndex =
                getColumnIndexOrThrow(cursor, "lastTransactionAmount")
            val lastTransactionDateIndex =
                getColumnIndexOrThrow(cursor, "lastTransactionDate")
            val mortgageAmountIndex =
                getColumnIndexOrThrow(cursor, "mortgageAmount")
            val customerOwnedUnitsCountIndex =
                getColumnIndexOrThrow(cursor, "customerOwnedUnitsCount")
            val isCommercialLandIndex =
                getColumnIndexOrThrow(cursor, "isCommercialLand")
            // The project columns are the last three indexes resolved and the last three locals
            // read for each row.
            val projectNumberIndex =
                getColumnIndexOrThrow(cursor, "projectNumber")
            val projectNameEnIndex =
                getColumnIndexOrThrow(cursor, "projectNameEn")
            val projectNameArIndex =
                getColumnIndexOrThrow(cursor, "projectNameAr")
            // Capacity is taken from cursor.count, so the list does not grow while rows are
            // appended. For a 3-row result the backing array starts at 3 and ends holding exactly
            // the 3 entities. For an empty result the capacity is 0 and that empty list is
            // returned as is.
            val result = ArrayList<PropertyEntity>(cursor.count)
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
            // the loop ends when it returns false after the last row. With no rows the body never
            // runs.
            while (cursor.moveToNext()) {
                // Declared without a value and assigned once, only after every column of the
                // current row has been read into its own local.
                val item: PropertyEntity
                val tmpId: Long
                // id is read with getLong and no null check, matching the non-null Long the entity
                // takes.
                tmpId = cursor.getLong(idIndex)
                // Nullable text columns all follow this shape. isNull is checked first and only a
                // non-null cell is read with getString, so a SQL NULL becomes a Kotlin null. An
                // empty string is not NULL and is kept as an empty string.
                val tmpDistrictNameAr: String?
                if (cursor.isNull(districtNameArIndex)) {
                    tmpDistrictNameAr = null
                } else {
                    // getString is reached only after isNull returned false, so the String here
                    // never comes from a NULL cell.
                    tmpDistrictNameAr = cursor.getString(districtNameArIndex)
                }
                val tmpDistrictNameEn: String?
                if (cursor.isNull(districtNameEnIndex)) {
                    tmpDistrictNameEn = null
                } else {
                    tmpDistrictNameEn = cursor.getString(districtNameEnIndex)
                }
                val tmpDistrictNumber: String?
                if (cursor.isNull(districtNumberIndex)) {
                    tmpDistrictNumber = null
                } else {
                    tmpDistrictNumber = cursor.getString(districtNumberIndex)
                }
                val tmpCommunityNameAr: String?
                if (cursor.isNull(communityNameArIndex)) {
                    tmpCommunityNameAr = null
                } else {
                    tmpCommunityNameAr = cursor.getString(communityNameArIndex)
                }
                val tmpCommunityNameEn: String?
                if (cursor.isNull(communityNameEnIndex)) {
                    tmpCommunityNameEn = null
                } else {
                    tmpCommunityNameEn = cursor.getString(communityNameEnIndex)
                }
                val tmpRoadNameAr: String?
                if (cursor.isNull(roadNameArIndex)) {
                    tmpRoadNameAr = null
                } else {
                    tmpRoadNameAr = cursor.getString(roadNameArIndex)
                }
                val tmpRoadNameEn: String?
                if (cursor.isNull(roadNameEnIndex)) {
                    tmpRoadNameEn = null
                } else {
                    tmpRoadNameEn = cursor.getString(roadNameEnIndex)
                }
                val tmpRoadNumber: String?
                if (cursor.isNull(roadNumberIndex)) {
                    tmpRoadNumber = null
                } else {
                    tmpRoadNumber = cursor.getString(roadNumberIndex)
                }
                val tmpPlotNumber: String?
                if (cursor.isNull(plotNumberIndex)) {
                    tmpPlotNumber = null
                } else {
                    tmpPlotNumber = cursor.getString(plotNumberIndex)
                }
                val tmpBuildingNumber: String?
                if (cursor.isNull(buildingNumberIndex)) {
                    tmpBuildingNumber = null
                } else {
                    tmpBuildingNumber = cursor.getString(buildingNumberIndex)
                }
                val tmpFloorNumber: String?
                if (cursor.isNull(floorNumberIndex)) {
                    tmpFloorNumber = null
                } else {
                    tmpFloorNumber = cursor.getString(floorNumberIndex)
                }
                val tmpUnitNumber: String?
                if (cursor.isNull(unitNumberIndex)) {
                    tmpUnitNumber = null
                } else {
                    tmpUnitNumber = cursor.getString(unitNumberIndex)
                }
                // Non-null flag. The integer is read without an isNull check and compared with
                // zero, so 1 gives true, 0 gives false, and any other non-zero value such as 2 or
                // -1 also gives true.
                val tmpIsBlocked: Boolean
                val tmp: Int
                tmp = cursor.getInt(isBlockedIndex)
                tmpIsBlocked = tmp != 0
                val tmpIsOffPlan: Boolean
                val tmp_1: Int
                tmp_1 = cursor.getInt(isOffPlanIndex)
                tmpIsOffPlan = tmp_1 != 0
                val tmpIsMortgaged: Boolean
                val tmp_2: Int
                tmp_2 = cursor.getInt(isMortgagedIndex)
                tmpIsMortgaged = tmp_2 != 0
                val tmpLandUseNameEn: String?
                if (cursor.isNull(landUseNameEnIndex)) {
                    tmpLandUseNameEn = null
                } else {
                    tmpLandUseNameEn = cursor.getString(landUseNameEnIndex)
                }
                val tmpLandUseNameAr: String?
                if (cursor.isNull(landUseNameArIndex)) {
                    tmpLandUseNameAr = null
                } else {
                    tmpLandUseNameAr = cursor.getString(landUseNameArIndex)
                }
                // propertyType stays a raw Int. No mapping to a named type happens here, so
                // callers see the stored number unchanged.
                val tmpPropertyType: Int
                tmpPropertyType = cursor.getInt(propertyTypeIndex)
                // landplotID is a non-null Long read without a null check, like the id columns
                // that follow: ownerID, municipalityID, districtID, commUnityID and roadID.
                val tmpLandplotID: Long
                tmpLandplotID = cursor.getLong(landplotIDIndex)
                val tmpBuildingNameAr: String?
                if (cursor.isNull(buildingNameArIndex)) {
                    tmpBuildingNameAr = null
                } else {
                    tmpBuildingNameAr = cursor.getString(buildingNameArIndex)
                }
                val tmpBuildingNameEn: String?
                if (cursor.isNull(buildingNameEnIndex)) {
                    tmpBuildingNameEn = null
                } else {
                    tmpBuildingNameEn = cursor.getString(buildingNameEnIndex)
                }
                val tmpUnitUsageNameEn: String?
                if (cursor.isNull(unitUsageNameEnIndex)) {
                    tmpUnitUsageNameEn = null
                } else {
                    tmpUnitUsageNameEn = cursor.getString(unitUsageNameEnIndex)
                }
                val tmpUnitUsageNameAr: String?
                if (cursor.isNull(unitUsageNameArIndex)) {
                    tmpUnitUsageNameAr = null
                } else {
                    tmpUnitUsageNameAr = cursor.getString(unitUsageNameArIndex)
                }
                val tmpOwnerID: Long
                tmpOwnerID = cursor.getLong(ownerIDIndex)
                val tmpMunicipalityID: Long
                tmpMunicipalityID = cursor.getLong(municipalityIDIndex)
                val tmpMunicipalityNameAr: String?
                if (cursor.isNull(municipalityNameArIndex)) {
                    tmpMunicipalityNameAr = null
                } else {
                    tmpMunicipalityNameAr = cursor.getString(municipalityNameArIndex)
                }
                val tmpMunicipalityNameEn: String?
                if (cursor.isNull(municipalityNameEnIndex)) {
                    tmpMunicipalityNameEn = null
                } else {
                    tmpMunicipalityNameEn = cursor.getString(municipalityNameEnIndex)
                }
                val tmpMunicipalityConst: String?
                if (cursor.isNull(municipalityConstIndex)) {
                    tmpMunicipalityConst = null
                } else {
                    tmpMunicipalityConst = cursor.getString(municipalityConstIndex)
                }
                val tmpDistrictID: Long
                tmpDistrictID = cursor.getLong(districtIDIndex)
                val tmpCommUnityID: Long
                tmpCommUnityID = cursor.getLong(commUnityIDIndex)
                val tmpRoadID: Long
                tmpRoadID = cursor.getLong(roadIDIndex)
                val tmpPlotAddress: String?
                if (cursor.isNull(plotAddressIndex)) {
                    tmpPlotAddress = null
                } else {
                    tmpPlotAddress = cursor.getString(plotAddressIndex)
                }
                val tmpFlatNumber: String?
                if (cursor.isNull(flatNumberIndex)) {
                    tmpFlatNumber = null
                } else {
                    tmpFlatNumber = cursor.getString(flatNumberIndex)
                }
                // Bedroom count is nullable and checked with isNull. The bathroom count read next
                // is a plain Int with no check, so only the bedroom count can reach the entity as
                // null.
                val tmpUnitBedroomCount: Int?
                if (cursor.isNull(unitBedroomCountIndex)) {
                    tmpUnitBedroomCount = null
                } else {
                    tmpUnitBedroomCount = cursor.getInt(unitBedroomCountIndex)
                }
                // unitBathroomCount has no isNull check, so this column is taken to hold a number
                // in every row.
                val tmpUnitBathroomCount: Int
                tmpUnitBathroomCount = cursor.getInt(unitBathroomCountIndex)
                // area is a nullable Double. A stored NULL gives null while a stored 0 gives 0.0,
                // so the two stay distinguishable for callers.
                val tmpArea: Double?
                if (cursor.isNull(areaIndex)) {
                    tmpArea = null
                } else {
                    // getDouble only runs for a cell that isNull reported as non-NULL.
                    tmpArea = cursor.getDouble(areaIndex)
                }
                val tmpPropertyDimensions: String?
                if (cursor.isNull(propertyDimensionsIndex)) {
                    tmpPropertyDimensions = null
                } else {
                    tmpPropertyDimensions = cursor.getString(propertyDimensionsIndex)
                }
                // ownershipPercentage is a non-null Double read directly. The value is passed on
                // as stored, with no scaling or range check applied here.
                val tmpOwnershipPercentage: Double
                tmpOwnershipPercentage = cursor.getDouble(ownershipPercentageIndex)
                // unitCount is a non-null Int read directly, unlike the nullable bedroom count
                // above.
                val tmpUnitCount: Int
                tmpUnitCount = cursor.getInt(unitCountIndex)
                val tmpOwnerShipTypeNameEn: String?
                if (cursor.isNull(ownerShipTypeNameEnIndex)) {
                    tmpOwnerShipTypeNameEn = null
                } else {
                    tmpOwnerShipTypeNameEn = cursor.getString(ownerShipTypeNameEnIndex)
                }
                val tmpOwnerShipTypeNameAr: String?
                if (cursor.isNull(ownerShipTypeNameArIndex)) {
                    tmpOwnerShipTypeNameAr = null
                } else {
                    tmpOwnerShipTypeNameAr = cursor.getString(ownerShipTypeNameArIndex)
                }
                val tmpUnitRegNum: String?
                if (cursor.isNull(unitRegNumIndex)) {
                    tmpUnitRegNum = null
                } else {
                    tmpUnitRegNum = cursor.getString(unitRegNumIndex)
                }
                val tmpBuildingRegNum: String?
                if (cursor.isNull(buildingRegNumIndex)) {
                    tmpBuildingRegNum = null
                } else {
                    tmpBuildingRegNum = cursor.getString(buildingRegNumIndex)
                }
                // First step of a nullable flag. The raw integer is kept as Int? so that a NULL
                // cell stays distinguishable from a stored 0.
                val _tmp: Int?
                if (cursor.isNull(isLeasedIndex)) {
                    _tmp = null
                } else {
                    _tmp = cursor.getInt(isLeasedIndex)
                }
                // Second step. let runs only for a non-null integer, so NULL gives null, 0 gives
                // false and 1 gives true. This three-way result lets isLeased be unknown as well
                // as true or false.
                val tmpIsLeased: Boolean?
                tmpIsLeased = _tmp?.let { it != 0 }
                // Read from unitTypeId but later passed as unitClassificationId; the value is a
                // nullable Long.
                val tmpUnitTypeId: Long?
                if (cursor.isNull(unitTypeIdIndex)) {
                    tmpUnitTypeId = null
                } else {
                    tmpUnitTypeId = cursor.getLong(unitTypeIdIndex)
                }
                val tmpUnitTypeEn: String?
                if (cursor.isNull(unitTypeEnIndex)) {
                    tmpUnitTypeEn = null
                } else {
                    tmpUnitTypeEn = cursor.getString(unitTypeEnIndex)
                }
                val tmpUnitTypeAr: String?
                if (cursor.isNull(unitTypeArIndex)) {
                    tmpUnitTypeAr = null
                } else {
                    tmpUnitTypeAr = cursor.getString(unitTypeArIndex)
                }
                val tmpPremiseNumber: String?
                if (cursor.isNull(premiseNumberIndex)) {
                    tmpPremiseNumber = null
                } else {
                    tmpPremiseNumber = cursor.getString(premiseNumberIndex)
                }
                val tmpParentLandUseNameEn: String?
                if (cursor.isNull(parentLandUseNameEnIndex)) {
                    tmpParentLandUseNameEn = null
                } else {
                    tmpParentLandUseNameEn = cursor.getString(parentLandUseNameEnIndex)
                }
                val tmpParentLandUseNameAr: String?
                if (cursor.isNull(parentLandUseNameArIndex)) {
                    tmpParentLandUseNameAr = null
                } else {
                    tmpParentLandUseNameAr = cursor.getString(parentLandUseNameArIndex)
                }
                val tmpBuildingUsageNameEn: String?
                if (cursor.isNull(buildingUsageNameEnIndex)) {
                    tmpBuildingUsageNameEn = null
                } else {
                    tmpBuildingUsageNameEn = cursor.getString(buildingUsageNameEnIndex)
                }
                val tmpBuildingUsageNameAr: String?
                if (cursor.isNull(buildingUsageNameArIndex)) {
                    tmpBuildingUsageNameAr = null
                } else {
                    tmpBuildingUsageNameAr = cursor.getString(buildingUsageNameArIndex)
                }
                // buildingClassificationId is a nullable Long, read with getLong only when the
                // cell is not NULL.
                val tmpBuildingClassificationId: Long?
                if (cursor.isNull(buildingClassificationIdIndex)) {
                    tmpBuildingClassificationId = null
                } else {
                    tmpBuildingClassificationId = cursor.getLong(buildingClassificationIdIndex)
                }
                val tmpBuildingClassification: String?
                if (cursor.isNull(buildingClassificationIndex)) {
                    tmpBuildingClassification = null
                } else {
                    tmpBuildingClassification = cursor.getString(buildingClassificationIndex)
                }
                val tmpBuildingClassificationAr: String?
                if (cursor.isNull(buildingClassificationArIndex)) {
                    tmpBuildingClassificationAr = null
                } else {
                    tmpBuildingClassificationAr = cursor.getString(buildingClassificationArIndex)
                }
                // mortgageDegree is nullable even though isMortgaged above is a non-null Boolean.
                // A row can be flagged as mortgaged with no degree recorded, or have a degree
                // while the flag is false; this code does not check the two against each other.
                val tmpMortgageDegree: Int?
                if (cursor.isNull(mortgageDegreeIndex)) {
                    tmpMortgageDegree = null
                } else {
                    tmpMortgageDegree = cursor.getInt(mortgageDegreeIndex)
                }
                val tmpMortgageTypeEn: String?
                if (cursor.isNull(mortgageTypeEnIndex)) {
                    tmpMortgageTypeEn = null
                } else {
                    tmpMortgageTypeEn = cursor.getString(mortgageTypeEnIndex)
                }
                val tmpMortgageTypeAr: String?
                if (cursor.isNull(mortgageTypeArIndex)) {
                    tmpMortgageTypeAr = null
                } else {
                    tmpMortgageTypeAr = cursor.getString(mortgageTypeArIndex)
                }
                // certificateType is read as a nullable Long, not as text, while certificateNumber
                // next to it is read as a String.
                val tmpCertificateType: Long?
                if (cursor.isNull(certificateTypeIndex)) {
                    tmpCertificateType = null
                } else {
                    tmpCertificateType = cursor.getLong(certificateTypeIndex)
                }
                val tmpCertificateNumber: String?
                if (cursor.isNull(certificateNumberIndex)) {
                    tmpCertificateNumber = null
                } else {
                    tmpCertificateNumber = cursor.getString(certificateNumberIndex)
                }
                // source is plain nullable text; no mapping to a fixed set of values happens here.
                val tmpSource: String?
                if (cursor.isNull(sourceIndex)) {
                    tmpSource = null
                } else {
                    tmpSource = cursor.getString(sourceIndex)
                }
                // The stored date is first pulled out as a nullable Long, with NULL kept as null,
                // because the conversion to Date happens in a separate step.
                val _tmp_1: Long?
                if (cursor.isNull(constructionDateIndex)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = cursor.getLong(constructionDateIndex)
                }
                // fromTimestamp on the DAO's convertor instance turns the raw value, null
                // included, into the Date? the entity stores. Whatever rule applies to null or to
                // a given number belongs to the convertor, not to this loop.
                val tmpConstructionDate: Date?
                tmpConstructionDate = dbTypeConvertor.fromTimestamp(_tmp_1)
                val tmpConstructionStatus: Int?
                if (cursor.isNull(constructionStatusIndex)) {
                    tmpConstructionStatus = null
                } else {
                    tmpConstructionStatus = cursor.getInt(constructionStatusIndex)
                }
                val tmpConstructionStatusAr: String?
                if (cursor.isNull(constructionStatusArIndex)) {
                    tmpConstructionStatusAr = null
                } else {
                    tmpConstructionStatusAr = cursor.getString(constructionStatusArIndex)
                }
                val tmpConstructionStatusEn: String?
                if (cursor.isNull(constructionStatusEnIndex)) {
                    tmpConstructionStatusEn = null
                } else {
                    tmpConstructionStatusEn = cursor.getString(constructionStatusEnIndex)
                }
                // serviceStatus is a nullable Int code read beside its Arabic and English labels.
                // The labels are separate columns and are not derived from the code; the same
                // holds for constructionStatus and its labels above.
                val tmpServiceStatus: Int?
                if (cursor.isNull(serviceStatusIndex)) {
                    tmpServiceStatus = null
                } else {
                    tmpServiceStatus = cursor.getInt(serviceStatusIndex)
                }
                val tmpServiceStatusAr: String?
                if (cursor.isNull(serviceStatusArIndex)) {
                    tmpServiceStatusAr = null
                } else {
                    tmpServiceStatusAr = cursor.getString(serviceStatusArIndex)
                }
                val tmpServiceStatusEn: String?
                if (cursor.isNull(serviceStatusEnIndex)) {
                    tmpServiceStatusEn = null
                } else {
                    tmpServiceStatusEn = cursor.getString(serviceStatusEnIndex)
                }
                val tmpSubPMAContractNum: String?
                if (cursor.isNull(subPMAContractNumIndex)) {
                    tmpSubPMAContractNum = null
                } else {
                    tmpSubPMAContractNum = cursor.getString(subPMAContractNumIndex)
                }
                // servicesList stays as one String, exactly as stored.
                val tmpServicesList: String?
                if (cursor.isNull(servicesListIndex)) {
                    tmpServicesList = null
                } else {
                    tmpServicesList = cursor.getString(servicesListIndex)
                }
                // isVilla, isBuilding, isResidentialUnit and isCommercialUnit each use the same
                // two-step nullable conversion as isLeased. Each can be null, true or false
                // independently; nothing here keeps them mutually exclusive.
                val _tmp_2: Int?
                if (cursor.isNull(isVillaIndex)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = cursor.getInt(isVillaIndex)
                }
                val tmpIsVilla: Boolean?
                tmpIsVilla = _tmp_2?.let { it != 0 }
                val _tmp_3: Int?
                if (cursor.isNull(isBuildingIndex)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = cursor.getInt(isBuildingIndex)
                }
                val tmpIsBuilding: Boolean?
                tmpIsBuilding = _tmp_3?.let { it != 0 }
                val _tmp_4: Int?
                if (cursor.isNull(isResidentialUnitIndex)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = cursor.getInt(isResidentialUnitIndex)
                }
                val tmpIsResidentialUnit: Boolean?
                tmpIsResidentialUnit = _tmp_4?.let { it != 0 }
                val _tmp_5: Int?
                if (cursor.isNull(isCommercialUnitIndex)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = cursor.getInt(isCommercialUnitIndex)
                }
                val tmpIsCommercialUnit: Boolean?
                tmpIsCommercialUnit = _tmp_5?.let { it != 0 }
                // lastTransactionAmount and mortgageAmount are nullable Doubles; a NULL cell gives
                // null, not 0.0.
                val tmpLastTransactionAmount: Double?
                if (cursor.isNull(lastTransactionAmountIndex)) {
                    tmpLastTransactionAmount = null
                } else {
                    tmpLastTransactionAmount = cursor.getDouble(lastTransactionAmountIndex)
                }
                // Same two-step pattern as constructionDate: the raw nullable Long first, then the
                // convertor.
                val _tmp_6: Long?
                if (cursor.isNull(lastTransactionDateIndex)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = cursor.getLong(lastTransactionDateIndex)
                }
                // Reuses the convertor instance captured before the loop, so both date columns of
                // every row go through the same object.
                val tmpLastTransactionDate: Date?
                tmpLastTransactionDate = dbTypeConvertor.fromTimestamp(_tmp_6)
                val tmpMortgageAmount: Double?
                if (cursor.isNull(mortgageAmountIndex)) {
                    tmpMortgageAmount = null
                } else {
                    tmpMortgageAmount = cursor.getDouble(mortgageAmountIndex)
                }
                // customerOwnedUnitsCount is a non-null Int read without a null check, so the
                // entity always receives a number here.
                val tmpCustomerOwnedUnitsCount: Int
                tmpCustomerOwnedUnitsCount = cursor.getInt(customerOwnedUnitsCountIndex)
                // isCommercialLand is a non-null flag like isBlocked, unlike the nullable
                // unit-type flags just above it. 0 gives false and any other integer gives true.
                val tmpIsCommercialLand: Boolean
                val tmp_7: Int
                tmp_7 = cursor.getInt(isCommercialLandIndex)
                tmpIsCommercialLand = tmp_7 != 0
                // The project fields are all nullable text, read with the usual isNull check.
                val tmpProjectNumber: String?
                if (cursor.isNull(projectNumberIndex)) {
                    tmpProjectNumber = null
                } else {
                    tmpProjectNumber = cursor.getString(projectNumberIndex)
                }
                val tmpProjectNameEn: String?
                if (cursor.isNull(projectNameEnIndex)) {
                    tmpProjectNameEn = null
                } else {
                    tmpProjectNameEn = cursor.getString(projectNameEnIndex)
                }
                val tmpProjectNameAr: String?
                if (cursor.isNull(projectNameArIndex)) {
                    tmpProjectNameAr = null
                } else {
                    tmpProjectNameAr = cursor.getString(projectNameArIndex)
                }
                // Named arguments tie each local to its entity parameter by name, so the order
                // here need not match the constructor. The renames from unitType to
                // unitClassification and from buildingClassification to buildingClassificationEn
                // happen only in this call.
                item =
                    PropertyEntity(
                        id = tmpId,
                        districtNameAr = tmpDistrictNameAr,
                        districtNameEn = tmpDistrictNameEn,
                        districtNumber = tmpDistrictNumber,
                        communityNameAr = tmpCommunityNameAr,
                        communityNameEn = tmpCommunityNameEn,
                        roadNameAr = tmpRoadNameAr,
                        roadNameEn = tmpRoadNameEn,
                        roadNumber = tmpRoadNumber,
                        plotNumber = tmpPlotNumber,
                        buildingNumber = tmpBuildingNumber,
                        floorNumber = tmpFloorNumber,
                        unitNumber = tmpUnitNumber,
                        isBlocked = tmpIsBlocked,
                        isOffPlan = tmpIsOffPlan,
                        isMortgaged = tmpIsMortgaged,
                        landUseNameEn = tmpLandUseNameEn,
                        landUseNameAr = tmpLandUseNameAr,
                        propertyType = tmpPropertyType,
                        landplotID = tmpLandplotID,
                        buildingNameAr = tmpBuildingNameAr,
                        buildingNameEn = tmpBuildingNameEn,
                        unitUsageNameEn = tmpUnitUsageNameEn,
                        unitUsageNameAr = tmpUnitUsageNameAr,
                        ownerID = tmpOwnerID,
                        municipalityID = tmpMunicipalityID,
                        municipalityNameAr = tmpMunicipalityNameAr,
                        municipalityNameEn = tmpMunicipalityNameEn,
                        municipalityConst = tmpMunicipalityConst,
                        districtID = tmpDistrictID,
                        commUnityID = tmpCommUnityID,
                        roadID = tmpRoadID,
                        plotAddress = tmpPlotAddress,
                        flatNumber = tmpFlatNumber,
                        unitBedroomCount = tmpUnitBedroomCount,
                        unitBathroomCount = tmpUnitBathroomCount,
                        area = tmpArea,
                        propertyDimensions = tmpPropertyDimensions,
                        ownershipPercentage = tmpOwnershipPercentage,
                        unitCount = tmpUnitCount,
                        ownerShipTypeNameEn = tmpOwnerShipTypeNameEn,
                        ownerShipTypeNameAr = tmpOwnerShipTypeNameAr,
                        unitRegNum = tmpUnitRegNum,
                        buildingRegNum = tmpBuildingRegNum,
                        isLeased = tmpIsLeased,
                        unitClassificationId = tmpUnitTypeId,
                        unitClassificationEn = tmpUnitTypeEn,
                        unitClassificationAr = tmpUnitTypeAr,
                        premiseNumber = tmpPremiseNumber,
                        parentLandUseNameEn = tmpParentLandUseNameEn,
                        parentLandUseNameAr = tmpParentLandUseNameAr,
                        buildingUsageNameEn = tmpBuildingUsageNameEn,
                        buildingUsageNameAr = tmpBuildingUsageNameAr,
                        buildingClassificationId = tmpBuildingClassificationId,
                        buildingClassificationEn = tmpBuildingClassification,
                        buildingClassificationAr = tmpBuildingClassificationAr,
                        mortgageDegree = tmpMortgageDegree,
                        mortgageTypeEn = tmpMortgageTypeEn,
                        mortgageTypeAr = tmpMortgageTypeAr,
                        certificateType = tmpCertificateType,
                        certificateNumber = tmpCertificateNumber,
                        source = tmpSource,
                        constructionDate = tmpConstructionDate,
                        constructionStatus = tmpConstructionStatus,
                        constructionStatusAr = tmpConstructionStatusAr,
                        constructionStatusEn = tmpConstructionStatusEn,
                        serviceStatus = tmpServiceStatus,
                        serviceStatusAr = tmpServiceStatusAr,
                        serviceStatusEn = tmpServiceStatusEn,
                        subPMAContractNum = tmpSubPMAContractNum,
                        servicesList = tmpServicesList,
                        isVilla = tmpIsVilla,
                        isBuilding = tmpIsBuilding,
                        isResidentialUnit = tmpIsResidentialUnit,
                        isCommercialUnit = tmpIsCommercialUnit,
                        lastTransactionAmount = tmpLastTransactionAmount,
                        lastTransactionDate = tmpLastTransactionDate,
                        mortgageAmount = tmpMortgageAmount,
                        customerOwnedUnitsCount = tmpCustomerOwnedUnitsCount,
                        isCommercialLand = tmpIsCommercialLand,
                        projectNumber = tmpProjectNumber,
                        projectNameEn = tmpProjectNameEn,
                        projectNameAr = tmpProjectNameAr
                    )
                // Each row yields exactly one entity, so the list size equals the number of rows
                // the cursor returned.
                result.add(item)
            }
            // The return happens inside try, so the finally below still closes the cursor and
            // releases the statement before the caller gets the list.
            return result
        } finally {
            // Closed first, so the cursor's resources are freed even when a column lookup or a
            // conversion threw.
            cursor.close()
            // Released after the cursor is closed. The statement is not used by this object again,
            // so call gives its result once, and a second call would run a statement that has
            // already been released.
            statement.release()
        }
    }
}

/**
 * Builds at most one PropertyEntity from the first row of the given statement's result, or null
 * when there is none. Unlike PropertyQueryCallable it is public and exposes impl and statement as
 * properties. It calls fromTimestamp on the DBTypeConvertor name rather than on the DAO's
 * convertor instance.
 */
class PropertyByIdCallable(val impl: PropertyDao_Impl, val statement: RoomSQLiteQuery):
    Callable<PropertyEntity?> {


    /**
     * Returns the entity built from the first row, or null when the result has no rows. Rows after
     * the first are never read, so a statement matching several rows yields only the one its SQL
     * puts first.
     */
    override fun call(): PropertyEntity? {
        // Only the database is taken from impl; the DAO's convertor field is not used in this
        // method.
        val _db = impl.__db
        // _statement is the same object as statement; the local name is what the finally block
        // releases.
        val _statement = statement
        // The cursor is opened before try, as in PropertyQueryCallable, so the cleanup below
        // applies only once a cursor exists.
        val _cursor = query(_db, _statement, false)
        try {
            // All 83 indexes are resolved before moveToFirst. Even an empty result therefore
            // throws here if a column is missing from the select list, since the lookup does not
            // depend on there being a row.
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfDistrictNameAr = getColumnIndexOrThrow(_cursor, "districtNameAr")
            val _cursorIndexOfDistrictNameEn = getColumnIndexOrThrow(_cursor, "districtNameEn")
            val _cursorIndexOfDistrictNumber = getColumnIndexOrThrow(_cursor, "districtNumber")
            val _cursorIndexOfCommunityNameAr = getColumnIndexOrThrow(_cursor, "communityNameAr")
            val _cursorIndexOfCommunityNameEn = getColumnIndexOrThrow(_cursor, "communityNameEn")
            val _cursorIndexOfRoadNameAr = getColumnIndexOrThrow(_cursor, "roadNameAr")
            val _cursorIndexOfRoadNameEn = getColumnIndexOrThrow(_cursor, "roadNameEn")
            val _cursorIndexOfRoadNumber = getColumnIndexOrThrow(_cursor, "roadNumber")
            val _cursorIndexOfPlotNumber = getColumnIndexOrThrow(_cursor, "plotNumber")
            val _cursorIndexOfBuildingNumber = getColumnIndexOrThrow(_cursor, "buildingNumber")
            val _cursorIndexOfFloorNumber = getColumnIndexOrThrow(_cursor, "floorNumber")
            val _cursorIndexOfUnitNumber = getColumnIndexOrThrow(_cursor, "unitNumber")
            val _cursorIndexOfIsBlocked = getColumnIndexOrThrow(_cursor, "isBlocked")
            val _cursorIndexOfIsOffPlan = getColumnIndexOrThrow(_cursor, "isOffPlan")
            val _cursorIndexOfIsMortgaged = getColumnIndexOrThrow(_cursor, "isMortgaged")
            // Land-use names and parent land-use names are separate nullable columns, resolved
            // here and read independently.
            val _cursorIndexOfLandUseNameEn = getColumnIndexOrThrow(_cursor, "landUseNameEn")
            val _cursorIndexOfLandUseNameAr = getColumnIndexOrThrow(_cursor, "landUseNameAr")
            val _cursorIndexOfPropertyType = getColumnIndexOrThrow(_cursor, "propertyType")
            val _cursorIndexOfLandplotID = getColumnIndexOrThrow(_cursor, "landplotID")
            val _cursorIndexOfBuildingNameAr = getColumnIndexOrThrow(_cursor, "buildingNameAr")
            val _cursorIndexOfBuildingNameEn = getColumnIndexOrThrow(_cursor, "buildingNameEn")
            val _cursorIndexOfUnitUsageNameEn = getColumnIndexOrThrow(_cursor, "unitUsageNameEn")
            val _cursorIndexOfUnitUsageNameAr = getColumnIndexOrThrow(_cursor, "unitUsageNameAr")
            val _cursorIndexOfOwnerID = getColumnIndexOrThrow(_cursor, "ownerID")
            val _cursorIndexOfMunicipalityID = getColumnIndexOrThrow(_cursor, "municipalityID")
            val _cursorIndexOfMunicipalityNameAr = getColumnIndexOrThrow(_cursor, "municipalityNameAr")
            val _cursorIndexOfMunicipalityNameEn = getColumnIndexOrThrow(_cursor, "municipalityNameEn")
            val _cursorIndexOfMunicipalityConst = getColumnIndexOrThrow(_cursor, "municipalityConst")
            val _cursorIndexOfDistrictID = getColumnIndexOrThrow(_cursor, "districtID")
            val _cursorIndexOfCommUnityID = getColumnIndexOrThrow(_cursor, "commUnityID")
            val _cursorIndexOfRoadID = getColumnIndexOrThrow(_cursor, "roadID")
            val _cursorIndexOfPlotAddress = getColumnIndexOrThrow(_cursor, "plotAddress")
            val _cursorIndexOfFlatNumber = getColumnIndexOrThrow(_cursor, "flatNumber")
            val _cursorIndexOfUnitBedroomCount = getColumnIndexOrThrow(_cursor, "unitBedroomCount")
            val _cursorIndexOfUnitBathroomCount = getColumnIndexOrThrow(_cursor, "unitBathroomCount")
            val _cursorIndexOfArea = getColumnIndexOrThrow(_cursor, "area")
            val _cursorIndexOfPropertyDimensions = getColumnIndexOrThrow(_cursor, "propertyDimensions")
            val _cursorIndexOfOwnershipPercentage = getColumnIndexOrThrow(_cursor, "ownershipPercentage")
            val _cursorIndexOfUnitCount = getColumnIndexOrThrow(_cursor, "unitCount")
            val _cursorIndexOfOwnerShipTypeNameEn = getColumnIndexOrThrow(_cursor, "ownerShipTypeNameEn")
            val _cursorIndexOfOwnerShipTypeNameAr = getColumnIndexOrThrow(_cursor, "ownerShipTypeNameAr")
            val _cursorIndexOfUnitRegNum = getColumnIndexOrThrow(_cursor, "unitRegNum")
            val _cursorIndexOfBuildingRegNum = getColumnIndexOrThrow(_cursor, "buildingRegNum")
            // isLeased is nullable here, as in the list form, while isBlocked, isOffPlan and
            // isMortgaged above are not.
            val _cursorIndexOfIsLeased = getColumnIndexOrThrow(_cursor, "isLeased")
            // unitTypeId, unitTypeEn and unitTypeAr feed the entity's unitClassification
            // parameters by their position in the constructor call below.
            val _cursorIndexOfUnitTypeId = getColumnIndexOrThrow(_cursor, "unitTypeId")
            val _cursorIndexOfUnitTypeEn = getColumnIndexOrThrow(_cursor, "unitTypeEn")
            val _cursorIndexOfUnitTypeAr = getColumnIndexOrThrow(_cursor, "unitTypeAr")
            val _cursorIndexOfPremiseNumber = getColumnIndexOrThrow(_cursor, "premiseNumber")
            val _cursorIndexOfParentLandUseNameEn = getColumnIndexOrThrow(_cursor, "parentLandUseNameEn")
            val _cursorIndexOfParentLandUseNameAr = getColumnIndexOrThrow(_cursor, "parentLandUseNameAr")
            val _cursorIndexOfBuildingUsageNameEn = getColumnIndexOrThrow(_cursor, "buildingUsageNameEn")
            val _cursorIndexOfBuildingUsageNameAr = getColumnIndexOrThrow(_cursor, "buildingUsageNameAr")
            val _cursorIndexOfBuildingClassificationId = getColumnIndexOrThrow(_cursor, "buildingClassificationId")
            val _cursorIndexOfBuildingClassification = getColumnIndexOrThrow(_cursor, "buildingClassification")
            val _cursorIndexOfBuildingClassificationAr = getColumnIndexOrThrow(_cursor, "buildingClassificationAr")
            val _cursorIndexOfMortgageDegree = getColumnIndexOrThrow(_cursor, "mortgageDegree")
            val _cursorIndexOfMortgageTypeEn = getColumnIndexOrThrow(_cursor, "mortgageTypeEn")
            val _cursorIndexOfMortgageTypeAr = getColumnIndexOrThrow(_cursor, "mortgageTypeAr")
            val _cursorIndexOfCertificateType = getColumnIndexOrThrow(_cursor, "certificateType")
            val _cursorIndexOfCertificateNumber = getColumnIndexOrThrow(_cursor, "certificateNumber")
            val _cursorIndexOfSource = getColumnIndexOrThrow(_cursor, "source")
            // constructionDate and lastTransactionDate are the only two columns converted to Date.
            val _cursorIndexOfConstructionDate = getColumnIndexOrThrow(_cursor, "constructionDate")
            val _cursorIndexOfConstructionStatus = getColumnIndexOrThrow(_cursor, "constructionStatus")
            val _cursorIndexOfConstructionStatusAr = getColumnIndexOrThrow(_cursor, "constructionStatusAr")
            val _cursorIndexOfConstructionStatusEn = getColumnIndexOrThrow(_cursor, "constructionStatusEn")
            val _cursorIndexOfServiceStatus = getColumnIndexOrThrow(_cursor, "serviceStatus")
            val _cursorIndexOfServiceStatusAr = getColumnIndexOrThrow(_cursor, "serviceStatusAr")
            val _cursorIndexOfServiceStatusEn = getColumnIndexOrThrow(_cursor, "serviceStatusEn")
            val _cursorIndexOfSubPMAContractNum = getColumnIndexOrThrow(_cursor, "subPMAContractNum")
            val _cursorIndexOfServicesList = getColumnIndexOrThrow(_cursor, "servicesList")
            val _cursorIndexOfIsVilla = getColumnIndexOrThrow(_cursor, "isVilla")
            val _cursorIndexOfIsBuilding = getColumnIndexOrThrow(_cursor, "isBuilding")
            val _cursorIndexOfIsResidentialUnit = getColumnIndexOrThrow(_cursor, "isResidentialUnit")
            val _cursorIndexOfIsCommercialUnit = getColumnIndexOrThrow(_cursor, "isCommercialUnit")
            val _cursorIndexOfLastTransactionAmount = getColumnIndexOrThrow(_cursor, "lastTransactionAmount")
            val _cursorIndexOfLastTransactionDate = getColumnIndexOrThrow(_cursor, "lastTransactionDate")
            val _cursorIndexOfMortgageAmount = getColumnIndexOrThrow(_cursor, "mortgageAmount")
            val _cursorIndexOfCustomerOwnedUnitsCount = getColumnIndexOrThrow(_cursor, "customerOwnedUnitsCount")
            val _cursorIndexOfIsCommercialLand = getColumnIndexOrThrow(_cursor, "isCommercialLand")
            // The project columns close the list; their indexes are the last lookups that can
            // throw before a row is read.
            val _cursorIndexOfProjectNumber = getColumnIndexOrThrow(_cursor, "projectNumber")
            val _cursorIndexOfProjectNameEn = getColumnIndexOrThrow(_cursor, "projectNameEn")
            val _cursorIndexOfProjectNameAr = getColumnIndexOrThrow(_cursor, "projectNameAr")
            // Assigned in exactly one of two branches. moveToFirst returns false for an empty
            // result, which leads to null, and true when at least one row exists, which leads to
            // an entity built from that row alone.
            val _result: PropertyEntity?
            if (_cursor.moveToFirst()) {
                // Each column is read the same way as in PropertyQueryCallable: non-null columns
                // directly, nullable ones behind isNull checks.
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpDistrictNameAr: String?
                if (_cursor.isNull(_cursorIndexOfDistrictNameAr)) {
                    _tmpDistrictNameAr = null
                } else {
                    _tmpDistrictNameAr = _cursor.getString(_cursorIndexOfDistrictNameAr)
                }
                val _tmpDistrictNameEn: String?
                if (_cursor.isNull(_cursorIndexOfDistrictNameEn)) {
                    _tmpDistrictNameEn = null
                } else {
                    _tmpDistrictNameEn = _cursor.getString(_cursorIndexOfDistrictNameEn)
                }
                val _tmpDistrictNumber: String?
                if (_cursor.isNull(_cursorIndexOfDistrictNumber)) {
                    _tmpDistrictNumber = null
                } else {
                    _tmpDistrictNumber = _cursor.getString(_cursorIndexOfDistrictNumber)
                }
                val _tmpCommunityNameAr: String?
                if (_cursor.isNull(_cursorIndexOfCommunityNameAr)) {
                    _tmpCommunityNameAr = null
                } else {
                    _tmpCommunityNameAr = _cursor.getString(_cursorIndexOfCommunityNameAr)
                }
                val _tmpCommunityNameEn: String?
                if (_cursor.isNull(_cursorIndexOfCommunityNameEn)) {
                    _tmpCommunityNameEn = null
                } else {
                    _tmpCommunityNameEn = _cursor.getString(_cursorIndexOfCommunityNameEn)
                }
                val _tmpRoadNameAr: String?
                if (_cursor.isNull(_cursorIndexOfRoadNameAr)) {
                    _tmpRoadNameAr = null
                } else {
                    _tmpRoadNameAr = _cursor.getString(_cursorIndexOfRoadNameAr)
                }
                val _tmpRoadNameEn: String?
                if (_cursor.isNull(_cursorIndexOfRoadNameEn)) {
                    _tmpRoadNameEn = null
                } else {
                    _tmpRoadNameEn = _cursor.getString(_cursorIndexOfRoadNameEn)
                }
                val _tmpRoadNumber: String?
                if (_cursor.isNull(_cursorIndexOfRoadNumber)) {
                    _tmpRoadNumber = null
                } else {
                    _tmpRoadNumber = _cursor.getString(_cursorIndexOfRoadNumber)
                }
                val _tmpPlotNumber: String?
                if (_cursor.isNull(_cursorIndexOfPlotNumber)) {
                    _tmpPlotNumber = null
                } else {
                    _tmpPlotNumber = _cursor.getString(_cursorIndexOfPlotNumber)
                }
                val _tmpBuildingNumber: String?
                if (_cursor.isNull(_cursorIndexOfBuildingNumber)) {
                    _tmpBuildingNumber = null
                } else {
                    _tmpBuildingNumber = _cursor.getString(_cursorIndexOfBuildingNumber)
                }
                val _tmpFloorNumber: String?
                if (_cursor.isNull(_cursorIndexOfFloorNumber)) {
                    _tmpFloorNumber = null
                } else {
                    _tmpFloorNumber = _cursor.getString(_cursorIndexOfFloorNumber)
                }
                val _tmpUnitNumber: String?
                if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
                    _tmpUnitNumber = null
                } else {
                    _tmpUnitNumber = _cursor.getString(_cursorIndexOfUnitNumber)
                }
                // Same zero test as the list form: 0 gives false, while 1 or any other non-zero
                // integer gives true.
                val _tmpIsBlocked: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsBlocked)
                _tmpIsBlocked = _tmp != 0
                val _tmpIsOffPlan: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsOffPlan)
                _tmpIsOffPlan = _tmp_1 != 0
                val _tmpIsMortgaged: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsMortgaged)
                _tmpIsMortgaged = _tmp_2 != 0
                val _tmpLandUseNameEn: String?
                if (_cursor.isNull(_cursorIndexOfLandUseNameEn)) {
                    _tmpLandUseNameEn = null
                } else {
                    _tmpLandUseNameEn = _cursor.getString(_cursorIndexOfLandUseNameEn)
                }
                val _tmpLandUseNameAr: String?
                if (_cursor.isNull(_cursorIndexOfLandUseNameAr)) {
                    _tmpLandUseNameAr = null
                } else {
                    _tmpLandUseNameAr = _cursor.getString(_cursorIndexOfLandUseNameAr)
                }
                // propertyType and landplotID are read without null checks because the entity
                // takes non-null values for them.
                val _tmpPropertyType: Int
                _tmpPropertyType = _cursor.getInt(_cursorIndexOfPropertyType)
                val _tmpLandplotID: Long
                _tmpLandplotID = _cursor.getLong(_cursorIndexOfLandplotID)
                val _tmpBuildingNameAr: String?
                if (_cursor.isNull(_cursorIndexOfBuildingNameAr)) {
                    _tmpBuildingNameAr = null
                } else {
                    _tmpBuildingNameAr = _cursor.getString(_cursorIndexOfBuildingNameAr)
                }
                val _tmpBuildingNameEn: String?
                if (_cursor.isNull(_cursorIndexOfBuildingNameEn)) {
                    _tmpBuildingNameEn = null
                } else {
                    _tmpBuildingNameEn = _cursor.getString(_cursorIndexOfBuildingNameEn)
                }
                val _tmpUnitUsageNameEn: String?
                if (_cursor.isNull(_cursorIndexOfUnitUsageNameEn)) {
                    _tmpUnitUsageNameEn = null
                } else {
                    _tmpUnitUsageNameEn = _cursor.getString(_cursorIndexOfUnitUsageNameEn)
                }
                val _tmpUnitUsageNameAr: String?
                if (_cursor.isNull(_cursorIndexOfUnitUsageNameAr)) {
                    _tmpUnitUsageNameAr = null
                } else {
                    _tmpUnitUsageNameAr = _cursor.getString(_cursorIndexOfUnitUsageNameAr)
                }
                val _tmpOwnerID: Long
                _tmpOwnerID = _cursor.getLong(_cursorIndexOfOwnerID)
                val _tmpMunicipalityID: Long
                _tmpMunicipalityID = _cursor.getLong(_cursorIndexOfMunicipalityID)
                val _tmpMunicipalityNameAr: String?
                if (_cursor.isNull(_cursorIndexOfMunicipalityNameAr)) {
                    _tmpMunicipalityNameAr = null
                } else {
                    _tmpMunicipalityNameAr = _cursor.getString(_cursorIndexOfMunicipalityNameAr)
                }
                val _tmpMunicipalityNameEn: String?
                if (_cursor.isNull(_cursorIndexOfMunicipalityNameEn)) {
                    _tmpMunicipalityNameEn = null
                } else {
                    _tmpMunicipalityNameEn = _cursor.getString(_cursorIndexOfMunicipalityNameEn)
                }
                val _tmpMunicipalityConst: String?
                if (_cursor.isNull(_cursorIndexOfMunicipalityConst)) {
                    _tmpMunicipalityConst = null
                } else {
                    _tmpMunicipalityConst = _cursor.getString(_cursorIndexOfMunicipalityConst)
                }
                val _tmpDistrictID: Long
                _tmpDistrictID = _cursor.getLong(_cursorIndexOfDistrictID)
                val _tmpCommUnityID: Long
                _tmpCommUnityID = _cursor.getLong(_cursorIndexOfCommUnityID)
                val _tmpRoadID: Long
                _tmpRoadID = _cursor.getLong(_cursorIndexOfRoadID)
                val _tmpPlotAddress: String?
                if (_cursor.isNull(_cursorIndexOfPlotAddress)) {
                    _tmpPlotAddress = null
                } else {
                    _tmpPlotAddress = _cursor.getString(_cursorIndexOfPlotAddress)
                }
                val _tmpFlatNumber: String?
                if (_cursor.isNull(_cursorIndexOfFlatNumber)) {
                    _tmpFlatNumber = null
                } else {
                    _tmpFlatNumber = _cursor.getString(_cursorIndexOfFlatNumber)
                }
                // The bedroom count is nullable and the bathroom count is not, matching the list
                // form.
                val _tmpUnitBedroomCount: Int?
                if (_cursor.isNull(_cursorIndexOfUnitBedroomCount)) {
                    _tmpUnitBedroomCount = null
                } else {
                    _tmpUnitBedroomCount = _cursor.getInt(_cursorIndexOfUnitBedroomCount)
                }
                val _tmpUnitBathroomCount: Int
                _tmpUnitBathroomCount = _cursor.getInt(_cursorIndexOfUnitBathroomCount)
                val _tmpArea: Double?
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null
                } else {
                    _tmpArea = _cursor.getDouble(_cursorIndexOfArea)
                }
                val _tmpPropertyDimensions: String?
                if (_cursor.isNull(_cursorIndexOfPropertyDimensions)) {
                    _tmpPropertyDimensions = null
                } else {
                    _tmpPropertyDimensions = _cursor.getString(_cursorIndexOfPropertyDimensions)
                }
                // ownershipPercentage and unitCount are read directly, with no isNull check.
                val _tmpOwnershipPercentage: Double
                _tmpOwnershipPercentage = _cursor.getDouble(_cursorIndexOfOwnershipPercentage)
                val _tmpUnitCount: Int
                _tmpUnitCount = _cursor.getInt(_cursorIndexOfUnitCount)
                val _tmpOwnerShipTypeNameEn: String?
                if (_cursor.isNull(_cursorIndexOfOwnerShipTypeNameEn)) {
                    _tmpOwnerShipTypeNameEn = null
                } else {
                    _tmpOwnerShipTypeNameEn = _cursor.getString(_cursorIndexOfOwnerShipTypeNameEn)
                }
                val _tmpOwnerShipTypeNameAr: String?
                if (_cursor.isNull(_cursorIndexOfOwnerShipTypeNameAr)) {
                    _tmpOwnerShipTypeNameAr = null
                } else {
                    _tmpOwnerShipTypeNameAr = _cursor.getString(_cursorIndexOfOwnerShipTypeNameAr)
                }
                val _tmpUnitRegNum: String?
                if (_cursor.isNull(_cursorIndexOfUnitRegNum)) {
                    _tmpUnitRegNum = null
                } else {
                    _tmpUnitRegNum = _cursor.getString(_cursorIndexOfUnitRegNum)
                }
                val _tmpBuildingRegNum: String?
                if (_cursor.isNull(_cursorIndexOfBuildingRegNum)) {
                    _tmpBuildingRegNum = null
                } else {
                    _tmpBuildingRegNum = _cursor.getString(_cursorIndexOfBuildingRegNum)
                }
                // Here _tmp_3 holds the raw isLeased value. The numbered temporaries do not match
                // those in the list form, where isLeased used _tmp, so the numbers say nothing
                // about which column they hold.
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfIsLeased)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsLeased)
                }
                // null stays null, 0 gives false and any non-zero value gives true.
                val _tmpIsLeased: Boolean?
                _tmpIsLeased = _tmp_3?.let { it != 0 }
                val _tmpUnitTypeId: Long?
                if (_cursor.isNull(_cursorIndexOfUnitTypeId)) {
                    _tmpUnitTypeId = null
                } else {
                    _tmpUnitTypeId = _cursor.getLong(_cursorIndexOfUnitTypeId)
                }
                val _tmpUnitTypeEn: String?
                if (_cursor.isNull(_cursorIndexOfUnitTypeEn)) {
                    _tmpUnitTypeEn = null
                } else {
                    _tmpUnitTypeEn = _cursor.getString(_cursorIndexOfUnitTypeEn)
                }
                val _tmpUnitTypeAr: String?
                if (_cursor.isNull(_cursorIndexOfUnitTypeAr)) {
                    _tmpUnitTypeAr = null
                } else {
                    _tmpUnitTypeAr = _cursor.getString(_cursorIndexOfUnitTypeAr)
                }
                val _tmpPremiseNumber: String?
                if (_cursor.isNull(_cursorIndexOfPremiseNumber)) {
                    _tmpPremiseNumber = null
                } else {
                    _tmpPremiseNumber = _cursor.getString(_cursorIndexOfPremiseNumber)
                }
                val _tmpParentLandUseNameEn: String?
                if (_cursor.isNull(_cursorIndexOfParentLandUseNameEn)) {
                    _tmpParentLandUseNameEn = null
                } else {
                    _tmpParentLandUseNameEn = _cursor.getString(_cursorIndexOfParentLandUseNameEn)
                }
                val _tmpParentLandUseNameAr: String?
                if (_cursor.isNull(_cursorIndexOfParentLandUseNameAr)) {
                    _tmpParentLandUseNameAr = null
                } else {
                    _tmpParentLandUseNameAr = _cursor.getString(_cursorIndexOfParentLandUseNameAr)
                }
                val _tmpBuildingUsageNameEn: String?
                if (_cursor.isNull(_cursorIndexOfBuildingUsageNameEn)) {
                    _tmpBuildingUsageNameEn = null
                } else {
                    _tmpBuildingUsageNameEn = _cursor.getString(_cursorIndexOfBuildingUsageNameEn)
                }
                val _tmpBuildingUsageNameAr: String?
                if (_cursor.isNull(_cursorIndexOfBuildingUsageNameAr)) {
                    _tmpBuildingUsageNameAr = null
                } else {
                    _tmpBuildingUsageNameAr = _cursor.getString(_cursorIndexOfBuildingUsageNameAr)
                }
                val _tmpBuildingClassificationId: Long?
                if (_cursor.isNull(_cursorIndexOfBuildingClassificationId)) {
                    _tmpBuildingClassificationId = null
                } else {
                    _tmpBuildingClassificationId = _cursor.getLong(_cursorIndexOfBuildingClassificationId)
                }
                val _tmpBuildingClassification: String?
                if (_cursor.isNull(_cursorIndexOfBuildingClassification)) {
                    _tmpBuildingClassification = null
                } else {
                    _tmpBuildingClassification = _cursor.getString(_cursorIndexOfBuildingClassification)
                }
                val _tmpBuildingClassificationAr: String?
                if (_cursor.isNull(_cursorIndexOfBuildingClassificationAr)) {
                    _tmpBuildingClassificationAr = null
                } else {
                    _tmpBuildingClassificationAr = _cursor.getString(_cursorIndexOfBuildingClassificationAr)
                }
                // mortgageDegree stays nullable whatever the isMortgaged flag read earlier says.
                val _tmpMortgageDegree: Int?
                if (_cursor.isNull(_cursorIndexOfMortgageDegree)) {
                    _tmpMortgageDegree = null
                } else {
                    _tmpMortgageDegree = _cursor.getInt(_cursorIndexOfMortgageDegree)
                }
                val _tmpMortgageTypeEn: String?
                if (_cursor.isNull(_cursorIndexOfMortgageTypeEn)) {
                    _tmpMortgageTypeEn = null
                } else {
                    _tmpMortgageTypeEn = _cursor.getString(_cursorIndexOfMortgageTypeEn)
                }
                val _tmpMortgageTypeAr: String?
                if (_cursor.isNull(_cursorIndexOfMortgageTypeAr)) {
                    _tmpMortgageTypeAr = null
                } else {
                    _tmpMortgageTypeAr = _cursor.getString(_cursorIndexOfMortgageTypeAr)
                }
                // certificateType is a nullable Long, while certificateNumber is nullable text.
                val _tmpCertificateType: Long?
                if (_cursor.isNull(_cursorIndexOfCertificateType)) {
                    _tmpCertificateType = null
                } else {
                    _tmpCertificateType = _cursor.getLong(_cursorIndexOfCertificateType)
                }
                val _tmpCertificateNumber: String?
                if (_cursor.isNull(_cursorIndexOfCertificateNumber)) {
                    _tmpCertificateNumber = null
                } else {
                    _tmpCertificateNumber = _cursor.getString(_cursorIndexOfCertificateNumber)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource)
                }
                // The raw constructionDate is read as a nullable Long, with NULL kept as null.
                val _tmp_4: Long?
                if (_cursor.isNull(_cursorIndexOfConstructionDate)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfConstructionDate)
                }
                // Converted through fromTimestamp called on the DBTypeConvertor name itself,
                // whereas PropertyQueryCallable calls it on the instance held by the DAO. The raw
                // value, null or not, is passed unchanged.
                val _tmpConstructionDate: Date?
                _tmpConstructionDate = DBTypeConvertor.fromTimestamp(_tmp_4)
                val _tmpConstructionStatus: Int?
                if (_cursor.isNull(_cursorIndexOfConstructionStatus)) {
                    _tmpConstructionStatus = null
                } else {
                    _tmpConstructionStatus = _cursor.getInt(_cursorIndexOfConstructionStatus)
                }
                val _tmpConstructionStatusAr: String?
                if (_cursor.isNull(_cursorIndexOfConstructionStatusAr)) {
                    _tmpConstructionStatusAr = null
                } else {
                    _tmpConstructionStatusAr = _cursor.getString(_cursorIndexOfConstructionStatusAr)
                }
                val _tmpConstructionStatusEn: String?
                if (_cursor.isNull(_cursorIndexOfConstructionStatusEn)) {
                    _tmpConstructionStatusEn = null
                } else {
                    _tmpConstructionStatusEn = _cursor.getString(_cursorIndexOfConstructionStatusEn)
                }
                val _tmpServiceStatus: Int?
                if (_cursor.isNull(_cursorIndexOfServiceStatus)) {
                    _tmpServiceStatus = null
                } else {
                    _tmpServiceStatus = _cursor.getInt(_cursorIndexOfServiceStatus)
                }
                val _tmpServiceStatusAr: String?
                if (_cursor.isNull(_cursorIndexOfServiceStatusAr)) {
                    _tmpServiceStatusAr = null
                } else {
                    _tmpServiceStatusAr = _cursor.getString(_cursorIndexOfServiceStatusAr)
                }
                val _tmpServiceStatusEn: String?
                if (_cursor.isNull(_cursorIndexOfServiceStatusEn)) {
                    _tmpServiceStatusEn = null
                } else {
                    _tmpServiceStatusEn = _cursor.getString(_cursorIndexOfServiceStatusEn)
                }
                val _tmpSubPMAContractNum: String?
                if (_cursor.isNull(_cursorIndexOfSubPMAContractNum)) {
                    _tmpSubPMAContractNum = null
                } else {
                    _tmpSubPMAContractNum = _cursor.getString(_cursorIndexOfSubPMAContractNum)
                }
                // servicesList is kept as a single nullable String.
                val _tmpServicesList: String?
                if (_cursor.isNull(_cursorIndexOfServicesList)) {
                    _tmpServicesList = null
                } else {
                    _tmpServicesList = _cursor.getString(_cursorIndexOfServicesList)
                }
                val _tmp_5: Int?
                if (_cursor.isNull(_cursorIndexOfIsVilla)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsVilla)
                }
                // Same nullable flag conversion as isLeased: null, false or true.
                val _tmpIsVilla: Boolean?
                _tmpIsVilla = _tmp_5?.let { it != 0 }
                val _tmp_6: Int?
                if (_cursor.isNull(_cursorIndexOfIsBuilding)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsBuilding)
                }
                val _tmpIsBuilding: Boolean?
                _tmpIsBuilding = _tmp_6?.let { it != 0 }
                val _tmp_7: Int?
                if (_cursor.isNull(_cursorIndexOfIsResidentialUnit)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsResidentialUnit)
                }
                val _tmpIsResidentialUnit: Boolean?
                _tmpIsResidentialUnit = _tmp_7?.let { it != 0 }
                val _tmp_8: Int?
                if (_cursor.isNull(_cursorIndexOfIsCommercialUnit)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsCommercialUnit)
                }
                val _tmpIsCommercialUnit: Boolean?
                _tmpIsCommercialUnit = _tmp_8?.let { it != 0 }
                // Amounts stay nullable Doubles: NULL gives null, not 0.0.
                val _tmpLastTransactionAmount: Double?
                if (_cursor.isNull(_cursorIndexOfLastTransactionAmount)) {
                    _tmpLastTransactionAmount = null
                } else {
                    _tmpLastTransactionAmount = _cursor.getDouble(_cursorIndexOfLastTransactionAmount)
                }
                val _tmp_9: Long?
                if (_cursor.isNull(_cursorIndexOfLastTransactionDate)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfLastTransactionDate)
                }
                // lastTransactionDate goes through the same DBTypeConvertor call as
                // constructionDate.
                val _tmpLastTransactionDate: Date?
                _tmpLastTransactionDate = DBTypeConvertor.fromTimestamp(_tmp_9)
                val _tmpMortgageAmount: Double?
                if (_cursor.isNull(_cursorIndexOfMortgageAmount)) {
                    _tmpMortgageAmount = null
                } else {
                    _tmpMortgageAmount = _cursor.getDouble(_cursorIndexOfMortgageAmount)
                }
                // customerOwnedUnitsCount is a non-null Int read without a null check.
                val _tmpCustomerOwnedUnitsCount: Int
                _tmpCustomerOwnedUnitsCount = _cursor.getInt(_cursorIndexOfCustomerOwnedUnitsCount)
                // isCommercialLand is a non-null flag: 0 for false, anything else for true.
                val _tmpIsCommercialLand: Boolean
                val _tmp_10: Int
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsCommercialLand)
                _tmpIsCommercialLand = _tmp_10 != 0
                // The three project fields are the last values read before the entity is built.
                val _tmpProjectNumber: String?
                if (_cursor.isNull(_cursorIndexOfProjectNumber)) {
                    _tmpProjectNumber = null
                } else {
                    _tmpProjectNumber = _cursor.getString(_cursorIndexOfProjectNumber)
                }
                val _tmpProjectNameEn: String?
                if (_cursor.isNull(_cursorIndexOfProjectNameEn)) {
                    _tmpProjectNameEn = null
                } else {
                    _tmpProjectNameEn = _cursor.getString(_cursorIndexOfProjectNameEn)
                }
                val _tmpProjectNameAr: String?
                if (_cursor.isNull(_cursorIndexOfProjectNameAr)) {
                    _tmpProjectNameAr = null
                } else {
                    _tmpProjectNameAr = _cursor.getString(_cursorIndexOfProjectNameAr)
                }
                // The arguments are positional, so their order must follow the PropertyEntity
                // constructor's parameter order exactly. Adding, removing or reordering a
                // constructor parameter requires editing this line, and two neighbouring arguments
                // of the same type swapped by mistake would still compile. The three unitType
                // values sit where the constructor takes the unitClassification fields, as the
                // named call in PropertyQueryCallable shows.
                _result = PropertyEntity(_tmpId,_tmpDistrictNameAr,_tmpDistrictNameEn,_tmpDistrictNumber,_tmpCommunityNameAr,_tmpCommunityNameEn,_tmpRoadNameAr,_tmpRoadNameEn,_tmpRoadNumber,_tmpPlotNumber,_tmpBuildingNumber,_tmpFloorNumber,_tmpUnitNumber,_tmpIsBlocked,_tmpIsOffPlan,_tmpIsMortgaged,_tmpLandUseNameEn,_tmpLandUseNameAr,_tmpPropertyType,_tmpLandplotID,_tmpBuildingNameAr,_tmpBuildingNameEn,_tmpUnitUsageNameEn,_tmpUnitUsageNameAr,_tmpOwnerID,_tmpMunicipalityID,_tmpMunicipalityNameAr,_tmpMunicipalityNameEn,_tmpMunicipalityConst,_tmpDistrictID,_tmpCommUnityID,_tmpRoadID,_tmpPlotAddress,_tmpFlatNumber,_tmpUnitBedroomCount,_tmpUnitBathroomCount,_tmpArea,_tmpPropertyDimensions,_tmpOwnershipPercentage,_tmpUnitCount,_tmpOwnerShipTypeNameEn,_tmpOwnerShipTypeNameAr,_tmpUnitRegNum,_tmpBuildingRegNum,_tmpIsLeased,_tmpUnitTypeId,_tmpUnitTypeEn,_tmpUnitTypeAr,_tmpPremiseNumber,_tmpParentLandUseNameEn,_tmpParentLandUseNameAr,_tmpBuildingUsageNameEn,_tmpBuildingUsageNameAr,_tmpBuildingClassificationId,_tmpBuildingClassification,_tmpBuildingClassificationAr,_tmpMortgageDegree,_tmpMortgageTypeEn,_tmpMortgageTypeAr,_tmpCertificateType,_tmpCertificateNumber,_tmpSource,_tmpConstructionDate,_tmpConstructionStatus,_tmpConstructionStatusAr,_tmpConstructionStatusEn,_tmpServiceStatus,_tmpServiceStatusAr,_tmpServiceStatusEn,_tmpSubPMAContractNum,_tmpServicesList,_tmpIsVilla,_tmpIsBuilding,_tmpIsResidentialUnit,_tmpIsCommercialUnit,_tmpLastTransactionAmount,_tmpLastTransactionDate,_tmpMortgageAmount,_tmpCustomerOwnedUnitsCount,_tmpIsCommercialLand,_tmpProjectNumber,_tmpProjectNameEn,_tmpProjectNameAr)
            } else {
                // An empty result gives null; no exception is thrown for a missing row.
                _result = null
            }
            // Returned from inside try, so the cursor is closed and the statement released before
            // the caller sees the result.
            return _result
        } finally {
            // Runs on every path out of try, including an empty result and a thrown exception.
            _cursor.close()
            // After this release the statement is not used again here, so each
            // PropertyByIdCallable gives one result for the statement it was built with.
            _statement.release()
        }
    }
}
