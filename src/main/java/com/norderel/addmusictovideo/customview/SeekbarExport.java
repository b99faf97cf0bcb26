/*
 * Shows export progress with an inflated layout that holds an animated loading GIF, a
 * SeekbarProcess bar and a done-background image. Glide loads the GIF from the app assets.
 * Progress values pass straight through to SeekbarProcess. complete fills the bar to 100 and
 * reveals the done image, and hideBackgroundDone hides that image again.
 */
package com.norderel.addmusictovideo.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.supereffect.musictovideo.videoeditor.R;

import app.util.ViewUtils;

public final class SeekbarExport extends FrameLayout {

    public SeekbarProcess seekbarProcess;
    public ImageView ivBackgroundDone;

    public SeekbarExport(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // FrameLayout skips its own drawing by default; clearing that flag lets this view draw.
        setWillNotDraw(false);
        // Inflating with attachToRoot true adds the layout as children of this view, which is why
        // findViewById on this finds the done image.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.loading_export, this, true);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_loading_gif);
        RequestManager requestManager = Glide.with(this);
        requestManager.load(Uri.parse("file:///android_asset/loading.gif")).into(imageView);
        View processView = root.findViewById(R.id.sb_process);
        seekbarProcess = (SeekbarProcess) processView;
        ivBackgroundDone = (ImageView) findViewById(R.id.iv_background_done);
    }

    /** The bar at its end with the done background shown, once an export is finished. */
    public final void complete() {
        setExportProcess(100);
        ViewUtils.show(ivBackgroundDone);
    }

    public final void hideBackgroundDone() {
        ViewUtils.hide(ivBackgroundDone);
    }

    public final ImageView getIvBackgroundDone() {
        return ivBackgroundDone;
    }

    public final SeekbarProcess getSeekbarProcess() {
        return seekbarProcess;
    }

    public final void setExportProcess(float exportProcess) {
        seekbarProcess.setExportProcess(exportProcess);
    }

    /**
     * The int widens to SeekbarProcess's float setter, which caps values at 100.
     */
    public final void setExportProcess(int exportProcess) {
        seekbarProcess.setExportProcess(exportProcess);
    }

    /**
     * Replacing these references doesn't change the inflated views; later calls act on the new
     * objects.
     */
    public final void setIvBackgroundDone(ImageView imageView) {
        ivBackgroundDone = imageView;
    }

    public final void setSeekbarProcess(SeekbarProcess seekbarProcess) {
        this.seekbarProcess = seekbarProcess;
    }

}
