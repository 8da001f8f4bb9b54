package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType;
import ae.mitevel.dari.core.local.entity.project.Project;
import ae.mitevel.dari.core.local.entity.project.ProjectCategory;
import ae.mitevel.dari.core.local.entity.project.ProjectDetails;
import ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownDetails;
import ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownType;
import ae.mitevel.dari.core.local.entity.project.ProjectPlotUsageType;
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType;
import ae.mitevel.dari.core.local.entity.project.ProjectReport;
import ae.mitevel.dari.core.local.entity.project.ProjectResidentialRoomsBreakdown;
import ae.mitevel.dari.core.local.entity.project.ProjectServiceCharges;
import ae.mitevel.dari.core.local.entity.project.ProjectStatus;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ProjectDao over a single RoomDatabase. Every adapter and shared statement is created
 * once in the constructor and reused by all later calls, so an instance keeps no per-call state
 * beyond the statements and cursors each method acquires and releases itself.
 */
public final class ProjectDao_Impl implements ProjectDao {
  /**
   * The database every method uses for transactions, queries and invalidation tracking. The
   * adapters and shared statements below are bound to this same instance, so all of them see the
   * same connection pool and invalidation tracker.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole project rows. Its bind method fills 46 parameters, one per column in its INSERT
   * list and in the same order, so adding a column to the project table means touching the query,
   * the bind and every reader below.
   */
  public final EntityInsertionAdapter<Project> __insertionAdapterOfProject;

  /**
   * Writes plot breakdown rows into breakdown_details; ids of 0 get a new row id from SQLite
   * through nullif.
   */
  public final EntityInsertionAdapter<ProjectPlotBreakdownDetails> __insertionAdapterOfProjectPlotBreakdownDetails;

  /**
   * Writes residential room breakdown rows, one row per property type of a project, with sixteen
   * nullable room counts.
   */
  public final EntityInsertionAdapter<ProjectResidentialRoomsBreakdown> __insertionAdapterOfProjectResidentialRoomsBreakdown;

  /**
   * Writes service charge rows into project_service_charges; read back per project by the
   * service-charge relationship fetcher.
   */
  public final EntityInsertionAdapter<ProjectServiceCharges> __insertionAdapterOfProjectServiceCharges;

  /**
   * Writes inspection report rows into project_reports, which are read back only through the paged
   * report list.
   */
  public final EntityInsertionAdapter<ProjectReport> __insertionAdapterOfProjectReport;

  /**
   * Shared converter for Date to Long timestamp and string list to JSON text, and back. Each
   * reader calls the inverse of the conversion its writer used, so these pairs must stay symmetric
   * for a round trip to return the same value.
   */
  public final DBTypeConvertor __dBTypeConvertor = DBTypeConvertor.INSTANCE;

  /**
   * Shared DELETE statements. Each method acquires one, binds it, runs it inside a transaction and
   * releases it in a finally block, so the compiled statement can be reused by the next call
   * instead of being recompiled.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeletePlotsBreakdownDetailsByProjectId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteResidentialRoomsBreakdownByProjectId;

  /**
   * Shared statement for the unconditional delete of the project table; used by the suspending
   * deleteProjects.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteProjects;

  public final SharedSQLiteStatement __preparedStmtOfDeleteProjectServiceByProjectById;

  /**
   * Deletes reports by their projectId column, one project at a time, rather than emptying the
   * whole report table.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllProjectReports;

  /**
   * Only builds adapters and statements; no SQL runs here. Each createQuery string is compiled
   * when its adapter or statement is first acquired, so an error in one of these strings shows up
   * on first use of that method, not at construction.
   */
  public ProjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProject = new EntityInsertionAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that writing a project whose id already exists deletes the old
        // row and writes the new one, so a re-insert overwrites all 46 columns instead of failing
        // with a constraint error. The id is bound as given, with no nullif, so the caller must
        // supply the real project id; an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `project` (`id`,`name`,`nameAr`,`property_type`,`usageType`,`status`,`residentialUnits`,`retailUnits`,`hotelUnits`,`plots`,`officeUnits`,`developerName`,`developerNameAr`,`developerEmail`,`developerLicenseNumber`,`developerWebsite`,`developerPhoneNumber`,`projectImage`,`progressPercentage`,`municipalityEn`,`municipalityAr`,`communityEn`,`communityAr`,`districtEn`,`districtAr`,`registrationDate`,`projectNumber`,`unitCount`,`type`,`progressReportUrl`,`projectImages`,`imageGallery`,`escrowBankName`,`escrowBankNameAr`,`escrowNumber`,`escrowIban`,`escrowEmail`,`latitude`,`longitude`,`inspectionDate`,`developerRegistrationLicense`,`projectCategoryDesc`,`isMortgaged`,`elmsProjectStatus`,`description`,`descriptionAr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Project entity) {
        // Parameter indexes start at 1 and follow the column order of the INSERT above. Shifting
        // one column shifts every later index, so the bind order and the column list must be
        // changed together or values land in the wrong columns.
        statement.bindLong(1, entity.getId());
        // Nullable strings bind NULL when absent rather than an empty string, so the reader's
        // isNull check restores null and a missing name stays distinct from a blank one.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getNameAr() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNameAr());
        }
        // property_type is bound with no null branch. The helper returns a constant name or
        // throws, and a null property type makes its switch throw NullPointerException, so the row
        // is never written without this value.
        final String _tmp = __ProjectPropertyType_enumToString(entity.getPropertyType());
        statement.bindString(4, _tmp);
        if (entity.getUsageType() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_1;
          // The usage type is stored as its constant name. These four strings are exactly what
          // __DirectoryProjectUsageType_stringToEnum accepts on read, so a new constant needs a
          // case here and there; otherwise the default branch throws IllegalArgumentException and
          // the whole insert transaction rolls back.
          switch (entity.getUsageType()) {
            case MIXED_USE: _tmp_1 = "MIXED_USE"; break;
            case RESIDENTIAL: _tmp_1 = "RESIDENTIAL"; break;
            case COMMERCIAL: _tmp_1 = "COMMERCIAL"; break;
            case ALL: _tmp_1 = "ALL"; break;
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.getUsageType());
          }
          statement.bindString(5, _tmp_1);
        }
        // status is written unconditionally, and the readers decode it with
        // __ProjectStatus_stringToEnum without a null check, so this column is expected to hold
        // one of the seven status names on every row.
        final String _tmp_2 = __ProjectStatus_enumToString(entity.getStatus());
        statement.bindString(6, _tmp_2);
        // Boxed counts bind NULL when absent, so a missing count stays distinct from 0 after a
        // round trip; the readers rebuild null from isNull and otherwise read the column with
        // getInt.
        if (entity.getResidentialUnitsCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getResidentialUnitsCount());
        }
        // The retailUnits column holds an area as a double, not a count: it is written with
        // bindDouble and read back with getDouble into retailUnitsArea.
        if (entity.getRetailUnitsArea() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getRetailUnitsArea());
        }
        if (entity.getHotelUnitsCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getHotelUnitsCount());
        }
        // The plots column carries the plot unit count; readers map it back to plotUnitsCount.
        if (entity.getPlotUnitsCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPlotUnitsCount());
        }
        if (entity.getOfficeUnitsCount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getOfficeUnitsCount());
        }
        if (entity.getDeveloperName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDeveloperName());
        }
        if (entity.getDeveloperNameAr() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDeveloperNameAr());
        }
        if (entity.getDeveloperEmail() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDeveloperEmail());
        }
        if (entity.getDeveloperLicenseNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDeveloperLicenseNumber());
        }
        if (entity.getDeveloperWebsite() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDeveloperWebsite());
        }
        if (entity.getDeveloperPhoneNumber() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDeveloperPhoneNumber());
        }
        // projectImage is a single string column, separate from the two JSON list columns further
        // down.
        if (entity.getProjectImage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getProjectImage());
        }
        // progressPercentage is a primitive double, so there is no null branch and the column
        // always receives a number; readers likewise read it without isNull.
        statement.bindDouble(19, entity.getProgressPercentage());
        if (entity.getMunicipalityEn() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMunicipalityEn());
        }
        if (entity.getMunicipalityAr() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getMunicipalityAr());
        }
        if (entity.getCommunityEn() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCommunityEn());
        }
        if (entity.getCommunityAr() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCommunityAr());
        }
        if (entity.getDistrictEn() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getDistrictEn());
        }
        if (entity.getDistrictAr() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getDistrictAr());
        }
        // Registration dates pass through dateToTimestamp; a null date, or any null the converter
        // returns, binds NULL, and fromTimestamp turns the stored Long back into a Date on read.
        final Long _tmp_3 = __dBTypeConvertor.dateToTimestamp(entity.getRegistrationDate());
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_3);
        }
        if (entity.getProjectNumber() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getProjectNumber());
        }
        // unitCount is an optional Integer like the per-kind counts above and is bound NULL when
        // missing.
        if (entity.getUnitCount() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getUnitCount());
        }
        // The classification string is written to the column named type, which every project
        // reader maps back into projectClassification; it is plain text, not an enum name.
        if (entity.getProjectClassification() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getProjectClassification());
        }
        if (entity.getProgressReportUrl() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getProgressReportUrl());
        }
        // Report images are written as JSON text to the column named projectImages, not to a
        // column named after the field. The read side takes that same column and decodes it with
        // toJson.
        final String _tmp_4 = __dBTypeConvertor.formJson(entity.getReportImages());
        // formJson may yield null, in which case the column stores NULL and the reader hands null
        // to toJson.
        if (_tmp_4 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_4);
        }
        // The gallery list is also stored as JSON text, and read back with toJson.
        final String _tmp_5 = __dBTypeConvertor.formJson(entity.getImageGallery());
        if (_tmp_5 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_5);
        }
        if (entity.getEscrowBankName() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getEscrowBankName());
        }
        if (entity.getEscrowBankNameAr() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getEscrowBankNameAr());
        }
        if (entity.getEscrowNumber() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getEscrowNumber());
        }
        if (entity.getEscrowIban() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getEscrowIban());
        }
        if (entity.getEscrowEmail() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getEscrowEmail());
        }
        // Coordinates are nullable doubles; a project without a location keeps NULL in both
        // columns rather than 0.0, so a reader can tell an absent position from a real one.
        if (entity.getLatitude() == null) {
          statement.bindNull(38);
        } else {
          statement.bindDouble(38, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(39);
        } else {
          statement.bindDouble(39, entity.getLongitude());
        }
        // The inspection date follows the same timestamp rule as the registration date.
        final Long _tmp_6 = __dBTypeConvertor.dateToTimestamp(entity.getInspectionDate());
        if (_tmp_6 == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, _tmp_6);
        }
        if (entity.getDeveloperRegistrationLicense() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getDeveloperRegistrationLicense());
        }
        // The project category is stored as PRIMARY or SECONDARY in the projectCategoryDesc
        // column, and readers decode it with __ProjectCategory_stringToEnum; a category missing
        // from this switch makes the insert throw IllegalArgumentException.
        if (entity.getProjectCategory() == null) {
          statement.bindNull(42);
        } else {
          final String _tmp_7;
          switch (entity.getProjectCategory()) {
            case PRIMARY: _tmp_7 = "PRIMARY"; break;
            case SECONDARY: _tmp_7 = "SECONDARY"; break;
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.getProjectCategory());
          }
          statement.bindString(42, _tmp_7);
        }
        // The nullable Boolean becomes 1, 0 or NULL. Example: TRUE binds 1 and FALSE binds 0; on
        // read any non-zero integer, not only 1, comes back as true, and NULL comes back as null
        // rather than false.
        final Integer _tmp_8;
        if (entity.isMortgaged() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.isMortgaged() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, _tmp_8);
        }
        // elmsProjectStatus reuses the ProjectStatus names, so both status columns take the same
        // seven values and share one decoder on read; this one too is bound with no null branch.
        final String _tmp_9 = __ProjectStatus_enumToString(entity.getElmsProjectStatus());
        statement.bindString(44, _tmp_9);
        // The two description columns are nullable text and close the parameter list at index 46.
        if (entity.getDescription() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getDescription());
        }
        if (entity.getDescriptionAr() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getDescriptionAr());
        }
      }
    };
    this.__insertionAdapterOfProjectPlotBreakdownDetails = new EntityInsertionAdapter<ProjectPlotBreakdownDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite chooses the row id. Example: a new
        // breakdown with id 0 is added as a fresh row, while one with id 12 replaces row 12
        // because of OR REPLACE.
        return "INSERT OR REPLACE INTO `breakdown_details` (`id`,`projectId`,`usageType`,`type`,`area`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProjectPlotBreakdownDetails entity) {
        // The id goes through nullif in the query; projectId is a primitive long and is the key
        // the breakdown fetcher groups rows by.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProjectId());
        if (entity.getUsageType() == null) {
          statement.bindNull(3);
        } else {
          final String _tmp;
          // These eighteen names must match __ProjectPlotUsageType_stringToEnum, which the
          // breakdown fetcher uses on read; a name written here but missing there makes every
          // later detail load for that project throw.
          switch (entity.getUsageType()) {
            case RESIDENTIAL: _tmp = "RESIDENTIAL"; break;
            case OFFICE: _tmp = "OFFICE"; break;
            case COMMERCIAL: _tmp = "COMMERCIAL"; break;
            case RETAIL: _tmp = "RETAIL"; break;
            case ENTERTAINING: _tmp = "ENTERTAINING"; break;
            case RELIGIOUS: _tmp = "RELIGIOUS"; break;
            case SERVICE: _tmp = "SERVICE"; break;
            case INVESTMENT: _tmp = "INVESTMENT"; break;
            case EDUCATION: _tmp = "EDUCATION"; break;
            case HEALTH: _tmp = "HEALTH"; break;
            case GOVERNMENT: _tmp = "GOVERNMENT"; break;
            case INDUSTRIAL: _tmp = "INDUSTRIAL"; break;
            case PRIVATE: _tmp = "PRIVATE"; break;
            case MIX_USE: _tmp = "MIX_USE"; break;
            case RE_RESIDENTIAL: _tmp = "RE_RESIDENTIAL"; break;
            case RE_COMMERCIAL: _tmp = "RE_COMMERCIAL"; break;
            case RE_MIHCOMMERCIAL: _tmp = "RE_MIHCOMMERCIAL"; break;
            case RE_MIXED: _tmp = "RE_MIXED"; break;
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.getUsageType());
          }
          statement.bindString(3, _tmp);
        }
        if (entity.getBreakdownType() == null) {
          statement.bindNull(4);
        } else {
          final String _tmp_1;
          // The breakdown type accepts only PLOTS or COMMERCIAL; the fetcher decodes these two
          // names with its own inline switch, so both places must change together.
          switch (entity.getBreakdownType()) {
            case PLOTS: _tmp_1 = "PLOTS"; break;
            case COMMERCIAL: _tmp_1 = "COMMERCIAL"; break;
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.getBreakdownType());
          }
          statement.bindString(4, _tmp_1);
        }
        // area is a nullable double; NULL is kept when the area is unknown.
        if (entity.getArea() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getArea());
        }
      }
    };
    this.__insertionAdapterOfProjectResidentialRoomsBreakdown = new EntityInsertionAdapter<ProjectResidentialRoomsBreakdown>(__db) {
      @Override
      public String createQuery() {
        // Same nullif id rule as the plot breakdown. The 19 columns are id, projectId, the
        // property type and sixteen nullable room counts from studio to fifteen bedrooms, bound in
        // that order.
        return "INSERT OR REPLACE INTO `residential_rooms_breakdown` (`id`,`projectId`,`type`,`studio`,`oneBedroom`,`twoBedroom`,`threeBedroom`,`fourBedroom`,`fiveBedroom`,`sixBedroom`,`sevenBedroom`,`eightBedroom`,`nineBedroom`,`tenBedroom`,`elevenBedroom`,`twelveBedroom`,`thirteenBedroom`,`fourteenBedroom`,`fifteenBedroom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProjectResidentialRoomsBreakdown entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProjectId());
        // The room breakdown's type reuses the project property type names and is written with no
        // null branch, so the fetcher reads it with no null check either.
        final String _tmp = __ProjectPropertyType_enumToString(entity.getType());
        statement.bindString(3, _tmp);
        // Each room count binds NULL when absent, so an unknown count and a count of zero stay
        // distinct after a round trip.
        if (entity.getStudio() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getStudio());
        }
        if (entity.getOneBedroom() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getOneBedroom());
        }
        if (entity.getTwoBedroom() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTwoBedroom());
        }
        if (entity.getThreeBedroom() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getThreeBedroom());
        }
        if (entity.getFourBedroom() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getFourBedroom());
        }
        if (entity.getFiveBedroom() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getFiveBedroom());
        }
        if (entity.getSixBedroom() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSixBedroom());
        }
        if (entity.getSevenBedroom() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getSevenBedroom());
        }
        if (entity.getEightBedroom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getEightBedroom());
        }
        if (entity.getNineBedroom() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getNineBedroom());
        }
        if (entity.getTenBedroom() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getTenBedroom());
        }
        if (entity.getElevenBedroom() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getElevenBedroom());
        }
        if (entity.getTwelveBedroom() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getTwelveBedroom());
        }
        if (entity.getThirteenBedroom() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getThirteenBedroom());
        }
        if (entity.getFourteenBedroom() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getFourteenBedroom());
        }
        if (entity.getFifteenBedroom() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getFifteenBedroom());
        }
      }
    };
    this.__insertionAdapterOfProjectServiceCharges = new EntityInsertionAdapter<ProjectServiceCharges>(__db) {
      @Override
      public String createQuery() {
        // Service charge rows use the nullif id rule. The report link is stored in the column
        // named report, and dates in startDate and endDate as timestamps.
        return "INSERT OR REPLACE INTO `project_service_charges` (`id`,`projectId`,`groupId`,`subProjectNameAr`,`subProjectNameEn`,`subProjectCategory`,`subProjectType`,`serviceCharges`,`startDate`,`endDate`,`report`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProjectServiceCharges entity) {
        // id, projectId and groupId are all primitive longs and always bound; projectId is the key
        // the service-charge fetcher matches against.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProjectId());
        statement.bindLong(3, entity.getGroupId());
        if (entity.getSubProjectNameAr() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubProjectNameAr());
        }
        if (entity.getSubProjectNameEn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubProjectNameEn());
        }
        if (entity.getSubProjectCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubProjectCategory());
        }
        if (entity.getSubProjectType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSubProjectType());
        }
        // serviceCharges is a primitive double, so the column always gets a number and the fetcher
        // reads it without an isNull check.
        statement.bindDouble(8, entity.getServiceCharges());
        // Start and end dates use the timestamp converter; either may be NULL independently.
        final Long _tmp = __dBTypeConvertor.dateToTimestamp(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Long _tmp_1 = __dBTypeConvertor.dateToTimestamp(entity.getEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        // The value from getReportUlr fills the report column, and the fetcher reads that column
        // back into the same constructor position.
        if (entity.getReportUlr() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getReportUlr());
        }
      }
    };
    this.__insertionAdapterOfProjectReport = new EntityInsertionAdapter<ProjectReport>(__db) {
      @Override
      public String createQuery() {
        // Report ids are bound as given, without nullif, so OR REPLACE overwrites any existing
        // report with the same id, and an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `project_reports` (`id`,`projectId`,`report`,`date`,`requestedBy`,`inspectionCompany`,`images`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProjectReport entity) {
        statement.bindLong(1, entity.getId());
        // projectId is what deleteAllProjectReports matches, so reports written with a wrong
        // projectId survive that project's report delete.
        statement.bindLong(2, entity.getProjectId());
        if (entity.getReportUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReportUrl());
        }
        // The report date follows the same timestamp rule as the project dates.
        final Long _tmp = __dBTypeConvertor.dateToTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        if (entity.getRequestedBy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRequestedBy());
        }
        if (entity.getInspectionCompany() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInspectionCompany());
        }
        // Report images are a list stored as JSON text and read back with toJson.
        final String _tmp_1 = __dBTypeConvertor.formJson(entity.getImages());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
      }
    };
    // Removes every plot breakdown row of one project; the single ? is bound with the project id
    // on each call.
    this.__preparedStmtOfDeletePlotsBreakdownDetailsByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM breakdown_details WHERE projectId = ?";
        return _query;
      }
    };
    // Removes every room breakdown row of one project, matched by projectId.
    this.__preparedStmtOfDeleteResidentialRoomsBreakdownByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM residential_rooms_breakdown WHERE projectId = ?";
        return _query;
      }
    };
    // No WHERE clause: this empties the whole project table. The statement itself names only
    // project; the breakdown, service charge and report tables have their own deletes.
    this.__preparedStmtOfDeleteProjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM project";
        return _query;
      }
    };
    // Removes all service charge rows of one project, matched by projectId.
    this.__preparedStmtOfDeleteProjectServiceByProjectById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM project_service_charges WHERE projectId = ?";
        return _query;
      }
    };
    // Removes the reports of one project, matched by projectId rather than by each report's own
    // id.
    this.__preparedStmtOfDeleteAllProjectReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM project_reports WHERE projectId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertProject(final Project project, final Continuation<? super Long> p1) {
    // CoroutinesRoom.execute with inTransaction set to true runs the callable on Room's executor
    // and suspends the caller until it finishes; p1 is the continuation that receives the row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes the insert all or nothing; endTransaction in the finally
        // block rolls back whenever setTransactionSuccessful was not reached.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite row id of the written row; when OR REPLACE swaps
          // out an existing project, that is the id of the replacement row.
          final Long _result = __insertionAdapterOfProject.insertAndReturnId(project);
          // Marks the work as complete. If the insert throws, this line is skipped and
          // endTransaction rolls back, so a failed insert leaves nothing written.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAll(final List<Project> projects, final Continuation<? super long[]> p1) {
    // Batch version of insertProject: one transaction covers the whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the order of the input list. One failing element rolls back the
          // entire batch because setTransactionSuccessful is never reached; an empty list returns
          // an empty array and writes nothing.
          final long[] _result = __insertionAdapterOfProject.insertAndReturnIdsArray(projects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertPlotsBreakdown(final List<ProjectPlotBreakdownDetails> plotsBreakdown,
      final Continuation<? super long[]> p1) {
    // Plot breakdown batches run in their own suspending transaction, separate from any project
    // insert made before them.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements whose id was 0 receive new ids through nullif; the returned array tells the
          // caller which id each element got, in list order.
          final long[] _result = __insertionAdapterOfProjectPlotBreakdownDetails.insertAndReturnIdsArray(plotsBreakdown);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertResidentialRoomsBreakdown(
      final List<ProjectResidentialRoomsBreakdown> residentialBreakdown,
      final Continuation<? super long[]> p1) {
    // Same pattern for room breakdowns: one transaction, ids returned in list order, whole batch
    // rolled back on any failure.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfProjectResidentialRoomsBreakdown.insertAndReturnIdsArray(residentialBreakdown);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void insertProjectServiceCharges(final List<ProjectServiceCharges> projectServiceCharges) {
    // Blocking method. Room's check throws if it is called from inside a suspending transaction
    // that this blocking call could not join, so call it outside coroutine transactions or from a
    // plain thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert writes each list element through the same compiled statement and returns nothing,
      // so callers get no generated ids back from this method.
      __insertionAdapterOfProjectServiceCharges.insert(projectServiceCharges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProjectReports(final List<ProjectReport> reports) {
    // Blocking like the service charge insert, and subject to the same check against being called
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each report replaces any row with the same id; the whole list commits or rolls back
      // together.
      __insertionAdapterOfProjectReport.insert(reports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePlotsBreakdownDetailsByProjectId(final long Id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one when another call already
    // holds it; the release in the outer finally returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlotsBreakdownDetailsByProjectId.acquire();
    int _argIndex = 1;
    // The project id fills the single ? in the WHERE clause; it is bound before the transaction
    // begins, since binding touches no data.
    _stmt.bindLong(_argIndex, Id);
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were removed. Example: a project with three breakdown rows returns
        // 3, and an id with no rows returns 0 without error.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released after endTransaction, so the statement is free for the next caller whether the
      // delete committed or rolled back.
      __preparedStmtOfDeletePlotsBreakdownDetailsByProjectId.release(_stmt);
    }
  }

  @Override
  public int deleteResidentialRoomsBreakdownByProjectId(final long Id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as the plot breakdown delete, against
    // residential_rooms_breakdown.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResidentialRoomsBreakdownByProjectId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, Id);
    try {
      __db.beginTransaction();
      try {
        // The count of removed room breakdown rows; 0 when the project had none.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteResidentialRoomsBreakdownByProjectId.release(_stmt);
    }
  }

  @Override
  public Object deleteProjects(final Continuation<? super Unit> p0) {
    // Suspending delete run through CoroutinesRoom in a transaction; p0 receives Unit once the
    // delete commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no parameter, so nothing is bound before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProjects.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected row count is discarded; the caller only learns that the delete
            // committed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The release sits in the outer finally, so the shared statement is returned even when
          // the delete or the commit throws.
          __preparedStmtOfDeleteProjects.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public int deleteProjectServiceByProjectById(final long Id) {
    __db.assertNotSuspendingTransaction();
    // Blocking delete of one project's service charges, guarded by the same suspending-transaction
    // check as the other blocking methods.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProjectServiceByProjectById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, Id);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of service charge rows removed for this project id, 0 when there were
        // none.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteProjectServiceByProjectById.release(_stmt);
    }
  }

  @Override
  public void deleteAllProjectReports(final long projectId) {
    __db.assertNotSuspendingTransaction();
    // Blocking delete of one project's reports; the bound value is the project id, not a report
    // id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProjectReports.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, projectId);
    try {
      __db.beginTransaction();
      try {
        // deleteAllProjectReports returns void, so the count from executeUpdateDelete is dropped.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllProjectReports.release(_stmt);
    }
  }

  @Override
  public PagingSource<Integer, Project> lisProjects(final int classHash, final String source) {
    // Rows come back in page order: the join keeps only projects listed in page_key for this
    // source and class hash, sorted by pageKey and then by item_order within a page. A project
    // with no matching page_key row is left out, and one listed under two page_key rows appears
    // twice.
    final String _sql = "SELECT project.* FROM project INNER JOIN page_key ON page_key.item_id = project.id WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order";
    // The statement has two bind slots: 1 for source and 2 for classHash, in the order they appear
    // in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null source binds NULL, and page_key.source = NULL is never true in SQL, so a null source
    // yields an empty list rather than all sources.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    // The int class hash is bound as a long; it must equal the class_hash value stored with the
    // page keys for rows to match.
    _statement.bindLong(_argIndex, classHash);
    // LimitOffsetPagingSource wraps this query with LIMIT and OFFSET for each page and invalidates
    // itself when the project or page_key table changes, so the pager reloads after any write to
    // either table.
    return new LimitOffsetPagingSource<Project>(_statement, __db, "project", "page_key") {
      @Override
      @NonNull
      protected List<Project> convertRows(@NonNull final Cursor cursor) {
        // Column positions are looked up by name once per page of rows; getColumnIndexOrThrow
        // throws IllegalArgumentException if a column is missing from the result.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "nameAr");
        final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(cursor, "property_type");
        final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(cursor, "usageType");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfResidentialUnits = CursorUtil.getColumnIndexOrThrow(cursor, "residentialUnits");
        final int _cursorIndexOfRetailUnits = CursorUtil.getColumnIndexOrThrow(cursor, "retailUnits");
        final int _cursorIndexOfHotelUnits = CursorUtil.getColumnIndexOrThrow(cursor, "hotelUnits");
        final int _cursorIndexOfPlots = CursorUtil.getColumnIndexOrThrow(cursor, "plots");
        final int _cursorIndexOfOfficeUnits = CursorUtil.getColumnIndexOrThrow(cursor, "officeUnits");
        final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(cursor, "developerName");
        final int _cursorIndexOfDeveloperNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "developerNameAr");
        final int _cursorIndexOfDeveloperEmail = CursorUtil.getColumnIndexOrThrow(cursor, "developerEmail");
        final int _cursorIndexOfDeveloperLicenseNumber = CursorUtil.getColumnIndexOrThrow(cursor, "developerLicenseNumber");
        final int _cursorIndexOfDeveloperWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "developerWebsite");
        final int _cursorIndexOfDeveloperPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "developerPhoneNumber");
        final int _cursorIndexOfProjectImage = CursorUtil.getColumnIndexOrThrow(cursor, "projectImage");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "progressPercentage");
        final int _cursorIndexOfMunicipalityEn = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityEn");
        final int _cursorIndexOfMunicipalityAr = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityAr");
        final int _cursorIndexOfCommunityEn = CursorUtil.getColumnIndexOrThrow(cursor, "communityEn");
        final int _cursorIndexOfCommunityAr = CursorUtil.getColumnIndexOrThrow(cursor, "communityAr");
        final int _cursorIndexOfDistrictEn = CursorUtil.getColumnIndexOrThrow(cursor, "districtEn");
        final int _cursorIndexOfDistrictAr = CursorUtil.getColumnIndexOrThrow(cursor, "districtAr");
        final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(cursor, "registrationDate");
        final int _cursorIndexOfProjectNumber = CursorUtil.getColumnIndexOrThrow(cursor, "projectNumber");
        final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndexOrThrow(cursor, "unitCount");
        // The column named type holds the project classification string, which is read as plain
        // text, not as an enum.
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfProgressReportUrl = CursorUtil.getColumnIndexOrThrow(cursor, "progressReportUrl");
        // The projectImages column feeds the report image list, as the insert writes it.
        final int _cursorIndexOfReportImages = CursorUtil.getColumnIndexOrThrow(cursor, "projectImages");
        final int _cursorIndexOfImageGallery = CursorUtil.getColumnIndexOrThrow(cursor, "imageGallery");
        final int _cursorIndexOfEscrowBankName = CursorUtil.getColumnIndexOrThrow(cursor, "escrowBankName");
        final int _cursorIndexOfEscrowBankNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "escrowBankNameAr");
        final int _cursorIndexOfEscrowNumber = CursorUtil.getColumnIndexOrThrow(cursor, "escrowNumber");
        final int _cursorIndexOfEscrowIban = CursorUtil.getColumnIndexOrThrow(cursor, "escrowIban");
        final int _cursorIndexOfEscrowEmail = CursorUtil.getColumnIndexOrThrow(cursor, "escrowEmail");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        final int _cursorIndexOfInspectionDate = CursorUtil.getColumnIndexOrThrow(cursor, "inspectionDate");
        final int _cursorIndexOfDeveloperRegistrationLicense = CursorUtil.getColumnIndexOrThrow(cursor, "developerRegistrationLicense");
        // projectCategoryDesc holds the ProjectCategory constant name written by the insert.
        final int _cursorIndexOfProjectCategory = CursorUtil.getColumnIndexOrThrow(cursor, "projectCategoryDesc");
        final int _cursorIndexOfIsMortgaged = CursorUtil.getColumnIndexOrThrow(cursor, "isMortgaged");
        final int _cursorIndexOfElmsProjectStatus = CursorUtil.getColumnIndexOrThrow(cursor, "elmsProjectStatus");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfDescriptionAr = CursorUtil.getColumnIndexOrThrow(cursor, "descriptionAr");
        // The list holds only the current page's rows; LimitOffsetPagingSource has already applied
        // the limit and offset.
        final List<Project> _result = new ArrayList<Project>();
        // Each cursor row becomes one Project in cursor order, so the list follows pageKey and
        // item_order from the query.
        while (cursor.moveToNext()) {
          final Project _item;
          final long _tmpId;
          // id is a primitive long and read without a null check, as the primary key of each row.
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpNameAr;
          if (cursor.isNull(_cursorIndexOfNameAr)) {
            _tmpNameAr = null;
          } else {
            _tmpNameAr = cursor.getString(_cursorIndexOfNameAr);
          }
          final ProjectPropertyType _tmpPropertyType;
          final String _tmp;
          // property_type is read with getString and no null check, then passed straight to the
          // decoder, which throws IllegalArgumentException for any name it does not list.
          _tmp = cursor.getString(_cursorIndexOfPropertyType);
          _tmpPropertyType = __ProjectPropertyType_stringToEnum(_tmp);
          final DirectoryProjectUsageType _tmpUsageType;
          // usageType is nullable: NULL gives null, and any other stored text must be one of the
          // four names the insert writes.
          if (cursor.isNull(_cursorIndexOfUsageType)) {
            _tmpUsageType = null;
          } else {
            final String _tmp_1;
            _tmp_1 = cursor.getString(_cursorIndexOfUsageType);
            _tmpUsageType = __DirectoryProjectUsageType_stringToEnum(_tmp_1);
          }
          final ProjectStatus _tmpStatus;
          final String _tmp_2;
          _tmp_2 = cursor.getString(_cursorIndexOfStatus);
          // The status name is decoded without a null check, matching the insert, which always
          // writes one.
          _tmpStatus = __ProjectStatus_stringToEnum(_tmp_2);
          final Integer _tmpResidentialUnitsCount;
          if (cursor.isNull(_cursorIndexOfResidentialUnits)) {
            _tmpResidentialUnitsCount = null;
          } else {
            _tmpResidentialUnitsCount = cursor.getInt(_cursorIndexOfResidentialUnits);
          }
          final Double _tmpRetailUnitsArea;
          if (cursor.isNull(_cursorIndexOfRetailUnits)) {
            _tmpRetailUnitsArea = null;
          } else {
            // Retail units come back as a Double area, matching the bindDouble on insert.
            _tmpRetailUnitsArea = cursor.getDouble(_cursorIndexOfRetailUnits);
          }
          final Integer _tmpHotelUnitsCount;
          if (cursor.isNull(_cursorIndexOfHotelUnits)) {
            _tmpHotelUnitsCount = null;
          } else {
            _tmpHotelUnitsCount = cursor.getInt(_cursorIndexOfHotelUnits);
          }
          final Integer _tmpPlotUnitsCount;
          if (cursor.isNull(_cursorIndexOfPlots)) {
            _tmpPlotUnitsCount = null;
          } else {
            _tmpPlotUnitsCount = cursor.getInt(_cursorIndexOfPlots);
          }
          final Integer _tmpOfficeUnitsCount;
          if (cursor.isNull(_cursorIndexOfOfficeUnits)) {
            _tmpOfficeUnitsCount = null;
          } else {
            _tmpOfficeUnitsCount = cursor.getInt(_cursorIndexOfOfficeUnits);
          }
          final String _tmpDeveloperName;
          if (cursor.isNull(_cursorIndexOfDeveloperName)) {
            _tmpDeveloperName = null;
          } else {
            _tmpDeveloperName = cursor.getString(_cursorIndexOfDeveloperName);
          }
          final String _tmpDeveloperNameAr;
          if (cursor.isNull(_cursorIndexOfDeveloperNameAr)) {
            _tmpDeveloperNameAr = null;
          } else {
            _tmpDeveloperNameAr = cursor.getString(_cursorIndexOfDeveloperNameAr);
          }
          final String _tmpDeveloperEmail;
          if (cursor.isNull(_cursorIndexOfDeveloperEmail)) {
            _tmpDeveloperEmail = null;
          } else {
            _tmpDeveloperEmail = cursor.getString(_cursorIndexOfDeveloperEmail);
          }
          final String _tmpDeveloperLicenseNumber;
          if (cursor.isNull(_cursorIndexOfDeveloperLicenseNumber)) {
            _tmpDeveloperLicenseNumber = null;
          } else {
            _tmpDeveloperLicenseNumber = cursor.getString(_cursorIndexOfDeveloperLicenseNumber);
          }
          final String _tmpDeveloperWebsite;
          if (cursor.isNull(_cursorIndexOfDeveloperWebsite)) {
            _tmpDeveloperWebsite = null;
          } else {
            _tmpDeveloperWebsite = cursor.getString(_cursorIndexOfDeveloperWebsite);
          }
          final String _tmpDeveloperPhoneNumber;
          if (cursor.isNull(_cursorIndexOfDeveloperPhoneNumber)) {
            _tmpDeveloperPhoneNumber = null;
          } else {
            _tmpDeveloperPhoneNumber = cursor.getString(_cursorIndexOfDeveloperPhoneNumber);
          }
          final String _tmpProjectImage;
          if (cursor.isNull(_cursorIndexOfProjectImage)) {
            _tmpProjectImage = null;
          } else {
            _tmpProjectImage = cursor.getString(_cursorIndexOfProjectImage);
          }
          final double _tmpProgressPercentage;
          // progressPercentage is read without isNull because the entity field is a primitive
          // double.
          _tmpProgressPercentage = cursor.getDouble(_cursorIndexOfProgressPercentage);
          final String _tmpMunicipalityEn;
          if (cursor.isNull(_cursorIndexOfMunicipalityEn)) {
            _tmpMunicipalityEn = null;
          } else {
            _tmpMunicipalityEn = cursor.getString(_cursorIndexOfMunicipalityEn);
          }
          final String _tmpMunicipalityAr;
          if (cursor.isNull(_cursorIndexOfMunicipalityAr)) {
            _tmpMunicipalityAr = null;
          } else {
            _tmpMunicipalityAr = cursor.getString(_cursorIndexOfMunicipalityAr);
          }
          final String _tmpCommunityEn;
          if (cursor.isNull(_cursorIndexOfCommunityEn)) {
            _tmpCommunityEn = null;
          } else {
            _tmpCommunityEn = cursor.getString(_cursorIndexOfCommunityEn);
          }
          final String _tmpCommunityAr;
          if (cursor.isNull(_cursorIndexOfCommunityAr)) {
            _tmpCommunityAr = null;
          } else {
            _tmpCommunityAr = cursor.getString(_cursorIndexOfCommunityAr);
          }
          final String _tmpDistrictEn;
          if (cursor.isNull(_cursorIndexOfDistrictEn)) {
            _tmpDistrictEn = null;
          } else {
            _tmpDistrictEn = cursor.getString(_cursorIndexOfDistrictEn);
          }
          final String _tmpDistrictAr;
          if (cursor.isNull(_cursorIndexOfDistrictAr)) {
            _tmpDistrictAr = null;
          } else {
            _tmpDistrictAr = cursor.getString(_cursorIndexOfDistrictAr);
          }
          final Date _tmpRegistrationDate;
          final Long _tmp_3;
          if (cursor.isNull(_cursorIndexOfRegistrationDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getLong(_cursorIndexOfRegistrationDate);
          }
          // fromTimestamp receives null for a NULL column and otherwise turns the stored Long back
          // into a Date.
          _tmpRegistrationDate = __dBTypeConvertor.fromTimestamp(_tmp_3);
          final String _tmpProjectNumber;
          if (cursor.isNull(_cursorIndexOfProjectNumber)) {
            _tmpProjectNumber = null;
          } else {
            _tmpProjectNumber = cursor.getString(_cursorIndexOfProjectNumber);
          }
          final Integer _tmpUnitCount;
          if (cursor.isNull(_cursorIndexOfUnitCount)) {
            _tmpUnitCount = null;
          } else {
            _tmpUnitCount = cursor.getInt(_cursorIndexOfUnitCount);
          }
          final String _tmpProjectClassification;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpProjectClassification = null;
          } else {
            // The type column's text goes into projectClassification.
            _tmpProjectClassification = cursor.getString(_cursorIndexOfType);
          }
          final String _tmpProgressReportUrl;
          if (cursor.isNull(_cursorIndexOfProgressReportUrl)) {
            _tmpProgressReportUrl = null;
          } else {
            _tmpProgressReportUrl = cursor.getString(_cursorIndexOfProgressReportUrl);
          }
          final List<String> _tmpReportImages;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfReportImages)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfReportImages);
          }
          // toJson parses the JSON text back into a list; the raw List cast means the element type
          // is not checked here, only when the strings are used.
          _tmpReportImages = (List) __dBTypeConvertor.toJson(_tmp_4);
          final List<String> _tmpImageGallery;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfImageGallery)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfImageGallery);
          }
          // The gallery column is decoded the same way as the report images.
          _tmpImageGallery = (List) __dBTypeConvertor.toJson(_tmp_5);
          final String _tmpEscrowBankName;
          if (cursor.isNull(_cursorIndexOfEscrowBankName)) {
            _tmpEscrowBankName = null;
          } else {
            _tmpEscrowBankName = cursor.getString(_cursorIndexOfEscrowBankName);
          }
          final String _tmpEscrowBankNameAr;
          if (cursor.isNull(_cursorIndexOfEscrowBankNameAr)) {
            _tmpEscrowBankNameAr = null;
          } else {
            _tmpEscrowBankNameAr = cursor.getString(_cursorIndexOfEscrowBankNameAr);
          }
          final String _tmpEscrowNumber;
          if (cursor.isNull(_cursorIndexOfEscrowNumber)) {
            _tmpEscrowNumber = null;
          } else {
            _tmpEscrowNumber = cursor.getString(_cursorIndexOfEscrowNumber);
          }
          final String _tmpEscrowIban;
          if (cursor.isNull(_cursorIndexOfEscrowIban)) {
            _tmpEscrowIban = null;
          } else {
            _tmpEscrowIban = cursor.getString(_cursorIndexOfEscrowIban);
          }
          final String _tmpEscrowEmail;
          if (cursor.isNull(_cursorIndexOfEscrowEmail)) {
            _tmpEscrowEmail = null;
          } else {
            _tmpEscrowEmail = cursor.getString(_cursorIndexOfEscrowEmail);
          }
          final Double _tmpLatitude;
          if (cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
          }
          final Date _tmpInspectionDate;
          final Long _tmp_6;
          if (cursor.isNull(_cursorIndexOfInspectionDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getLong(_cursorIndexOfInspectionDate);
          }
          _tmpInspectionDate = __dBTypeConvertor.fromTimestamp(_tmp_6);
          final String _tmpDeveloperRegistrationLicense;
          if (cursor.isNull(_cursorIndexOfDeveloperRegistrationLicense)) {
            _tmpDeveloperRegistrationLicense = null;
          } else {
            _tmpDeveloperRegistrationLicense = cursor.getString(_cursorIndexOfDeveloperRegistrationLicense);
          }
          final ProjectCategory _tmpProjectCategory;
          if (cursor.isNull(_cursorIndexOfProjectCategory)) {
            _tmpProjectCategory = null;
          } else {
            final String _tmp_7;
            _tmp_7 = cursor.getString(_cursorIndexOfProjectCategory);
            // A non-null category must be PRIMARY or SECONDARY, or the decoder throws and the page
            // fails to load.
            _tmpProjectCategory = __ProjectCategory_stringToEnum(_tmp_7);
          }
          final Boolean _tmpIsMortgaged;
          final Integer _tmp_8;
          // Stored 0 and 1 come back as false and true; NULL stays null rather than defaulting to
          // false.
          if (cursor.isNull(_cursorIndexOfIsMortgaged)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getInt(_cursorIndexOfIsMortgaged);
          }
          if (_tmp_8 == null) {
            _tmpIsMortgaged = null;
          } else {
            _tmpIsMortgaged = _tmp_8 != 0;
          }
          final ProjectStatus _tmpElmsProjectStatus;
          final String _tmp_9;
          _tmp_9 = cursor.getString(_cursorIndexOfElmsProjectStatus);
          // elmsProjectStatus shares the ProjectStatus decoder with the status column.
          _tmpElmsProjectStatus = __ProjectStatus_stringToEnum(_tmp_9);
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpDescriptionAr;
          if (cursor.isNull(_cursorIndexOfDescriptionAr)) {
            _tmpDescriptionAr = null;
          } else {
            _tmpDescriptionAr = cursor.getString(_cursorIndexOfDescriptionAr);
          }
          // The 46 values are passed in the Project constructor's parameter order; adding a column
          // means adding it in the INSERT, the bind, the index lookups and this call, in all three
          // readers.
          _item = new Project(_tmpId,_tmpName,_tmpNameAr,_tmpPropertyType,_tmpUsageType,_tmpStatus,_tmpResidentialUnitsCount,_tmpRetailUnitsArea,_tmpHotelUnitsCount,_tmpPlotUnitsCount,_tmpOfficeUnitsCount,_tmpDeveloperName,_tmpDeveloperNameAr,_tmpDeveloperEmail,_tmpDeveloperLicenseNumber,_tmpDeveloperWebsite,_tmpDeveloperPhoneNumber,_tmpProjectImage,_tmpProgressPercentage,_tmpMunicipalityEn,_tmpMunicipalityAr,_tmpCommunityEn,_tmpCommunityAr,_tmpDistrictEn,_tmpDistrictAr,_tmpRegistrationDate,_tmpProjectNumber,_tmpUnitCount,_tmpProjectClassification,_tmpProgressReportUrl,_tmpReportImages,_tmpImageGallery,_tmpEscrowBankName,_tmpEscrowBankNameAr,_tmpEscrowNumber,_tmpEscrowIban,_tmpEscrowEmail,_tmpLatitude,_tmpLongitude,_tmpInspectionDate,_tmpDeveloperRegistrationLicense,_tmpProjectCategory,_tmpIsMortgaged,_tmpElmsProjectStatus,_tmpDescription,_tmpDescriptionAr);
          // Rows are appended in cursor order, so the page keeps the query's ordering.
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, ProjectReport> listAllProjectReports(final int classHash,
      final String source) {
    // Same paging join as lisProjects but over project_reports: page_key.item_id is matched
    // against the report id, not its projectId.
    final String _sql = "SELECT project_reports.* FROM project_reports INNER JOIN page_key ON page_key.item_id = project_reports.id WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in lisProjects, a null source binds NULL and matches no page_key rows.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, classHash);
    // Invalidated by writes to project_reports or page_key, so deleteAllProjectReports or
    // insertProjectReports makes the pager reload.
    return new LimitOffsetPagingSource<ProjectReport>(_statement, __db, "project_reports", "page_key") {
      @Override
      @NonNull
      protected List<ProjectReport> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
        // The report link is read from the column named report into the reportUrl position.
        final int _cursorIndexOfReportUrl = CursorUtil.getColumnIndexOrThrow(cursor, "report");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfRequestedBy = CursorUtil.getColumnIndexOrThrow(cursor, "requestedBy");
        final int _cursorIndexOfInspectionCompany = CursorUtil.getColumnIndexOrThrow(cursor, "inspectionCompany");
        final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(cursor, "images");
        // One ProjectReport per cursor row, in page order.
        final List<ProjectReport> _result = new ArrayList<ProjectReport>();
        while (cursor.moveToNext()) {
          final ProjectReport _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final long _tmpProjectId;
          // projectId is a primitive long and read without a null check.
          _tmpProjectId = cursor.getLong(_cursorIndexOfProjectId);
          final String _tmpReportUrl;
          if (cursor.isNull(_cursorIndexOfReportUrl)) {
            _tmpReportUrl = null;
          } else {
            _tmpReportUrl = cursor.getString(_cursorIndexOfReportUrl);
          }
          final Date _tmpDate;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfDate);
          }
          // A NULL date column gives a null Date through fromTimestamp.
          _tmpDate = __dBTypeConvertor.fromTimestamp(_tmp);
          final String _tmpRequestedBy;
          if (cursor.isNull(_cursorIndexOfRequestedBy)) {
            _tmpRequestedBy = null;
          } else {
            _tmpRequestedBy = cursor.getString(_cursorIndexOfRequestedBy);
          }
          final String _tmpInspectionCompany;
          if (cursor.isNull(_cursorIndexOfInspectionCompany)) {
            _tmpInspectionCompany = null;
          } else {
            _tmpInspectionCompany = cursor.getString(_cursorIndexOfInspectionCompany);
          }
          final List<String> _tmpImages;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfImages)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfImages);
          }
          // The image list is decoded from the JSON text written by formJson on insert; what a
          // NULL column decodes to is left to toJson.
          _tmpImages = (List) __dBTypeConvertor.toJson(_tmp_1);
          // Arguments follow the ProjectReport constructor order, which mirrors the INSERT column
          // order.
          _item = new ProjectReport(_tmpId,_tmpProjectId,_tmpReportUrl,_tmpDate,_tmpRequestedBy,_tmpInspectionCompany,_tmpImages);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * The query reads the project row and its service charges and breakdowns are fetched by its id;
   * the data is recomputed whenever any of the four listed tables changes. It emits null when no
   * project has this id.
   */
  @Override
  public LiveData<ProjectDetails> getProjectDetailsByIdLiveData(final long id) {
    // Lookup by primary key, so the cursor holds at most one row.
    final String _sql = "SELECT * FROM project WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here; the statement is reused on every re-run of the callable.
    _statement.bindLong(_argIndex, id);
    // The four names are the tables whose writes make this LiveData re-run its query: the project
    // itself plus the three child tables the fetchers read. project_reports is not listed, so
    // report writes do not trigger a reload. The true argument runs the callable inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"project_service_charges",
        "residential_rooms_breakdown","breakdown_details","project"}, true, new Callable<ProjectDetails>() {
      @Override
      public ProjectDetails call() throws Exception {
        // The transaction makes the project row and the three child queries read one consistent
        // state; without it a write landing between them could pair a project with child rows from
        // after that write.
        __db.beginTransaction();
        try {
          // Passes no cancellation signal, so a running query here cannot be cancelled from
          // outside.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are looked up by name as in the paging reader, and the decoding that follows
            // matches it column for column; a mapping change must be made in all three project
            // readers.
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
            final int _cursorIndexOfReportImages = CursorUtil.getColumnIndexOrThrow(_cursor, "projectImages");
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
            final int _cursorIndexOfProjectCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "projectCategoryDesc");
            final int _cursorIndexOfIsMortgaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMortgaged");
            final int _cursorIndexOfElmsProjectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "elmsProjectStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptionAr = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAr");
            final ProjectDetails _result;
            // moveToFirst is false for an unknown id, which leads to the null result below.
            if(_cursor.moveToFirst()) {
              final Project _tmpProject;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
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
              final ProjectPropertyType _tmpPropertyType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPropertyType);
              // property_type is decoded without a null check, as in the paging reader.
              _tmpPropertyType = __ProjectPropertyType_stringToEnum(_tmp);
              final DirectoryProjectUsageType _tmpUsageType;
              if (_cursor.isNull(_cursorIndexOfUsageType)) {
                _tmpUsageType = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfUsageType);
                _tmpUsageType = __DirectoryProjectUsageType_stringToEnum(_tmp_1);
              }
              final ProjectStatus _tmpStatus;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __ProjectStatus_stringToEnum(_tmp_2);
              final Integer _tmpResidentialUnitsCount;
              if (_cursor.isNull(_cursorIndexOfResidentialUnits)) {
                _tmpResidentialUnitsCount = null;
              } else {
                _tmpResidentialUnitsCount = _cursor.getInt(_cursorIndexOfResidentialUnits);
              }
              final Double _tmpRetailUnitsArea;
              if (_cursor.isNull(_cursorIndexOfRetailUnits)) {
                _tmpRetailUnitsArea = null;
              } else {
                _tmpRetailUnitsArea = _cursor.getDouble(_cursorIndexOfRetailUnits);
              }
              final Integer _tmpHotelUnitsCount;
              if (_cursor.isNull(_cursorIndexOfHotelUnits)) {
                _tmpHotelUnitsCount = null;
              } else {
                _tmpHotelUnitsCount = _cursor.getInt(_cursorIndexOfHotelUnits);
              }
              final Integer _tmpPlotUnitsCount;
              if (_cursor.isNull(_cursorIndexOfPlots)) {
                _tmpPlotUnitsCount = null;
              } else {
                _tmpPlotUnitsCount = _cursor.getInt(_cursorIndexOfPlots);
              }
              final Integer _tmpOfficeUnitsCount;
              if (_cursor.isNull(_cursorIndexOfOfficeUnits)) {
                _tmpOfficeUnitsCount = null;
              } else {
                _tmpOfficeUnitsCount = _cursor.getInt(_cursorIndexOfOfficeUnits);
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
              final Date _tmpRegistrationDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfRegistrationDate);
              }
              // Registration date comes back through fromTimestamp, null for a NULL column.
              _tmpRegistrationDate = __dBTypeConvertor.fromTimestamp(_tmp_3);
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
              final String _tmpProjectClassification;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpProjectClassification = null;
              } else {
                _tmpProjectClassification = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpProgressReportUrl;
              if (_cursor.isNull(_cursorIndexOfProgressReportUrl)) {
                _tmpProgressReportUrl = null;
              } else {
                _tmpProgressReportUrl = _cursor.getString(_cursorIndexOfProgressReportUrl);
              }
              final List<String> _tmpReportImages;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfReportImages)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfReportImages);
              }
              // Report images and the gallery are decoded from JSON as in the paging reader.
              _tmpReportImages = (List) __dBTypeConvertor.toJson(_tmp_4);
              final List<String> _tmpImageGallery;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfImageGallery)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfImageGallery);
              }
              _tmpImageGallery = (List) __dBTypeConvertor.toJson(_tmp_5);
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
              final Date _tmpInspectionDate;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInspectionDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfInspectionDate);
              }
              _tmpInspectionDate = __dBTypeConvertor.fromTimestamp(_tmp_6);
              final String _tmpDeveloperRegistrationLicense;
              if (_cursor.isNull(_cursorIndexOfDeveloperRegistrationLicense)) {
                _tmpDeveloperRegistrationLicense = null;
              } else {
                _tmpDeveloperRegistrationLicense = _cursor.getString(_cursorIndexOfDeveloperRegistrationLicense);
              }
              final ProjectCategory _tmpProjectCategory;
              if (_cursor.isNull(_cursorIndexOfProjectCategory)) {
                _tmpProjectCategory = null;
              } else {
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfProjectCategory);
                _tmpProjectCategory = __ProjectCategory_stringToEnum(_tmp_7);
              }
              final Boolean _tmpIsMortgaged;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsMortgaged)) {
                _tmp_8 = null;
              } else {
                // The integer flag becomes true for any non-zero value, false for 0, null for
                // NULL.
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsMortgaged);
              }
              if (_tmp_8 == null) {
                _tmpIsMortgaged = null;
              } else {
                _tmpIsMortgaged = _tmp_8 != 0;
              }
              final ProjectStatus _tmpElmsProjectStatus;
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfElmsProjectStatus);
              _tmpElmsProjectStatus = __ProjectStatus_stringToEnum(_tmp_9);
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
              // Built with the same 46 arguments in the same order as the paging reader.
              _tmpProject = new Project(_tmpId,_tmpName,_tmpNameAr,_tmpPropertyType,_tmpUsageType,_tmpStatus,_tmpResidentialUnitsCount,_tmpRetailUnitsArea,_tmpHotelUnitsCount,_tmpPlotUnitsCount,_tmpOfficeUnitsCount,_tmpDeveloperName,_tmpDeveloperNameAr,_tmpDeveloperEmail,_tmpDeveloperLicenseNumber,_tmpDeveloperWebsite,_tmpDeveloperPhoneNumber,_tmpProjectImage,_tmpProgressPercentage,_tmpMunicipalityEn,_tmpMunicipalityAr,_tmpCommunityEn,_tmpCommunityAr,_tmpDistrictEn,_tmpDistrictAr,_tmpRegistrationDate,_tmpProjectNumber,_tmpUnitCount,_tmpProjectClassification,_tmpProgressReportUrl,_tmpReportImages,_tmpImageGallery,_tmpEscrowBankName,_tmpEscrowBankNameAr,_tmpEscrowNumber,_tmpEscrowIban,_tmpEscrowEmail,_tmpLatitude,_tmpLongitude,_tmpInspectionDate,_tmpDeveloperRegistrationLicense,_tmpProjectCategory,_tmpIsMortgaged,_tmpElmsProjectStatus,_tmpDescription,_tmpDescriptionAr);
              // The project's relations, fetched by its id as the @Relation fields name them.
              final LongSparseArray<ArrayList<ProjectServiceCharges>> _chargesMap = new LongSparseArray<ArrayList<ProjectServiceCharges>>();
              // The map is seeded with the single project id and an empty list, so the fetcher
              // queries exactly that id, and a project without child rows still ends up with an
              // empty list, never null.
              _chargesMap.put(_tmpId, new ArrayList<ProjectServiceCharges>());
              // Runs in this callable's transaction on the same database, appending each matching
              // service charge row to the seeded list.
              __fetchRelationshipprojectServiceChargesAsaeAdresDariCoreLocalEntityProjectProjectServiceCharges(_chargesMap);
              final LongSparseArray<ArrayList<ProjectResidentialRoomsBreakdown>> _roomsMap = new LongSparseArray<ArrayList<ProjectResidentialRoomsBreakdown>>();
              _roomsMap.put(_tmpId, new ArrayList<ProjectResidentialRoomsBreakdown>());
              // Same seeding for room breakdowns: one key, one empty list filled in place by the
              // fetcher.
              __fetchRelationshipresidentialRoomsBreakdownAsaeAdresDariCoreLocalEntityProjectProjectResidentialRoomsBreakdown(_roomsMap);
              final LongSparseArray<ArrayList<ProjectPlotBreakdownDetails>> _plotsMap = new LongSparseArray<ArrayList<ProjectPlotBreakdownDetails>>();
              _plotsMap.put(_tmpId, new ArrayList<ProjectPlotBreakdownDetails>());
              // Same seeding for plot breakdowns; a bad usage or breakdown type name in any of
              // these rows throws and ends the load.
              __fetchRelationshipbreakdownDetailsAsaeAdresDariCoreLocalEntityProjectProjectPlotBreakdownDetails(_plotsMap);
              // Each get returns the seeded list, filled or empty, so ProjectDetails receives
              // three non-null lists.
              final ProjectDetails _tmpResult_1 = new ProjectDetails(_tmpProject, _chargesMap.get(_tmpId), _roomsMap.get(_tmpId), _plotsMap.get(_tmpId));
              _result = _tmpResult_1;
            } else {
              // No row for this id: the LiveData emits null instead of a ProjectDetails.
              _result = null;
            }
            // Marks success so endTransaction commits rather than rolls back; the transaction only
            // reads.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed even when a decoder throws, before the transaction ends in the
            // outer finally.
            _cursor.close();
          }
        } finally {
          // Ends the read transaction; if decoding threw, it ends without the success mark and the
          // exception reaches the LiveData's executor.
          __db.endTransaction();
        }
      }

      // The query is re-run on every invalidation, so it is only released with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getProjectDetailsByIdSuspend(final long id,
      final Continuation<? super ProjectDetails> p1) {
    // Same lookup as the LiveData reader, but run once per call.
    final String _sql = "SELECT * FROM project WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The CancellationSignal goes both to CoroutinesRoom.execute and to DBUtil.query, so
    // cancelling the calling coroutine can also cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // inTransaction is true, so this read runs in Room's transaction context like the writes do.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ProjectDetails>() {
      @Override
      public ProjectDetails call() throws Exception {
        // The transaction keeps the project row and its three child lists consistent with each
        // other, as in the LiveData reader.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
          try {
            // Column lookup and decoding below match the LiveData reader line for line; only the
            // cancellation and statement handling differ.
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
            final int _cursorIndexOfReportImages = CursorUtil.getColumnIndexOrThrow(_cursor, "projectImages");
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
            final int _cursorIndexOfProjectCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "projectCategoryDesc");
            final int _cursorIndexOfIsMortgaged = CursorUtil.getColumnIndexOrThrow(_cursor, "isMortgaged");
            final int _cursorIndexOfElmsProjectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "elmsProjectStatus");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptionAr = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAr");
            final ProjectDetails _result;
            // For an unknown id the result is null, which the suspending call returns to the
            // caller.
            if(_cursor.moveToFirst()) {
              final Project _tmpProject;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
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
              final ProjectPropertyType _tmpPropertyType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfPropertyType);
              _tmpPropertyType = __ProjectPropertyType_stringToEnum(_tmp);
              final DirectoryProjectUsageType _tmpUsageType;
              if (_cursor.isNull(_cursorIndexOfUsageType)) {
                _tmpUsageType = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfUsageType);
                _tmpUsageType = __DirectoryProjectUsageType_stringToEnum(_tmp_1);
              }
              final ProjectStatus _tmpStatus;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
              _tmpStatus = __ProjectStatus_stringToEnum(_tmp_2);
              final Integer _tmpResidentialUnitsCount;
              if (_cursor.isNull(_cursorIndexOfResidentialUnits)) {
                _tmpResidentialUnitsCount = null;
              } else {
                _tmpResidentialUnitsCount = _cursor.getInt(_cursorIndexOfResidentialUnits);
              }
              final Double _tmpRetailUnitsArea;
              if (_cursor.isNull(_cursorIndexOfRetailUnits)) {
                _tmpRetailUnitsArea = null;
              } else {
                _tmpRetailUnitsArea = _cursor.getDouble(_cursorIndexOfRetailUnits);
              }
              final Integer _tmpHotelUnitsCount;
              if (_cursor.isNull(_cursorIndexOfHotelUnits)) {
                _tmpHotelUnitsCount = null;
              } else {
                _tmpHotelUnitsCount = _cursor.getInt(_cursorIndexOfHotelUnits);
              }
              final Integer _tmpPlotUnitsCount;
              if (_cursor.isNull(_cursorIndexOfPlots)) {
                _tmpPlotUnitsCount = null;
              } else {
                _tmpPlotUnitsCount = _cursor.getInt(_cursorIndexOfPlots);
              }
              final Integer _tmpOfficeUnitsCount;
              if (_cursor.isNull(_cursorIndexOfOfficeUnits)) {
                _tmpOfficeUnitsCount = null;
              } else {
                _tmpOfficeUnitsCount = _cursor.getInt(_cursorIndexOfOfficeUnits);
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
              final Date _tmpRegistrationDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfRegistrationDate);
              }
              _tmpRegistrationDate = __dBTypeConvertor.fromTimestamp(_tmp_3);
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
              final String _tmpProjectClassification;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpProjectClassification = null;
              } else {
                _tmpProjectClassification = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpProgressReportUrl;
              if (_cursor.isNull(_cursorIndexOfProgressReportUrl)) {
                _tmpProgressReportUrl = null;
              } else {
                _tmpProgressReportUrl = _cursor.getString(_cursorIndexOfProgressReportUrl);
              }
              final List<String> _tmpReportImages;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfReportImages)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfReportImages);
              }
              _tmpReportImages = (List) __dBTypeConvertor.toJson(_tmp_4);
              final List<String> _tmpImageGallery;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfImageGallery)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfImageGallery);
              }
              _tmpImageGallery = (List) __dBTypeConvertor.toJson(_tmp_5);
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
              final Date _tmpInspectionDate;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInspectionDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfInspectionDate);
              }
              _tmpInspectionDate = __dBTypeConvertor.fromTimestamp(_tmp_6);
              final String _tmpDeveloperRegistrationLicense;
              if (_cursor.isNull(_cursorIndexOfDeveloperRegistrationLicense)) {
                _tmpDeveloperRegistrationLicense = null;
              } else {
                _tmpDeveloperRegistrationLicense = _cursor.getString(_cursorIndexOfDeveloperRegistrationLicense);
              }
              final ProjectCategory _tmpProjectCategory;
              if (_cursor.isNull(_cursorIndexOfProjectCategory)) {
                _tmpProjectCategory = null;
              } else {
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfProjectCategory);
                _tmpProjectCategory = __ProjectCategory_stringToEnum(_tmp_7);
              }
              final Boolean _tmpIsMortgaged;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsMortgaged)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsMortgaged);
              }
              if (_tmp_8 == null) {
                _tmpIsMortgaged = null;
              } else {
                _tmpIsMortgaged = _tmp_8 != 0;
              }
              final ProjectStatus _tmpElmsProjectStatus;
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfElmsProjectStatus);
              _tmpElmsProjectStatus = __ProjectStatus_stringToEnum(_tmp_9);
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
              _tmpProject = new Project(_tmpId,_tmpName,_tmpNameAr,_tmpPropertyType,_tmpUsageType,_tmpStatus,_tmpResidentialUnitsCount,_tmpRetailUnitsArea,_tmpHotelUnitsCount,_tmpPlotUnitsCount,_tmpOfficeUnitsCount,_tmpDeveloperName,_tmpDeveloperNameAr,_tmpDeveloperEmail,_tmpDeveloperLicenseNumber,_tmpDeveloperWebsite,_tmpDeveloperPhoneNumber,_tmpProjectImage,_tmpProgressPercentage,_tmpMunicipalityEn,_tmpMunicipalityAr,_tmpCommunityEn,_tmpCommunityAr,_tmpDistrictEn,_tmpDistrictAr,_tmpRegistrationDate,_tmpProjectNumber,_tmpUnitCount,_tmpProjectClassification,_tmpProgressReportUrl,_tmpReportImages,_tmpImageGallery,_tmpEscrowBankName,_tmpEscrowBankNameAr,_tmpEscrowNumber,_tmpEscrowIban,_tmpEscrowEmail,_tmpLatitude,_tmpLongitude,_tmpInspectionDate,_tmpDeveloperRegistrationLicense,_tmpProjectCategory,_tmpIsMortgaged,_tmpElmsProjectStatus,_tmpDescription,_tmpDescriptionAr);
              // The project's relations, fetched by its id as the @Relation fields name them.
              final LongSparseArray<ArrayList<ProjectServiceCharges>> _chargesMap = new LongSparseArray<ArrayList<ProjectServiceCharges>>();
              // Seeded with the project id and an empty list, so missing service charges give an
              // empty list, not null.
              _chargesMap.put(_tmpId, new ArrayList<ProjectServiceCharges>());
              __fetchRelationshipprojectServiceChargesAsaeAdresDariCoreLocalEntityProjectProjectServiceCharges(_chargesMap);
              final LongSparseArray<ArrayList<ProjectResidentialRoomsBreakdown>> _roomsMap = new LongSparseArray<ArrayList<ProjectResidentialRoomsBreakdown>>();
              _roomsMap.put(_tmpId, new ArrayList<ProjectResidentialRoomsBreakdown>());
              __fetchRelationshipresidentialRoomsBreakdownAsaeAdresDariCoreLocalEntityProjectProjectResidentialRoomsBreakdown(_roomsMap);
              final LongSparseArray<ArrayList<ProjectPlotBreakdownDetails>> _plotsMap = new LongSparseArray<ArrayList<ProjectPlotBreakdownDetails>>();
              _plotsMap.put(_tmpId, new ArrayList<ProjectPlotBreakdownDetails>());
              __fetchRelationshipbreakdownDetailsAsaeAdresDariCoreLocalEntityProjectProjectPlotBreakdownDetails(_plotsMap);
              // Each child list is the seeded one, so none of the three is null.
              final ProjectDetails _tmpResult_1 = new ProjectDetails(_tmpProject, _chargesMap.get(_tmpId), _roomsMap.get(_tmpId), _plotsMap.get(_tmpId));
              _result = _tmpResult_1;
            } else {
              _result = null;
            }
            // Success mark so the read transaction ends without rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Unlike the LiveData reader, this query runs only once, so the statement is released
            // right after the cursor closes.
            _statement.release();
          }
        } finally {
          // Runs after the cursor is closed and the statement released, whether or not decoding
          // threw.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Encoder for both project status columns. Each case returns the constant's exact name, and the
   * stored text is that name, so renaming a constant makes existing rows undecodable: the matching
   * decoder throws IllegalArgumentException.
   */
  private String __ProjectStatus_enumToString(@NonNull final ProjectStatus _value) {
    switch (_value) {
      case NEW: return "NEW";
      case READY: return "READY";
      case UNDER_CONSTRUCTION: return "UNDER_CONSTRUCTION";
      case COMPLETE: return "COMPLETE";
      case BUILT: return "BUILT";
      case COMPLETED: return "COMPLETED";
      case ALL: return "ALL";
      // Reached only by a constant with no case here, which makes the insert throw instead of
      // writing an unreadable value.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Encoder used for project property_type and the room breakdown's type; its ten names must match
   * __ProjectPropertyType_stringToEnum.
   */
  private String __ProjectPropertyType_enumToString(@NonNull final ProjectPropertyType _value) {
    switch (_value) {
      case VILLA: return "VILLA";
      case BUILDING: return "BUILDING";
      case APARTMENT: return "APARTMENT";
      case PLOT: return "PLOT";
      case VILLA_BUILDING: return "VILLA_BUILDING";
      case BUILDING_VILLA: return "BUILDING_VILLA";
      case TOWNHOUSE_BUILDING: return "TOWNHOUSE_BUILDING";
      case PLOTS: return "PLOTS";
      case UNKNOWN: return "UNKNOWN";
      case ALL: return "ALL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Decoder for both status columns; its case list mirrors __ProjectStatus_enumToString, so text
   * written by that encoder always decodes.
   */
  ProjectStatus __ProjectStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NEW": return ProjectStatus.NEW;
      case "READY": return ProjectStatus.READY;
      case "UNDER_CONSTRUCTION": return ProjectStatus.UNDER_CONSTRUCTION;
      case "COMPLETE": return ProjectStatus.COMPLETE;
      case "BUILT": return ProjectStatus.BUILT;
      case "COMPLETED": return ProjectStatus.COMPLETED;
      case "ALL": return ProjectStatus.ALL;
      // Any other stored text, including a renamed constant's old name, throws and fails the whole
      // read that hit it.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Decoder for projectCategoryDesc; only the two names the insert writes are accepted.
   */
  ProjectCategory __ProjectCategory_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PRIMARY": return ProjectCategory.PRIMARY;
      case "SECONDARY": return ProjectCategory.SECONDARY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Decoder for the project usageType column, mirroring the four-name switch in the project
   * insert.
   */
  DirectoryProjectUsageType __DirectoryProjectUsageType_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "MIXED_USE": return DirectoryProjectUsageType.MIXED_USE;
      case "RESIDENTIAL": return DirectoryProjectUsageType.RESIDENTIAL;
      case "COMMERCIAL": return DirectoryProjectUsageType.COMMERCIAL;
      case "ALL": return DirectoryProjectUsageType.ALL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Reads only the plot usage names written by the breakdown insert, so the two lists must stay
   * in step.
   */
  public static ProjectPlotUsageType __ProjectPlotUsageType_stringToEnum(
      @NonNull final String _value) {
    // Example: a stored MIX_USE gives ProjectPlotUsageType.MIX_USE, while a stored MIXED_USE,
    // which is a project-level usage name, reaches the default and throws.
    switch (_value) {
      case "RESIDENTIAL": return ProjectPlotUsageType.RESIDENTIAL;
      case "OFFICE": return ProjectPlotUsageType.OFFICE;
      case "COMMERCIAL": return ProjectPlotUsageType.COMMERCIAL;
      case "RETAIL": return ProjectPlotUsageType.RETAIL;
      case "ENTERTAINING": return ProjectPlotUsageType.ENTERTAINING;
      case "RELIGIOUS": return ProjectPlotUsageType.RELIGIOUS;
      case "SERVICE": return ProjectPlotUsageType.SERVICE;
      case "INVESTMENT": return ProjectPlotUsageType.INVESTMENT;
      case "EDUCATION": return ProjectPlotUsageType.EDUCATION;
      case "HEALTH": return ProjectPlotUsageType.HEALTH;
      case "GOVERNMENT": return ProjectPlotUsageType.GOVERNMENT;
      case "INDUSTRIAL": return ProjectPlotUsageType.INDUSTRIAL;
      case "PRIVATE": return ProjectPlotUsageType.PRIVATE;
      case "MIX_USE": return ProjectPlotUsageType.MIX_USE;
      case "RE_RESIDENTIAL": return ProjectPlotUsageType.RE_RESIDENTIAL;
      case "RE_COMMERCIAL": return ProjectPlotUsageType.RE_COMMERCIAL;
      case "RE_MIHCOMMERCIAL": return ProjectPlotUsageType.RE_MIHCOMMERCIAL;
      case "RE_MIXED": return ProjectPlotUsageType.RE_MIXED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Decoder for the project property_type column and the room breakdown's type column, mirroring
   * __ProjectPropertyType_enumToString.
   */
  public static ProjectPropertyType __ProjectPropertyType_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "VILLA": return ProjectPropertyType.VILLA;
      case "BUILDING": return ProjectPropertyType.BUILDING;
      case "APARTMENT": return ProjectPropertyType.APARTMENT;
      case "PLOT": return ProjectPropertyType.PLOT;
      case "VILLA_BUILDING": return ProjectPropertyType.VILLA_BUILDING;
      case "BUILDING_VILLA": return ProjectPropertyType.BUILDING_VILLA;
      case "TOWNHOUSE_BUILDING": return ProjectPropertyType.TOWNHOUSE_BUILDING;
      case "PLOTS": return ProjectPropertyType.PLOTS;
      case "UNKNOWN": return ProjectPropertyType.UNKNOWN;
      case "ALL": return ProjectPropertyType.ALL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Fills each list in _map with the service charge rows whose projectId equals that list's key.
   * Keys are project ids, and the lists are filled in place rather than returned, so the caller
   * must seed one list per id before calling.
   */
  public void __fetchRelationshipprojectServiceChargesAsaeAdresDariCoreLocalEntityProjectProjectServiceCharges(
      @NonNull final LongSparseArray<ArrayList<ProjectServiceCharges>> _map) {
    // An empty map would need an empty IN list, so the method returns before building any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bind parameters, and Room's constant for that limit is 999. Larger key sets
    // are split into chunks by RelationUtil, which calls this method again for each chunk.
    // Example: 2,500 project ids run as three queries of 999, 999 and 502 ids.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipprojectServiceChargesAsaeAdresDariCoreLocalEntityProjectProjectServiceCharges(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The IN clause is built per call because its length depends on how many keys the map holds.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`projectId`,`groupId`,`subProjectNameAr`,`subProjectNameEn`,`subProjectCategory`,`subProjectType`,`serviceCharges`,`startDate`,`endDate`,`report` FROM `project_service_charges` WHERE `projectId` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one ? per key, separated by commas; with three keys the clause
    // reads IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No parameters come before the IN list, so the bind count is just the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order to indexes 1 through n, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; the two detail readers call this inside their own, so the
    // child rows match the project row they just read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "projectId");
      // The grouping column is part of the SELECT list; if it were missing, the method would
      // return and leave every list unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // _cursorIndexOfId
      final int _cursorIndexOfId = 0;
      // _cursorIndexOfProjectId
      final int _cursorIndexOfProjectId = 1;
      // _cursorIndexOfGroupId
      final int _cursorIndexOfGroupId = 2;
      // _cursorIndexOfSubProjectNameAr
      final int _cursorIndexOfSubProjectNameAr = 3;
      // _cursorIndexOfSubProjectNameEn
      final int _cursorIndexOfSubProjectNameEn = 4;
      // _cursorIndexOfSubProjectCategory
      final int _cursorIndexOfSubProjectCategory = 5;
      // _cursorIndexOfSubProjectType
      final int _cursorIndexOfSubProjectType = 6;
      // _cursorIndexOfServiceCharges
      final int _cursorIndexOfServiceCharges = 7;
      // _cursorIndexOfStartDate
      final int _cursorIndexOfStartDate = 8;
      // _cursorIndexOfEndDate
      final int _cursorIndexOfEndDate = 9;
      // _cursorIndexOfReportUlr
      final int _cursorIndexOfReportUlr = 10;
      // The positions 0 to 10 above follow the SELECT list order and are not looked up by name, so
      // reordering that list requires renumbering them.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose projectId is not a key gets null here and is skipped. Each kept row is
        // appended, so several charges of one project accumulate in its list in cursor order.
        final ArrayList<ProjectServiceCharges> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProjectServiceCharges _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpProjectId;
          _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final String _tmpSubProjectNameAr;
          if (_cursor.isNull(_cursorIndexOfSubProjectNameAr)) {
            _tmpSubProjectNameAr = null;
          } else {
            _tmpSubProjectNameAr = _cursor.getString(_cursorIndexOfSubProjectNameAr);
          }
          final String _tmpSubProjectNameEn;
          if (_cursor.isNull(_cursorIndexOfSubProjectNameEn)) {
            _tmpSubProjectNameEn = null;
          } else {
            _tmpSubProjectNameEn = _cursor.getString(_cursorIndexOfSubProjectNameEn);
          }
          final String _tmpSubProjectCategory;
          if (_cursor.isNull(_cursorIndexOfSubProjectCategory)) {
            _tmpSubProjectCategory = null;
          } else {
            _tmpSubProjectCategory = _cursor.getString(_cursorIndexOfSubProjectCategory);
          }
          final String _tmpSubProjectType;
          if (_cursor.isNull(_cursorIndexOfSubProjectType)) {
            _tmpSubProjectType = null;
          } else {
            _tmpSubProjectType = _cursor.getString(_cursorIndexOfSubProjectType);
          }
          final double _tmpServiceCharges;
          // serviceCharges is read without isNull, matching the primitive double written on
          // insert.
          _tmpServiceCharges = _cursor.getDouble(_cursorIndexOfServiceCharges);
          final Date _tmpStartDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          // Start and end dates come back through fromTimestamp, each null when its column is
          // NULL.
          _tmpStartDate = __dBTypeConvertor.fromTimestamp(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __dBTypeConvertor.fromTimestamp(_tmp_1);
          final String _tmpReportUlr;
          if (_cursor.isNull(_cursorIndexOfReportUlr)) {
            _tmpReportUlr = null;
          } else {
            _tmpReportUlr = _cursor.getString(_cursorIndexOfReportUlr);
          }
          // Arguments follow the ProjectServiceCharges constructor, in the same order as the
          // SELECT columns.
          _item_1 = new ProjectServiceCharges(_tmpId,_tmpProjectId,_tmpGroupId,_tmpSubProjectNameAr,_tmpSubProjectNameEn,_tmpSubProjectCategory,_tmpSubProjectType,_tmpServiceCharges,_tmpStartDate,_tmpEndDate,_tmpReportUlr);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even if a row fails to decode.
      _cursor.close();
    }
  }

  /**
   * Fills each seeded list with the residential room breakdown rows of its project id, using the
   * same empty check, chunking and IN-list building as the service charge fetcher.
   */
  public void __fetchRelationshipresidentialRoomsBreakdownAsaeAdresDariCoreLocalEntityProjectProjectResidentialRoomsBreakdown(
      @NonNull final LongSparseArray<ArrayList<ProjectResidentialRoomsBreakdown>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Key sets above the bind limit are split and this method is re-entered per chunk, as for
    // service charges.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipresidentialRoomsBreakdownAsaeAdresDariCoreLocalEntityProjectProjectResidentialRoomsBreakdown(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`projectId`,`type`,`studio`,`oneBedroom`,`twoBedroom`,`threeBedroom`,`fourBedroom`,`fiveBedroom`,`sixBedroom`,`sevenBedroom`,`eightBedroom`,`nineBedroom`,`tenBedroom`,`elevenBedroom`,`twelveBedroom`,`thirteenBedroom`,`fourteenBedroom`,`fifteenBedroom` FROM `residential_rooms_breakdown` WHERE `projectId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per project id; no other parameters are bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs in the caller's transaction, like the other fetchers.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "projectId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // _cursorIndexOfId
      final int _cursorIndexOfId = 0;
      // _cursorIndexOfProjectId
      final int _cursorIndexOfProjectId = 1;
      // _cursorIndexOfType
      final int _cursorIndexOfType = 2;
      // _cursorIndexOfStudio
      final int _cursorIndexOfStudio = 3;
      // _cursorIndexOfOneBedroom
      final int _cursorIndexOfOneBedroom = 4;
      // _cursorIndexOfTwoBedroom
      final int _cursorIndexOfTwoBedroom = 5;
      // _cursorIndexOfThreeBedroom
      final int _cursorIndexOfThreeBedroom = 6;
      // _cursorIndexOfFourBedroom
      final int _cursorIndexOfFourBedroom = 7;
      // _cursorIndexOfFiveBedroom
      final int _cursorIndexOfFiveBedroom = 8;
      // _cursorIndexOfSixBedroom
      final int _cursorIndexOfSixBedroom = 9;
      // _cursorIndexOfSevenBedroom
      final int _cursorIndexOfSevenBedroom = 10;
      // _cursorIndexOfEightBedroom
      final int _cursorIndexOfEightBedroom = 11;
      // _cursorIndexOfNineBedroom
      final int _cursorIndexOfNineBedroom = 12;
      // _cursorIndexOfTenBedroom
      final int _cursorIndexOfTenBedroom = 13;
      // _cursorIndexOfElevenBedroom
      final int _cursorIndexOfElevenBedroom = 14;
      // _cursorIndexOfTwelveBedroom
      final int _cursorIndexOfTwelveBedroom = 15;
      // _cursorIndexOfThirteenBedroom
      final int _cursorIndexOfThirteenBedroom = 16;
      // _cursorIndexOfFourteenBedroom
      final int _cursorIndexOfFourteenBedroom = 17;
      // _cursorIndexOfFifteenBedroom
      final int _cursorIndexOfFifteenBedroom = 18;
      // Positions 0 to 18 above follow the SELECT list order of id, projectId, type and the
      // sixteen room counts.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for ids outside the map are skipped; several breakdown rows of one project, for
        // instance one per property type, all land in that project's list.
        final ArrayList<ProjectResidentialRoomsBreakdown> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProjectResidentialRoomsBreakdown _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpProjectId;
          _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
          final ProjectPropertyType _tmpType;
          final String _tmp;
          // The type column is read without a null check and decoded with the same function as the
          // project property_type.
          _tmp = _cursor.getString(_cursorIndexOfType);
          _tmpType = __ProjectPropertyType_stringToEnum(_tmp);
          final Integer _tmpStudio;
          // Each room count stays null when its column is NULL, so an unknown count is not
          // reported as zero.
          if (_cursor.isNull(_cursorIndexOfStudio)) {
            _tmpStudio = null;
          } else {
            _tmpStudio = _cursor.getInt(_cursorIndexOfStudio);
          }
          final Integer _tmpOneBedroom;
          if (_cursor.isNull(_cursorIndexOfOneBedroom)) {
            _tmpOneBedroom = null;
          } else {
            _tmpOneBedroom = _cursor.getInt(_cursorIndexOfOneBedroom);
          }
          final Integer _tmpTwoBedroom;
          if (_cursor.isNull(_cursorIndexOfTwoBedroom)) {
            _tmpTwoBedroom = null;
          } else {
            _tmpTwoBedroom = _cursor.getInt(_cursorIndexOfTwoBedroom);
          }
          final Integer _tmpThreeBedroom;
          if (_cursor.isNull(_cursorIndexOfThreeBedroom)) {
            _tmpThreeBedroom = null;
          } else {
            _tmpThreeBedroom = _cursor.getInt(_cursorIndexOfThreeBedroom);
          }
          final Integer _tmpFourBedroom;
          if (_cursor.isNull(_cursorIndexOfFourBedroom)) {
            _tmpFourBedroom = null;
          } else {
            _tmpFourBedroom = _cursor.getInt(_cursorIndexOfFourBedroom);
          }
          final Integer _tmpFiveBedroom;
          if (_cursor.isNull(_cursorIndexOfFiveBedroom)) {
            _tmpFiveBedroom = null;
          } else {
            _tmpFiveBedroom = _cursor.getInt(_cursorIndexOfFiveBedroom);
          }
          final Integer _tmpSixBedroom;
          if (_cursor.isNull(_cursorIndexOfSixBedroom)) {
            _tmpSixBedroom = null;
          } else {
            _tmpSixBedroom = _cursor.getInt(_cursorIndexOfSixBedroom);
          }
          final Integer _tmpSevenBedroom;
          if (_cursor.isNull(_cursorIndexOfSevenBedroom)) {
            _tmpSevenBedroom = null;
          } else {
            _tmpSevenBedroom = _cursor.getInt(_cursorIndexOfSevenBedroom);
          }
          final Integer _tmpEightBedroom;
          if (_cursor.isNull(_cursorIndexOfEightBedroom)) {
            _tmpEightBedroom = null;
          } else {
            _tmpEightBedroom = _cursor.getInt(_cursorIndexOfEightBedroom);
          }
          final Integer _tmpNineBedroom;
          if (_cursor.isNull(_cursorIndexOfNineBedroom)) {
            _tmpNineBedroom = null;
          } else {
            _tmpNineBedroom = _cursor.getInt(_cursorIndexOfNineBedroom);
          }
          final Integer _tmpTenBedroom;
          if (_cursor.isNull(_cursorIndexOfTenBedroom)) {
            _tmpTenBedroom = null;
          } else {
            _tmpTenBedroom = _cursor.getInt(_cursorIndexOfTenBedroom);
          }
          final Integer _tmpElevenBedroom;
          if (_cursor.isNull(_cursorIndexOfElevenBedroom)) {
            _tmpElevenBedroom = null;
          } else {
            _tmpElevenBedroom = _cursor.getInt(_cursorIndexOfElevenBedroom);
          }
          final Integer _tmpTwelveBedroom;
          if (_cursor.isNull(_cursorIndexOfTwelveBedroom)) {
            _tmpTwelveBedroom = null;
          } else {
            _tmpTwelveBedroom = _cursor.getInt(_cursorIndexOfTwelveBedroom);
          }
          final Integer _tmpThirteenBedroom;
          if (_cursor.isNull(_cursorIndexOfThirteenBedroom)) {
            _tmpThirteenBedroom = null;
          } else {
            _tmpThirteenBedroom = _cursor.getInt(_cursorIndexOfThirteenBedroom);
          }
          final Integer _tmpFourteenBedroom;
          if (_cursor.isNull(_cursorIndexOfFourteenBedroom)) {
            _tmpFourteenBedroom = null;
          } else {
            _tmpFourteenBedroom = _cursor.getInt(_cursorIndexOfFourteenBedroom);
          }
          final Integer _tmpFifteenBedroom;
          if (_cursor.isNull(_cursorIndexOfFifteenBedroom)) {
            _tmpFifteenBedroom = null;
          } else {
            _tmpFifteenBedroom = _cursor.getInt(_cursorIndexOfFifteenBedroom);
          }
          // Arguments follow the ProjectResidentialRoomsBreakdown constructor order, matching the
          // SELECT columns.
          _item_1 = new ProjectResidentialRoomsBreakdown(_tmpId,_tmpProjectId,_tmpType,_tmpStudio,_tmpOneBedroom,_tmpTwoBedroom,_tmpThreeBedroom,_tmpFourBedroom,_tmpFiveBedroom,_tmpSixBedroom,_tmpSevenBedroom,_tmpEightBedroom,_tmpNineBedroom,_tmpTenBedroom,_tmpElevenBedroom,_tmpTwelveBedroom,_tmpThirteenBedroom,_tmpFourteenBedroom,_tmpFifteenBedroom);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in a finally block so a decoding failure does not leave the cursor open.
      _cursor.close();
    }
  }

  /**
   * Fills each seeded list with the plot breakdown rows of its project id, with the same empty
   * check, chunking and IN-list building as the other two fetchers.
   */
  public void __fetchRelationshipbreakdownDetailsAsaeAdresDariCoreLocalEntityProjectProjectPlotBreakdownDetails(
      @NonNull final LongSparseArray<ArrayList<ProjectPlotBreakdownDetails>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind limit the keys are split into chunks and this method runs once per chunk.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipbreakdownDetailsAsaeAdresDariCoreLocalEntityProjectProjectPlotBreakdownDetails(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns are selected, so the fixed positions below run from 0 to 4.
    _stringBuilder.append("SELECT `id`,`projectId`,`usageType`,`type`,`area` FROM `breakdown_details` WHERE `projectId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs in the caller's transaction, so the breakdown rows match the project row already read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "projectId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // _cursorIndexOfId
      final int _cursorIndexOfId = 0;
      // _cursorIndexOfProjectId
      final int _cursorIndexOfProjectId = 1;
      // _cursorIndexOfUsageType
      final int _cursorIndexOfUsageType = 2;
      // _cursorIndexOfType
      final int _cursorIndexOfType = 3;
      // _cursorIndexOfArea
      final int _cursorIndexOfArea = 4;
      // Positions 0 to 4 above follow the SELECT order of id, projectId, usageType, type and area.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose projectId is not a key are skipped; the others are appended in cursor order.
        final ArrayList<ProjectPlotBreakdownDetails> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProjectPlotBreakdownDetails _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpProjectId;
          _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
          final ProjectPlotUsageType _tmpUsageType;
          // Plot usage is nullable and uses its own eighteen-name decoder, which differs from the
          // project-level usage type names.
          if (_cursor.isNull(_cursorIndexOfUsageType)) {
            _tmpUsageType = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUsageType);
            _tmpUsageType = __ProjectPlotUsageType_stringToEnum(_tmp);
          }
          final ProjectPlotBreakdownType _tmpBreakdownType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpBreakdownType = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            // PLOTS and COMMERCIAL are the only names the insert writes. Any other stored text
            // throws, which aborts this fetch and with it the whole detail load.
            switch(_tmp_1) {
              case "PLOTS": {
                _tmpBreakdownType = ProjectPlotBreakdownType.PLOTS;
              } break;
              case "COMMERCIAL": {
                _tmpBreakdownType = ProjectPlotBreakdownType.COMMERCIAL;
              } break;
              default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1);
              }
            }
          }
          // area stays null when its column is NULL, so an unknown area is not reported as 0.0.
          final Double _tmpArea;
          if (_cursor.isNull(_cursorIndexOfArea)) {
            _tmpArea = null;
          } else {
            _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
          }
          // Arguments follow the ProjectPlotBreakdownDetails constructor, matching the SELECT
          // column order.
          _item_1 = new ProjectPlotBreakdownDetails(_tmpId,_tmpProjectId,_tmpUsageType,_tmpBreakdownType,_tmpArea);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed whether the loop completes or a decoder throws.
      _cursor.close();
    }
  }
}
