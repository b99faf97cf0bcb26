/*
 * Helpers for the image-to-video result screen: event names for its buttons, package names of
 * share targets, and functions that hand the exported video to another app, open it in a player,
 * or return to the main screen. Each share or view intent adds FLAG_GRANT_READ_URI_PERMISSION so
 * the receiving app can read the video's URI. shareVideoToApp and openPlayVideo catch a failed
 * start and only print it, while shareMoreVideo lets the exception reach its caller.
 */
package com.norderel.addmusictovideo.feature.image_to_video.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norderel.addmusictovideo.feature.main.ui.MainActivity

// What the result screen's buttons record, and the apps its share buttons go to.
const val EVENT_EXPORT_X = "image_to_video_export_close"
const val EVENT_EXPORT_HOME = "image_to_video_export_home"
const val EVENT_EXPORT_VIEW_VIDEO = "image_to_video_export_view_video"
const val EVENT_EXPORT_FACEBOOK = "image_to_video_export_facebook"
const val EVENT_EXPORT_INSTAGRAM = "image_to_video_export_instagram"
const val EVENT_EXPORT_TWITTER = "image_to_video_export_twitter"
const val EVENT_EXPORT_YOUTUBE = "image_to_video_export_youtube"
const val EVENT_EXPORT_MORE = "image_to_video_export_more"
const val FACEBOOK_PACKAGE = "com.facebook.katana"
const val INSTAGRAM_PACKAGE = "com.instagram.android"
const val TWITTER_PACKAGE = "com.twitter.android"
const val YOUTUBE_PACKAGE = "com.google.android.youtube"

/** Hands the video to one app; does nothing when that app is missing. */
fun shareVideoToApp(uri: Uri, packageName: String, context: Context) {
    // setPackage limits the send to that one package, so when it is not installed startActivity
    // throws ActivityNotFoundException, which the catch below absorbs.
    val intent = Intent(Intent.ACTION_SEND).setType("video/*").setPackage(packageName)
        .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun shareMoreVideo(uri: Uri, context: Context) {
    val intent = Intent(Intent.ACTION_SEND).setType("video/*")
        .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(intent, null))
}

fun openPlayVideo(uri: Uri, context: Context) {
    // ACTION_VIEW with data and type together asks a player app to open the video; setting the
    // type alone would drop the data URI.
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Back to the home screen, closing the screens above it. */
fun Activity.finishApp() {
    // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought forward and
    // every activity above it finishes.
    startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    // Ends this screen as well, so it is closed even when no MainActivity existed and a new one
    // was created.
    finish()
}
