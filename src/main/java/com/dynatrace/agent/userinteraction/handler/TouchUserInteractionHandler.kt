/*
 * Turns the buffered touch positions of one gesture into one user-interaction event. The generator
 * finds the touched element, trying Compose first and native views as the fallback. The result is
 * logged, turned into JSON and sent through the tracker's RUM dispatcher, but only when the
 * current session allows it. The buffer is state shared across calls and is emptied after each
 * processing call, whatever the outcome.
 */
package com.dynatrace.agent.userinteraction.handler

import android.view.View
import android.view.ViewGroup
import com.dynatrace.agent.metrics.SessionInformationMetrics
import com.dynatrace.agent.userinteraction.model.TouchEvent
import com.dynatrace.agent.userinteraction.model.TouchUserInteractionGenerator
import com.dynatrace.agent.userinteraction.util.UserInteractionLogger
import com.dynatrace.agent.userinteraction.util.UserInteractionTracker
import com.dynatrace.agent.util.CoroutineHandler
import com.dynatrace.android.agent.util.Utility
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

internal class TouchUserInteractionHandler(
    coroutineScope: CoroutineScope,
    private val userInteractionLogger: UserInteractionLogger,
    private val userInteractionTracker: UserInteractionTracker,
    private val touchUserInteractionGenerator: TouchUserInteractionGenerator
) : CoroutineHandler(coroutineScope), UserInteractionHandler {

    /**
     * Touch buffer that processTouchEvents reads; it is cleared at the end of each call.
     */
    private val touchList: ArrayList<TouchEvent> = arrayListOf()

    fun processTouchEvents(viewGroup: ViewGroup?, selfView: View?) {
        // This is an alias, not a copy: positions is the same list as touchList, so the clear at
        // the end empties the handler's buffer.
        val positions = touchList
        // With no view group nothing is generated or sent, but the buffer is still cleared below.
        viewGroup?.let {
            // Compose resolution runs first with no hit event; the native view hierarchy is
            // searched only when it returns null.
            val touchUserInteraction =
                touchUserInteractionGenerator.generateCompose(null, positions) ?: touchUserInteractionGenerator.generateNative(
                    positions,
                    viewGroup,
                    selfView
                )
            // A null result, where no element was resolved, drops the gesture without dispatching
            // anything.
            touchUserInteraction?.let {
                Utility.devLog(
                    "dtxUserAction",
                    "Ancestor view " +
                        (it.ancestor?.let { ancestor -> UserInteractionLogger.toLogString(ancestor) } ?: "NULL") +
                        "\n\tElement view " +
                        (UserInteractionLogger.toLogString(it.element) ?: "NULL")
                )

                val touchEventList = mutableListOf<JSONObject>()
                it.positions.forEach { t ->
                    touchEventList.add(
                        JSONObject().apply {
                            // Coordinates are truncated toward zero, so 12.9 becomes 12 and -0.7
                            // becomes 0.
                            put("x", t.x.toInt())
                            put("y", t.y.toInt())
                        }
                    )
                }

                val content = JSONObject().apply {
                    put("characteristics.has_user_interaction", true)
                    put("interaction.name", "touch")
                    // When there is no ancestor, the ancestor keys are left out entirely rather
                    // than written as null.
                    if (it.ancestor != null) {
                        put("ui_element.ancestor.name", it.ancestor.name)
                        put("ui_element.ancestor.clazz", it.ancestor.clazz)
                        put("ui_element.ancestor.id", it.ancestor.id)
                    }
                    put("ui_element.name", it.element.name)
                    put("ui_element.clazz", it.element.clazz)
                    put("ui_element.id", it.element.id)
                    put("pointer.positions", JSONArray(touchEventList))
                }

                // The session is fetched for each event; the JSON is dispatched with the current
                // epoch milliseconds only when the session allows Grail events.
                val sessionForInternalEvent: SessionInformationMetrics =
                    userInteractionTracker.metricsProviders.basicMetrics.getSessionForInternalEvent()
                if (sessionForInternalEvent.isGrailEventsCanBeCaptured) {
                    userInteractionTracker.rumEventDispatcher.dispatchEvent(
                        content,
                        userInteractionTracker.timeProvider.millisSinceEpoch(),
                        0L,
                        sessionForInternalEvent,
                        false,
                        null
                    )
                } else {
                    Utility.devLog(
                        "dtxUserAction",
                        "User Interaction cannot be tracked, isGrailEventsCanBeCaptured == false"
                    )
                }
            }
        }
        // This runs on every path, so touches from this gesture never carry into the next one.
        positions.clear()
    }

    companion object
}
