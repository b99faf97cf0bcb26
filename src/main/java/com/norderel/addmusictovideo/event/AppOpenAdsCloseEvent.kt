/*
 * Fieldless marker event; its type alone is the whole message.
 */
package com.norderel.addmusictovideo.event

class AppOpenAdsCloseEvent
