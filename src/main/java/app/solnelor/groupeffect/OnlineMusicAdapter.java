/*
 * Lists online sound effects as rows of item_music_effect, each with a title, an image, a VIP
 * badge and a download control. updateOnlineSongs keeps only type 1 songs and marks those already
 * saved in the downloaded-effect directory with status 2 before setting them as items. Each song's
 * status drives its row: 0 shows the download button, 1 shows progress, and 2 hides both.
 * updateProgress and updatePlayingSong find songs by id in dataList, change fields or
 * playingPosition, then redraw all rows. Row taps go to SongSelectListener and download taps to
 * MusicActionListener.
 */
package app.solnelor.groupeffect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BaseBindingAdapter;

import util.FileNames;
import app.util.ViewUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.supereffect.musictovideo.videoeditor.R;

import app.binding.ItemMusicEffectBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.media.StoragePaths;

import app.media.model.DownloadInfo;
import app.media.model.OnlineSong;

import app.support.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

@SuppressLint({"NotifyDataSetChanged"})
public final class OnlineMusicAdapter extends BaseBindingAdapter<OnlineSong, ViewBinding> {
    // Invoked with a tapped song, but SongSelectListener skips it when that row is already
    // playingPosition.
    public final Function1<OnlineSong, Unit> onSongClick;
    // Invoked by MusicActionListener kind 0 with the song and its row index.
    public final Function2<OnlineSong, Integer, Unit> onDownloadClick;
    // Index into dataList of the highlighted row, or -1 for none; set by updatePlayingSong or
    // setCurrentPlaying.
    public int playingPosition;

    public final void updateOnlineSongs(List<OnlineSong> onlineSongs) {
        Intrinsics.checkNotNullParameter(onlineSongs, "onlineSongs");
        // Songs whose type is not 1 are dropped and never reach the list.
        List<OnlineSong> arrayList = new ArrayList<>();
        for (OnlineSong song : onlineSongs) {
            if (song.type == 1) {
                arrayList.add(song);
            }
        }
        // The file name is the title followed directly by whatever FileNames.getExtension returns
        // for the song URL, with no separator added; e.g. title "Rain" and extension ".mp3" check
        // for "Rain.mp3". Songs without such a file keep the status they arrived with.
        for (OnlineSong onlineSong : arrayList) {
            StringBuilder sb = new StringBuilder();
            sb.append(onlineSong.title);
            sb.append(FileNames.getExtension(onlineSong.getSongUrl()));
            if (new File(StoragePaths.getDownloadedEffectDir(), sb.toString()).exists()) {
                onlineSong.status = 2;
            }
        }
        // Replaces the displayed items with the filtered list; playingPosition is left as it was.
        setItems(arrayList);
        Timber.d("log_play_state currentOnlineSongs: " + arrayList);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, OnlineSong item, int i, Context context) {
        ItemMusicEffectBinding binding = (ItemMusicEffectBinding) viewBinding;
        OnlineSong onlineSong = item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onlineSong, "data");
        binding.tvName.setText(onlineSong.title);
        ((RequestBuilder) Glide.with(context).load(onlineSong.getImageUrl()).placeholder(R.drawable.ic_music))
                .into(binding.ivImage);
        if (onlineSong.isVip == 1) {
            ImageView imageView = binding.ivVip;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivVip");
            ViewUtils.show(imageView);
        } else {
            ImageView imageView2 = binding.ivVip;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivVip");
            imageView2.setVisibility(8);
        }
        // Highlights the row only when its index equals playingPosition.
        binding.rootView.setSelected(this.playingPosition == i);
        binding.rootView.setOnClickListener(new SongSelectListener(i, this, onlineSong));
        binding.btnDownload.setOnClickListener(new MusicActionListener(i, this, onlineSong));
        // A status other than 0, 1 or 2 changes neither view, so the row keeps whatever a recycled
        // view last showed.
        int status = onlineSong.status;
        FrameLayout progressLayout = binding.layoutProgressDown;
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.layoutProgressDown");
                    progressLayout.setVisibility(View.GONE);
                    binding.btnDownload.setVisibility(View.GONE);
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.layoutProgressDown");
                ViewUtils.show(progressLayout);
                binding.btnDownload.setVisibility(View.GONE);
                // downloadedProgress feeds both the text, through the download_progress format
                // string, and the circular bar.
                binding.tvProgress.setText(context.getString(R.string.download_progress, String.valueOf(onlineSong.downloadedProgress)));
                binding.progressCircular.setProgress(onlineSong.downloadedProgress);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.layoutProgressDown");
            progressLayout.setVisibility(View.GONE);
            ViewUtils.show(binding.btnDownload);
        }
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_effect, parent, false);
        // Each required view is looked up in turn, and i keeps the last ID tried, so the exception
        // names the first one that is missing.
        int i = R.id.btn_download;
        FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(itemView, i);
        if (frameLayout != null) {
            i = R.id.frame_image;
            FrameLayout frameLayout2 = (FrameLayout) AppUtils.findViewByIdRecursive(itemView, i);
            if (frameLayout2 != null) {
                i = R.id.iv_image;
                ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(itemView, i);
                if (imageView != null) {
                    i = R.id.iv_vip;
                    ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(itemView, i);
                    if (imageView2 != null) {
                        i = R.id.layout_progress_down;
                        FrameLayout frameLayout3 = (FrameLayout) AppUtils.findViewByIdRecursive(itemView, i);
                        if (frameLayout3 != null) {
                            i = com.karumi.dexter.R.id.progress_circular;
                            CircularProgressBar circularProgressBar = (CircularProgressBar) AppUtils.findViewByIdRecursive(itemView, i);
                            if (circularProgressBar != null) {
                                i = R.id.tv_name;
                                TextView textView = (TextView) AppUtils.findViewByIdRecursive(itemView, i);
                                if (textView != null) {
                                    i = R.id.tv_progress;
                                    TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(itemView, i);
                                    if (textView2 != null) {
                                        // The inflated root must be a ConstraintLayout for this
                                        // cast to succeed.
                                        return new ItemMusicEffectBinding((ConstraintLayout) itemView, frameLayout, frameLayout2, imageView, imageView2, frameLayout3, circularProgressBar, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Matches by id. With no match, indexOf(null) gives -1 and clears the highlight. Any exception
    // is printed and swallowed.
    // The names EffectSelectFragment uses for the members around them.
    public final void setSongs(List<OnlineSong> onlineSongs) {
        // Same as updateOnlineSongs, so the list is filtered and checked against disk.
        updateOnlineSongs(onlineSongs);
    }

    public final int getCurrentPlaying() {
        return playingPosition;
    }

    // Only stores the index; rows are not redrawn until something else notifies the adapter.
    public final void setCurrentPlaying(int position) {
        playingPosition = position;
    }

    // The first song with an equal id wins; e.g. ids [4, 7, 9] with id 7 give playingPosition 1.
    public final void updatePlayingSong(OnlineSong onlineSong) {
        Intrinsics.checkNotNullParameter(onlineSong, "onlineSong");
        try {
            List list = this.dataList;
            OnlineSong playingSong = null;
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((OnlineSong) next).id == onlineSong.id) {
                    playingSong = (OnlineSong) next;
                    break;
                }
            }
            this.playingPosition = list.indexOf(playingSong);
            Timber.d("log_play_state mDataList: " + list);
            Timber.d("log_play_state song: " + playingSong);
            Timber.d("log_play_state currentPlayingPos: " + this.playingPosition);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A null downloadInfo is ignored. The first dataList song with the same id takes its status
    // from downloadInfo.onlineSong and its progress from downloadInfo.progress. With no match,
    // nothing changes and no redraw happens.
    public final void updateProgress(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            OnlineSong onlineSong = downloadInfo.onlineSong;
            OnlineSong match = null;
            Iterator it = ((Iterable) this.dataList).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                OnlineSong next = (OnlineSong) it.next();
                if (onlineSong.id == next.id) {
                    match = next;
                    break;
                }
            }
            if (match != null) {
                match.status = onlineSong.status;
                match.downloadedProgress = downloadInfo.progress;
                notifyDataSetChanged();
            }
        }
    }

    public OnlineMusicAdapter(Function1<? super OnlineSong, Unit> onSongClick, Function2<? super OnlineSong, ? super Integer, Unit> onDownloadClick) {
        super(false, 3);
        this.onSongClick = (Function1<OnlineSong, Unit>) onSongClick;
        this.onDownloadClick = (Function2<OnlineSong, Integer, Unit>) onDownloadClick;
        // -1 means no row starts highlighted.
        this.playingPosition = -1;
    }
}
