/*
 * Screen where the user reorders a list of videos before merging them. bindingView inflates the
 * layout and checks its required views; initConfig loads the videos from the intent into an
 * ArrangeVideoAdapter and connects it to the RecyclerView through a drag-and-drop manager;
 * initListener wires the back and export buttons. arrangeAdapter is kept on the activity so that
 * ExportCallback can read the arranged order and prune it.
 */
package com.norderel.addmusictovideo.feature.video_merge;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.click.ActionClickListener2;

import clicks.ActivityClickListener;

import com.supereffect.musictovideo.videoeditor.R;

import com.norderel.addmusictovideo.databinding.ActivityArrangeVideoBinding;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.support.AppUtils;

public final class ArrangeVideoActivity extends Hilt_ArrangeVideoActivity<ViewBinding> {
    public static final int COMPANION;
    public ArrangeVideoAdapter arrangeAdapter;

    static {
        COMPANION = 0;
    }

    /**
     * Each view is looked up before binding, and i holds the id of the latest lookup, so a missing
     * view throws a NullPointerException naming the first absent resource. The binding is made
     * only when all five views are found.
     */
    @Override
    public final ViewBinding bindingView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_arrange_video, null, false);
        int i = R.id.btn_back;
        FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(inflate, i);
        if (frameLayout != null) {
            i = R.id.layout_no_video;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) AppUtils.findViewByIdRecursive(inflate, i);
            if (linearLayoutCompat != null) {
                i = R.id.rv_video;
                RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(inflate, i);
                if (recyclerView != null) {
                    i = R.id.tv_export;
                    TextView textView = (TextView) AppUtils.findViewByIdRecursive(inflate, i);
                    if (textView != null) {
                        i = R.id.tv_folder_name;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findViewByIdRecursive(inflate, i);
                        if (appCompatTextView != null) {
                            return ActivityArrangeVideoBinding.bind(inflate);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The adapter is filled before it is wrapped. The wrapped adapter, not arrangeAdapter itself,
     * is set on the list so that drag moves pass through the manager, and attachRecyclerView comes
     * last.
     */
    @Override
    public final void initConfig(Bundle bundle) {
        RecyclerViewDragDropManager dragHelper = new RecyclerViewDragDropManager();
        ArrangeVideoAdapter arrangeAdapter = new ArrangeVideoAdapter();
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("VIDEOS");
        // A missing VIDEOS extra throws here, before anything is shown.
        Intrinsics.checkNotNull(parcelableArrayListExtra);
        ArrayList arrayList = arrangeAdapter.videos;
        arrayList.clear();
        arrayList.addAll(parcelableArrayListExtra);
        arrangeAdapter.notifyChanged();
        RecyclerView.Adapter wrappedAdapter = dragHelper.createWrappedAdapter(arrangeAdapter);
        ((ActivityArrangeVideoBinding) getBinding()).rvVideo.setAdapter(wrappedAdapter);
        this.arrangeAdapter = arrangeAdapter;
        dragHelper.attachRecyclerView(((ActivityArrangeVideoBinding) getBinding()).rvVideo);
    }

    /**
     * Each button gets a listener object that receives this activity.
     */
    @Override
    public final void initListener() {
        ((ActivityArrangeVideoBinding) getBinding()).btnBack.setOnClickListener(new ActivityClickListener(10, this));
        ((ActivityArrangeVideoBinding) getBinding()).tvExport.setOnClickListener(new ActionClickListener2(13, this));
    }
}
