/*
 * Sealed base of the Loading, Success and Error outcomes that the state events emit.
 */
package com.norderel.addmusictovideo.common

sealed class ResultOf<T>
