/*
 * Failed outcome of a ResultOf, carrying the Throwable that caused the failure.
 */
package com.norderel.addmusictovideo.common

class Error<T>(val ex: Throwable) : ResultOf<T>()
