/*
 * Static lookups that map a ratio type code from 1 to 5 to an index, an aspect numerator and
 * denominator, and a constant name, plus a string join helper. The same codes appear as
 * Resolution.ratioType.
 */
package editor.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public final class MediaHelper {
	public MediaHelper() {
	}

	/**
	 * Maps type n to n−1, e.g. 3 → 2; any value outside 1–5 throws a NullPointerException.
	 */
	public static long ratioIndex(int ratioType) {
		if (ratioType == 1) {
			return 0;
		}
		if (ratioType == 2) {
			return 1;
		}
		if (ratioType == 3) {
			return 2;
		}
		if (ratioType == 4) {
			return 3;
		}
		if (ratioType == 5) {
			return 4;
		}
		throw null;
	}

	/**
	 * With ratioDenominator, this gives height over width of the matching Resolution entries, e.g.
	 * type 2 → 3/4, like SD_4_3's 480/640, and type 4 → 16/9, like FULL_HD_9_16's 1920/1080.
	 */
	public static int ratioNumerator(int ratioType) {
		if (ratioType == 1) {
			return 1;
		}
		if (ratioType == 2) {
			return 3;
		}
		if (ratioType == 3) {
			return 4;
		}
		if (ratioType == 4) {
			return 16;
		}
		if (ratioType == 5) {
			return 9;
		}
		throw null;

	}

	public static int ratioDenominator(int ratioType) {
		if (ratioType == 1) {
			return 1;
		}
		if (ratioType == 2) {
			return 4;
		}
		if (ratioType == 3) {
			return 3;
		}
		if (ratioType == 4) {
			return 9;
		}
		if (ratioType == 5) {
			return 16;
		}
		throw null;

	}

	/**
	 * Example: ("img_", 3, ".png") gives "img_3.png".
	 */
	public static String concatWithIndex(String prefix, int index, String suffix) {
		return new StringBuilder(prefix).append(index).append(suffix).toString();
	}

	public static String ratioName(int ratioType) {
		if (ratioType == 1) {
			return "RATIO_1_1";
		}
		if (ratioType == 2) {
			return "RATIO_4_3";
		}
		if (ratioType == 3) {
			return "RATIO_3_4";
		}
		if (ratioType == 4) {
			return "RATIO_9_16";
		}
		if (ratioType == 5) {
			return "RATIO_16_9";
		}
		// Unlike the numeric lookups, an unknown type returns the text "null" instead of throwing,
		// so Ratio.toString works for any code.
		return "null";
	}

}
