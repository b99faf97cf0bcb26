/*
 * Page for editing the text itself; it only inflates FragmentEditTextBinding and adds no behaviour
 * beyond BaseFragment.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page

import com.norderel.addmusictovideo.databinding.FragmentEditTextBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditTextFragment : BaseFragment<FragmentEditTextBinding>() {
    override fun bindingView(): FragmentEditTextBinding {
        return FragmentEditTextBinding.inflate(layoutInflater)
    }
}
