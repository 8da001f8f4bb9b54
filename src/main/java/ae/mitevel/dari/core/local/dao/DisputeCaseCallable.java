/*
 * Provides a Callable returning Unit whose call never completes normally, because evaluating throw
 * null raises a NullPointerException.
 */
package ae.mitevel.dari.core.local.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
class DisputeCaseCallable implements Callable<Unit> {

  @Override
  @NonNull
  public Unit call() throws Exception {
    throw null;
  }
}
