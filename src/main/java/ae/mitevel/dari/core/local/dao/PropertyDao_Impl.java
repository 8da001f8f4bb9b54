/*
 * Stores property records in the property table and reads them back, either paged in the order
 * they were fetched or by id. Writes and deletes go through Room's coroutine path flagged as
 * writes. The paged read hands its bound statement to PropertyPagingSource instead of running it,
 * and the single and batch reads pass theirs to their own callables. The one insertion adapter
 * binds 83 fields by position, so its column list, placeholder count and bind indexes must change
 * together. Deletes can clear the whole table or only the rows whose source matches a pattern.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.property.PropertyEntity;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the property table. Paged lists join page_key, which records the page and position
 * each property was fetched at for a list (class hash) and source; the cursor readers live in
 * PropertyPagingSource and PropertyQueryCallable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PropertyDao_Impl implements PropertyDao {
  // Database used by every statement, transaction and query here; the paging source is given it
  // directly.
  public final RoomDatabase __db;

  // Built once; writes one or many PropertyEntity rows with INSERT OR REPLACE.
  public final EntityInsertionAdapter<PropertyEntity> __insertionAdapterOfPropertyEntity;

  // Turns the three date fields into Long timestamps before they are bound.
  public final DBTypeConvertor __dBTypeConvertor = DBTypeConvertor.INSTANCE;

  // Shared statement that clears the whole table; it has to be acquired and released around each
  // use.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllProperties;

  // Shared statement that deletes rows whose source matches a LIKE pattern bound at run time.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPropertiesFromSource;

  public PropertyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPropertyEntity = new EntityInsertionAdapter<PropertyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // 83 columns and 83 placeholders. A row whose key clashes with a stored one is replaced
        // whole, so fields left null in the new entity overwrite the old values.
        return "INSERT OR REPLACE INTO `property` (`id`,`districtNameAr`,`districtNameEn`,`districtNumber`,`communityNameAr`,`communityNameEn`,`roadNameAr`,`roadNameEn`,`roadNumber`,`plotNumber`,`buildingNumber`,`floorNumber`,`unitNumber`,`isBlocked`,`isOffPlan`,`isMortgaged`,`landUseNameEn`,`landUseNameAr`,`propertyType`,`landplotID`,`buildingNameAr`,`buildingNameEn`,`unitUsageNameEn`,`unitUsageNameAr`,`ownerID`,`municipalityID`,`municipalityNameAr`,`municipalityNameEn`,`municipalityConst`,`districtID`,`commUnityID`,`roadID`,`plotAddress`,`flatNumber`,`unitBedroomCount`,`unitBathroomCount`,`area`,`propertyDimensions`,`ownershipPercentage`,`unitCount`,`ownerShipTypeNameEn`,`ownerShipTypeNameAr`,`unitRegNum`,`buildingRegNum`,`isLeased`,`unitTypeId`,`unitTypeEn`,`unitTypeAr`,`premiseNumber`,`parentLandUseNameEn`,`parentLandUseNameAr`,`buildingUsageNameEn`,`buildingUsageNameAr`,`buildingClassificationId`,`buildingClassification`,`buildingClassificationAr`,`mortgageDegree`,`mortgageTypeEn`,`mortgageTypeAr`,`certificateType`,`certificateNumber`,`source`,`constructionDate`,`constructionStatus`,`constructionStatusAr`,`constructionStatusEn`,`serviceStatus`,`serviceStatusAr`,`serviceStatusEn`,`subPMAContractNum`,`servicesList`,`isVilla`,`isBuilding`,`isResidentialUnit`,`isCommercialUnit`,`lastTransactionAmount`,`lastTransactionDate`,`mortgageAmount`,`customerOwnedUnitsCount`,`isCommercialLand`,`projectNumber`,`projectNameEn`,`projectNameAr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PropertyEntity entity) {
        // Each index must match the position of its column above, so adding a column means
        // shifting every later index. Nullable strings and numbers bind NULL when absent, while
        // fields read without a null check, such as id, are always bound as values.
        statement.bindLong(1, entity.getId());
        if (entity.getDistrictNameAr() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDistrictNameAr());
        }
        if (entity.getDistrictNameEn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDistrictNameEn());
        }
        if (entity.getDistrictNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDistrictNumber());
        }
        if (entity.getCommunityNameAr() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCommunityNameAr());
        }
        if (entity.getCommunityNameEn() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCommunityNameEn());
        }
        if (entity.getRoadNameAr() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRoadNameAr());
        }
        if (entity.getRoadNameEn() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRoadNameEn());
        }
        if (entity.getRoadNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRoadNumber());
        }
        if (entity.getPlotNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPlotNumber());
        }
        if (entity.getBuildingNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBuildingNumber());
        }
        if (entity.getFloorNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFloorNumber());
        }
        if (entity.getUnitNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUnitNumber());
        }
        // Non-null flags are stored as 1 or 0.
        final int _tmp14 = entity.isBlocked() ? 1 : 0;
        statement.bindLong(14, _tmp14);
        final int _tmp15 = entity.isOffPlan() ? 1 : 0;
        statement.bindLong(15, _tmp15);
        final int _tmp16 = entity.isMortgaged() ? 1 : 0;
        statement.bindLong(16, _tmp16);
        if (entity.getLandUseNameEn() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLandUseNameEn());
        }
        if (entity.getLandUseNameAr() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLandUseNameAr());
        }
        // Property type and plot id are bound with no null check, so these columns always hold a
        // value.
        statement.bindLong(19, entity.getPropertyType());
        statement.bindLong(20, entity.getLandplotID());
        if (entity.getBuildingNameAr() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getBuildingNameAr());
        }
        if (entity.getBuildingNameEn() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getBuildingNameEn());
        }
        if (entity.getUnitUsageNameEn() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getUnitUsageNameEn());
        }
        if (entity.getUnitUsageNameAr() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getUnitUsageNameAr());
        }
        statement.bindLong(25, entity.getOwnerID());
        statement.bindLong(26, entity.getMunicipalityID());
        if (entity.getMunicipalityNameAr() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getMunicipalityNameAr());
        }
        if (entity.getMunicipalityNameEn() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMunicipalityNameEn());
        }
        if (entity.getMunicipalityConst() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getMunicipalityConst());
        }
        statement.bindLong(30, entity.getDistrictID());
        statement.bindLong(31, entity.getCommUnityID());
        statement.bindLong(32, entity.getRoadID());
        if (entity.getPlotAddress() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getPlotAddress());
        }
        if (entity.getFlatNumber() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getFlatNumber());
        }
        // A missing bedroom count stays NULL, while the bathroom count just below is always bound.
        if (entity.getUnitBedroomCount() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getUnitBedroomCount());
        }
        statement.bindLong(36, entity.getUnitBathroomCount());
        if (entity.getArea() == null) {
          statement.bindNull(37);
        } else {
          // Area may be absent; a present value is stored as a REAL.
          statement.bindDouble(37, entity.getArea());
        }
        if (entity.getPropertyDimensions() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getPropertyDimensions());
        }
        // Ownership percentage and unit count are always bound, never NULL.
        statement.bindDouble(39, entity.getOwnershipPercentage());
        statement.bindLong(40, entity.getUnitCount());
        if (entity.getOwnerShipTypeNameEn() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getOwnerShipTypeNameEn());
        }
        if (entity.getOwnerShipTypeNameAr() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getOwnerShipTypeNameAr());
        }
        if (entity.getUnitRegNum() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getUnitRegNum());
        }
        if (entity.getBuildingRegNum() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getBuildingRegNum());
        }
        // Nullable flags keep three states: null stays NULL, true becomes 1 and false becomes 0,
        // so an unknown lease state stays distinct from false.
        final Integer _tmp45 = entity.isLeased() == null ? null : (entity.isLeased() ? 1 : 0);
        if (_tmp45 == null) {
          statement.bindNull(45);
        } else {
          statement.bindLong(45, _tmp45);
        }
        // The unitTypeId, unitTypeEn and unitTypeAr columns are filled from the entity's unit
        // classification getters.
        if (entity.getUnitClassificationId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, entity.getUnitClassificationId());
        }
        if (entity.getUnitClassificationEn() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getUnitClassificationEn());
        }
        if (entity.getUnitClassificationAr() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getUnitClassificationAr());
        }
        if (entity.getPremiseNumber() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getPremiseNumber());
        }
        if (entity.getParentLandUseNameEn() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getParentLandUseNameEn());
        }
        if (entity.getParentLandUseNameAr() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getParentLandUseNameAr());
        }
        if (entity.getBuildingUsageNameEn() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getBuildingUsageNameEn());
        }
        if (entity.getBuildingUsageNameAr() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getBuildingUsageNameAr());
        }
        if (entity.getBuildingClassificationId() == null) {
          statement.bindNull(54);
        } else {
          statement.bindLong(54, entity.getBuildingClassificationId());
        }
        // The buildingClassification column takes the English classification value.
        if (entity.getBuildingClassificationEn() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.getBuildingClassificationEn());
        }
        if (entity.getBuildingClassificationAr() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.getBuildingClassificationAr());
        }
        if (entity.getMortgageDegree() == null) {
          statement.bindNull(57);
        } else {
          statement.bindLong(57, entity.getMortgageDegree());
        }
        if (entity.getMortgageTypeEn() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getMortgageTypeEn());
        }
        if (entity.getMortgageTypeAr() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.getMortgageTypeAr());
        }
        if (entity.getCertificateType() == null) {
          statement.bindNull(60);
        } else {
          statement.bindLong(60, entity.getCertificateType());
        }
        if (entity.getCertificateNumber() == null) {
          statement.bindNull(61);
        } else {
          statement.bindString(61, entity.getCertificateNumber());
        }
        if (entity.getSource() == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, entity.getSource());
        }
        // Dates go through the convertor; a null date or a null result is stored as NULL.
        final Long _tmp63 = __dBTypeConvertor.dateToTimestamp(entity.getConstructionDate());
        if (_tmp63 == null) {
          statement.bindNull(63);
        } else {
          statement.bindLong(63, _tmp63);
        }
        if (entity.getConstructionStatus() == null) {
          statement.bindNull(64);
        } else {
          statement.bindLong(64, entity.getConstructionStatus());
        }
        if (entity.getConstructionStatusAr() == null) {
          statement.bindNull(65);
        } else {
          statement.bindString(65, entity.getConstructionStatusAr());
        }
        if (entity.getConstructionStatusEn() == null) {
          statement.bindNull(66);
        } else {
          statement.bindString(66, entity.getConstructionStatusEn());
        }
        if (entity.getServiceStatus() == null) {
          statement.bindNull(67);
        } else {
          statement.bindLong(67, entity.getServiceStatus());
        }
        if (entity.getServiceStatusAr() == null) {
          statement.bindNull(68);
        } else {
          statement.bindString(68, entity.getServiceStatusAr());
        }
        if (entity.getServiceStatusEn() == null) {
          statement.bindNull(69);
        } else {
          statement.bindString(69, entity.getServiceStatusEn());
        }
        if (entity.getSubPMAContractNum() == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, entity.getSubPMAContractNum());
        }
        if (entity.getServicesList() == null) {
          statement.bindNull(71);
        } else {
          statement.bindString(71, entity.getServicesList());
        }
        // The villa, building, residential and commercial unit flags all use the same three-state
        // null, 1 or 0 mapping.
        final Integer _tmp72 = entity.isVilla() == null ? null : (entity.isVilla() ? 1 : 0);
        if (_tmp72 == null) {
          statement.bindNull(72);
        } else {
          statement.bindLong(72, _tmp72);
        }
        final Integer _tmp73 = entity.isBuilding() == null ? null : (entity.isBuilding() ? 1 : 0);
        if (_tmp73 == null) {
          statement.bindNull(73);
        } else {
          statement.bindLong(73, _tmp73);
        }
        final Integer _tmp74 = entity.isResidentialUnit() == null ? null : (entity.isResidentialUnit() ? 1 : 0);
        if (_tmp74 == null) {
          statement.bindNull(74);
        } else {
          statement.bindLong(74, _tmp74);
        }
        final Integer _tmp75 = entity.isCommercialUnit() == null ? null : (entity.isCommercialUnit() ? 1 : 0);
        if (_tmp75 == null) {
          statement.bindNull(75);
        } else {
          statement.bindLong(75, _tmp75);
        }
        if (entity.getLastTransactionAmount() == null) {
          statement.bindNull(76);
        } else {
          statement.bindDouble(76, entity.getLastTransactionAmount());
        }
        final Long _tmp77 = __dBTypeConvertor.dateToTimestamp(entity.getLastTransactionDate());
        if (_tmp77 == null) {
          statement.bindNull(77);
        } else {
          statement.bindLong(77, _tmp77);
        }
        if (entity.getMortgageAmount() == null) {
          statement.bindNull(78);
        } else {
          statement.bindDouble(78, entity.getMortgageAmount());
        }
        // The owned unit count and the commercial land flag are always bound, never NULL.
        statement.bindLong(79, entity.getCustomerOwnedUnitsCount());
        final int _tmp80 = entity.isCommercialLand() ? 1 : 0;
        statement.bindLong(80, _tmp80);
        if (entity.getProjectNumber() == null) {
          statement.bindNull(81);
        } else {
          statement.bindString(81, entity.getProjectNumber());
        }
        if (entity.getProjectNameEn() == null) {
          statement.bindNull(82);
        } else {
          statement.bindString(82, entity.getProjectNameEn());
        }
        if (entity.getProjectNameAr() == null) {
          statement.bindNull(83);
        } else {
          statement.bindString(83, entity.getProjectNameAr());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProperties = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // WHERE 1 is always true, so every row in the table is deleted.
        return "DELETE FROM property WHERE 1";
      }
    };
    this.__preparedStmtOfDeleteAllPropertiesFromSource = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // LIKE treats the bound source as a pattern: % and _ inside it act as wildcards, and
        // SQLite matches ASCII letters without regard to case.
        return "DELETE FROM property WHERE source LIKE ?";
      }
    };
  }

  @Override
  public Object insertAll(final List<PropertyEntity> properties,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list goes in one transaction, so if any row fails to bind or insert, none of
        // them are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPropertyEntity.insert(properties);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, PropertyEntity> getAllProperties(final int classHash,
      final String source) {
    // Rows keep the order they were fetched in: by page, then by position within the page.
    final String _sql = "SELECT property.* FROM property INNER JOIN page_key ON page_key.item_id = property.id WHERE page_key.source = ? AND page_key.class_hash = ? ORDER BY page_key.pageKey, page_key.item_order";
    // Two arguments: source fills the first placeholder and classHash the second, in the order
    // they appear in the SQL. Only page_key rows matching both select properties, so the same
    // property can appear under several lists or sources.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null source binds NULL, and page_key.source = NULL is never true, so that call yields no
    // rows.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, classHash);
    // The statement is bound but not run here; the paging source receives it along with both
    // joined table names.
    return new PropertyPagingSource(this, _statement, __db, "property", "page_key");
  }

  @Override
  public Object deleteAllProperties(final Continuation<? super Unit> $completion) {
    // true marks the call as a write; the work itself runs in a callable built with this DAO.
    return CoroutinesRoom.execute(__db, true, new DeleteAllPropertiesCallable(this), $completion);
  }

  @Override
  public Object deleteAllPropertiesFromSource(final String source,
      final Continuation<? super Unit> $completion) {
    // The source string is passed to the callable unchanged, so any LIKE wildcards in it still
    // apply.
    return CoroutinesRoom.execute(__db, true, new DeleteAllPropertiesFromSourceCallable(this, source), $completion);
  }

  @Override
  public Object getPropertyById(final long id,
      final Continuation<? super PropertyEntity> $completion) {
    // LIMIT 1 stops the query after the first row with this id.
    final String _sql = "SELECT * FROM property WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is the only argument; the bound statement is handed to the callable, which runs as a
    // read.
    _statement.bindLong(1, id);
    return CoroutinesRoom.execute(__db, false, new PropertyByIdCallable(this, _statement), $completion);
  }

  @Override
  public Object getAllPropertiesByIds(final List<String> ids,
      final Continuation<? super List<PropertyEntity>> $completion) {
    // Builds the IN list at run time with one placeholder per id: three ids give SELECT * FROM
    // property WHERE id IN (?,?,?) with bind indexes 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM property WHERE id IN (");
    // An empty list gives IN (), which SQLite accepts and which matches no row.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Ids are bound in list order; a null entry binds NULL, which matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs as a read without a transaction. A repeated id adds a placeholder, but IN still returns
    // each matching row only once.
    return CoroutinesRoom.execute(__db, false, (Callable) new PropertyQueryCallable(this, _statement), $completion);
  }
}
