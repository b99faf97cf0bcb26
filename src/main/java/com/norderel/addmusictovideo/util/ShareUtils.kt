/*
 * Shares a video file, or a recommendation message for the app, through Android send intents.
 * Files are handed to other apps as content URIs from the app's FileProvider, whose authority is
 * the package name plus ".fileprovider", so the provider must be declared under that authority.
 * The per-app methods build an intent aimed at one package and open it in a chooser, catching
 * launch errors. The generic share instead takes its MIME type from the file extension.
 */
package com.norderel.addmusictovideo.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.norderel.addmusictovideo.R
import java.io.File

object ShareUtils {
    private const val INSTAGRAM_PACKAGE = "com.instagram.android"
    private const val FACEBOOK_PACKAGE = "="
    private const val YOUTUBE_PACKAGE = "com.google.android.youtube"
    private const val TWITTER_PACKAGE = "com.twitter.android"
    private const val SHARE_VIA = "share_via"
    private const val FILE_PROVIDER = ".fileprovider"

    /**
     * FileProvider throws IllegalArgumentException if the file lies outside the paths configured
     * for this authority.
     */
    private fun createContentUri(context: Context, fileVideo: File): Uri {
        return FileProvider.getUriForFile(
            context, (context.packageName.toString() + FILE_PROVIDER),
            fileVideo
        )
    }

    private fun createShareIntent(
        context: Context,
        fileSharing: File,
        packageName: String
    ): Intent {
        val shareIntent = Intent()
        // With the package set, the chooser can offer only that app's activities.
        shareIntent.setPackage(packageName)
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            createContentUri(context, fileSharing)
        )
        // The wildcard video type lets the target accept any video container.
        shareIntent.type = "video/*"
        return shareIntent
    }

    private fun startActivity(context: Context, intent: Intent) {
        try {
            // The chooser wraps the intent, and any launch exception is printed rather than passed
            // to the caller.
            context.startActivity(Intent.createChooser(intent, SHARE_VIA))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createFacebookIntent(context: Context, fileVideo: File) {
        startActivity(context, createShareIntent(context, fileVideo, FACEBOOK_PACKAGE))
    }

    fun createInstagramIntent(context: Context, fileVideo: File) {
        startActivity(context, createShareIntent(context, fileVideo, INSTAGRAM_PACKAGE))
    }

    fun createShareMoreIntent(context: Context, file: File) {
        val myFileUri = createContentUri(context, file)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, myFileUri)
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(myFileUri.toString())
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        mimeType?.let { shareIntent.setType(it) } ?: shareIntent.setType("*/*")
        context.startActivity(Intent.createChooser(shareIntent, "share_via"))
    }

    fun createTwitterIntent(context: Context, fileVideo: File) {
        startActivity(context, createShareIntent(context, fileVideo, TWITTER_PACKAGE))
    }

    fun createYoutubeIntent(context: Context, fileVideo: File) {
        startActivity(context, createShareIntent(context, fileVideo, YOUTUBE_PACKAGE))
    }

    fun shareApp(context: Context) {
        // Any exception while building or launching the share is caught here and not rethrown.
        try {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.add_music)
            )
            // The localized lead-in text is followed directly by the store link, with no separator
            // added.
            val shareMessage = ("${context.getString(R.string.let_me_recommend)}https://play.google.com/store/apps/details?id=com.example.app")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            context.startActivity(Intent.createChooser(sharingIntent, "choose one"))
        } catch (e: Exception) {
            e.toString()
        }
    }
}
