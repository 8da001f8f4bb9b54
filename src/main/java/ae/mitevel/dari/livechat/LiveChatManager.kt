/*
 * Sets up the Freshchat SDK and keeps its restore id and unread message count. init registers two
 * app-private receivers for Freshchat's broadcasts. It then fetches the count once. Later count
 * changes arrive as broadcasts and trigger another asynchronous fetch. Successful results are
 * applied on the main thread to both lastUnReadCount and the unReadCount LiveData.
 */
package ae.mitevel.dari.livechat

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatCallbackStatus
import com.freshchat.consumer.sdk.FreshchatConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Wraps the Freshchat live chat: set up once at app start, keeps the unread count and the restore
 * id that Freshchat broadcasts.
 */
class LiveChatManager(val app: Application) {

    /**
     * Public so an owner can cancel it. Once cancelled, no further count result is applied.
     */
    val scopeJob: Job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + scopeJob)

    /**
     * A plain copy of the latest count for synchronous reads. It stays 0 until the first
     * successful fetch, while unReadCount has no value until then.
     */
    var lastUnReadCount: Int = 0

    private val _unReadCount = MutableLiveData<Int>()
    val unReadCount: LiveData<Int> = _unReadCount

    var restoreId: String? = null
        private set

    val restoreIdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reads the id from the SDK's current user at the moment of the broadcast. The
            // broadcast itself carries nothing that is used here.
            restoreId = Freshchat.getInstance(app).getUser().restoreId
        }
    }

    val unReadCountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateUnReadCount()
        }
    }

    fun init() {
        Freshchat.getInstance(app).init(FreshchatConfig(APP_ID, APP_KEY))
        // RECEIVER_NOT_EXPORTED keeps these receivers to broadcasts from within the app.
        ContextCompat.registerReceiver(
            app, restoreIdReceiver,
            IntentFilter(Freshchat.FRESHCHAT_USER_RESTORE_ID_GENERATED), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            app, unReadCountReceiver,
            IntentFilter(Freshchat.FRESHCHAT_UNREAD_MESSAGE_COUNT_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Fetches once at start, since a broadcast only comes when the count later changes.
        updateUnReadCount()
    }

    private fun updateUnReadCount() {
        Freshchat.getInstance(app).getUnreadCountAsync { status, count ->
            if (status == FreshchatCallbackStatus.STATUS_SUCCESS) {
                // The SDK callback thread is not assumed. Launching on the Main scope makes the
                // LiveData assignment happen on the main thread. A failed status is ignored and
                // the last count is kept.
                scope.launch {
                    lastUnReadCount = count
                    _unReadCount.value = count
                }
            }
        }
    }

    companion object {
        // Placeholders, like the other vendor keys in this app.
        private const val APP_ID = "YOUR_FRESHCHAT_APP_ID"
        private const val APP_KEY = "YOUR_FRESHCHAT_APP_KEY"
    }
}
