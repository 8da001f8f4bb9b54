/*
 * Binds one PrimaryContact to a twelve-column INSERT OR REPLACE into primary_contact, so saving a
 * contact whose key is already stored replaces that row. Nullable fields are bound as NULL when
 * absent. The birth date is turned into a number by the shared type convertor before it is bound.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.convertor.DBTypeConvertor;
import ae.mitevel.dari.core.local.entity.user.PrimaryContact;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes a PrimaryContact into the primary_contact table, keyed by id.
 */
class PrimaryContactInsertionAdapter extends EntityInsertionAdapter<PrimaryContact> {
    /**
     * Shared convertor instance that turns the birth date into a Long for column 10.
     */
    private final DBTypeConvertor __dBTypeConvertor = DBTypeConvertor.INSTANCE;

    public PrimaryContactInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `primary_contact` (`id`,`eid`,`name_ar`,`name_en`,`email`,`phone`,`is_selected`,`nationalityEn`,`nationalityAr`,`dateOfBirth`,`type`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, PrimaryContact entity) {
        // Indexes follow the column list in createQuery; id through phone are bound with no null
        // check, so the entity must provide them.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getEid());
        statement.bindString(3, entity.getNameAr());
        statement.bindString(4, entity.getNameEn());
        statement.bindString(5, entity.getEmail());
        statement.bindString(6, entity.getPhone());
        // The selection flag is stored as 1 or 0, since SQLite has no boolean type.
        final int _tmp7 = entity.isSelected() ? 1 : 0;
        statement.bindLong(7, _tmp7);
        if (entity.getNationalityEn() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNationalityEn());
        }
        if (entity.getNationalityAr() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNationalityAr());
        }
        // When the date or its converted value is null, column 10 is stored as NULL.
        final Long _tmp10 = __dBTypeConvertor.dateToTimestamp(entity.getDateOfBirth());
        if (_tmp10 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp10);
        }
        if (entity.getType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getType());
        }
        // A missing user id is stored as NULL rather than as 0.
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUserId());
        }
    }
}
