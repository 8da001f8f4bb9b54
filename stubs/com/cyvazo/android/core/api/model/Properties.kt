// Stands in for the Smartlook SDK's event/user Properties (here under com.cyvazo): named text
// values kept in memory.
package com.cyvazo.android.core.api.model

class Properties {

    private val values = LinkedHashMap<String, String>()

    fun putString(name: String, value: String): Properties {
        values[name] = value
        return this
    }
}
