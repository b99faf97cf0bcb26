package app.di;

/**
 * Collects every activity injector interface so that one ApplicationComponentImpl serves all
 * activities. A new injector listed here needs its method in ApplicationComponentImpl.
 */
public abstract class ApplicationComponentBase implements app.albetia.ActivityInjector,
        app.audioexported.ActivityInjector,
        app.cyreza.ActivityInjector,
        app.audiosearch.ActivityInjector,
        app.ui.ActivityInjector,
        app.exportmusic.ActivityInjector,
        app.exportaudiocut.ActivityInjector,
        app.exportaudiomerge.ActivityInjector,
        app.exportvideocut.ActivityInjector,
        app.exportvideomerge.ActivityInjector,
        app.exportvideoaudio.ActivityInjector,
        app.imageselect.ActivityInjector,
        app.imagevideoexport.ActivityInjector,
        app.imagevideo.ActivityInjector,
        app.mainscreen.ActivityInjector,
        app.convert.ActivityInjector,
        app.setting.ActivityInjector,
        app.splash.ActivityInjector,
        app.term.ActivityInjector,
        app.videocut.ActivityInjector,
        app.videoedit.ActivityInjector,
        app.videoselect.ActivityInjector,
        app.vip.ActivityInjector,
        app.mycreation.ActivityInjector,
        app.record.ActivityInjector,
        ig.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        lg.a_2 {}
