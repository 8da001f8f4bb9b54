/*
 * Finds a service row by its ServiceType in the given services list and clicks it, first scrolling
 * it into view so that a view holder is bound at that position.
 */
package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.services.list.ServicesAdapter
import androidx.recyclerview.widget.RecyclerView

/** The sub-services hub as a user works it: taps a service by its type, scrolled into view. */
object ServicesHub {

    fun tap(activity: MainActivity, listId: Int, type: ServiceType) {
        lateinit var list: RecyclerView
        var position = -1
        // Each poll re-reads the list and the type's position, scrolls there, and succeeds only
        // once a holder is bound; a list not yet in the activity or a type not in the list keeps
        // it polling.
        AppHarness.waitUntil {
            list = activity.findViewById(listId) ?: return@waitUntil false
            position = (list.adapter as ServicesAdapter).currentList.indexOfFirst { it.type == type }
            if (position >= 0) list.scrollToPosition(position)
            position >= 0 && list.findViewHolderForAdapterPosition(position) != null
        }
        // list and position hold the values from the last, successful poll.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
