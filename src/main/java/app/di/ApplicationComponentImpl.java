/*
 * Activity-level component. Each inject method fills an activity's fields from providers held on
 * the shared ApplicationComponent, so every screen draws its preferences, player, native ad helper
 * and file manager from the same providers. LocalAudioProvider and LocalVideoProvider are not
 * taken from a provider and are built anew on each call. The component also builds Hilt's
 * view-model factory from a fixed set of view-model class names. It hands itself to
 * ActivityComponentBuilder, so the fragment components built there reach back to it. Instances
 * come from ViewModelComponentBuilder.build().
 */
package app.di;

import android.content.Context;

import app.localaudio.LocalAudioProvider;
import app.localaudio.LocalVideoProvider;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;
import com.norderel.addmusictovideo.feature.audio_merge.ArrangeAudioActivity;
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity;
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity;
import com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.setting.SettingActivity;
import com.norderel.addmusictovideo.feature.splash.SplashActivity;
import com.norderel.addmusictovideo.feature.term.TermActivity;
import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity;
import com.norderel.addmusictovideo.feature.video_merge.ArrangeVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity;
import com.norderel.addmusictovideo.feature.vip.VIPActivity;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponentImpl extends ApplicationComponentBase {
    /**
     * Points to this same instance so that fragmentComponentBuilder() can pass it to ActivityComponentBuilder as the
     * activity component.
     */
    public final ApplicationComponentImpl applicationComponent = this;
    /**
     * Every injected field below comes from a provider on this object, and createDormeTixService
     * reads the context from its contextModule.
     */
    public final ApplicationComponent singletonComponent;

    /**
     * Passed on to ActivityComponentBuilder and to the view-model component factory built in
     * getHiltInternalFactoryFactory.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Both arguments are stored as given and nothing is resolved here, so a provider that fails
     * does so only when an inject method calls get().
     */
    public ApplicationComponentImpl(ApplicationComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The inject methods only assign fields and call nothing on the activity, so each must run
     * before the activity reads those fields.
     */
    @Override
    public void injectVipActivity(VIPActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    public void onStop() {
    }

    @Override
    public void inject(MainActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    /**
     * ArrangeVideoActivity receives no fields from this component.
     */
    @Override
    public void injectArrangeVideoActivity(ArrangeVideoActivity activity) {
    }

    @Override
    public void injectTermActivity(TermActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject() {
    }

    /**
     * Uses the same preferences provider as the other screens, but writes to a field named prefs
     * instead of sharedPref.
     */
    @Override
    public void inject(SettingActivity activity) {
        activity.prefs = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject(ImageSelectActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    /**
     * Builds a new LocalAudioProvider on every call from the application context. The context is
     * first passed to Preconditions.checkNotNullFromProvides, as in inject(SelectVideoActivity).
     */
    public LocalAudioProvider createDormeTixService() {
        Context context = singletonComponent.contextModule.context;
        // checkNotNullFromProvides throws if the context is null, so a null context never reaches
        // the LocalAudioProvider constructor.
        Preconditions.checkNotNullFromProvides(context);
        return new LocalAudioProvider(context);
    }

    /**
     * Only the player is injected here, and this screen gets no preferences.
     */
    @Override
    public void injectArrangeAudioActivity(ArrangeAudioActivity activity) {
        activity.player = this.singletonComponent.playerProvider.get();
    }

    /**
     * Export screens receive the native ad helper in addition to preferences.
     */
    @Override
    public void injectActivity(ExportMergeVideoActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
        activity.nativeAdHelper = this.singletonComponent.nativeAdsHelperProvider.get();
    }

    @Override
    public void inject(ExportCutVideoActivity activity) {
        activity.nativeAdHelper = this.singletonComponent.nativeAdsHelperProvider.get();
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject(ExportPelroLinActivity activity) {
        // The playerProvider value goes into a field named exoPlayer here, while other screens
        // name it exoPlayerWrapper.
        activity.exoPlayer = this.singletonComponent.playerProvider.get();
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
        activity.nativeAdHelper = this.singletonComponent.nativeAdsHelperProvider.get();
    }

    /**
     * Hilt's default view-model factory uses this key set to decide which view models it creates
     * through the view-model component factory passed with it.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // These 20 names are copied into keys[6] through keys[25]: the first lands at keys[6] and
        // the twentieth at keys[25].
        String[] viewModelNames = {"com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel",
                "com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel",
                "com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel",
                "com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel",
                "com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel",
                "com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel",
                "com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioViewModel",
                "com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupViewModel",
                "com.norderel.addmusictovideo.feature.image_select.ImageSelectViewModel",
                "com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel",
                "com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel",
                "com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel",
                "com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel",
                "com.norderel.addmusictovideo.feature.audio_cut.viewmodel.QualityViewModel",
                "com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel",
                "com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel",
                "com.norderel.addmusictovideo.feature.video_select.SelectVideoViewModel",
                "com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel",
                "com.norderel.addmusictovideo.feature.my_creation.viewmodel.VideoCreationViewModel",
                "com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeViewModel"};
        // Sized for 26 entries: the 6 set by index plus the 20 copied. Adding a view model means
        // growing this size, the arraycopy length and the count given to copyOf together. A
        // mismatch either throws ArrayIndexOutOfBoundsException or leaves null slots.
        Object[] keys = new Object[26];
        keys[0] = "com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel";
        keys[1] = "com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel";
        keys[2] = "com.norderel.addmusictovideo.feature.video_edit.ui.volume.AudioVolumeViewModel";
        keys[3] = "com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel";
        keys[4] = "com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel";
        keys[5] = "com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel";
        System.arraycopy(viewModelNames, 0, keys, 6, 20);
        // ImmutableSet.copyOf throws NullPointerException on any null slot and drops duplicates,
        // so a name listed twice yields fewer than 26 keys.
        ImmutableSet viewModelKeys = ImmutableSet.copyOf(keys);
        ActivityRetainedComponentImpl activityRetainedComponent = this.activityRetainedComponent;
        ApplicationComponent singletonComponent = this.singletonComponent;
        // Each call builds a new key set and a new factory. FragmentComponentImpl's
        // reuses this method.
        ActivityRetainedComponentBuilder viewModelComponentFactory = new ActivityRetainedComponentBuilder(singletonComponent, activityRetainedComponent);
        // The builder passed here holds the same two components that ViewModelComponentBuilder
        // holds.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentFactory);
    }

    @Override
    public void inject(SelectVideoActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
        activity.exoPlayerWrapper = this.singletonComponent.playerProvider.get();
        Object companion = LocalVideoProvider.Companion;
        Context context = this.singletonComponent.contextModule.context;
        // Same null check as in createDormeTixService, done before a LocalVideoProvider is built
        // for this activity alone.
        Preconditions.checkNotNullFromProvides(context);
        activity.localVideoProvider = new LocalVideoProvider(context);
    }

    @Override
    public void inject(SelectMusicActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
        // Runs the null check on the application context. A null context throws here, before the
        // player field is assigned.
        createDormeTixService();
        activity.exoPlayerWrapper = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void inject(CutAudioActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
        activity.exoPlayerWrapper = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void inject(CutVideoActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
        // CutVideoActivity is one of two activities here that receive the banner loader.
        activity.bannerHelper = this.singletonComponent.fileManagerProvider.get();
    }

    @Override
    public void injectActivity(QuaveRioActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void injectActivity(QuaveRioExportActivity activity) {
        activity.nativeAdHelper = this.singletonComponent.nativeAdsHelperProvider.get();
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject(ExportCutAudioActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
        activity.exoPlayerWrapper = this.singletonComponent.playerProvider.get();
        activity.nativeAdHelper = this.singletonComponent.nativeAdsHelperProvider.get();
    }

    @Override
    public void injectActivity(ExportMergeAudioActivity activity) {
        activity.exoPlayerWrapper = this.singletonComponent.playerProvider.get();
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
        activity.nativeAdHelper = this.singletonComponent.nativeAdsHelperProvider.get();
    }

    /**
     * The same fileManagerProvider that fills CutVideoActivity.bannerHelper fills fileManager
     * here.
     */
    @Override
    public void onActivityReady(EditVideoActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
        activity.fileManager = this.singletonComponent.fileManagerProvider.get();
    }

    @Override
    public void onActivityReady(ExportEditVideoActivity activity) {
        activity.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
        activity.nativeAdHelper = this.singletonComponent.nativeAdsHelperProvider.get();
    }

    /**
     * Passes this instance, through applicationComponent, as the activity component. Every
     * fragment component built from the returned builder calls back into this instance for
     * createDormeTixService and the view-model factory.
     */
    @Override
    public ActivityComponentBuilder fragmentComponentBuilder() {
        return new ActivityComponentBuilder(this.singletonComponent, this.activityRetainedComponent, this.applicationComponent);
    }

    @Override
    public void injectExportedAudioActivity() {
        // no-op
    }

    @Override
    public void injectSearchMusicActivity() {
        // no-op
    }

    public void onStart() {
    }
}
