/*
 * Pages Project rows out of Room by extending its limit/offset paging source. The base class runs
 * the query for each page and hands the resulting cursor to convertRows, which turns every row
 * into a Project. Conversion leans on state the DAO owns: its enum converters for property type,
 * usage type, status and category, and its shared type convertor for timestamps and JSON lists.
 * The table names given to the constructor pass straight to the base class along with the query
 * and the database.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType;
import ae.mitevel.dari.core.local.entity.project.Project;
import ae.mitevel.dari.core.local.entity.project.ProjectCategory;
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType;
import ae.mitevel.dari.core.local.entity.project.ProjectStatus;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ProjectPagingSource extends LimitOffsetPagingSource<Project> {
    /**
     * Source of the enum and type converters used while reading each row; the query itself is held
     * by the base class.
     */
    public final ProjectDao_Impl dao;

    /**
     * The varargs names are the tables whose changes the base class watches to invalidate this
     * source.
     */
    public ProjectPagingSource(ProjectDao_Impl projectDao_Impl, RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String... strArr) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.dao = projectDao_Impl;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Each column index is resolved once by name before the loop. getColumnIndexOrThrow throws
        // if the result lacks a column, so all 46 names here must appear in the query's select.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "nameAr");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "property_type");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "usageType");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "residentialUnits");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "retailUnits");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "hotelUnits");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "plots");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "officeUnits");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "developerName");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "developerNameAr");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "developerEmail");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "developerLicenseNumber");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "developerWebsite");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "developerPhoneNumber");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "projectImage");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "progressPercentage");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityEn");
        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityAr");
        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "communityEn");
        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "communityAr");
        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "districtEn");
        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "districtAr");
        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "registrationDate");
        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "projectNumber");
        int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "unitCount");
        int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "progressReportUrl");
        int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "projectImages");
        int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor, "imageGallery");
        int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor, "escrowBankName");
        int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor, "escrowBankNameAr");
        int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor, "escrowNumber");
        int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor, "escrowIban");
        int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor, "escrowEmail");
        int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor, "inspectionDate");
        int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor, "developerRegistrationLicense");
        int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor, "projectCategoryDesc");
        int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursor, "isMortgaged");
        int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursor, "elmsProjectStatus");
        int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(cursor, "descriptionAr");
        // Sized with the cursor's row count so the list does not grow again while it is filled.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // moveToNext returns false once rows run out, so a cursor with no rows yields an empty
        // list.
        while (cursor.moveToNext()) {
            // id is read as a primitive long with no null check, unlike most columns below.
            long j = cursor.getLong(columnIndexOrThrow);
            String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
            String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            // property_type has no null check; the raw string goes straight to the static
            // converter on the DAO class, while the other enum converters are instance methods.
            ProjectPropertyType propertyType = ProjectDao_Impl.__ProjectPropertyType_stringToEnum(cursor.getString(columnIndexOrThrow4));
            // Unlike property_type and status, usageType may be NULL, and then conversion is
            // skipped and the field stays null.
            DirectoryProjectUsageType usageType = cursor.isNull(columnIndexOrThrow5) ? null : this.dao.__DirectoryProjectUsageType_stringToEnum(cursor.getString(columnIndexOrThrow5));
            // status is read without isNull and is always passed to the ProjectStatus converter,
            // so what a NULL becomes is up to that converter.
            ProjectStatus status = this.dao.__ProjectStatus_stringToEnum(cursor.getString(columnIndexOrThrow6));
            // Nullable numeric columns are checked with isNull and then boxed, so a NULL stays
            // null instead of reading as 0.
            Integer valueOf = cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7));
            // retailUnits is read as a double, while the other unit counts are read as ints.
            Double valueOf2 = cursor.isNull(columnIndexOrThrow8) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow8));
            Integer valueOf3 = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
            Integer valueOf4 = cursor.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow10));
            Integer valueOf5 = cursor.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow11));
            String string3 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
            String string4 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
            String string5 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
            String string6 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
            String string7 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
            String string8 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
            String string9 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
            // progressPercentage is read as a primitive double with no isNull check.
            double d = cursor.getDouble(columnIndexOrThrow19);
            String string10 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
            String string11 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
            String string12 = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22);
            String string13 = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23);
            String string14 = cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24);
            String string15 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
            Long valueOf6 = cursor.isNull(columnIndexOrThrow26) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow26));
            // The DAO's convertor is fetched once per row and reused for both timestamps and both
            // JSON list columns.
            DBTypeConvertor dBTypeConvertor = this.dao.__dBTypeConvertor;
            // fromTimestamp receives null when registrationDate is NULL; otherwise the stored
            // long, for example 1000, is handed over as a Long of 1000.
            Date fromTimestamp = dBTypeConvertor.fromTimestamp(valueOf6);
            String string16 = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
            Integer valueOf7 = cursor.isNull(columnIndexOrThrow28) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow28));
            String string17 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
            String string18 = cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30);
            String string19 = cursor.isNull(columnIndexOrThrow31) ? null : cursor.getString(columnIndexOrThrow31);
            // The projectImages text, possibly null, is parsed into a List by the convertor's
            // toJson; imageGallery below takes the same path.
            List json = dBTypeConvertor.toJson(string19);
            String string20 = cursor.isNull(columnIndexOrThrow32) ? null : cursor.getString(columnIndexOrThrow32);
            List json2 = dBTypeConvertor.toJson(string20);
            String string21 = cursor.isNull(columnIndexOrThrow33) ? null : cursor.getString(columnIndexOrThrow33);
            String string22 = cursor.isNull(columnIndexOrThrow34) ? null : cursor.getString(columnIndexOrThrow34);
            String string23 = cursor.isNull(columnIndexOrThrow35) ? null : cursor.getString(columnIndexOrThrow35);
            String string24 = cursor.isNull(columnIndexOrThrow36) ? null : cursor.getString(columnIndexOrThrow36);
            String string25 = cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37);
            // Coordinates stay boxed, so a project with no location keeps null latitude and
            // longitude rather than 0.0.
            Double valueOf8 = cursor.isNull(columnIndexOrThrow38) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow38));
            Double valueOf9 = cursor.isNull(columnIndexOrThrow39) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow39));
            Long valueOf10 = cursor.isNull(columnIndexOrThrow40) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow40));
            // inspectionDate follows the same NULL-or-long path as registrationDate.
            Date fromTimestamp2 = dBTypeConvertor.fromTimestamp(valueOf10);
            String string26 = cursor.isNull(columnIndexOrThrow41) ? null : cursor.getString(columnIndexOrThrow41);
            // projectCategoryDesc holds the category text; a NULL leaves category null without
            // calling the converter.
            ProjectCategory category = cursor.isNull(columnIndexOrThrow42) ? null : this.dao.__ProjectCategory_stringToEnum(cursor.getString(columnIndexOrThrow42));
            // isMortgaged is stored as an integer and kept boxed here, so NULL can be told apart
            // from 0.
            Integer valueOf11 = cursor.isNull(columnIndexOrThrow43) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow43));
            // Arguments follow the Project constructor's order. isMortgaged maps 0 to false and
            // any nonzero value, such as 1 or 2, to true, and NULL stays null. elmsProjectStatus
            // reuses the ProjectStatus converter with no null check, and the two description
            // columns are read inline with the same isNull guard as the other text.
            arrayList.add(new Project(j, string, string2, propertyType, usageType, status, valueOf, valueOf2, valueOf3, valueOf4, valueOf5, string3, string4, string5, string6, string7, string8, string9, d, string10, string11, string12, string13, string14, string15, fromTimestamp, string16, valueOf7, string17, string18, json, json2, string21, string22, string23, string24, string25, valueOf8, valueOf9, fromTimestamp2, string26, category, valueOf11 == null ? null : Boolean.valueOf(valueOf11.intValue() != 0), this.dao.__ProjectStatus_stringToEnum(cursor.getString(columnIndexOrThrow44)), cursor.isNull(columnIndexOrThrow45) ? null : cursor.getString(columnIndexOrThrow45), cursor.isNull(columnIndexOrThrow46) ? null : cursor.getString(columnIndexOrThrow46)));
        }
        // The list holds exactly the rows the loop visited, and the cursor is not closed here.
        return arrayList;
    }
}
