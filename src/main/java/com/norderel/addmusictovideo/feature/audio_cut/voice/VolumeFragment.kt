/*
 * Shows the volume layout and wires its close and check buttons; both only trigger the host
 * activity's back handling, leaving dismissal to it.
 */
package com.norderel.addmusictovideo.feature.audio_cut.voice

import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentVolumeBinding

class VolumeFragment : BaseFragment<FragmentVolumeBinding>() {
    companion object {
        const val TAG = "VolumeFragment"
        fun newInstance() = VolumeFragment()
    }

    override fun bindingView() =
        FragmentVolumeBinding.inflate(layoutInflater)

    override fun initListener() {
        super.initListener()
        binding.btnClose.setOnClickListener { requireActivity().onBackPressed() }
        // Check behaves like close here and ends the screen the same way.
        binding.btnCheck.setOnClickListener { requireActivity().onBackPressed() }
    }

}
