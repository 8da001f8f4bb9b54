/*
 * Turns one UserProfessionals into one row of user_professionals. createQuery supplies the SQL
 * that EntityInsertionAdapter prepares, and bind fills its nine placeholders in column order for
 * each entity inserted. The license end date passes through DBTypeConvertor first; every other
 * column is bound straight from the entity's getters.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.user.UserProfessionals;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes a UserProfessionals into the user_professionals table; an id of 0 lets SQLite assign one.
 */
class UserProfessionalsInsertionAdapter extends EntityInsertionAdapter<UserProfessionals> {
    /**
     * Shared converter that bind uses to turn the license end date into a nullable Long.
     */
    private final DBTypeConvertor __dBTypeConvertor = DBTypeConvertor.INSTANCE;

    public UserProfessionalsInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With OR REPLACE, a non-zero id that matches an existing row overwrites that row. The
        // placeholder order must match the indexes 1 to 9 used in bind.
        return "INSERT OR REPLACE INTO `user_professionals` (`id`,`user_id`,`professionE`,`professionA`,`licenseEndDate`,`companyNameE`,`companyNameA`,`companyEmail`,`companyNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, UserProfessionals entity) {
        // Id and user id are primitive longs, so they are bound without null checks. An id of 0
        // reaches SQL as 0 and only becomes NULL through nullif.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        // Each nullable string column takes SQL NULL through bindNull, because bindString does not
        // accept null. Otherwise the text is bound as-is.
        if (entity.getProfessionE() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProfessionE());
        }
        if (entity.getProfessionA() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProfessionA());
        }
        // When the converter returns null, column 5 is stored as NULL. Otherwise the boxed Long is
        // unboxed into bindLong.
        final Long _tmp5 = __dBTypeConvertor.dateToTimestamp(entity.getLicenseEndDate());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp5);
        }
        if (entity.getCompanyNameE() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCompanyNameE());
        }
        if (entity.getCompanyNameA() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCompanyNameA());
        }
        if (entity.getCompanyEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCompanyEmail());
        }
        if (entity.getCompanyNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCompanyNumber());
        }
    }
}
