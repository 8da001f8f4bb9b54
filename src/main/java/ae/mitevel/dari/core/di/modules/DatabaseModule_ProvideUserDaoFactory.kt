/*
 * Supplies UserDao to Dagger: each get call pulls DariDatabase from its provider and returns the
 * DAO from userDao().
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.UserDao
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
public class DatabaseModule_ProvideUserDaoFactory(
  public val module: DatabaseModule,
  public val databaseProvider: Provider<DariDatabase>,
) : Factory<UserDao> {
  public override fun `get`(): UserDao {
    val database = databaseProvider.get()
    // A null DAO from the database makes checkNotNullFromProvides throw, so consumers can rely on
    // a non-null UserDao.
    return Preconditions.checkNotNullFromProvides(database.userDao())
  }
}
