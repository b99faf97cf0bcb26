package clicks;

import android.view.View;

import com.norderel.addmusictovideo.feature.video_merge.ArrangeVideoActivity;
import com.norderel.addmusictovideo.feature.video_to_audio.PelroLinActivity;

/**
 * Click listener whose type picks the branch; target must be the class that branch casts to.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActivityClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 10:
                // Back from the arrange screen.
                ((ArrangeVideoActivity) this.target).onBackPressed();
                return;
            case 11:
                // Back from the video-to-audio screen.
                ((PelroLinActivity) this.target).onBackPressed();
                return;
            default:
        }
    }
}
