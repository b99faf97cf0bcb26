/*
 * Output quality tiers, ordered lowest to highest, used by Resolution.
 */
package editor.model;

public enum Quality {
    SD,
    HD,
    FULL_HD;
}
