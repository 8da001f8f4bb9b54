package com.dynatrace.agent.userinteraction.model

import kotlin.math.hypot

/**
 * Filters out touch events that lie closer than [distanceThreshold] to the previously kept touch.
 *
 * @receiver The list of touch events to process.
 * @return The first touch followed by every touch that is at least [distanceThreshold] away
 * from the previously kept one.
 */
internal fun ArrayList<TouchEvent>.filterDistantTouches(distanceThreshold: Int = 100): List<TouchEvent> {
    // Returning early keeps first() from throwing NoSuchElementException on an empty list.
    if (this.isEmpty()) return emptyList()
    val filteredList = mutableListOf(this.first())
    var previousTouch = this.first()

    for (touch in this.drop(1)) {
        val distance = hypot((previousTouch.x - touch.x).toDouble(), (previousTouch.y - touch.y).toDouble())
        // Distance is measured from the last kept touch. With the default 100, (0,0)→(60,80) is
        // exactly 100 and kept; (0,0)→(30,40) is 50 and dropped.
        if (distance < distanceThreshold) {
            continue
        } else {
            previousTouch = touch
            filteredList.add(touch)
        }
    }
    return filteredList
}
