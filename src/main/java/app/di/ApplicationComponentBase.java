/*
 * Abstract type that joins the activity injector interfaces with Hilt's ActivityComponent, the
 * activity view-model factory entry point and the fragment component builder entry point. It
 * declares nothing itself. ApplicationComponentImpl is final and extends it, so that class must
 * implement every abstract method these interfaces declare. Despite its name, it serves as the
 * activity-level component, because ViewModelComponentBuilder.build() returns an
 * ApplicationComponentImpl.
 */
package app.di;

public abstract class ApplicationComponentBase implements app.albetia.ui.ActivityInjector,
        app.export.audio.ExportedAudioInjector,
        app.audio.select.ArrangeAudioInjector,
        app.search.SearchMusicInjector,
        app.ui.ActivityInjector,
        app.export.ExportActivityListener,
        app.albetia.export.ExportCutAudioActivityInjector,
        cyreza.export.ExportMergeAudioEntryPoint,
        app.export.cutter.ExportCutVideoInjector,
        app.export.merge.ExportMergeActivityInjector,
        app.export2.ExportActivityInjector,
        feature.imageselect.ActivityInjector,
        app.quaverio.ExportActivityInjector,
        app.belmevan.ActivityInjection,
        app.inject.activity.MainActivityInjector,
        app.ui2.SettingInjector,
        com.norderel.addmusictovideo.feature.splash.SplashActivity_GeneratedInjector,
        com.norderel.addmusictovideo.feature.video_merge.ArrangeVideoActivity_GeneratedInjector,
        app.term.inject.TermActivityComponent,
        app.cutter.ui.CutVideoInjector,
        videoedit.listeners.ActivityCallback,
        editor.effect.ActivityInjector,
        app.videoselect.SelectVideoInjectTarget,
        app.vip.ActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
