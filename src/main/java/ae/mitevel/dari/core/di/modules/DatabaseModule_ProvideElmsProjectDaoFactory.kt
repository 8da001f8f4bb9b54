/*
 * Supplies an ElmsProjectDao for injection by resolving the DariDatabase through databaseProvider
 * and calling its elmsProjectDao() accessor on each get().
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.ElmsProjectDao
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
class DatabaseModule_ProvideElmsProjectDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<ElmsProjectDao> {
    override fun get(): ElmsProjectDao {
        val database = databaseProvider.get()
        val dao = database.elmsProjectDao()
        // If the accessor returns null, this throws a NullPointerException instead of handing null
        // to the code being injected.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
