/*
 * Event carrying the connectivity state as a single Boolean.
 */
package com.norderel.addmusictovideo.event

class NetworkChangedEvent(val isConnected: Boolean)
