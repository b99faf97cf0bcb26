/*
 * Recursive tree of named items, each of which may hold child ProblemSurvey items, carried across
 * Android components as a Parcelable. writeToParcel and ProblemSurveyCreator walk the tree
 * depth-first in the same order, writing a node's name before its children. equals and hashCode
 * likewise descend through the whole subtree.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ProblemSurvey implements Parcelable {
    /**
     * May be null, which stays distinct from an empty list in both equals and the parcel.
     */
    public final ArrayList<ProblemSurvey> detailProblem;

    public final String name;

    public static final Parcelable.Creator<ProblemSurvey> CREATOR = new ProblemSurveyCreator();

    // Always fails; instances need a name.
    public ProblemSurvey() {
        throw null;
    }

    public ProblemSurvey(String name, ArrayList<ProblemSurvey> detailProblem) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.detailProblem = detailProblem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProblemSurvey)) {
            return false;
        }
        ProblemSurvey problemSurvey = (ProblemSurvey) obj;
        if (Intrinsics.areEqual(this.name, problemSurvey.name) && Intrinsics.areEqual(this.detailProblem, problemSurvey.detailProblem)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        ArrayList<ProblemSurvey> detailProblem = this.detailProblem;
        // Example: a leaf with null children hashes to name.hashCode()*31. ArrayList.hashCode
        // recurses into each child, so the cost grows with the size of the tree.
        return (detailProblem == null ? 0 : detailProblem.hashCode()) + (name.hashCode() * 31);
    }

    @Override
    public String toString() {
        String name = this.name;
        return "ProblemSurvey(name=" + name + ", detailProblem=" + this.detailProblem + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Layout per node: the name, then a 0/1 presence flag, then the child count and each
        // child's own layout inline.
        parcel.writeString(this.name);
        ArrayList<ProblemSurvey> detailProblem = this.detailProblem;
        if (detailProblem == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(detailProblem.size());
            for (ProblemSurvey problemSurvey : detailProblem) {
                // Recursion follows the depth of the tree, so a very deep tree uses a matching
                // depth of call stack on both write and read.
                problemSurvey.writeToParcel(parcel, flags);
            }
        }
    }

    public static final class ProblemSurveyCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            ArrayList<ProblemSurvey> detailProblem;
            if (parcel.readInt() == 0) {
                detailProblem = null;
            } else {
                int size = parcel.readInt();
                detailProblem = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    // Recurses through CREATOR, so each child consumes exactly the values its own
                    // writeToParcel produced.
                    detailProblem.add(ProblemSurvey.CREATOR.createFromParcel(parcel));
                }
            }
            return new ProblemSurvey(name, detailProblem);
        }

        @Override
        public Object[] newArray(int size) {
            return new ProblemSurvey[size];
        }
    }
}
