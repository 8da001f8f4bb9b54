/*
 * A Callable whose call throws NullPointerException at once, through throw null.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class ElmsProjectDao_Impl$3 implements Callable<Object> {
  @Override
  public Object call() {
    throw null;
  }
}
