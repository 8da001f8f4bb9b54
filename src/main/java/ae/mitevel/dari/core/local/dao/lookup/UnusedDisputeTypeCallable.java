/*
 * A Callable of Unit whose call and finalize methods both throw instead of completing normally.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UnusedDisputeTypeCallable implements Callable<Unit> {
    @Override
    public void finalize() {
      throw null;
    }

    @Override
    public Unit call() {
      throw null;
    }
  }
