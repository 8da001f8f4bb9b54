/*
 * Upgrades the app's Room SQLite schema through Migration objects, each tied to a start and end
 * version and acting only on the database handle passed to migrate. Versions 30 to 48 are not
 * altered in place: their migrations call doTurningPointMigration, which drops the listed tables
 * and indices and builds a fixed base schema, so stored rows are lost. From 50 upward most steps
 * add columns or create tables, but 56_57 replays 50_51 through 55_56, and 57_58, 58_59 and 59_60
 * each replay the step before, so those upgrades also start from the rebuilt base. Each later step
 * relies on the earlier ones having run in version order.
 */
package ae.mitevel.dari.core.local.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Each object from here to MIGRATION_47_48 lets a database at its start version reach 48 in a
 * single step. None of them reads the old tables, so every one builds the same set of tables
 * whatever version the database was at.
 */
val MIGRATION_30_48 = object : Migration(30, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Nothing from the old tables is copied forward. Every row in a dropped table is
        // discarded, and the app starts from empty tables at 48.
        doTurningPointMigration(database)
    }
}

val MIGRATION_31_48 = object : Migration(31, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_32_48 = object : Migration(32, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_33_48 = object : Migration(33, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_34_48 = object : Migration(34, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_35_48 = object : Migration(35, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_36_48 = object : Migration(36, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_37_48 = object : Migration(37, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_38_48 = object : Migration(38, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_39_48 = object : Migration(39, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_40_48 = object : Migration(40, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_41_48 = object : Migration(41, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_42_48 = object : Migration(42, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_43_48 = object : Migration(43, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_44_48 = object : Migration(44, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_45_48 = object : Migration(45, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_46_48 = object : Migration(46, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_47_48 = object : Migration(47, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

/**
 * Moves from 48 straight to 50 by running the same reset again. A database that reached 48 through
 * one of the steps above is therefore emptied a second time on its way to 50.
 */
val MIGRATION_48_50 = object : Migration(48, 50) {
    override fun migrate(database: SupportSQLiteDatabase) {
        doTurningPointMigration(database)
    }
}

val MIGRATION_50_51 = object : Migration(50, 51) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The reset runs first so that every CREATE and ALTER below acts on freshly built tables.
        // For example, project gains projectCategoryDesc and isMortgaged here. If project already
        // had those columns and had not just been dropped, the ADD would fail with a duplicate
        // column error.
        doTurningPointMigration(database)
        // valuation_reason, elms_project, country and exhibtion are all in the reset's drop list.
        // So these IF NOT EXISTS creates always start from a new, empty table when this step runs.
        database.execSQL("CREATE TABLE IF NOT EXISTS `valuation_reason` (`id` INTEGER NOT NULL, `valuation_reason_const` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // An ADD COLUMN with no DEFAULT and no NOT NULL leaves the column NULL in any row already
        // present. Because of the reset just above, the table has no rows at this point.
        database.execSQL("ALTER TABLE `project` ADD  `projectCategoryDesc` TEXT")
        database.execSQL("ALTER TABLE `project` ADD  `isMortgaged` INTEGER")
        // elms_project is keyed by elmsId while id stays nullable, so a row can be stored without
        // an id. progressPercentage is declared TEXT in this table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `elms_project` (`elmsId` INTEGER NOT NULL, `id` INTEGER, `name` TEXT, `nameAr` TEXT, `property_type` TEXT NOT NULL, `status` TEXT NOT NULL, `developerName` TEXT, `developerNameAr` TEXT, `progressPercentage` TEXT , `municipalityId` INTEGER, `municipalityEn` TEXT, `municipalityAr` TEXT, `communityId` INTEGER, `communityEn` TEXT, `communityAr` TEXT, `districtId` INTEGER, `districtEn` TEXT, `districtAr` TEXT, `projectNumber` TEXT, `buildingUsage` TEXT NOT NULL, `buildingUsageAr` TEXT, `buildingUsageEn` TEXT, `isOffPlan` INTEGER, `isMortgage` INTEGER, `hasEscrowAccount` INTEGER, `category` TEXT, `mainImage` TEXT, `projectCategoryDesc` TEXT, PRIMARY KEY(`elmsId`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `countryNameEn` TEXT NOT NULL, `countryNameAr` TEXT NOT NULL, `countryConst` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `exhibtion` (`id` INTEGER NOT NULL, `exhibitionNameEn` TEXT NOT NULL, `exhibitionNameAr` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given. Any
        // existing row reads amenities as 0.
        database.execSQL("ALTER TABLE `property` ADD  `amenities` INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `property` ADD  `constructionDate` INTEGER")

    }
}

val MIGRATION_51_52 = object : Migration(51, 52) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // These five nullable columns go onto the contract table built by the reset. 53_54 later
        // drops contract and recreates it with the same five columns, so both paths end with them
        // present.
        database.execSQL("ALTER TABLE `contract` ADD `mortgageTypeId` INTEGER")
        database.execSQL("ALTER TABLE `contract` ADD `mortgageTypeEn` TEXT")
        database.execSQL("ALTER TABLE `contract` ADD `mortgageTypeAr` TEXT")
        database.execSQL("ALTER TABLE `contract` ADD `mortgageBankEn` TEXT")
        database.execSQL("ALTER TABLE `contract` ADD `mortgageBankAr` TEXT")
    }
}

val MIGRATION_52_53 = object : Migration(52, 53) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite's ALTER TABLE cannot change a column's definition, so property is rebuilt in four
        // steps: create property_new with the target layout, copy the rows, drop the old table,
        // then rename. property_new has no amenities column from 50_51. It adds
        // constructionStatusAr, constructionStatusEn and the three serviceStatus columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `property_new` (`id` INTEGER NOT NULL, `districtNameAr` TEXT, `districtNameEn` TEXT, `districtNumber` TEXT, `communityNameAr` TEXT, `communityNameEn` TEXT, `roadNameAr` TEXT, `roadNameEn` TEXT, `roadNumber` TEXT, `plotNumber` TEXT, `buildingNumber` TEXT, `floorNumber` TEXT, `unitNumber` TEXT, `isBlocked` INTEGER NOT NULL, `isOffPlan` INTEGER NOT NULL, `isMortgaged` INTEGER NOT NULL, `landUseNameEn` TEXT, `landUseNameAr` TEXT, `propertyType` INTEGER NOT NULL, `landplotID` INTEGER NOT NULL, `buildingNameAr` TEXT, `buildingNameEn` TEXT, `unitUsageNameEn` TEXT, `unitUsageNameAr` TEXT, `ownerID` INTEGER NOT NULL, `municipalityID` INTEGER NOT NULL, `municipalityNameAr` TEXT, `municipalityNameEn` TEXT, `municipalityConst` TEXT, `districtID` INTEGER NOT NULL, `commUnityID` INTEGER NOT NULL, `roadID` INTEGER NOT NULL, `plotAddress` TEXT, `flatNumber` TEXT, `unitBedroomCount` INTEGER, `unitBathroomCount` INTEGER NOT NULL, `area` REAL, `propertyDimensions` TEXT, `ownershipPercentage` REAL NOT NULL, `unitCount` INTEGER NOT NULL, `ownerShipTypeNameEn` TEXT, `ownerShipTypeNameAr` TEXT, `unitRegNum` TEXT, `buildingRegNum` TEXT, `isLeased` INTEGER, `unitTypeEn` TEXT, `unitTypeAr` TEXT, `premiseNumber` TEXT, `parentLandUseNameEn` TEXT, " +
                "`parentLandUseNameAr` TEXT, `buildingUsageNameEn` TEXT, `buildingUsageNameAr` TEXT, `buildingClassification` TEXT, `buildingClassificationAr` TEXT, `mortgageDegree` INTEGER, `mortgageTypeEn` TEXT, `mortgageTypeAr` TEXT, `certificateType` INTEGER, `certificateNumber` TEXT, `source` TEXT, `constructionDate` INTEGER, `constructionStatus` INTEGER, `constructionStatusAr` TEXT, `constructionStatusEn` TEXT, `serviceStatus` INTEGER, `serviceStatusAr` TEXT, `serviceStatusEn` TEXT, PRIMARY KEY(`id`))")

        // The column lists are paired by position and name the same columns in the same order.
        // Every NOT NULL column in property_new, such as isBlocked, ownershipPercentage and
        // unitBathroomCount, is filled from a column that was already NOT NULL in the old table,
        // so the copy does not hit those constraints. Columns left out of both lists, such as
        // serviceStatusEn, start as NULL in each copied row. The INSERT must run before the DROP;
        // reversed, there would be nothing left to copy.
        database.execSQL(
            "INSERT INTO property_new" +
                    "(id, districtNameAr, districtNameEn," +
                    "districtNumber,communityNameAr,communityNameEn,roadNameAr,roadNameEn,roadNumber,plotNumber,buildingNumber,floorNumber,unitNumber,isBlocked,isOffPlan," +
                    "isMortgaged,landUseNameEn,landUseNameAr,propertyType,landplotID,buildingNameAr,buildingNameEn,unitUsageNameEn,unitUsageNameAr,ownerID,municipalityID,municipalityNameAr,municipalityNameEn,municipalityConst," +
                    "districtID,commUnityID,roadID,plotAddress,flatNumber,unitBedroomCount,unitBathroomCount,area,propertyDimensions,ownershipPercentage,unitCount,ownerShipTypeNameEn,ownerShipTypeNameAr,unitRegNum,buildingRegNum,isLeased,unitTypeEn" +
                    ",unitTypeAr,premiseNumber,parentLandUseNameEn,parentLandUseNameAr,buildingUsageNameEn,buildingUsageNameAr,buildingClassification,buildingClassificationAr,mortgageDegree," +
                    "mortgageTypeEn,mortgageTypeAr,certificateType,certificateNumber,source,constructionDate) " +
                    "SELECT id, districtNameAr, districtNameEn," +
                    "districtNumber,communityNameAr,communityNameEn,roadNameAr,roadNameEn,roadNumber,plotNumber,buildingNumber,floorNumber,unitNumber,isBlocked,isOffPlan," +
                    "isMortgaged,landUseNameEn,landUseNameAr,propertyType,landplotID,buildingNameAr,buildingNameEn,unitUsageNameEn,unitUsageNameAr,ownerID,municipalityID,municipalityNameAr,municipalityNameEn,municipalityConst," +
                    "districtID,commUnityID,roadID,plotAddress,flatNumber,unitBedroomCount,unitBathroomCount,area,propertyDimensions,ownershipPercentage,unitCount,ownerShipTypeNameEn,ownerShipTypeNameAr,unitRegNum,buildingRegNum,isLeased,unitTypeEn" +
                    ",unitTypeAr,premiseNumber,parentLandUseNameEn,parentLandUseNameAr,buildingUsageNameEn,buildingUsageNameAr,buildingClassification,buildingClassificationAr,mortgageDegree," +
                    "mortgageTypeEn,mortgageTypeAr,certificateType,certificateNumber,source,constructionDate " +
                    "FROM property"
        )

        // Dropping the old table frees the name property so the rename can take it. Any column
        // that was not copied, including amenities, is lost along with the old table.
        database.execSQL("DROP TABLE property")

        // After the rename, property has only property_new's columns. The property ALTERs in 56_57
        // and later steps build on this layout.
        database.execSQL("ALTER TABLE property_new RENAME TO property")
    }
}

val MIGRATION_53_54 = object : Migration(53, 54) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // application and contract are dropped and recreated rather than altered, so all their
        // rows are discarded. Because each table has just been dropped, IF NOT EXISTS cannot keep
        // an old definition. application gains flowType, and contract carries the five mortgage
        // columns that 51_52 added.
        database.execSQL("DROP TABLE IF EXISTS `application`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `application` (`id` TEXT NOT NULL, `updateTimestamp` INTEGER, `elmsApplicationNumber` TEXT, `applicationType` TEXT, `applicationStatus` TEXT, `progressStatus` TEXT, `initiatorNameEn` TEXT, `initiatorNameAr` TEXT, `submittedDate` INTEGER, `propertyId` INTEGER, `applicationNumber` TEXT, `isMultipleUnits` INTEGER, `flowType` TEXT, PRIMARY KEY(`id`))")

        database.execSQL("DROP TABLE IF EXISTS `contract`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `contract` (`id` INTEGER NOT NULL, `contractNumber` TEXT NOT NULL, `applicationId` INTEGER NOT NULL, `amount` REAL NOT NULL, `lessorNameEn` TEXT NOT NULL, `lessorNameAr` TEXT, `tenantNameEn` TEXT NOT NULL, `tenantNameAr` TEXT, `contractTypeEn` TEXT NOT NULL, `contractTypeAr` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `saleDate` INTEGER, `municipalityNameEn` TEXT NOT NULL, `municipalityNameAr` TEXT, `districtNameEn` TEXT NOT NULL, `districtNameAr` TEXT, `communityNameEn` TEXT NOT NULL, `communityNameAr` TEXT, `contractStatus` TEXT NOT NULL, `unitRegNumber` TEXT, `buildingRegNumber` TEXT, `unitNumber` TEXT, `projectName_ar` TEXT, `projectName_en` TEXT, `buildingName_ar` TEXT, `buildingName_en` TEXT, `propertyId` INTEGER, `firstPartyNameEn` TEXT, `firstPartyNameAr` TEXT, `secondPartyNameAr` TEXT, `secondPartyNameEn` TEXT, `pmaClassification` TEXT, `buildingNumber` TEXT, `plotNumber` TEXT, `plotAddress` TEXT, `propertyType` INTEGER, `source` TEXT, `isMultipleUnits` INTEGER, `mortgageTypeId` INTEGER, `mortgageTypeEn` TEXT, `mortgageTypeAr` TEXT, `mortgageBankEn` TEXT, `mortgageBankAr` TEXT, PRIMARY KEY(`id`))")
    }
}

val MIGRATION_54_55 = object : Migration(54, 55) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL with DEFAULT '' fills elmsProjectStatus with an empty string in every existing
        // project row. Without a default, SQLite would refuse a NOT NULL column here.
        database.execSQL("ALTER TABLE `project` ADD  `elmsProjectStatus` TEXT DEFAULT '' NOT NULL")

    }
}

val MIGRATION_55_56 = object : Migration(55, 56) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing elms_project rows read elmsStatus as an empty string. Without the default, the
        // NOT NULL add would be rejected.
        database.execSQL("ALTER TABLE `elms_project` ADD `elmsStatus` TEXT DEFAULT '' NOT NULL")
    }
}

val MIGRATION_56_57 = object : Migration(56, 57) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Replays 50_51 through 55_56 in version order, and the first call resets the schema, so
        // each later statement finds its table freshly built. For example, 55_56 adds elmsStatus
        // to the elms_project that 50_51 has just created, and 52_53 copies the property table
        // built moments before. Run out of order, an ADD could meet a missing table or a duplicate
        // column.
        MIGRATION_50_51.migrate(database)
        MIGRATION_51_52.migrate(database)
        MIGRATION_52_53.migrate(database)
        MIGRATION_53_54.migrate(database)
        MIGRATION_54_55.migrate(database)
        MIGRATION_55_56.migrate(database)
        // primary_contact and poa_type come straight from the reset inside 50_51, so neither has
        // these columns yet. poa_type.key needs DEFAULT '' because it is NOT NULL.
        database.execSQL("ALTER TABLE `primary_contact` ADD `dateOfBirth` INTEGER")
        database.execSQL("ALTER TABLE `poa_type` ADD `key` TEXT DEFAULT '' NOT NULL")
        database.execSQL("CREATE TABLE IF NOT EXISTS `poa_classification` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `poaType` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The index name follows the index_<table>_<columns> pattern Room uses for generated
        // indices. The reset drops it under this same name.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_poa_classification_poaType` ON `poa_classification` (`poaType`)")
        // These two columns land on the property table that 52_53 rebuilt during the replay above.
        database.execSQL("ALTER TABLE `property` ADD  `unitTypeId` INTEGER")
        database.execSQL("ALTER TABLE `property` ADD  `buildingClassificationId` INTEGER")
    }
}

val MIGRATION_57_58 = object : Migration(57, 58) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Runs 56_57 first, which resets and rebuilds everything up to 57, so a database already
        // at 57 is emptied again before these additions. As a result, the ADD statements below
        // always meet property and carousel tables that lack the new columns.
        MIGRATION_56_57.migrate(database)
        database.execSQL("ALTER TABLE `property` ADD `subPMAContractNum` TEXT")
        // Existing carousel rows get 0 for totalCount, since a NOT NULL add needs a default.
        database.execSQL("ALTER TABLE `carousel` ADD  `totalCount` INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `property` ADD  `servicesList` TEXT")
        // These four flags are nullable, so rows present before this step hold NULL in them rather
        // than 0.
        database.execSQL("ALTER TABLE `property` ADD  `isVilla` INTEGER")
        database.execSQL("ALTER TABLE `property` ADD  `isBuilding` INTEGER")
        database.execSQL("ALTER TABLE `property` ADD  `isResidentialUnit` INTEGER")
        database.execSQL("ALTER TABLE `property` ADD  `isCommercialUnit` INTEGER")
        database.execSQL("ALTER TABLE `property` ADD  `lastTransactionAmount` REAL")
        database.execSQL("ALTER TABLE `property` ADD  `lastTransactionDate` INTEGER")
        database.execSQL("ALTER TABLE `property` ADD  `mortgageAmount` REAL")
        // latest_news is not in the reset's drop list. When 58_59 or 59_60 replay this step on a
        // database that already has it, IF NOT EXISTS keeps the CREATE from failing and leaves the
        // existing table and its rows in place.
        database.execSQL("CREATE TABLE IF NOT EXISTS `latest_news` (`id` INTEGER NOT NULL, `date` INTEGER, `image` TEXT, `link` TEXT, `title` TEXT,'reading_time' TEXT)")
    }
}

val MIGRATION_58_59 = object : Migration(58, 59) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The chain runs 58_59 to 57_58 to 56_57 to 50_51 and then the reset. A single step from
        // 58 to 59 therefore runs the reset and every step from 50 to 58 before its own four
        // additions.
        MIGRATION_57_58.migrate(database)
        database.execSQL("ALTER TABLE `application_property` ADD  `isDeleted` INTEGER")
        // application here is the table recreated by 53_54 during the replay, so
        // currentAssigneeCompanyId is NULL in any row it holds.
        database.execSQL("ALTER TABLE `application` ADD  `currentAssigneeCompanyId` INTEGER")
        database.execSQL("ALTER TABLE `service` ADD `be_service_id` INTEGER")
        // contractSource goes onto the contract table that 53_54 recreated within the same replay.
        database.execSQL("ALTER TABLE `contract` ADD `contractSource` TEXT")

    }
}

val MIGRATION_59_60 = object : Migration(59, 60) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Reaching 60 from 59 runs the whole chain: the reset, steps 50_51 to 55_56, the additions
        // of 56_57, 57_58 and 58_59, and then these two project columns.
        MIGRATION_58_59.migrate(database)
        database.execSQL("ALTER TABLE `project` ADD `description` TEXT")
        database.execSQL("ALTER TABLE `project` ADD `descriptionAr` TEXT")
    }
}

val MIGRATION_60_61 = object : Migration(60, 61) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // project is dropped and recreated, so its rows are lost. The new layout folds in
        // projectCategoryDesc, isMortgaged, elmsProjectStatus, description and descriptionAr from
        // earlier steps. It also declares progressPercentage as REAL where the reset declared
        // INTEGER. A fresh CREATE allows elmsProjectStatus to be NOT NULL with no default.
        database.execSQL("DROP TABLE IF EXISTS `project`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `project` (`id` INTEGER NOT NULL, `name` TEXT, `nameAr` TEXT, `property_type` TEXT NOT NULL, `usageType` TEXT, `status` TEXT NOT NULL, `residentialUnits` INTEGER, `retailUnits` REAL, `hotelUnits` INTEGER, `plots` INTEGER, `officeUnits` INTEGER, `developerName` TEXT, `developerNameAr` TEXT, `developerEmail` TEXT, `developerLicenseNumber` TEXT, `developerWebsite` TEXT, `developerPhoneNumber` TEXT, `projectImage` TEXT, `progressPercentage` REAL NOT NULL, `municipalityEn` TEXT, `municipalityAr` TEXT, `communityEn` TEXT, `communityAr` TEXT, `districtEn` TEXT, `districtAr` TEXT, `registrationDate` INTEGER, `projectNumber` TEXT, `unitCount` INTEGER, `type` TEXT, `progressReportUrl` TEXT, `projectImages` TEXT, `imageGallery` TEXT, `escrowBankName` TEXT, `escrowBankNameAr` TEXT, `escrowNumber` TEXT, `escrowIban` TEXT, `escrowEmail` TEXT, `latitude` REAL, `longitude` REAL, `inspectionDate` INTEGER, `developerRegistrationLicense` TEXT, `projectCategoryDesc` TEXT, `isMortgaged` INTEGER, `elmsProjectStatus` TEXT NOT NULL, `description` TEXT, `descriptionAr` TEXT, PRIMARY KEY(`id`))")

    }
}

val MIGRATION_61_62 = object : Migration(61, 62) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Recreating the table gives totalCount NOT NULL with no default, which ADD COLUMN would
        // not accept. The cost is that every stored pending_tasks row is lost.
        database.execSQL("DROP TABLE IF EXISTS `pending_tasks`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `pending_tasks` (`id` INTEGER NOT NULL, `applicationId` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}

val MIGRATION_62_63 = object : Migration(62, 63) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This step and those after it do not replay earlier migrations. They alter tables in
        // place, so existing rows survive with the new columns set to NULL or to their default.
        database.execSQL("ALTER TABLE `service` ADD  `serviceDescResName` TEXT")
        database.execSQL("ALTER TABLE `service` ADD  `serviceDescAr` TEXT")
        database.execSQL("ALTER TABLE `service` ADD  `serviceDescEn` TEXT")
        // Both columns are NOT NULL with DEFAULT 0, so every existing property row reads 0 for
        // customerOwnedUnitsCount and for isCommercialLand.
        database.execSQL("ALTER TABLE `property` ADD  `customerOwnedUnitsCount` INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `property` ADD  `isCommercialLand` INTEGER DEFAULT 0 NOT NULL")
        // All the application_property additions are nullable. Rows stored before version 63
        // therefore hold NULL in each of these columns.
        database.execSQL("ALTER TABLE `application_property` ADD  `bedrooms` INTEGER")
        database.execSQL("ALTER TABLE `application_property` ADD  `premiseNumber` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `premiseAddress` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `unitUsageAr` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `unitUsageEn` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `buildingUsageAr` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `buildingUsageEn` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `buildingClassificationEn` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `buildingClassificationAr` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `landUseEn` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `landUseAr` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `unitClassificationEn` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `unitClassificationAr` TEXT")
        database.execSQL("ALTER TABLE `application_property` ADD  `isCommercialUnit` INTEGER")
        database.execSQL("ALTER TABLE `application_property` ADD  `isResidentialUnit` INTEGER")
        database.execSQL("ALTER TABLE `application_property` ADD  `isVilla` INTEGER")
        database.execSQL("ALTER TABLE `application_property` ADD  `isBuilding` INTEGER")
        database.execSQL("ALTER TABLE `application_property` ADD  `area` REAL")
    }

}

val MIGRATION_63_64 = object : Migration(63, 64) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The three project columns are added to property as nullable TEXT, so they are NULL in
        // rows stored before 64.
        database.execSQL("ALTER TABLE `property` ADD `projectNumber` TEXT")
        database.execSQL("ALTER TABLE `property` ADD `projectNameEn` TEXT")
        database.execSQL("ALTER TABLE `property` ADD `projectNameAr` TEXT")
    }
}

val MIGRATION_64_65 = object : Migration(64, 65) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Adds a single column to user, with no default, so every existing user row holds NULL in
        // projectNumber.
        database.execSQL("ALTER TABLE `user` ADD `projectNumber` trn")
    }
}

// Drops all known tables and indices and recreates the base schema from scratch.
private fun doTurningPointMigration(database: SupportSQLiteDatabase) {
    // All drops run before any CREATE. Every CREATE below uses IF NOT EXISTS, so a table left in
    // place would keep its old column layout instead of getting the definition written here.
    database.execSQL("DROP TABLE IF EXISTS `user`")
    database.execSQL("DROP TABLE IF EXISTS `auth`")
    database.execSQL("DROP TABLE IF EXISTS `carousel`")
    database.execSQL("DROP TABLE IF EXISTS `property`")
    database.execSQL("DROP TABLE IF EXISTS `service`")
    database.execSQL("DROP TABLE IF EXISTS `broker`")
    database.execSQL("DROP TABLE IF EXISTS `intro_page`")
    database.execSQL("DROP TABLE IF EXISTS `payment_card`")
    // transaction is an SQL keyword, so the backticks are required here and again in this table's
    // CREATE statement.
    database.execSQL("DROP TABLE IF EXISTS `transaction`")
    database.execSQL("DROP TABLE IF EXISTS `wallet`")
    database.execSQL("DROP TABLE IF EXISTS `notification`")
    database.execSQL("DROP TABLE IF EXISTS `page_key`")
    database.execSQL("DROP TABLE IF EXISTS `application`")
    database.execSQL("DROP TABLE IF EXISTS `company`")
    database.execSQL("DROP TABLE IF EXISTS `district`")
    database.execSQL("DROP TABLE IF EXISTS `municipality`")
    database.execSQL("DROP TABLE IF EXISTS `community`")
    database.execSQL("DROP TABLE IF EXISTS `project_names`")
    database.execSQL("DROP TABLE IF EXISTS `task`")
    database.execSQL("DROP TABLE IF EXISTS `contract`")
    database.execSQL("DROP TABLE IF EXISTS `configs`")
    database.execSQL("DROP TABLE IF EXISTS `trade_license_source`")
    database.execSQL("DROP TABLE IF EXISTS `legal_form`")
    database.execSQL("DROP TABLE IF EXISTS `poa_type`")
    database.execSQL("DROP TABLE IF EXISTS `employee`")
    database.execSQL("DROP TABLE IF EXISTS `permission_flatten`")
    database.execSQL("DROP TABLE IF EXISTS `residential_rooms_breakdown`")
    database.execSQL("DROP TABLE IF EXISTS `breakdown_details`")
    database.execSQL("DROP TABLE IF EXISTS `project`")
    database.execSQL("DROP TABLE IF EXISTS `profession`")
    database.execSQL("DROP TABLE IF EXISTS `homeDirectory`")
    database.execSQL("DROP TABLE IF EXISTS `pending_tasks`")
    database.execSQL("DROP TABLE IF EXISTS `project_service_charges`")
    database.execSQL("DROP TABLE IF EXISTS `occupant_relationship`")
    database.execSQL("DROP TABLE IF EXISTS `application_property`")
    database.execSQL("DROP TABLE IF EXISTS `total_count`")
    database.execSQL("DROP TABLE IF EXISTS `contract_classification`")
    database.execSQL("DROP TABLE IF EXISTS `poa_customer`")
    database.execSQL("DROP TABLE IF EXISTS `insurance_company`")
    database.execSQL("DROP TABLE IF EXISTS `emirate`")
    database.execSQL("DROP TABLE IF EXISTS `live_chat_restore_id`")
    database.execSQL("DROP TABLE IF EXISTS `mortgage_type`")
    database.execSQL("DROP TABLE IF EXISTS `valuation_company`")
    database.execSQL("DROP TABLE IF EXISTS `valuator`")
    database.execSQL("DROP TABLE IF EXISTS `mortgage_bank`")
    database.execSQL("DROP TABLE IF EXISTS `primary_contact`")
    database.execSQL("DROP TABLE IF EXISTS `application_type`")
    database.execSQL("DROP TABLE IF EXISTS `dispute_type`")
    database.execSQL("DROP TABLE IF EXISTS `dispute_sub_type`")
    database.execSQL("DROP TABLE IF EXISTS `dispute_category`")
    database.execSQL("DROP TABLE IF EXISTS `user_documents`")
    database.execSQL("DROP TABLE IF EXISTS `user_professionals`")
    database.execSQL("DROP TABLE IF EXISTS `project_reports`")
    database.execSQL("DROP TABLE IF EXISTS `city`")
    database.execSQL("DROP TABLE IF EXISTS `dispute_sector`")
    database.execSQL("DROP TABLE IF EXISTS `dispute_user_type`")
    database.execSQL("DROP TABLE IF EXISTS `dispute_subject`")
    // These five tables are created only by later steps, not by this function. Dropping them here
    // means that when 50_51 and 56_57 replay, the earlier copies and their rows are gone before
    // those steps create them again.
    database.execSQL("DROP TABLE IF EXISTS `valuation_reason`")
    database.execSQL("DROP TABLE IF EXISTS `elms_project`")
    database.execSQL("DROP TABLE IF EXISTS `country`")
    database.execSQL("DROP TABLE IF EXISTS `exhibtion`")
    database.execSQL("DROP TABLE IF EXISTS `poa_classification`")
    // SQLite removes a table's indices when the table is dropped, so these statements usually find
    // nothing to drop. IF EXISTS keeps them from failing either way.
    database.execSQL("DROP INDEX IF EXISTS `index_payment_card_scheme_last_four_digits`")
    database.execSQL("DROP INDEX IF EXISTS `index_page_key_class_hash_pageKey_source`")
    database.execSQL("DROP INDEX IF EXISTS `index_valuator_company_trade_license_number`")
    database.execSQL("DROP INDEX IF EXISTS `index_poa_classification_poaType`")
    // With AUTOINCREMENT, SQLite never reuses an id for this table, even after rows are deleted.
    database.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name_en` TEXT, `email` TEXT, `phone` TEXT, `login_method` TEXT, `role` TEXT, `eid` TEXT, `first_name_ar` TEXT, `img_url` TEXT, `gender` TEXT, `nationality_ar` TEXT, `nationality_en` TEXT, `passportIssueCountryEn` TEXT, `passportIssueCountryAr` TEXT, `passport_number` TEXT, `unified_number` TEXT, `birth_date` INTEGER, `eid_issue_date` INTEGER, `eid_exp_date` INTEGER, `passport_issue_date` INTEGER, `passport_exp_date` INTEGER, `user_id` INTEGER, `is_developer` INTEGER, `isOwner` INTEGER NOT NULL, `isTenant` INTEGER NOT NULL, `isPma` INTEGER NOT NULL, `isPoa` INTEGER NOT NULL, `isBank` INTEGER NOT NULL, `isNational` INTEGER NOT NULL, `isInvestor` INTEGER NOT NULL, `residenceCountryAr` TEXT, `residenceCountryEn` TEXT)")
    database.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`access_token` TEXT NOT NULL, `refresh_token` TEXT, `expire_milli` INTEGER NOT NULL, `type` TEXT NOT NULL, `creation_timestamp` INTEGER NOT NULL, `temp` INTEGER NOT NULL, `login_method` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
    // order is an SQL keyword, so its column name must stay backticked.
    database.execSQL("CREATE TABLE IF NOT EXISTS `carousel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_ar` TEXT, `type` TEXT NOT NULL, `subType` TEXT, `description` TEXT, `description_ar` TEXT, `active` INTEGER NOT NULL, `order` INTEGER NOT NULL, `pageIdentification` INTEGER NOT NULL, `subItemsIDs` TEXT, PRIMARY KEY(`id`))")
    // This is the base property layout. 50_51 adds amenities and constructionDate to it, and 52_53
    // then rebuilds the table into a different column set.
    database.execSQL("CREATE TABLE IF NOT EXISTS `property` (`id` INTEGER NOT NULL, `districtNameAr` TEXT, `districtNameEn` TEXT, `districtNumber` TEXT, `communityNameAr` TEXT, `communityNameEn` TEXT, `roadNameAr` TEXT, `roadNameEn` TEXT, `roadNumber` TEXT, `plotNumber` TEXT, `buildingNumber` TEXT, `floorNumber` TEXT, `unitNumber` TEXT, `isBlocked` INTEGER NOT NULL, `isOffPlan` INTEGER NOT NULL, `isMortgaged` INTEGER NOT NULL, `constructionStatus` INTEGER, `landUseNameEn` TEXT, `landUseNameAr` TEXT, `propertyType` INTEGER NOT NULL, `landplotID` INTEGER NOT NULL, `buildingNameAr` TEXT, `buildingNameEn` TEXT, `unitUsageNameEn` TEXT, `unitUsageNameAr` TEXT, `ownerID` INTEGER NOT NULL, `municipalityID` INTEGER NOT NULL, `municipalityNameAr` TEXT, `municipalityNameEn` TEXT, `municipalityConst` TEXT, `districtID` INTEGER NOT NULL, `commUnityID` INTEGER NOT NULL, `roadID` INTEGER NOT NULL, `plotAddress` TEXT, `flatNumber` TEXT, `unitBedroomCount` INTEGER, `unitBathroomCount` INTEGER NOT NULL, `area` REAL, `propertyDimensions` TEXT, `ownershipPercentage` REAL NOT NULL, `unitCount` INTEGER NOT NULL, `ownerShipTypeNameEn` TEXT, `ownerShipTypeNameAr` TEXT, `unitRegNum` TEXT, `buildingRegNum` TEXT, `isLeased` INTEGER, `unitTypeEn` TEXT, `unitTypeAr` TEXT, `premiseNumber` TEXT, `parentLandUseNameEn` TEXT, `parentLandUseNameAr` TEXT, `buildingUsageNameEn` TEXT, `buildingUsageNameAr` TEXT, `buildingClassification` TEXT, `buildingClassificationAr` TEXT, `mortgageDegree` INTEGER, `mortgageTypeEn` TEXT, `mortgageTypeAr` TEXT, `certificateType` INTEGER, `certificateNumber` TEXT, `source` TEXT, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `service` (`id` TEXT NOT NULL, `serviceNameEn` TEXT NOT NULL, `serviceNameAr` TEXT, `mobileEnabled` INTEGER, `parent_service_id` TEXT, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `broker` (`id` INTEGER NOT NULL, `headerName` TEXT NOT NULL, `name` TEXT NOT NULL, `designation` TEXT NOT NULL, `img` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `intro_page` (`title` TEXT NOT NULL, `desc` TEXT NOT NULL, `image_url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
    database.execSQL("CREATE TABLE IF NOT EXISTS `payment_card` (`id` TEXT NOT NULL, `scheme` TEXT NOT NULL, `expiry_month` INTEGER NOT NULL, `expiry_year` INTEGER NOT NULL, `last_four_digits` TEXT NOT NULL, `default_card` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `transaction` (`id` INTEGER NOT NULL, `userId` INTEGER, `applicationId` TEXT NOT NULL, `applicationNumber` TEXT, `paymentType` TEXT NOT NULL, `applicationType` TEXT NOT NULL, `correlationId` TEXT, `status` TEXT NOT NULL, `adPayStatus` TEXT, `paymentMode` TEXT NOT NULL, `dariAmount` REAL NOT NULL, `dmtAmount` REAL NOT NULL, `totalAmount` REAL NOT NULL, `trxCompletionDate` INTEGER, `noOfAttempts` TEXT, `errorText` TEXT, `errorCode` TEXT, `adPaymentId` TEXT, `adTrxId` TEXT, `transactionId` TEXT, `companyId` TEXT, `transactionType` TEXT, `eid` TEXT, `unified` TEXT, `surchargeFixedFee` TEXT, `vatOnSurchargeFixedFee` TEXT, `paidForNameEn` TEXT, `paidForNameAr` TEXT, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `wallet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `balance` REAL NOT NULL, `currency` TEXT NOT NULL)")
    database.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`image` TEXT NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, `corelationId` TEXT NOT NULL, `description` TEXT NOT NULL, `correction_type_key` TEXT NOT NULL, `correction_type_value` TEXT NOT NULL, `last_update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `page_key` (`item_id` TEXT NOT NULL, `class_hash` INTEGER NOT NULL, `pageKey` INTEGER NOT NULL, `item_order` INTEGER NOT NULL, `source` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
    // application here has no flowType column, and the contract table below lacks the mortgage
    // columns. 53_54 drops and recreates both tables with those columns added.
    database.execSQL("CREATE TABLE IF NOT EXISTS `application` (`id` TEXT NOT NULL, `updateTimestamp` INTEGER, `elmsApplicationNumber` TEXT, `applicationType` TEXT, `applicationStatus` TEXT, `progressStatus` TEXT, `initiatorNameEn` TEXT, `initiatorNameAr` TEXT, `submittedDate` INTEGER, `propertyId` INTEGER, `applicationNumber` TEXT, `isMultipleUnits` INTEGER, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `badgeCount` INTEGER, `companyName` TEXT NOT NULL, `companyNameArabic` TEXT, `imageUrl` TEXT, `selected` INTEGER NOT NULL, `subUserType` TEXT, `tradeLicenseNumber` TEXT, `legalFormId` TEXT, `licenseSourceId` TEXT, `trn` TEXT, `companyOrigin` TEXT, `companyEmail` TEXT, `mobileNumber` TEXT, `companyLandline` TEXT, `signatoryType` TEXT, `superAdmin` INTEGER, `licenseIssueDate` INTEGER, `licenseExpiryDate` INTEGER, `firstIssuanceDate` INTEGER, `is_developer` INTEGER, `is_bank` INTEGER, `is_pmc` INTEGER, `isInvestor` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `district` (`id` INTEGER NOT NULL, `municipality_id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `municipality` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `community` (`id` INTEGER NOT NULL, `district_id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `project_names` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER NOT NULL, `applicationId` INTEGER NOT NULL, `applicationType` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `initiatorNameEn` TEXT, `initiatorNameAr` TEXT, `startDate` INTEGER, `applicationNumber` TEXT, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `contract` (`id` INTEGER NOT NULL, `contractNumber` TEXT NOT NULL, `applicationId` INTEGER NOT NULL, `amount` REAL NOT NULL, `lessorNameEn` TEXT NOT NULL, `lessorNameAr` TEXT, `tenantNameEn` TEXT NOT NULL, `tenantNameAr` TEXT, `contractTypeEn` TEXT NOT NULL, `contractTypeAr` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `saleDate` INTEGER, `municipalityNameEn` TEXT NOT NULL, `municipalityNameAr` TEXT, `districtNameEn` TEXT NOT NULL, `districtNameAr` TEXT, `communityNameEn` TEXT NOT NULL, `communityNameAr` TEXT, `contractStatus` TEXT NOT NULL, `unitRegNumber` TEXT, `buildingRegNumber` TEXT, `unitNumber` TEXT, `projectName_ar` TEXT, `projectName_en` TEXT, `buildingName_ar` TEXT, `buildingName_en` TEXT, `propertyId` INTEGER, `firstPartyNameEn` TEXT, `firstPartyNameAr` TEXT, `secondPartyNameAr` TEXT, `secondPartyNameEn` TEXT, `pmaClassification` TEXT, `buildingNumber` TEXT, `plotNumber` TEXT, `plotAddress` TEXT, `propertyType` INTEGER, `source` TEXT, `isMultipleUnits` INTEGER, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `configs` (`lease_amendment_charges` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
    database.execSQL("CREATE TABLE IF NOT EXISTS `trade_license_source` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `legal_form` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `poa_type` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `employee` (`userId` INTEGER NOT NULL, `nameEn` TEXT NOT NULL, `nameAr` TEXT, `nationalityEn` TEXT, `nationalityAr` TEXT, `nationalityId` INTEGER, `creationTimestamp` INTEGER, `passportIssueDate` INTEGER, `passportExpiryDate` INTEGER, `birthDate` INTEGER, `email` TEXT, `phoneNumber` TEXT, `eid` TEXT, `unified` TEXT, `userRole` TEXT, `isActive` INTEGER, `isAdmin` INTEGER, PRIMARY KEY(`userId`))")
    // The primary key is composite, so one id can repeat across types. For example, rows (5, A)
    // and (5, B) can coexist, while a second (5, A) would break the key.
    database.execSQL("CREATE TABLE IF NOT EXISTS `permission_flatten` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `residential_rooms_breakdown` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `type` TEXT NOT NULL, `studio` INTEGER, `oneBedroom` INTEGER, `twoBedroom` INTEGER, `threeBedroom` INTEGER, `fourBedroom` INTEGER, `fiveBedroom` INTEGER, `sixBedroom` INTEGER, `sevenBedroom` INTEGER, `eightBedroom` INTEGER, `nineBedroom` INTEGER, `tenBedroom` INTEGER, `elevenBedroom` INTEGER, `twelveBedroom` INTEGER, `thirteenBedroom` INTEGER, `fourteenBedroom` INTEGER, `fifteenBedroom` INTEGER)")
    database.execSQL("CREATE TABLE IF NOT EXISTS `breakdown_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `usageType` TEXT, `type` TEXT, `area` REAL)")
    // Here progressPercentage is INTEGER NOT NULL. 60_61 later replaces this whole project layout
    // with one where it is REAL.
    database.execSQL("CREATE TABLE IF NOT EXISTS `project` (`id` INTEGER NOT NULL, `name` TEXT, `nameAr` TEXT, `property_type` TEXT NOT NULL, `usageType` TEXT, `status` TEXT NOT NULL, `residentialUnits` INTEGER, `retailUnits` REAL, `hotelUnits` INTEGER, `plots` INTEGER, `officeUnits` INTEGER, `developerName` TEXT, `developerNameAr` TEXT, `developerEmail` TEXT, `developerLicenseNumber` TEXT, `developerWebsite` TEXT, `developerPhoneNumber` TEXT, `projectImage` TEXT, `progressPercentage` INTEGER NOT NULL, `municipalityEn` TEXT, `municipalityAr` TEXT, `communityEn` TEXT, `communityAr` TEXT, `districtEn` TEXT, `districtAr` TEXT, `registrationDate` INTEGER, `projectNumber` TEXT, `unitCount` INTEGER, `type` TEXT, `progressReportUrl` TEXT, `projectImages` TEXT, `imageGallery` TEXT, `escrowBankName` TEXT, `escrowBankNameAr` TEXT, `escrowNumber` TEXT, `escrowIban` TEXT, `escrowEmail` TEXT, `latitude` REAL, `longitude` REAL, `inspectionDate` INTEGER, `developerRegistrationLicense` TEXT, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `profession` (`id` INTEGER NOT NULL, `name` TEXT, `nameAr` TEXT, `ownerType` TEXT, `professionTypeEn` TEXT, `professionTypeAr` TEXT, `licenseNumber` TEXT NOT NULL, `tradeLicenseNumber` TEXT NOT NULL, `email` TEXT, `mobile` TEXT, `imageUrl` TEXT, `isCertified` INTEGER, `rate` REAL NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `homeDirectory` (`id` TEXT NOT NULL, `img` TEXT NOT NULL, `title` TEXT NOT NULL, `titleAr` TEXT NOT NULL, `desc` TEXT NOT NULL, `descAr` TEXT NOT NULL, PRIMARY KEY(`id`))")
    // pending_tasks starts without totalCount; 61_62 recreates the table with that column
    // included.
    database.execSQL("CREATE TABLE IF NOT EXISTS `pending_tasks` (`id` INTEGER NOT NULL, `applicationId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `project_service_charges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `subProjectNameAr` TEXT NOT NULL, `subProjectNameEn` TEXT NOT NULL, `subProjectCategory` TEXT NOT NULL, `subProjectType` TEXT NOT NULL, `serviceCharges` REAL NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `report` TEXT)")
    database.execSQL("CREATE TABLE IF NOT EXISTS `occupant_relationship` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    // application_property starts with only identifiers and location names. 58_59 adds isDeleted,
    // and 62_63 adds the usage, classification, flag and area columns.
    database.execSQL("CREATE TABLE IF NOT EXISTS `application_property` (`id` INTEGER NOT NULL, `propertyType` INTEGER NOT NULL, `applicationId` INTEGER NOT NULL, `plotId` INTEGER, `plotNumber` TEXT, `unitNumber` TEXT, `unitRegNumber` TEXT, `buildingRegNumber` TEXT, `buildingNumber` TEXT, `count` INTEGER, `municipalityNameAr` TEXT, `municipalityNameEn` TEXT, `districtNameEn` TEXT, `districtNameAr` TEXT, `communityNameAr` TEXT, `communityNameEn` TEXT, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `total_count` (`id` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `contract_classification` (`id` INTEGER NOT NULL, `nameEn` TEXT, `nameAr` TEXT, `classificationConst` TEXT, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `poa_customer` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `insurance_company` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `emirate` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `live_chat_restore_id` (`id` INTEGER NOT NULL, `restore_id` TEXT, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `mortgage_type` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `valuation_company` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `trade_license_number` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `valuator` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `company_trade_license_number` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `mortgage_bank` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `bankType` TEXT NOT NULL, PRIMARY KEY(`id`))")
    // 56_57 later adds dateOfBirth to this table, and 56_57 is replayed by each step after it up
    // to 60.
    database.execSQL("CREATE TABLE IF NOT EXISTS `primary_contact` (`id` INTEGER NOT NULL, `eid` TEXT NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `nationalityEn` TEXT, `nationalityAr` TEXT, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `application_type` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `applicationType` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `dispute_type` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `dispute_sub_type` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `dispute_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `dispute_category` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `sector_id` INTEGER, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `user_documents` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `documentName` TEXT, `documentType` TEXT, `documentTypeID` INTEGER, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `user_professionals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `professionE` TEXT, `professionA` TEXT, `licenseEndDate` INTEGER, `companyNameE` TEXT, `companyNameA` TEXT, `companyEmail` TEXT, `companyNumber` TEXT)")
    database.execSQL("CREATE TABLE IF NOT EXISTS `project_reports` (`id` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `report` TEXT, `date` INTEGER, `requestedBy` TEXT, `inspectionCompany` TEXT, `images` TEXT, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `emirate_id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `dispute_sector` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `dispute_type_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `dispute_user_type` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `dispute_subject` (`id` INTEGER NOT NULL, `name_ar` TEXT NOT NULL, `name_en` TEXT NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    database.execSQL("CREATE TABLE IF NOT EXISTS `dispute_case` (`caseNumber` INTEGER NOT NULL, `submitDate` INTEGER, `initiatorEn` TEXT NOT NULL, `initiatorAr` TEXT NOT NULL, PRIMARY KEY(`caseNumber`))")

    // The indices come last because each needs its table to exist first. Their names match the
    // DROP INDEX list above, so a later reset removes them by name.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_payment_card_scheme_last_four_digits` ON `payment_card` (`scheme`, `last_four_digits`)")
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_page_key_class_hash_pageKey_source` ON `page_key` (`class_hash`, `pageKey`, `source`)")
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_valuator_company_trade_license_number` ON `valuator` (`company_trade_license_number`)")
}
