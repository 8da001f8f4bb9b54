package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil.query
import java.util.Date
import java.util.concurrent.Callable

// Reads every row of the statement's result into a PropertyEntity, then closes the cursor and releases the statement.
internal class PropertyQueryCallable(
    private val dao: PropertyDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<List<PropertyEntity>> {

    /**
     * The query runs synchronously on whatever thread invokes call, so the caller decides where
     * the database work happens.
     */
    override fun call(): List<PropertyEntity> {
        // The database and converter both come from the dao. The converter turns stored Long
        // timestamps into Date values further down.
        val database = dao.__db
        val dbTypeConvertor = dao.__dBTypeConvertor
        // The cursor returned here is owned by this method and is closed in the finally block
        // below, whatever happens in between.
        val cursor = query(database, statement, false)
        try {
            // Each index is looked up by exact column name once, before the loop. A missing name
            // throws before any row is read, and the finally block still closes the cursor and
            // releases the statement.
            val idIndex = getColumnIndexOrThrow(cursor, "id")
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
            val roadNameArIndex = getColumnIndexOrThrow(cursor, "roadNameAr")
            val roadNameEnIndex = getColumnIndexOrThrow(cursor, "roadNameEn")
            val roadNumberIndex = getColumnIndexOrThrow(cursor, "roadNumber")
            val plotNumberIndex = getColumnIndexOrThrow(cursor, "plotNumber")
            val buildingNumberIndex =
                getColumnIndexOrThrow(cursor, "buildingNumber")
            val floorNumberIndex = getColumnIndexOrThrow(cursor, "floorNumber")
            val unitNumberIndex = getColumnIndexOrThrow(cursor, "unitNumber")
            val isBlockedIndex = getColumnIndexOrThrow(cursor, "isBlocked")
            val isOffPlanIndex = getColumnIndexOrThrow(cursor, "isOffPlan")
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
            // The lookup uses this exact spelling, so it must match the column name as it appears
            // in the result set.
            val commUnityIDIndex = getColumnIndexOrThrow(cursor, "commUnityID")
            val roadIDIndex = getColumnIndexOrThrow(cursor, "roadID")
            val plotAddressIndex = getColumnIndexOrThrow(cursor, "plotAddress")
            val flatNumberIndex = getColumnIndexOrThrow(cursor, "flatNumber")
            val unitBedroomCountIndex =
                getColumnIndexOrThrow(cursor, "unitBedroomCount")
            val unitBathroomCountIndex =
                getColumnIndexOrThrow(cursor, "unitBathroomCount")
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
            val projectNumberIndex =
                getColumnIndexOrThrow(cursor, "projectNumber")
            val projectNameEnIndex =
                getColumnIndexOrThrow(cursor, "projectNameEn")
            val projectNameArIndex =
                getColumnIndexOrThrow(cursor, "projectNameAr")
            // The list is sized from the row count up front; for example, 3 rows give an initial
            // capacity of 3. An empty result returns an empty list, never null.
            val result = ArrayList<PropertyEntity>(cursor.count)
            // The cursor starts before the first row and moveToNext returns false after the last
            // one, so each row is visited once, in the order the query returns them.
            while (cursor.moveToNext()) {
                val item: PropertyEntity
                val tmpId: Long
                // Non-null columns such as id are read without an isNull check, so they rely on
                // the row holding a value; what getLong returns for a NULL is left to the cursor.
                tmpId = cursor.getLong(idIndex)
                // Each nullable column is checked with isNull first, so a NULL stays null in the
                // entity instead of becoming whatever getString returns for it.
                val tmpDistrictNameAr: String?
                if (cursor.isNull(districtNameArIndex)) {
                    tmpDistrictNameAr = null
                } else {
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
                val tmpIsBlocked: Boolean
                val tmp: Int
                tmp = cursor.getInt(isBlockedIndex)
                // This non-null flag is read as an integer with no null check. Any nonzero value
                // counts as true, so 1 or 2 gives true and 0 gives false.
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
                // propertyType and landplotID are non-null in the entity and are read with no NULL
                // handling.
                val tmpPropertyType: Int
                tmpPropertyType = cursor.getInt(propertyTypeIndex)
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
                // The bedroom count is nullable but the bathroom count below is not, matching the
                // Int? and Int types the entity takes; changing one side means changing the other.
                val tmpUnitBedroomCount: Int?
                if (cursor.isNull(unitBedroomCountIndex)) {
                    tmpUnitBedroomCount = null
                } else {
                    tmpUnitBedroomCount = cursor.getInt(unitBedroomCountIndex)
                }
                val tmpUnitBathroomCount: Int
                tmpUnitBathroomCount = cursor.getInt(unitBathroomCountIndex)
                val tmpArea: Double?
                if (cursor.isNull(areaIndex)) {
                    tmpArea = null
                } else {
                    tmpArea = cursor.getDouble(areaIndex)
                }
                val tmpPropertyDimensions: String?
                if (cursor.isNull(propertyDimensionsIndex)) {
                    tmpPropertyDimensions = null
                } else {
                    tmpPropertyDimensions = cursor.getString(propertyDimensionsIndex)
                }
                // ownershipPercentage is a non-null Double with no isNull check; a stored
                // fractional value such as 33.5 is read as a Double.
                val tmpOwnershipPercentage: Double
                tmpOwnershipPercentage = cursor.getDouble(ownershipPercentageIndex)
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
                val _tmp: Int?
                if (cursor.isNull(isLeasedIndex)) {
                    _tmp = null
                } else {
                    _tmp = cursor.getInt(isLeasedIndex)
                }
                // This is a three-state flag: NULL stays null, 0 becomes false, and any other
                // integer becomes true, so both 1 and -1 map to true.
                val tmpIsLeased: Boolean?
                tmpIsLeased = _tmp?.let { it != 0 }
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
                val tmpSource: String?
                if (cursor.isNull(sourceIndex)) {
                    tmpSource = null
                } else {
                    tmpSource = cursor.getString(sourceIndex)
                }
                // Dates are stored as Long values. The NULL check comes before the read, so a
                // missing date is never read as a number.
                val _tmp_1: Long?
                if (cursor.isNull(constructionDateIndex)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = cursor.getLong(constructionDateIndex)
                }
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
                val tmpServicesList: String?
                if (cursor.isNull(servicesListIndex)) {
                    tmpServicesList = null
                } else {
                    tmpServicesList = cursor.getString(servicesListIndex)
                }
                // isVilla, isBuilding, isResidentialUnit and isCommercialUnit each follow the same
                // three-state rule as isLeased.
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
                // Amounts are nullable Doubles, so a missing amount stays null instead of being
                // read as a number.
                val tmpLastTransactionAmount: Double?
                if (cursor.isNull(lastTransactionAmountIndex)) {
                    tmpLastTransactionAmount = null
                } else {
                    tmpLastTransactionAmount = cursor.getDouble(lastTransactionAmountIndex)
                }
                val _tmp_6: Long?
                if (cursor.isNull(lastTransactionDateIndex)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = cursor.getLong(lastTransactionDateIndex)
                }
                val tmpLastTransactionDate: Date?
                tmpLastTransactionDate = dbTypeConvertor.fromTimestamp(_tmp_6)
                val tmpMortgageAmount: Double?
                if (cursor.isNull(mortgageAmountIndex)) {
                    tmpMortgageAmount = null
                } else {
                    tmpMortgageAmount = cursor.getDouble(mortgageAmountIndex)
                }
                // customerOwnedUnitsCount, like unitCount above, is a non-null Int read with no
                // NULL handling.
                val tmpCustomerOwnedUnitsCount: Int
                tmpCustomerOwnedUnitsCount = cursor.getInt(customerOwnedUnitsCountIndex)
                // Unlike the four nullable flags above, isCommercialLand is a non-null Boolean, so
                // a stored NULL cannot come through here as null.
                val tmpIsCommercialLand: Boolean
                val tmp_7: Int
                tmp_7 = cursor.getInt(isCommercialLandIndex)
                tmpIsCommercialLand = tmp_7 != 0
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
                // Named arguments tie each value to its parameter, so the reads above need not
                // follow the constructor's parameter order.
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
                        unitTypeId = tmpUnitTypeId,
                        unitTypeEn = tmpUnitTypeEn,
                        unitTypeAr = tmpUnitTypeAr,
                        premiseNumber = tmpPremiseNumber,
                        parentLandUseNameEn = tmpParentLandUseNameEn,
                        parentLandUseNameAr = tmpParentLandUseNameAr,
                        buildingUsageNameEn = tmpBuildingUsageNameEn,
                        buildingUsageNameAr = tmpBuildingUsageNameAr,
                        buildingClassificationId = tmpBuildingClassificationId,
                        buildingClassification = tmpBuildingClassification,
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
                // Items are appended in cursor order, so the list keeps whatever ordering the
                // query produced.
                result.add(item)
            }
            // Returning from inside try still runs the finally block before the list reaches the
            // caller.
            return result
        } finally {
            // The cursor is closed before the statement is released. Both steps sit in finally, so
            // they run on a normal return, when a column name is missing, and when mapping any row
            // throws.
            cursor.close()
            // Releasing the statement ends this object's use of it, so call should run only once
            // per instance; a second call would query with a statement that has already been
            // handed back.
            statement.release()
        }
    }
}
