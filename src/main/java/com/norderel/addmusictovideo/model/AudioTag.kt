/*
 * Carries three flags marking a track as music, ringtone or alarm.
 */
package com.norderel.addmusictovideo.model

class AudioTag(
    val isMusic : Boolean,
    val isRingtone : Boolean,
    val isAlarm : Boolean
)
