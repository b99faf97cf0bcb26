/*
 * Bare View subclass taking only a Context; adds no behaviour.
 */
package com.norderel.addmusictovideo.customview

import android.content.Context
import android.view.View

class AudioMixerView @JvmOverloads constructor(
    context: Context
) : View(context) {

}
