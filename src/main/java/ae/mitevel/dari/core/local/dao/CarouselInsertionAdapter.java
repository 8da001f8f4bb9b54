/*
 * Binds a CarouselEntity into Room's INSERT OR REPLACE for the carousel table, so an existing id
 * is overwritten. The twelve placeholders follow the column order of createQuery. Nullable text
 * fields go through bindNull, and the boolean and int fields are bound as longs.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.home.CarouselEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class CarouselInsertionAdapter extends EntityInsertionAdapter<CarouselEntity> {
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CarouselEntity obj) {
        CarouselEntity carouselEntity = (CarouselEntity) obj;
        // carouselID fills the `id` column at index 1. Every index below must match its position
        // in createQuery's column list.
        supportSQLiteStatement.bindLong(1, carouselEntity.carouselID);
        String name = carouselEntity.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, name);
        }
        String nameAr = carouselEntity.nameAr;
        if (nameAr == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, nameAr);
        }
        String carouselType = carouselEntity.carouselType;
        if (carouselType == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, carouselType);
        }
        String carouselSubType = carouselEntity.carouselSubType;
        if (carouselSubType == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, carouselSubType);
        }
        String description = carouselEntity.description;
        if (description == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, description);
        }
        String descriptionAr = carouselEntity.descriptionAr;
        if (descriptionAr == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, descriptionAr);
        }
        // SQLite has no boolean type, so active is stored as 1 or 0. GetAllHomeHeadersCallable
        // reads any non-zero value back as true.
        supportSQLiteStatement.bindLong(8, carouselEntity.active ? 1L : 0L);
        supportSQLiteStatement.bindLong(9, carouselEntity.order);
        supportSQLiteStatement.bindLong(10, carouselEntity.pageIdentification);
        // The field subItemIDs feeds the column spelled `subItemsIDs`. The reader looks up that
        // same column name.
        String subItemIDs = carouselEntity.subItemIDs;
        if (subItemIDs == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, subItemIDs);
        }
        supportSQLiteStatement.bindLong(12, carouselEntity.totalCount);
    }

    public final String createQuery() {
        // `order` is backquoted like the other names because ORDER is an SQL keyword and would not
        // parse bare.
        return "INSERT OR REPLACE INTO `carousel` (`id`,`name`,`name_ar`,`type`,`subType`,`description`,`description_ar`,`active`,`order`,`pageIdentification`,`subItemsIDs`,`totalCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public CarouselInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
