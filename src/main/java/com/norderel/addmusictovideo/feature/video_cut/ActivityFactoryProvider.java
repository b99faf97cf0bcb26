package com.norderel.addmusictovideo.feature.video_cut;

import app.factories.FragmentViewModelProviderKt;

import kotlinhelpers.LambdaBase;

import androidx.fragment.app.Fragment;

import functions.Function0;

// Supplies the hosting activity's default ViewModel factory.
public final class ActivityFactoryProvider extends LambdaBase implements Function0 {
   public final Fragment $fragment;

   /**
    * The fragment is held so the activity's factory is resolved when invoked, not at construction.
    */
   public ActivityFactoryProvider(Fragment $fragment) {
      super(0);
      this.$fragment = $fragment;
   }

   @Override
   public final Object invoke() {
      return FragmentViewModelProviderKt.activityFactory(this.$fragment, "requireActivity().defaultViewModelProviderFactory");
   }
}
