/*
 * Turns a content Uri into a Video. For a Drive storage authority, the bytes are copied into a
 * cache file that becomes the Video. Otherwise, a name taken from the Uri path is looked up
 * through the provider. Returns null when the stream cannot be opened or no name can be extracted.
 */
package app.localaudio

import android.net.Uri
import app.media.model.Video
import app.util.makeVideoFromInternalFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class UriFileCopier(_uri: Uri, _provider: LocalVideoProvider) {

    private val context = _provider.context

    private val uri = _uri

    private val provider = _provider

    suspend fun copy() : Video? {
        // Google Drive documents are copied into a local file first
        if (uri.authority!=null
            && "com.google.android.apps.docs.storage".contains(uri.authority!!, false) ){
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null;
            val bis = BufferedInputStream(inputStream);
            val newFileName = withContext(Dispatchers.IO){
                copyUriToCache(context, uri)
            }
            val file = File(cacheDirectory(context), newFileName);
            // Opened without append, so an existing cache file with that name is overwritten.
            val bos = BufferedOutputStream(FileOutputStream(file, false));
            // A fixed-size buffer; the loop reads until -1, so the whole file is copied.
            val buf1 = ByteArray(DEFAULT_BUFFER_SIZE);
            var count = bis.read(buf1);
            while (count != -1) {
                bos.write(buf1, 0, count);
                count = bis.read(buf1);
            }
            bos.flush();
            bos.close();
            bis.close();
            return makeVideoFromInternalFile(file);
        }else{
            val testString = uri.path?:return null
            // Keeps the text after the last colon, e.g. /document/primary:Movies/a.mp4 gives
            // Movies/a.mp4. A path ending in a colon yields null.
            val  videoName = Regex("[^:]+$").find(File(testString).absolutePath)?.value
                ?: return null;
            return  withContext(Dispatchers.IO){
                queryNameInProvider(provider, videoName)
            };
        }
    }


}
