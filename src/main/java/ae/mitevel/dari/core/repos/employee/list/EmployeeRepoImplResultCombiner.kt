package ae.mitevel.dari.core.repos.employee.list

/**
 * The shared combiner of two joined results: both must be non-null (the names say which was
 * missing), and the pair of the two values is the joined result.
 */
object EmployeeRepoImplResultCombiner {
    @JvmStatic
    fun <A, B> combineResults(
        first: Any?,
        firstName: String,
        second: Any?,
        secondName: String,
        a: A,
        b: B
    ): Pair<A, B> {
        checkNotNull(first) { firstName }
        checkNotNull(second) { secondName }
        return a to b
    }
}
