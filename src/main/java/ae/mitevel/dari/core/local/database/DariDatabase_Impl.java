/*
 * Provides the app's concrete Room database. It hands out one data access object per DAO
 * interface, empties every table on request, tells Room which tables to watch for changes, and
 * builds the SQLite open helper that creates or checks the schema. Each DAO getter creates its
 * object lazily, using a double-checked lock on this database, and caches it in a volatile field.
 * Each object is built with this database, so its queries use the same connection and
 * transactions. Room calls createOpenHelper and createInvalidationTracker while setting the
 * database up, and the open-helper delegate later calls delegateOpen to store the connection and
 * start change tracking. clearAllTables and createInvalidationTracker list the same 62 tables in
 * the same order, and both must follow the schema the delegate creates.
 */
package ae.mitevel.dari.core.local.database;

import ae.mitevel.dari.core.local.dao.ApplicationDao;
import ae.mitevel.dari.core.local.dao.ApplicationDao_Impl;
import ae.mitevel.dari.core.local.dao.ApplicationPropertyDao;
import ae.mitevel.dari.core.local.dao.ApplicationPropertyDao_Impl;
import ae.mitevel.dari.core.local.dao.AuthDao;
import ae.mitevel.dari.core.local.dao.AuthDao_Impl;
import ae.mitevel.dari.core.local.dao.BrokerDao;
import ae.mitevel.dari.core.local.dao.BrokerDao_Impl;
import ae.mitevel.dari.core.local.dao.CarouselDao;
import ae.mitevel.dari.core.local.dao.CarouselDao_Impl;
import ae.mitevel.dari.core.local.dao.ConfigsDao;
import ae.mitevel.dari.core.local.dao.ConfigsDao_Impl;
import ae.mitevel.dari.core.local.dao.ContractDao;
import ae.mitevel.dari.core.local.dao.ContractDao_Impl;
import ae.mitevel.dari.core.local.dao.DisputeCaseDao;
import ae.mitevel.dari.core.local.dao.DisputeCaseDao_Impl;
import ae.mitevel.dari.core.local.dao.ElmsProjectDao;
import ae.mitevel.dari.core.local.dao.ElmsProjectDao_Impl;
import ae.mitevel.dari.core.local.dao.EmployeeDao;
import ae.mitevel.dari.core.local.dao.EmployeeDao_Impl;
import ae.mitevel.dari.core.local.dao.HomeDirectoryDao;
import ae.mitevel.dari.core.local.dao.HomeDirectoryDao_Impl;
import ae.mitevel.dari.core.local.dao.IntroPagesDao;
import ae.mitevel.dari.core.local.dao.IntroPagesDao_Impl;
import ae.mitevel.dari.core.local.dao.LiveChatRestoreIDDao;
import ae.mitevel.dari.core.local.dao.LiveChatRestoreIDDao_Impl;
import ae.mitevel.dari.core.local.dao.NotificationDao;
import ae.mitevel.dari.core.local.dao.NotificationDao_Impl;
import ae.mitevel.dari.core.local.dao.PageKeyDao;
import ae.mitevel.dari.core.local.dao.PageKeyDao_Impl;
import ae.mitevel.dari.core.local.dao.PaymentCardDao;
import ae.mitevel.dari.core.local.dao.PaymentCardDao_Impl;
import ae.mitevel.dari.core.local.dao.PendingTasksDao;
import ae.mitevel.dari.core.local.dao.PendingTasksDao_Impl;
import ae.mitevel.dari.core.local.dao.ProfessionDao;
import ae.mitevel.dari.core.local.dao.ProfessionDao_Impl;
import ae.mitevel.dari.core.local.dao.ProjectDao;
import ae.mitevel.dari.core.local.dao.ProjectDao_Impl;
import ae.mitevel.dari.core.local.dao.PropertyDao;
import ae.mitevel.dari.core.local.dao.PropertyDao_Impl;
import ae.mitevel.dari.core.local.dao.ServiceDao;
import ae.mitevel.dari.core.local.dao.ServiceDao_Impl;
import ae.mitevel.dari.core.local.dao.TaskDao;
import ae.mitevel.dari.core.local.dao.TaskDao_Impl;
import ae.mitevel.dari.core.local.dao.TotalCountDao;
import ae.mitevel.dari.core.local.dao.TotalCountDao_Impl;
import ae.mitevel.dari.core.local.dao.TransactionDao;
import ae.mitevel.dari.core.local.dao.TransactionDao_Impl;
import ae.mitevel.dari.core.local.dao.UserDao;
import ae.mitevel.dari.core.local.dao.UserDao_Impl;
import ae.mitevel.dari.core.local.dao.WalletDao;
import ae.mitevel.dari.core.local.dao.WalletDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.ApplicationTypeDao;
import ae.mitevel.dari.core.local.dao.lookup.CertificateDao;
import ae.mitevel.dari.core.local.dao.lookup.CertificateDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.CityDao;
import ae.mitevel.dari.core.local.dao.lookup.CityDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.CommunityDao;
import ae.mitevel.dari.core.local.dao.lookup.CommunityDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.ContractClassificationDao;
import ae.mitevel.dari.core.local.dao.lookup.ContractClassificationDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.CountryDao;
import ae.mitevel.dari.core.local.dao.lookup.CountryDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.DisputeTypeDao;
import ae.mitevel.dari.core.local.dao.lookup.DisputeTypeDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.DistrictDao;
import ae.mitevel.dari.core.local.dao.lookup.DistrictDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.EmirateDao;
import ae.mitevel.dari.core.local.dao.lookup.EmirateDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.ExhibtionDao;
import ae.mitevel.dari.core.local.dao.lookup.ExhibtionDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.InsuranceCompanyDao;
import ae.mitevel.dari.core.local.dao.lookup.InsuranceCompanyDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.LegalFormDao;
import ae.mitevel.dari.core.local.dao.lookup.LegalFormDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.MortgageBankDao;
import ae.mitevel.dari.core.local.dao.lookup.MortgageBankDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.MortgageTypeDao;
import ae.mitevel.dari.core.local.dao.lookup.MortgageTypeDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.MunicipalityDao;
import ae.mitevel.dari.core.local.dao.lookup.MunicipalityDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.OccupantRelationshipDao;
import ae.mitevel.dari.core.local.dao.lookup.OccupantRelationshipDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.POAClassificationDao;
import ae.mitevel.dari.core.local.dao.lookup.POAClassificationDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.POACustomerDao;
import ae.mitevel.dari.core.local.dao.lookup.POACustomerDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.POATypeDao;
import ae.mitevel.dari.core.local.dao.lookup.POATypeDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.PermissionsDao;
import ae.mitevel.dari.core.local.dao.lookup.PermissionsDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.ProjectNamesDao;
import ae.mitevel.dari.core.local.dao.lookup.ProjectNamesDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.TradeLicenseSourceDao;
import ae.mitevel.dari.core.local.dao.lookup.TradeLicenseSourceDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.ValuationCompanyDao;
import ae.mitevel.dari.core.local.dao.lookup.ValuationCompanyDao_Impl;
import ae.mitevel.dari.core.local.dao.lookup.ValuatorDao;
import ae.mitevel.dari.core.local.dao.lookup.ValuatorDao_Impl;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Covers the raw HashMap, ArrayList, HashSet, List, Set and Map types used further down, which
 * would otherwise raise unchecked warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DariDatabase_Impl extends DariDatabase {

    public static final int clinitFlag;

    static { clinitFlag = 0; }

    // Each of these cache fields holds one DAO implementation. A field is null until its getter
    // first runs, and nothing in this class sets it back to null. The fields are volatile so that
    // an object built inside a getter's synchronized block is fully visible to a thread that reads
    // the field on the unlocked fast path. Without that, such a thread could see the reference
    // before the object's construction is visible.
    public volatile ApplicationPropertyDao_Impl _applicationPropertyDao;
    // Handed out by applicationsDao, whose name differs from this field's.
    public volatile ApplicationDao_Impl _applicationDao;
    public volatile AuthDao_Impl _authDao;
    public volatile BrokerDao_Impl _brokerDao;
    public volatile CertificateDao_Impl _certificateDao;
    public volatile CityDao_Impl _cityDao;
    public volatile CommunityDao_Impl _communityDao;
    public volatile ConfigsDao_Impl _configsDao;
    public volatile ContractClassificationDao_Impl _contractClassificationDao;
    public volatile ContractDao_Impl _contractDao;
    public volatile CountryDao_Impl _countryDao;
    public volatile DisputeCaseDao_Impl _disputeCaseDao;
    public volatile DisputeTypeDao_Impl _disputeTypeDao;
    public volatile DistrictDao_Impl _districtDao;
    public volatile ElmsProjectDao_Impl _elmsProjectDao;
    public volatile EmirateDao_Impl _emirateDao;
    public volatile EmployeeDao_Impl _employeeDao;
    public volatile ExhibtionDao_Impl _exhibtionDao;
    // Handed out by homeLandingDao, not by a getter named after carousels.
    public volatile CarouselDao_Impl _carouselDao;
    public volatile HomeDirectoryDao_Impl _homeDirectoryDao;
    public volatile InsuranceCompanyDao_Impl _insuranceCompanyDao;
    public volatile IntroPagesDao_Impl _introPagesDao;
    public volatile LegalFormDao_Impl _legalFormDao;
    public volatile LiveChatRestoreIDDao_Impl _liveChatRestoreIDDao;
    public volatile MortgageBankDao_Impl _mortgageBankDao;
    public volatile MortgageTypeDao_Impl _mortgageTypeDao;
    public volatile MunicipalityDao_Impl _municipalityDao;
    public volatile NotificationDao_Impl _notificationDao;
    public volatile OccupantRelationshipDao_Impl _occupantRelationshipDao;
    public volatile POAClassificationDao_Impl _pOAClassificationDao;
    public volatile POACustomerDao_Impl _pOACustomerDao;
    public volatile POATypeDao_Impl _pOATypeDao;
    // Handed out by pageKeysDao.
    public volatile PageKeyDao_Impl _pageKeyDao;
    public volatile PaymentCardDao_Impl _paymentCardDao;
    public volatile PendingTasksDao_Impl _pendingTasksDao;
    public volatile PermissionsDao_Impl _permissionsDao;
    public volatile ProfessionDao_Impl _professionDao;
    public volatile ProjectDao_Impl _projectDao;
    public volatile ProjectNamesDao_Impl _projectNamesDao;
    public volatile PropertyDao_Impl _propertyDao;
    public volatile ServiceDao_Impl _serviceDao;
    // Handed out by tasksDao.
    public volatile TaskDao_Impl _taskDao;
    public volatile TotalCountDao_Impl _totalCountDao;
    // Handed out by tradeLicenseResourceDao.
    public volatile TradeLicenseSourceDao_Impl _tradeLicenseSourceDao;
    public volatile TransactionDao_Impl _transactionDao;
    public volatile UserDao_Impl _userDao;
    public volatile ValuationCompanyDao_Impl _valuationCompanyDao;
    public volatile ValuatorDao_Impl _valuatorDao;
    public volatile WalletDao_Impl _walletDao;

    // Deletes every row from all 62 tables inside one Room transaction. It then checkpoints the
    // write-ahead log and, if no transaction is left open, compacts the file. A table added to the
    // schema without a matching line here keeps its rows after a clear.
    public final void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because 62
        // deletes, a checkpoint and a vacuum all block on disk I/O.
        assertNotMainThread();
        // Opening the writable database may first run schema creation or migration through the
        // open helper. On a fresh install, the first clear therefore also builds the tables it
        // then empties.
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Uses Room's beginTransaction rather than the connection's. Room first syncs its
            // invalidation bookkeeping, and when the outermost transaction ends it notifies
            // observers of the emptied tables.
            beginTransaction();
            // If any delete throws, setTransactionSuccessful is never reached and endTransaction
            // rolls back all earlier deletes. The tables therefore end up either all emptied or
            // all unchanged, and the exception still leaves the method once the finally block has
            // run.
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `auth`");
            _db.execSQL("DELETE FROM `carousel`");
            _db.execSQL("DELETE FROM `property`");
            _db.execSQL("DELETE FROM `service`");
            _db.execSQL("DELETE FROM `broker`");
            _db.execSQL("DELETE FROM `intro_page`");
            _db.execSQL("DELETE FROM `payment_card`");
            _db.execSQL("DELETE FROM `transaction`");
            _db.execSQL("DELETE FROM `wallet`");
            _db.execSQL("DELETE FROM `notification`");
            _db.execSQL("DELETE FROM `page_key`");
            _db.execSQL("DELETE FROM `application`");
            _db.execSQL("DELETE FROM `company`");
            _db.execSQL("DELETE FROM `district`");
            _db.execSQL("DELETE FROM `municipality`");
            _db.execSQL("DELETE FROM `community`");
            _db.execSQL("DELETE FROM `project_names`");
            _db.execSQL("DELETE FROM `task`");
            _db.execSQL("DELETE FROM `contract`");
            _db.execSQL("DELETE FROM `configs`");
            _db.execSQL("DELETE FROM `trade_license_source`");
            _db.execSQL("DELETE FROM `legal_form`");
            _db.execSQL("DELETE FROM `poa_type`");
            _db.execSQL("DELETE FROM `employee`");
            _db.execSQL("DELETE FROM `permission_flatten`");
            _db.execSQL("DELETE FROM `residential_rooms_breakdown`");
            _db.execSQL("DELETE FROM `breakdown_details`");
            _db.execSQL("DELETE FROM `project`");
            _db.execSQL("DELETE FROM `profession`");
            _db.execSQL("DELETE FROM `homeDirectory`");
            _db.execSQL("DELETE FROM `pending_tasks`");
            _db.execSQL("DELETE FROM `project_service_charges`");
            _db.execSQL("DELETE FROM `occupant_relationship`");
            _db.execSQL("DELETE FROM `application_property`");
            _db.execSQL("DELETE FROM `total_count`");
            _db.execSQL("DELETE FROM `contract_classification`");
            _db.execSQL("DELETE FROM `poa_customer`");
            _db.execSQL("DELETE FROM `insurance_company`");
            _db.execSQL("DELETE FROM `emirate`");
            _db.execSQL("DELETE FROM `live_chat_restore_id`");
            _db.execSQL("DELETE FROM `mortgage_type`");
            _db.execSQL("DELETE FROM `valuation_company`");
            _db.execSQL("DELETE FROM `valuator`");
            _db.execSQL("DELETE FROM `mortgage_bank`");
            _db.execSQL("DELETE FROM `primary_contact`");
            _db.execSQL("DELETE FROM `application_type`");
            _db.execSQL("DELETE FROM `dispute_type`");
            _db.execSQL("DELETE FROM `dispute_sector`");
            _db.execSQL("DELETE FROM `dispute_category`");
            _db.execSQL("DELETE FROM `dispute_case`");
            _db.execSQL("DELETE FROM `dispute_subject`");
            _db.execSQL("DELETE FROM `dispute_user_type`");
            _db.execSQL("DELETE FROM `user_documents`");
            _db.execSQL("DELETE FROM `user_professionals`");
            _db.execSQL("DELETE FROM `project_reports`");
            _db.execSQL("DELETE FROM `city`");
            _db.execSQL("DELETE FROM `elms_project`");
            _db.execSQL("DELETE FROM `country`");
            _db.execSQL("DELETE FROM `exhibtion`");
            _db.execSQL("DELETE FROM `valuation_reason`");
            _db.execSQL("DELETE FROM `poa_classification`");
            // Must follow the last delete; a throw from anything before this point turns the end
            // of the transaction into a rollback.
            setTransactionSuccessful();
        } finally {
            // Commits on success or rolls back on failure, and runs in both cases because it sits
            // in finally.
            endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had already opened an
            // outer transaction, endTransaction above only closed this nested level and
            // inTransaction stays true. In that case the vacuum is skipped: the rows are gone, but
            // the file keeps its size.
            if (!_db.inTransaction()) {
                // Rebuilds the database file so that the space freed by the deletes is released
                // rather than kept as free pages.
                _db.execSQL("VACUUM");
            }
        }
    }

    // Lazy, double-checked getter; every other DAO getter in this class follows the same steps.
    // Example: two threads call it at once while the field is null, and both fail the first check.
    // One takes the lock and builds the object. The other then takes the lock, finds the field
    // set, and returns that same object, so only one ApplicationDao_Impl exists per database.
    public final ApplicationDao applicationsDao() {
        // Fast path with no lock; once the field is set, every later call ends here.
        if (this._applicationDao != null) {
            return this._applicationDao;
        }
        ApplicationDao_Impl applicationDao;
        // Locks on the database object itself. All getters share this lock, so a slow construction
        // in one briefly delays first calls to the others.
        synchronized (this) {
            // The second check is needed because another thread may have created the object
            // between the unlocked read and taking the lock.
            if (this._applicationDao == null) {
                // The implementation receives this database and runs its queries and transactions
                // through it.
                this._applicationDao = new ApplicationDao_Impl(this);
            }
            // Copied to a local inside the lock so that the return below needs no second volatile
            // read.
            applicationDao = this._applicationDao;
        }
        return applicationDao;
    }

    // Returns the interface type while caching the implementation class, so callers see only the
    // interface's methods.
    public final ApplicationPropertyDao applicationPropertyDao() {
        if (this._applicationPropertyDao != null) {
            return this._applicationPropertyDao;
        }
        ApplicationPropertyDao_Impl applicationPropertyDao;
        synchronized (this) {
            if (this._applicationPropertyDao == null) {
                this._applicationPropertyDao = new ApplicationPropertyDao_Impl(this);
            }
            applicationPropertyDao = this._applicationPropertyDao;
        }
        return applicationPropertyDao;
    }

    // The object stays tied to this database instance, so a different DariDatabase_Impl builds its
    // own AuthDao_Impl.
    public final AuthDao authDao() {
        if (this._authDao != null) {
            return this._authDao;
        }
        AuthDao_Impl authDao;
        synchronized (this) {
            if (this._authDao == null) {
                this._authDao = new AuthDao_Impl(this);
            }
            authDao = this._authDao;
        }
        return authDao;
    }

    // Built only on first call, so a DAO that is never requested is never allocated.
    public final BrokerDao brokerDao() {
        if (this._brokerDao != null) {
            return this._brokerDao;
        }
        BrokerDao_Impl brokerDao;
        synchronized (this) {
            if (this._brokerDao == null) {
                this._brokerDao = new BrokerDao_Impl(this);
            }
            brokerDao = this._brokerDao;
        }
        return brokerDao;
    }

    // One of the DAOs from the lookup package, created and cached the same way as the rest.
    public final CertificateDao certificateDao() {
        if (this._certificateDao != null) {
            return this._certificateDao;
        }
        CertificateDao_Impl certificateDao;
        synchronized (this) {
            if (this._certificateDao == null) {
                this._certificateDao = new CertificateDao_Impl(this);
            }
            certificateDao = this._certificateDao;
        }
        return certificateDao;
    }

    // Lookup-package DAO; its first call builds it under the shared database lock.
    public final CityDao cityDao() {
        if (this._cityDao != null) {
            return this._cityDao;
        }
        CityDao_Impl cityDao;
        synchronized (this) {
            if (this._cityDao == null) {
                this._cityDao = new CityDao_Impl(this);
            }
            cityDao = this._cityDao;
        }
        return cityDao;
    }

    // After the first call, every call returns the same cached object.
    public final CommunityDao communityDao() {
        if (this._communityDao != null) {
            return this._communityDao;
        }
        CommunityDao_Impl communityDao;
        synchronized (this) {
            if (this._communityDao == null) {
                this._communityDao = new CommunityDao_Impl(this);
            }
            communityDao = this._communityDao;
        }
        return communityDao;
    }

    // Concurrent first calls still produce a single ConfigsDao_Impl, because the second check runs
    // under the lock.
    public final ConfigsDao configsDao() {
        if (this._configsDao != null) {
            return this._configsDao;
        }
        ConfigsDao_Impl configsDao;
        synchronized (this) {
            if (this._configsDao == null) {
                this._configsDao = new ConfigsDao_Impl(this);
            }
            configsDao = this._configsDao;
        }
        return configsDao;
    }

    // Lookup-package DAO with the same double-checked creation.
    public final ContractClassificationDao contractClassificationDao() {
        if (this._contractClassificationDao != null) {
            return this._contractClassificationDao;
        }
        ContractClassificationDao_Impl contractClassificationDao;
        synchronized (this) {
            if (this._contractClassificationDao == null) {
                this._contractClassificationDao = new ContractClassificationDao_Impl(this);
            }
            contractClassificationDao = this._contractClassificationDao;
        }
        return contractClassificationDao;
    }

    // Once _contractDao is set, the unlocked read returns it without synchronizing.
    public final ContractDao contractDao() {
        if (this._contractDao != null) {
            return this._contractDao;
        }
        ContractDao_Impl contractDao;
        synchronized (this) {
            if (this._contractDao == null) {
                this._contractDao = new ContractDao_Impl(this);
            }
            contractDao = this._contractDao;
        }
        return contractDao;
    }

    // Lookup-package DAO, built with this database on its first request.
    public final CountryDao countryDao() {
        if (this._countryDao != null) {
            return this._countryDao;
        }
        CountryDao_Impl countryDao;
        synchronized (this) {
            if (this._countryDao == null) {
                this._countryDao = new CountryDao_Impl(this);
            }
            countryDao = this._countryDao;
        }
        return countryDao;
    }

    // The returned object is shared by every caller of this database.
    public final DisputeCaseDao disputeCaseDao() {
        if (this._disputeCaseDao != null) {
            return this._disputeCaseDao;
        }
        DisputeCaseDao_Impl disputeCaseDao;
        synchronized (this) {
            if (this._disputeCaseDao == null) {
                this._disputeCaseDao = new DisputeCaseDao_Impl(this);
            }
            disputeCaseDao = this._disputeCaseDao;
        }
        return disputeCaseDao;
    }

    // Lookup-package DAO created lazily under the database lock.
    public final DisputeTypeDao disputeTypeDao() {
        if (this._disputeTypeDao != null) {
            return this._disputeTypeDao;
        }
        DisputeTypeDao_Impl disputeTypeDao;
        synchronized (this) {
            if (this._disputeTypeDao == null) {
                this._disputeTypeDao = new DisputeTypeDao_Impl(this);
            }
            disputeTypeDao = this._disputeTypeDao;
        }
        return disputeTypeDao;
    }

    // Same creation steps as applicationsDao, with its own cache field.
    public final DistrictDao districtDao() {
        if (this._districtDao != null) {
            return this._districtDao;
        }
        DistrictDao_Impl districtDao;
        synchronized (this) {
            if (this._districtDao == null) {
                this._districtDao = new DistrictDao_Impl(this);
            }
            districtDao = this._districtDao;
        }
        return districtDao;
    }

    // Built on the first call and served from the cache afterwards.
    public final ElmsProjectDao elmsProjectDao() {
        if (this._elmsProjectDao != null) {
            return this._elmsProjectDao;
        }
        ElmsProjectDao_Impl elmsProjectDao;
        synchronized (this) {
            if (this._elmsProjectDao == null) {
                this._elmsProjectDao = new ElmsProjectDao_Impl(this);
            }
            elmsProjectDao = this._elmsProjectDao;
        }
        return elmsProjectDao;
    }

    // Lookup-package DAO, shared by every caller of this database.
    public final EmirateDao emirateDao() {
        if (this._emirateDao != null) {
            return this._emirateDao;
        }
        EmirateDao_Impl emirateDao;
        synchronized (this) {
            if (this._emirateDao == null) {
                this._emirateDao = new EmirateDao_Impl(this);
            }
            emirateDao = this._emirateDao;
        }
        return emirateDao;
    }

    // If the constructor throws, the field stays null and the exception reaches the caller; the
    // next call tries again to build the object.
    public final EmployeeDao employeeDao() {
        if (this._employeeDao != null) {
            return this._employeeDao;
        }
        EmployeeDao_Impl employeeDao;
        synchronized (this) {
            if (this._employeeDao == null) {
                this._employeeDao = new EmployeeDao_Impl(this);
            }
            employeeDao = this._employeeDao;
        }
        return employeeDao;
    }

    // Lookup-package DAO, cached in _exhibtionDao.
    public final ExhibtionDao exhibtionDao() {
        if (this._exhibtionDao != null) {
            return this._exhibtionDao;
        }
        ExhibtionDao_Impl exhibtionDao;
        synchronized (this) {
            if (this._exhibtionDao == null) {
                this._exhibtionDao = new ExhibtionDao_Impl(this);
            }
            exhibtionDao = this._exhibtionDao;
        }
        return exhibtionDao;
    }

    // Tells Room which tables to watch so that observable queries re-run after writes. Both extra
    // maps are empty, so no table is registered as a full-text shadow table and no database view
    // is linked to tables it reads.
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Lists 62 table names, the same set and order as clearAllTables. The tracker rejects an
        // observer that names a table absent from this list, so a new table must be added here
        // before anything can observe it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "auth", "carousel", "property", "service", "broker", "intro_page", "payment_card", "transaction", "wallet", "notification", "page_key", "application", "company", "district", "municipality", "community", "project_names", "task", "contract", "configs", "trade_license_source", "legal_form", "poa_type", "employee", "permission_flatten", "residential_rooms_breakdown", "breakdown_details", "project", "profession", "homeDirectory", "pending_tasks", "project_service_charges", "occupant_relationship", "application_property", "total_count", "contract_classification", "poa_customer", "insurance_company", "emirate", "live_chat_restore_id", "mortgage_type", "valuation_company", "valuator", "mortgage_bank", "primary_contact", "application_type", "dispute_type", "dispute_sector", "dispute_category", "dispute_case", "dispute_subject", "dispute_user_type", "user_documents", "user_professionals", "project_reports", "city", "elms_project", "country", "exhibtion", "valuation_reason", "poa_classification");
    }

    // Builds the SQLite open helper. RoomOpenHelper is installed as its callback, so creating,
    // upgrading and validating the schema go through DariDatabaseOpenHelperDelegate when the
    // file is first opened.
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // These two strings identify the schema that DariDatabaseOpenHelperDelegate creates.
        // Room compares them with the value stored in an existing file when it opens, so they
        // must change whenever the schema does, or opening the file fails the check.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new DariDatabaseOpenHelperDelegate(this), "2395d33de2e31f9834ac6d5a8656a14d", "6d0de4d7bbcd53dd5f0efcc6e8060ae1");
        // The application context comes from the configuration Room assembled from the database
        // builder.
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(context);
        // Takes the file name from the builder; a null name gives an in-memory database.
        builder.name(configuration.name);
        // Sends the helper's create, upgrade and open events to RoomOpenHelper, which passes them
        // on to the delegate. Without this callback, the schema would never be created or checked.
        builder.callback(roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration _helperConfiguration = builder.build();
        // Uses the helper factory held in the configuration. The file is not opened here, only on
        // the first getWritableDatabase or getReadableDatabase call.
        return configuration.sqliteOpenHelperFactory.create(_helperConfiguration);
    }

    // Room's protected members, for the open-helper delegate, DariDatabaseOpenHelperDelegate.
    final List<? extends Callback> delegateCallbacks() {
        // Returns the callbacks registered on the builder, so that the delegate can notify them
        // when the database is created or opened.
        return mCallbacks;
    }

    // Receives the newly opened connection from the delegate.
    final void delegateOpen(SupportSQLiteDatabase db) {
        // Stores the connection in Room's own field, which the base class reads for its
        // operations.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection, so that change tracking starts
        // with it.
        internalInitInvalidationTracker(db);
    }

    // Same lazy pattern, cached in _homeDirectoryDao.
    public final HomeDirectoryDao homeDirectoryDao() {
        if (this._homeDirectoryDao != null) {
            return this._homeDirectoryDao;
        }
        HomeDirectoryDao_Impl homeDirectoryDao;
        synchronized (this) {
            if (this._homeDirectoryDao == null) {
                this._homeDirectoryDao = new HomeDirectoryDao_Impl(this);
            }
            homeDirectoryDao = this._homeDirectoryDao;
        }
        return homeDirectoryDao;
    }

    // Returns a CarouselDao cached in _carouselDao; the getter's name matches neither the type nor
    // the field.
    public final CarouselDao homeLandingDao() {
        if (this._carouselDao != null) {
            return this._carouselDao;
        }
        CarouselDao_Impl carouselDao;
        synchronized (this) {
            if (this._carouselDao == null) {
                this._carouselDao = new CarouselDao_Impl(this);
            }
            carouselDao = this._carouselDao;
        }
        return carouselDao;
    }

    // Lookup-package DAO, built once and then reused.
    public final InsuranceCompanyDao insuranceCompanyDao() {
        if (this._insuranceCompanyDao != null) {
            return this._insuranceCompanyDao;
        }
        InsuranceCompanyDao_Impl insuranceCompanyDao;
        synchronized (this) {
            if (this._insuranceCompanyDao == null) {
                this._insuranceCompanyDao = new InsuranceCompanyDao_Impl(this);
            }
            insuranceCompanyDao = this._insuranceCompanyDao;
        }
        return insuranceCompanyDao;
    }

    // Created on first request and shared afterwards.
    public final IntroPagesDao introPagesDao() {
        if (this._introPagesDao != null) {
            return this._introPagesDao;
        }
        IntroPagesDao_Impl introPagesDao;
        synchronized (this) {
            if (this._introPagesDao == null) {
                this._introPagesDao = new IntroPagesDao_Impl(this);
            }
            introPagesDao = this._introPagesDao;
        }
        return introPagesDao;
    }

    // Lookup-package DAO; a concurrent first call waits on the database lock and then receives the
    // same instance.
    public final LegalFormDao legalFormDao() {
        if (this._legalFormDao != null) {
            return this._legalFormDao;
        }
        LegalFormDao_Impl legalFormDao;
        synchronized (this) {
            if (this._legalFormDao == null) {
                this._legalFormDao = new LegalFormDao_Impl(this);
            }
            legalFormDao = this._legalFormDao;
        }
        return legalFormDao;
    }

    // Same double-checked creation, cached in _liveChatRestoreIDDao.
    public final LiveChatRestoreIDDao liveChatRestoreIDDao() {
        if (this._liveChatRestoreIDDao != null) {
            return this._liveChatRestoreIDDao;
        }
        LiveChatRestoreIDDao_Impl liveChatRestoreIDDao;
        synchronized (this) {
            if (this._liveChatRestoreIDDao == null) {
                this._liveChatRestoreIDDao = new LiveChatRestoreIDDao_Impl(this);
            }
            liveChatRestoreIDDao = this._liveChatRestoreIDDao;
        }
        return liveChatRestoreIDDao;
    }

    // Lookup-package DAO, created lazily.
    public final MortgageBankDao mortgageBankDao() {
        if (this._mortgageBankDao != null) {
            return this._mortgageBankDao;
        }
        MortgageBankDao_Impl mortgageBankDao;
        synchronized (this) {
            if (this._mortgageBankDao == null) {
                this._mortgageBankDao = new MortgageBankDao_Impl(this);
            }
            mortgageBankDao = this._mortgageBankDao;
        }
        return mortgageBankDao;
    }

    // Lookup-package DAO; the unlocked read serves every call after the first.
    public final MortgageTypeDao mortgageTypeDao() {
        if (this._mortgageTypeDao != null) {
            return this._mortgageTypeDao;
        }
        MortgageTypeDao_Impl mortgageTypeDao;
        synchronized (this) {
            if (this._mortgageTypeDao == null) {
                this._mortgageTypeDao = new MortgageTypeDao_Impl(this);
            }
            mortgageTypeDao = this._mortgageTypeDao;
        }
        return mortgageTypeDao;
    }

    // Lookup-package DAO built with this database.
    public final MunicipalityDao municipalityDao() {
        if (this._municipalityDao != null) {
            return this._municipalityDao;
        }
        MunicipalityDao_Impl municipalityDao;
        synchronized (this) {
            if (this._municipalityDao == null) {
                this._municipalityDao = new MunicipalityDao_Impl(this);
            }
            municipalityDao = this._municipalityDao;
        }
        return municipalityDao;
    }

    // Built once per database and shared by all callers.
    public final NotificationDao notificationDao() {
        if (this._notificationDao != null) {
            return this._notificationDao;
        }
        NotificationDao_Impl notificationDao;
        synchronized (this) {
            if (this._notificationDao == null) {
                this._notificationDao = new NotificationDao_Impl(this);
            }
            notificationDao = this._notificationDao;
        }
        return notificationDao;
    }

    // Lookup-package DAO with the same lazy creation.
    public final OccupantRelationshipDao occupantRelationshipDao() {
        if (this._occupantRelationshipDao != null) {
            return this._occupantRelationshipDao;
        }
        OccupantRelationshipDao_Impl occupantRelationshipDao;
        synchronized (this) {
            if (this._occupantRelationshipDao == null) {
                this._occupantRelationshipDao = new OccupantRelationshipDao_Impl(this);
            }
            occupantRelationshipDao = this._occupantRelationshipDao;
        }
        return occupantRelationshipDao;
    }

    // Returns a PageKeyDao cached in _pageKeyDao, under a plural getter name.
    public final PageKeyDao pageKeysDao() {
        if (this._pageKeyDao != null) {
            return this._pageKeyDao;
        }
        PageKeyDao_Impl pageKeyDao;
        synchronized (this) {
            if (this._pageKeyDao == null) {
                this._pageKeyDao = new PageKeyDao_Impl(this);
            }
            pageKeyDao = this._pageKeyDao;
        }
        return pageKeyDao;
    }

    // Same pattern; the first call builds PaymentCardDao_Impl under the lock.
    public final PaymentCardDao paymentCardDao() {
        if (this._paymentCardDao != null) {
            return this._paymentCardDao;
        }
        PaymentCardDao_Impl paymentCardDao;
        synchronized (this) {
            if (this._paymentCardDao == null) {
                this._paymentCardDao = new PaymentCardDao_Impl(this);
            }
            paymentCardDao = this._paymentCardDao;
        }
        return paymentCardDao;
    }

    // Created on first request, then served from _pendingTasksDao.
    public final PendingTasksDao pendingTasksDao() {
        if (this._pendingTasksDao != null) {
            return this._pendingTasksDao;
        }
        PendingTasksDao_Impl pendingTasksDao;
        synchronized (this) {
            if (this._pendingTasksDao == null) {
                this._pendingTasksDao = new PendingTasksDao_Impl(this);
            }
            pendingTasksDao = this._pendingTasksDao;
        }
        return pendingTasksDao;
    }

    // Lookup-package DAO, built once under the database lock.
    public final PermissionsDao permissionsDao() {
        if (this._permissionsDao != null) {
            return this._permissionsDao;
        }
        PermissionsDao_Impl permissionsDao;
        synchronized (this) {
            if (this._permissionsDao == null) {
                this._permissionsDao = new PermissionsDao_Impl(this);
            }
            permissionsDao = this._permissionsDao;
        }
        return permissionsDao;
    }

    // Lookup-package DAO whose cache field keeps the capitalised prefix pOA.
    public final POAClassificationDao poaClassificationDao() {
        if (this._pOAClassificationDao != null) {
            return this._pOAClassificationDao;
        }
        POAClassificationDao_Impl pOAClassificationDao;
        synchronized (this) {
            if (this._pOAClassificationDao == null) {
                this._pOAClassificationDao = new POAClassificationDao_Impl(this);
            }
            pOAClassificationDao = this._pOAClassificationDao;
        }
        return pOAClassificationDao;
    }

    // Lookup-package DAO, cached in _pOACustomerDao.
    public final POACustomerDao poaCustomerDao() {
        if (this._pOACustomerDao != null) {
            return this._pOACustomerDao;
        }
        POACustomerDao_Impl pOACustomerDao;
        synchronized (this) {
            if (this._pOACustomerDao == null) {
                this._pOACustomerDao = new POACustomerDao_Impl(this);
            }
            pOACustomerDao = this._pOACustomerDao;
        }
        return pOACustomerDao;
    }

    // Lookup-package DAO, cached in _pOATypeDao.
    public final POATypeDao poaTypeDao() {
        if (this._pOATypeDao != null) {
            return this._pOATypeDao;
        }
        POATypeDao_Impl pOATypeDao;
        synchronized (this) {
            if (this._pOATypeDao == null) {
                this._pOATypeDao = new POATypeDao_Impl(this);
            }
            pOATypeDao = this._pOATypeDao;
        }
        return pOATypeDao;
    }

    // Built lazily and shared by all callers.
    public final ProfessionDao professionDao() {
        if (this._professionDao != null) {
            return this._professionDao;
        }
        ProfessionDao_Impl professionDao;
        synchronized (this) {
            if (this._professionDao == null) {
                this._professionDao = new ProfessionDao_Impl(this);
            }
            professionDao = this._professionDao;
        }
        return professionDao;
    }

    // Same double-checked creation, cached in _projectDao.
    public final ProjectDao projectDao() {
        if (this._projectDao != null) {
            return this._projectDao;
        }
        ProjectDao_Impl projectDao;
        synchronized (this) {
            if (this._projectDao == null) {
                this._projectDao = new ProjectDao_Impl(this);
            }
            projectDao = this._projectDao;
        }
        return projectDao;
    }

    // Lookup-package DAO created on first use.
    public final ProjectNamesDao projectNamesDao() {
        if (this._projectNamesDao != null) {
            return this._projectNamesDao;
        }
        ProjectNamesDao_Impl projectNamesDao;
        synchronized (this) {
            if (this._projectNamesDao == null) {
                this._projectNamesDao = new ProjectNamesDao_Impl(this);
            }
            projectNamesDao = this._projectNamesDao;
        }
        return projectNamesDao;
    }

    // After the first call, the cached PropertyDao_Impl is returned without locking.
    public final PropertyDao propertyDao() {
        if (this._propertyDao != null) {
            return this._propertyDao;
        }
        PropertyDao_Impl propertyDao;
        synchronized (this) {
            if (this._propertyDao == null) {
                this._propertyDao = new PropertyDao_Impl(this);
            }
            propertyDao = this._propertyDao;
        }
        return propertyDao;
    }

    // Same lazy creation for ServiceDao_Impl.
    public final ServiceDao serviceDao() {
        if (this._serviceDao != null) {
            return this._serviceDao;
        }
        ServiceDao_Impl serviceDao;
        synchronized (this) {
            if (this._serviceDao == null) {
                this._serviceDao = new ServiceDao_Impl(this);
            }
            serviceDao = this._serviceDao;
        }
        return serviceDao;
    }

    // Returns a TaskDao cached in _taskDao, under a plural getter name.
    public final TaskDao tasksDao() {
        if (this._taskDao != null) {
            return this._taskDao;
        }
        TaskDao_Impl taskDao;
        synchronized (this) {
            if (this._taskDao == null) {
                this._taskDao = new TaskDao_Impl(this);
            }
            taskDao = this._taskDao;
        }
        return taskDao;
    }

    // Built once per database on the first request.
    public final TotalCountDao totalCountDao() {
        if (this._totalCountDao != null) {
            return this._totalCountDao;
        }
        TotalCountDao_Impl totalCountDao;
        synchronized (this) {
            if (this._totalCountDao == null) {
                this._totalCountDao = new TotalCountDao_Impl(this);
            }
            totalCountDao = this._totalCountDao;
        }
        return totalCountDao;
    }

    // Returns a TradeLicenseSourceDao; the getter's name says Resource, while the type and field
    // say Source.
    public final TradeLicenseSourceDao tradeLicenseResourceDao() {
        if (this._tradeLicenseSourceDao != null) {
            return this._tradeLicenseSourceDao;
        }
        TradeLicenseSourceDao_Impl tradeLicenseSourceDao;
        synchronized (this) {
            if (this._tradeLicenseSourceDao == null) {
                this._tradeLicenseSourceDao = new TradeLicenseSourceDao_Impl(this);
            }
            tradeLicenseSourceDao = this._tradeLicenseSourceDao;
        }
        return tradeLicenseSourceDao;
    }

    // Same pattern, cached in _transactionDao.
    public final TransactionDao transactionDao() {
        if (this._transactionDao != null) {
            return this._transactionDao;
        }
        TransactionDao_Impl transactionDao;
        synchronized (this) {
            if (this._transactionDao == null) {
                this._transactionDao = new TransactionDao_Impl(this);
            }
            transactionDao = this._transactionDao;
        }
        return transactionDao;
    }

    // Created lazily and shared by every caller.
    public final UserDao userDao() {
        if (this._userDao != null) {
            return this._userDao;
        }
        UserDao_Impl userDao;
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDao_Impl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    // Lookup-package DAO built under the database lock.
    public final ValuationCompanyDao valuationCompanyDao() {
        if (this._valuationCompanyDao != null) {
            return this._valuationCompanyDao;
        }
        ValuationCompanyDao_Impl valuationCompanyDao;
        synchronized (this) {
            if (this._valuationCompanyDao == null) {
                this._valuationCompanyDao = new ValuationCompanyDao_Impl(this);
            }
            valuationCompanyDao = this._valuationCompanyDao;
        }
        return valuationCompanyDao;
    }

    // Lookup-package DAO, cached in _valuatorDao.
    public final ValuatorDao valuatorDao() {
        if (this._valuatorDao != null) {
            return this._valuatorDao;
        }
        ValuatorDao_Impl valuatorDao;
        synchronized (this) {
            if (this._valuatorDao == null) {
                this._valuatorDao = new ValuatorDao_Impl(this);
            }
            valuatorDao = this._valuatorDao;
        }
        return valuatorDao;
    }

    // The last getter, with the same double-checked creation as the rest.
    public final WalletDao walletDao() {
        if (this._walletDao != null) {
            return this._walletDao;
        }
        WalletDao_Impl walletDao;
        synchronized (this) {
            if (this._walletDao == null) {
                this._walletDao = new WalletDao_Impl(this);
            }
            walletDao = this._walletDao;
        }
        return walletDao;
    }

    // Returns a new empty list on each call, so Room runs no auto-migrations for this database.
    // The specs map passed in is not read.
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    // Returns an empty set, so Room requires no AutoMigrationSpec instances from the builder.
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    // Maps each listed DAO interface to the provided type converters that must be supplied to the
    // builder. Room checks that each one was given. All 50 lists are empty, so no DAO here depends
    // on a converter passed in that way.
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Entry order has no effect, since the result is a HashMap keyed by class.
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(AuthDao.class, Collections.emptyList());
        hashMap.put(BrokerDao.class, Collections.emptyList());
        hashMap.put(ServiceDao.class, Collections.emptyList());
        hashMap.put(PropertyDao.class, Collections.emptyList());
        hashMap.put(CarouselDao.class, Collections.emptyList());
        hashMap.put(IntroPagesDao.class, Collections.emptyList());
        hashMap.put(PaymentCardDao.class, Collections.emptyList());
        hashMap.put(TransactionDao.class, Collections.emptyList());
        hashMap.put(WalletDao.class, Collections.emptyList());
        hashMap.put(NotificationDao.class, Collections.emptyList());
        hashMap.put(PageKeyDao.class, Collections.emptyList());
        hashMap.put(ApplicationDao.class, Collections.emptyList());
        hashMap.put(TaskDao.class, Collections.emptyList());
        hashMap.put(PendingTasksDao.class, Collections.emptyList());
        hashMap.put(DistrictDao.class, Collections.emptyList());
        hashMap.put(MunicipalityDao.class, Collections.emptyList());
        hashMap.put(ProjectNamesDao.class, Collections.emptyList());
        hashMap.put(CommunityDao.class, Collections.emptyList());
        hashMap.put(TradeLicenseSourceDao.class, Collections.emptyList());
        hashMap.put(POATypeDao.class, Collections.emptyList());
        hashMap.put(POAClassificationDao.class, Collections.emptyList());
        hashMap.put(LegalFormDao.class, Collections.emptyList());
        hashMap.put(CertificateDao.class, Collections.emptyList());
        hashMap.put(ContractDao.class, Collections.emptyList());
        hashMap.put(ConfigsDao.class, Collections.emptyList());
        hashMap.put(EmployeeDao.class, Collections.emptyList());
        hashMap.put(PermissionsDao.class, Collections.emptyList());
        hashMap.put(ProjectDao.class, Collections.emptyList());
        hashMap.put(ProfessionDao.class, Collections.emptyList());
        hashMap.put(HomeDirectoryDao.class, Collections.emptyList());
        hashMap.put(OccupantRelationshipDao.class, Collections.emptyList());
        hashMap.put(ApplicationPropertyDao.class, Collections.emptyList());
        hashMap.put(TotalCountDao.class, Collections.emptyList());
        hashMap.put(ContractClassificationDao.class, Collections.emptyList());
        hashMap.put(POACustomerDao.class, Collections.emptyList());
        hashMap.put(InsuranceCompanyDao.class, Collections.emptyList());
        hashMap.put(EmirateDao.class, Collections.emptyList());
        hashMap.put(CityDao.class, Collections.emptyList());
        hashMap.put(LiveChatRestoreIDDao.class, Collections.emptyList());
        hashMap.put(MortgageTypeDao.class, Collections.emptyList());
        hashMap.put(ValuationCompanyDao.class, Collections.emptyList());
        hashMap.put(ValuatorDao.class, Collections.emptyList());
        hashMap.put(MortgageBankDao.class, Collections.emptyList());
        hashMap.put(ApplicationTypeDao.class, Collections.emptyList());
        hashMap.put(DisputeTypeDao.class, Collections.emptyList());
        hashMap.put(DisputeCaseDao.class, Collections.emptyList());
        hashMap.put(ElmsProjectDao.class, Collections.emptyList());
        hashMap.put(CountryDao.class, Collections.emptyList());
        hashMap.put(ExhibtionDao.class, Collections.emptyList());
        // Returns a new mutable map on every call.
        return hashMap;
    }
}
