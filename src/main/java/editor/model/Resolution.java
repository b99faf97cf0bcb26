/*
 * Fixed output sizes in pixels for each aspect ratio at three quality tiers. ratioType uses the
 * same 1–5 codes as MediaHelper, and the names give width:height.
 */
package editor.model;

public enum Resolution {
	SD_1_1(480, 480, Quality.SD, 1),
	HD_1_1(720, 720, Quality.HD, 1),
	FULL_HD_1_1(1080, 1080, Quality.FULL_HD, 1),
	SD_4_3(640, 480, Quality.SD, 2),
	HD_4_3(960, 720, Quality.HD, 2),
	FULL_HD_4_3(1440, 1080, Quality.FULL_HD, 2),
	SD_3_4(480, 640, Quality.SD, 3),
	HD_3_4(720, 960, Quality.HD, 3),
	FULL_HD_3_4(1080, 1440, Quality.FULL_HD, 3),
	/**
	 * The SD portrait and landscape entries use 854 as the long side, since 480·16/9 ≈ 853.3 is
	 * rounded up.
	 */
	SD_9_16(480, 854, Quality.SD, 4),
	HD_9_16(720, 1280, Quality.HD, 4),
	FULL_HD_9_16(1080, 1920, Quality.FULL_HD, 4),
	SD_16_9(854, 480, Quality.SD, 5),
	HD_16_9(1280, 720, Quality.HD, 5),
	FULL_HD_16_9(1920, 1080, Quality.FULL_HD, 5);

	public final int height;
	public final Quality quality;
	public final int ratioType;
	public final int width;

	Resolution(int width, int height, Quality quality, int ratioType) {
		this.width = width;
		this.height = height;
		this.quality = quality;
		this.ratioType = ratioType;
	}

}
