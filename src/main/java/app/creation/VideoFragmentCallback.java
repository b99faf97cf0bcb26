/*
 * Declares one method that receives a VideoCreationFragment instance.
 */
package app.creation;

public interface VideoFragmentCallback {
  void onFragmentAttached(VideoCreationFragment fragment);
}
