package app.offline.repository;

import kotlin.ResultKt;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.media.model.OnlineSong;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Inserts the given online songs through the repository's song DAO
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.repository.CyraVikRepositoryImpl$insertOnlineSongs$2", f = "CyraVikRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class InsertOnlineSongsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Repository whose song DAO receives the inserts
     */
    public final CyraVikRepositoryImpl repository;

    /**
     * Songs to insert
     */
    public final List<OnlineSong> songs;

    public InsertOnlineSongsJob(List<OnlineSong> songs, CyraVikRepositoryImpl repository, Continuation<? super InsertOnlineSongsJob> completion) {
        super(2, (Continuation) completion);
        this.songs = songs;
        this.repository = repository;
    }

    /**
     * Creates a fresh instance bound to the given continuation
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance holds the same list and repository objects, not copies. Changes made to
        // the list before k runs are therefore seen.
        return (Continuation<Unit>) (Continuation) new InsertOnlineSongsJob(songs, repository, (Continuation) completion);
    }

    /**
     * Creates the coroutine and runs it
     */
    @Override
    public final Object invoke(Object result, Object value) {
        return ((InsertOnlineSongsJob) (Object) create(result, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Coroutine body
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Insert each song; failures are not caught here
        for (OnlineSong song : songs) {
            // An exception from any insert ends the loop and leaves k. Songs after the failing one
            // are not inserted, unlike in InsertTagsJob.
            repository.onlineSongDao.insert(song);
        }

        // insertOnlineSongs discards this value unless the call suspended.
        return Unit.INSTANCE;
    }
}
