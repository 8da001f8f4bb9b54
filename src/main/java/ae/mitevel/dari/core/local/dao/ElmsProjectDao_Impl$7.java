/*
 * A Callable whose call and finalize each throw NullPointerException, through throw null.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class ElmsProjectDao_Impl$7 implements Callable<Object> {
  @Override
  public Object call() {
    throw null;
  }

  @Override
  public void finalize() {
    throw null;
  }
}
