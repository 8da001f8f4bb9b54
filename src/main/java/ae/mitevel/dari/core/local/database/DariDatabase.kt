/*
 * Defines the Room database for the local store. The @Database annotation names each entity class
 * that becomes a table, sets the schema version and turns schema export off. @TypeConverters
 * attaches one converter class for all columns. The abstract class declares one getter per DAO.
 * Room supplies the concrete subclass that creates the tables and implements every getter, so code
 * builds an instance and then reads and writes only through the DAOs it returns. The suspend
 * extension in DariDatabaseExt.kt acts on that same instance to empty every table at once.
 */
package ae.mitevel.dari.core.local.database

import ae.mitevel.dari.core.local.dao.ApplicationDao
import ae.mitevel.dari.core.local.dao.ApplicationPropertyDao
import ae.mitevel.dari.core.local.dao.AuthDao
import ae.mitevel.dari.core.local.dao.BrokerDao
import ae.mitevel.dari.core.local.dao.CarouselDao
import ae.mitevel.dari.core.local.dao.ConfigsDao
import ae.mitevel.dari.core.local.dao.ContractDao
import ae.mitevel.dari.core.local.dao.DisputeCaseDao
import ae.mitevel.dari.core.local.dao.ElmsProjectDao
import ae.mitevel.dari.core.local.dao.EmployeeDao
import ae.mitevel.dari.core.local.dao.HomeDirectoryDao
import ae.mitevel.dari.core.local.dao.IntroPagesDao
import ae.mitevel.dari.core.local.dao.LiveChatRestoreIDDao
import ae.mitevel.dari.core.local.dao.NotificationDao
import ae.mitevel.dari.core.local.dao.PageKeyDao
import ae.mitevel.dari.core.local.dao.PaymentCardDao
import ae.mitevel.dari.core.local.dao.PendingTasksDao
import ae.mitevel.dari.core.local.dao.ProfessionDao
import ae.mitevel.dari.core.local.dao.ProjectDao
import ae.mitevel.dari.core.local.dao.PropertyDao
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.local.dao.TaskDao
import ae.mitevel.dari.core.local.dao.TotalCountDao
import ae.mitevel.dari.core.local.dao.TransactionDao
import ae.mitevel.dari.core.local.dao.UserDao
import ae.mitevel.dari.core.local.dao.WalletDao
import ae.mitevel.dari.core.local.dao.lookup.CertificateDao
import ae.mitevel.dari.core.local.dao.lookup.CityDao
import ae.mitevel.dari.core.local.dao.lookup.CommunityDao
import ae.mitevel.dari.core.local.dao.lookup.ContractClassificationDao
import ae.mitevel.dari.core.local.dao.lookup.CountryDao
import ae.mitevel.dari.core.local.dao.lookup.DisputeTypeDao
import ae.mitevel.dari.core.local.dao.lookup.DistrictDao
import ae.mitevel.dari.core.local.dao.lookup.EmirateDao
import ae.mitevel.dari.core.local.dao.lookup.ExhibtionDao
import ae.mitevel.dari.core.local.dao.lookup.InsuranceCompanyDao
import ae.mitevel.dari.core.local.dao.lookup.LegalFormDao
import ae.mitevel.dari.core.local.dao.lookup.MortgageBankDao
import ae.mitevel.dari.core.local.dao.lookup.MortgageTypeDao
import ae.mitevel.dari.core.local.dao.lookup.MunicipalityDao
import ae.mitevel.dari.core.local.dao.lookup.OccupantRelationshipDao
import ae.mitevel.dari.core.local.dao.lookup.POAClassificationDao
import ae.mitevel.dari.core.local.dao.lookup.POACustomerDao
import ae.mitevel.dari.core.local.dao.lookup.POATypeDao
import ae.mitevel.dari.core.local.dao.lookup.PermissionsDao
import ae.mitevel.dari.core.local.dao.lookup.ProjectNamesDao
import ae.mitevel.dari.core.local.dao.lookup.TradeLicenseSourceDao
import ae.mitevel.dari.core.local.dao.lookup.ValuationCompanyDao
import ae.mitevel.dari.core.local.dao.lookup.ValuatorDao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The 62 tables of the schema, at version 65. The generated DariDatabase_Impl creates them
 * (DariDatabaseOpenHelperDelegate); with exportSchema false, no schema JSON is written.
 */
@Database(
    entities = [
        ae.mitevel.dari.core.local.entity.user.UserEntity::class,
        ae.mitevel.dari.core.local.entity.AuthToken::class,
        ae.mitevel.dari.core.local.entity.home.CarouselEntity::class,
        ae.mitevel.dari.core.local.entity.property.PropertyEntity::class,
        ae.mitevel.dari.core.local.entity.services.Service::class,
        ae.mitevel.dari.core.local.entity.Broker::class,
        ae.mitevel.dari.core.local.entity.IntroPage::class,
        ae.mitevel.dari.core.local.entity.PaymentCard::class,
        ae.mitevel.dari.core.local.entity.transaction.Transaction::class,
        ae.mitevel.dari.core.local.entity.Wallet::class,
        ae.mitevel.dari.core.local.entity.Notification::class,
        ae.mitevel.dari.core.local.entity.PageKey::class,
        ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationEntity::class,
        ae.mitevel.dari.core.local.entity.user.CompanyUserSubTypes::class,
        ae.mitevel.dari.core.local.entity.lookup.District::class,
        ae.mitevel.dari.core.local.entity.lookup.Municipality::class,
        ae.mitevel.dari.core.local.entity.lookup.Community::class,
        ae.mitevel.dari.core.local.entity.lookup.ProjectName::class,
        ae.mitevel.dari.core.local.entity.applicationmanager.task.Task::class,
        ae.mitevel.dari.core.local.entity.contract.ContractEntity::class,
        ae.mitevel.dari.core.local.entity.ConfigsEntity::class,
        ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource::class,
        ae.mitevel.dari.core.local.entity.lookup.LegalForm::class,
        ae.mitevel.dari.core.local.entity.lookup.POAType::class,
        ae.mitevel.dari.core.local.entity.employee.EmployeeEntity::class,
        ae.mitevel.dari.core.local.entity.lookup.Permission::class,
        ae.mitevel.dari.core.local.entity.project.ProjectResidentialRoomsBreakdown::class,
        ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownDetails::class,
        ae.mitevel.dari.core.local.entity.project.Project::class,
        ae.mitevel.dari.core.local.entity.profession.ProfessionEntity::class,
        ae.mitevel.dari.core.local.entity.directory.HomeDirectoryEntity::class,
        ae.mitevel.dari.core.local.entity.applicationmanager.task.PendingTasks::class,
        ae.mitevel.dari.core.local.entity.project.ProjectServiceCharges::class,
        ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship::class,
        ae.mitevel.dari.core.local.entity.ApplicationProperty::class,
        ae.mitevel.dari.core.local.entity.TotalCount::class,
        ae.mitevel.dari.core.local.entity.ContractClassification::class,
        ae.mitevel.dari.core.local.entity.lookup.POACustomer::class,
        ae.mitevel.dari.core.local.entity.lookup.InsuranceCompany::class,
        ae.mitevel.dari.core.local.entity.lookup.Emirate::class,
        ae.mitevel.dari.core.local.entity.UserLiveChatRestoreID::class,
        ae.mitevel.dari.core.local.entity.lookup.MortgageType::class,
        ae.mitevel.dari.core.local.entity.lookup.ValuationCompany::class,
        ae.mitevel.dari.core.local.entity.lookup.Valuator::class,
        ae.mitevel.dari.core.local.entity.lookup.MortgageBank::class,
        ae.mitevel.dari.core.local.entity.user.PrimaryContact::class,
        ae.mitevel.dari.core.local.entity.lookup.ApplicationType::class,
        ae.mitevel.dari.core.local.entity.lookup.DisputeType::class,
        ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType::class,
        ae.mitevel.dari.core.local.entity.lookup.DisputeCategory::class,
        ae.mitevel.dari.core.local.entity.drc.DisputeCase::class,
        ae.mitevel.dari.core.local.entity.lookup.DisputeSubject::class,
        ae.mitevel.dari.core.local.entity.lookup.DisputeUserType::class,
        ae.mitevel.dari.core.local.entity.user.UserDocuments::class,
        ae.mitevel.dari.core.local.entity.user.UserProfessionals::class,
        ae.mitevel.dari.core.local.entity.project.ProjectReport::class,
        ae.mitevel.dari.core.local.entity.lookup.City::class,
        ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject::class,
        ae.mitevel.dari.core.local.entity.lookup.Country::class,
        ae.mitevel.dari.core.local.entity.lookup.Exhibtion::class,
        ae.mitevel.dari.core.local.entity.lookup.ValuationReason::class,
        ae.mitevel.dari.core.local.entity.lookup.POAClassification::class
    ],
    version = 65,
    exportSchema = false
)
/**
 * Declared on the database, the converters apply to every entity and DAO here: dates are stored as
 * epoch milliseconds and string lists as JSON text.
 */
@TypeConverters(
    value = [
        ae.mitevel.dari.core.local.convertor.DBTypeConvertor::class
    ]
)
/**
 * Has to stay abstract and extend RoomDatabase for Room to implement it, and instances come from
 * Room's database builder given this class. Changing a listed entity's columns, or adding or
 * dropping an entity, needs the version number raised along with a migration or destructive
 * fallback set on that builder; otherwise Room will not open a file created under the old schema,
 * because the stored identity hash differs. Because the converter class is bound at database
 * level, a new column type Room cannot store by itself needs a converter there before any entity
 * can use it.
 */
abstract class DariDatabase : RoomDatabase() {
    // Room implements every getter below and checks each DAO query against the tables in the
    // entities list when the code is built, so a query naming a table not declared there fails the
    // build instead of failing at run time.
    abstract fun userDao(): UserDao
    abstract fun propertyDao(): PropertyDao
    abstract fun projectDao(): ProjectDao
    abstract fun applicationPropertyDao(): ApplicationPropertyDao
    // Getter names and return types do not always line up: applicationsDao returns ApplicationDao
    // and tasksDao returns TaskDao. Further down, pageKeysDao returns PageKeyDao, homeLandingDao
    // returns CarouselDao and tradeLicenseResourceDao returns TradeLicenseSourceDao, so trace a
    // table's access by the returned type.
    abstract fun applicationsDao(): ApplicationDao
    abstract fun tasksDao(): TaskDao
    // From here the getters mix DAOs imported from the lookup package, such as CountryDao, CityDao
    // and EmirateDao, with DAOs from the main dao package; their order in the class carries no
    // meaning for Room.
    abstract fun countryDao(): CountryDao
    abstract fun cityDao(): CityDao
    abstract fun communityDao(): CommunityDao
    abstract fun emirateDao(): EmirateDao
    abstract fun districtDao(): DistrictDao
    abstract fun municipalityDao(): MunicipalityDao
    abstract fun contractClassificationDao(): ContractClassificationDao
    abstract fun introPagesDao(): IntroPagesDao
    abstract fun pageKeysDao(): PageKeyDao
    abstract fun configsDao(): ConfigsDao
    abstract fun homeLandingDao(): CarouselDao
    abstract fun projectNamesDao(): ProjectNamesDao
    abstract fun brokerDao(): BrokerDao
    abstract fun liveChatRestoreIDDao(): LiveChatRestoreIDDao
    abstract fun walletDao(): WalletDao
    abstract fun transactionDao(): TransactionDao
    // The tables behind authDao and userDao are not kept apart from the others:
    // DariDatabase.delete empties them in the same clearAllTables call as every lookup table.
    abstract fun authDao(): AuthDao
    abstract fun notificationDao(): NotificationDao
    abstract fun pendingTasksDao(): PendingTasksDao
    abstract fun disputeTypeDao(): DisputeTypeDao
    // Unless the builder allows main-thread queries, Room throws when a blocking DAO call or
    // clearAllTables runs on the main thread, which is why the delete extension moves to
    // Dispatchers.IO first.
    abstract fun contractDao(): ContractDao
    abstract fun totalCountDao(): TotalCountDao
    abstract fun homeDirectoryDao(): HomeDirectoryDao
    abstract fun serviceDao(): ServiceDao
    abstract fun legalFormDao(): LegalFormDao
    abstract fun certificateDao(): CertificateDao
    abstract fun employeeDao(): EmployeeDao
    abstract fun professionDao(): ProfessionDao
    abstract fun paymentCardDao(): PaymentCardDao
    // The class declares 49 getters while the annotation lists 62 entities; Room creates each
    // listed table whether or not a getter here reaches it.
    abstract fun disputeCaseDao(): DisputeCaseDao
    abstract fun elmsProjectDao(): ElmsProjectDao
    abstract fun poaTypeDao(): POATypeDao
    abstract fun exhibtionDao(): ExhibtionDao
    abstract fun poaClassificationDao(): POAClassificationDao
    abstract fun poaCustomerDao(): POACustomerDao
    abstract fun mortgageBankDao(): MortgageBankDao
    abstract fun mortgageTypeDao(): MortgageTypeDao
    abstract fun tradeLicenseResourceDao(): TradeLicenseSourceDao
    abstract fun valuatorDao(): ValuatorDao
    abstract fun valuationCompanyDao(): ValuationCompanyDao
    abstract fun insuranceCompanyDao(): InsuranceCompanyDao
    abstract fun permissionsDao(): PermissionsDao
    // Room hands back one DAO object per database instance from each getter, so calling a getter
    // again is cheap and returns the same object.
    abstract fun occupantRelationshipDao(): OccupantRelationshipDao
}
