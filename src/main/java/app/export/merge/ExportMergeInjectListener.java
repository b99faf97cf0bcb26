/*
 * Injects its owner activity on the first context callback. It sets the injected flag before
 * calling the injector taken from the owner's component, so any later callback does nothing.
 */
package app.export.merge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity;

/**
 * Used to inject the activity when available.
 */
public final class ExportMergeInjectListener implements OnContextAvailableListener {


    public final ExportMergeBaseActivity owner;


    public ExportMergeInjectListener(ExportMergeBaseActivity activity){
        this.owner = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if(!owner.injected){
            owner.injected = true;
            ((ExportMergeActivityInjector)owner.generatedComponent()).injectActivity((ExportMergeVideoActivity) owner);
        }
    }
}
