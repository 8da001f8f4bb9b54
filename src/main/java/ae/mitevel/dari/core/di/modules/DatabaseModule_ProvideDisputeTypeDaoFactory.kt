/*
 * Supplies a DisputeTypeDao for injection by asking the DariDatabase from databaseProvider for its
 * DAO each time get() is called.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.lookup.DisputeTypeDao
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
class DatabaseModule_ProvideDisputeTypeDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<DisputeTypeDao> {
    override fun get(): DisputeTypeDao {
        val database = databaseProvider.get()
        val dao = database.disputeTypeDao()
        // If disputeTypeDao() returns null, this throws a NullPointerException, so a null DAO
        // never reaches an injection site.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
