package app.offline.repository;

import app.media.t;

import ah.i_2;

import app.data.OnlineSongDao;
import app.data.SongTagDao;
import app.data.TagDao;

import app.media.model.OnlineSong;
import app.media.model.SongTag;
import app.media.model.Tag;

import c8.z_2;

import ih.i0_2;

import java.util.List;

import core.h_2;

import repository.ItemRepository;

import sg.d_2;

import zg.p_2;

/**
 * Gives the job classes access to three DAOs. Each suspending method passes a job to t.n, together
 * with i0_2.b and the caller's continuation.
 */
public final class CyraVikRepositoryImpl implements ItemRepository {
    public final TagDao tagDao;
    public final SongTagDao songTagDao;
    public final OnlineSongDao onlineSongDao;

    @Override
    public final h_2 toDisplayModel(List<SongTag> songs) {
        // Each tag is inserted on its own, so a failing insert is printed and the remaining tags
        // still go in. An empty list inserts nothing. This loop runs on the calling thread and
        // does not go through t.n.
        for (SongTag songTag : songs) {
            try {
                songTagDao.insert(songTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return h_2.a;
    }

    @Override
    public final Object getOnlineSongs(d_2<? super List<OnlineSong>> continuation) {
        // The job's result is returned as given, so the DAO's list reaches the caller unchanged.
        return t.n(i0_2.b, new FetchOnlineSongsJob(null), continuation);
    }

    @Override
    public final Object insertOnlineSongs(List<OnlineSong> models, d_2<? super h_2> continuation) {
        Object context = t.n(i0_2.b, new InsertOnlineSongsJob(models, this, null), continuation);
        // COROUTINE_SUSPENDED must be passed up unchanged so the caller suspends. Any other result
        // is replaced by h_2.a, which drops the job's own return value.
        return context == tg.a_2.COROUTINE_SUSPENDED ? context : h_2.a;
    }

    @Override
    public final Object insertTags(List<Tag> list, d_2<? super h_2> continuation) {
        Object context = t.n(i0_2.b, new InsertTagsJob(list, this, null), continuation);
        // This follows the same rule as insertOnlineSongs: only the suspend marker is passed
        // through.
        return context == tg.a_2.COROUTINE_SUSPENDED ? context : h_2.a;
    }

    @Override
    public final Object getTags(d_2<? super List<Tag>> continuation) {
        return t.n(i0_2.b, new FetchTagsJob(null), continuation);
    }

    @Override
    public final Object getOnlineSongsWithTag(int tagId, d_2<? super List<OnlineSong>> continuation) {
        // tagId is stored in the job, so the query uses the value given at call time.
        return t.n(i0_2.b, new FetchOnlineSongsWithTagJob(tagId, null), continuation);
    }

    public CyraVikRepositoryImpl(OnlineSongDao onlineSongDao, TagDao tagDao, SongTagDao songTagDao) {
        i_2.f(onlineSongDao, "onlineSongDao");
        i_2.f(tagDao, "tagDao");
        i_2.f(songTagDao, "songTagDao");
        this.onlineSongDao = onlineSongDao;
        this.tagDao = tagDao;
        this.songTagDao = songTagDao;
    }


    @ug.e_2(c = "com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.repository.CyraVikRepositoryImpl$getOnlineSongs$2", f = "CyraVikRepositoryImpl.kt", l = {}, m = "invokeSuspend")
    final class FetchOnlineSongsJob extends ug.h_2 implements p_2 {

        FetchOnlineSongsJob(d_2<? super FetchOnlineSongsJob> completion) {
            super(completion);
        }

        @Override
        public final d_2<h_2> a(Object obj, d_2<?> completion) {
            // The job holds no state, so a new instance is the same as the old one apart from its
            // completion.
            return (d_2<h_2>) (d_2) new FetchOnlineSongsJob((d_2) completion);
        }

        @Override
        public final Object i(Object scope, Object completion) {
            // Builds a fresh job through a and runs its body at once with h_2.a.
            return ((FetchOnlineSongsJob) (Object) a(scope, (d_2) completion)).k(h_2.a);
        }

        @Override
        public final Object k(Object obj) {
            // The incoming result goes through z_2.k before any DAO query runs.
            z_2.k(obj);
            return onlineSongDao.getAllSongs();
        }
    }

    @ug.e_2(c = "com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.repository.CyraVikRepositoryImpl$getTags$2", f = "CyraVikRepositoryImpl.kt", l = {}, m = "invokeSuspend")
    final class FetchTagsJob extends ug.h_2 implements p_2 {

        FetchTagsJob(d_2<? super FetchTagsJob> completion) {
            super(completion);
        }

        @Override
        public final d_2<h_2> a(Object obj, d_2<?> completion) {
            return (d_2<h_2>) (d_2) new FetchTagsJob((d_2) completion);
        }

        @Override
        public final Object i(Object scope, Object completion) {
            return ((FetchTagsJob) (Object) a(scope, (d_2) completion)).k(h_2.a);
        }

        @Override
        public final Object k(Object obj) {
            z_2.k(obj);
            return tagDao.getAllTags();
        }
    }

    @ug.e_2(c = "com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.repository.CyraVikRepositoryImpl$getOnlineSongsWithTag$2", f = "CyraVikRepositoryImpl.kt", l = {}, m = "invokeSuspend")
    final class FetchOnlineSongsWithTagJob extends ug.h_2 implements p_2 {
        // The field is final and is passed to every instance made in a, so each run queries the
        // same tag.
        final int tagId;

        FetchOnlineSongsWithTagJob(int tagId, d_2<? super FetchOnlineSongsWithTagJob> completion) {
            super(completion);
            this.tagId = tagId;
        }

        @Override
        public final d_2<h_2> a(Object obj, d_2<?> completion) {
            return (d_2<h_2>) (d_2) new FetchOnlineSongsWithTagJob(this.tagId, (d_2) completion);
        }

        @Override
        public final Object i(Object scope, Object completion) {
            return ((FetchOnlineSongsWithTagJob) (Object) a(scope, (d_2) completion)).k(h_2.a);
        }

        @Override
        public final Object k(Object obj) {
            z_2.k(obj);
            return onlineSongDao.getSongsByTag(this.tagId);
        }
    }
}
