/*
 * Writes a list of POAType rows in one transaction through the DAO's insertion adapter. The whole
 * batch commits, or, if an insert throws, endTransaction runs without the success mark and rolls
 * it back.
 */
package ae.mitevel.dari.core.local.dao.lookup;

import ae.mitevel.dari.core.local.entity.lookup.POAType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "rawtypes"})
class InsertPOATypesCallable implements Callable<Unit> {
  private final POATypeDao_Impl dao;

  private final List<POAType> poaTypes;

  InsertPOATypesCallable(POATypeDao_Impl dao, ArrayList<POAType> poaTypes) {
    this.dao = dao;
    this.poaTypes = poaTypes;
  }

  @Override
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfPOAType.insert(poaTypes);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
