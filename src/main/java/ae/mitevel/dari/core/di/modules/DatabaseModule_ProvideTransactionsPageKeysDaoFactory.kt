/*
 * Supplies the PageKeyDao binding to Dagger by resolving DariDatabase on every get call and
 * returning the DAO from pageKeysDao().
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.PageKeyDao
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
public class DatabaseModule_ProvideTransactionsPageKeysDaoFactory(
  public val module: DatabaseModule,
  public val databaseProvider: Provider<DariDatabase>,
) : Factory<PageKeyDao> {
  public override fun `get`(): PageKeyDao {
    val database = databaseProvider.get()
    // The bound type is PageKeyDao, but the DAO comes from pageKeysDao(), so a change to either
    // name must keep both sides in step; a null result throws.
    return Preconditions.checkNotNullFromProvides(database.pageKeysDao())
  }
}
