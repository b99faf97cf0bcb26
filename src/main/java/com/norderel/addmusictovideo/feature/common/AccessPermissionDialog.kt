/*
 * Prompts the user to open this app's system details page, where a permission can be granted.
 * Refuse only closes the dialog, while Allow launches settings and then closes it. The full-screen
 * choice is a mutable flag, true by default, returned from isFullScreen().
 */
package com.norderel.addmusictovideo.feature.common

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogAccessPermissionBinding

class AccessPermissionDialog : BaseDialogFragment<DialogAccessPermissionBinding>() {
    private var isFullScreen: Boolean = true

    override fun bindingView() = DialogAccessPermissionBinding.inflate(layoutInflater)

    override fun isFullScreen() = isFullScreen

    override fun initListener() {
        super.initListener()
        binding.btnRefuse.setOnClickListener {
            dismiss()
        }

        binding.btnAllow.setOnClickListener {
            // Pairs the details-settings action with a "package" URI holding this app's package
            // name, so the page that opens is this app's own and not the general settings list.
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
                data = uri
                startActivity(this)
            }
            dismiss()
        }
    }

    fun setFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }

}
