package app.di;

/**
 * Gathers every fragment and dialog injector that FragmentComponentImpl must implement. Each
 * listed interface adds methods there, and many of those are intentionally empty. Removing an
 * interface here lets its methods go, but only together.
 */
public abstract class FragmentComponentBase implements
    app.audiocutdialog.FragmentInjector,
    app.cyreza.FragmentInjector,
    app.ui.BottomPlayAudioFragmentInjector,
    app.audiogroup.GroupFragmentInjector,
    app.audiogroup.EffectFragmentInjector,
    app.confirmdialog.RateDialogInjector,
    app.music.adapter.MusicSelectFragmentInjector,
    app.music.adapter.MusicListFragmentInjector,
    app.fileconvert.FragmentInjector,
    app.solnelor.AllAudioFragmentInjector,
    app.solnelor.AudioFilesFragmentInjector,
    app.solnelor.AudioDetailFragmentInjector,
    app.solnelor.SelectMusicFragmentInjector,
    audio.select.ui.MyMusicFragmentInjector,
    app.audiotrim.FragmentInjector,
    app.feature.HomeFragmentInjector,
    app.imageselect.FragmentInjector,
    app.imagedialog.FragmentInjector,
    app.pagetext.FragmentInjector,
    app.imagetext.TextFragmentInjector,
    app.imagetext.FontFragmentInjector,
    app.imagetext.ColorFragmentInjector,
    app.imagetext.StyleFragmentInjector,
    app.imagepreview.FragmentInjector,
    app.mainpage.FragmentInjector,
    app.mainmenu.FragmentInjector,
    app.feature.transition.TransitionFragmentInjector,
    app.creation.VideoCreationFragmentInjector,
    app.creation.AudioCreationFragmentInjector,
    app.convert.FragmentInjector,
    app.videocut.FragmentInjector,
    app.videotrim.FragmentInjector,
    app.videofade.FragmentInjector,
    app.trim.TrimFragmentInjector,
    app.volume.FragmentInjector,
    app.feature.voicerecord.VoiceRecordFragmentInjector,
    app.videovolume.VideoVolumeFragmentInjector,
    app.videovolume.AudioVolumeFragmentInjector,
    ig.a_2.b_2,
    lg.a_2 {
}
