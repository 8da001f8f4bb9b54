/*
 * A Throwable that carries an error code and passes its message and cause to Throwable.
 */
package ae.mitevel.dari.core.repos.paging.utils

data class PagingException(
    val errorCode: Long = -1L,
    val errorCause: Throwable? = null,
    val errorMessage: String? = null
) : Throwable(errorMessage, errorCause)
