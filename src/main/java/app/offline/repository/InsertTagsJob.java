package app.offline.repository;

import c8.z_2;

import java.util.List;

import sg.d_2;

import ug.e_2;
import ug.h_2;

import app.media.model.Tag;

import zg.p_2;

// Inserts the given tags through the repository's tag DAO
@e_2(c = "com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.repository.CyraVikRepositoryImpl$insertTags$2", f = "CyraVikRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class InsertTagsJob extends h_2 implements p_2 {

    /**
     * Repository whose tag DAO receives the inserts
     */
    public final CyraVikRepositoryImpl repository;

    /**
     * Tags to insert
     */
    public final List<Tag> tags;

    public InsertTagsJob(List<Tag> tags, CyraVikRepositoryImpl repository, d_2<? super InsertTagsJob> completion) {
        super(completion);
        this.tags = tags;
        this.repository = repository;
    }

    /**
     * Creates a fresh instance bound to the given continuation
     */
    @Override
    public final d_2<pg.h_2> a(Object value, d_2<?> completion) {
        // The new instance holds the same list and repository objects, so it inserts whatever the
        // list holds when k runs.
        return (d_2<pg.h_2>) (d_2) new InsertTagsJob(tags, repository, (d_2) completion);
    }

    /**
     * Creates the coroutine and runs it
     */
    @Override
    public final Object i(Object result, Object value) {
        return ((InsertTagsJob) (Object) a(result, (d_2) value)).k(pg.h_2.a);
    }

    /**
     * Coroutine body
     */
    @Override
    public final Object k(Object result) {
        z_2.k(result);

        /** Loop through each incoming tag for insertion handling */
        for (Tag tag : tags) {
            try {
                // A failing tag is printed and skipped. The later tags are still inserted and k
                // always completes normally. An empty list returns at once.
                repository.tagDao.insert(tag);
            } catch (Exception e) {
                // Print error details to console output for debugging
                e.printStackTrace();
            }
        }

        return pg.h_2.a;
    }
}
