/*
 * Holds a named list of videos, serializable through Java serialization, with a readable toString.
 */
package com.norderel.addmusictovideo.model

import java.io.Serializable
import java.util.ArrayList

class Album(val name:String, val videos : ArrayList<Video>): Serializable {
    override fun toString(): String {
        return "Album(name='$name', videos=$videos)"
    }

}
