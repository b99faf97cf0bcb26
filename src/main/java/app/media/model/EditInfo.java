package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.preview.AudioMixerItem;

import java.util.ArrayList;

/**
 * The editor's result handed to the export: the video and the audio items of the timeline. The
 * callers name the list audioMixerItems, audioItems, audios or mixerItems and the video video,
 * source or readyFlag; each name refers to the same object.
 */
public final class EditInfo implements Parcelable {
    public static final Parcelable.Creator<EditInfo> CREATOR = new Parcelable.Creator<EditInfo>() {
        @Override
        public EditInfo createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            ArrayList<AudioMixerItem> items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                items.add(AudioMixerItem.CREATOR.createFromParcel(parcel));
            }
            return new EditInfo(items, Video.CREATOR.createFromParcel(parcel));
        }

        @Override
        public EditInfo[] newArray(int size) {
            return new EditInfo[size];
        }
    };

    public final ArrayList<AudioMixerItem> audioMixerItems;
    public final ArrayList<AudioMixerItem> audioItems;
    public final ArrayList<AudioMixerItem> audios;
    public final ArrayList<AudioMixerItem> mixerItems;
    public final Video video;
    public final Video source;
    public final Video readyFlag;

    public EditInfo(ArrayList<AudioMixerItem> audioMixerItems, Video video) {
        this.audioMixerItems = audioMixerItems;
        this.audioItems = audioMixerItems;
        this.audios = audioMixerItems;
        this.mixerItems = audioMixerItems;
        this.video = video;
        this.source = video;
        this.readyFlag = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The count comes first, then each item, then the video.
        parcel.writeInt(audioMixerItems.size());
        for (AudioMixerItem item : audioMixerItems) {
            item.writeToParcel(parcel, flags);
        }
        video.writeToParcel(parcel, flags);
    }
}
