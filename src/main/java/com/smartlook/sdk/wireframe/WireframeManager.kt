package com.smartlook.sdk.wireframe

import android.content.Context
import com.smartlook.sdk.wireframe.extension.create
import com.smartlook.sdk.wireframe.extension.createEmpty
import com.smartlook.sdk.wireframe.extension.isSame
import com.smartlook.sdk.wireframe.model.FrameData
import com.smartlook.sdk.wireframe.model.Wireframe
import com.smartlook.sdk.wireframe.model.WireframeHistoryLimit
import java.util.HashSet
import java.util.LinkedList

object WireframeManager {

    private val frames = LinkedList<FrameData>()
    private val registeredListeners = HashSet<Listener>()

    /**
     * Returns the third-to-last frame, or null when fewer than three frames are held. With five
     * frames it returns index 2.
     */
    fun peakPreviousFrame() = frames.getOrNull(frames.lastIndex - 2)

    var historyLimit: WireframeHistoryLimit = WireframeHistoryLimit.Duration(180000L)
        set(value) {
            // Changing the limit trims the stored frames immediately.
            field = value

            trimHistory()
        }

    val listeners: Set<Listener>
        get() = registeredListeners

    fun extract(context: Context): FrameData {
        val frameData = WireframeExtractor.extract(context)

        val lastFrameData = frames.lastOrNull()
        // A frame equal to the last one is neither stored nor reported, but it is still returned
        // to the caller.
        if (lastFrameData?.frame == null || !isSame(lastFrameData.frame, frameData.frame)) {
            trimHistory()

            frames.add(frameData)

            // Listeners run on the calling thread before extract returns.
            registeredListeners.forEach {
                it.onNewFrame(frameData)
            }
        }

        return frameData
    }

    fun extractEmpty(width: Int, height: Int) {
        val emptyFrame = Wireframe.createEmpty(width, height, System.currentTimeMillis())
        val frameData = FrameData(emptyFrame.frames.first(), mapOf())

        val lastFrameData = frames.lastOrNull()
        if (lastFrameData?.frame == null || !isSame(lastFrameData.frame, frameData.frame)) {
            trimHistory()

            frames.add(frameData)

            registeredListeners.forEach {
                it.onNewFrame(frameData)
            }
        }
    }

    /**
     * This is the live list, not a copy, so it changes as frames are added or trimmed.
     */
    fun peakFrames(): List<FrameData> = frames

    fun peakWireframe(time: Long): Wireframe {
        return Wireframe.create(frames.map { it.frame }, time)
    }

    fun popWireframe(time: Long): Wireframe {
        val wireframe = peakWireframe(time)

        // Drops frames that happened before the given time.
        frames.removeAll { it.frame.scenes.first().time < time }

        return wireframe
    }

    fun peakWireframe(duration: Long, videoEndTime: Long): Wireframe {
        val frames = this.frames.toList()  // Creates our own copy to work with since the size of the frames array can change anytime.

        // Create normalized frames
        val normalizedTimeFrames = mutableListOf<Wireframe.Frame>()
        frames.forEach { frameData ->
            val currentScene = frameData.frame.scenes.first()
            val newTime = currentScene.time - duration

            // Removes all frames that happened before the video capture started.
            if (newTime > 0) {
                val newScene = currentScene.copy(time = newTime)
                normalizedTimeFrames.add(Wireframe.Frame(listOf(newScene)))
            }
        }

        // We modify immutable. Need to create mutable version to not ruin our future use of normalizedTimeFrames
        val frameIntervals = normalizedTimeFrames.toMutableList()

        // Find previous frame.
        // Make a copy of frames based on time. We need our own time sorted frame list, since frames vs normalizedTimeFrames indexes may not match if some of the first frameNormalization objects would be removed
        val timeSortedOriginalFrames = frames.sortedWith(FrameDataTimeComparator())

        // Search for a frame that happened before video capture started.
        // This frame will be placed at the beginning of the video along with the duration of time it took from the beginning of the video.
        // If we found no such frame, fallback to the first frame we have.
        val previousFrameData = timeSortedOriginalFrames.firstOrNull { frameData: FrameData ->
            val currentScene = frameData.frame.scenes.first()
            currentScene.time <= duration
        } ?: timeSortedOriginalFrames.firstOrNull()

        // Previous frame might not exist.
        previousFrameData?.let {
            val currentScene = it.frame.scenes.first()
            // We'll place the first frame at the beginning.
            val firstFrameAsNormalized = currentScene.copy(time = 0)

            frameIntervals.add(Wireframe.Frame(listOf(firstFrameAsNormalized)))
        }

        // We'll add the last thing that happened on the screen at the end of the video.
        frames.lastOrNull()?.let {
            val currentScene = it.frame.scenes.first()
            // Repeats the last screen state at the end of the video. With duration 1000 and
            // videoEndTime 5000 it is placed at 4000.
            val newTime = videoEndTime - duration

            val newScene = currentScene.copy(time = newTime)
            frameIntervals.add(Wireframe.Frame(listOf(newScene)))
        }

        // The start and end frames were appended after the normalized ones, so the list has to be
        // sorted by time.
        val wireframe = Wireframe(frameIntervals.sortedBy { it.scenes.first().time })

        return wireframe
    }

    private fun trimHistory() {
        when (val limit = historyLimit) {
            is WireframeHistoryLimit.Count -> {
                // A negative repeat count does nothing, so no frames are removed while the size is
                // within the limit. Trimming runs before the add, so the list can hold count + 1
                // frames afterwards.
                repeat((frames.size - limit.count)) {
                    frames.removeFirst()
                }
            }
            is WireframeHistoryLimit.Duration -> {
                val currentTimestamp = System.currentTimeMillis()

                while (true) {
                    val oldestFrameData = frames.firstOrNull() ?: return
                    val oldestScene = oldestFrameData.frame.scenes.first()

                    // Frames are appended in capture order, so the loop stops at the first frame
                    // inside the window. With the default 180000 ms, a frame captured 200000 ms
                    // ago is dropped.
                    if (currentTimestamp - oldestScene.time <= limit.duration) break

                    frames.removeFirst()
                }
            }
        }
    }

    interface Listener {
        fun onNewFrame(frame: FrameData)
    }
}
