package ae.mitevel.dari.core.remote.interceptors

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a call before it is sent when the device has no network, so callers can tell it apart
 * from a server error.
 */
class NetworkConnectionInterceptor @Inject constructor(
    private val mContext: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) throw NoConnectivityException("No internet connection")
        return chain.proceed(chain.request())
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val manager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        return manager.activeNetworkInfo?.isConnected == true
    }
}
