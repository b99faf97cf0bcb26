/*
 * Serializable named group of Image entries; it defines no equals or hashCode, so two collections
 * are equal only when they are the same object.
 */
package app.media.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class ImageCollection implements Serializable {

    public final String collection;

    public final ArrayList<Image> images;

    public ImageCollection(String collection, ArrayList<Image> images) {
        this.collection = collection;
        this.images = images;
    }

    @Override
    public String toString() {
        String collection = this.collection;
        ArrayList<Image> images = this.images;
        return "ImageCollection(collection='" + collection + "', images=" + images + ")";
    }
}
