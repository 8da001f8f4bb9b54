/*
 * Prepares, against the given Room database, an insert-or-replace adapter that writes a home
 * directory entity into the homeDirectory table, and a shared statement that deletes every row of
 * that table. The adapter stores the entity's enum id as its constant name and copies five
 * nullable text fields into the remaining columns.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.directory.HomeDirectoryEntity;
import ae.mitevel.dari.core.local.entity.directory.HomeDirectoryTypes;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HomeDirectoryDao_Impl implements HomeDirectoryDao {

    public HomeDirectoryDao_Impl(@NonNull final RoomDatabase database) {
        new EntityInsertionAdapter<HomeDirectoryEntity>(database) {
            @Override
            public final String createQuery() {
                // With OR REPLACE, a row that clashes with an existing row on a primary or unique
                // key replaces that row instead of failing the insert. The six placeholders are
                // filled by bind below, in this column order.
                return "INSERT OR REPLACE INTO `homeDirectory` (`id`,`img`,`title`,`titleAr`,`desc`,`descAr`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, HomeDirectoryEntity value) {
                final HomeDirectoryEntity entity = (HomeDirectoryEntity) value;
                final HomeDirectoryTypes _tmp = entity.id;
                String _tmpStr;
                // The enum is stored by its constant name, so PROJECT is saved as the text
                // "PROJECT". A null id makes this switch throw NullPointerException before default
                // is reached.
                switch (_tmp) {
                    case PROFESSION:
                        _tmpStr = "PROFESSION";
                        break;
                    case PROJECT:
                        _tmpStr = "PROJECT";
                        break;
                    case UNKNOWN:
                        _tmpStr = "UNKNOWN";
                        break;
                    default:
                        // Any enum constant not matched above stops the insert with this
                        // exception, so no row is written for it.
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmp);
                }
                statement.bindString(1, _tmpStr);
                // Each nullable text field binds SQL NULL when absent, because bindString is only
                // given non-null values here. Columns 2 to 6 follow the column list of the query.
                if (entity.img == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.img);
                }
                if (entity.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.title);
                }
                if (entity.titleAr == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.titleAr);
                }
                if (entity.desc == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.desc);
                }
                if (entity.descAr == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.descAr);
                }
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Has no WHERE clause, so it empties the whole table.
                return "DELETE FROM homeDirectory";
            }
        };
    }

}
