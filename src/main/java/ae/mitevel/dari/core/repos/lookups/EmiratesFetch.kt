/*
 * Suspending callable that returns impl.remote.getEmiratesLookUps output unchanged.
 */
package ae.mitevel.dari.core.repos.lookups

class EmiratesFetch(private val impl: LookUpsRepoImpl) {
    suspend operator fun invoke() =
        impl.remote.getEmiratesLookUps()
}
