// Stands in for the Smartlook SDK's event/user Properties (com.smartlook.android.core.api): named text
// values kept in memory.
package com.smartlook.android.core.api.model

class Properties {

    private val values = LinkedHashMap<String, String>()

    fun putString(name: String, value: String): Properties {
        values[name] = value
        return this
    }
}
