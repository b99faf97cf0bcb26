/*
 * Immutable holder for an enabled flag and four optional strings, with no equals, hashCode or
 * parcel support.
 */
package app.media.model;

public final class OptionItem {
    public final boolean enabled;

    public final String footerText;

    public final String subtitleText;

    public final String thumbnailUrl;

    public final String titleText;

    public OptionItem() {
        // Mask 31 sets all five bits, so the result is disabled and every string is null.
        this(false, null, null, null, null, 31);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public OptionItem(boolean enabled, String titleText, String subtitleText, String thumbnailUrl, String footerText, int mask) {
        // Example: mask 6 (bits 2 and 4) nulls titleText and subtitleText, while enabled,
        // thumbnailUrl and footerText keep the values passed in.
        enabled = (mask & 1) != 0 ? false : enabled;
        titleText = (mask & 2) != 0 ? null : titleText;
        subtitleText = (mask & 4) != 0 ? null : subtitleText;
        thumbnailUrl = (mask & 8) != 0 ? null : thumbnailUrl;
        footerText = (mask & 16) != 0 ? null : footerText;
        this.enabled = enabled;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnailUrl = thumbnailUrl;
        this.footerText = footerText;
    }
}
