/*
 * call has no normal result: throwing null raises a NullPointerException.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "rawtypes"})
class UnusedPOATypeCallable implements Callable<Unit> {
  @Override
  public Unit call() {
    throw null;
  }
}
