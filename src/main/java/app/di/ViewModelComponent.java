/*
 * Creates view models for one SavedStateHandle scope. The constructor makes one SwitchingProvider
 * per view model class, getHiltViewModelMap() files each under the class's fully qualified name,
 * and a caller that looks up a name and calls get() reaches the matching case. That case builds
 * the view model from the scope's SavedStateHandle, a new local audio or video source, task
 * objects made on the spot, and shared objects fetched from ApplicationComponent's provider
 * fields.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel;
import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.QualityViewModel;
import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioViewModel;
import com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupViewModel;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;
import com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel;
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel;
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel;
import com.norderel.addmusictovideo.feature.image_select.ImageSelectViewModel;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel;
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.VideoCreationViewModel;
import com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel;
import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.AudioVolumeViewModel;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeViewModel;
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoViewModel;

import app.ffmpeg.AudioFadeTask;
import app.ffmpeg.AudioMixTask;
import app.ffmpeg.AudioTrimTask;
import app.ffmpeg.ExtractAudioTask;
import app.ffmpeg.FrameExtractTask;
import app.ffmpeg.GifTask;
import app.ffmpeg.ImageSequenceTask;
import app.ffmpeg.VideoRotateTask;
import app.ffmpeg.SubtitleTask;
import app.ffmpeg.VideoCopyTask;
import app.ffmpeg.VideoFilterTask;
import app.ffmpeg.VideoMergeTask;
import app.ffmpeg.VideoSpeedTask;

import app.localaudio.LocalAudioProvider;
import com.norderel.addmusictovideo.provider.LocalImageProvider;
import app.localaudio.LocalVideoProvider;

import com.norderel.addmusictovideo.cache.SharedPref;

public final class ViewModelComponent extends ServiceComponentBase {
  /**
   * Source of the Context and of the application-wide provider fields read by get(); the same
   * object the SwitchingProviders hold.
   */
  public final ApplicationComponent appComponent;

  /**
   * The handle passed from the builder; every view model that takes a SavedStateHandle from this
   * component receives this same object.
   */
  public final SavedStateHandle viewModelStore;

  /**
   * Raw-typed providers, one per view model class; each field's id in the constructor is both its
   * case in SwitchingProvider.get() and, through the field, its entry in getHiltViewModelMap(), so
   * the three must be changed together.
   */
  public SwitchingProvider audioCreationProvider;

  public SwitchingProvider audioFadeProvider;

  public SwitchingProvider audioVolumeProvider;

  public SwitchingProvider convertProvider;

  public SwitchingProvider cutAudioProvider;

  public SwitchingProvider editVideoProvider;

  public SwitchingProvider exportCutAudioProvider;

  public SwitchingProvider exportCutVideoProvider;

  public SwitchingProvider exportEditVideoProvider;

  public SwitchingProvider exportMergeAudioProvider;

  public SwitchingProvider exportMergeVideoProvider;

  public SwitchingProvider exportPelroLinProvider;

  public SwitchingProvider exportedAudioProvider;

  public SwitchingProvider groupProvider;

  public SwitchingProvider imageSelectProvider;

  public SwitchingProvider quaveRioExportProvider;

  public SwitchingProvider quaveRioProvider;

  public SwitchingProvider myMusicProvider;

  public SwitchingProvider pageProvider;

  public SwitchingProvider qualityProvider;

  public SwitchingProvider searchMusicProvider;

  public SwitchingProvider selectMusicProvider;

  public SwitchingProvider selectVideoProvider;

  public SwitchingProvider trimAudioProvider;

  public SwitchingProvider videoCreationProvider;

  public SwitchingProvider videoVolumeProvider;

  /**
   * Unlike ApplicationComponent, these providers are not wrapped in DoubleCheckProvider, so each
   * get() builds a new view model; creating the 26 providers here builds no view models.
   */
  public ViewModelComponent(ApplicationComponent appComponent,
      ActivityRetainedComponentImpl parentImpl, SavedStateHandle viewModelStore) {
    this.appComponent = appComponent;
    this.viewModelStore = viewModelStore;
    audioCreationProvider = new SwitchingProvider<>(appComponent, this, 0);
    audioFadeProvider = new SwitchingProvider<>(appComponent, this, 1);
    audioVolumeProvider = new SwitchingProvider<>(appComponent, this, 2);
    convertProvider = new SwitchingProvider<>(appComponent, this, 3);
    cutAudioProvider = new SwitchingProvider<>(appComponent, this, 4);
    editVideoProvider = new SwitchingProvider<>(appComponent, this, 5);
    exportCutAudioProvider = new SwitchingProvider<>(appComponent, this, 6);
    exportCutVideoProvider = new SwitchingProvider<>(appComponent, this, 7);
    exportEditVideoProvider = new SwitchingProvider<>(appComponent, this, 8);
    exportMergeAudioProvider = new SwitchingProvider<>(appComponent, this, 9);
    exportMergeVideoProvider = new SwitchingProvider<>(appComponent, this, 10);
    exportPelroLinProvider = new SwitchingProvider<>(appComponent, this, 11);
    exportedAudioProvider = new SwitchingProvider<>(appComponent, this, 12);
    groupProvider = new SwitchingProvider<>(appComponent, this, 13);
    imageSelectProvider = new SwitchingProvider<>(appComponent, this, 14);
    quaveRioExportProvider = new SwitchingProvider<>(appComponent, this, 15);
    quaveRioProvider = new SwitchingProvider<>(appComponent, this, 16);
    myMusicProvider = new SwitchingProvider<>(appComponent, this, 17);
    pageProvider = new SwitchingProvider<>(appComponent, this, 18);
    qualityProvider = new SwitchingProvider<>(appComponent, this, 19);
    searchMusicProvider = new SwitchingProvider<>(appComponent, this, 20);
    selectMusicProvider = new SwitchingProvider<>(appComponent, this, 21);
    selectVideoProvider = new SwitchingProvider<>(appComponent, this, 22);
    trimAudioProvider = new SwitchingProvider<>(appComponent, this, 23);
    videoCreationProvider = new SwitchingProvider<>(appComponent, this, 24);
    videoVolumeProvider = new SwitchingProvider<>(appComponent, this, 25);
  }

  /**
   * Static helper taking the component explicitly; each call builds a new LocalAudioProvider, so
   * every view model gets its own, and a null context throws NullPointerException from
   * checkNotNullFromProvides.
   */
  public static LocalAudioProvider provideAudioSource(ViewModelComponent component) {
    Context context = component.appComponent.contextModule.context;
    Preconditions.checkNotNullFromProvides(context);
    return new LocalAudioProvider(context);
  }

  /**
   * Same pattern as provideAudioSource, for LocalVideoProvider.
   */
  public static LocalVideoProvider provideVideoSource(ViewModelComponent component) {

    Context context = component.appComponent.contextModule.context;
    Preconditions.checkNotNullFromProvides(context);
    return new LocalVideoProvider(context);
  }

  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    MapBuilder builder = MapBuilder.newMapBuilder(26);
    builder.put("com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel", audioCreationProvider);
    builder.put("com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel", audioFadeProvider);
    builder.put("com.norderel.addmusictovideo.feature.video_edit.ui.volume.AudioVolumeViewModel", audioVolumeProvider);
    builder.put("com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel", convertProvider);
    builder.put("com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel", cutAudioProvider);
    builder.put("com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel", editVideoProvider);
    builder.put("com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel", exportCutAudioProvider);
    builder.put("com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel", exportCutVideoProvider);
    builder.put("com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel", exportEditVideoProvider);
    builder.put("com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel", exportMergeAudioProvider);
    builder.put("com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel", exportMergeVideoProvider);
    builder.put("com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel", exportPelroLinProvider);
    builder.put("com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioViewModel", exportedAudioProvider);
    builder.put("com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupViewModel", groupProvider);
    builder.put("com.norderel.addmusictovideo.feature.image_select.ImageSelectViewModel", imageSelectProvider);
    builder.put("com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel", quaveRioExportProvider);
    builder.put("com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel", quaveRioProvider);
    builder.put("com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel", myMusicProvider);
    builder.put("com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel", pageProvider);
    builder.put("com.norderel.addmusictovideo.feature.audio_cut.viewmodel.QualityViewModel", qualityProvider);
    builder.put("com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel", searchMusicProvider);
    builder.put("com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel", selectMusicProvider);
    builder.put("com.norderel.addmusictovideo.feature.video_select.SelectVideoViewModel", selectVideoProvider);
    builder.put("com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel", trimAudioProvider);
    builder.put("com.norderel.addmusictovideo.feature.my_creation.viewmodel.VideoCreationViewModel", videoCreationProvider);
    builder.put("com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeViewModel", videoVolumeProvider);
    return builder.build();
  }

  /**
   * Shared class behind all 26 view model providers. appComponent is the same reference as
   * viewModelComponent.appComponent, since the outer constructor passes one object to both, so
   * cases may read either.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ApplicationComponent appComponent;

    public final ViewModelComponent viewModelComponent;

    public final int switchId;

    public SwitchingProvider(ApplicationComponent appComponent, ViewModelComponent viewModelComponent,
        int switchId) {
      this.appComponent = appComponent;
      this.viewModelComponent = viewModelComponent;
      this.switchId = switchId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Arguments come from three places: this component (the handle and the local audio or video
      // sources), ApplicationComponent's provider fields (shared objects), and task objects
      // constructed inline, which belong to the one view model being built.
      switch (switchId) {
        case 0: // com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel
        // Audio-source-only view models are cases 0, 17 and 20; each gets its own
        // LocalAudioProvider.
        return (T) new AudioCreationViewModel(provideAudioSource(viewModelComponent));

        case 1: // com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel
        return (T) new AudioFadeViewModel(new AudioFadeTask());

        case 2: // com.norderel.addmusictovideo.feature.video_edit.ui.volume.AudioVolumeViewModel
        // Handle-only view models are cases 2, 4, 5, 16, 18 and 25.
        return (T) new AudioVolumeViewModel(viewModelComponent.viewModelStore);

        case 3: // com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel
        return (T) new ConvertViewModel(viewModelComponent.viewModelStore, provideAudioSource(viewModelComponent));

        case 4: // com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel
        return (T) new CutAudioViewModel(viewModelComponent.viewModelStore);

        case 5: // com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel
        return (T) new EditVideoViewModel(viewModelComponent.viewModelStore);

        case 6: // com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel
        // The trim and fade tasks are new objects here, distinct from the AudioFadeTask made in
        // case 1 or 11.
        return (T) new ExportCutAudioViewModel(provideAudioSource(viewModelComponent), new AudioTrimTask(), new AudioFadeTask());

        // Video-source-only view models are cases 7, 22 and 24.
        case 7: // com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel
        return (T) new ExportCutVideoViewModel(provideVideoSource(viewModelComponent));

        case 8: // com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel
        // Takes the handle, six new task objects and a new LocalVideoProvider, none shared with
        // another view model.
        return (T) new ExportEditVideoViewModel(viewModelComponent.viewModelStore, new AudioTrimTask(), new FrameExtractTask(), new SubtitleTask(), new GifTask(), new ExtractAudioTask(), new VideoSpeedTask(), provideVideoSource(viewModelComponent));

        case 9: // com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel
        return (T) new ExportMergeAudioViewModel(provideAudioSource(viewModelComponent), new GifTask());

        case 10: { // com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel
          // Of all the tasks built here, only VideoMergeTask takes a Context, read from the
          // application's ContextModule and null-checked first.
          Context context = viewModelComponent.appComponent.contextModule.context;
          Preconditions.checkNotNullFromProvides(context);
          return (T) new ExportMergeVideoViewModel(new VideoMergeTask(context), new AudioMixTask(), new VideoFilterTask(), provideVideoSource(viewModelComponent));
        }

        case 11: // com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel
        return (T) new ExportPelroLinViewModel(new VideoCopyTask(), new AudioFadeTask(), provideAudioSource(viewModelComponent));

        case 12: // com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioViewModel
        // Shared objects come through ApplicationComponent's provider fields rather than being
        // built here; this one takes the ExoPlayerWrapper from application provider 9.
        return (T) new ExportedAudioViewModel(viewModelComponent.viewModelStore, appComponent.videoRepository.get());

        case 13: // com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupViewModel
        // cyraVikUseCase.get() pulls in the repository and database chain of application cases 6,
        // 7 and 8.
        return (T) new GroupViewModel(provideAudioSource(viewModelComponent), appComponent.cyraVikUseCase.get());

        case 14: { // com.norderel.addmusictovideo.feature.image_select.ImageSelectViewModel
          // Collects three inputs: the shared handle, SharedPref from application provider 1, and
          // a new LocalImageProvider on the null-checked context.
          SavedStateHandle handle = viewModelComponent.viewModelStore;
          SharedPref prefs = appComponent.mediaRepository.get();
          Context context = viewModelComponent.appComponent.contextModule.context;
          Preconditions.checkNotNullFromProvides(context);
          return (T) new ImageSelectViewModel(handle, prefs, new LocalImageProvider(context));
        }

        case 15: // com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel
        // Needs neither handle nor source, only two new task objects.
        return (T) new QuaveRioExportViewModel(new VideoRotateTask(), new ImageSequenceTask());

        case 16: // com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel
        return (T) new QuaveRioViewModel(viewModelComponent.viewModelStore);

        case 17: // com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel
        return (T) new MyMusicViewModel(provideAudioSource(viewModelComponent));

        case 18: // com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel
        return (T) new PageViewModel(viewModelComponent.viewModelStore);

        case 19: // com.norderel.addmusictovideo.feature.audio_cut.viewmodel.QualityViewModel
        return (T) new QualityViewModel(viewModelComponent.viewModelStore, provideAudioSource(viewModelComponent));

        case 20: // com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel
        return (T) new SearchMusicViewModel(provideAudioSource(viewModelComponent));

        case 21: // com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
        // Takes the handle, a new LocalAudioProvider and three shared objects: SharedPref
        // (application id 1), CyraVikCases (id 6, with its repository and database) and
        // ApiServiceProvider (id 0).
        return (T) new SelectMusicViewModel(viewModelComponent.viewModelStore, provideAudioSource(viewModelComponent), appComponent.mediaRepository.get(), appComponent.cyraVikUseCase.get(), appComponent.musicRepository.get());

        case 22: // com.norderel.addmusictovideo.feature.video_select.SelectVideoViewModel
        return (T) new SelectVideoViewModel(provideVideoSource(viewModelComponent));

        case 23: // com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel
        return (T) new TrimAudioViewModel(viewModelComponent.viewModelStore, new AudioTrimTask());

        case 24: // com.norderel.addmusictovideo.feature.my_creation.viewmodel.VideoCreationViewModel
        return (T) new VideoCreationViewModel(provideVideoSource(viewModelComponent));

        case 25: // com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeViewModel
        return (T) new VideoVolumeViewModel(viewModelComponent.viewModelStore);

        // An id outside 0 to 25 throws AssertionError carrying the id.
        default: throw new AssertionError(switchId);
      }
    }
  }
}
