/*
 * Serializable holder for the images chosen for a slideshow, the selected transition theme, and a
 * list of VideoTextExport entries that starts empty.
 */
package editor.model;

import kotlin.jvm.internal.Intrinsics;
import app.media.TransitionCatalog;
import app.media.model.Image;
import java.io.Serializable;
import java.util.ArrayList;
import sticker.VideoTextExport;

public final class ImageThemeState implements Serializable {

	public final ArrayList<Image> images;
	public ArrayList<VideoTextExport> ratios;
	public TransitionCatalog.Transition selectedTheme;

	{
		// The initializer runs before each constructor body, so ratios is non-null after
		// construction.
		ratios = new ArrayList<VideoTextExport>();
	}

	public ImageThemeState() {
		throw null;
	}

	public ImageThemeState(ArrayList<Image> images, TransitionCatalog.Transition selectedTheme) {
		// Both images and selectedTheme are required; a null argument throws before any field is
		// set.
		Intrinsics.checkNotNullParameter(images, "images");
		Intrinsics.checkNotNullParameter(selectedTheme, "selectedTheme");
		this.images = images;
		this.selectedTheme = selectedTheme;
	}
}
