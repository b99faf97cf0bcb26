/*
 * Abstract type that combines the fragment-level injector and callback interfaces with Hilt's
 * FragmentComponent and the fragment view-model factory entry point. It declares no members.
 * FragmentComponentImpl is a final subclass, so it must implement every abstract method these
 * interfaces declare, including the empty refresh, font-size, text-style and time-update
 * callbacks. Adding an interface here means adding its methods to FragmentComponentImpl, or
 * compilation fails.
 */
package app.di;

public abstract class FragmentComponentBase implements
    app.audiotag.ActionCallback,
    app.ui.FragmentInjector,
    app.solnelor.groupeffect.FragmentInjector,
    app.solnelor.groupeffect.ViewInjector,
    app.confirmdialog.FragmentInjector,
    app.music.adapter.MusicSelectFragmentInjector,
    app.music.adapter.MusicListFragmentInjector,
    convertdialog.FragmentInjector,
    app.solnelor.AudioFragmentBinder,
    app.solnelor.AudioFilesCallback,
    app.solnelor.AudioDetailCallback,
    app.solnelor.FragmentComponentInjector,
    audio.select.ui.FragmentInjector,
    app.fragment.FragmentInjector,
    app.audio.select.SelectMusicFragmentInjector,
    app.feature.FragmentInjector,
    feature.imageselect.FragmentInjector,
    app.sheet.ComponentInjector,
    app.fragment2.FragmentInjector,
    app.fragment.hilt.Refreshable,
    app.fragment.hilt.OnFontSizeListener,
    app.fragment.hilt.OnTextStyleListener,
    app.fragment.hilt.TimeUpdatable,
    app.fragment3.Injectable,
    app.peltelin.FragmentInjector,
    app.feature.transition.TransitionFragmentInjector,
    app.creation.VideoFragmentCallback,
    app.creation.AudioCreationFragmentInjector,
    app.cutter.ui.FragmentInjector,
    app.audio.waveform.ViewInjector,
    app.trim.TrimFragmentInjector,
    app.feature.voicerecord.VoiceRecordInjector,
    app.volumeedit.VideoVolumeInjector,
    app.volumeedit.FragmentInjector,
    app.sticker.VideoEditFragment_GeneratedInjector,
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
