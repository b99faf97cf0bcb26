/*
 * Fragment-level component. Its inject and bind methods copy players, preferences, the native ad
 * helper and other objects from the singleton component's providers into fragment fields. It
 * reaches back into the ApplicationComponentImpl it was built with for LocalAudioProvider
 * instances and for the view-model factory. Many interface methods have empty bodies, so the
 * matching fragments and dialogs get nothing from this component. Instances come from
 * ActivityComponentBuilder.build().
 */
package app.di;

import app.solnelor.AllAudioFragment;
import app.solnelor.AudioDetailFragment;
import app.solnelor.AudioFilesFragment;
import app.solnelor.SelectMusicFragment;
import app.confirmdialog.RateDialog;
import app.creation.VideoCreationFragment;
import app.feature.HomeFragment;
import app.feature.transition.TransitionFragment;
import app.feature.voicerecord.VoiceRecordFragment;
import app.music.adapter.MusicSelectFragment;
import app.ui.BottomPlayAudioFragment;
import audio.select.ui.MyMusicFragment;

public final class FragmentComponentImpl extends FragmentComponentBase {
    public final ApplicationComponent singletonComponent;
    /**
     * The activity component this one was built from, and the target of the createDormeTixService
     * and getHiltInternalFactoryFactory calls.
     */
    public final ApplicationComponentImpl applicationComponent;

    public FragmentComponentImpl(ApplicationComponent singletonComponent, ApplicationComponentImpl applicationComponent) {
        this.singletonComponent = singletonComponent;
        this.applicationComponent = applicationComponent;
    }

    @Override
    public void injectAddTextDialog() {
    }

    /**
     * AllAudioFragment, VideoCreationFragment, AudioFilesFragment, AudioDetailFragment and
     * SelectMusicFragment all take playerProvider, and only SelectMusicFragment names the field
     * player.
     */
    @Override
    public void bindFragment(AllAudioFragment allAudioFragment) {
        allAudioFragment.exoPlayer = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void onFragmentAttached(VideoCreationFragment fragment) {
        fragment.exoPlayer = this.singletonComponent.playerProvider.get();
    }

    public void inject13() {
    }

    public void onAttach() {
    }

    @Override
    public void injectConvertDialog() {
    }

    public void inject6() {
    }

    public void inject7() {
    }

    @Override
    public void injectAudioFadeDialog() {
    }

    @Override
    public void injectQuaveRioEditFragment() {
    }

    @Override
    public void injectMusicSelectFragment(MusicSelectFragment musicSelectFragment) {
        // A null application context makes createDormeTixService throw, which fails this
        // injection.
        this.applicationComponent.createDormeTixService();
        this.singletonComponent.sharedPrefsProvider.get();
    }

    public void inject15() {
    }

    public void inject10() {
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates instead of building its own factory, so fragments get the same view-model keys
        // as activities, though each call still returns a new factory.
        return this.applicationComponent.getHiltInternalFactoryFactory();
    }

    public void inject11() {

    }

    @Override
    public void onFilesAttached(AudioFilesFragment audioFilesFragment) {
        audioFilesFragment.exoPlayer = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void onDetailAttached(AudioDetailFragment audioDetailFragment) {
        audioDetailFragment.exoPlayer = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void inject(BottomPlayAudioFragment bottomPlayAudioFragment) {
        this.singletonComponent.sharedPrefsProvider.get();
        // createDormeTixService returns a new LocalAudioProvider on every call, so two
        // BottomPlayAudioFragment instances never share one.
        bottomPlayAudioFragment.audioDownloader = this.applicationComponent.createDormeTixService();
    }

    @Override
    public void inject(SelectMusicFragment selectMusicFragment) {
        selectMusicFragment.player = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        // HomeFragment is the only fragment here given the native ad helper.
        homeFragment.nativeAdHelper = this.singletonComponent.nativeAdsHelperProvider.get();
        homeFragment.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    public void inject4() {
    }

    @Override
    public void injectMyMusicFragment(MyMusicFragment myMusicFragment) {
        myMusicFragment.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject(RateDialog rateDialog) {
        rateDialog.prefs = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject(VoiceRecordFragment voiceRecordFragment) {
        // VoiceRecordFragment is the only place in these components that reads
        // audioDownloaderProvider.
        voiceRecordFragment.audioRecorder = this.singletonComponent.audioDownloaderProvider.get();
        voiceRecordFragment.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject(TransitionFragment transitionFragment) {
        transitionFragment.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    // The group-effects page, the effects tab, the list tabs' pager and the multi-select panel
    // have nothing injected.
    @Override
    public void injectGroupEffectFragment() {
    }

    @Override
    public void injectEffectSelectFragment() {
    }

    @Override
    public void injectFragment() {
    }

    @Override
    public void injectSelectMusicFragment() {
    }

    public void inject16() {
    }

    // The song trim dialog and the sticker time editor get no fields from this component.
    @Override
    public void injectTrimFragment() {
    }

    @Override
    public void injectVideoEditFragment() {
    }

    // The cut screen's export options dialog gets no fields from this component.
    @Override
    public void injectExportOptionsDialog() {
    }

    public void refresh2() {

    }

    @Override
    public void inject() {
    }

    /**
     * The text-style, font-size, time-update and refresh callbacks required by the base interfaces
     * have empty bodies here.
     */
    @Override
    public void onTextStyleChanged() {
    }

    public void onRestart() {
    }

    public void onConfigurationChanged() {
    }

    @Override
    public void refresh() {
    }

    public void onStop() {
    }

    @Override
    public void onTimeUpdated() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onFontSizeChanged() {
    }

    public void onLowMemory() {
    }

    public void onViewCreated() {
    }
}
