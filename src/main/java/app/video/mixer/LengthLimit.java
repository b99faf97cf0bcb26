/*
 * Two-value flag telling whether a length is capped or unrestricted.
 */
package app.video.mixer;

public enum LengthLimit {
    LIMITED,
    UNLIMITED
}
