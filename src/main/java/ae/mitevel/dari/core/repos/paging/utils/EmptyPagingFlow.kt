/*
 * A MutableStateFlow of paging data that starts empty and hands all flow operations to a wrapped
 * instance.
 */
package ae.mitevel.dari.core.repos.paging.utils

import kotlinx.coroutines.flow.MutableStateFlow

class EmptyPagingFlow<T : Any>(
    instance: MutableStateFlow<PagingDataWithSource<T>> = MutableStateFlow(PagingDataWithSource())
) : MutableStateFlow<PagingDataWithSource<T>> by instance
