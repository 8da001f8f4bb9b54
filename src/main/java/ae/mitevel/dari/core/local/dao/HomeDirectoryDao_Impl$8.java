/*
 * A Callable whose call method throws rather than returning a value.
 */
package ae.mitevel.dari.core.local.dao;

import java.util.concurrent.Callable;

class HomeDirectoryDao_Impl$8 implements Callable {

    @Override
    public final Object call() {

        throw null;
    }

}
