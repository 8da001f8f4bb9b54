/*
 * Dagger Factory for AuthDao: get() pulls DariDatabase from databaseProvider and returns its
 * authDao(), never touching module.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.AuthDao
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
class DatabaseModule_ProvideAuthDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<AuthDao> {
    override fun get(): AuthDao {
        val database = databaseProvider.get()
        val dao = database.authDao()
        // A null DAO stops here with NullPointerException rather than reaching the code that asked
        // for AuthDao.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
