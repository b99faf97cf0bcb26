package app.offline.repository;

import kotlin.ResultKt;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.media.model.Tag;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Inserts the given tags through the repository's tag DAO
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.audio_select.offline_detail.data.repository.CyraVikRepositoryImpl$insertTags$2", f = "CyraVikRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class InsertTagsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Repository whose tag DAO receives the inserts
     */
    public final CyraVikRepositoryImpl repository;

    /**
     * Tags to insert
     */
    public final List<Tag> tags;

    public InsertTagsJob(List<Tag> tags, CyraVikRepositoryImpl repository, Continuation<? super InsertTagsJob> completion) {
        super(2, (Continuation) completion);
        this.tags = tags;
        this.repository = repository;
    }

    /**
     * Creates a fresh instance bound to the given continuation
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance holds the same list and repository objects, so it inserts whatever the
        // list holds when k runs.
        return (Continuation<Unit>) (Continuation) new InsertTagsJob(tags, repository, (Continuation) completion);
    }

    /**
     * Creates the coroutine and runs it
     */
    @Override
    public final Object invoke(Object result, Object value) {
        return ((InsertTagsJob) (Object) create(result, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Coroutine body
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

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

        return Unit.INSTANCE;
    }
}
