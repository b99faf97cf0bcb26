// Stand-in for Firebase's Kotlin extensions (firebase-common-ktx): the receiver of
// Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
