/*
 * Binds a Broker's fields into Room's INSERT OR REPLACE for the broker table, so a row whose id
 * already exists is overwritten rather than rejected. Placeholders are 1-based and follow the
 * column list in createQuery: brokerId first, then the four text columns. A null text field goes
 * through bindNull, so that column stores SQL NULL.
 */
package ae.mitevel.dari.core.local.dao;

import ae.mitevel.dari.core.local.entity.Broker;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BrokerInsertionAdapter extends EntityInsertionAdapter<Broker> {
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Broker obj) {
        Broker broker = (Broker) obj;
        // brokerId fills the `id` column. Reordering these binds without also changing createQuery
        // would write values into the wrong columns.
        supportSQLiteStatement.bindLong(1, broker.brokerId);
        String headerName = broker.headerName;
        if (headerName == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, headerName);
        }
        String name = broker.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, name);
        }
        String designation = broker.designation;
        if (designation == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, designation);
        }
        String img = broker.img;
        if (img == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, img);
        }
    }

    public final String createQuery() {
        return "INSERT OR REPLACE INTO `broker` (`id`,`headerName`,`name`,`designation`,`img`) VALUES (?,?,?,?,?)";
    }

    public BrokerInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
