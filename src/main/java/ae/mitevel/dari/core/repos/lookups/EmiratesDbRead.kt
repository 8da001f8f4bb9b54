/*
 * Synchronous callable that returns impl.emirateDao.getAll output without transformation.
 */
package ae.mitevel.dari.core.repos.lookups

class EmiratesDbRead(private val impl: LookUpsRepoImpl) {
    operator fun invoke() =
        impl.emirateDao.getAll()
}
