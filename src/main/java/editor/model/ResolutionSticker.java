/*
 * Width and height pair with value equality.
 */
package editor.model;

public final class ResolutionSticker {
	public final int height;
	public final int width;

	public ResolutionSticker(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ResolutionSticker)) {
			return false;
		}
		ResolutionSticker resolutionSticker = (ResolutionSticker) obj;
		if (this.width != resolutionSticker.width) {
			return false;
		}
		return this.height == resolutionSticker.height;
	}

	public int hashCode() {
		// Computes 31·width + height, e.g. 1080×1920 gives 33480 + 1920 = 35400.
		return this.height + (this.width * 31);
	}

	public String toString() {
		return "ResolutionSticker(width=" + this.width + ", height=" + this.height + ")";
	}
}
