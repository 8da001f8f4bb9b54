// Stands in for the Freshchat SDK's conversation screen (com.freshchat.consumer.sdk): a plain list
// of the chat messages that arrived by push. There is no chat service to send replies to.
package com.freshchat.consumer.sdk.activity

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.freshchat.consumer.sdk.Freshchat

class ConversationsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        Freshchat.getInstance(this).messages.forEach { message ->
            list.addView(TextView(this).apply { text = message })
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }
}
