package app.di;

import app.solnelor.AllAudioFragment;
import app.solnelor.AudioDetailFragment;
import app.solnelor.AudioFilesFragment;
import app.solnelor.SelectMusicFragment;
import app.confirmdialog.RateDialog;
import app.convert.ConvertFragment;
import app.creation.VideoCreationFragment;
import app.feature.HomeFragment;
import app.feature.transition.TransitionFragment;
import app.feature.voicerecord.VoiceRecordFragment;
import app.music.adapter.MusicSelectFragment;
import app.ui.BottomPlayAudioFragment;
import audio.select.ui.MyMusicFragment;

/**
 * Fragment injector. It reads dependencies from the singleton component and delegates view model
 * setup and LocalAudioProvider creation to the ApplicationComponentImpl it was built with.
 */
public final class FragmentComponentImpl extends FragmentComponentBase {
    public final ApplicationComponent singletonComponent;
    public final ApplicationComponentImpl applicationComponent;

    public FragmentComponentImpl(ApplicationComponent singletonComponent, ApplicationComponentImpl applicationComponent) {
        this.singletonComponent = singletonComponent;
        this.applicationComponent = applicationComponent;
    }

    /**
     * Empty overrides are required by interfaces in FragmentComponentBase. They can only be
     * dropped together with their interface.
     */
    @Override
    public void inject9() {
    }

    @Override
    public void injectAllAudioFragment(AllAudioFragment allAudioFragment) {
        // AllAudioFragment, AudioFilesFragment, AudioDetailFragment, SelectMusicFragment and
        // VideoCreationFragment each receive only the player.
        allAudioFragment.player = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void onFragmentAttached(VideoCreationFragment fragment) {
        fragment.player = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void inject13() {
    }

    @Override
    public void injectConvertFragment(ConvertFragment convertFragment) {
        // ConvertFragment receives only the native ad helper.
        convertFragment.nativeAdHelper = this.singletonComponent.nativeAdsHelperProvider.get();
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void inject12() {
    }

    @Override
    public void inject6() {
    }

    @Override
    public void inject7() {
    }

    @Override
    public void inject5() {
    }

    @Override
    public void inject8() {
    }

    @Override
    public void injectMusicSelectFragment(MusicSelectFragment musicSelectFragment) {
        this.applicationComponent.createDormeTixService();
        this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject15() {
    }

    @Override
    public void inject10() {
    }

    @Override
    public ig.a_2.c_2 a() {
        // Returns the same view model keys and factory as the application component, built anew on
        // each call.
        return this.applicationComponent.a();
    }

    @Override
    public void inject11() {

    }

    @Override
    public void onFilesAttached(AudioFilesFragment audioFilesFragment) {
        audioFilesFragment.player = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void onDetailAttached(AudioDetailFragment audioDetailFragment) {
        audioDetailFragment.player = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void injectFragment(BottomPlayAudioFragment bottomPlayAudioFragment) {
        this.singletonComponent.sharedPrefsProvider.get();
        // Each injection gets its own LocalAudioProvider from the application component.
        bottomPlayAudioFragment.localAudioProvider = this.applicationComponent.createDormeTixService();
    }

    @Override
    public void inject(SelectMusicFragment selectMusicFragment) {
        selectMusicFragment.player = this.singletonComponent.playerProvider.get();
    }

    @Override
    public void injectFragmentHomePage(HomeFragment homeFragment) {
        // HomeFragment is the only fragment here that receives both the native ad helper and the
        // shared prefs.
        homeFragment.nativeAdHelper = this.singletonComponent.nativeAdsHelperProvider.get();
        homeFragment.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject4() {
    }

    @Override
    public void inject14(MyMusicFragment myMusicFragment) {
        myMusicFragment.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject(RateDialog rateDialog) {
        rateDialog.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject(VoiceRecordFragment voiceRecordFragment) {
        // VoiceRecordFragment is the only target here that uses audioDownloaderProvider.
        voiceRecordFragment.audioDownloader = this.singletonComponent.audioDownloaderProvider.get();
        voiceRecordFragment.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void injectFragment(TransitionFragment transitionFragment) {
        transitionFragment.sharedPref = this.singletonComponent.sharedPrefsProvider.get();
    }

    @Override
    public void inject16() {
    }

    @Override
    public void refresh2() {

    }

    @Override
    public void inject() {
    }

    @Override
    public void onTextStyleChanged() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onConfigurationChanged() {
    }

    @Override
    public void refresh() {
    }

    @Override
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

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onViewCreated() {
    }
}
