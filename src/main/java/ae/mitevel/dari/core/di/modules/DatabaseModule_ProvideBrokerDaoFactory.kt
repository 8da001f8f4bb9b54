/*
 * Supplies BrokerDao to Dagger by asking the database from databaseProvider for brokerDao() on
 * each get(); module is kept unused.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.BrokerDao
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
class DatabaseModule_ProvideBrokerDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<BrokerDao> {
    override fun get(): BrokerDao {
        val database = databaseProvider.get()
        val dao = database.brokerDao()
        // checkNotNullFromProvides throws NullPointerException on a null DAO and otherwise lets it
        // through.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
