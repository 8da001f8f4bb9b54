/*
 * Wipes every table of a DariDatabase, suspending while clearAllTables runs on the IO dispatcher.
 */
package ae.mitevel.dari.core.local.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DariDatabase.delete(){
    withContext(Dispatchers.IO){
        this@delete.clearAllTables()
    }
}
