package app.offline.repository;

import c8.z_2;

import java.util.List;

import sg.d_2;

import ug.e_2;
import ug.h_2;

import app.media.model.OnlineSong;

import zg.p_2;

// Inserts the given online songs through the repository's song DAO
@e_2(c = "com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.repository.CyraVikRepositoryImpl$insertOnlineSongs$2", f = "CyraVikRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class InsertOnlineSongsJob extends h_2 implements p_2 {

    /**
     * Repository whose song DAO receives the inserts
     */
    public final CyraVikRepositoryImpl repository;

    /**
     * Songs to insert
     */
    public final List<OnlineSong> songs;

    public InsertOnlineSongsJob(List<OnlineSong> songs, CyraVikRepositoryImpl repository, d_2<? super InsertOnlineSongsJob> completion) {
        super(completion);
        this.songs = songs;
        this.repository = repository;
    }

    /**
     * Creates a fresh instance bound to the given continuation
     */
    @Override
    public final d_2<pg.h_2> a(Object value, d_2<?> completion) {
        // The new instance holds the same list and repository objects, not copies. Changes made to
        // the list before k runs are therefore seen.
        return (d_2<pg.h_2>) (d_2) new InsertOnlineSongsJob(songs, repository, (d_2) completion);
    }

    /**
     * Creates the coroutine and runs it
     */
    @Override
    public final Object i(Object result, Object value) {
        return ((InsertOnlineSongsJob) (Object) a(result, (d_2) value)).k(pg.h_2.a);
    }

    /**
     * Coroutine body
     */
    @Override
    public final Object k(Object result) {
        z_2.k(result);

        // Insert each song; failures are not caught here
        for (OnlineSong song : songs) {
            // An exception from any insert ends the loop and leaves k. Songs after the failing one
            // are not inserted, unlike in InsertTagsJob.
            repository.onlineSongDao.insert(song);
        }

        // insertOnlineSongs discards this value unless the call suspended.
        return pg.h_2.a;
    }
}
