/*
 * Holds an int resource and a title, and compares, hashes and prints itself by both fields.
 */
package feature;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureItem {
    public final int resource;
    public final String title;

    public FeatureItem(int resource, String title) {
        this.resource = resource;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureItem)) {
            return false;
        }
        FeatureItem featureItem = (FeatureItem) obj;
        // resource is compared first, so the title comparison is skipped when the ints differ.
        if (this.resource != featureItem.resource) {
            return false;
        }
        return Intrinsics.areEqual(this.title, featureItem.title);
    }

    @Override
    public final int hashCode() {
        // The hash is the title's hash plus 31 times resource; for example, resource 2 with title
        // "A" (hash 65) gives 65 + 62 = 127.
        int i = this.resource;
        return this.title.hashCode() + (i * 31);
    }

    @Override
    public final String toString() {
        return "FeatureItem(resource=" + this.resource + ", title=" + this.title + ")";
    }
}
