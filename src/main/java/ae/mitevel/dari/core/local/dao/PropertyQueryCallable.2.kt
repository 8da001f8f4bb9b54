package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.Date
import java.util.concurrent.Callable

/**
 * Runs the prepared statement against the database held by impl and maps the first row to a
 * PropertyEntity, or returns null when there is no row. call() closes the cursor and releases the
 * statement before it returns, so an instance serves a single call and each query needs a fresh
 * statement.
 */
class PropertyQueryCallable(val impl: PropertyDao_Impl, val statement: RoomSQLiteQuery):
    Callable<PropertyEntity?> {


    override fun call(): PropertyEntity? {
        // __db is the database of the DAO that built this callable. The query runs on whichever
        // thread invokes call(), since no executor is chosen here.
        val _db = impl.__db
        val _statement = statement
        // Passing false means Room hands back the cursor as the database produced it, without
        // first copying the rows into memory. The cursor is opened before the try, so the finally
        // below only covers work done after the query has succeeded.
        val _cursor = DBUtil.query(_db, _statement, false)
        try {
            // All column indexes are looked up before the cursor moves, so a column the query does
            // not return throws here even when the result is empty. Every column read below must
            // appear in the query under this exact name. Renaming a column on one side only breaks
            // this lookup at run time, not at compile time.
            val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfDistrictNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "districtNameAr")
            val _cursorIndexOfDistrictNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "districtNameEn")
            val _cursorIndexOfDistrictNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "districtNumber")
            val _cursorIndexOfCommunityNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "communityNameAr")
            val _cursorIndexOfCommunityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "communityNameEn")
            val _cursorIndexOfRoadNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "roadNameAr")
            val _cursorIndexOfRoadNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "roadNameEn")
            val _cursorIndexOfRoadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "roadNumber")
            val _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plotNumber")
            val _cursorIndexOfBuildingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingNumber")
            val _cursorIndexOfFloorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNumber")
            val _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber")
            val _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked")
            val _cursorIndexOfIsOffPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffPlan")
            val _cursorIndexOfIsMortgaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMortgaged")
            val _cursorIndexOfLandUseNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "landUseNameEn")
            val _cursorIndexOfLandUseNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "landUseNameAr")
            val _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyType")
            val _cursorIndexOfLandplotID = CursorUtil.getColumnIndexOrThrow(_cursor, "landplotID")
            val _cursorIndexOfBuildingNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingNameAr")
            val _cursorIndexOfBuildingNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingNameEn")
            val _cursorIndexOfUnitUsageNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "unitUsageNameEn")
            val _cursorIndexOfUnitUsageNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitUsageNameAr")
            val _cursorIndexOfOwnerID = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerID")
            val _cursorIndexOfMunicipalityID = CursorUtil.getColumnIndexOrThrow(_cursor, "municipalityID")
            val _cursorIndexOfMunicipalityNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "municipalityNameAr")
            val _cursorIndexOfMunicipalityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "municipalityNameEn")
            val _cursorIndexOfMunicipalityConst = CursorUtil.getColumnIndexOrThrow(_cursor, "municipalityConst")
            val _cursorIndexOfDistrictID = CursorUtil.getColumnIndexOrThrow(_cursor, "districtID")
            val _cursorIndexOfCommUnityID = CursorUtil.getColumnIndexOrThrow(_cursor, "commUnityID")
            val _cursorIndexOfRoadID = CursorUtil.getColumnIndexOrThrow(_cursor, "roadID")
            val _cursorIndexOfPlotAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "plotAddress")
            val _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flatNumber")
            val _cursorIndexOfUnitBedroomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitBedroomCount")
            val _cursorIndexOfUnitBathroomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitBathroomCount")
            val _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area")
            val _cursorIndexOfPropertyDimensions = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyDimensions")
            val _cursorIndexOfOwnershipPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "ownershipPercentage")
            val _cursorIndexOfUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCount")
            val _cursorIndexOfOwnerShipTypeNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerShipTypeNameEn")
            val _cursorIndexOfOwnerShipTypeNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerShipTypeNameAr")
            val _cursorIndexOfUnitRegNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unitRegNum")
            val _cursorIndexOfBuildingRegNum = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingRegNum")
            val _cursorIndexOfIsLeased = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeased")
            val _cursorIndexOfUnitTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTypeId")
            val _cursorIndexOfUnitTypeEn = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTypeEn")
            val _cursorIndexOfUnitTypeAr = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTypeAr")
            val _cursorIndexOfPremiseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "premiseNumber")
            val _cursorIndexOfParentLandUseNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLandUseNameEn")
            val _cursorIndexOfParentLandUseNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLandUseNameAr")
            val _cursorIndexOfBuildingUsageNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingUsageNameEn")
            val _cursorIndexOfBuildingUsageNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingUsageNameAr")
            val _cursorIndexOfBuildingClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingClassificationId")
            val _cursorIndexOfBuildingClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingClassification")
            val _cursorIndexOfBuildingClassificationAr = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingClassificationAr")
            val _cursorIndexOfMortgageDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgageDegree")
            val _cursorIndexOfMortgageTypeEn = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgageTypeEn")
            val _cursorIndexOfMortgageTypeAr = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgageTypeAr")
            val _cursorIndexOfCertificateType = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateType")
            val _cursorIndexOfCertificateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateNumber")
            val _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source")
            val _cursorIndexOfConstructionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionDate")
            val _cursorIndexOfConstructionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionStatus")
            val _cursorIndexOfConstructionStatusAr = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionStatusAr")
            val _cursorIndexOfConstructionStatusEn = CursorUtil.getColumnIndexOrThrow(_cursor, "constructionStatusEn")
            val _cursorIndexOfServiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStatus")
            val _cursorIndexOfServiceStatusAr = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStatusAr")
            val _cursorIndexOfServiceStatusEn = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStatusEn")
            val _cursorIndexOfSubPMAContractNum = CursorUtil.getColumnIndexOrThrow(_cursor, "subPMAContractNum")
            val _cursorIndexOfServicesList = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesList")
            val _cursorIndexOfIsVilla = CursorUtil.getColumnIndexOrThrow(_cursor, "isVilla")
            val _cursorIndexOfIsBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuilding")
            val _cursorIndexOfIsResidentialUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isResidentialUnit")
            val _cursorIndexOfIsCommercialUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommercialUnit")
            val _cursorIndexOfLastTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTransactionAmount")
            val _cursorIndexOfLastTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTransactionDate")
            val _cursorIndexOfMortgageAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgageAmount")
            val _cursorIndexOfCustomerOwnedUnitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customerOwnedUnitsCount")
            val _cursorIndexOfIsCommercialLand = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommercialLand")
            val _cursorIndexOfProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "projectNumber")
            val _cursorIndexOfProjectNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "projectNameEn")
            val _cursorIndexOfProjectNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "projectNameAr")
            // _result is assigned exactly once on each branch: the mapped entity when a row
            // exists, otherwise null.
            val _result: PropertyEntity?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                // Columns read without an isNull check map a SQL NULL to 0, since an SQLite cursor
                // returns zero for a NULL read as a number. The same holds below for propertyType,
                // landplotID, ownerID, municipalityID, districtID, commUnityID, roadID,
                // unitBathroomCount, ownershipPercentage, unitCount and customerOwnedUnitsCount. A
                // missing value in any of these can't be told apart from a stored 0.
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
                val _tmpIsBlocked: Boolean
                // Booleans are stored as integers. 0 becomes false and any other value becomes
                // true, so 1 and 2 both give true. A NULL in this column reads as 0 and therefore
                // as false.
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
                val _tmpPropertyType: Int
                // propertyType is passed on as the raw stored Int. No range check is made here, so
                // any value in the column reaches the entity unchanged.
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
                // The bedroom count is nullable but the bathroom count just below is not. NULL
                // bedrooms stay null, while NULL bathrooms become 0.
                val _tmpUnitBedroomCount: Int?
                if (_cursor.isNull(_cursorIndexOfUnitBedroomCount)) {
                    _tmpUnitBedroomCount = null
                } else {
                    _tmpUnitBedroomCount = _cursor.getInt(_cursorIndexOfUnitBedroomCount)
                }
                val _tmpUnitBathroomCount: Int
                _tmpUnitBathroomCount = _cursor.getInt(_cursorIndexOfUnitBathroomCount)
                // area keeps a NULL as null, while ownershipPercentage further down reads a NULL
                // as 0.0.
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
                // isLeased keeps three states. A NULL stays null instead of turning into false,
                // and only a stored value goes through the non-zero test, so 0 gives false and 1
                // gives true.
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfIsLeased)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsLeased)
                }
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
                // buildingClassificationId, unitTypeId and certificateType are nullable Longs. A
                // NULL stays null, while a stored 0 comes through as 0, so callers can tell the
                // two apart.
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
                // mortgageDegree, constructionStatus and serviceStatus are nullable Ints, so a
                // NULL there stays null instead of becoming 0.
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
                // The timestamp is null-checked before conversion. A NULL column therefore reaches
                // DBTypeConvertor.fromTimestamp as null, not as the 0 that getLong would return,
                // which would look the same as a stored 0.
                val _tmp_4: Long?
                if (_cursor.isNull(_cursorIndexOfConstructionDate)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfConstructionDate)
                }
                // The construction date is kept in the table as a Long and becomes a Date only
                // here. Whatever writes this column must store the value that fromTimestamp turns
                // back into the same Date, or the round trip will not hold.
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
                val _tmpServicesList: String?
                if (_cursor.isNull(_cursorIndexOfServicesList)) {
                    _tmpServicesList = null
                } else {
                    _tmpServicesList = _cursor.getString(_cursorIndexOfServicesList)
                }
                // isVilla, isBuilding, isResidentialUnit and isCommercialUnit use the same
                // three-state mapping as isLeased: NULL gives null, 0 gives false, anything else
                // gives true.
                val _tmp_5: Int?
                if (_cursor.isNull(_cursorIndexOfIsVilla)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsVilla)
                }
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
                val _tmpLastTransactionAmount: Double?
                if (_cursor.isNull(_cursorIndexOfLastTransactionAmount)) {
                    _tmpLastTransactionAmount = null
                } else {
                    _tmpLastTransactionAmount = _cursor.getDouble(_cursorIndexOfLastTransactionAmount)
                }
                // lastTransactionDate follows the same Long-to-Date path as constructionDate,
                // including the null check that keeps a NULL column from reaching the converter as
                // 0.
                val _tmp_9: Long?
                if (_cursor.isNull(_cursorIndexOfLastTransactionDate)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfLastTransactionDate)
                }
                val _tmpLastTransactionDate: Date?
                _tmpLastTransactionDate = DBTypeConvertor.fromTimestamp(_tmp_9)
                val _tmpMortgageAmount: Double?
                if (_cursor.isNull(_cursorIndexOfMortgageAmount)) {
                    _tmpMortgageAmount = null
                } else {
                    _tmpMortgageAmount = _cursor.getDouble(_cursorIndexOfMortgageAmount)
                }
                val _tmpCustomerOwnedUnitsCount: Int
                _tmpCustomerOwnedUnitsCount = _cursor.getInt(_cursorIndexOfCustomerOwnedUnitsCount)
                val _tmpIsCommercialLand: Boolean
                // Unlike the flags above, isCommercialLand is read as a plain Boolean, so a NULL
                // in this column becomes false rather than null.
                val _tmp_10: Int
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsCommercialLand)
                _tmpIsCommercialLand = _tmp_10 != 0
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
                // Arguments are matched to PropertyEntity by position, not by name, so this list
                // must follow the constructor's parameter order exactly. Many neighbours share a
                // type, such as the Ar/En string pairs or the run of Long ids. Swapping two of
                // them still compiles and only shows up as wrong data, for example districtNameAr
                // landing in districtNameEn.
                _result = PropertyEntity(_tmpId,_tmpDistrictNameAr,_tmpDistrictNameEn,_tmpDistrictNumber,_tmpCommunityNameAr,_tmpCommunityNameEn,_tmpRoadNameAr,_tmpRoadNameEn,_tmpRoadNumber,_tmpPlotNumber,_tmpBuildingNumber,_tmpFloorNumber,_tmpUnitNumber,_tmpIsBlocked,_tmpIsOffPlan,_tmpIsMortgaged,_tmpLandUseNameEn,_tmpLandUseNameAr,_tmpPropertyType,_tmpLandplotID,_tmpBuildingNameAr,_tmpBuildingNameEn,_tmpUnitUsageNameEn,_tmpUnitUsageNameAr,_tmpOwnerID,_tmpMunicipalityID,_tmpMunicipalityNameAr,_tmpMunicipalityNameEn,_tmpMunicipalityConst,_tmpDistrictID,_tmpCommUnityID,_tmpRoadID,_tmpPlotAddress,_tmpFlatNumber,_tmpUnitBedroomCount,_tmpUnitBathroomCount,_tmpArea,_tmpPropertyDimensions,_tmpOwnershipPercentage,_tmpUnitCount,_tmpOwnerShipTypeNameEn,_tmpOwnerShipTypeNameAr,_tmpUnitRegNum,_tmpBuildingRegNum,_tmpIsLeased,_tmpUnitTypeId,_tmpUnitTypeEn,_tmpUnitTypeAr,_tmpPremiseNumber,_tmpParentLandUseNameEn,_tmpParentLandUseNameAr,_tmpBuildingUsageNameEn,_tmpBuildingUsageNameAr,_tmpBuildingClassificationId,_tmpBuildingClassification,_tmpBuildingClassificationAr,_tmpMortgageDegree,_tmpMortgageTypeEn,_tmpMortgageTypeAr,_tmpCertificateType,_tmpCertificateNumber,_tmpSource,_tmpConstructionDate,_tmpConstructionStatus,_tmpConstructionStatusAr,_tmpConstructionStatusEn,_tmpServiceStatus,_tmpServiceStatusAr,_tmpServiceStatusEn,_tmpSubPMAContractNum,_tmpServicesList,_tmpIsVilla,_tmpIsBuilding,_tmpIsResidentialUnit,_tmpIsCommercialUnit,_tmpLastTransactionAmount,_tmpLastTransactionDate,_tmpMortgageAmount,_tmpCustomerOwnedUnitsCount,_tmpIsCommercialLand,_tmpProjectNumber,_tmpProjectNameEn,_tmpProjectNameAr)
            } else {
                _result = null
            }
            // Returning from inside the try still runs the finally block first. The entity is
            // fully built from values already read out of the cursor, so closing the cursor
            // afterwards does not affect it.
            return _result
        } finally {
            _cursor.close()
            // The statement is released after the cursor reading it is closed. This happens on
            // every path that reaches the try: a row found, no row, or an exception from a missing
            // column or a failed read. After this the statement must not be bound or run again
            // through this object.
            _statement.release()
        }
    }
}
