/*
 * Sticker that draws a bitmap-backed drawable through the item's matrix and renders it to PNG
 * files for video export. Each export method draws into a fresh ARGB_8888 bitmap and scales it. It
 * then writes the result under the app's files dir in frame_dir with a millisecond timestamp name
 * and returns a VideoTextExport carrying posX2, posY2 and the file path. The sticker can travel
 * through a Parcel: the parcel constructor reads fields in the same order that writeToParcel
 * writes them.
 */
package sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import editor.model.Resolution;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Parcel form holds bounds, posX2, posY2, drawBorder, flipped, tag and the drawable's bitmap, in
 * that fixed order.
 */
public final class BitmapSticker extends Sticker implements Parcelable {
    
    /**
     * Drawn at bounds. writeToParcel casts it to BitmapDrawable, which both constructors supply.
     */
    public Drawable drawable;
    /**
     * Fixed at construction to the drawable's intrinsic size, so assigning a different drawable
     * later keeps the old bounds.
     */
    public final Rect bounds;
    public int posX2;
    public int posY2;
    public boolean drawBorder;
    public boolean flipped;
    public final String tag;

    public BitmapSticker(BitmapDrawable drawable, String tag,int bottomMargin, boolean flipped) {
        this.drawBorder = true;
        this.flipped = false;
        this.drawable = drawable;
        this.tag = tag;
        // Must follow the drawable assignment, since getWidth and getHeight read the drawable's
        // intrinsic size.
        this.bounds = new Rect(0, 0, this.getWidth(), this.getHeight());

        this.posX2 =0;
        // The value passed as bottomMargin is kept in posY2, which getEndTime returns.
        this.posY2 = bottomMargin;

        this.flipped = flipped;

    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public VideoTextExport exportFrame(Context context, Resolution resolution, int w, int h) {
        // The drawable lands in a w by h bitmap where the matrix places it, then is scaled to the
        // resolution's width and height. For example, a 1080 by 1920 render with a 540 by 960
        // resolution halves each axis.
        Bitmap dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();

        File directory = new File(context.getFilesDir(),"frame_dir");
        directory.mkdirs();
        File file = new File(directory,System.currentTimeMillis() + ".PNG");
        Bitmap resized = Bitmap.createScaledBitmap(dst,resolution.width,resolution.height, false);
        try (FileOutputStream out = new FileOutputStream(file)) {
            resized.compress(Bitmap.CompressFormat.PNG,100, out);
        } catch (IOException e) {
            // A failed write only prints the trace; the path is still returned.
            e.printStackTrace();
        }
          return new VideoTextExport( posX2, posY2,file.getAbsolutePath());

    }

    /**
     * Same rendering as exportFrame, but the w by h bitmap is scaled to x by y instead of to a
     * Resolution.
     */
    @Override
    public VideoTextExport exportFrameScaled(Context context, int x, int y, int w, int h) {
        Bitmap dst = Bitmap.createBitmap( w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();

        File directory = new File(context.getFilesDir(),"frame_dir");
        directory.mkdirs();
        File file = new File(directory,System.currentTimeMillis() + ".PNG");
        Bitmap resized = Bitmap.createScaledBitmap(dst,x,y, false);
        try (FileOutputStream out = new FileOutputStream(file)) {
            resized.compress(Bitmap.CompressFormat.PNG,100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        VideoTextExport  export   = new VideoTextExport( posX2, posY2,file.getAbsolutePath());

     return   export;
    }

    public BitmapSticker(Parcel in) {
        this.drawBorder = true;
        this.flipped = false;
        // Reads must mirror writeToParcel's order exactly; a field reordered on either side shifts
        // every later value.
        this.bounds = in.readParcelable( Rect.class.getClassLoader() );
        this.posX2 = in.readInt();
        this.posY2 = in.readInt();
        this.drawBorder = in.readByte() != 0;
        this.flipped = in.readByte() != 0;
        this.tag = in.readString();
        // The drawable is rebuilt around the parcelled bitmap, while the bounds read above, not
        // this drawable's size, decide where it draws.
        this.drawable = new BitmapDrawable(Resources.getSystem(), (Bitmap) in.readParcelable(Bitmap.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable( this.bounds, flags );
        dest.writeInt( this.posX2 );
        dest.writeInt( this.posY2 );
        dest.writeByte( this.drawBorder ? (byte) 1 : (byte) 0);
        dest.writeByte( this.flipped ? (byte) 1 : (byte) 0);
        dest.writeString(this.tag);
        // The bitmap goes last, matching the constructor's final read.
        dest.writeParcelable(((BitmapDrawable) this.drawable).getBitmap(), flags);
    }

    /**
     * Raw Creator that Parcel uses to rebuild stickers through the parcel constructor.
     */
    public static final Creator<BitmapSticker> CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new BitmapSticker(parcel);
        }
        
        @Override
        public Object[] newArray(int size) {
            return new BitmapSticker[size];
        }
    };


    /** A sticker's show time is kept in posX2 and posY2, in ms. */
    @Override
    public int getStartTime() {
        return posX2;
    }

    @Override
    public int getEndTime() {
        return posY2;
    }
}
