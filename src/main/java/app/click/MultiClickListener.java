/*
 * Dispatches a click to one of eighteen behaviours, picked by an integer action code, each casting
 * the stored object to the screen or dialog type it expects. Several branches share an output
 * file, either through a package-restricted SEND intent built on FileProvider or through
 * AppUtils.shareFile, and skip sharing when there is no file. Others confirm a choice through a
 * dialog's listener and then dismiss it, move the audio folder browser one level up its path
 * stack, persist terms acceptance before opening the main screen, or toggle an ExoPlayer. As in
 * ActionClickListener2, the action code must be paired with the matching object type.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.audio.ui.DirAdapter;
import app.audiotag.QualityDialogFragment;
import app.solnelor.AudioFilesFragment;
import app.binding.AddTextBinding;
import databinding.FilesBinding;
import app.confirmdialog.ConfirmWarningDialog;
import app.duration.DurationDialogFragment;
import app.fragment.SolneLorFragment;
import app.media.AppUtils;
import app.media.AudioBitrate;
import app.media.model.CutAudioInfo;
import app.music.adapter.GroupSongFragment;
import app.navigation.FragmentNavigator;
import app.player.BindingDialogFragment;
import com.norderel.addmusictovideo.cache.SharedPref;
import app.sheet.AddTextDialog;
import app.pelrolin.PelroLinFragment;
import app.feature.voicerecord.VoiceRecordFragment;
import kotlin.jvm.internal.Intrinsics;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioActivity;
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity;
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity;
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioActivity;
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoActivity;
import com.norderel.addmusictovideo.feature.main.ui.MainActivity;
import com.norderel.addmusictovideo.feature.setting.SettingActivity;
import com.norderel.addmusictovideo.feature.term.TermActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity;
import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;
import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;

import java.io.File;
import java.util.ArrayList;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Shared click handler; {@code action} selects which screen's click logic runs on {@code object}.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to the type required by the case that action selects. A mismatch throws
     * ClassCastException.
     */
    public final Object object;
    /**
     * Codes 1 to 17 have explicit cases, and all other values go to the default branch.
     */
    public final int action;

    public MultiClickListener(int action, Object object) {
        this.action = action;
        this.object = object;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1: {
                QualityDialogFragment qualityDialogFragment = (QualityDialogFragment) this.object;
                Intrinsics.checkNotNullParameter(qualityDialogFragment, "this$0");
                CutAudioInfo cutAudioInfo = qualityDialogFragment.getQualityViewModel().getAudioInfo();
                // Always takes index 1, so bitRates must hold at least two entries or get throws
                // IndexOutOfBoundsException.
                AudioBitrate audioBitrate = qualityDialogFragment.getQualityViewModel().bitRates.get(1);
                Intrinsics.checkNotNullExpressionValue(audioBitrate, "qualityViewModel.bitRates[1]");
                cutAudioInfo.bitrate = audioBitrate;
                QualityDialogFragment.QualitySelectionListener qualitySelectionListener = qualityDialogFragment.listener;
                if (qualitySelectionListener != null) {
                    // The listener receives a second getAudioInfo() result, so it sees the bitrate
                    // just set only if that call returns the same object as before.
                    qualitySelectionListener.onQualitySelected(qualityDialogFragment.getQualityViewModel().getAudioInfo());
                }
                // dismiss() runs whether or not a listener was set.
                qualityDialogFragment.dismiss();
                break;
            }
            case 2: {
                ExportedAudioActivity exportedAudioActivity = (ExportedAudioActivity) this.object;
                Intrinsics.checkNotNullParameter(exportedAudioActivity, "this$0");
                File file = new File(exportedAudioActivity.getViewModel().audioItem.url);
                Intent intent = new Intent("android.intent.action.SEND").setPackage("com.facebook.katana");
                intent.putExtra("android.intent.extra.STREAM",
                        FileProvider.getUriForFile(exportedAudioActivity, exportedAudioActivity.getPackageName() + ".fileprovider", file));
                intent.setType("video/*");
                try {
                    // Launch failures are only printed, leaving the screen unchanged.
                    exportedAudioActivity.startActivity(Intent.createChooser(intent, "share_via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                SelectMusicActivity selectMusicActivity = (SelectMusicActivity) this.object;
                Intrinsics.checkNotNullParameter(selectMusicActivity, "this$0");
                // The showing flag is set to TRUE before the fragment is placed into
                // R.id.fragmentContainer.
                selectMusicActivity.getViewModel().isShowing().setValue(Boolean.TRUE);
                FragmentNavigator.showFragment(selectMusicActivity, new SolneLorFragment(), R.id.fragmentContainer);
                break;
            }
            case 4: {
                GroupSongFragment groupSongFragment = (GroupSongFragment) this.object;
                Intrinsics.checkNotNullParameter(groupSongFragment, "this$0");
                groupSongFragment.requireActivity().onBackPressed();
                break;
            }
            case 5: {
                AudioFilesFragment audioFilesFragment = (AudioFilesFragment) this.object;
                Intrinsics.checkNotNullParameter(audioFilesFragment, "this$0");
                boolean canBack = false;
                // The last entry is the folder currently listed, and earlier entries are the
                // folders above it.
                ArrayList<String> arrayList = audioFilesFragment.pathStack;
                // The first entry is never popped. With [/a, /a/b, /a/b/c] the pop leaves /a/b
                // current and the button stays visible. With [/a, /a/b] the pop leaves [/a] and
                // the button is hidden. With one entry the click does nothing.
                if (arrayList.size() > 1) {
                    arrayList.remove(arrayList.size() - 1);
                    canBack = true;
                }
                if (canBack) {
                    String curPath = arrayList.get(arrayList.size() - 1);
                    Intrinsics.checkNotNullExpressionValue(curPath, "hisPaths[hisPaths.size - 1]");
                    // Once only the first entry is left there is nothing further back, so the
                    // button is hidden.
                    if (arrayList.size() - 1 == 0) {
                        View btnBackDir = ((FilesBinding) audioFilesFragment.getBinding()).btnBackDir;
                        Intrinsics.checkNotNullExpressionValue(btnBackDir, "binding.btnBackDir");
                        btnBackDir.setVisibility(View.GONE);
                    }
                    DirAdapter dirAdapter = audioFilesFragment.audioFileAdapter;
                    if (dirAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioFileAdapter");
                        throw null;
                    }
                    // Playback from the adapter is stopped before the listing is replaced, and the
                    // path label is set before loading starts.
                    dirAdapter.stopPlayback();
                    ((FilesBinding) audioFilesFragment.getBinding()).tvPath.setText(curPath);
                    audioFilesFragment.getViewModel().loadFile(curPath);
                }
                break;
            }
            case 6: {
                ConfirmWarningDialog confirmWarningDialog = (ConfirmWarningDialog) this.object;
                Intrinsics.checkNotNullParameter(confirmWarningDialog, "this$0");
                ConfirmWarningDialog.Callback callback = confirmWarningDialog.callback;
                // The callback runs before dismiss(), and dismiss() still runs when no callback is
                // set.
                if (callback != null) {
                    callback.onConfirm();
                }
                confirmWarningDialog.dismiss();
                break;
            }
            case 7: {
                ExportEditVideoActivity exportEditVideoActivity = (ExportEditVideoActivity) this.object;
                Intrinsics.checkNotNullParameter(exportEditVideoActivity, "this$0");
                // A null output file makes the click do nothing, with no message shown.
                File f = exportEditVideoActivity.getViewModel().getOutputFile();
                if (f != null) {
                    Intent intent = new Intent("android.intent.action.SEND").setPackage("com.twitter.android");
                    intent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(exportEditVideoActivity, exportEditVideoActivity.getPackageName() + ".fileprovider", f));
                    intent.setType("video/*");
                    try {
                        exportEditVideoActivity.startActivity(Intent.createChooser(intent, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 8: {
                ExportMergeAudioActivity exportMergeAudioActivity = (ExportMergeAudioActivity) this.object;
                Intrinsics.checkNotNullParameter(exportMergeAudioActivity, "this$0");
                File f = exportMergeAudioActivity.getViewModel().getOutputFile();
                if (f != null) {
                    Intent intent = new Intent("android.intent.action.SEND").setPackage("com.google.android.youtube");
                    intent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(exportMergeAudioActivity, exportMergeAudioActivity.getPackageName() + ".fileprovider", f));
                    intent.setType("video/*");
                    try {
                        exportMergeAudioActivity.startActivity(Intent.createChooser(intent, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 9: {
                ExportMergeVideoActivity exportMergeVideoActivity = (ExportMergeVideoActivity) this.object;
                Intrinsics.checkNotNullParameter(exportMergeVideoActivity, "this$0");
                File f = exportMergeVideoActivity.getViewModel().getOutputFile();
                if (f != null) {
                    // Sharing is delegated to AppUtils.shareFile only when an output file exists.
                    AppUtils.shareFile(exportMergeVideoActivity, f);
                }
                break;
            }
            case 10: {
                AddTextDialog addTextDialog = (AddTextDialog) this.object;
                Intrinsics.checkNotNullParameter(addTextDialog, "this$0");
                AddTextBinding addTextBinding = addTextDialog.binding;
                if (addTextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Selects page 0, the counterpart of page 3 in ActionClickListener2 case 5.
                addTextBinding.viewPager.setCurrentItem(0);
                break;
            }
            case 11: {
                DurationDialogFragment durationDialogFragment = (DurationDialogFragment) this.object;
                Intrinsics.checkNotNullParameter(durationDialogFragment, "this$0");
                durationDialogFragment.dismiss();
                break;
            }
            case 12: {
                MainActivity mainActivity = (MainActivity) this.object;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                break;
            }
            case 13: {
                TermActivity termActivity = (TermActivity) this.object;
                Intrinsics.checkNotNullParameter(termActivity, "this$0");
                // sharedPref is late-initialised; an unassigned value throws
                // UninitializedPropertyAccessException.
                SharedPref sharedPrefs = termActivity.sharedPref;
                if (sharedPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                // apply() writes the flag asynchronously, and the in-memory preferences already
                // hold true when the main screen starts.
                sharedPrefs.preferences.edit().putBoolean("accept_terms", true).apply();
                // The terms screen finishes before MainActivity is started, so back navigation
                // from the main screen does not return here.
                termActivity.finish();
                termActivity.startActivity(new Intent(termActivity, MainActivity.class));
                break;
            }
            case 14: {
                EditVideoActivity editVideoActivity = (EditVideoActivity) this.object;
                Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
                // Preview is paused before the delete confirmation is shown, so it does not keep
                // playing behind the dialog.
                editVideoActivity.pausePreview();
                // The factory returns a ConfirmWarningDialog configured for the DELETE_FILE
                // warning, shown on the activity's fragment manager.
                BindingDialogFragment<?> newInstance = ConfirmWarningDialog.Factory.newInstance(ConfirmWarningDialog.WarningType.DELETE_FILE);

                FragmentManager supportFragmentManager = editVideoActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                newInstance.show(supportFragmentManager, "ConfirmWarningDialog");
                break;
            }
            case 15: {
                AudioEffectActivity audioEffectActivity = (AudioEffectActivity) this.object;
                Intrinsics.checkNotNullParameter(audioEffectActivity, "this$0");
                audioEffectActivity.finish();
                break;
            }
            case 16: {
                VoiceRecordFragment voiceRecordFragment = (VoiceRecordFragment) this.object;
                Intrinsics.checkNotNullParameter(voiceRecordFragment, "this$0");
                // The recorder is stopped before back navigation, so stop() runs while the
                // fragment is still attached.
                voiceRecordFragment.getAudioRecorder().stop();
                voiceRecordFragment.requireActivity().onBackPressed();
                break;
            }
            case 17: {
                VideoExportedActivity videoExportedActivity = (VideoExportedActivity) this.object;
                Intrinsics.checkNotNullParameter(videoExportedActivity, "this$0");
                // getFile() is passed without a null check, unlike cases 7 to 9.
                AppUtils.shareFile(videoExportedActivity, videoExportedActivity.getFile());
                break;
            }
            default: {
                // Any action outside 0 to 17 lands here, so object must then be a
                // PelroLinFragment.
                PelroLinFragment pelroLinFragment = (PelroLinFragment) this.object;
                Intrinsics.checkNotNullParameter(pelroLinFragment, "this$0");
                // A null player makes the click a no-op.
                ExoPlayer player = pelroLinFragment.player;
                if (player != null) {
                    // isPlaying is false while buffering even with playWhenReady true, so a click
                    // then sets true again and playback does not pause.
                    if (player.isPlaying()) player.setPlayWhenReady(false);
                    else player.setPlayWhenReady(true);
                }
                break;
            }
        }
    }
}
