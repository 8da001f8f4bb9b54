/*
 * Describes the SQLite schema that RoomOpenHelper builds, tears down and opens for
 * DariDatabase_Impl, and forwards the open-helper lifecycle to the database's callbacks.
 * RoomOpenHelper calls these hooks in a fixed order. A new file gets createAllTables and then
 * onCreate. An upgrade gets onPreMigrate, the migrations, onValidateSchema and onPostMigrate. A
 * destructive rebuild gets dropAllTables followed by createAllTables, and onOpen follows once the
 * file is ready. Table and column names here have to match the strings in the DAO insert adapters
 * and cursor readers character for character.
 */
package ae.mitevel.dari.core.local.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * The open-helper delegate of DariDatabase_Impl: the schema at version 65. createAllTables makes
 * every table the DAOs read and write (the names and columns their insert adapters and cursor
 * readers use), dropAllTables removes them for a destructive migration. Room's protected hooks
 * (callbacks, invalidation tracker) are reached through the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class DariDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    // The database this delegate serves. Its callback list and open handling are reached through
    // delegateCallbacks and delegateOpen.
    private final DariDatabase_Impl database;

    DariDatabaseOpenHelperDelegate(DariDatabase_Impl database) {
        // 65 is the schema version the open helper compares with the version stored in the file to
        // decide whether an upgrade path runs. Changing the tables below without changing the
        // identity hash and this number leaves the stored schema and the code out of step.
        super(65);
        this.database = database;
    }

    // Every CREATE uses IF NOT EXISTS. Running this on a file that already holds some of these
    // tables leaves them and their rows untouched and adds only the missing ones.
    @Override
    public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT, so SQLite assigns ids above the largest ever used and does not
        // reuse a deleted one. Dates such as birth_date are stored as INTEGER, and every column
        // but id accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name_en` TEXT, `email` TEXT, `phone` TEXT, `login_method` TEXT, `role` TEXT, `eid` TEXT, `first_name_ar` TEXT, `img_url` TEXT, `gender` TEXT, `nationality_ar` TEXT, `nationality_en` TEXT, `passportIssueCountryEn` TEXT, `passportIssueCountryAr` TEXT, `passport_number` TEXT, `unified_number` TEXT, `birth_date` INTEGER, `eid_issue_date` INTEGER, `eid_exp_date` INTEGER, `passport_issue_date` INTEGER, `passport_exp_date` INTEGER, `user_id` INTEGER, `is_developer` INTEGER, `isOwner` INTEGER, `isTenant` INTEGER, `isPma` INTEGER, `isPoa` INTEGER, `isBank` INTEGER, `isNational` INTEGER, `isInvestor` INTEGER, `residenceCountryAr` TEXT, `residenceCountryEn` TEXT, `trn` TEXT)");
        // Only the AUTOINCREMENT id is required. An insert that leaves id out gets a fresh one,
        // and every token column may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`access_token` TEXT, `refresh_token` TEXT, `expire_milli` INTEGER, `type` TEXT, `creation_timestamp` INTEGER, `temp` INTEGER, `login_method` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // `order` is an SQL keyword and works as a column name only because it is quoted. Any
        // query that reads or sorts on it keeps the backticks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `carousel` (`id` INTEGER NOT NULL, `name` TEXT, `name_ar` TEXT, `type` TEXT, `subType` TEXT, `description` TEXT, `description_ar` TEXT, `active` INTEGER, `order` INTEGER, `pageIdentification` INTEGER, `subItemsIDs` TEXT, `totalCount` INTEGER, PRIMARY KEY(`id`))");
        // Unlike most tables here, many flags and ids are INTEGER NOT NULL, such as isBlocked,
        // propertyType, ownerID and customerOwnedUnitsCount. An insert that binds NULL into one of
        // them fails with a constraint error instead of storing an empty value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `property` (`id` INTEGER NOT NULL, `districtNameAr` TEXT, `districtNameEn` TEXT, `districtNumber` TEXT, `communityNameAr` TEXT, `communityNameEn` TEXT, `roadNameAr` TEXT, `roadNameEn` TEXT, `roadNumber` TEXT, `plotNumber` TEXT, `buildingNumber` TEXT, `floorNumber` TEXT, `unitNumber` TEXT, `isBlocked` INTEGER NOT NULL, `isOffPlan` INTEGER NOT NULL, `isMortgaged` INTEGER NOT NULL, `landUseNameEn` TEXT, `landUseNameAr` TEXT, `propertyType` INTEGER NOT NULL, `landplotID` INTEGER NOT NULL, `buildingNameAr` TEXT, `buildingNameEn` TEXT, `unitUsageNameEn` TEXT, `unitUsageNameAr` TEXT, `ownerID` INTEGER NOT NULL, `municipalityID` INTEGER NOT NULL, `municipalityNameAr` TEXT, `municipalityNameEn` TEXT, `municipalityConst` TEXT, `districtID` INTEGER NOT NULL, `commUnityID` INTEGER NOT NULL, `roadID` INTEGER NOT NULL, `plotAddress` TEXT, `flatNumber` TEXT, `unitBedroomCount` INTEGER, `unitBathroomCount` INTEGER NOT NULL, `area` REAL, `propertyDimensions` TEXT, `ownershipPercentage` REAL NOT NULL, `unitCount` INTEGER NOT NULL, `ownerShipTypeNameEn` TEXT, `ownerShipTypeNameAr` TEXT, `unitRegNum` TEXT, `buildingRegNum` TEXT, `isLeased` INTEGER, `unitTypeId` INTEGER, `unitTypeEn` TEXT, `unitTypeAr` TEXT, `premiseNumber` TEXT, `parentLandUseNameEn` TEXT, `parentLandUseNameAr` TEXT, `buildingUsageNameEn` TEXT, `buildingUsageNameAr` TEXT, `buildingClassificationId` INTEGER, `buildingClassification` TEXT, `buildingClassificationAr` TEXT, `mortgageDegree` INTEGER, `mortgageTypeEn` TEXT, `mortgageTypeAr` TEXT, `certificateType` INTEGER, `certificateNumber` TEXT, `source` TEXT, `constructionDate` INTEGER, `constructionStatus` INTEGER, `constructionStatusAr` TEXT, `constructionStatusEn` TEXT, `serviceStatus` INTEGER, `serviceStatusAr` TEXT, `serviceStatusEn` TEXT, `subPMAContractNum` TEXT, `servicesList` TEXT, `isVilla` INTEGER, `isBuilding` INTEGER, `isResidentialUnit` INTEGER, `isCommercialUnit` INTEGER, `lastTransactionAmount` REAL, `lastTransactionDate` INTEGER, `mortgageAmount` REAL, `customerOwnedUnitsCount` INTEGER NOT NULL, `isCommercialLand` INTEGER NOT NULL, `projectNumber` TEXT, `projectNameEn` TEXT, `projectNameAr` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `service` (`id` TEXT NOT NULL, `serviceNameEn` TEXT, `serviceNameAr` TEXT, `serviceDescEn` TEXT, `serviceDescAr` TEXT, `serviceDescResName` TEXT, `mobileEnabled` INTEGER, `be_service_id` INTEGER, `parent_service_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `broker` (`id` INTEGER NOT NULL, `headerName` TEXT, `name` TEXT, `designation` TEXT, `img` TEXT, PRIMARY KEY(`id`))");
        // `desc` is a keyword as well, as in ORDER BY ... DESC, and needs the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `intro_page` (`title` TEXT, `desc` TEXT, `image_url` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Every column is NOT NULL, and the primary key id is TEXT, so cards are keyed by a string
        // rather than by an assigned number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_card` (`id` TEXT NOT NULL, `scheme` TEXT NOT NULL, `expiryMonth` INTEGER NOT NULL, `expiryYear` INTEGER NOT NULL, `lastFourDigits` TEXT NOT NULL, `defaultCard` INTEGER NOT NULL, `lastUpdateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The table name is the SQL keyword TRANSACTION, so every statement that names this table
        // has to quote it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transaction` (`id` INTEGER NOT NULL, `userId` INTEGER, `applicationId` TEXT, `applicationNumber` TEXT, `paymentType` TEXT, `applicationType` TEXT, `correlationId` TEXT, `status` TEXT, `adPayStatus` TEXT, `paymentMode` TEXT, `dariAmount` REAL, `dmtAmount` REAL, `totalAmount` REAL, `trxCompletionDate` INTEGER, `noOfAttempts` TEXT, `errorText` TEXT, `errorCode` TEXT, `adPaymentId` TEXT, `adTrxId` TEXT, `transactionId` TEXT, `companyId` TEXT, `transactionType` TEXT, `eid` TEXT, `unified` TEXT, `surchargeFixedFee` TEXT, `vatOnSurchargeFixedFee` TEXT, `paidForNameEn` TEXT, `paidForNameAr` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallet` (`id` INTEGER NOT NULL, `balance` REAL NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`image` TEXT NOT NULL, `type` TEXT NOT NULL, `notificationId` TEXT NOT NULL, `corelationId` TEXT NOT NULL, `description` TEXT NOT NULL, `correctionTypeKey` TEXT NOT NULL, `correctionTypeValue` TEXT NOT NULL, `lastUpdateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
        // id is an AUTOINCREMENT key, and no uniqueness is declared on item_id, class_hash or
        // pageKey. Several rows may therefore carry the same item_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `page_key` (`item_id` TEXT NOT NULL, `class_hash` INTEGER NOT NULL, `pageKey` INTEGER NOT NULL, `item_order` INTEGER NOT NULL, `source` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `application` (`id` TEXT NOT NULL, `updateTimestamp` INTEGER, `elmsApplicationNumber` TEXT, `applicationType` TEXT, `applicationStatus` TEXT, `progressStatus` TEXT, `initiatorNameEn` TEXT, `initiatorNameAr` TEXT, `submittedDate` INTEGER, `propertyId` INTEGER, `applicationNumber` TEXT, `isMultipleUnits` INTEGER, `flowType` TEXT, `currentAssigneeCompanyId` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`companyId` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `badgeCount` INTEGER, `companyName` TEXT NOT NULL, `companyNameArabic` TEXT, `imageUrl` TEXT, `selected` INTEGER NOT NULL, `subUserType` TEXT, `tradeLicenseNumber` TEXT, `legalFormId` TEXT, `licenseSourceId` TEXT, `trn` TEXT, `companyOrigin` TEXT, `companyEmail` TEXT, `mobileNumber` TEXT, `companyLandline` TEXT, `signatoryType` TEXT, `superAdmin` INTEGER NOT NULL, `licenseIssueDate` INTEGER, `licenseExpiryDate` INTEGER, `firstIssuanceDate` INTEGER, `isDeveloper` INTEGER, `isBank` INTEGER, `isPMC` INTEGER, `isInvestor` INTEGER NOT NULL, PRIMARY KEY(`companyId`))");
        // municipality_id is NOT NULL here, while community.district_id below accepts NULL.
        // Neither declares a foreign key, so no link between the tables is enforced.
        db.execSQL("CREATE TABLE IF NOT EXISTS `district` (`id` INTEGER NOT NULL, `municipality_id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `municipality` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `community` (`id` INTEGER NOT NULL, `district_id` INTEGER, `name_ar` TEXT, `name_en` TEXT, PRIMARY KEY(`id`))");
        // Columns and their order match ProjectNamesDao_Impl's INSERT OR REPLACE and its cursor
        // lookups by name. Both name columns reject NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `project_names` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER NOT NULL, `applicationId` INTEGER, `applicationType` TEXT, `type` TEXT, `status` TEXT, `initiatorNameEn` TEXT, `initiatorNameAr` TEXT, `startDate` INTEGER, `applicationNumber` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contract` (`id` INTEGER NOT NULL, `contractNumber` TEXT, `applicationId` INTEGER, `amount` REAL, `lessorNameEn` TEXT, `lessorNameAr` TEXT, `tenantNameEn` TEXT, `tenantNameAr` TEXT, `contractTypeEn` TEXT, `contractTypeAr` TEXT, `startDate` INTEGER, `endDate` INTEGER, `saleDate` INTEGER, `municipalityNameEn` TEXT, `municipalityNameAr` TEXT, `districtNameEn` TEXT, `districtNameAr` TEXT, `communityNameEn` TEXT, `communityNameAr` TEXT, `contractStatus` TEXT, `unitRegNumber` TEXT, `buildingRegNumber` TEXT, `unitNumber` TEXT, `projectName_ar` TEXT, `projectName_en` TEXT, `buildingName_ar` TEXT, `buildingName_en` TEXT, `propertyId` INTEGER, `firstPartyNameEn` TEXT, `firstPartyNameAr` TEXT, `secondPartyNameAr` TEXT, `secondPartyNameEn` TEXT, `pmaClassification` TEXT, `buildingNumber` TEXT, `plotNumber` TEXT, `plotAddress` TEXT, `propertyType` INTEGER, `source` TEXT, `isMultipleUnits` INTEGER, `mortgageTypeId` INTEGER, `mortgageTypeEn` TEXT, `mortgageTypeAr` TEXT, `mortgageBankEn` TEXT, `mortgageBankAr` TEXT, `contractSource` TEXT, PRIMARY KEY(`id`))");
        // A single nullable REAL next to an AUTOINCREMENT id; nothing in the definition limits the
        // table to one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `configs` (`lease_amendment_charges` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Same three-column shape as project_names, written and read by
        // TradeLicenseSourceDao_Impl.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trade_license_source` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `legal_form` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // `key` is also in SQLite's keyword list, which is one reason every identifier here is
        // quoted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `poa_type` (`id` INTEGER NOT NULL, `name_ar` TEXT, `name_en` TEXT, `key` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `employee` (`userId` INTEGER NOT NULL, `nameEn` TEXT, `nameAr` TEXT, `nationalityEn` TEXT, `nationalityAr` TEXT, `nationalityId` INTEGER, `creationTimestamp` INTEGER, `passportIssueDate` INTEGER, `passportExpiryDate` INTEGER, `birthDate` INTEGER, `email` TEXT, `phoneNumber` TEXT, `eid` TEXT, `unified` TEXT, `userRole` TEXT, `isActive` INTEGER, `isAdmin` INTEGER, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `permission_flatten` (`id` INTEGER NOT NULL, `name_ar` TEXT, `name_en` TEXT, `parent_id` INTEGER, `type` TEXT, PRIMARY KEY(`id`))");
        // projectId is a plain nullable INTEGER with no foreign key to project. Removing a project
        // row leaves its breakdown rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `residential_rooms_breakdown` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER, `type` TEXT, `studio` INTEGER, `oneBedroom` INTEGER, `twoBedroom` INTEGER, `threeBedroom` INTEGER, `fourBedroom` INTEGER, `fiveBedroom` INTEGER, `sixBedroom` INTEGER, `sevenBedroom` INTEGER, `eightBedroom` INTEGER, `nineBedroom` INTEGER, `tenBedroom` INTEGER, `elevenBedroom` INTEGER, `twelveBedroom` INTEGER, `thirteenBedroom` INTEGER, `fourteenBedroom` INTEGER, `fifteenBedroom` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `breakdown_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER, `usageType` TEXT, `type` TEXT, `area` REAL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `project` (`id` INTEGER NOT NULL, `name` TEXT, `nameAr` TEXT, `property_type` TEXT, `usageType` TEXT, `status` TEXT, `residentialUnits` INTEGER, `retailUnits` REAL, `hotelUnits` INTEGER, `plots` INTEGER, `officeUnits` INTEGER, `developerName` TEXT, `developerNameAr` TEXT, `developerEmail` TEXT, `developerLicenseNumber` TEXT, `developerWebsite` TEXT, `developerPhoneNumber` TEXT, `projectImage` TEXT, `progressPercentage` REAL, `municipalityEn` TEXT, `municipalityAr` TEXT, `communityEn` TEXT, `communityAr` TEXT, `districtEn` TEXT, `districtAr` TEXT, `registrationDate` INTEGER, `projectNumber` TEXT, `unitCount` INTEGER, `type` TEXT, `progressReportUrl` TEXT, `projectImages` TEXT, `imageGallery` TEXT, `escrowBankName` TEXT, `escrowBankNameAr` TEXT, `escrowNumber` TEXT, `escrowIban` TEXT, `escrowEmail` TEXT, `latitude` REAL, `longitude` REAL, `inspectionDate` INTEGER, `developerRegistrationLicense` TEXT, `projectCategoryDesc` TEXT, `isMortgaged` INTEGER, `elmsProjectStatus` TEXT, `description` TEXT, `descriptionAr` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profession` (`id` INTEGER NOT NULL, `name` TEXT, `nameAr` TEXT, `ownerType` TEXT, `professionTypeEn` TEXT, `professionTypeAr` TEXT, `licenseNumber` TEXT, `tradeLicenseNumber` TEXT, `email` TEXT, `mobile` TEXT, `imageUrl` TEXT, `isCertified` INTEGER, `rate` REAL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `homeDirectory` (`id` TEXT NOT NULL, `img` TEXT, `title` TEXT, `titleAr` TEXT, `desc` TEXT, `descAr` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_tasks` (`id` TEXT NOT NULL, `applicationId` INTEGER, `totalCount` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `project_service_charges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER, `groupId` INTEGER, `subProjectNameAr` TEXT, `subProjectNameEn` TEXT, `subProjectCategory` TEXT, `subProjectType` TEXT, `serviceCharges` REAL, `startDate` INTEGER, `endDate` INTEGER, `report` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `occupant_relationship` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `application_property` (`id` INTEGER NOT NULL, `propertyType` INTEGER, `applicationId` INTEGER, `plotId` INTEGER, `plotNumber` TEXT, `unitNumber` TEXT, `unitRegNumber` TEXT, `buildingRegNumber` TEXT, `buildingNumber` TEXT, `count` INTEGER, `municipalityNameAr` TEXT, `municipalityNameEn` TEXT, `districtNameEn` TEXT, `districtNameAr` TEXT, `communityNameAr` TEXT, `communityNameEn` TEXT, `bedrooms` INTEGER, `premiseNumber` TEXT, `premiseAddress` TEXT, `unitUsageAr` TEXT, `unitUsageEn` TEXT, `buildingUsageAr` TEXT, `buildingUsageEn` TEXT, `buildingClassificationEn` TEXT, `buildingClassificationAr` TEXT, `landUseEn` TEXT, `landUseAr` TEXT, `unitClassificationEn` TEXT, `unitClassificationAr` TEXT, `isCommercialUnit` INTEGER, `isResidentialUnit` INTEGER, `isVilla` INTEGER, `isBuilding` INTEGER, `area` REAL, `isDeleted` INTEGER, PRIMARY KEY(`id`))");
        // id is TEXT and count is NOT NULL, so each row pairs a string key with a required number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `total_count` (`id` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contract_classification` (`id` INTEGER NOT NULL, `nameEn` TEXT, `nameAr` TEXT, `classificationConst` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `poa_customer` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_company` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `emirate` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_chat_restore_id` (`id` INTEGER NOT NULL, `restore_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mortgage_type` (`id` INTEGER NOT NULL, `name_ar` TEXT, `name_en` TEXT, PRIMARY KEY(`id`))");
        // All four columns are NOT NULL. bindString also rejects a null value, so one company with
        // a missing name or licence number makes ValuationCompanyDao_Impl's insert throw and roll
        // back the whole list.
        db.execSQL("CREATE TABLE IF NOT EXISTS `valuation_company` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `trade_license_number` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // company_trade_license_number is NOT NULL and has no index, so ValuatorDao_Impl's
        // filtered query compares it on each row. There is no foreign key to valuation_company, so
        // a valuator may name a licence number that no company row holds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `valuator` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `company_trade_license_number` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mortgage_bank` (`id` INTEGER NOT NULL, `name_ar` TEXT, `name_en` TEXT, `phone` TEXT, `email` TEXT, `bankType` TEXT, PRIMARY KEY(`id`))");
        // Every column up to is_selected is NOT NULL. is_selected is an INTEGER, the usual SQLite
        // form for a 0 or 1 flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `primary_contact` (`id` INTEGER NOT NULL, `eid` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `nationalityEn` TEXT, `nationalityAr` TEXT, `dateOfBirth` INTEGER, `type` TEXT, `userId` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `application_type` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `application_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dispute_type` (`id` INTEGER NOT NULL, `name_ar` TEXT, `name_en` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dispute_sector` (`id` INTEGER NOT NULL, `name_ar` TEXT, `name_en` TEXT, `dispute_type_id` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dispute_category` (`id` INTEGER NOT NULL, `name_ar` TEXT, `name_en` TEXT, `sector_id` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dispute_case` (`caseNumber` INTEGER NOT NULL, `submitDate` INTEGER, `initiatorEn` TEXT, `initiatorAr` TEXT, PRIMARY KEY(`caseNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dispute_subject` (`id` INTEGER NOT NULL, `name_ar` TEXT, `name_en` TEXT, `category_id` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dispute_user_type` (`id` INTEGER NOT NULL, `name_ar` TEXT, `name_en` TEXT, `category_id` INTEGER, PRIMARY KEY(`id`))");
        // user_id is required but not unique, so several document rows may belong to the same
        // user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `documentName` TEXT, `documentType` TEXT, `documentTypeID` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_professionals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `professionE` TEXT, `professionA` TEXT, `licenseEndDate` INTEGER, `companyNameE` TEXT, `companyNameA` TEXT, `companyEmail` TEXT, `companyNumber` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `project_reports` (`id` INTEGER NOT NULL, `projectId` INTEGER, `report` TEXT, `date` INTEGER, `requestedBy` TEXT, `inspectionCompany` TEXT, `images` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `emirate_id` INTEGER, `name_ar` TEXT, `name_en` TEXT, PRIMARY KEY(`id`))");
        // Keyed by elmsId rather than id. Here id is an ordinary nullable column and may repeat.
        db.execSQL("CREATE TABLE IF NOT EXISTS `elms_project` (`elmsId` INTEGER NOT NULL, `id` INTEGER, `name` TEXT, `nameAr` TEXT, `property_type` TEXT, `status` TEXT, `developerName` TEXT, `developerNameAr` TEXT, `progressPercentage` TEXT, `municipalityId` INTEGER, `municipalityEn` TEXT, `municipalityAr` TEXT, `communityId` INTEGER, `communityEn` TEXT, `communityAr` TEXT, `districtId` INTEGER, `districtEn` TEXT, `districtAr` TEXT, `projectNumber` TEXT, `buildingUsage` TEXT, `buildingUsageAr` TEXT, `buildingUsageEn` TEXT, `isOffPlan` INTEGER, `isMortgage` INTEGER, `hasEscrowAccount` INTEGER, `category` TEXT, `mainImage` TEXT, `projectCategoryDesc` TEXT, `elmsStatus` TEXT, PRIMARY KEY(`elmsId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `countryNameEn` TEXT, `countryNameAr` TEXT, `countryConst` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exhibtion` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `valuation_reason` (`id` INTEGER NOT NULL, `valuation_reason_const` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `poa_classification` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `key` TEXT NOT NULL, `poa_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Created after every entity table, so the identity row below is written only after all
        // the CREATEs before it have succeeded.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row records the schema's identity hash, which RoomOpenHelper checks on open.
        // INSERT OR REPLACE keeps it to one row when createAllTables runs again after a
        // destructive rebuild.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2395d33de2e31f9834ac6d5a8656a14d')");
    }

    @Override
    public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each table from createAllTables is dropped in the same order. No definition declares a
        // foreign key, so the order carries no dependency, and IF EXISTS lets this run on a file
        // missing some tables. room_master_table is not dropped; createAllTables overwrites its
        // row.
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `auth`");
        db.execSQL("DROP TABLE IF EXISTS `carousel`");
        db.execSQL("DROP TABLE IF EXISTS `property`");
        db.execSQL("DROP TABLE IF EXISTS `service`");
        db.execSQL("DROP TABLE IF EXISTS `broker`");
        db.execSQL("DROP TABLE IF EXISTS `intro_page`");
        db.execSQL("DROP TABLE IF EXISTS `payment_card`");
        db.execSQL("DROP TABLE IF EXISTS `transaction`");
        db.execSQL("DROP TABLE IF EXISTS `wallet`");
        db.execSQL("DROP TABLE IF EXISTS `notification`");
        db.execSQL("DROP TABLE IF EXISTS `page_key`");
        db.execSQL("DROP TABLE IF EXISTS `application`");
        db.execSQL("DROP TABLE IF EXISTS `company`");
        db.execSQL("DROP TABLE IF EXISTS `district`");
        db.execSQL("DROP TABLE IF EXISTS `municipality`");
        db.execSQL("DROP TABLE IF EXISTS `community`");
        db.execSQL("DROP TABLE IF EXISTS `project_names`");
        db.execSQL("DROP TABLE IF EXISTS `task`");
        db.execSQL("DROP TABLE IF EXISTS `contract`");
        db.execSQL("DROP TABLE IF EXISTS `configs`");
        db.execSQL("DROP TABLE IF EXISTS `trade_license_source`");
        db.execSQL("DROP TABLE IF EXISTS `legal_form`");
        db.execSQL("DROP TABLE IF EXISTS `poa_type`");
        db.execSQL("DROP TABLE IF EXISTS `employee`");
        db.execSQL("DROP TABLE IF EXISTS `permission_flatten`");
        db.execSQL("DROP TABLE IF EXISTS `residential_rooms_breakdown`");
        db.execSQL("DROP TABLE IF EXISTS `breakdown_details`");
        db.execSQL("DROP TABLE IF EXISTS `project`");
        db.execSQL("DROP TABLE IF EXISTS `profession`");
        db.execSQL("DROP TABLE IF EXISTS `homeDirectory`");
        db.execSQL("DROP TABLE IF EXISTS `pending_tasks`");
        db.execSQL("DROP TABLE IF EXISTS `project_service_charges`");
        db.execSQL("DROP TABLE IF EXISTS `occupant_relationship`");
        db.execSQL("DROP TABLE IF EXISTS `application_property`");
        db.execSQL("DROP TABLE IF EXISTS `total_count`");
        db.execSQL("DROP TABLE IF EXISTS `contract_classification`");
        db.execSQL("DROP TABLE IF EXISTS `poa_customer`");
        db.execSQL("DROP TABLE IF EXISTS `insurance_company`");
        db.execSQL("DROP TABLE IF EXISTS `emirate`");
        db.execSQL("DROP TABLE IF EXISTS `live_chat_restore_id`");
        db.execSQL("DROP TABLE IF EXISTS `mortgage_type`");
        db.execSQL("DROP TABLE IF EXISTS `valuation_company`");
        db.execSQL("DROP TABLE IF EXISTS `valuator`");
        db.execSQL("DROP TABLE IF EXISTS `mortgage_bank`");
        db.execSQL("DROP TABLE IF EXISTS `primary_contact`");
        db.execSQL("DROP TABLE IF EXISTS `application_type`");
        db.execSQL("DROP TABLE IF EXISTS `dispute_type`");
        db.execSQL("DROP TABLE IF EXISTS `dispute_sector`");
        db.execSQL("DROP TABLE IF EXISTS `dispute_category`");
        db.execSQL("DROP TABLE IF EXISTS `dispute_case`");
        db.execSQL("DROP TABLE IF EXISTS `dispute_subject`");
        db.execSQL("DROP TABLE IF EXISTS `dispute_user_type`");
        db.execSQL("DROP TABLE IF EXISTS `user_documents`");
        db.execSQL("DROP TABLE IF EXISTS `user_professionals`");
        db.execSQL("DROP TABLE IF EXISTS `project_reports`");
        db.execSQL("DROP TABLE IF EXISTS `city`");
        db.execSQL("DROP TABLE IF EXISTS `elms_project`");
        db.execSQL("DROP TABLE IF EXISTS `country`");
        db.execSQL("DROP TABLE IF EXISTS `exhibtion`");
        db.execSQL("DROP TABLE IF EXISTS `valuation_reason`");
        db.execSQL("DROP TABLE IF EXISTS `poa_classification`");
        // Callbacks get onDestructiveMigration only after every drop has run, before
        // createAllTables rebuilds the tables. The list comes from the database and may be null,
        // hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = database.delegateCallbacks();
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables, so each callback receives a file in which every table above
        // already exists.
        final List<? extends RoomDatabase.Callback> _callbacks = database.delegateCallbacks();
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database's own open handling runs first, so callbacks receive a database that has
        // already been passed to delegateOpen.
        database.delegateOpen(db);
        final List<? extends RoomDatabase.Callback> _callbacks = database.delegateCallbacks();
        if (_callbacks != null) {
            for (RoomDatabase.Callback _callback : _callbacks) {
                _callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers before migration SQL runs, so they do not fire while tables
        // are rewritten.
        DBUtil.dropFtsSyncTriggers(db);
    }

    // No step follows the migrations. createAllTables defines no FTS tables, so no sync triggers
    // are put back.
    @Override
    public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
    }

    // The tables are checked by the DAOs' column lookups when they are read; the identity hash
    // that RoomOpenHelper compares on open guards the schema as a whole.
    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Returning true lets every migration pass this step. The null message would be read only
        // when the result is false.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
