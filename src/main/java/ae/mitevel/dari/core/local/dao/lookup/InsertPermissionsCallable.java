/*
 * Inserts the given Permission list inside one transaction using PermissionsDao_Impl's adapter.
 * setTransactionSuccessful runs only after every row is bound and written, so a bind that throws
 * leaves the table unchanged.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.Permission;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "rawtypes"})
class InsertPermissionsCallable implements Callable<Unit> {
  private final PermissionsDao_Impl dao;

  private final List<Permission> permissions;

  InsertPermissionsCallable(PermissionsDao_Impl dao, List<Permission> permissions) {
    this.dao = dao;
    this.permissions = permissions;
  }

  @Override
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfPermission.insert(permissions);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
