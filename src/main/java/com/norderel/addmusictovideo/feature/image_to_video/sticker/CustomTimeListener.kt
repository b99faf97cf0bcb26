package com.norderel.addmusictovideo.feature.image_to_video.sticker

interface CustomTimeListener {
    /**
     * on start time changed
     *
     * @param progress : new progress value
     */
    fun onStartTimeChanged(progress: Int)

    /**
     * on end time changed
     *
     * @param progress : new progress value
     */
    fun onEndTImeChanged(progress: Int)

    /**
     * on progress changed
     *
     * @param progress : new progress value
     */
    fun onProgressChanged(progress: Int)

    /**
     * Has an empty default body, so implementers need not override it.
     */
    fun onHandle(isHandleFromUser : Boolean) {}
}
