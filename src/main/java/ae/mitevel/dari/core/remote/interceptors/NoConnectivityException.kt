/*
 * An IOException subclass that offers the message, message-plus-cause and cause-only constructors
 * of its parent.
 */
package ae.mitevel.dari.core.remote.interceptors

import java.io.IOException

class NoConnectivityException : IOException {
    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
