package app.preview;

/**
 * What the editor's mixer selection holds: an audio item of the timeline or the video's player.
 */
public interface AudioMixerItemBase {
}
