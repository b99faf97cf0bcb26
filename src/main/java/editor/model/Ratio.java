/*
 * Value pair of a ratio type code and an image source int, equal only when both fields match.
 */
package editor.model;

public final class Ratio {
    public final int imageSource;
    public final int ratioType;

    public Ratio(int ratioType, int imageSource) {
        this.ratioType = ratioType;
        this.imageSource = imageSource;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ratio)) {
            return false;
        }
        Ratio ratio = (Ratio) obj;
        if (this.ratioType != ratio.ratioType) {
            return false;
        }
        return this.imageSource == ratio.imageSource;
    }

    public int hashCode() {
        // Computes 31·ratioType + imageSource, e.g. type 2 and source 5 give 67, so equal Ratios
        // always hash alike.
        return this.imageSource + (Integer.hashCode(this.ratioType) * 31);
    }

    public String toString() {
        // Shows the type through MediaHelper.ratioName, so an unknown code prints as null rather
        // than throwing.
        return "Ratio(ratioType=" + MediaHelper.ratioName(this.ratioType) + ", imageSource=" + this.imageSource + ")";
    }
}
