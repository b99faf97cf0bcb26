/*
 * Completed outcome of a ResultOf, holding the produced data.
 */
package com.norderel.addmusictovideo.common

class Success<T>(val data: T) : ResultOf<T>()
