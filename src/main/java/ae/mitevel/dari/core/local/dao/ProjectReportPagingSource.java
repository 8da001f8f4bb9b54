/*
 * Turns pages of a project report query into lists of ProjectReport objects.
 * LimitOffsetPagingSource, built from the query, database and table names given to the
 * constructor, fetches each page. convertRows maps that page's cursor row by row, using the DAO's
 * converter for the date and image fields.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.project.ProjectReport;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ProjectReportPagingSource extends LimitOffsetPagingSource<ProjectReport> {
    /**
     * Held only to reach the DAO's DBTypeConvertor. The conversions themselves are static calls on
     * DBTypeConvertor.
     */
    public final ProjectDao_Impl dao;

    public ProjectReportPagingSource(ProjectDao_Impl projectDao_Impl, RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String... tables) {
        super(roomSQLiteQuery, roomDatabase, tables);
        this.dao = projectDao_Impl;
    }

    @Override
    public final List<ProjectReport> convertRows(Cursor cursor) {
        // Column indexes are resolved again for every page's cursor. A missing column throws
        // IllegalArgumentException and fails the page load.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int projectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
        int reportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "report");
        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int requestedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestedBy");
        int inspectionCompanyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inspectionCompany");
        int imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images");
        // The list is presized to the page's row count, and moveToNext reads from the cursor's
        // current position to the end.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            long projectId = cursor.getLong(projectIdIndex);
            String report = cursor.isNull(reportIndex) ? null : cursor.getString(reportIndex);
            Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
            ProjectDao_Impl projectDao_Impl = this.dao;
            // Calling getClass on the converter throws NullPointerException if the DAO has no
            // converter, even though fromTimestamp is then called statically.
            projectDao_Impl.__dBTypeConvertor.getClass();
            Date date = DBTypeConvertor.fromTimestamp(timestamp);
            String requestedBy = cursor.isNull(requestedByIndex) ? null : cursor.getString(requestedByIndex);
            String inspectionCompany = cursor.isNull(inspectionCompanyIndex) ? null : cursor.getString(inspectionCompanyIndex);
            String images = cursor.isNull(imagesIndex) ? null : cursor.getString(imagesIndex);
            projectDao_Impl.__dBTypeConvertor.getClass();
            // The images text, or null, is turned into the report's list through toJson, and the
            // stored date timestamp is passed to the constructor as the Date built above.
            arrayList.add(new ProjectReport(id, projectId, report, date, requestedBy, inspectionCompany, DBTypeConvertor.toJson(images)));
        }
        return arrayList;
    }
}
