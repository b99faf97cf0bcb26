package editor.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.v_2;
import com.google.firebase.FirebaseCommonRegistrar;

import j6.m_2;

import java.util.Map;
import java.util.regex.Pattern;

import q4.l_2;

public final class MediaHelper implements com.google.android.exoplayer2.f_2.a_2, l_2, MediaCodecUtil.e_2, za.f_2.a_2, m_2.a_2 {
	public MediaHelper() {
	}

	public MediaHelper(m4.b_2.a_2 event, n_2 format, o4.h_2 details) {
	}

	public com.google.android.exoplayer2.f_2 d(Bundle bundle) {
		j6.a_2.b(bundle.getInt(v_2.b(0), -1) == 1);
		// A missing key reads as -1.0f, which selects the no-argument v_2.
		float f = bundle.getFloat(v_2.b(1), -1.0f);
		return f == -1.0f ? new v_2() : new v_2(f);
	}

	public q4.h_2[] createExtractors() {
		return new q4.h_2[]{new u4.a_2()};
	}


	public int a(Object obj) {
		com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
		Pattern pattern = MediaCodecUtil.a;
		// Scores 1 for codec names starting with "OMX.google", otherwise 0.
		return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
	}

	public void b(Object obj) { 
		m4.b_2 listener = (m4.b_2) obj;
		listener.I();
		listener.W();
		listener.B();
	}

	public String c(Context context) {
		String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		// An unknown installer gives an empty string.
		return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
	}

	public q4.h_2[] e(Uri uri,Map map) {
		return createExtractors();
	}

	/**
	 * Maps codes 1 to 5 onto 0 to 4; any other code throws NullPointerException.
	 */
	public static long ratioIndex(int i) {
		if (i == 1) {
			return 0;
		}
		if (i == 2) {
			return 1;
		}
		if (i == 3) {
			return 2;
		}
		if (i == 4) {
			return 3;
		}
		if (i == 5) {
			return 4;
		}
		throw null;
	}

	/**
	 * Numerator over denominator equals height over width in Resolution; for example, code 2 gives
	 * 3/4, matching 1080/1440 for FULL_HD_4_3.
	 */
	public static int ratioNumerator(int i) {
		if (i == 1) {
			return 1;
		}
		if (i == 2) {
			return 3;
		}
		if (i == 3) {
			return 4;
		}
		if (i == 4) {
			return 16;
		}
		if (i == 5) {
			return 9;
		}
		throw null;

	}

	public static int ratioDenominator(int i) {
		if (i == 1) {
			return 1;
		}
		if (i == 2) {
			return 4;
		}
		if (i == 3) {
			return 3;
		}
		if (i == 4) {
			return 9;
		}
		if (i == 5) {
			return 16;
		}
		throw null;

	}

	/**
	 * For example, ("a", 3, ".b") gives "a3.b".
	 */
	public static String concatWithIndex(String prefix, int i, String suffix) {
		return new StringBuilder(prefix).append(i).append(suffix).toString();
	}

	public static String ratioName(int i) {
		if (i == 1) {
			return "RATIO_1_1";
		}
		if (i == 2) {
			return "RATIO_4_3";
		}
		if (i == 3) {
			return "RATIO_3_4";
		}
		if (i == 4) {
			return "RATIO_9_16";
		}
		if (i == 5) {
			return "RATIO_16_9";
		}
		return "null";
	}

}
