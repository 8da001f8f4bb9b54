/*
 * Implements PermissionsDao with Room for the permission_flatten table. The constructor builds the
 * insertion adapter, a delete adapter keyed on id and type, and the shared clear-all statement.
 * Inserts and clears run as coroutine transactions through callables that read these public
 * fields, while reads are exposed as LiveData that requeries whenever the table is invalidated.
 * The type column is stored as the enum constant's name, so the writers here and the reader in
 * GetAllPermissionsCallable must agree on the same three strings.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.Permission;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PermissionsDao_Impl implements PermissionsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Permission> __insertionAdapterOfPermission;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPermissions;

  public PermissionsDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfPermission = new EntityInsertionAdapter<Permission>(db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that clashes on a key is skipped and the stored row is kept,
        // instead of failing the batch.
        return "INSERT OR IGNORE INTO `permission_flatten` (`id`,`name_ar`,`name_en`,`parent_id`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Permission entity) {
        // Placeholders are 1-based and follow the column list in createQuery: id, name_ar,
        // name_en, parent_id, type.
        statement.bindLong(1, entity.id);
        // Null names are bound as SQL NULL, because bindString rejects a null value.
        if (entity.nameAr == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.nameAr);
        }
        if (entity.nameEn == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.nameEn);
        }
        statement.bindLong(4, entity.parentId);
        final String _tmp;
        // The type is written as its text name. For example, PermissionType.GROUP binds "GROUP" to
        // placeholder 5, which the reader later maps back, and a value outside the three cases
        // fails the insert.
        switch (entity.type) {
          case SERVICE:
            _tmp = "SERVICE";
            break;
          case GROUP:
            _tmp = "GROUP";
            break;
          case STEP:
            _tmp = "STEP";
            break;
          default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.type);
        }
        statement.bindString(5, _tmp);
      }
    };
    new EntityDeletionOrUpdateAdapter<Permission>(db) {
      @Override
      public String createQuery() {
        // Both id and type must match, so a row with the same id but a different type is left in
        // place.
        return "DELETE FROM `permission_flatten` WHERE `id` = ? AND `type` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Permission entity) {
        statement.bindLong(1, entity.id);
        final String _tmp;
        switch (entity.type) {
          case SERVICE:
            _tmp = "SERVICE";
            break;
          case GROUP:
            _tmp = "GROUP";
            break;
          case STEP:
            _tmp = "STEP";
            break;
          default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.type);
        }
        statement.bindString(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllPermissions = new DeleteAllPermissionsStatement(db);
  }

  @Override
  public Object insertPermissions(final List<Permission> permissions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertPermissionsCallable(this, permissions),
        $completion);
  }

  @Override
  public Object deleteAllPermissions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllPermissionsCallable(this),
        $completion);
  }

  @Override
  public LiveData<List<Permission>> getAllPermissionsLiveData() {
    final String _sql = "SELECT * FROM permission_flatten";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. Each change to permission_flatten reruns
    // GetAllPermissionsCallable while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"permission_flatten"}, false, new GetAllPermissionsCallable(this, _statement));
  }
}
