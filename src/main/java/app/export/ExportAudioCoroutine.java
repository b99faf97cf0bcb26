/*
 * Runs the whole audio stage of an export as a coroutine body. It first counts the processing
 * steps to size each progress increment. It then walks the mixer items, cutting or merging each
 * clip to its target length and, when the clip starts late or ends early, delaying and padding it
 * to the video's length. Next it mixes the video's own sound, when present, with all clips into
 * one mp3 and passes that file to mergeVideoWithAudio. A failed step ends the coroutine early. The
 * processing flag, progress fields and current job are shared with the view model.
 */
package app.export;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.ffmpeg.FfmpegTask;
import timber.log.Timber;
import app.media.MediaStoreUtils;
import app.media.model.Audio;
import com.norderel.addmusictovideo.model.VideoEditInfo;
import app.media.model.Video;
import app.preview.AudioMixerItem;

import com.arthenica.mobileffmpeg.Config;
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the audio track of the exported video with FFmpeg.
 */
@DebugMetadata(c = "com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel$export$1", f = "ExportEditVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model whose edit info, FFmpeg tasks and progress fields this coroutine reads and
    // updates.
    public final ExportEditVideoViewModel model;

    public ExportAudioCoroutine(ExportEditVideoViewModel exportEditVideoViewModel, Continuation<? super ExportAudioCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = exportEditVideoViewModel;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same view model; the value argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new ExportAudioCoroutine(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a new instance for this scope and runs its body at once, with Unit as the resumed
        // result.
        return ((ExportAudioCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        ExportEditVideoViewModel model = this.model;
        // The flag is set before any work, so a second call while an export is running returns at
        // once.
        if (model.processing) {
            return Unit.INSTANCE;
        }
        model.processing = true;
        VideoEditInfo editInfo = model.editInfo;

        // Calculate total progress weight
        for (AudioMixerItem it2 : editInfo.audioMixerItems) {
            // Mỗi item sẽ có 1 công đoạn make duration
            int duration = it2.duration;
            // A length change costs one progress step; for example, a 10000 ms clip used for 6000
            // ms counts here.
            if (duration != it2.audio.duration) {
                model.progressWeight++;
            }

            // Mỗi item sẽ có 1 công việc offset
            int startTime = it2.startTime;
            // Uses integer division in seconds: the offset step is skipped only when the item
            // starts within the first second and leaves under a second of video after it. For
            // example, start 800 ms and length 9000 ms in a 10000 ms video give 0 and 0, so no
            // step is counted. This mirrors the test before the pad-and-delay step below.
            if (startTime / 1000 <= 0 && (editInfo.video.duration - (duration + startTime)) / 1000 <= 0) {
                continue;
            }
            model.progressWeight++;
        }

        // Gives the share of 100 that each step adds to progress; for example, three counted steps
        // give about a third each.
        model.progressScale = 100 / model.progressWeight;

        Timber.d("convertAudioWithMixDuration");

        // Tạo audio mới có độ dài bằng video
        boolean jump2 = false;
        for (AudioMixerItem it : editInfo.audioMixerItems) {
            Video video = editInfo.video;
            Audio audio = it.audio;
            // Nếu người dùng cut audio
            if (audio.sortOrder > 0) {
                int sortKey = audio.sortKey;
                // Evaluates as (sortKey > 0 and merge fails) or cut fails. With a positive
                // sortKey, the merge runs first and its failure stops the loop before any cut.
                // Otherwise, or after a successful merge, cutAudio runs with true and its failure
                // stops the loop.
                if (sortKey > 0 && !model.mergeAudios(it, sortKey) || !model.cutAudio(it, true)) {
                    jump2 = true;
                    break;
                }
            } else {
                int duration = it.duration;
                int audioDuration = audio.duration;
                // A source longer than the item's span is trimmed, and a shorter one is extended
                // by mergeAudios with 0; equal lengths skip both.
                if (duration < audioDuration) {
                    Timber.d("it.duration < it.audio.duration");

                    if (!model.cutAudio(it, false)) {
                        jump2 = true;
                        break;
                    }
                } else if (duration > audioDuration) {
                    Timber.d("it.duration > it.audio.duration");

                    if (!model.mergeAudios(it, 0)) {
                        jump2 = true;
                        break;
                    }
                }
            }


            // Add more offset
            int startTime = it.startTime;
            // Same one-second test as in the weight loop, applied to the item's current duration;
            // start 5000 ms and length 20000 ms in a 30000 ms video passes on both counts.
            if (startTime / 1000 > 0 || (video.duration - (it.duration + startTime)) / 1000 > 0) {
                Timber.d("start scaleAudioSameLengthWithVideoDuration");

                Audio itemAudio = it.audio;
                File audioOfMixerItem = new File(itemAudio.url);
                // The timestamp name keeps the source's extension; outputs go under audio_dir in
                // the app's files directory, which is created on first use.
                String name = System.currentTimeMillis() + "." + FilesKt.getExtension(audioOfMixerItem);
                File filesDir = model.getContext().getFilesDir();
                File audioDir = new File(filesDir, "audio_dir");
                if (!audioDir.exists()) {
                    audioDir.mkdirs();
                }
                File outputFile = new File(audioDir, name);
                // Clears any file at that path so FFmpeg writes a fresh output.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                FfmpegTask audioMixer = model.audioMixer;
                // Records the running task as the view model's current job.
                model.job = audioMixer;

                int end = it.duration + it.startTime;
                int videoDuration = video.duration;
                // Gives the seconds of silence needed for the clip to reach the video's end. For
                // example, (30000 - 25000) / 1000 = 5.0 gives apad='pad_dur=5.0s'. No pad filter
                // is used when the clip already reaches or passes the end.
                float pad = (videoDuration - end) / 1000f;
                String str3;
                if (pad > 0) {
                    str3 = "apad='pad_dur=" + pad + "s'";
                } else {
                    str3 = "";
                }
                Timber.d("pad: " + pad);
                Timber.d("audioMixerItem.duration: " + it.duration);
                Timber.d("video.duration: " + videoDuration);
                // A comma is needed only when a pad filter comes before the delay in the same
                // chain.
                String separator = TextUtils.isEmpty(str3) ? "" : ",";
                String delay;
                // A start under one second gets no delay; otherwise the start is applied to two
                // channels, so 5000 gives adelay=5000|5000, and the chain's output is labelled
                // [a].
                if (it.startTime / 1000 == 0) {
                    delay = "";
                } else {
                    // In milliseconds: adelay reads "1.5s" as 1.5 ms.
                    delay = new StringBuilder().append(separator).append("adelay=").append(it.startTime).append("|").append(it.startTime).append("[a]")
                            .toString();
                }
                Timber.d("delay: " + delay);

                String str = "";
                if (!TextUtils.isEmpty(delay)) {
                    // -map [a] is added only when the [a] label exists, and only the delay branch
                    // creates it.
                    str = "-map [a]";
                }

                // For the 5000, 25000 and 30000 example this yields -filter_complex
                // "[0]apad='pad_dur=5.0s',adelay=5000|5000[a]".
                String str5 = "-filter_complex \"[0]" + str3 + delay + "\"";
                Timber.d("filterComplex: " + str5);
                String str6 = "-i \"" + it.audio.url + "\" " + str5 + " " + str + " \"" + outputFile + "\"";
                Timber.d(str6);

                // Passes the video length in seconds to the task's statistics setup; the global
                // mobile-ffmpeg statistics callback is cleared right after the run.
                audioMixer.enableStatistics((float) videoDuration / 1000);
                audioMixer.execute(str6);
                Config.enableStatisticsCallback(null);

                model.trackEvent("edit_video_scaleAudio");
                // Progress advances by one share whether or not the run succeeded.
                model.updateProgress(model.progressOffset + model.progressScale);
                int returnCode = audioMixer.executionId;
                // A non-zero executionId counts as failure and ends the whole coroutine; only
                // codes other than 255 are reported.
                if (returnCode != 0) {
                    // 255 means the task was cancelled
                    if (returnCode != 255) {
                        ExportEditVideoViewModel.reportResult(model, "edit_video_scaleAudio", audioMixer, null, 4);
                    }
                    jump2 = true;
                    break;
                } else {
                    String tag = MediaStoreUtils.TAG;
                    String absolutePath = outputFile.getAbsolutePath();
                    long outputDuration = MediaStoreUtils.getDuration(absolutePath);
                    // Only a positive probed duration replaces the item's audio with a copy
                    // pointing at the new file, with that duration; otherwise the item keeps its
                    // previous audio.
                    if (outputDuration > 0L) {
                        it.audio = Audio.copy(itemAudio, outputFile.getAbsolutePath(), null, (int) outputDuration, false, null, null, 16363);
                        Timber.d("Done scale: " + it.audio.url);
                    }
                }
            }
        }

        // Any failed cut, merge or pad step ends the coroutine here, before the final mix.
        if (jump2) return Unit.INSTANCE;
        Video video = editInfo.video;
        ArrayList<AudioMixerItem> audioMixerItems2 = editInfo.audioMixerItems;
        FfmpegTask videoMerger = model.videoMerger;

        // With at least one clip, all clips and possibly the video's own sound are mixed; with
        // none, the video's sound is re-encoded alone.
        if (audioMixerItems2.size() > 0) {
            Timber.d("makeAudiosToBackground");
            String name = System.currentTimeMillis() + ".mp3";
            File filesDir = model.getContext().getFilesDir();
            File audioDir = new File(filesDir, "audio_dir");
            if (!audioDir.exists()) {
                audioDir.mkdirs();
            }
            File previousAudioOutput = new File(audioDir, name);
            if (previousAudioOutput.exists()) {
                previousAudioOutput.delete();
            }
            model.job = videoMerger;

            ArrayList<AudioMixerItem> arrayList = new ArrayList<>();
            String tag = MediaStoreUtils.TAG;
            String path = video.url;
            boolean hasAudio;
            // Probes the video for an audio track; any error while reading counts as no audio, and
            // release always runs, with its own errors ignored.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String hasAudioValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                hasAudio = hasAudioValue != null && Intrinsics.areEqual(hasAudioValue, "yes");
            } catch (Exception e) {
                hasAudio = false;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // The video's own sound is mixed in as the first input
            if (hasAudio) {
                // Built from a copy of the first clip, carrying the video's url, volume and
                // duration, so the caller's item list is not altered; get(0) finds an element
                // because this branch requires a non-empty list.
                AudioMixerItem first = audioMixerItems2.get(0);
                Audio videoAudio = Audio.copy(audioMixerItems2.get(0).audio, video.url, null, 0, false, null, null, 16379);
                arrayList.add(AudioMixerItem.copy(first, videoAudio, video.volume, video.duration, 0.0f, 0.0f, 0, 4045));
            }
            arrayList.addAll(audioMixerItems2);

            String str3 = "-filter_complex \"";
            int i2 = 0;
            float f = 0.0f;
            String str2 = "";
            String str = "";
            // Builds one -i per input, a volume filter labelled [aN] for each input, and the list
            // of labels that is fed to amix.
            for (AudioMixerItem audioMixerItem : arrayList) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                str2 = new StringBuilder().append(str2).append("-i \"").append(audioMixerItem.audio.url).append("\" ").toString();
                if (i2 == 0) {
                    // Weights start at size + 1 and fall by 0.6 per input, so earlier inputs count
                    // more. For example, three inputs get about 4.0, 3.4 and 2.8, and a volume of
                    // 50 on the first yields 0.5 * 4.0 = 2.0.
                    f = arrayList.size() + 1 - i2;
                } else {
                    f -= 0.6f;
                }
                Timber.d("volume_audio: " + f);
                Timber.d("volume_audio index: " + i2);
                str3 = str3 + "[" + i2 + "]volume=" + audioMixerItem.volume / 100.0f * f + "[a" + i2 + "];";
                str = str + "[a" + i2 + "]";
                i2 = i3;
            }
            // amix joins all labels into [a], and -t cuts the output at the video's length in
            // seconds, so 30000 ms gives -t 30.0.
            StringBuilder builder = new StringBuilder().append(str).append("amix=inputs=").append(arrayList.size()).append("[a]\" -map [a] -t ");
            int videoDuration = video.duration;
            // The final order is the inputs, then the filter graph, then the map, the duration and
            // the quoted output path.
            String log = "" + str2 + str3 + builder.append(videoDuration / 1000f).append(" \"").append(previousAudioOutput.getAbsolutePath()).append('"').toString();
            Timber.d("log_command: " + log);
            videoMerger.enableStatistics((float) videoDuration / 1000);
            videoMerger.execute(log);
            Config.enableStatisticsCallback(null);

            model.trackEvent("edit_video_makeAudiosToBackground");
            model.updateProgress(model.progressOffset + model.progressScale);

            int returnCode = videoMerger.executionId;
            // On success the mixed mp3 goes to mergeVideoWithAudio; on failure the coroutine ends,
            // reporting the error unless the code is 255.
            if (returnCode != 0) {
                if (returnCode != 255) {
                    ExportEditVideoViewModel.reportResult(model, "edit_video_makeAudiosToBackground", videoMerger, null, 4);
                }
            } else {
                model.mergeVideoWithAudio(previousAudioOutput);
            }
        } else {
            // Không có bất kỳ audio nào, đổi luôn sang audio
            Timber.d("makeAudioOfVideoToBackground");
            String name = System.currentTimeMillis() + ".mp3";
            File filesDir = model.getContext().getFilesDir();
            File audioDir = new File(filesDir, "audio_dir");
            if (!audioDir.exists()) {
                audioDir.mkdirs();
            }
            File previousAudioOutput = new File(audioDir, name);
            if (previousAudioOutput.exists()) {
                previousAudioOutput.delete();
            }
            model.job = videoMerger;

            // A single input is scaled by the video's volume percentage, so 80 gives volume=0.8,
            // then passed through a one-input amix to produce the mp3.
            String log = new StringBuilder("-i \"").append(video.url).append("\" ").toString() + ("-filter_complex \"[0]volume=" + video.volume / 100.0f + "[a0];") + ("[a0]amix=inputs=1[a]\" -map [a] \"" + previousAudioOutput.getAbsolutePath() + "\"");
            Timber.d("log_command: " + log);

            videoMerger.enableStatistics((float) video.duration / 1000);
            videoMerger.execute(log);
            Config.enableStatisticsCallback(null);

            model.trackEvent("edit_video_makeAudioOfVideoToBackground");
            model.updateProgress(model.progressOffset + model.progressScale);
            int returnCode = videoMerger.executionId;
            if (returnCode != 0) {
                if (returnCode != 255) {
                    ExportEditVideoViewModel.reportResult(model, "edit_video_makeAudioOfVideoToBackground", videoMerger, null, 4);
                }
            } else {
                // Same success and failure handling as the mix branch above.
                model.mergeVideoWithAudio(previousAudioOutput);
            }
        }
        return Unit.INSTANCE;
    }
}
