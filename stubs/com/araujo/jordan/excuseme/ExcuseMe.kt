// Stand-in for ExcuseMe (com.araujo.jordan.excuseme, not served): asks Android for the permissions
// that are not granted yet, through the activity's result registry, and hands back which were
// granted and which denied.
package com.araujo.jordan.excuseme

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class ExcuseMe private constructor(private val activity: ComponentActivity) {

    class PermissionStatus(val granted: List<String>, val denied: List<String>)

    fun permissionFor(vararg permissions: String, completion: (PermissionStatus) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            completion(PermissionStatus(permissions.toList(), emptyList()))
            return
        }
        val key = "excuseme_" + requests.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { answers ->
            launcher?.unregister()
            val granted = permissions.filter { it !in missing || answers[it] == true }
            completion(PermissionStatus(granted, permissions.filter { it !in granted }))
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private val requests = AtomicInteger()

        fun couldYouGive(activity: ComponentActivity): ExcuseMe = ExcuseMe(activity)
    }
}
