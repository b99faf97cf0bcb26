/*
 * Empty view model that only inherits what BaseViewModel provides.
 */
package com.norderel.addmusictovideo.feature.audio_select.viewmodel

import com.norderel.addmusictovideo.base.BaseViewModel

class FeaturedViewModel: BaseViewModel() {

}
