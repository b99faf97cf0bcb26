/*
 * Serves tags, online songs and song-tag links from three DAOs. Each read and the two list inserts
 * hand a job object to withContext on Dispatchers.IO. The job's create method builds a fresh copy
 * tied to the coroutine's continuation, and its invokeSuspend runs the DAO call and returns the
 * rows or Unit. The three fetch jobs are inner classes that reach the DAO fields through the
 * enclosing instance. The two insert jobs are separate classes that are handed the repository
 * itself.
 */
package app.offline.repository;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import app.data.OnlineSongDao;
import app.data.SongTagDao;
import app.data.TagDao;

import app.media.model.OnlineSong;
import app.media.model.SongTag;
import app.media.model.Tag;

import kotlin.ResultKt;

import kotlinx.coroutines.Dispatchers;

import java.util.List;

import kotlin.Unit;

import repository.ItemRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Gives the job classes access to three DAOs. Each suspending method passes a job to withContext,
 * together with Dispatchers.IO and the caller's continuation.
 */
public final class CyraVikRepositoryImpl implements ItemRepository {
    /**
     * Set once in the constructor. FetchTagsJob reads it through the enclosing instance, and
     * InsertTagsJob reads it through its repository reference.
     */
    public final TagDao tagDao;
    /**
     * toDisplayModel uses it for its one-at-a-time inserts.
     */
    public final SongTagDao songTagDao;
    /**
     * Shared by both song fetch jobs and by InsertOnlineSongsJob, which reads this public field
     * through the repository it holds.
     */
    public final OnlineSongDao onlineSongDao;

    @Override
    public final Unit toDisplayModel(List<SongTag> songs) {
        // Each tag is inserted on its own, so a failing insert is printed and the remaining tags
        // still go in. An empty list inserts nothing. This loop runs on the calling thread and
        // does not go through withContext.
        for (SongTag songTag : songs) {
            try {
                songTagDao.insert(songTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Nothing here suspends, so the result is returned directly instead of going through a
        // continuation.
        return Unit.INSTANCE;
    }

    @Override
    public final Object getOnlineSongs(Continuation<? super List<OnlineSong>> continuation) {
        // The job's list, or COROUTINE_SUSPENDED, is returned as is. Unlike the insert methods,
        // the job's own result here is what the caller receives.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchOnlineSongsJob(null), continuation);
    }

    /**
     * InsertOnlineSongsJob does not catch insert failures. The first failing song ends its loop,
     * the exception comes out of withContext, and the songs after it are not inserted.
     */
    @Override
    public final Object insertOnlineSongs(List<OnlineSong> models, Continuation<? super Unit> continuation) {
        Object context = BuildersKt.withContext(Dispatchers.getIO(), new InsertOnlineSongsJob(models, this, null), continuation);
        // COROUTINE_SUSPENDED must be passed up unchanged so the caller suspends. Any other result
        // is replaced by Unit.INSTANCE, which drops the job's own return value.
        return context == CoroutineSingletons.COROUTINE_SUSPENDED ? context : Unit.INSTANCE;
    }

    /**
     * InsertTagsJob catches each tag's failure itself. A bad tag is printed and the remaining tags
     * are still inserted, which differs from the song inserts.
     */
    @Override
    public final Object insertTags(List<Tag> list, Continuation<? super Unit> continuation) {
        Object context = BuildersKt.withContext(Dispatchers.getIO(), new InsertTagsJob(list, this, null), continuation);
        return context == CoroutineSingletons.COROUTINE_SUSPENDED ? context : Unit.INSTANCE;
    }

    @Override
    public final Object getTags(Continuation<? super List<Tag>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchTagsJob(null), continuation);
    }

    @Override
    public final Object getOnlineSongsWithTag(int tagId, Continuation<? super List<OnlineSong>> continuation) {
        // tagId is copied into the job so that create can carry it into every fresh instance.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchOnlineSongsWithTagJob(tagId, null), continuation);
    }

    /**
     * Each DAO is null-checked before it is stored, and the thrown exception names the missing
     * parameter.
     */
    public CyraVikRepositoryImpl(OnlineSongDao onlineSongDao, TagDao tagDao, SongTagDao songTagDao) {
        Intrinsics.checkNotNullParameter(onlineSongDao, "onlineSongDao");
        Intrinsics.checkNotNullParameter(tagDao, "tagDao");
        Intrinsics.checkNotNullParameter(songTagDao, "songTagDao");
        this.onlineSongDao = onlineSongDao;
        this.tagDao = tagDao;
        this.songTagDao = songTagDao;
    }


    /**
     * The 2 passed to super is the arity of the Function2 this lambda implements, which takes a
     * scope and a continuation.
     */
    @DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.repository.CyraVikRepositoryImpl$getOnlineSongs$2", f = "CyraVikRepositoryImpl.kt", l = {}, m = "invokeSuspend")
    final class FetchOnlineSongsJob extends SuspendLambda implements Function2<Object, Object, Object> {

        FetchOnlineSongsJob(Continuation<? super FetchOnlineSongsJob> completion) {
            super(2, (Continuation) completion);
        }

        // The value argument is ignored because this job captures nothing. Each call returns a new
        // instance, so every run gets its own coroutine state.
        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new FetchOnlineSongsJob((Continuation) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Builds a fresh job through create and runs its body at once with Unit.INSTANCE.
            return ((FetchOnlineSongsJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // The incoming result goes through throwOnFailure before any DAO query runs.
            ResultKt.throwOnFailure(obj);
            // The DAO's list is the coroutine's result, and withContext hands it back unchanged.
            return onlineSongDao.getAllSongs();
        }
    }

    /**
     * Same shape as FetchOnlineSongsJob, but it reads tags through tagDao instead of songs.
     */
    @DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.repository.CyraVikRepositoryImpl$getTags$2", f = "CyraVikRepositoryImpl.kt", l = {}, m = "invokeSuspend")
    final class FetchTagsJob extends SuspendLambda implements Function2<Object, Object, Object> {

        FetchTagsJob(Continuation<? super FetchTagsJob> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new FetchTagsJob((Continuation) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((FetchTagsJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            return tagDao.getAllTags();
        }
    }

    @DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.repository.CyraVikRepositoryImpl$getOnlineSongsWithTag$2", f = "CyraVikRepositoryImpl.kt", l = {}, m = "invokeSuspend")
    final class FetchOnlineSongsWithTagJob extends SuspendLambda implements Function2<Object, Object, Object> {
        // Fixed when the job is built. It is never changed afterwards.
        final int tagId;

        FetchOnlineSongsWithTagJob(int tagId, Continuation<? super FetchOnlineSongsWithTagJob> completion) {
            super(2, (Continuation) completion);
            this.tagId = tagId;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Carrying tagId forward means the instance that actually runs queries the same tag.
            // For example, a request for tag 7 still calls getSongsByTag with 7.
            return (Continuation<Unit>) (Continuation) new FetchOnlineSongsWithTagJob(this.tagId, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((FetchOnlineSongsWithTagJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Returns whatever list the DAO gives for this tag, with no filtering here.
            return onlineSongDao.getSongsByTag(this.tagId);
        }
    }
}
