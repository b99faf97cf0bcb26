/*
 * Creates the application-wide objects and hands them to the App, the notification receiver and
 * the child scope built by retainedComponentBuilder(). The constructor stores the modules, then
 * wraps one SwitchingProvider per object type in DoubleCheckProvider and keeps it in a field. When
 * get() reaches a SwitchingProvider, its switchId selects the construction code, which fetches any
 * dependency through the sibling provider fields of the same ApplicationComponent, so the
 * notification chain and the offline-music chain are built on demand. inject(App) and
 * inject(NotificationReceive) copy objects from those providers into public fields of the
 * receivers.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import actions.RepositoryAction;

import app.ads.BannerAdLoader;
import app.di.internal.DoubleCheckProvider;
import app.network4.ApiServiceProvider;
import app.notification.AlarmScheduler;
import app.notification.NotificationSettings;
import app.notification.NotificationState;
import app.notification.SharedPrefsNotificationState;
import app.offline.repository.CyraVikRepositoryImpl;
import app.recording.Recorder;
import app.recording.WavRecorder;

import appcontext.ContextModule;

import calls.RepositoryCall;

import java.util.Collections;
import java.util.Set;

import cyravik.OnlineSongsQuery;
import cyravik.TagsQuery;
import com.norderel.addmusictovideo.App;
import com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.data_source.CyraVikDatabase;
import com.norderel.addmusictovideo.feature.notification.NotificationReceive;

import core.AppModule;
import core.DatabaseModule;

import database.ViewModelModule;

import media.player.ExoPlayerWrapper;

import nativead.NativeAdHelper;

import notification.GetAlarmHour;
import notification.GetAlarmMinute;
import notification.GetNotificationContent;
import notification.GetRemoteNotificationContent;
import notification.NotificationCase;
import notification.SetNotificationTime;
import notification.SetRemoteNotificationContent;
import notification.SetTimeNotificationAppears;
import notification.ShouldCreateNewNotification;
import notification.ShouldReceive;

import cyravik.CyraVikCases;
import cyravik.SourceHolder;

import com.norderel.addmusictovideo.cache.SharedPref;

import javax.inject.Provider;

import repository.ItemRepository;

import retained.ActivityRetainedComponentModule;

import dagger.hilt.android.internal.Contexts;

import androidx.room.Room;

import dagger.internal.Preconditions;

import tasks.RepositoryTask;

public final class ApplicationComponent extends ActivityRetainedComponentBase {
  /**
   * Modules passed in by BaseApplication; within this file only contextModule is read, for the
   * Context or Application that cases 1, 4, 5, 8, 9, 11 and 12 need.
   */
  public final AppModule appModule;

  public final ContextModule contextModule;

  public final ActivityRetainedComponentModule repositoryModule;

  public final ViewModelModule viewModelModule;

  public final DatabaseModule databaseModule;

  public final ApplicationComponent selfComponent = this;

  /**
   * Provider fields are set once in the constructor and read by SwitchingProvider.get() only at
   * call time. Their names do not describe what they yield, so go by the type parameter:
   * mediaRepository yields SharedPref, videoRepository an ExoPlayerWrapper, downloadManager a
   * Recorder.
   */
  public Provider<ApiServiceProvider> musicRepository;

  public Provider<AlarmScheduler> notificationHandler;

  public Provider<SharedPref> mediaRepository;

  public Provider<NotificationState> notificationRepository;

  public Provider<NotificationCase> notificationCase;

  public Provider<NotificationSettings> notificationPreferences;

  public Provider<ItemRepository> cyraVikRepository;

  public Provider<CyraVikCases> cyraVikUseCase;

  public Provider<CyraVikDatabase> cyraVikDatabase;

  public Provider<ExoPlayerWrapper> videoRepository;

  public Provider<NativeAdHelper> convertRepository;

  public Provider<BannerAdLoader> fileManager;

  public Provider<Recorder> downloadManager;

  /** The names the activity, fragment and view model components read the providers above by. */
  public final Provider<SharedPref> sharedPrefsProvider;

  public final Provider<ExoPlayerWrapper> playerProvider;

  public final Provider<NativeAdHelper> nativeAdsHelperProvider;

  public final Provider<BannerAdLoader> fileManagerProvider;

  public final Provider<Recorder> audioDownloaderProvider;

  public ApplicationComponent(AppModule appModule, ContextModule contextModule,
      ActivityRetainedComponentModule repositoryModule, ViewModelModule viewModelModule,
      DatabaseModule databaseModule) {
    this.appModule = appModule;
    this.contextModule = contextModule;
    this.repositoryModule = repositoryModule;
    this.viewModelModule = viewModelModule;
    this.databaseModule = databaseModule;
    // Each switchId must match the type parameter of the field it is stored in, because get()
    // casts without checking; storing id 9 in fileManager would compile and then throw
    // ClassCastException only where the ExoPlayerWrapper is used as a BannerAdLoader.
    musicRepository = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 0));
    mediaRepository = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 1));
    // Dependencies are created before their dependents here (5, 4, 3, 2, then 8, 7, 6), but since
    // nothing is built until get() runs, the only requirement is that every field is assigned
    // before inject() is called.
    notificationPreferences = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 5));
    notificationRepository = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 4));
    notificationCase = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 3));
    notificationHandler = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 2));
    cyraVikDatabase = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 8));
    cyraVikRepository = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 7));
    cyraVikUseCase = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 6));
    videoRepository = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 9));
    convertRepository = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 10));
    fileManager = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 11));
    downloadManager = DoubleCheckProvider.wrap(new SwitchingProvider<>(this, 12));
    // These alias the same Provider objects rather than new ones, so fetching by either name goes
    // through the same DoubleCheckProvider as the field it points to.
    sharedPrefsProvider = mediaRepository;
    playerProvider = videoRepository;
    nativeAdsHelperProvider = convertRepository;
    fileManagerProvider = fileManager;
    audioDownloaderProvider = downloadManager;
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public final ServiceComponentBuilder retainedComponentBuilder() {
    // Each call makes a new ServiceComponentBuilder around this one component; the providers are
    // not copied.
    return new ServiceComponentBuilder(selfComponent);
  }

  /**
   * These get() calls pull in whole dependency chains. notificationHandler builds
   * NotificationCase, which needs NotificationState, which needs NotificationSettings (ids 2, 3,
   * 4, 5). cyraVikUseCase builds ItemRepository, which needs CyraVikDatabase (ids 6,
   * 7, 8).
   */
  @Override
  public final void inject(App app) {
    app.songRepository = musicRepository.get();
    app.sharedPref = mediaRepository.get();
    app.notificationSetter = notificationHandler.get();
    // notificationCase is also fetched by case 2 when AlarmScheduler is built; both fetches go
    // through the one wrapped provider field.
    app.notificationCase = notificationCase.get();
    app.cyraVikCases = cyraVikUseCase.get();
  }

  @Override
  public final void inject(NotificationReceive receive) {
    // Receivers get only the notification pair, fetched through the same provider fields that
    // inject(App) uses.
    receive.notificationSetter = notificationHandler.get();
    receive.notificationCase = notificationCase.get();
  }

  /**
   * Stands in for every application-level provider: switchId picks a case in get(), and each call
   * of get() runs that case's construction again, so any reuse of instances rests on the
   * DoubleCheckProvider wrapped around it in the constructor.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ApplicationComponent appComponent;

    public final int switchId;

    public SwitchingProvider(ApplicationComponent appComponent, int switchId) {
      this.appComponent = appComponent;
      this.switchId = switchId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // An id with no case falls to default and throws AssertionError carrying the id.
      switch (switchId) {
        case 0: // app.network4.ApiServiceProvider
        return (T) new ApiServiceProvider();

        case 1: { // com.norderel.addmusictovideo.cache.SharedPref
          Context context = appComponent.contextModule.context;
          // checkNotNullFromProvides throws NullPointerException if the module holds a null
          // context, so no object is built on a null one.
          Preconditions.checkNotNullFromProvides(context);
          return (T) new SharedPref(context);
        }

        case 2: // app.notification.AlarmScheduler
        // Reads the wrapped notificationCase field rather than making a new SwitchingProvider(3),
        // so the AlarmScheduler and App.notificationCase both come from that one provider.
        return (T) new AlarmScheduler(appComponent.notificationCase.get());

        case 3: { // notification.NotificationCase
          // One NotificationState is fetched once and passed to all nine use cases, so they read
          // and write the same state object.
          NotificationState repository = appComponent.notificationRepository.get();
          return (T) new NotificationCase(new SetNotificationTime(repository),
              new SetRemoteNotificationContent(repository), new GetAlarmHour(repository),
              new GetAlarmMinute(repository), new GetRemoteNotificationContent(repository),
              new GetNotificationContent(repository), new ShouldCreateNewNotification(repository),
              new SetTimeNotificationAppears(repository), new ShouldReceive(repository));
        }

        case 4: { // app.notification.NotificationState
          // Contexts.getApplication resolves the Application behind the stored context; cases 1, 9
          // and 11 use the context as is.
          Application application = Contexts.getApplication(appComponent.contextModule.context);
          Preconditions.checkNotNullFromProvides(application);
          // SharedPrefsNotificationState is what callers of the NotificationState type receive; it
          // is built on NotificationSettings from provider 5.
          return (T) new SharedPrefsNotificationState(application, appComponent.notificationPreferences.get());
        }

        case 5: { // app.notification.NotificationSettings
          Application application = Contexts.getApplication(appComponent.contextModule.context);
          Preconditions.checkNotNullFromProvides(application);
          return (T) new NotificationSettings(application);
        }

        case 6: { // cyravik.CyraVikCases
          ItemRepository repository = appComponent.cyraVikRepository.get();
          // As in case 3, one ItemRepository is fetched and shared by all six use cases inside
          // CyraVikCases.
          return (T) new CyraVikCases(new OnlineSongsQuery(repository), new SourceHolder(repository),
              new TagsQuery(repository), new RepositoryCall(repository), new RepositoryTask(repository),
              new RepositoryAction(repository));
        }

        case 7: { // repository.ItemRepository
          CyraVikDatabase database = appComponent.cyraVikDatabase.get();
          // All three DAOs come from the one database fetched through provider 8.
          return (T) new CyraVikRepositoryImpl(database.detailDao(), database.groupDao(),
              database.mediaDao());
        }

        case 8: { // CyraVikDatabase
          Application application = Contexts.getApplication(appComponent.contextModule.context);
          Preconditions.checkNotNullFromProvides(application);
          // Each run of this case builds a new CyraVikDatabase instance for the database named
          // offline_detail_database, so reuse depends on the DoubleCheckProvider around provider
          // 8.
          return (T) Room.databaseBuilder(application, CyraVikDatabase.class,
              "offline_detail_database").build();
        }

        case 9: { // media.player.ExoPlayerWrapper
          Context context = appComponent.contextModule.context;
          Preconditions.checkNotNullFromProvides(context);
          return (T) new ExoPlayerWrapper(context);
        }

        case 10: // nativead.NativeAdHelper
        return (T) new NativeAdHelper();

        case 11: { // app.ads.BannerAdLoader
          Context context = appComponent.contextModule.context;
          Preconditions.checkNotNullFromProvides(context);
          return (T) new BannerAdLoader(context);
        }

        case 12: { // app.recording.Recorder
          Application application = Contexts.getApplication(appComponent.contextModule.context);
          Preconditions.checkNotNullFromProvides(application);
          // Callers asking for the Recorder type receive a WavRecorder built on the Application.
          return (T) new WavRecorder(application);
        }

        default: throw new AssertionError(switchId);
      }
    }
  }
}
