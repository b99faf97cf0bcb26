/*
 * Builds the app's Dagger and Hilt component tree: a singleton root, an activity-retained child,
 * and below that activity, ViewModel, fragment, view and service components. Each nested abstract
 * class is a component. Its annotation lists the modules it installs, and its implemented
 * interfaces are the injectors and entry points callers use to reach it. The small builder modules
 * at the bottom link the tree: installing one in a component makes the named subcomponent its
 * child and binds that child's builder to the generic builder type Hilt's managers request.
 * Components are built top down, since a child builder comes from an existing parent, and a child
 * sees all bindings of its ancestors.
 */
package com.norderel.addmusictovideo;

import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_cut.dialog.SaveAudioDialog_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.QualityViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.audio_merge.ArrangeAudioActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_merge.BottomMultiSelectFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_search.SearchMusicActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.fragmentbottom.BottomPlayAudioFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.fragmentbottom.GroupBottomPlayAudioFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.music_downloaded.DownloadedActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.music_downloaded.DownloadedEffectFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.music_downloaded.DownloadedMusicFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.music_downloaded.DownloadedViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.audio_select.music_downloaded.PlayAudioDownloadedFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.music_effect.FeaturedEffectFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.music_effect.GroupEffectActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.music_offline.MyMusicFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.music_online.FeaturedMusicFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.music_online.GroupSongActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.PagerAudioFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page.AudiosFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page.DetailAudioFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page.FileFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page.FolderFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupSongViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.common.RateDialog_GeneratedInjector;
import com.norderel.addmusictovideo.feature.convertfile.ConvertFileDialog_GeneratedInjector;
import com.norderel.addmusictovideo.feature.convertfile.ConvertViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.home.HomeFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_select.ImageSelectActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_select.ImageSelectViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.PagerTextBottomDialogFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page.EditColorFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page.EditFontFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page.EditTextFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page.EditTimeFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.image_to_video.musicedit.MusicEditFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.image_to_video.sticker.ChangeTimeVideoStickerFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.image_to_video.textedit.TextEditFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.my_creation.ui.AudioCreationFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.my_creation.ui.VideoCreationFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.my_creation.viewmodel.VideoCreationViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.setting.SettingActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.splash.SplashActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.term.TermActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_cut.CutVideoViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.video_cut.ExportOptionDialog_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeDialog_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimDialog_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.AudioVolumeFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.AudioVolumeViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeFragment_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.VideoVolumeViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.video_merge.ArrangeVideoActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_select.SelectVideoViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.video_to_audio.PelroLinActivity_GeneratedInjector;
import com.norderel.addmusictovideo.feature.video_to_audio.PelroLinViewModel_HiltModules;
import com.norderel.addmusictovideo.feature.vip.VIPActivity_GeneratedInjector;
import com.norderel.di.AppModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types only. Components share bindings with each other
 * solely through Dagger's parent-to-child visibility.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder itself is never instantiated.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC by way of ActivityRetainedCBuilderModule. It installs the builder modules
   * for ActivityC and ViewModelC, so both are its children and see its bindings. It also installs
   * a KeyModule for each listed ViewModel type, plus the lifecycle module behind the
   * retained-lifecycle entry point it implements. Every ViewModel with a KeyModule here also has a
   * BindsModule in ViewModelC, listed in the same order. A ViewModel added to one list but not the
   * other leaves the key set seen here and the bindings in ViewModelC unequal.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AudioCreationViewModel_HiltModules.KeyModule.class,
          AudioEffectViewModel_HiltModules.KeyModule.class,
          AudioFadeViewModel_HiltModules.KeyModule.class,
          AudioVolumeViewModel_HiltModules.KeyModule.class,
          ConvertViewModel_HiltModules.KeyModule.class,
          CutAudioViewModel_HiltModules.KeyModule.class,
          CutVideoViewModel_HiltModules.KeyModule.class,
          DownloadedViewModel_HiltModules.KeyModule.class,
          EditVideoViewModel_HiltModules.KeyModule.class,
          ExportCutAudioViewModel_HiltModules.KeyModule.class,
          ExportCutVideoViewModel_HiltModules.KeyModule.class,
          ExportEditVideoViewModel_HiltModules.KeyModule.class,
          ExportMergeAudioViewModel_HiltModules.KeyModule.class,
          ExportMergeVideoViewModel_HiltModules.KeyModule.class,
          ExportPelroLinViewModel_HiltModules.KeyModule.class,
          ExportedAudioViewModel_HiltModules.KeyModule.class,
          GroupSongViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ImageSelectViewModel_HiltModules.KeyModule.class,
          QuaveRioExportViewModel_HiltModules.KeyModule.class,
          QuaveRioViewModel_HiltModules.KeyModule.class,
          MyMusicViewModel_HiltModules.KeyModule.class,
          PageViewModel_HiltModules.KeyModule.class,
          QualityViewModel_HiltModules.KeyModule.class,
          SearchMusicViewModel_HiltModules.KeyModule.class,
          SelectMusicViewModel_HiltModules.KeyModule.class,
          SelectVideoViewModel_HiltModules.KeyModule.class,
          TrimAudioViewModel_HiltModules.KeyModule.class,
          VideoCreationViewModel_HiltModules.KeyModule.class,
          VideoExportedViewModel_HiltModules.KeyModule.class,
          PelroLinViewModel_HiltModules.KeyModule.class,
          VideoVolumeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The retained-activity manager gets this builder through the entry point on SingletonC. It
    // receives it as the ActivityRetainedComponentBuilder type that ActivityRetainedCBuilderModule
    // binds, and builds an ActivityRetainedC from it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Leaf child of SingletonC, declared through ServiceCBuilderModule. It installs no modules and
   * implements no service injector interfaces, so a service reaching it sees only the bindings
   * inherited from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through ServiceComponentBuilderEntryPoint on SingletonC, as the
     * ServiceComponentBuilder type that ServiceCBuilderModule binds.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC via ActivityCBuilderModule. The implements list holds one injector
   * interface per activity that receives field injection here; an activity absent from it cannot
   * be injected through this component. The modules add activity-level bindings and default
   * ViewModel factory wiring, while the fragment and view builder modules make FragmentC and ViewC
   * its children. The default-factory and creator entry points let an activity get its ViewModel
   * factory and reach bindings held in ActivityRetainedC, such as the ViewModelC builder. The
   * fragment and view builder entry points hand those child builders to Hilt's managers.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements CutAudioActivity_GeneratedInjector,
      ExportedAudioActivity_GeneratedInjector,
      ArrangeAudioActivity_GeneratedInjector,
      SearchMusicActivity_GeneratedInjector,
      SelectMusicActivity_GeneratedInjector,
      DownloadedActivity_GeneratedInjector,
      GroupEffectActivity_GeneratedInjector,
      GroupSongActivity_GeneratedInjector,
      ExportEditVideoActivity_GeneratedInjector,
      ExportCutAudioActivity_GeneratedInjector,
      ExportMergeAudioActivity_GeneratedInjector,
      ExportCutVideoActivity_GeneratedInjector,
      ExportMergeVideoActivity_GeneratedInjector,
      ExportPelroLinActivity_GeneratedInjector,
      ImageSelectActivity_GeneratedInjector,
      QuaveRioExportActivity_GeneratedInjector,
      QuaveRioActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TermActivity_GeneratedInjector,
      CutVideoActivity_GeneratedInjector,
      EditVideoActivity_GeneratedInjector,
      AudioEffectActivity_GeneratedInjector,
      VideoExportedActivity_GeneratedInjector,
      ArrangeVideoActivity_GeneratedInjector,
      SelectVideoActivity_GeneratedInjector,
      PelroLinActivity_GeneratedInjector,
      VIPActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained from ActivityRetainedC through ActivityComponentBuilderEntryPoint, typed as the
    // ActivityComponentBuilder that ActivityCBuilderModule binds. The activity's retained
    // component therefore has to exist before this builder can be used.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC through ViewModelCBuilderModule, not of ActivityC. A ViewModel can
   * therefore take retained and singleton bindings, but nothing bound only in an activity or
   * fragment. Each BindsModule contributes one ViewModel's creation binding, and the factory
   * module gathers them so ViewModelFactoriesEntryPoint can expose them. The Hilt factory then
   * looks up a ViewModel by its class and creates it inside a ViewModelC built for that request.
   * The module list mirrors the KeyModule list in ActivityRetainedC entry for entry.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AudioCreationViewModel_HiltModules.BindsModule.class,
          AudioEffectViewModel_HiltModules.BindsModule.class,
          AudioFadeViewModel_HiltModules.BindsModule.class,
          AudioVolumeViewModel_HiltModules.BindsModule.class,
          ConvertViewModel_HiltModules.BindsModule.class,
          CutAudioViewModel_HiltModules.BindsModule.class,
          CutVideoViewModel_HiltModules.BindsModule.class,
          DownloadedViewModel_HiltModules.BindsModule.class,
          EditVideoViewModel_HiltModules.BindsModule.class,
          ExportCutAudioViewModel_HiltModules.BindsModule.class,
          ExportCutVideoViewModel_HiltModules.BindsModule.class,
          ExportEditVideoViewModel_HiltModules.BindsModule.class,
          ExportMergeAudioViewModel_HiltModules.BindsModule.class,
          ExportMergeVideoViewModel_HiltModules.BindsModule.class,
          ExportPelroLinViewModel_HiltModules.BindsModule.class,
          ExportedAudioViewModel_HiltModules.BindsModule.class,
          GroupSongViewModel_HiltModules.BindsModule.class,
          ImageSelectViewModel_HiltModules.BindsModule.class,
          QuaveRioExportViewModel_HiltModules.BindsModule.class,
          QuaveRioViewModel_HiltModules.BindsModule.class,
          MyMusicViewModel_HiltModules.BindsModule.class,
          PageViewModel_HiltModules.BindsModule.class,
          QualityViewModel_HiltModules.BindsModule.class,
          SearchMusicViewModel_HiltModules.BindsModule.class,
          SelectMusicViewModel_HiltModules.BindsModule.class,
          SelectVideoViewModel_HiltModules.BindsModule.class,
          TrimAudioViewModel_HiltModules.BindsModule.class,
          VideoCreationViewModel_HiltModules.BindsModule.class,
          VideoExportedViewModel_HiltModules.BindsModule.class,
          PelroLinViewModel_HiltModules.BindsModule.class,
          VideoVolumeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The Hilt ViewModel factory asks for this builder as the ViewModelComponentBuilder bound by
    // ViewModelCBuilderModule. It reaches the builder from the activity side, through the creator
    // entry point on ActivityC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Leaf child of FragmentC via ViewWithFragmentCBuilderModule, used for views created under a
   * fragment. It declares no modules and no injector interfaces, so such views see only what
   * FragmentC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements, so
     * a fragment component must exist first.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf child of ActivityC via ViewCBuilderModule, used for views attached directly to an
   * activity. Like ViewWithFragmentC, it adds no bindings and implements no view injector
   * interfaces.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Handed out by ActivityC's ViewComponentBuilderEntryPoint as the ViewComponentBuilder that
     * ViewCBuilderModule binds.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC via FragmentCBuilderModule, so fragments see activity, retained and
   * singleton bindings. Each listed injector interface lets one fragment or dialog fragment be
   * injected through this component. Two pairs of injectors share a simple name:
   * ChangeTimeVideoStickerFragment_GeneratedInjector and TextEditFragment_GeneratedInjector. The
   * image_to_video ones are imported, while the video_edit.ui.tool ones are written with full
   * package names, because Java allows one single-type import per simple name. FragmentEntryPoint
   * supplies fragments their default ViewModel factory, and ViewWithFragmentCBuilderModule makes
   * ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements SaveAudioDialog_GeneratedInjector,
      BottomMultiSelectFragment_GeneratedInjector,
      BottomPlayAudioFragment_GeneratedInjector,
      GroupBottomPlayAudioFragment_GeneratedInjector,
      DownloadedEffectFragment_GeneratedInjector,
      DownloadedMusicFragment_GeneratedInjector,
      PlayAudioDownloadedFragment_GeneratedInjector,
      FeaturedEffectFragment_GeneratedInjector,
      MyMusicFragment_GeneratedInjector,
      FeaturedMusicFragment_GeneratedInjector,
      PagerAudioFragment_GeneratedInjector,
      AudiosFragment_GeneratedInjector,
      DetailAudioFragment_GeneratedInjector,
      FileFragment_GeneratedInjector,
      FolderFragment_GeneratedInjector,
      RateDialog_GeneratedInjector,
      ConvertFileDialog_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      PagerTextBottomDialogFragment_GeneratedInjector,
      EditColorFragment_GeneratedInjector,
      EditFontFragment_GeneratedInjector,
      EditTextFragment_GeneratedInjector,
      EditTimeFragment_GeneratedInjector,
      MusicEditFragment_GeneratedInjector,
      ChangeTimeVideoStickerFragment_GeneratedInjector,
      TextEditFragment_GeneratedInjector,
      AudioCreationFragment_GeneratedInjector,
      VideoCreationFragment_GeneratedInjector,
      ExportOptionDialog_GeneratedInjector,
      AudioFadeDialog_GeneratedInjector,
      com.norderel.addmusictovideo.feature.video_edit.ui.tool.sticker.ChangeTimeVideoStickerFragment_GeneratedInjector,
      com.norderel.addmusictovideo.feature.video_edit.ui.tool.text.TextEditFragment_GeneratedInjector,
      TrimDialog_GeneratedInjector,
      AudioVolumeFragment_GeneratedInjector,
      VideoVolumeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained from ActivityC through FragmentComponentBuilderEntryPoint, as the
    // FragmentComponentBuilder bound by FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC. The subcomponents attribute makes ServiceC a child of whichever
   * component installs this module, which also makes ServiceC.Builder injectable there. Without
   * this module in SingletonC's list, ServiceC would have no parent in the tree.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC its child. This module is the only link
   * between the root and every activity-related component below it.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the retained-activity builder entry point on SingletonC return
     * ActivityRetainedC.Builder under its generic type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not SingletonC. ActivityC is therefore built only from a
   * retained component and inherits its ViewModel keys and lifecycle bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder to ActivityComponentBuilder, the type ActivityRetainedC exposes
     * through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child. Moving it into ActivityC's modules would change which bindings ViewModels can see.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder to ViewModelComponentBuilder, the type the Hilt ViewModel factory
     * asks for when it creates a ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in FragmentC, so a ViewWithFragmentC always has a fragment component as its parent.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder to the generic type exposed by FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which gives views attached to an activity a component whose parent is
   * that activity's ActivityC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to the ViewComponentBuilder type exposed by ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child. Fragments therefore resolve bindings
   * through ActivityC, then the retained and singleton components above it.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to FragmentComponentBuilder, the type the fragment component manager
     * obtains through ActivityC's FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }
}
