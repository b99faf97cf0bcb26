/*
 * Event carrying an Audio; the property is var, so a receiver can replace it.
 */
package com.norderel.addmusictovideo.event

import com.norderel.addmusictovideo.model.Audio

class EditAlbeTiaEvent(var audio: Audio)
