/*
 * Turns one CompanyUserSubTypes into a row for Room: createQuery supplies the insert statement,
 * and Room calls bind for each entity, filling the 25 placeholders in column order. Nullable
 * fields become SQL NULL, booleans become 1 or 0, and the three dates pass through
 * DBTypeConvertor.dateToTimestamp before binding, so a Date is stored as a Long.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.user.CompanyUserSubTypes;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes a CompanyUserSubTypes into the company table, keyed by companyId.
 */
class CompanyUserSubTypesInsertionAdapter extends EntityInsertionAdapter<CompanyUserSubTypes> {
    /**
     * Shared converter, used only for the three date columns.
     */
    private final DBTypeConvertor __dBTypeConvertor = DBTypeConvertor.INSTANCE;

    /**
     * The database given here is where insert() acquires the statement built from createQuery, so
     * one compiled statement is reused across inserts.
     */
    public CompanyUserSubTypesInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE means a row clashing on a unique or primary key is deleted and the new one
        // inserted, so saving an existing company again overwrites it instead of failing. The
        // column order here fixes the bind indexes below: companyId is 1 and isInvestor is 25.
        return "INSERT OR REPLACE INTO `company` (`companyId`,`user_id`,`badgeCount`,`companyName`,`companyNameArabic`,`imageUrl`,`selected`,`subUserType`,`tradeLicenseNumber`,`legalFormId`,`licenseSourceId`,`trn`,`companyOrigin`,`companyEmail`,`mobileNumber`,`companyLandline`,`signatoryType`,`superAdmin`,`licenseIssueDate`,`licenseExpiryDate`,`firstIssuanceDate`,`isDeveloper`,`isBank`,`isPMC`,`isInvestor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes are 1-based and must track the column list in createQuery; moving a column without
     * renumbering would write values into the wrong fields.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, CompanyUserSubTypes entity) {
        // companyId and userId are bound with no null branch, so they always get a number.
        statement.bindLong(1, entity.companyId);
        statement.bindLong(2, entity.userId);
        if (entity.badgeCount == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.badgeCount);
        }
        // companyName has no null branch, unlike companyNameArabic, so the entity must carry a
        // name.
        statement.bindString(4, entity.companyName);
        if (entity.companyNameArabic == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.companyNameArabic);
        }
        if (entity.imageUrl == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.imageUrl);
        }
        // SQLite has no boolean type; true is stored as 1 and false as 0.
        final int _tmp7 = entity.selected ? 1 : 0;
        statement.bindLong(7, _tmp7);
        if (entity.subUserType == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.subUserType);
        }
        if (entity.tradeLicenseNumber == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.tradeLicenseNumber);
        }
        if (entity.legalFormId == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.legalFormId);
        }
        if (entity.licenseSourceId == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.licenseSourceId);
        }
        if (entity.trn == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.trn);
        }
        if (entity.companyOrigin == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.companyOrigin);
        }
        if (entity.companyEmail == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.companyEmail);
        }
        if (entity.mobileNumber == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.mobileNumber);
        }
        if (entity.companyLandline == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.companyLandline);
        }
        if (entity.signatoryType == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.signatoryType);
        }
        final int _tmp18 = entity.superAdmin ? 1 : 0;
        statement.bindLong(18, _tmp18);
        // Each date is converted first, and the converter's result decides the bind: a null Long
        // becomes NULL, otherwise the timestamp number is stored.
        final Long _tmp19 = __dBTypeConvertor.dateToTimestamp(entity.licenseIssueDate);
        if (_tmp19 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp19);
        }
        final Long _tmp20 = __dBTypeConvertor.dateToTimestamp(entity.licenseExpiryDate);
        if (_tmp20 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp20);
        }
        final Long _tmp21 = __dBTypeConvertor.dateToTimestamp(entity.firstIssuanceDate);
        if (_tmp21 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp21);
        }
        // Three-state flag: null stays NULL, true becomes 1, false becomes 0, so an unknown
        // isDeveloper stays distinct from false; isBank and isPMC follow the same rule.
        final Integer _tmp22 = entity.isDeveloper == null ? null : (entity.isDeveloper ? 1 : 0);
        if (_tmp22 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp22);
        }
        final Integer _tmp23 = entity.isBank == null ? null : (entity.isBank ? 1 : 0);
        if (_tmp23 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp23);
        }
        final Integer _tmp24 = entity.isPMC == null ? null : (entity.isPMC ? 1 : 0);
        if (_tmp24 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp24);
        }
        // isInvestor has no null branch, so it never binds NULL and always ends as 1 or 0.
        final int _tmp25 = entity.isInvestor ? 1 : 0;
        statement.bindLong(25, _tmp25);
    }
}
