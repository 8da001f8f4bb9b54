/*
 * Dagger Factory producing ContractClassificationDao by fetching DariDatabase from
 * databaseProvider and calling contractClassificationDao(); module is stored only.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.lookup.ContractClassificationDao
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
class DatabaseModule_ProvideContractClassificationDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<ContractClassificationDao> {
    override fun get(): ContractClassificationDao {
        // The database is requested on every call rather than saved in a field, so this factory
        // holds no DAO state between calls.
        val database = databaseProvider.get()
        val dao = database.contractClassificationDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
