/*
 * call never produces a Permission list; it throws NullPointerException via throw null.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.Permission;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "rawtypes"})
class UnusedPermissionsCallable3 implements Callable<List<Permission>> {
  @Override
  public List<Permission> call() {
    throw null;
  }
}
