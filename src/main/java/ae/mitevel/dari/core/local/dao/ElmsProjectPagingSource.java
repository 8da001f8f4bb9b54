/*
 * Turns the rows of the elms_project/page_key join into ElmsProject objects for Room's
 * limit/offset paging. The parent LimitOffsetPagingSource runs the query built by
 * ElmsProjectDao_Impl.lisProjects for each page and passes the resulting cursor to convertRows.
 * convertRows decodes every column back to the types that the DAO's insertion adapter wrote.
 * ProjectStatus text goes through the DAO's shared helper. The other enums are decoded by switches
 * in this class, which must list the same names the adapter writes.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType;
import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject;
import ae.mitevel.dari.core.local.entity.project.ProjectCategory;
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType;
import ae.mitevel.dari.core.local.entity.project.ProjectStatus;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

class ElmsProjectPagingSource extends LimitOffsetPagingSource<ElmsProject> {
  /**
   * Used only for __ProjectStatus_stringToEnum, so status and elmsStatus decode exactly as the DAO
   * encodes them.
   */
  public final ElmsProjectDao_Impl dao;

  /**
   * tables names the tables whose changes invalidate this source; lisProjects passes elms_project
   * and page_key.
   */
  public ElmsProjectPagingSource(final ElmsProjectDao_Impl dao, final RoomSQLiteQuery sqLiteQuery,
      final RoomDatabase db, final String... tables) {
    super(sqLiteQuery, db, tables);
    this.dao = dao;
  }

  @Override
  @NonNull
  protected List<ElmsProject> convertRows(@NonNull final Cursor cursor) {
    // Column positions are looked up by name once per page, not once per row.
    // getColumnIndexOrThrow throws if the join result lacks a column, so SELECT elms_project.*
    // must keep yielding every one of these names.
    final int _cursorIndexOfElmsId = CursorUtil.getColumnIndexOrThrow(cursor, "elmsId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "nameAr");
    final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(cursor, "property_type");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(cursor, "developerName");
    final int _cursorIndexOfDeveloperNameAr = CursorUtil.getColumnIndexOrThrow(cursor, "developerNameAr");
    final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "progressPercentage");
    final int _cursorIndexOfMunicipalityId = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityId");
    final int _cursorIndexOfMunicipalityEn = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityEn");
    final int _cursorIndexOfMunicipalityAr = CursorUtil.getColumnIndexOrThrow(cursor, "municipalityAr");
    final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
    final int _cursorIndexOfCommunityEn = CursorUtil.getColumnIndexOrThrow(cursor, "communityEn");
    final int _cursorIndexOfCommunityAr = CursorUtil.getColumnIndexOrThrow(cursor, "communityAr");
    final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(cursor, "districtId");
    final int _cursorIndexOfDistrictEn = CursorUtil.getColumnIndexOrThrow(cursor, "districtEn");
    final int _cursorIndexOfDistrictAr = CursorUtil.getColumnIndexOrThrow(cursor, "districtAr");
    final int _cursorIndexOfProjectNumber = CursorUtil.getColumnIndexOrThrow(cursor, "projectNumber");
    // The usageType field comes from the buildingUsage column, matching bind index 20 in the
    // adapter.
    final int _cursorIndexOfUsageType = CursorUtil.getColumnIndexOrThrow(cursor, "buildingUsage");
    final int _cursorIndexOfBuildingUsageAr = CursorUtil.getColumnIndexOrThrow(cursor, "buildingUsageAr");
    final int _cursorIndexOfBuildingUsageEn = CursorUtil.getColumnIndexOrThrow(cursor, "buildingUsageEn");
    final int _cursorIndexOfOffPlan = CursorUtil.getColumnIndexOrThrow(cursor, "isOffPlan");
    final int _cursorIndexOfMortgage = CursorUtil.getColumnIndexOrThrow(cursor, "isMortgage");
    final int _cursorIndexOfContainsEscrowAccount = CursorUtil.getColumnIndexOrThrow(cursor, "hasEscrowAccount");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
    final int _cursorIndexOfMainImage = CursorUtil.getColumnIndexOrThrow(cursor, "mainImage");
    final int _cursorIndexOfProjectCategoryDesc = CursorUtil.getColumnIndexOrThrow(cursor, "projectCategoryDesc");
    final int _cursorIndexOfElmsStatus = CursorUtil.getColumnIndexOrThrow(cursor, "elmsStatus");
    // Sized to the cursor's row count so the list does not have to grow while it fills.
    final List<ElmsProject> _result = new ArrayList<ElmsProject>(cursor.getCount());
    // moveToNext advances before each read, so the loop starts from the row after the current
    // position and stops after the last row.
    while (cursor.moveToNext()) {
      final ElmsProject _item;
      final long _tmpElmsId;
      // elmsId is read with no null check, unlike id below, which keeps NULL as a null Long.
      _tmpElmsId = cursor.getLong(_cursorIndexOfElmsId);
      final Long _tmpId;
      // Each nullable column is tested with isNull before it is read, so a stored NULL becomes a
      // Java null instead of whatever getLong or getString would return for it.
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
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
      // property_type is read without an isNull check. If getString returns null for it, the
      // switch throws NullPointerException.
      _tmp = cursor.getString(_cursorIndexOfPropertyType);
      // Matches the exact names written by the adapter's propertyType switch; for example, the
      // text TOWNHOUSE_BUILDING yields ProjectPropertyType.TOWNHOUSE_BUILDING.
      switch (_tmp) {
        case "BUILDING":
          _tmpPropertyType = ProjectPropertyType.BUILDING;
          break;
        case "BUILDING_VILLA":
          _tmpPropertyType = ProjectPropertyType.BUILDING_VILLA;
          break;
        case "ALL":
          _tmpPropertyType = ProjectPropertyType.ALL;
          break;
        case "PLOT":
          _tmpPropertyType = ProjectPropertyType.PLOT;
          break;
        case "PLOTS":
          _tmpPropertyType = ProjectPropertyType.PLOTS;
          break;
        case "VILLA":
          _tmpPropertyType = ProjectPropertyType.VILLA;
          break;
        case "TOWNHOUSE_BUILDING":
          _tmpPropertyType = ProjectPropertyType.TOWNHOUSE_BUILDING;
          break;
        case "UNKNOWN":
          _tmpPropertyType = ProjectPropertyType.UNKNOWN;
          break;
        case "APARTMENT":
          _tmpPropertyType = ProjectPropertyType.APARTMENT;
          break;
        case "VILLA_BUILDING":
          _tmpPropertyType = ProjectPropertyType.VILLA_BUILDING;
          break;
        default:
          // Text outside these ten names ends convertRows with this exception, so it returns no
          // rows for the page.
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
      }
      final ProjectStatus _tmpStatus;
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfStatus);
      // Delegates to the DAO's decoder, so status text shares one mapping with the writer; unknown
      // text throws from there.
      _tmpStatus = dao.__ProjectStatus_stringToEnum(_tmp_1);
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
      final String _tmpProgressPercentage;
      if (cursor.isNull(_cursorIndexOfProgressPercentage)) {
        _tmpProgressPercentage = null;
      } else {
        _tmpProgressPercentage = cursor.getString(_cursorIndexOfProgressPercentage);
      }
      // The municipality, community and district ids are nullable Longs and are handled the same
      // way as id.
      final Long _tmpMunicipalityId;
      if (cursor.isNull(_cursorIndexOfMunicipalityId)) {
        _tmpMunicipalityId = null;
      } else {
        _tmpMunicipalityId = cursor.getLong(_cursorIndexOfMunicipalityId);
      }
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
      final Long _tmpCommunityId;
      if (cursor.isNull(_cursorIndexOfCommunityId)) {
        _tmpCommunityId = null;
      } else {
        _tmpCommunityId = cursor.getLong(_cursorIndexOfCommunityId);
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
      final Long _tmpDistrictId;
      if (cursor.isNull(_cursorIndexOfDistrictId)) {
        _tmpDistrictId = null;
      } else {
        _tmpDistrictId = cursor.getLong(_cursorIndexOfDistrictId);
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
      final String _tmpProjectNumber;
      if (cursor.isNull(_cursorIndexOfProjectNumber)) {
        _tmpProjectNumber = null;
      } else {
        _tmpProjectNumber = cursor.getString(_cursorIndexOfProjectNumber);
      }
      final DirectoryProjectUsageType _tmpUsageType;
      final String _tmp_2;
      // Read from buildingUsage. Any of the four names maps back to its constant, and anything
      // else throws.
      _tmp_2 = cursor.getString(_cursorIndexOfUsageType);
      switch (_tmp_2) {
        case "RESIDENTIAL":
          _tmpUsageType = DirectoryProjectUsageType.RESIDENTIAL;
          break;
        case "MIXED_USE":
          _tmpUsageType = DirectoryProjectUsageType.MIXED_USE;
          break;
        case "ALL":
          _tmpUsageType = DirectoryProjectUsageType.ALL;
          break;
        case "COMMERCIAL":
          _tmpUsageType = DirectoryProjectUsageType.COMMERCIAL;
          break;
        default:
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_2);
      }
      final String _tmpBuildingUsageAr;
      if (cursor.isNull(_cursorIndexOfBuildingUsageAr)) {
        _tmpBuildingUsageAr = null;
      } else {
        _tmpBuildingUsageAr = cursor.getString(_cursorIndexOfBuildingUsageAr);
      }
      final String _tmpBuildingUsageEn;
      if (cursor.isNull(_cursorIndexOfBuildingUsageEn)) {
        _tmpBuildingUsageEn = null;
      } else {
        _tmpBuildingUsageEn = cursor.getString(_cursorIndexOfBuildingUsageEn);
      }
      final Boolean _tmpIsOffPlan;
      final Integer _tmp_3;
      // Booleans are stored as integers: NULL stays null, 0 becomes false and any other value
      // becomes true, so 1 and 2 both read as true.
      if (cursor.isNull(_cursorIndexOfOffPlan)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(_cursorIndexOfOffPlan);
      }
      if (_tmp_3 == null) {
        _tmpIsOffPlan = null;
      } else {
        _tmpIsOffPlan = _tmp_3 != 0;
      }
      final Boolean _tmpIsMortgage;
      final Integer _tmp_4;
      if (cursor.isNull(_cursorIndexOfMortgage)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(_cursorIndexOfMortgage);
      }
      if (_tmp_4 == null) {
        _tmpIsMortgage = null;
      } else {
        _tmpIsMortgage = _tmp_4 != 0;
      }
      final Boolean _tmpHasEscrowAccount;
      final Integer _tmp_5;
      if (cursor.isNull(_cursorIndexOfContainsEscrowAccount)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(_cursorIndexOfContainsEscrowAccount);
      }
      if (_tmp_5 == null) {
        _tmpHasEscrowAccount = null;
      } else {
        _tmpHasEscrowAccount = _tmp_5 != 0;
      }
      final ProjectCategory _tmpCategory;
      // category is the only enum column read with an isNull check, mirroring the adapter, which
      // binds NULL for a null category.
      if (cursor.isNull(_cursorIndexOfCategory)) {
        _tmpCategory = null;
      } else {
        final String _tmp_6;
        _tmp_6 = cursor.getString(_cursorIndexOfCategory);
        switch (_tmp_6) {
          case "PRIMARY":
            _tmpCategory = ProjectCategory.PRIMARY;
            break;
          case "SECONDARY":
            _tmpCategory = ProjectCategory.SECONDARY;
            break;
          default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_6);
        }
      }
      final String _tmpMainImage;
      if (cursor.isNull(_cursorIndexOfMainImage)) {
        _tmpMainImage = null;
      } else {
        _tmpMainImage = cursor.getString(_cursorIndexOfMainImage);
      }
      final String _tmpProjectCategoryDesc;
      if (cursor.isNull(_cursorIndexOfProjectCategoryDesc)) {
        _tmpProjectCategoryDesc = null;
      } else {
        _tmpProjectCategoryDesc = cursor.getString(_cursorIndexOfProjectCategoryDesc);
      }
      final ProjectStatus _tmpElmsStatus;
      final String _tmp_7;
      _tmp_7 = cursor.getString(_cursorIndexOfElmsStatus);
      // elmsStatus, like status, goes through the DAO decoder and is read without an isNull check.
      _tmpElmsStatus = dao.__ProjectStatus_stringToEnum(_tmp_7);
      // Values are passed by position, in the same order as the insert's 29 columns. Many
      // neighbouring values share a type (String or Long), so a reordering here would not be
      // caught by type checks.
      _item = new ElmsProject(_tmpElmsId,_tmpId,_tmpName,_tmpNameAr,_tmpPropertyType,_tmpStatus,_tmpDeveloperName,_tmpDeveloperNameAr,_tmpProgressPercentage,_tmpMunicipalityId,_tmpMunicipalityEn,_tmpMunicipalityAr,_tmpCommunityId,_tmpCommunityEn,_tmpCommunityAr,_tmpDistrictId,_tmpDistrictEn,_tmpDistrictAr,_tmpProjectNumber,_tmpUsageType,_tmpBuildingUsageAr,_tmpBuildingUsageEn,_tmpIsOffPlan,_tmpIsMortgage,_tmpHasEscrowAccount,_tmpCategory,_tmpMainImage,_tmpProjectCategoryDesc,_tmpElmsStatus);
      _result.add(_item);
    }
    // The list is empty when the cursor has no rows past its starting position.
    return _result;
  }
}
