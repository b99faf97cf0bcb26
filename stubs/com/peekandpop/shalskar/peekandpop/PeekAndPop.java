// Stand-in for PeekAndPop (com.peekandpop.shalskar, not served): a long press on a registered view
// shows the peek layout over the activity (onPeek); lifting the finger closes it (onPop).
package com.peekandpop.shalskar.peekandpop;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PeekAndPop {
    private final Activity activity;
    private final ViewGroup parentViewGroup;
    private final FrameLayout overlay;
    private final View peekView;
    private OnGeneralActionListener listener;
    private boolean peeking;

    protected PeekAndPop(Builder builder) {
        activity = builder.activity;
        parentViewGroup = builder.parentViewGroup;
        overlay = new FrameLayout(activity);
        // The backdrop here is only a fixed translucent black layer, and the peek view appears at
        // once, whereas the library itself can blur the background and animates the peek view in.
        overlay.setBackgroundColor(Color.argb(160, 0, 0, 0));
        peekView = LayoutInflater.from(activity).inflate(builder.peekLayoutId, overlay, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(peekView.getLayoutParams());
        params.gravity = Gravity.CENTER;
        overlay.addView(peekView, params);
    }

    public View getPeekView() {
        return peekView;
    }

    public void setOnGeneralActionListener(OnGeneralActionListener listener) {
        this.listener = listener;
    }

    public void addLongClickView(View view, int position) {
        view.setOnLongClickListener(v -> {
            peek(v, position);
            return true;
        });
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (peeking && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                pop(v, position);
            }
            return false;
        });
    }

    private void peek(View view, int position) {
        peeking = true;
        if (parentViewGroup != null) {
            parentViewGroup.requestDisallowInterceptTouchEvent(true);
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onPeek(view, position);
        }
    }

    private void pop(View view, int position) {
        peeking = false;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (parentViewGroup != null) {
            parentViewGroup.requestDisallowInterceptTouchEvent(false);
        }
        if (listener != null) {
            listener.onPop(view, position);
        }
    }

    public interface OnGeneralActionListener {
        void onPeek(View longClickView, int position);

        void onPop(View longClickView, int position);
    }

    public static class Builder {
        private final Activity activity;
        private int peekLayoutId;
        private ViewGroup parentViewGroup;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder peekLayout(int peekLayoutId) {
            this.peekLayoutId = peekLayoutId;
            return this;
        }

        public Builder parentViewGroupToDisallowTouchEvents(ViewGroup parentViewGroup) {
            this.parentViewGroup = parentViewGroup;
            return this;
        }

        public PeekAndPop build() {
            return new PeekAndPop(this);
        }
    }
}
