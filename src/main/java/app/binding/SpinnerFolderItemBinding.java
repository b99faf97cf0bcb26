/*
 * Inflates the folder row layout and collects its image view and two text views into final fields.
 * The static inflate looks up each required child in a fixed order. It then either builds the
 * binding or throws, naming the first id it could not find. Calling the constructor directly skips
 * those checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.supereffect.musictovideo.videoeditor.R;

public final class SpinnerFolderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberOfVideo;

  public SpinnerFolderItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage, @NonNull TextView tvName,
      @NonNull TextView tvNumberOfVideo) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvNumberOfVideo = tvNumberOfVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The RecyclerView is passed as parent with attachToRoot false. This lets the inflater use the
   * parent's layout parameters while leaving the row unattached. The parent may be null.
   */
  @NonNull
  public static SpinnerFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    View rootView = inflater.inflate(R.layout.item_spinner_folder, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number_of_video;
      TextView tvNumberOfVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfVideo == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayoutCompat; any other root type
      // fails here with a ClassCastException.
      return new SpinnerFolderItemBinding((LinearLayoutCompat) rootView, ivImage, tvName,
          tvNumberOfVideo);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
