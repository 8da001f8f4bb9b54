/*
 * Supplies TransactionDao to Dagger, fetching DariDatabase from its provider on each get call and
 * returning the DAO it exposes.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.TransactionDao
import ae.mitevel.dari.core.local.database.DariDatabase

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class DatabaseModule_ProvideTransactionDaoFactory(
  public val module: DatabaseModule,
  public val databaseProvider: Provider<DariDatabase>,
) : Factory<TransactionDao> {
  public override fun `get`(): TransactionDao {
    val database = databaseProvider.get()
    // Whether callers share one database depends on how databaseProvider is bound; this factory
    // only forwards the DAO and rejects a null result with an exception.
    return Preconditions.checkNotNullFromProvides(database.transactionDao())
  }
}
