/*
 * Turns the rows of a Room paging query into PropertyEntity objects so that a Paging pager can
 * load property records from the local database one page at a time. The constructor hands the
 * query, the database and the table names to Room's LimitOffsetPagingSource. That base class runs
 * the query with LIMIT and OFFSET for each page and passes the resulting cursor to convertRows.
 * convertRows looks up every column index by name once per page, then walks the rows and reads
 * each column with a getter that matches its type. Along the way it turns integer flags into
 * Booleans and passes timestamp columns through DBTypeConvertor. The values go to the
 * PropertyEntity constructor by position, so their order must follow that constructor's parameter
 * order.
 */
package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.paging.LimitOffsetPagingSource

/**
 * Each instance serves one query. The vararg table names are spread into the superclass, which
 * watches those tables and invalidates this source when they change; the pager then builds a new
 * source and loads again. The query must select every column named in convertRows under exactly
 * those names, or the first page load fails.
 */
internal class PropertyPagingSource(
    private val propertyDao: PropertyDao_Impl,
    query: RoomSQLiteQuery,
    database: RoomDatabase,
    vararg tables: String
) :
    LimitOffsetPagingSource<PropertyEntity>(query, database, *tables) {

    /**
     * The superclass calls this with a cursor over one page of rows, and it returns the entities
     * in cursor order. An empty page gives an empty list. The index lookups run before the loop,
     * so a page of N rows costs one name lookup per column rather than N.
     */
    override fun convertRows(cursor: Cursor): List<PropertyEntity> {

        // Get column indices for each field
        val idColumnIndex = getColumnIndexOrThrow(cursor, "id")
        // getColumnIndexOrThrow throws when the name is not among the cursor's columns. A renamed
        // or dropped column therefore fails the whole page load at this point, rather than a later
        // getter reading an index of -1.
        val districtNameArColumnIndex =
            getColumnIndexOrThrow(cursor, "districtNameAr")
        val districtNameEnColumnIndex =
            getColumnIndexOrThrow(cursor, "districtNameEn")
        val districtNumberColumnIndex =
            getColumnIndexOrThrow(cursor, "districtNumber")
        val communityNameArColumnIndex =
            getColumnIndexOrThrow(cursor, "communityNameAr")
        val communityNameEnColumnIndex =
            getColumnIndexOrThrow(cursor, "communityNameEn")
        val roadNameArColumnIndex = getColumnIndexOrThrow(cursor, "roadNameAr")
        val roadNameEnColumnIndex = getColumnIndexOrThrow(cursor, "roadNameEn")
        val roadNumberColumnIndex = getColumnIndexOrThrow(cursor, "roadNumber")
        val plotNumberColumnIndex = getColumnIndexOrThrow(cursor, "plotNumber")
        val buildingNumberColumnIndex =
            getColumnIndexOrThrow(cursor, "buildingNumber")
        val floorNumberColumnIndex = getColumnIndexOrThrow(cursor, "floorNumber")
        val unitNumberColumnIndex = getColumnIndexOrThrow(cursor, "unitNumber")
        // These three flag columns are stored as integers. Their indices serve the non-null reads
        // in the loop, which turn them into Booleans only at construction.
        val isBlockedColumnIndex = getColumnIndexOrThrow(cursor, "isBlocked")
        val isOffPlanColumnIndex = getColumnIndexOrThrow(cursor, "isOffPlan")
        val isMortgagedColumnIndex = getColumnIndexOrThrow(cursor, "isMortgaged")
        val landUseNameEnColumnIndex =
            getColumnIndexOrThrow(cursor, "landUseNameEn")
        val landUseNameArColumnIndex =
            getColumnIndexOrThrow(cursor, "landUseNameAr")
        val propertyTypeColumnIndex = getColumnIndexOrThrow(cursor, "propertyType")
        // landplotID, like ownerID and the other ID columns below, is later read as a plain Long
        // with no null check.
        val landplotIDColumnIndex = getColumnIndexOrThrow(cursor, "landplotID")
        val buildingNameArColumnIndex =
            getColumnIndexOrThrow(cursor, "buildingNameAr")
        val buildingNameEnColumnIndex =
            getColumnIndexOrThrow(cursor, "buildingNameEn")
        val unitUsageNameEnColumnIndex =
            getColumnIndexOrThrow(cursor, "unitUsageNameEn")
        val unitUsageNameArColumnIndex =
            getColumnIndexOrThrow(cursor, "unitUsageNameAr")
        val ownerIDColumnIndex = getColumnIndexOrThrow(cursor, "ownerID")
        val municipalityIDColumnIndex =
            getColumnIndexOrThrow(cursor, "municipalityID")
        val municipalityNameArColumnIndex =
            getColumnIndexOrThrow(cursor, "municipalityNameAr")
        val municipalityNameEnColumnIndex =
            getColumnIndexOrThrow(cursor, "municipalityNameEn")
        val municipalityConstColumnIndex =
            getColumnIndexOrThrow(cursor, "municipalityConst")
        val districtIDColumnIndex = getColumnIndexOrThrow(cursor, "districtID")
        // Lookup uses the literal string, so this name must be kept exactly as the column is
        // spelled, and renaming the column means changing this string too.
        val commUnityIDColumnIndex = getColumnIndexOrThrow(cursor, "commUnityID")
        val roadIDColumnIndex = getColumnIndexOrThrow(cursor, "roadID")
        val plotAddressColumnIndex = getColumnIndexOrThrow(cursor, "plotAddress")
        val flatNumberColumnIndex = getColumnIndexOrThrow(cursor, "flatNumber")
        val unitBedroomCountColumnIndex =
            getColumnIndexOrThrow(cursor, "unitBedroomCount")
        val unitBathroomCountColumnIndex =
            getColumnIndexOrThrow(cursor, "unitBathroomCount")
        // Both area and ownershipPercentage are read as Doubles, but only area is checked for NULL
        // in the loop.
        val areaColumnIndex = getColumnIndexOrThrow(cursor, "area")
        val propertyDimensionsColumnIndex =
            getColumnIndexOrThrow(cursor, "propertyDimensions")
        val ownershipPercentageColumnIndex =
            getColumnIndexOrThrow(cursor, "ownershipPercentage")
        val unitCountColumnIndex = getColumnIndexOrThrow(cursor, "unitCount")
        val ownerShipTypeNameEnColumnIndex =
            getColumnIndexOrThrow(cursor, "ownerShipTypeNameEn")
        val ownerShipTypeNameArColumnIndex =
            getColumnIndexOrThrow(cursor, "ownerShipTypeNameAr")
        val unitRegNumColumnIndex = getColumnIndexOrThrow(cursor, "unitRegNum")
        val buildingRegNumColumnIndex =
            getColumnIndexOrThrow(cursor, "buildingRegNum")
        val isLeasedColumnIndex = getColumnIndexOrThrow(cursor, "isLeased")
        val unitTypeIdColumnIndex = getColumnIndexOrThrow(cursor, "unitTypeId")
        val unitTypeEnColumnIndex = getColumnIndexOrThrow(cursor, "unitTypeEn")
        val unitTypeArColumnIndex = getColumnIndexOrThrow(cursor, "unitTypeAr")
        val premiseNumberColumnIndex =
            getColumnIndexOrThrow(cursor, "premiseNumber")
        val parentLandUseNameEnColumnIndex =
            getColumnIndexOrThrow(cursor, "parentLandUseNameEn")
        val parentLandUseNameArColumnIndex =
            getColumnIndexOrThrow(cursor, "parentLandUseNameAr")
        val buildingUsageNameEnColumnIndex =
            getColumnIndexOrThrow(cursor, "buildingUsageNameEn")
        val buildingUsageNameArColumnIndex =
            getColumnIndexOrThrow(cursor, "buildingUsageNameAr")
        val buildingClassificationIdColumnIndex =
            getColumnIndexOrThrow(cursor, "buildingClassificationId")
        // The classification has a numeric ID column and a text column; the ID is read as a Long
        // and the text as a String.
        val buildingClassificationColumnIndex =
            getColumnIndexOrThrow(cursor, "buildingClassification")
        val buildingClassificationArColumnIndex =
            getColumnIndexOrThrow(cursor, "buildingClassificationAr")
        val mortgageDegreeColumnIndex =
            getColumnIndexOrThrow(cursor, "mortgageDegree")
        val mortgageTypeEnColumnIndex =
            getColumnIndexOrThrow(cursor, "mortgageTypeEn")
        val mortgageTypeArColumnIndex =
            getColumnIndexOrThrow(cursor, "mortgageTypeAr")
        val certificateTypeColumnIndex =
            getColumnIndexOrThrow(cursor, "certificateType")
        val certificateNumberColumnIndex =
            getColumnIndexOrThrow(cursor, "certificateNumber")
        val sourceColumnIndex = getColumnIndexOrThrow(cursor, "source")
        // constructionDate and lastTransactionDate hold raw Long values that go through
        // DBTypeConvertor in the loop, not straight into the entity.
        val constructionDateColumnIndex =
            getColumnIndexOrThrow(cursor, "constructionDate")
        val constructionStatusColumnIndex =
            getColumnIndexOrThrow(cursor, "constructionStatus")
        val constructionStatusArColumnIndex =
            getColumnIndexOrThrow(cursor, "constructionStatusAr")
        val constructionStatusEnColumnIndex =
            getColumnIndexOrThrow(cursor, "constructionStatusEn")
        val serviceStatusColumnIndex =
            getColumnIndexOrThrow(cursor, "serviceStatus")
        val serviceStatusArColumnIndex =
            getColumnIndexOrThrow(cursor, "serviceStatusAr")
        val serviceStatusEnColumnIndex =
            getColumnIndexOrThrow(cursor, "serviceStatusEn")
        val subPMAContractNumColumnIndex =
            getColumnIndexOrThrow(cursor, "subPMAContractNum")
        // servicesList is fetched as one string and passed on as it is; this class does no
        // splitting or parsing of it.
        val servicesListColumnIndex =
            getColumnIndexOrThrow(cursor, "servicesList")
        val isVillaColumnIndex = getColumnIndexOrThrow(cursor, "isVilla")
        val isBuildingColumnIndex = getColumnIndexOrThrow(cursor, "isBuilding")
        val isResidentialUnitColumnIndex =
            getColumnIndexOrThrow(cursor, "isResidentialUnit")
        val isCommercialUnitColumnIndex =
            getColumnIndexOrThrow(cursor, "isCommercialUnit")
        val lastTransactionAmountColumnIndex =
            getColumnIndexOrThrow(cursor, "lastTransactionAmount")
        val lastTransactionDateColumnIndex =
            getColumnIndexOrThrow(cursor, "lastTransactionDate")
        val mortgageAmountColumnIndex =
            getColumnIndexOrThrow(cursor, "mortgageAmount")
        val customerOwnedUnitsCountColumnIndex =
            getColumnIndexOrThrow(cursor, "customerOwnedUnitsCount")
        val isCommercialLandColumnIndex =
            getColumnIndexOrThrow(cursor, "isCommercialLand")
        val projectNumberColumnIndex =
            getColumnIndexOrThrow(cursor, "projectNumber")
        val projectNameEnColumnIndex =
            getColumnIndexOrThrow(cursor, "projectNameEn")
        // This is the last lookup. If any name above is missing, the method has already thrown
        // before a single row is read.
        val projectNameArColumnIndex =
            getColumnIndexOrThrow(cursor, "projectNameAr")

        // Iterate over the cursor rows and create PropertyEntity objects
        val entities = ArrayList<PropertyEntity>(cursor.count)
        // moveToNext moves ahead before each read and returns false after the last row, so each
        // row is visited once. The walk starts from the cursor's current position, so the first
        // row is read only if the cursor sits before it.
        while (cursor.moveToNext()) {
            // Extract properties from the cursor row for each field
            val id = cursor.getLong(idColumnIndex)
            // Nullable columns check isNull first, so an SQL NULL becomes a Kotlin null rather
            // than whatever getString returns for NULL. The same pattern repeats for every
            // String?, Int?, Long? and Double? read below.
            val districtNameAr =
                if (cursor.isNull(districtNameArColumnIndex)) null else cursor.getString(
                    districtNameArColumnIndex
                )
            val districtNameEn =
                if (cursor.isNull(districtNameEnColumnIndex)) null else cursor.getString(
                    districtNameEnColumnIndex
                )
            val districtNumber =
                if (cursor.isNull(districtNumberColumnIndex)) null else cursor.getString(
                    districtNumberColumnIndex
                )
            val communityNameAr =
                if (cursor.isNull(communityNameArColumnIndex)) null else cursor.getString(
                    communityNameArColumnIndex
                )
            val communityNameEn =
                if (cursor.isNull(communityNameEnColumnIndex)) null else cursor.getString(
                    communityNameEnColumnIndex
                )
            val roadNameAr =
                if (cursor.isNull(roadNameArColumnIndex)) null else cursor.getString(
                    roadNameArColumnIndex
                )
            val roadNameEn =
                if (cursor.isNull(roadNameEnColumnIndex)) null else cursor.getString(
                    roadNameEnColumnIndex
                )
            val roadNumber =
                if (cursor.isNull(roadNumberColumnIndex)) null else cursor.getString(
                    roadNumberColumnIndex
                )
            val plotNumber =
                if (cursor.isNull(plotNumberColumnIndex)) null else cursor.getString(
                    plotNumberColumnIndex
                )
            val buildingNumber =
                if (cursor.isNull(buildingNumberColumnIndex)) null else cursor.getString(
                    buildingNumberColumnIndex
                )
            val floorNumber =
                if (cursor.isNull(floorNumberColumnIndex)) null else cursor.getString(
                    floorNumberColumnIndex
                )
            val unitNumber =
                if (cursor.isNull(unitNumberColumnIndex)) null else cursor.getString(
                    unitNumberColumnIndex
                )
            // These flags are read without a null check, so a NULL can't be told apart from a
            // stored value; what getInt returns for NULL depends on the cursor implementation. The
            // constructor call turns each one into a Boolean with != 0: 0 becomes false, 1 becomes
            // true, and any other nonzero value, such as 2, also becomes true.
            val isBlockedInt = cursor.getInt(isBlockedColumnIndex)
            val isOffPlanInt = cursor.getInt(isOffPlanColumnIndex)
            val isMortgagedInt = cursor.getInt(isMortgagedColumnIndex)
            val landUseNameEn =
                if (cursor.isNull(landUseNameEnColumnIndex)) null else cursor.getString(
                    landUseNameEnColumnIndex
                )
            val landUseNameAr =
                if (cursor.isNull(landUseNameArColumnIndex)) null else cursor.getString(
                    landUseNameArColumnIndex
                )
            // propertyType stays a raw Int and is passed to the entity unchanged; no mapping to
            // another type happens here.
            val propertyType = cursor.getInt(propertyTypeColumnIndex)
            // landplotID is non-null in the entity, so a NULL in this column isn't kept as null.
            val landplotID = cursor.getLong(landplotIDColumnIndex)
            val buildingNameAr =
                if (cursor.isNull(buildingNameArColumnIndex)) null else cursor.getString(
                    buildingNameArColumnIndex
                )
            val buildingNameEn =
                if (cursor.isNull(buildingNameEnColumnIndex)) null else cursor.getString(
                    buildingNameEnColumnIndex
                )
            val unitUsageNameEn =
                if (cursor.isNull(unitUsageNameEnColumnIndex)) null else cursor.getString(
                    unitUsageNameEnColumnIndex
                )
            val unitUsageNameAr =
                if (cursor.isNull(unitUsageNameArColumnIndex)) null else cursor.getString(
                    unitUsageNameArColumnIndex
                )
            // ownerID and municipalityID are read the same way, as non-null Longs with no isNull
            // check.
            val ownerID = cursor.getLong(ownerIDColumnIndex)
            val municipalityID = cursor.getLong(municipalityIDColumnIndex)
            val municipalityNameAr =
                if (cursor.isNull(municipalityNameArColumnIndex)) null else cursor.getString(
                    municipalityNameArColumnIndex
                )
            val municipalityNameEn =
                if (cursor.isNull(municipalityNameEnColumnIndex)) null else cursor.getString(
                    municipalityNameEnColumnIndex
                )
            val municipalityConst =
                if (cursor.isNull(municipalityConstColumnIndex)) null else cursor.getString(
                    municipalityConstColumnIndex
                )
            // The three IDs are read directly as Longs, unlike the nullable text columns around
            // them.
            val districtID = cursor.getLong(districtIDColumnIndex)
            val commUnityID = cursor.getLong(commUnityIDColumnIndex)
            val roadID = cursor.getLong(roadIDColumnIndex)
            val plotAddress =
                if (cursor.isNull(plotAddressColumnIndex)) null else cursor.getString(
                    plotAddressColumnIndex
                )
            val flatNumber =
                if (cursor.isNull(flatNumberColumnIndex)) null else cursor.getString(
                    flatNumberColumnIndex
                )
            // The bedroom count is nullable and keeps NULL as null. The bathroom count on the next
            // line is read directly, so the two counts treat a missing value differently.
            val unitBedroomCount =
                if (cursor.isNull(unitBedroomCountColumnIndex)) null else cursor.getInt(
                    unitBedroomCountColumnIndex
                )
            val unitBathroomCount = cursor.getInt(unitBathroomCountColumnIndex)
            // area keeps NULL as null, while ownershipPercentage further down is read with
            // getDouble and no check.
            val area = if (cursor.isNull(areaColumnIndex)) null else cursor.getDouble(
                areaColumnIndex
            )
            val propertyDimensions =
                if (cursor.isNull(propertyDimensionsColumnIndex)) null else cursor.getString(
                    propertyDimensionsColumnIndex
                )
            // The percentage is passed on as stored, with no scaling: a stored 50.0 reaches the
            // entity as 50.0.
            val ownershipPercentage = cursor.getDouble(ownershipPercentageColumnIndex)
            // unitCount is a non-null Int read straight from the cursor.
            val unitCount = cursor.getInt(unitCountColumnIndex)
            val ownerShipTypeNameEn =
                if (cursor.isNull(ownerShipTypeNameEnColumnIndex)) null else cursor.getString(
                    ownerShipTypeNameEnColumnIndex
                )
            val ownerShipTypeNameAr =
                if (cursor.isNull(ownerShipTypeNameArColumnIndex)) null else cursor.getString(
                    ownerShipTypeNameArColumnIndex
                )
            val unitRegNum =
                if (cursor.isNull(unitRegNumColumnIndex)) null else cursor.getString(
                    unitRegNumColumnIndex
                )
            val buildingRegNum =
                if (cursor.isNull(buildingRegNumColumnIndex)) null else cursor.getString(
                    buildingRegNumColumnIndex
                )
            // isLeased is nullable, so it is read into an Int? and later becomes null, false or
            // true rather than being forced to false.
            val isLeasedInt =
                if (cursor.isNull(isLeasedColumnIndex)) null else cursor.getInt(isLeasedColumnIndex)
            // unitTypeId is a nullable numeric key read with getLong; its text labels follow as
            // separate columns.
            val unitTypeId =
                if (cursor.isNull(unitTypeIdColumnIndex)) null else cursor.getLong(
                    unitTypeIdColumnIndex
                )
            val unitTypeEn =
                if (cursor.isNull(unitTypeEnColumnIndex)) null else cursor.getString(
                    unitTypeEnColumnIndex
                )
            val unitTypeAr =
                if (cursor.isNull(unitTypeArColumnIndex)) null else cursor.getString(
                    unitTypeArColumnIndex
                )
            val premiseNumber =
                if (cursor.isNull(premiseNumberColumnIndex)) null else cursor.getString(
                    premiseNumberColumnIndex
                )
            val parentLandUseNameEn =
                if (cursor.isNull(parentLandUseNameEnColumnIndex)) null else cursor.getString(
                    parentLandUseNameEnColumnIndex
                )
            val parentLandUseNameAr =
                if (cursor.isNull(parentLandUseNameArColumnIndex)) null else cursor.getString(
                    parentLandUseNameArColumnIndex
                )
            val buildingUsageNameEn =
                if (cursor.isNull(buildingUsageNameEnColumnIndex)) null else cursor.getString(
                    buildingUsageNameEnColumnIndex
                )
            val buildingUsageNameAr =
                if (cursor.isNull(buildingUsageNameArColumnIndex)) null else cursor.getString(
                    buildingUsageNameArColumnIndex
                )
            // The classification ID is a nullable Long, separate from the English and Arabic text
            // read next.
            val buildingClassificationId =
                if (cursor.isNull(buildingClassificationIdColumnIndex)) null else cursor.getLong(
                    buildingClassificationIdColumnIndex
                )
            val buildingClassification =
                if (cursor.isNull(buildingClassificationColumnIndex)) null else cursor.getString(
                    buildingClassificationColumnIndex
                )
            val buildingClassificationAr =
                if (cursor.isNull(buildingClassificationArColumnIndex)) null else cursor.getString(
                    buildingClassificationArColumnIndex
                )
            // mortgageDegree keeps NULL as null and otherwise passes the stored Int through.
            val mortgageDegree =
                if (cursor.isNull(mortgageDegreeColumnIndex)) null else cursor.getInt(
                    mortgageDegreeColumnIndex
                )
            val mortgageTypeEn =
                if (cursor.isNull(mortgageTypeEnColumnIndex)) null else cursor.getString(
                    mortgageTypeEnColumnIndex
                )
            val mortgageTypeAr =
                if (cursor.isNull(mortgageTypeArColumnIndex)) null else cursor.getString(
                    mortgageTypeArColumnIndex
                )
            // certificateType is read as a nullable Long code, while certificateNumber on the next
            // read is text.
            val certificateType =
                if (cursor.isNull(certificateTypeColumnIndex)) null else cursor.getLong(
                    certificateTypeColumnIndex
                )
            val certificateNumber =
                if (cursor.isNull(certificateNumberColumnIndex)) null else cursor.getString(
                    certificateNumberColumnIndex
                )
            val source = if (cursor.isNull(sourceColumnIndex)) null else cursor.getString(
                sourceColumnIndex
            )
            // The raw value is read as Long? so that a NULL reaches DBTypeConvertor.fromTimestamp
            // as null. The entity gets whatever that converter returns, not the raw number.
            val _tmp_constructionDate: Long? =
                if (cursor.isNull(constructionDateColumnIndex)) null else cursor.getLong(
                    constructionDateColumnIndex
                )
            val constructionDate =
                DBTypeConvertor.fromTimestamp(_tmp_constructionDate)
            // The status code is an Int?, stored next to its Arabic and English labels; this class
            // doesn't check that they agree.
            val constructionStatus =
                if (cursor.isNull(constructionStatusColumnIndex)) null else cursor.getInt(
                    constructionStatusColumnIndex
                )
            val constructionStatusAr =
                if (cursor.isNull(constructionStatusArColumnIndex)) null else cursor.getString(
                    constructionStatusArColumnIndex
                )
            val constructionStatusEn =
                if (cursor.isNull(constructionStatusEnColumnIndex)) null else cursor.getString(
                    constructionStatusEnColumnIndex
                )
            // serviceStatus follows the same code-plus-labels layout as constructionStatus.
            val serviceStatus =
                if (cursor.isNull(serviceStatusColumnIndex)) null else cursor.getInt(
                    serviceStatusColumnIndex
                )
            val serviceStatusAr =
                if (cursor.isNull(serviceStatusArColumnIndex)) null else cursor.getString(
                    serviceStatusArColumnIndex
                )
            val serviceStatusEn =
                if (cursor.isNull(serviceStatusEnColumnIndex)) null else cursor.getString(
                    serviceStatusEnColumnIndex
                )
            val subPMAContractNum =
                if (cursor.isNull(subPMAContractNumColumnIndex)) null else cursor.getString(
                    subPMAContractNumColumnIndex
                )
            // The list arrives as a single nullable string and is handed to the entity as it is.
            val servicesList =
                if (cursor.isNull(servicesListColumnIndex)) null else cursor.getString(
                    servicesListColumnIndex
                )
            // These four unit-type flags are nullable. Each is kept as Int? here and mapped at
            // construction with ?.let, so NULL stays null instead of becoming false.
            val isVillaInt =
                if (cursor.isNull(isVillaColumnIndex)) null else cursor.getInt(isVillaColumnIndex)
            val isBuildingInt =
                if (cursor.isNull(isBuildingColumnIndex)) null else cursor.getInt(
                    isBuildingColumnIndex
                )
            val isResidentialUnitInt: Int? =
                if (cursor.isNull(isResidentialUnitColumnIndex)) null else cursor.getInt(
                    isResidentialUnitColumnIndex
                )
            val isCommercialUnitInt: Int? =
                if (cursor.isNull(isCommercialUnitColumnIndex)) null else cursor.getInt(
                    isCommercialUnitColumnIndex
                )
            // Money amounts are nullable Doubles, so a NULL amount reaches the entity as null
            // rather than 0.0.
            val lastTransactionAmount: Double? =
                if (cursor.isNull(lastTransactionAmountColumnIndex)) null else cursor.getDouble(
                    lastTransactionAmountColumnIndex
                )
            // This uses the same two-step conversion as constructionDate: a nullable Long first,
            // then DBTypeConvertor.fromTimestamp.
            val _tmp_lastTransactionDate: Long? =
                if (cursor.isNull(lastTransactionDateColumnIndex)) null else cursor.getLong(
                    lastTransactionDateColumnIndex
                )
            val lastTransactionDate =
                DBTypeConvertor.fromTimestamp(_tmp_lastTransactionDate)
            // mortgageAmount keeps NULL as null, just like lastTransactionAmount.
            val mortgageAmount: Double? =
                if (cursor.isNull(mortgageAmountColumnIndex)) null else cursor.getDouble(
                    mortgageAmountColumnIndex
                )
            // customerOwnedUnitsCount is read with no null check and passed as a plain Int.
            val customerOwnedUnitsCount = cursor.getInt(customerOwnedUnitsCountColumnIndex)
            // Unlike the nullable unit flags above, isCommercialLand is read as a plain Int and
            // later turned into a non-null Boolean with != 0.
            val isCommercialLandInt = cursor.getInt(isCommercialLandColumnIndex)
            // The three project fields are nullable text; each keeps NULL as null.
            val projectNumber: String? =
                if (cursor.isNull(projectNumberColumnIndex)) null else cursor.getString(
                    projectNumberColumnIndex
                )
            val projectNameEn: String? =
                if (cursor.isNull(projectNameEnColumnIndex)) null else cursor.getString(
                    projectNameEnColumnIndex
                )
            // The entity below is built by position, not by name. Swapping two neighbouring
            // arguments of the same type, such as districtNameAr and districtNameEn, still
            // compiles but stores the values in the wrong fields.
            val projectNameAr: String? =
                if (cursor.isNull(projectNameArColumnIndex)) null else cursor.getString(
                    projectNameArColumnIndex
                )
            // Add the PropertyEntity object to the list
            entities.add(
                PropertyEntity(
                    id,
                    districtNameAr,
                    districtNameEn,
                    districtNumber,
                    communityNameAr,
                    communityNameEn,
                    roadNameAr,
                    roadNameEn,
                    roadNumber,
                    plotNumber,
                    buildingNumber,
                    floorNumber,
                    unitNumber,
                    isBlockedInt != 0,
                    isOffPlanInt != 0,
                    isMortgagedInt != 0,
                    landUseNameEn,
                    landUseNameAr,
                    propertyType,
                    landplotID,
                    buildingNameAr,
                    buildingNameEn,
                    unitUsageNameEn,
                    unitUsageNameAr,
                    ownerID,
                    municipalityID,
                    municipalityNameAr,
                    municipalityNameEn,
                    municipalityConst,
                    districtID,
                    commUnityID,
                    roadID,
                    plotAddress,
                    flatNumber,
                    unitBedroomCount,
                    unitBathroomCount,
                    area,
                    propertyDimensions,
                    ownershipPercentage,
                    unitCount,
                    ownerShipTypeNameEn,
                    ownerShipTypeNameAr,
                    unitRegNum,
                    buildingRegNum,
                    isLeasedInt?.let {
                        // let runs only when isLeasedInt isn't null: null stays null, 0 becomes
                        // false, and 1 or any other nonzero value becomes true.
                        it != 0
                    },
                    unitTypeId,
                    unitTypeEn,
                    unitTypeAr,
                    premiseNumber,
                    parentLandUseNameEn,
                    parentLandUseNameAr,
                    buildingUsageNameEn,
                    buildingUsageNameAr,
                    buildingClassificationId,
                    buildingClassification,
                    buildingClassificationAr,
                    mortgageDegree,
                    mortgageTypeEn,
                    mortgageTypeAr,
                    certificateType,
                    certificateNumber,
                    source,
                    constructionDate,
                    constructionStatus,
                    constructionStatusAr,
                    constructionStatusEn,
                    serviceStatus,
                    serviceStatusAr,
                    serviceStatusEn,
                    subPMAContractNum,
                    servicesList,
                    isVillaInt?.let {
                        // This is the same nullable mapping for isVilla: null gives null, 0 gives
                        // false, and nonzero gives true.
                        it != 0
                    },
                    isBuildingInt?.let {
                        // isBuilding is mapped the same way, so a NULL column gives a null
                        // Boolean.
                        it != 0
                    },
                    isResidentialUnitInt?.let {
                        // isResidentialUnit is mapped the same way; only a stored 0 gives false.
                        it != 0
                    },
                    isCommercialUnitInt?.let {
                        // isCommercialUnit is mapped the same way; it is the last nullable flag
                        // before the amounts and dates.
                        it != 0
                    },
                    lastTransactionAmount,
                    lastTransactionDate,
                    mortgageAmount,
                    customerOwnedUnitsCount,
                    isCommercialLandInt != 0,
                    projectNumber,
                    projectNameEn,
                    projectNameAr
                )
            )
        }

        // Return the list of PropertyEntity objects
        return entities
    }
}
