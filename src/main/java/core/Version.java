/*
 * Fixed version 1.8.10 packed into one int: major from bit 16 up, minor in bits 8 to 15, patch in
 * bits 0 to 7. Ordering, equality and hashing use only versionCode; toString prints the dotted
 * form.
 */
package core;

import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int major;
    public final int minor;
    public final int patch;
    public final int versionCode;

    public Version() {
        this.major = 1;
        this.minor = 8;
        this.patch = 10;
        // Each component must fit its 8-bit slot, 0 to 255; only the upper bound is compared, and
        // 1, 8 and 10 all pass, so this never throws.
        if (!((new IntRange(0, 255).last < 1 ? 0 : 1) != 0 && (new IntRange(0, 255).last < 8 ? 0 : 1) != 0 && (new IntRange(0, 255).last < 10 ? 0 : 1) != 0)) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.10".toString());
        }
        // (1 << 16) + (8 << 8) + 10
        this.versionCode = 67594;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Version version2 = (Version) obj;
        Intrinsics.checkNotNullParameter(version2, "other");
        // Plain subtraction cannot overflow, since packed codes stay below 2^24; comparing 1.8.10
        // with itself gives 0.
        return this.versionCode - version2.versionCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        Version version;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Version) {
            version = (Version) obj;
        } else {
            version = null;
        }
        if (version == null) {
            return false;
        }
        // Equal exactly when the packed codes match, which agrees with compareTo and hashCode.
        return this.versionCode == version.versionCode;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.versionCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
