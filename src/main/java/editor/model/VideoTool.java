/*
 * Serializable editor tool entry holding an id and two int values for its name and image; two
 * entries are equal only when all three match.
 */
package editor.model;

import java.io.Serializable;

public final class VideoTool implements Serializable {

	public final int toolName, toolImage;
	public final int toolId;

	public VideoTool(int id, int name, int image) {
		this.toolId = id;
		this.toolName = name;
		this.toolImage = image;
	}

	 
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof VideoTool)) {
			return false;
		}
		VideoTool videoTool = (VideoTool) obj;
		if (this.toolId != videoTool.toolId) {
			return false;
		}
		if (this.toolName != videoTool.toolName) {
			return false;
		}
		return this.toolImage == videoTool.toolImage;
	}

	 
	public int hashCode() {
		// Folds the fields as (31·id + name)·31 + image, e.g. id 1, name 2, image 3 gives (31 +
		// 2)·31 + 3 = 1026.
		return ((Integer.hashCode(this.toolId) * 31) + this.toolName) * 31 + this.toolImage;
	}

	 
	public String toString() {
		return "VideoTool(id=" + this.toolId + ", name=" + this.toolName + ", image=" + this.toolImage + ")";
	}
}
