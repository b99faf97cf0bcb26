/*
 * Routes a row click to one of two handlers, chosen by the kind code given at construction. Kind 0
 * selects a folder row in the collection spinner, and any other kind reports a sticker tap to its
 * adapter. The target and extra fields hold the objects each handler casts back from Object.
 */
package feature.imageselect;

import android.view.View;

import app.sticker2.StickerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object extra;
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                ImageCollectionAdapter.CollectionViewHolder collectionViewHolder = (ImageCollectionAdapter.CollectionViewHolder) target;
                ImageCollectionAdapter imageCollectionAdapter = (ImageCollectionAdapter) extra;
                Intrinsics.checkNotNullParameter(collectionViewHolder, "$this_apply");
                Intrinsics.checkNotNullParameter(imageCollectionAdapter, "this$0");
                // getBindingAdapterPosition returns -1 when the holder has no bound adapter
                // position, and that click is dropped.
                Integer position = collectionViewHolder.getBindingAdapterPosition();
                if (position.intValue() == -1) {
                    position = null;
                }
                if (position != null) {
                    imageCollectionAdapter.notifyItemSelected(position.intValue());
                }
                return;
            default:
                StickerAdapter stickerAdapter = (StickerAdapter) target;
                String emoji = (String) extra;
                Intrinsics.checkNotNullParameter(stickerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(emoji, "$emoji");
                // The pack's enabled flag is passed to the adapter's sticker callback along with
                // the emoji.
                stickerAdapter.onStickerClick.invoke(emoji, stickerAdapter.pack.enabled);
                return;
        }
    }
}
