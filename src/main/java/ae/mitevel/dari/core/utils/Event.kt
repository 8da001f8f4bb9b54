package ae.mitevel.dari.core.utils

/**
 * A value sent once through LiveData: getContentIfNotHandled hands it out a single time, while
 * peekContent always returns it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) {
        null
    } else {
        hasBeenHandled = true
        content
    }

    fun peekContent(): T = content
}
