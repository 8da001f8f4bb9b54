/*
 * Supplies ContractDao: get() fetches DariDatabase from databaseProvider and returns contractDao()
 * from it, leaving module untouched.
 */
package ae.mitevel.dari.core.di.modules

import ae.mitevel.dari.core.local.dao.ContractDao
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
class DatabaseModule_ProvideContractDaoFactory(
    val module: DatabaseModule,
    val databaseProvider: Provider<DariDatabase>
) : Factory<ContractDao> {
    override fun get(): ContractDao {
        val database = databaseProvider.get()
        val dao = database.contractDao()
        // checkNotNullFromProvides throws NullPointerException if contractDao() returned null, so
        // callers are never handed a null ContractDao.
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }
}
