/*
 * Immutable width-and-height pair compared by value.
 */
package app.media.model;

public final class Resolution {
    public final int height;
    public final int width;

    /**
     * Arguments go width first, the reverse of the order the fields are declared in.
     */
    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resolution)) {
            return false;
        }
        Resolution resolution = (Resolution) obj;
        return this.width == resolution.width && this.height == resolution.height;
    }

    @Override
    public int hashCode() {
        // Example: width 1920 and height 1080 give 1920*31 + 1080 = 60600; swapped, they give
        // 1080*31 + 1920 = 35400, so orientation changes the hash.
        return (this.width * 31) + this.height;
    }

    @Override
    public String toString() {
        return "Resolution(width=" + this.width + ", height=" + this.height + ")";
    }
}
