/*
 * Loads one project and its related child rows from the local Room database and returns them as a
 * single ProjectDetails, or null when the query yields no rows. The DAO's database, type
 * converter, enum converters and relationship fetchers do all the work, and everything runs inside
 * one transaction so the parent row and the three child lookups read the same database state. The
 * cursor is read in two passes. The first pass registers every project id as a key in three maps
 * that each start with an empty list; the DAO then fills those lists, and the second pass maps
 * only the first row into a Project and attaches the matching lists. The query statement outlives
 * each call and is released only when the object is finalized.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType;
import ae.mitevel.dari.core.local.entity.project.Project;
import ae.mitevel.dari.core.local.entity.project.ProjectCategory;
import ae.mitevel.dari.core.local.entity.project.ProjectDetails;
import ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownDetails;
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType;
import ae.mitevel.dari.core.local.entity.project.ProjectResidentialRoomsBreakdown;
import ae.mitevel.dari.core.local.entity.project.ProjectServiceCharges;
import ae.mitevel.dari.core.local.entity.project.ProjectStatus;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each call runs the query again and builds a new result, so one instance can serve repeated
 * reads, for example from an observable query that re-executes on change.
 */
class ProjectDetailsCallable implements Callable<ProjectDetails> {
    /**
     * Supplies the open database, the DBTypeConvertor, the string-to-enum helpers and the three
     * relationship fetch methods, so this class keeps no database state of its own.
     */
    private final ProjectDao_Impl dao;

    /**
     * The bound query whose result must contain every Project column read below. It is not
     * released after a call, so later calls can reuse it.
     */
    @NonNull
    private final RoomSQLiteQuery _statement;

    public ProjectDetailsCallable(final ProjectDao_Impl dao, @NonNull final RoomSQLiteQuery _statement) {
        this.dao = dao;
        this._statement = _statement;
    }

    /**
     * Returns null for an empty result. It throws IllegalArgumentException when an expected column
     * is missing from the result. Any exception reaches the caller only after the cursor is closed
     * and the transaction is ended without being marked successful.
     */
    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public final ProjectDetails call() throws Exception {
        final RoomDatabase _db;
        final DBTypeConvertor _dBTypeConvertor;
        ProjectDetails _result = null;
        _db = dao.__db;
        _dBTypeConvertor = dao.__dBTypeConvertor;
        // The parent query and the three child fetches run in one transaction, so the child lists
        // match the project rows read from this cursor.
        _db.beginTransaction();
        try {
            // The cursor is read twice, once to collect keys and once to map the first row, so it
            // must stay readable after the first full pass.
            final Cursor _cursor = DBUtil.query(_db, _statement, true);
            try {
                // Every column index is resolved by name once, before any row is read.
                // getColumnIndexOrThrow fails fast if the query omits a column, rather than
                // misreading data later.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameAr");
                final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
                final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(_cursor, "usageType");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfResidentialUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "residentialUnits");
                final int _cursorIndexOfRetailUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "retailUnits");
                final int _cursorIndexOfHotelUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelUnits");
                final int _cursorIndexOfPlots = CursorUtil.getColumnIndexOrThrow(_cursor, "plots");
                final int _cursorIndexOfOfficeUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "officeUnits");
                final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developerName");
                final int _cursorIndexOfDeveloperNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "developerNameAr");
                final int _cursorIndexOfDeveloperEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "developerEmail");
                final int _cursorIndexOfDeveloperLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "developerLicenseNumber");
                final int _cursorIndexOfDeveloperWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "developerWebsite");
                final int _cursorIndexOfDeveloperPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "developerPhoneNumber");
                final int _cursorIndexOfProjectImage = CursorUtil.getColumnIndexOrThrow(_cursor, "projectImage");
                final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
                final int _cursorIndexOfMunicipalityEn = CursorUtil.getColumnIndexOrThrow(_cursor, "municipalityEn");
                final int _cursorIndexOfMunicipalityAr = CursorUtil.getColumnIndexOrThrow(_cursor, "municipalityAr");
                final int _cursorIndexOfCommunityEn = CursorUtil.getColumnIndexOrThrow(_cursor, "communityEn");
                final int _cursorIndexOfCommunityAr = CursorUtil.getColumnIndexOrThrow(_cursor, "communityAr");
                final int _cursorIndexOfDistrictEn = CursorUtil.getColumnIndexOrThrow(_cursor, "districtEn");
                final int _cursorIndexOfDistrictAr = CursorUtil.getColumnIndexOrThrow(_cursor, "districtAr");
                final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationDate");
                final int _cursorIndexOfProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "projectNumber");
                final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCount");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfProgressReportUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "progressReportUrl");
                final int _cursorIndexOfProjectImages = CursorUtil.getColumnIndexOrThrow(_cursor, "projectImages");
                final int _cursorIndexOfImageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "imageGallery");
                final int _cursorIndexOfEscrowBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowBankName");
                final int _cursorIndexOfEscrowBankNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowBankNameAr");
                final int _cursorIndexOfEscrowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowNumber");
                final int _cursorIndexOfEscrowIban = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowIban");
                final int _cursorIndexOfEscrowEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "escrowEmail");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionDate");
                final int _cursorIndexOfDeveloperRegistrationLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "developerRegistrationLicense");
                final int _cursorIndexOfProjectCategoryDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "projectCategoryDesc");
                final int _cursorIndexOfIsMortgaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMortgaged");
                final int _cursorIndexOfElmsProjectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "elmsProjectStatus");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfDescriptionAr = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAr");
                // Each map is keyed by project id and holds the child rows for that project.
                // Registering an empty list up front means a project with no children still ends
                // up with an empty list, not null.
                final LongSparseArray<ArrayList<ProjectServiceCharges>> _collectionProjectServiceCharges_1 = new LongSparseArray<ArrayList<ProjectServiceCharges>>();
                final LongSparseArray<ArrayList<ProjectResidentialRoomsBreakdown>> _collectionResidentialRoomsBreakdown_1 = new LongSparseArray<ArrayList<ProjectResidentialRoomsBreakdown>>();
                final LongSparseArray<ArrayList<ProjectPlotBreakdownDetails>> _collectionBreakdownDetails_1 = new LongSparseArray<ArrayList<ProjectPlotBreakdownDetails>>();
                // In the first pass, only the id column is read from each row. The containsKey
                // checks keep one list per id, so repeated ids share a single list. For example,
                // rows with ids 7, 7 and 9 leave exactly two keys, 7 and 9, in each map.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionProjectServiceCharges_1.containsKey(_tmpKey)) {
                        _collectionProjectServiceCharges_1.put(_tmpKey, new ArrayList<ProjectServiceCharges>());
                    }
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionResidentialRoomsBreakdown_1.containsKey(_tmpKey_1)) {
                        _collectionResidentialRoomsBreakdown_1.put(_tmpKey_1, new ArrayList<ProjectResidentialRoomsBreakdown>());
                    }
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionBreakdownDetails_1.containsKey(_tmpKey_2)) {
                        _collectionBreakdownDetails_1.put(_tmpKey_2, new ArrayList<ProjectPlotBreakdownDetails>());
                    }
                }
                // This rewinds the cursor to before the first row after the key pass. The mapping
                // step below positions itself with moveToFirst.
                _cursor.moveToPosition(-1);
                // The fetchers take the pre-keyed maps and add child rows to the lists in place.
                // They must run after the key pass, because they only know which ids to look up
                // from the map keys. They must also run before the mapping step, which reads the
                // filled lists. Ids with no child rows keep their empty list.
                dao.__fetchRelationshipprojectServiceChargesAsaeAdresDariCoreLocalEntityProjectProjectServiceCharges(_collectionProjectServiceCharges_1);
                dao.__fetchRelationshipresidentialRoomsBreakdownAsaeAdresDariCoreLocalEntityProjectProjectResidentialRoomsBreakdown(_collectionResidentialRoomsBreakdown_1);
                dao.__fetchRelationshipbreakdownDetailsAsaeAdresDariCoreLocalEntityProjectProjectPlotBreakdownDetails(_collectionBreakdownDetails_1);
                // Only the first row becomes the result. Any further rows still added keys in the
                // first pass, so their children are fetched but never returned.
                if (_cursor.moveToFirst()) {
                    final Project _tmpProject;
                    final long _tmpId;
                    // The id is read as a primitive long with no null check. The same value is
                    // used again below as the key into the three child maps.
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpName;
                    // Every nullable column is checked with isNull before it is read. Without this
                    // check, a NULL text column would not map cleanly to a null field, and a NULL
                    // numeric column would come back as 0, which could not be told apart from a
                    // stored zero.
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpNameAr;
                    if (_cursor.isNull(_cursorIndexOfNameAr)) {
                        _tmpNameAr = null;
                    } else {
                        _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
                    }
                    // Property type is not checked with isNull. The raw string goes straight to
                    // the static enum converter on the DAO class, so the converter alone decides
                    // the result for that string.
                    final ProjectPropertyType _tmpPropertyType = ProjectDao_Impl.__ProjectPropertyType_stringToEnum(_cursor.getString(_cursorIndexOfPropertyType));
                    final DirectoryProjectUsageType _tmpUsageType;
                    if (_cursor.isNull(_cursorIndexOfUsageType)) {
                        _tmpUsageType = null;
                    } else {
                        // A NULL usage type stays null. Only a present string is passed to the
                        // DAO's usage-type converter.
                        _tmpUsageType = dao.__DirectoryProjectUsageType_stringToEnum(_cursor.getString(_cursorIndexOfUsageType));
                    }
                    // Status, like property type, skips the isNull check and relies entirely on
                    // the DAO's ProjectStatus converter.
                    final ProjectStatus _tmpStatus = dao.__ProjectStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
                    final Integer _tmpResidentialUnits;
                    if (_cursor.isNull(_cursorIndexOfResidentialUnits)) {
                        _tmpResidentialUnits = null;
                    } else {
                        // A NULL residential unit count stays null, and any stored integer is
                        // boxed as it is read.
                        _tmpResidentialUnits = _cursor.getInt(_cursorIndexOfResidentialUnits);
                    }
                    // Retail units are read as a floating-point Double, while the other unit
                    // counts in this block are read as Integer.
                    final Double _tmpRetailUnits;
                    if (_cursor.isNull(_cursorIndexOfRetailUnits)) {
                        _tmpRetailUnits = null;
                    } else {
                        _tmpRetailUnits = _cursor.getDouble(_cursorIndexOfRetailUnits);
                    }
                    final Integer _tmpHotelUnits;
                    if (_cursor.isNull(_cursorIndexOfHotelUnits)) {
                        _tmpHotelUnits = null;
                    } else {
                        _tmpHotelUnits = _cursor.getInt(_cursorIndexOfHotelUnits);
                    }
                    final Integer _tmpPlots;
                    if (_cursor.isNull(_cursorIndexOfPlots)) {
                        _tmpPlots = null;
                    } else {
                        _tmpPlots = _cursor.getInt(_cursorIndexOfPlots);
                    }
                    final Integer _tmpOfficeUnits;
                    if (_cursor.isNull(_cursorIndexOfOfficeUnits)) {
                        _tmpOfficeUnits = null;
                    } else {
                        _tmpOfficeUnits = _cursor.getInt(_cursorIndexOfOfficeUnits);
                    }
                    final String _tmpDeveloperName;
                    if (_cursor.isNull(_cursorIndexOfDeveloperName)) {
                        _tmpDeveloperName = null;
                    } else {
                        _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
                    }
                    final String _tmpDeveloperNameAr;
                    if (_cursor.isNull(_cursorIndexOfDeveloperNameAr)) {
                        _tmpDeveloperNameAr = null;
                    } else {
                        _tmpDeveloperNameAr = _cursor.getString(_cursorIndexOfDeveloperNameAr);
                    }
                    final String _tmpDeveloperEmail;
                    if (_cursor.isNull(_cursorIndexOfDeveloperEmail)) {
                        _tmpDeveloperEmail = null;
                    } else {
                        _tmpDeveloperEmail = _cursor.getString(_cursorIndexOfDeveloperEmail);
                    }
                    final String _tmpDeveloperLicenseNumber;
                    if (_cursor.isNull(_cursorIndexOfDeveloperLicenseNumber)) {
                        _tmpDeveloperLicenseNumber = null;
                    } else {
                        _tmpDeveloperLicenseNumber = _cursor.getString(_cursorIndexOfDeveloperLicenseNumber);
                    }
                    final String _tmpDeveloperWebsite;
                    if (_cursor.isNull(_cursorIndexOfDeveloperWebsite)) {
                        _tmpDeveloperWebsite = null;
                    } else {
                        _tmpDeveloperWebsite = _cursor.getString(_cursorIndexOfDeveloperWebsite);
                    }
                    final String _tmpDeveloperPhoneNumber;
                    if (_cursor.isNull(_cursorIndexOfDeveloperPhoneNumber)) {
                        _tmpDeveloperPhoneNumber = null;
                    } else {
                        _tmpDeveloperPhoneNumber = _cursor.getString(_cursorIndexOfDeveloperPhoneNumber);
                    }
                    final String _tmpProjectImage;
                    if (_cursor.isNull(_cursorIndexOfProjectImage)) {
                        _tmpProjectImage = null;
                    } else {
                        _tmpProjectImage = _cursor.getString(_cursorIndexOfProjectImage);
                    }
                    final double _tmpProgressPercentage;
                    // Progress percentage is a primitive double with no null check, so whatever
                    // getDouble returns for this column is used directly.
                    _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
                    final String _tmpMunicipalityEn;
                    if (_cursor.isNull(_cursorIndexOfMunicipalityEn)) {
                        _tmpMunicipalityEn = null;
                    } else {
                        _tmpMunicipalityEn = _cursor.getString(_cursorIndexOfMunicipalityEn);
                    }
                    final String _tmpMunicipalityAr;
                    if (_cursor.isNull(_cursorIndexOfMunicipalityAr)) {
                        _tmpMunicipalityAr = null;
                    } else {
                        _tmpMunicipalityAr = _cursor.getString(_cursorIndexOfMunicipalityAr);
                    }
                    final String _tmpCommunityEn;
                    if (_cursor.isNull(_cursorIndexOfCommunityEn)) {
                        _tmpCommunityEn = null;
                    } else {
                        _tmpCommunityEn = _cursor.getString(_cursorIndexOfCommunityEn);
                    }
                    final String _tmpCommunityAr;
                    if (_cursor.isNull(_cursorIndexOfCommunityAr)) {
                        _tmpCommunityAr = null;
                    } else {
                        _tmpCommunityAr = _cursor.getString(_cursorIndexOfCommunityAr);
                    }
                    final String _tmpDistrictEn;
                    if (_cursor.isNull(_cursorIndexOfDistrictEn)) {
                        _tmpDistrictEn = null;
                    } else {
                        _tmpDistrictEn = _cursor.getString(_cursorIndexOfDistrictEn);
                    }
                    final String _tmpDistrictAr;
                    if (_cursor.isNull(_cursorIndexOfDistrictAr)) {
                        _tmpDistrictAr = null;
                    } else {
                        _tmpDistrictAr = _cursor.getString(_cursorIndexOfDistrictAr);
                    }
                    // Registration date is stored as a long. The possibly-null Long is handed to
                    // the converter's fromTimestamp to produce the Date field.
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfRegistrationDate);
                    }
                    final Date _tmpRegistrationDate;
                    _tmpRegistrationDate = _dBTypeConvertor.fromTimestamp(_tmp);
                    final String _tmpProjectNumber;
                    if (_cursor.isNull(_cursorIndexOfProjectNumber)) {
                        _tmpProjectNumber = null;
                    } else {
                        _tmpProjectNumber = _cursor.getString(_cursorIndexOfProjectNumber);
                    }
                    final Integer _tmpUnitCount;
                    if (_cursor.isNull(_cursorIndexOfUnitCount)) {
                        _tmpUnitCount = null;
                    } else {
                        _tmpUnitCount = _cursor.getInt(_cursorIndexOfUnitCount);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpProgressReportUrl;
                    if (_cursor.isNull(_cursorIndexOfProgressReportUrl)) {
                        _tmpProgressReportUrl = null;
                    } else {
                        _tmpProgressReportUrl = _cursor.getString(_cursorIndexOfProgressReportUrl);
                    }
                    // Project images are stored as one text value. That string, or null, goes
                    // through the converter's toJson to produce the raw List passed to Project.
                    final List _tmpProjectImages;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfProjectImages)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfProjectImages);
                    }
                    _tmpProjectImages = _dBTypeConvertor.toJson(_tmp_1);
                    // The image gallery uses the same string-to-list conversion as project images,
                    // in a separate column.
                    final List _tmpImageGallery;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfImageGallery)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfImageGallery);
                    }
                    _tmpImageGallery = _dBTypeConvertor.toJson(_tmp_2);
                    final String _tmpEscrowBankName;
                    if (_cursor.isNull(_cursorIndexOfEscrowBankName)) {
                        _tmpEscrowBankName = null;
                    } else {
                        _tmpEscrowBankName = _cursor.getString(_cursorIndexOfEscrowBankName);
                    }
                    final String _tmpEscrowBankNameAr;
                    if (_cursor.isNull(_cursorIndexOfEscrowBankNameAr)) {
                        _tmpEscrowBankNameAr = null;
                    } else {
                        _tmpEscrowBankNameAr = _cursor.getString(_cursorIndexOfEscrowBankNameAr);
                    }
                    final String _tmpEscrowNumber;
                    if (_cursor.isNull(_cursorIndexOfEscrowNumber)) {
                        _tmpEscrowNumber = null;
                    } else {
                        _tmpEscrowNumber = _cursor.getString(_cursorIndexOfEscrowNumber);
                    }
                    final String _tmpEscrowIban;
                    if (_cursor.isNull(_cursorIndexOfEscrowIban)) {
                        _tmpEscrowIban = null;
                    } else {
                        _tmpEscrowIban = _cursor.getString(_cursorIndexOfEscrowIban);
                    }
                    final String _tmpEscrowEmail;
                    if (_cursor.isNull(_cursorIndexOfEscrowEmail)) {
                        _tmpEscrowEmail = null;
                    } else {
                        _tmpEscrowEmail = _cursor.getString(_cursorIndexOfEscrowEmail);
                    }
                    // Latitude and longitude are separate nullable Doubles, so a missing
                    // coordinate stays null rather than becoming 0.0.
                    final Double _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    }
                    final Double _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    }
                    // Inspection date follows the same long-to-Date path through fromTimestamp as
                    // registration date.
                    final Date _tmpInspectionDate;
                    final Long _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfInspectionDate)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getLong(_cursorIndexOfInspectionDate);
                    }
                    _tmpInspectionDate = _dBTypeConvertor.fromTimestamp(_tmp_3);
                    final String _tmpDeveloperRegistrationLicense;
                    if (_cursor.isNull(_cursorIndexOfDeveloperRegistrationLicense)) {
                        _tmpDeveloperRegistrationLicense = null;
                    } else {
                        _tmpDeveloperRegistrationLicense = _cursor.getString(_cursorIndexOfDeveloperRegistrationLicense);
                    }
                    // A NULL category stays null. Otherwise the string goes to the DAO's
                    // ProjectCategory converter.
                    final ProjectCategory _tmpProjectCategoryDesc;
                    if (_cursor.isNull(_cursorIndexOfProjectCategoryDesc)) {
                        _tmpProjectCategoryDesc = null;
                    } else {
                        _tmpProjectCategoryDesc = dao.__ProjectCategory_stringToEnum(_cursor.getString(_cursorIndexOfProjectCategoryDesc));
                    }
                    // isMortgaged is stored as an integer and becomes a three-state Boolean. NULL
                    // gives null, 0 gives false, and any other value gives true, so 1 and 2 both
                    // map to true.
                    final Boolean _tmpIsMortgaged;
                    final Integer _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfIsMortgaged)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMortgaged);
                    }
                    if (_tmp_4 == null) {
                        _tmpIsMortgaged = null;
                    } else {
                        _tmpIsMortgaged = _tmp_4 != 0;
                    }
                    final ProjectStatus _tmpElmsProjectStatus;
                    // The ELMS project status is decoded with the same ProjectStatus converter as
                    // status, also without a null check.
                    _tmpElmsProjectStatus = dao.__ProjectStatus_stringToEnum(_cursor.getString(_cursorIndexOfElmsProjectStatus));
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpDescriptionAr;
                    if (_cursor.isNull(_cursorIndexOfDescriptionAr)) {
                        _tmpDescriptionAr = null;
                    } else {
                        _tmpDescriptionAr = _cursor.getString(_cursorIndexOfDescriptionAr);
                    }
                    // The constructor is positional, so the argument order must match Project's
                    // parameter order exactly. Swapping two arguments of the same type, such as
                    // the English and Arabic names, would compile but store values in the wrong
                    // fields.
                    _tmpProject = new Project(_tmpId,_tmpName,_tmpNameAr,_tmpPropertyType,_tmpUsageType,_tmpStatus,_tmpResidentialUnits,_tmpRetailUnits,_tmpHotelUnits,_tmpPlots,_tmpOfficeUnits,_tmpDeveloperName,_tmpDeveloperNameAr,_tmpDeveloperEmail,_tmpDeveloperLicenseNumber,_tmpDeveloperWebsite,_tmpDeveloperPhoneNumber,_tmpProjectImage,_tmpProgressPercentage,_tmpMunicipalityEn,_tmpMunicipalityAr,_tmpCommunityEn,_tmpCommunityAr,_tmpDistrictEn,_tmpDistrictAr,_tmpRegistrationDate,_tmpProjectNumber,_tmpUnitCount,_tmpType,_tmpProgressReportUrl,_tmpProjectImages,_tmpImageGallery,_tmpEscrowBankName,_tmpEscrowBankNameAr,_tmpEscrowNumber,_tmpEscrowIban,_tmpEscrowEmail,_tmpLatitude,_tmpLongitude,_tmpInspectionDate,_tmpDeveloperRegistrationLicense,_tmpProjectCategoryDesc,_tmpIsMortgaged,_tmpElmsProjectStatus,_tmpDescription,_tmpDescriptionAr);
                    // The child lists are found by reading the same row's id again. Because the
                    // first pass registered every id, each lookup returns a list, empty if there
                    // are no children, and never null.
                    final ArrayList<ProjectServiceCharges> _tmpProjectServiceChargesCollection;
                    final long _tmpKey_5;
                    _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                    _tmpProjectServiceChargesCollection = _collectionProjectServiceCharges_1.get(_tmpKey_5);
                    final ArrayList<ProjectResidentialRoomsBreakdown> _tmpRoomsBreakdownCollection;
                    final long _tmpKey_6;
                    _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                    _tmpRoomsBreakdownCollection = _collectionResidentialRoomsBreakdown_1.get(_tmpKey_6);
                    final ArrayList<ProjectPlotBreakdownDetails> _tmpPlotBreakdownCollection;
                    final long _tmpKey_7;
                    _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                    _tmpPlotBreakdownCollection = _collectionBreakdownDetails_1.get(_tmpKey_7);
                    // The result combines the project with the three child lists. Those lists are
                    // the same ArrayList instances the fetchers filled.
                    _result = new ProjectDetails(_tmpProject,_tmpProjectServiceChargesCollection,_tmpRoomsBreakdownCollection,_tmpPlotBreakdownCollection);
                } else {
                    _result = null;
                }
                // Success is marked only after mapping finishes. If any earlier step throws, this
                // line is skipped, and endTransaction below ends the transaction without success.
                _db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed inside the transaction block, so it is released before the
                // transaction ends on both the success and the failure paths.
                _cursor.close();
            }
        } finally {
            _db.endTransaction();
        }
    }

    /**
     * The query is released back to Room only when this object is garbage collected. This is what
     * lets call run the same statement any number of times while the callable is still referenced.
     */
    @Override
    public final void finalize() {
        _statement.release();
    }
}
