/*
 * Suspending callable that returns impl.remote.getElmsProjectNamesLookUps output unchanged.
 */
package ae.mitevel.dari.core.repos.lookups

class ElmsProjectNamesFetch(private val impl: LookUpsRepoImpl) {
    suspend operator fun invoke() =
        impl.remote.getElmsProjectNamesLookUps()
}
