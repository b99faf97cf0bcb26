/*
 * Shows a short toast with the no-space-left message; callers launch it on the main dispatcher.
 */
package app.export.merge

import android.widget.Toast
import com.norderel.addmusictovideo.App

suspend fun noSpaceToastCoroutine(
    app: App,
) {
    Toast.makeText(app, app.getString(com.supereffect.musictovideo.videoeditor.R.string.msg_no_space_left), Toast.LENGTH_SHORT).show()
}
