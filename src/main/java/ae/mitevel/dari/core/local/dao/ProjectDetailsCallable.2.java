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
 * Loads one project and its three child lists (service charges, residential room breakdown and
 * plot breakdown details) in a single transaction, so the parent row and child rows are read
 * together. Returns null when the query yields no row.
 */
class ProjectDetailsCallable implements Callable<ProjectDetails> {
    public final ProjectDao_Impl projectDao;
    public final RoomSQLiteQuery statement;

    public ProjectDetailsCallable(ProjectDao_Impl projectDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.projectDao = projectDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final ProjectDetails call() {
        Project project;
        String string;
        final RoomSQLiteQuery roomSQLiteQuery = this.statement;
        ProjectDao_Impl projectDao_Impl = this.projectDao;
        RoomDatabase roomDatabase = projectDao_Impl.__db;
        // The child fetches below run separate queries, so the transaction keeps them consistent
        // with the parent cursor. It is ended in both the success path and the outer catch.
        roomDatabase.beginTransaction();
        try {
            ProjectDetails projectDetails = null;
            Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, true);
            try {
                // Each lookup throws if the query lacks the named column, so a query and entity
                // that disagree fail here instead of reading the wrong column.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nameAr");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "property_type");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "usageType");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "status");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "residentialUnits");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "retailUnits");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "hotelUnits");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "plots");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "officeUnits");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "developerName");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "developerNameAr");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "developerEmail");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "developerLicenseNumber");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "developerWebsite");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "developerPhoneNumber");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "projectImage");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "progressPercentage");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "municipalityEn");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "municipalityAr");
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "communityEn");
                int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "communityAr");
                int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "districtEn");
                int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "districtAr");
                int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "registrationDate");
                int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "projectNumber");
                int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "unitCount");
                int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "type");
                int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "progressReportUrl");
                int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "projectImages");
                int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "imageGallery");
                int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "escrowBankName");
                int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "escrowBankNameAr");
                int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "escrowNumber");
                int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "escrowIban");
                int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "escrowEmail");
                int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "inspectionDate");
                int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "developerRegistrationLicense");
                int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "projectCategoryDesc");
                int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "isMortgaged");
                int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "elmsProjectStatus");
                int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "description");
                int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "descriptionAr");
                // The three maps are keyed by project id. Each id gets an empty list up front, so
                // a project with no child rows ends up with an empty list rather than a missing
                // entry.
                LongSparseArray<ArrayList<ProjectServiceCharges>> longSparseArray = new LongSparseArray<>();
                LongSparseArray<ArrayList<ProjectResidentialRoomsBreakdown>> longSparseArray2 = new LongSparseArray<>();
                LongSparseArray<ArrayList<ProjectPlotBreakdownDetails>> longSparseArray3 = new LongSparseArray<>();
                // Collect every project id so the related rows can be loaded in bulk
                while (query.moveToNext()) {
                    long j = query.getLong(columnIndexOrThrow);
                    // The containsKey check keeps one list per id when the cursor returns the same
                    // id more than once.
                    if (!longSparseArray.containsKey(j)) {
                        longSparseArray.put(j, new ArrayList<>());
                    }
                    long j2 = query.getLong(columnIndexOrThrow);
                    if (!longSparseArray2.containsKey(j2)) {
                        longSparseArray2.put(j2, new ArrayList<>());
                    }
                    long j3 = query.getLong(columnIndexOrThrow);
                    if (!longSparseArray3.containsKey(j3)) {
                        longSparseArray3.put(j3, new ArrayList<>());
                    }
                }
                // Rewinds the cursor, since the id pass has moved it past the last row.
                query.moveToPosition(-1);
                // Each fetch fills the lists already in the map in place. These calls must stay
                // before the lookups, and inside the transaction.
                projectDao_Impl.__fetchRelationshipprojectServiceChargesAsaeAdresDariCoreLocalEntityProjectProjectServiceCharges(longSparseArray);
                projectDao_Impl.__fetchRelationshipresidentialRoomsBreakdownAsaeAdresDariCoreLocalEntityProjectProjectResidentialRoomsBreakdown(longSparseArray2);
                projectDao_Impl.__fetchRelationshipbreakdownDetailsAsaeAdresDariCoreLocalEntityProjectProjectPlotBreakdownDetails(longSparseArray3);
                // Only the first row is mapped; any further rows are ignored. An empty cursor
                // leaves project null, and the method then returns null.
                if (query.moveToFirst()) {
                    long j4 = query.getLong(columnIndexOrThrow);
                    String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                    // Property type, status and elms status have no isNull check. The raw column
                    // value goes straight to the converter.
                    ProjectPropertyType propertyType = ProjectDao_Impl.__ProjectPropertyType_stringToEnum(query.getString(columnIndexOrThrow4));
                    DirectoryProjectUsageType usageType = query.isNull(columnIndexOrThrow5) ? null : ProjectDao_Impl._$$Nest$m__DirectoryProjectUsageType_stringToEnum(projectDao_Impl, query.getString(columnIndexOrThrow5));
                    ProjectStatus status = ProjectDao_Impl._$$Nest$m__ProjectStatus_stringToEnum(projectDao_Impl, query.getString(columnIndexOrThrow6));
                    Integer valueOf = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                    Double valueOf2 = query.isNull(columnIndexOrThrow8) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow8));
                    Integer valueOf3 = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                    Integer valueOf4 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                    Integer valueOf5 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                    String string4 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                    String string5 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                    String string6 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                    String string7 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                    String string8 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                    String string9 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                    String string10 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                    // progressPercentage is read as a primitive double, so this field never holds
                    // null.
                    double d = query.getDouble(columnIndexOrThrow19);
                    String string11 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                    String string12 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                    String string13 = query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22);
                    String string14 = query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23);
                    String string15 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                    String string16 = query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25);
                    // Dates are stored as longs. A NULL column is passed to the converter as null,
                    // not as zero.
                    Date fromTimestamp = DBTypeConvertor.fromTimestamp(query.isNull(columnIndexOrThrow26) ? null : Long.valueOf(query.getLong(columnIndexOrThrow26)));
                    String string17 = query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27);
                    Integer valueOf6 = query.isNull(columnIndexOrThrow28) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow28));
                    String string18 = query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29);
                    String string19 = query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30);
                    // projectImages and imageGallery are stored as single strings and turned into
                    // List<String> by the converter.
                    List<String> json = DBTypeConvertor.toJson(query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31));
                    List<String> json2 = DBTypeConvertor.toJson(query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32));
                    String string20 = query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33);
                    String string21 = query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34);
                    String string22 = query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35);
                    String string23 = query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36);
                    String string24 = query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37);
                    Double valueOf7 = query.isNull(columnIndexOrThrow38) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow38));
                    Double valueOf8 = query.isNull(columnIndexOrThrow39) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow39));
                    Date fromTimestamp2 = DBTypeConvertor.fromTimestamp(query.isNull(columnIndexOrThrow40) ? null : Long.valueOf(query.getLong(columnIndexOrThrow40)));
                    String string25 = query.isNull(columnIndexOrThrow41) ? null : query.getString(columnIndexOrThrow41);
                    ProjectCategory category = query.isNull(columnIndexOrThrow42) ? null : ProjectDao_Impl._$$Nest$m__ProjectCategory_stringToEnum(projectDao_Impl, query.getString(columnIndexOrThrow42));
                    Integer valueOf9 = query.isNull(columnIndexOrThrow43) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow43));
                    // isMortgaged is stored as an integer. Any non-zero value (for example 2)
                    // becomes true, 0 becomes false, and NULL stays null.
                    Boolean valueOf10 = valueOf9 == null ? null : Boolean.valueOf(valueOf9.intValue() != 0);
                    ProjectStatus elmsStatus = ProjectDao_Impl._$$Nest$m__ProjectStatus_stringToEnum(projectDao_Impl, query.getString(columnIndexOrThrow44));
                    String string26 = query.isNull(columnIndexOrThrow45) ? null : query.getString(columnIndexOrThrow45);
                    if (query.isNull(columnIndexOrThrow46)) {
                        string = null;
                    } else {
                        string = query.getString(columnIndexOrThrow46);
                    }
                    // The arguments are positional and must follow the Project constructor order
                    // exactly. Two adjacent values of the same type would swap silently.
                    project = new Project(j4, string2, string3, propertyType, usageType, status, valueOf, valueOf2, valueOf3, valueOf4, valueOf5, string4, string5, string6, string7, string8, string9, string10, d, string11, string12, string13, string14, string15, string16, fromTimestamp, string17, valueOf6, string18, string19, json, json2, string20, string21, string22, string23, string24, valueOf7, valueOf8, fromTimestamp2, string25, category, valueOf10, elmsStatus, string26, string);
                } else {
                    project = null;
                }
                if (project != null) {
                    // Every id read in the first pass was given a list, so the first row's id
                    // always has an entry in each map.
                    long j5 = query.getLong(columnIndexOrThrow);
                    ArrayList<ProjectServiceCharges> arrayList = longSparseArray.get(j5);
                    long j6 = query.getLong(columnIndexOrThrow);
                    ArrayList<ProjectResidentialRoomsBreakdown> arrayList2 = longSparseArray2.get(j6);
                    long j7 = query.getLong(columnIndexOrThrow);
                    ArrayList<ProjectPlotBreakdownDetails> arrayList3 = longSparseArray3.get(j7);
                    projectDetails = new ProjectDetails(project, arrayList, arrayList2, arrayList3);
                }
                // Order matters here: mark success, close the cursor, release the statement, then
                // end the transaction so it commits.
                roomDatabase.setTransactionSuccessful();
                query.close();
                // Releasing hands the query back to Room, so it must not be used after this point.
                roomSQLiteQuery.release();
                roomDatabase.endTransaction();
                return projectDetails;
            } catch (Throwable th) {
                query.close();
                roomSQLiteQuery.release();
                throw th;
            }
        } catch (Throwable th2) {
            // Ends the transaction without setTransactionSuccessful, so it rolls back.
            roomDatabase.endTransaction();
            throw th2;
        }
    }
}
