/*
 * Fieldless marker event; receivers react to its type alone.
 */
package com.norderel.addmusictovideo.event

class SessionDownloadCompletedEvent
