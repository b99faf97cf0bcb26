/*
 * A zero-argument Kotlin function object that reads from the fragment's activity when invoked.
 * VideoCutFragment passes it to createViewModelLazy so that CutViewModel is built by the
 * activity's factory.
 */
package com.norderel.addmusictovideo.feature.video_cut;


import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

// Supplies the hosting activity's default ViewModel factory.
public final class ActivityFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ActivityFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException if the fragment is not attached when the lazy
      // first resolves.
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
