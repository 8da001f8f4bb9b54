/*
 * Dagger factory that hands out the ApplicationPropertyDao by fetching DariDatabase from
 * databaseProvider and asking it for that DAO; module is stored but never read.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.ApplicationPropertyDao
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
class DatabaseModule_ProvideApplicationPropertyDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<ApplicationPropertyDao> {
    override fun get(): ApplicationPropertyDao {
        val database = databaseProvider.get()
        val dao = database.applicationPropertyDao()
        // Throws NullPointerException if the database returned a null DAO, instead of passing null
        // on.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
