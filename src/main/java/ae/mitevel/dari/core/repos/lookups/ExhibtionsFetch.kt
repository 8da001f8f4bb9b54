/*
 * Suspending callable that returns impl.remote.getInternationalExhibtionsLookUps output unchanged.
 */
package ae.mitevel.dari.core.repos.lookups

class ExhibtionsFetch(private val impl: LookUpsRepoImpl) {
    suspend operator fun invoke() =
        impl.remote.getInternationalExhibtionsLookUps()
}
