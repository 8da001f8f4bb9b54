/*
 * Supplies WalletDao to Dagger, resolving DariDatabase through databaseProvider on every get call
 * and returning the DAO from walletDao().
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.WalletDao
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
public class DatabaseModule_ProvideWalletDaoFactory(
  public val module: DatabaseModule,
  public val databaseProvider: Provider<DariDatabase>,
) : Factory<WalletDao> {
  public override fun `get`(): WalletDao {
    val database = databaseProvider.get()
    // There is no caching here; every call repeats the lookup, and a null DAO triggers an
    // exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(database.walletDao())
  }
}
