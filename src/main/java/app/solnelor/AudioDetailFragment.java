/*
 * Shows the tracks of one album or artist, taken from the "data_audio" entry in the shared view
 * model's saved state, with a header image and text and a TrackAdapter list. The
 * SelectMusicViewModel is held at activity scope through the three lookup functions, so it is
 * shared with the activity's other fragments. setupObservers builds the adapter and wires it to
 * two feeds: processingState toggles the adapter's animation, and the player's PAUSE state stops
 * adapter playback; onPause also stops it. exoPlayer must be assigned before setupObservers runs,
 * because it is read there on every path.
 */
package app.solnelor;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel;

import app.audio.ui.TrackAdapter;
import databinding.AudioDetailBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.media.model.Audio;
import app.media.model.DetailAudio;
import media.player.ExoPlayerWrapper;
import media.player.PlayerState;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class AudioDetailFragment extends AudioDetailComponentFragment {
   public static final int $stable = 0;

   /**
    * Player handed to the adapter. It is assigned outside this class, and setupObservers throws
    * UninitializedPropertyAccessException while it is still null.
    */
   public ExoPlayerWrapper exoPlayer;

   /**
    * Stays null until setupObservers finds a "data_audio" entry; every reader in this class checks
    * it for null first.
    */
   public TrackAdapter detailAdapter;

   /**
    * Store, extras and factory all come from requireActivity(), so this resolves to the activity's
    * SelectMusicViewModel instance, created on the first getValue() call.
    */
   public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectMusicViewModel.class), new AudioDetailViewModelStoreLookup(this), new AudioDetailCreationExtrasLookup(this), new AudioDetailViewModelFactoryLookup(this));

   /**
    * Starts empty and is replaced by the DetailAudio's own list, which is then submitted to the
    * adapter.
    */
   public ArrayList<Audio> audioList = new ArrayList<>();


   public AudioDetailFragment() {
      super();
   }

   // Binds the inflated layout; a missing view is reported by the name of its id.
   @Override
   public final ViewBinding createBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.fragment_audio_detail, null, false);
      // missingId always holds the id being looked up, so a failed lookup makes the exception name
      // that view. For example, if tv_cus1 is absent, the chain stops with missingId =
      // R.id.tv_cus1.
      int missingId = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
      if (ivAvatar != null) {
         missingId = R.id.layout_folder_name;
         // layout_folder_name only has to exist; it is not passed to AudioDetailBinding.
         if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_folder_name) != null) {
            missingId = R.id.rcv_list_music;
            RecyclerView rcvListMusic = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_list_music);
            if (rcvListMusic != null) {
               missingId = R.id.tv_cus1;
               AppCompatTextView tvCus1 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_cus1);
               if (tvCus1 != null) {
                  missingId = R.id.tv_cus2;
                  AppCompatTextView tvCus2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_cus2);
                  if (tvCus2 != null) {
                     missingId = R.id.tv_folder_name;
                     AppCompatTextView tvFolderName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_folder_name);
                     if (tvFolderName != null) {
                        return new AudioDetailBinding((ConstraintLayout) view, ivAvatar, rcvListMusic, tvCus1, tvCus2, tvFolderName);
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void setupViews() {
      // onDestroyView() passes FALSE to the same call; the two are kept as a pair.
      this.getViewModel().isPlayingState.setValue(Boolean.TRUE);
   }

   @Override
   @SuppressLint("SetTextI18n")
   public final void setupObservers() {
      // Each Boolean from processingState becomes the adapter's animate flag, followed by a full
      // rebind of the list.
      LiveData playingState = this.getViewModel().processingState;
      final class PlayingStateBlock extends Lambda implements Function1 {
         public PlayingStateBlock() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            Boolean it = (Boolean) o;
            TrackAdapter adapter = AudioDetailFragment.this.detailAdapter;
            if (adapter != null) {
               // Throws if the LiveData delivers null.
               Intrinsics.checkNotNullExpressionValue(it, "it");
               adapter.animate = it;
               adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
         }
      }
      PlayingStateBlock playingStateBlock = new PlayingStateBlock();
      // Observers are tied to the view lifecycle, so they stop with the view and are registered
      // again each time setupObservers runs.
      playingState.observe(getViewLifecycleOwner(), new AudioDetailObserver(playingStateBlock));
      // Without a "data_audio" entry, no header text is set and no adapter is made. detailAdapter
      // stays null, and the null-checked observers and onPause() then do nothing.
      DetailAudio detailAudio = (DetailAudio) this.getViewModel().savedStateHandle.get("data_audio");
      if (detailAudio != null) {
         ArrayList<Audio> audios = detailAudio.audios;
         // A DetailAudio with a null audio list throws here.
         Intrinsics.checkNotNull(audios);
         this.audioList = audios;

         // The first track's uri feeds the header image, with an album icon on load error. An
         // empty list makes get(0) throw, and the catch only logs it, so the header text and
         // adapter are still set up.
         try {
            ((RequestBuilder) Glide.with(this.requireContext()).load(this.audioList.get(0).uri).error(R.drawable.ic_select_album)).into(((AudioDetailBinding) this.getBinding()).ivAvatar);
         } catch (Exception e) {
            e.printStackTrace();
         }

         // type is compared with localized strings; when it matches neither albums nor artists,
         // the header keeps the text from its layout.
         String alBum = this.getString(R.string.albums);
         String type = detailAudio.type;
         int size = detailAudio.numberSong;
         // In the album branch, tvCus2 shows the count followed by the song string: numberSong 12
         // gives "12 " plus R.string.song.
         if (Intrinsics.areEqual(type, alBum)) {
            ((AudioDetailBinding) this.getBinding()).ivAvatar.setImageResource(R.drawable.ic_select_album2);
            ((AudioDetailBinding) this.getBinding()).tvFolderName.setText(detailAudio.nameAlbum);
            ((AudioDetailBinding) this.getBinding()).tvCus1.setText(detailAudio.nameSingle);
            ((AudioDetailBinding) this.getBinding()).tvCus2.setText(size + " " + this.getString(R.string.song));
         } else if (Intrinsics.areEqual(type, this.getString(R.string.artists))) {
            ((AudioDetailBinding) this.getBinding()).ivAvatar.setImageResource(R.drawable.ic_select_artists2);
            ((AudioDetailBinding) this.getBinding()).tvFolderName.setText(detailAudio.nameAltis);
            ((AudioDetailBinding) this.getBinding()).tvCus1.setText(detailAudio.numberAlbum + " " + this.getString(R.string.albums));
            ((AudioDetailBinding) this.getBinding()).tvCus2.setText(size + " " + this.getString(R.string.song));
         }

         TrackAdapter trackAdapter = new TrackAdapter(new AudioItemSelectHandler(this), new InfoDialogHandler(this));
         this.detailAdapter = trackAdapter;
         SelectMusicViewModel viewModel = this.getViewModel();
         ExoPlayerWrapper player = this.exoPlayer;
         if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
         }

         // The adapter's viewMode mirrors the view model's selectFor, read once here.
         trackAdapter.viewMode = viewModel.selectFor;
         trackAdapter.player = player;
         ((AudioDetailBinding) this.getBinding()).rcvListMusic.setAdapter(this.detailAdapter);
         // Read back from the field, which was just assigned, so this null check always passes.
         TrackAdapter listAdapter = this.detailAdapter;
         if (listAdapter != null) {
            listAdapter.submitList(this.audioList);
         }
      }

      // Checked again outside the data branch, so a null player throws even when there is no
      // "data_audio" entry.
      ExoPlayerWrapper player = this.exoPlayer;
      if (player == null) {
         Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
         throw null;
      }

      LiveData stateLive = player.stateLive;
      final class PlayerStateBlock extends Lambda implements Function1 {
         public PlayerStateBlock() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            // Only PAUSE stops the adapter's playback; every other state is ignored.
            if ((PlayerState) o == PlayerState.PAUSE) {
               TrackAdapter adapter = AudioDetailFragment.this.detailAdapter;
               if (adapter != null) {
                  adapter.stopPlayback();
               }
            }
            return Unit.INSTANCE;
         }
      }
      PlayerStateBlock playerStateBlock = new PlayerStateBlock();
      stateLive.observe(getViewLifecycleOwner(), new AudioDetailObserver(playerStateBlock));
   }

   /**
    * Resolves the activity-scoped view model; requireActivity() inside the lookups throws if the
    * fragment is not attached.
    */
   public final SelectMusicViewModel getViewModel() {
      return (SelectMusicViewModel) this.viewModelLazy.getValue();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Clears the flag that setupViews set, on the same activity-scoped view model.
      this.getViewModel().isPlayingState.setValue(Boolean.FALSE);
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Stops the adapter's playback when the fragment pauses; a null adapter, left by missing
      // saved data, skips this.
      TrackAdapter adapter = this.detailAdapter;
      if (adapter != null) {
         adapter.stopPlayback();
      }
   }
}
