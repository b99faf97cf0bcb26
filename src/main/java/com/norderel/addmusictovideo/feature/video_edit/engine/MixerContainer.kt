/*
 * Keeps a timeline of audio clips laid out on rows 0 to 3 over one video, places new clips on a
 * free row, accepts or rejects drags and trims, and drives playback of every clip together with
 * the video. One of the two init methods fills audioMixerItems and builds videoMixerItem. After
 * that, addAudio places clips through findBestLevel, and the onMove handlers check each change on
 * a cloned trial item before touching the real one. play, pause, seekTo, start and release pass
 * the same call to every clip and then to the video. Shared state is the item list, the selected
 * currentMixerItem that the update and remove methods act on, lastId for new ids, and isPlaying.
 * Playback calls read the lateinit videoMixerItem, so one init must have built it first.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine

import android.content.Context

import com.google.android.exoplayer2.SimpleExoPlayer
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.extension.checkAudioSafe
import com.norderel.addmusictovideo.extension.toastMsg
import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.MixerContainerView
import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.feature.video_edit.engine.item.VideoMixerItem
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.Video

import timber.log.Timber

class MixerContainer(val context: Context, val listener: MixerContainerView) :
    MixerPlayback {

    companion object {
        const val MAX_DURATION_OFFSET = 10
    }

    /**
     * Returns the lowest row with no clip at the focus position, checking rows in order 0, 1, 2,
     * 3. Example: row 0 has a clip over 0..5000 and row 1 has one over 3000..8000; a focus of 4000
     * gives 2. Throws when all four rows are taken.
     */
    @Throws(AvailableLevelException::class)
    private fun findAvailableLevel(currentFocusDuration: Int): Int {
        var isAvailable0 = true
        var isAvailable1 = true
        var isAvailable2 = true
        var isAvailable3 = true

        for (audioMixerItem in audioMixerItems) {
            val startTime = audioMixerItem.startTime
            val endTime = audioMixerItem.itemEndTime
            // Both ends count as occupied, so a clip ending exactly at the focus still blocks its
            // row.
            if (currentFocusDuration <= endTime && startTime <= currentFocusDuration) {
                when (audioMixerItem.level) {
                    0 -> isAvailable0 = false
                    1 -> isAvailable1 = false
                    2 -> isAvailable2 = false
                    3 -> isAvailable3 = false
                }
            }
        }

        when {
            isAvailable0 -> return 0
            isAvailable1 -> return 1
            isAvailable2 -> return 2
            isAvailable3 -> return 3
            else -> throw AvailableLevelException()
        }
    }

    // Picks the level with the most free space after the focus position
    @Throws(AvailableLevelException::class)
    private fun findBestLevel(currentFocusDuration: Int, duration: Int): Int {
        // Each value is the gap from the focus to the next clip start on that row. Int.MAX_VALUE
        // means nothing lies ahead, so an empty row fits any duration.
        var favorLength0 = Int.MAX_VALUE
        var favorLength1 = Int.MAX_VALUE
        var favorLength2 = Int.MAX_VALUE
        var favorLength3 = Int.MAX_VALUE

        for (audioMixerItem in audioMixerItems) {
            val startTime = audioMixerItem.startTime
            val endTime = audioMixerItem.itemEndTime

            if (currentFocusDuration <= endTime && startTime <= currentFocusDuration) {
                // level is occupied at the focus position
                when (audioMixerItem.level) {
                    0 -> favorLength0 = 0
                    1 -> favorLength1 = 0
                    2 -> favorLength2 = 0
                    3 -> favorLength3 = 0
                }
            } else {
                // check min favor length
                if (audioMixerItem.startTime > currentFocusDuration) {
                    when (audioMixerItem.level) {
                        0 -> {
                            if (audioMixerItem.startTime - currentFocusDuration < favorLength0) {
                                favorLength0 = audioMixerItem.startTime - currentFocusDuration
                            }
                        }
                        1 -> {
                            if (audioMixerItem.startTime - currentFocusDuration < favorLength1) {
                                favorLength1 = audioMixerItem.startTime - currentFocusDuration
                            }
                        }
                        2 -> {
                            if (audioMixerItem.startTime - currentFocusDuration < favorLength2) {
                                favorLength2 = audioMixerItem.startTime - currentFocusDuration
                            }
                        }
                        3 -> {
                            if (audioMixerItem.startTime - currentFocusDuration < favorLength3) {
                                favorLength3 = audioMixerItem.startTime - currentFocusDuration
                            }
                        }
                    }

                }

            }
        }

        // The first row, in order 0 to 3, whose gap holds the whole clip wins.
        if (favorLength0 >= duration) {
            return 0
        }

        if (favorLength1 >= duration) {
            return 1
        }

        if (favorLength2 >= duration) {
            return 2
        }


        if (favorLength3 >= duration) {
            return 3
        }

        // If no gap is long enough, the row with the longest gap is used, and a tie goes to the
        // lowest row. Example: focus 1000, duration 6000, rows 0 and 3 occupied, next starts at
        // 4000 on row 1 and 6000 on row 2; the gaps are 0, 3000, 5000 and 0, so row 2 is chosen.
        val maxLength = maxOf(favorLength0, favorLength1, favorLength2, favorLength3)
        // A maximum of 0 means every row is occupied at the focus.
        if (maxLength == 0) {
            throw AvailableLevelException()
        }
        return when (maxLength) {
            favorLength0 -> 0
            favorLength1 -> 1
            favorLength2 -> 2
            favorLength3 -> 3
            else -> throw AvailableLevelException()
        }
    }

    /**
     * Applies the shift and row change to a clone, so the real item changes only after the caller
     * sees true. The clone is tested for overlay against every other clip on its target row.
     */
    private fun isValidToMove(
        audioMixerItem: AudioMixerItem,
        dXDuration: Int,
        dLevel: Int
    ): Boolean {
        val audioMixerItemTmp = audioMixerItem.clone()
        audioMixerItemTmp.startTime = audioMixerItemTmp.startTime + dXDuration
        audioMixerItemTmp.level = audioMixerItemTmp.level + dLevel
        for (audioMixerItemIterator in audioMixerItems) {
            if (audioMixerItemIterator != audioMixerItem) {
                if (audioMixerItemIterator.level == audioMixerItemTmp.level) {
                    if (audioMixerItemIterator.overlay(audioMixerItemTmp)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Checks a trim of the end edge: only the clone's duration changes by dXDuration.
     */
    private fun isValidToMoveEnd(audioMixerItem: AudioMixerItem, dXDuration: Int): Boolean {
        val audioMixerItemTmp = audioMixerItem.clone()
        audioMixerItemTmp.duration = audioMixerItemTmp.duration + dXDuration
        for (audioMixerItemIterator in audioMixerItems) {
            if (audioMixerItemIterator != audioMixerItem) {
                if (audioMixerItemIterator.level == audioMixerItemTmp.level) {
                    if (audioMixerItemIterator.overlay(audioMixerItemTmp)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Checks a trim of the start edge: startTime and duration change by opposite amounts.
     */
    private fun isValidToMoveStart(audioMixerItem: AudioMixerItem, dXDuration: Int): Boolean {
        val audioMixerItemTmp = audioMixerItem.clone()
        audioMixerItemTmp.startTime = audioMixerItemTmp.startTime + dXDuration
        audioMixerItemTmp.duration = audioMixerItemTmp.duration - dXDuration
        for (audioMixerItemIterator in audioMixerItems) {
            if (audioMixerItemIterator != audioMixerItem) {
                if (audioMixerItemIterator.level == audioMixerItemTmp.level) {
                    if (audioMixerItemIterator.overlay(audioMixerItemTmp)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Raises lastId to one past the highest id in the list and never lowers it. Example: ids 3 and
     * 7 give lastId 8, and the next addAudio uses ++lastId, giving 9.
     */
    private fun updateData() {
        for (item in audioMixerItems) {
            if (lastId < item.id + 1) {
                lastId = item.id + 1
            }
        }
    }

    /**
     * List order is the index that removeAudioMixerItem uses.
     */
    override var audioMixerItems = ArrayList<AudioMixerItem>()
    var lastId = 0
    /**
     * The clip that updateAudio, updateVolume, updateCutAudio and removeCurrentAudioMixerItem act
     * on. addAudio sets it and removal clears it.
     */
    override var currentMixerItem: AudioMixerItem? = null

    /**
     * Video length, set during init. getMinOffsetDurationEnd uses five times this value as its
     * upper bound.
     */
    var duration: Int = 0

    override lateinit var videoMixerItem: VideoMixerItem

    override var isPlaying: Boolean = false

    override val videoPlayer: SimpleExoPlayer
        get() = videoMixerItem.player

    /**
     * Returns null when addAudioAble says the focus has no room. Otherwise the clip starts at the
     * focus on the best row and its player is set up before it joins the list. All clips on that
     * row are then passed to normalizeAudioDuration, and the new clip becomes the selection.
     */
    @Throws(AvailableLevelException::class)
    fun addAudio(audio: Audio, currentFocusDuration: Int): AudioMixerItem? {
        return if (addAudioAble(currentFocusDuration)) {
            val findBestLevel = findBestLevel(currentFocusDuration, audio.duration)
            val audioMixerItem = AudioMixerItem(++lastId, audio, currentFocusDuration, findBestLevel)
            Timber.d("audioMixerItem: $audioMixerItem")
            audioMixerItem.initPlayer()
            audioMixerItems.add(audioMixerItem)
            val audioMixerItemsOnCurrentLevel =
                ArrayList(audioMixerItems.filter { it.level == findBestLevel })
            AudioMixerUtils.normalizeAudioDuration(audioMixerItemsOnCurrentLevel)
            this.currentMixerItem = audioMixerItem
            audioMixerItem
        } else {
            null
        }
    }

    /**
     * Starts from four rows and subtracts one for each clip covering the focus, ends included.
     * With four covering clips it returns false.
     */
    fun addAudioAble(currentFocusDuration: Int): Boolean {
        var availableCount = 4
        for (audioMixerItem in audioMixerItems) {
            val startTime = audioMixerItem.startTime
            val endTime = audioMixerItem.itemEndTime

            if (currentFocusDuration in startTime..endTime) {
                availableCount--
            }
        }
        return availableCount != 0
    }

    /**
     * Hit test for a touch. The time must lie strictly inside the clip, unlike the inclusive
     * checks used for placement. y must fall inside the clip's row band. Example: top 100 and
     * waveHeight 50 put row 2 between 200 and 250. The first match in list order is returned.
     */
    override fun getFocusAudioMixerItem(
        top: Float,
        waveHeight: Float,
        yTouch: Float,
        currentFocusDuration: Int
    ): AudioMixerItem? {
        for (audioMixerItem in audioMixerItems) {
            if (currentFocusDuration > audioMixerItem.startTime && currentFocusDuration < audioMixerItem.itemEndTime) {
                val startTop = top + audioMixerItem.level * waveHeight
                if (yTouch > startTop && yTouch < startTop + waveHeight) {
                    return audioMixerItem
                }
            }
        }
        return null
    }

    /**
     * Room to extend the end edge: the distance to the nearest later start on the same row.
     * Example: the end is at 4000 and the next clip starts at 7000, giving 3000. With no later
     * clip, the bound is duration * 5.
     */
    fun getMinOffsetDurationEnd(item: AudioMixerItem): Int {
        var min = duration * 5
        for (audioMixerItemIterator in audioMixerItems) {
            if (audioMixerItemIterator != item) {
                if (audioMixerItemIterator.level == item.level) {
                    if (audioMixerItemIterator.startTime > item.itemEndTime) {
                        if (audioMixerItemIterator.startTime < min) {
                            min = audioMixerItemIterator.startTime
                        }
                    }
                }
            }
        }

        val offsetDuration = min - item.itemEndTime

        return offsetDuration
    }

    /**
     * Room to pull the start edge left, down to the latest earlier end on the same row, or to 0.
     * Example: start 5000 with a previous end at 2000 gives 3000. With no earlier clip, it gives
     * 5000.
     */
    fun getMinOffsetDurationStart(item: AudioMixerItem): Int {
        var max = 0

        for (audioMixerItemIterator in audioMixerItems) {
            if (audioMixerItemIterator != item) {
                if (audioMixerItemIterator.level == item.level) {
                    if (audioMixerItemIterator.itemEndTime < item.startTime) {
                        if (audioMixerItemIterator.itemEndTime > max) {
                            max = audioMixerItemIterator.itemEndTime
                        }
                    }
                }
            }
        }

        val offsetDuration = item.startTime - max

        return offsetDuration
    }

    /**
     * Replaces the list. Only clips whose audio passes checkAudioSafe get a player and are added;
     * updateData then recomputes lastId from the list.
     */
    fun initFromMixAudio(listAudio: ArrayList<AudioMixerItem>, video: Video?) {
        audioMixerItems.clear()
        for (audioMixerItem in listAudio) {
            audioMixerItem.audio.checkAudioSafe {
                if (!it) {
                    return@checkAudioSafe
                }
                audioMixerItem.initPlayer()
                audioMixerItems.add(audioMixerItem)
            }
        }
        updateData()
        if (video != null) {
            // If VideoMixerItem construction throws, the error is logged and reported to the
            // listener. videoMixerItem stays unset, and reading a lateinit before assignment
            // throws, so later playback calls depend on this succeeding.
            try {
                videoMixerItem = VideoMixerItem(context, video, this).apply {
                    initPlayer()
                }
                // Set only after the video item was built without throwing.
                duration = video.duration
            } catch (ex: Exception) {
                Timber.e(ex)
                listener.onVideoSourceError()
            }
        }
    }

    /**
     * The audio check gates everything here. If it fails, no clip is added and no video item is
     * built. duration is set before the video item is built, so it keeps its value even when
     * construction throws.
     */
    fun initFromVideoAndAudio(video: Video, audio: Audio) {
        audio.checkAudioSafe {
            if (it) {
                audioMixerItems.add(AudioMixerItem(++lastId, audio).apply {
                    initPlayer()
                })
                duration = video.duration
                try {
                    videoMixerItem = VideoMixerItem(context, video, this).apply {
                        initPlayer()
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                    listener.onVideoSourceError()
                }
            }
        }
    }

    /**
     * Sets the clip length to itemDurationEndTime; the toast can be turned off.
     */
    fun onItemBlockLoopEnd(audioMixerItem: AudioMixerItem, isShowToast: Boolean = true) {
        audioMixerItem.duration = audioMixerItem.itemDurationEndTime
        if (isShowToast) toastMsg(context, R.string.loop_check)
    }

    /**
     * startTime is placed itemDurationEndTime before the itemEndTime value read before this call,
     * then duration becomes itemDurationEndTime.
     */
    fun onItemBlockLoopStart(audioMixerItem: AudioMixerItem) {
        audioMixerItem.startTime = audioMixerItem.itemEndTime - audioMixerItem.itemDurationEndTime
        audioMixerItem.duration = audioMixerItem.itemDurationEndTime
        toastMsg(context, R.string.loop_check)
    }

    /**
     * An invalid move is dropped without notice. If the item then starts before 0, every clip
     * shifts right by the deficit, and the shift is returned so the caller can adjust. Example:
     * start 200 with dXDuration -500 gives -300, so all clips move +300 and 300 is returned.
     */
    override fun onMoveItem(audioMixerItem: AudioMixerItem, dXDuration: Int, dLevel: Int): Int {
        if (isValidToMove(audioMixerItem, dXDuration, dLevel)) {
            audioMixerItem.startTime = audioMixerItem.startTime + dXDuration
            audioMixerItem.level = audioMixerItem.level + dLevel
        }
        var correction = 0
        if (audioMixerItem.startTime < 0) {
            correction = 0 - audioMixerItem.startTime
            for (audioMixerItemIterator in audioMixerItems) {
                audioMixerItemIterator.startTime = audioMixerItemIterator.startTime + correction
            }
        }
        updateData()
        return correction
    }

    /**
     * An invalid end trim is ignored and nothing is reported.
     */
    override fun onMoveItemEnd(
        audioMixerItem: AudioMixerItem,
        dXDuration: Int,
        currentFocusDuration: Int
    ) {
        Timber.d("mixdbg onMoveItemEnd")
        if (isValidToMoveEnd(audioMixerItem, dXDuration)) {
            Timber.d("mixdbg onMoveItemEndisValidToMoveEnd")
            audioMixerItem.duration = audioMixerItem.duration + dXDuration
        }
    }

    /**
     * An invalid start trim is ignored and nothing is reported.
     */
    override fun onMoveItemStart(
        audioMixerItem: AudioMixerItem,
        dXDuration: Int,
        currentFocusDuration: Int
    ) {
        Timber.d("mixdbg onMoveItemStart")
        if (isValidToMoveStart(audioMixerItem, dXDuration)) {
            Timber.d("mixdbg onMoveItemStartisValidToMoveStart")
            audioMixerItem.startTime = audioMixerItem.startTime + dXDuration
            audioMixerItem.duration = audioMixerItem.duration - dXDuration
        }
    }

    /**
     * Rewinds every player to 0 and pauses before telling the listener.
     */
    fun onVideoCompleted() {
        seekTo(0)
        pause()
        listener.onVideoCompleted()
    }

    fun onVideoError() {
        seekTo(0)
        pause()
        listener.onVideoSourceError()
    }

    /**
     * Does nothing unless playing: pauses clips first, then the video, then clears the flag.
     */
    override fun pause() {
        Timber.d("mixdbg pause" + isPlaying)
        if (isPlaying) {
            for (audioMixerItem in audioMixerItems) {
                audioMixerItem.pause()
            }
            videoMixerItem.pause()
            isPlaying = false
            Timber.d("mixdbg pause" + isPlaying)
        }
    }

    /**
     * Does nothing if already playing, so repeated calls do not restart the players.
     */
    override fun play() {
        if (!isPlaying) {
            for (audioMixerItem in audioMixerItems) {
                audioMixerItem.play()
            }
            videoMixerItem.play()
            isPlaying = true
            Timber.d("mixdbg play" + isPlaying)
        }
    }

    /**
     * The video player's position is the one reported for the whole mix.
     */
    override fun position(): Long {
        return videoMixerItem.position()
    }

    override fun release() {
        for (audioMixerItem in audioMixerItems) {
            audioMixerItem.release()
        }
        videoMixerItem.release()
    }

    /**
     * Removes by list index, pausing first so the released player is not running. The remaining
     * clips then shift left so the earliest starts at 0. Example: starts of 1500 and 4000 become 0
     * and 2500. An empty list is left unchanged.
     */
    override fun removeAudioMixerItem(position: Int) {
        if (isPlaying) {
            pause()
        }
        audioMixerItems[position].release()
        audioMixerItems.removeAt(position)
        currentMixerItem = null
        var minStartTime = Int.MAX_VALUE
        for (audioMixerItem in audioMixerItems) {
            if (audioMixerItem.startTime < minStartTime) {
                minStartTime = audioMixerItem.startTime
            }
        }

        if (minStartTime > 0) {
            for (audioMixerItem in audioMixerItems) {
                audioMixerItem.startTime = audioMixerItem.startTime - minStartTime
            }
        }
    }

    /**
     * Same removal and shift as above, but for the selected clip. With no selection, only
     * updateData runs.
     */
    override fun removeCurrentAudioMixerItem() {
        currentMixerItem?.let {
            if (isPlaying) {
                pause()
            }
            audioMixerItems.remove(it)
            it.release()
            currentMixerItem = null

            var minStartTime = Int.MAX_VALUE
            for (audioMixerItem in audioMixerItems) {
                if (audioMixerItem.startTime < minStartTime) {
                    minStartTime = audioMixerItem.startTime
                }
            }

            if (minStartTime > 0) {
                for (audioMixerItem in audioMixerItems) {
                    audioMixerItem.startTime = audioMixerItem.startTime - minStartTime
                }
            }
        }
        updateData()
    }

    /**
     * Only runs while playing. Every clip's checkPlaying is called, even after one returns true.
     */
    override fun schedulePlaying(currentFocusDuration: Int) {
        if (!isPlaying) {
            return
        }

        var requestStartPlaying = false
        for (audioMixerItem in audioMixerItems) {
            if (audioMixerItem.checkPlaying(currentFocusDuration)) {
                requestStartPlaying = true
            }
        }

        if (!isPlaying && requestStartPlaying) {
            isPlaying = true
            Timber.d("mixdbg schedulePlaying" + isPlaying)
        }
    }

    /**
     * Sends the same timeline position to every clip and to the video.
     */
    override fun seekTo(currentFocusDuration: Int) {
        Timber.d("Seek To: $currentFocusDuration")
        for (audioMixerItem in audioMixerItems) {
            audioMixerItem.seekTo(currentFocusDuration)
        }
        videoMixerItem.seekTo(currentFocusDuration)
    }

    /**
     * Sets isPlaying before starting the players, so schedulePlaying calls made during startup are
     * not skipped.
     */
    override fun start(currentFocusDuration: Int) {
        Timber.d("mixdbg start" + isPlaying)
        isPlaying = true
        for (audioMixerItem in audioMixerItems) {
            audioMixerItem.startAtDuration(currentFocusDuration)
        }
        videoMixerItem.startAtDuration(currentFocusDuration)
    }

    /**
     * Acts only on the selected clip; with no selection, it does nothing.
     */
    fun updateAudio(audio: Audio) {
        currentMixerItem?.let {
            Timber.d("updateAudio: $audio")
            it.update(audio)
        }
    }

    fun updateCurrentAudioMixerItem(audioMixerItem: AudioMixerItem) {
        currentMixerItem?.let { item ->
            item.updateItem(audioMixerItem)
        }
    }

    fun updateCutAudio(audio: Audio) {
        currentMixerItem?.updateCutAudio(audio)
    }

    /**
     * Applies the volume, then sets up the selected clip's player again if its audio passes
     * checkAudioSafe.
     */
    fun updateVolume(volume: Int) {
        currentMixerItem?.let {
            it.updateAudioVolume(volume)
        }
        currentMixerItem?.audio?.checkAudioSafe {
            if (!it) {
                return@checkAudioSafe
            }
            currentMixerItem?.initPlayer()
        }
    }
}
