/*
 * Both call and finalize throw a NullPointerException through throw null, so neither returns a
 * list or finishes normally.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.POAType;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "rawtypes"})
class UnusedPOATypeCallable3 implements Callable<List<POAType>> {
  @Override
  public List<POAType> call() {
    throw null;
  }

  @Override
  public final void finalize() {
    throw null;
  }
}
