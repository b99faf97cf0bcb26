/*
 * Shows a prompt with three choices: close, open the VIP purchase screen, or have the host remove
 * every sticker. Each button dismisses the dialog before acting. The removal request reaches the
 * host through VIPHandlerStickerListener, which is captured when the dialog attaches.
 */
package com.norderel.addmusictovideo.feature.image_to_video.sticker

import android.content.Context
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogStickerVipBinding
import com.norderel.addmusictovideo.feature.vip.VIPActivity

class StickerVIPDialog : BaseDialogFragment<DialogStickerVipBinding>() {
    private var vipHandlerStickerListener: VIPHandlerStickerListener? = null

    override fun bindingView(): DialogStickerVipBinding {
        return DialogStickerVipBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnBecomeVip.setOnClickListener {
            dismiss()
            VIPActivity.start(requireContext())
        }
        binding.btnRemoveVipSticker.setOnClickListener {
            dismiss()
            vipHandlerStickerListener?.onRemoveAllSticker()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the listener, the cast fails, the exception is
            // printed and the listener stays null. The remove button then only dismisses.
            vipHandlerStickerListener = context as VIPHandlerStickerListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface VIPHandlerStickerListener {
        fun onRemoveAllSticker()
    }

    companion object {
        fun newInstance() = StickerVIPDialog()

        const val TAG = "StickerVIPDialog"
    }
}
