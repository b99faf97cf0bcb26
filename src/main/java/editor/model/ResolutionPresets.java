/*
 * One shared list of all fifteen Resolution values. It is grouped by tier (SD, HD, Full HD), and
 * within each tier ordered 1:1, 3:4, 4:3, 9:16, 16:9, which differs from the enum's own order. The
 * field is final, but the list's contents can still be changed.
 */
package editor.model;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class ResolutionPresets {

	public static final ArrayList<Resolution> allResolutions = CollectionsKt.arrayListOf(new Resolution[]{Resolution.SD_1_1, Resolution.SD_3_4, Resolution.SD_4_3, Resolution.SD_9_16, Resolution.SD_16_9, Resolution.HD_1_1, Resolution.HD_3_4, Resolution.HD_4_3, Resolution.HD_9_16, Resolution.HD_16_9, Resolution.FULL_HD_1_1, Resolution.FULL_HD_3_4, Resolution.FULL_HD_4_3, Resolution.FULL_HD_9_16, Resolution.FULL_HD_16_9
});
}
