/*
 * In-progress outcome; data is optional content to show meanwhile and defaults to null.
 */
package com.norderel.addmusictovideo.common

class Loading<T>(val data: T? = null) : ResultOf<T>()
