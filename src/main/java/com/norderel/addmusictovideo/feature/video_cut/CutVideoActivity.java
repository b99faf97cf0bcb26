/*
 * Drives the video cut screen: it binds the layout, loads a banner ad, puts the intent's video
 * into a shared CutViewModel and shows the preview fragment. The cut range lives in the view model
 * as start and end positions in milliseconds. updateStartTime and updateEndTime push those values
 * to the trimmer thumbs, the labels, the preview seek and playingState, whose observer toggles the
 * export button. The preview reports playback through onSeekPosition, which moves the trimmer
 * cursor. onInitialize, onLoadData and onSetupViews all read views from the binding, so it must
 * exist before they run.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import app.ads.BannerAdLoader;
import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBinding;
import com.norderel.addmusictovideo.databinding.ActivityCutVideoBinding;
import androidx.core.os.BundleKt;
import app.click.ActionClickListener2;
import app.click.ActionClickListener3;
import app.click.SecondaryClickListener;
import kotlin.Pair;
import app.confirmdialog.ErrorVideoDialog;
import app.cutter.ui.CutPlayerControl;
import app.cutter.ui.CutRangeBinder;
import app.cutter.ui.CutViewModel;
import app.cutter.ui.InjectableActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.albetia.ui.ActionClickListener;
import app.albetia.ui.ButtonClickListener;
import app.albetia.ui.ShareClickListener;
import app.media.model.Video;
import app.navigation.FragmentNavigator;
import com.norderel.addmusictovideo.cache.SharedPref;
import app.media.TimeFormatter;
import app.support.AppUtils;

import com.supereffect.musictovideo.videoeditor.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import java.util.Arrays;

public final class CutVideoActivity extends InjectableActivity implements ErrorVideoDialog.ErrorVideoListener, VideoCutFragment.SeekListener {
	public static final int COMPANION;
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Must be set before onResume; a null value makes onResume throw
	 * UninitializedPropertyAccessException.
	 */
	public SharedPref sharedPref;
	/**
	 * onInitialize, onPause and release throw UninitializedPropertyAccessException when this is
	 * null. onResume tolerates null only on the non-premium path.
	 */
	public BannerAdLoader bannerHelper;
	/**
	 * Optional. While it is null, range updates refresh labels and thumbs but do not seek the
	 * preview.
	 */
	public CutPlayerControl cutListener;
	/**
	 * Resolved lazily: the first getViewModel call fetches or creates the CutViewModel in this
	 * activity's store, using the three providers passed in the constructor.
	 */
	public final ViewModelLazy viewModel;

	static {
		COMPANION = 0;
	}

	public CutVideoActivity() {
		ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
		// Only the providers are built here. ViewModelLazy invokes them on first use, after the
		// activity is attached, because the store is not available at construction time.
		this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CutViewModel.class), new ViewModelStoreProvider(this), viewModelFactoryProvider, new CreationExtrasProvider(this));
	}

	@Override
	public final ViewBinding createBinding() {
		View rootView = getLayoutInflater().inflate(R.layout.activity_cut_video, null, false);
		// As in the other screens, i tracks the id being looked up, so the exception at the end
		// names the first view the layout lacks.
		int i = R.id.btn_back;
		FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(rootView, R.id.btn_back);
		if (frameLayout != null) {
			i = R.id.btn_end_time_minus;
			View endTimeMinus = AppUtils.findViewByIdRecursive(rootView, R.id.btn_end_time_minus);
			if (endTimeMinus != null) {
				i = R.id.btn_end_time_plus;
				View endTimePlus = AppUtils.findViewByIdRecursive(rootView, R.id.btn_end_time_plus);
				if (endTimePlus != null) {
					i = R.id.btn_export;
					TextView textView = (TextView) AppUtils.findViewByIdRecursive(rootView, R.id.btn_export);
					if (textView != null) {
						i = R.id.btn_start_time_minus;
						View startTimeMinus = AppUtils.findViewByIdRecursive(rootView, R.id.btn_start_time_minus);
						if (startTimeMinus != null) {
							i = R.id.btn_start_time_plus;
							View startTimePlus = AppUtils.findViewByIdRecursive(rootView, R.id.btn_start_time_plus);
							if (startTimePlus != null) {
								i = R.id.constraintLayout;
								ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, R.id.constraintLayout);
								if (constraintLayout != null) {
									i = R.id.cv_total_cut_time;
									CardView cardView = (CardView) AppUtils.findViewByIdRecursive(rootView, R.id.cv_total_cut_time);
									if (cardView != null) {
										i = R.id.fragment_preview_video;
										FrameLayout frameLayout2 = (FrameLayout) AppUtils.findViewByIdRecursive(rootView, R.id.fragment_preview_video);
										if (frameLayout2 != null) {
											i = R.id.guideline_end_time;
											View guidelineEndTime = AppUtils.findViewByIdRecursive(rootView, R.id.guideline_end_time);
											if (guidelineEndTime != null) {
												i = R.id.guideline_start_time;
												View guidelineStartTime = AppUtils.findViewByIdRecursive(rootView, R.id.guideline_start_time);
												if (guidelineStartTime != null) {
													i = R.id.layout_ads;
													FrameLayout frameLayout3 = (FrameLayout) AppUtils.findViewByIdRecursive(rootView, R.id.layout_ads);
													if (frameLayout3 != null) {
														i = R.id.layout_control;
														ConstraintLayout constraintLayout2 = (ConstraintLayout) AppUtils.findViewByIdRecursive(rootView, R.id.layout_control);
														if (constraintLayout2 != null) {
															i = R.id.layout_end_time;
															CardView cardView2 = (CardView) AppUtils.findViewByIdRecursive(rootView, R.id.layout_end_time);
															if (cardView2 != null) {
																i = R.id.layout_start_time;
																CardView cardView3 = (CardView) AppUtils.findViewByIdRecursive(rootView, R.id.layout_start_time);
																if (cardView3 != null) {
																	i = R.id.tv_end_cut_time;
																	AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findViewByIdRecursive(rootView, R.id.tv_end_cut_time);
																	if (appCompatTextView != null) {
																		i = R.id.tv_header;
																		TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(rootView, R.id.tv_header);
																		if (textView2 != null) {
																			i = R.id.tv_start_cut_time;
																			AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppUtils.findViewByIdRecursive(rootView, R.id.tv_start_cut_time);
																			if (appCompatTextView2 != null) {
																				i = R.id.tv_total_time;
																				AppCompatTextView appCompatTextView3 = (AppCompatTextView) AppUtils.findViewByIdRecursive(rootView, R.id.tv_total_time);
																				if (appCompatTextView3 != null) {
																					i = R.id.video_trimmer;
																					VideoTrimmer videoTrimmer = (VideoTrimmer) AppUtils.findViewByIdRecursive(rootView, R.id.video_trimmer);
																					if (videoTrimmer != null) {
																						return new ActivityCutVideoBinding((ConstraintLayout) rootView, frameLayout, endTimeMinus, endTimePlus, textView, startTimeMinus, startTimePlus, frameLayout2, guidelineEndTime, guidelineStartTime, frameLayout3, appCompatTextView, appCompatTextView2, appCompatTextView3, videoTrimmer);
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		String resourceName = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onInitialize(Bundle bundle) {
		// bannerHelper is required here; without it the call below throws before any view is
		// filled.
		BannerAdLoader bannerAdLoader = this.bannerHelper;
		Video video = null;
		if (bannerAdLoader == null) {
			Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
			throw null;
		}
		FrameLayout frameLayout = ((ActivityCutVideoBinding) getBinding()).layoutAds;
		Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutAds");
		bannerAdLoader.loadBanner(frameLayout);
		CutViewModel viewModel = getViewModel();
		Intent intent = getIntent();
		if (intent != null) {
			// checkNotNull below throws if the intent or the EXTRA_VIDEO extra is missing, so this
			// screen cannot open without a video.
			video = (Video) intent.getParcelableExtra("EXTRA_VIDEO");
		}
		Intrinsics.checkNotNull(video);
		// Stored on the view model so the range updates and the export callback read the same
		// video.
		viewModel.video = video;
		Video currentVideo = getViewModel().getVideo();
		((ActivityCutVideoBinding) getBinding()).videoTrimmer.setVideo(currentVideo);
		TextView textView = ((ActivityCutVideoBinding) getBinding()).tvEndCutTime;
		// duration uses the same millisecond unit as the cut positions, since it becomes the
		// default endPosition below.
		int duration = currentVideo.duration;
		((ActivityCutVideoBinding) getBinding()).tvTotalTime.setText(TimeFormatter.formatTime(duration));
		// An endPosition of 0 marks a fresh view model, so the range defaults to the whole clip;
		// for example, a 90000 ms video gets a start of 0 and an end of 90000. A non-zero value
		// means a range is already stored, for example after recreation with the same view model,
		// so it is redrawn rather than reset.
		if (getViewModel().endPosition == 0f) {
			((ActivityCutVideoBinding) getBinding()).tvStartCutTime.setText(TimeFormatter.formatTime(0));
			textView.setText(TimeFormatter.formatMinutesSecondsLong(duration));
			getViewModel().endPosition = duration;
		} else {
			updateStartTime();
			updateEndTime();
		}
		VideoTrimmer videoTrimmer = ((ActivityCutVideoBinding) getBinding()).videoTrimmer;
		CutRangeBinder cutRangeBinder = new CutRangeBinder(this);
		videoTrimmer.getClass();
		videoTrimmer.listener = cutRangeBinder;
		// The fragment is added only on first creation. After recreation the FragmentManager
		// restores the existing fragment, and adding another would stack a second preview.
		if (bundle == null) {
			int fragmentCompanion = VideoCutFragment.COMPANION;
			Video fragmentVideo = getViewModel().getVideo();
			VideoCutFragment videoCutFragment = new VideoCutFragment();
			// The video travels as the arg_video argument, which the fragment keeps across
			// recreation.
			videoCutFragment.setArguments(BundleKt.bundleOf(new Pair("arg_video", fragmentVideo)));
			FragmentNavigator.showFragment(this, videoCutFragment, ((ActivityCutVideoBinding) getBinding()).fragmentPreviewVideo.getId(), false);
		}
	}

	@Override
	public final void onLoadData() {
		// Each listener receives this activity and an integer passed through unchanged; the action
		// each button runs is decided inside those listener classes.
		int i = 10;
		((ActivityCutVideoBinding) getBinding()).btnBack.setOnClickListener(new ActionClickListener2(i, this));
		((ActivityCutVideoBinding) getBinding()).btnExport.setOnClickListener(new ButtonClickListener(9, this));
		((ActivityCutVideoBinding) getBinding()).btnStartTimePlus.setOnClickListener(new ActionClickListener3(9, this));
		((ActivityCutVideoBinding) getBinding()).btnStartTimeMinus.setOnClickListener(new SecondaryClickListener(i, this));
		((ActivityCutVideoBinding) getBinding()).btnEndTimeMinus.setOnClickListener(new ActionClickListener(11, this));
		((ActivityCutVideoBinding) getBinding()).btnEndTimePlus.setOnClickListener(new ShareClickListener(9, this));
	}

	@Override
	public final void onSetupViews() {
		// The observer is tied to this activity's lifecycle. Each value it receives sets
		// btnExport's activated state through ActivatedSetter.
		getViewModel().playingState.observe(this, new ObserverWrapper(new ActivatedSetter(this)));
	}

	/**
	 * Takes no argument and reads endPosition from the view model, so the new value must be stored
	 * there first. It then publishes range validity to playingState, moves the end thumb, rewrites
	 * the end label and seeks the preview if a control is attached.
	 */
	public final void updateEndTime() {
		CutViewModel viewModel = getViewModel();
		float endPosition = viewModel.endPosition = getViewModel().endPosition;
		viewModel.playingState.setValue(viewModel.isRangeValid(viewModel.startPosition, endPosition));
		((ActivityCutVideoBinding) getBinding()).videoTrimmer.setEndThumbPosition(getViewModel().endPosition);
		TextView textView = ((ActivityCutVideoBinding) getBinding()).tvEndCutTime;
		// The float position is truncated to whole milliseconds, so 59999.9 ms becomes 59999 and
		// shows as 00:59.
		int endMillis = (int) getViewModel().endPosition;
		String str = "%02d:%02d";
		// Minutes are not wrapped at the hour: 3725000 ms gives 62 minutes and 3725 % 60 = 5
		// seconds, shown as 62:05, while 125000 ms shows as 02:05.
		int minutes = endMillis / 60000;
		int seconds = (endMillis / 1000) % 60;
		Object[] objArr = {Integer.valueOf(minutes), Integer.valueOf(seconds)};
		String formatted = String.format(str, Arrays.copyOf(objArr, objArr.length));
		Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
		textView.setText(formatted);
		CutPlayerControl cutPlayerControl = this.cutListener;
		// Moves playback to the new end position.
		if (cutPlayerControl != null) {
			cutPlayerControl.seekTo(getViewModel().endPosition);
		}
	}

	/**
	 * Goes through ViewModelLazy, which returns the same instance once it has been created.
	 */
	public final CutViewModel getViewModel() {
		return (CutViewModel) this.viewModel.getValue();
	}

	/**
	 * Follows the same sequence as updateEndTime for the start position, but formats the label
	 * with TimeFormatter.formatTime instead of the inline minutes:seconds format.
	 */
	public final void updateStartTime() {
		CutViewModel viewModel = getViewModel();
		float startPosition = viewModel.startPosition = getViewModel().startPosition;
		viewModel.playingState.setValue(viewModel.isRangeValid(startPosition, viewModel.endPosition));
		((ActivityCutVideoBinding) getBinding()).videoTrimmer.setStartThumbPosition(getViewModel().startPosition);
		((ActivityCutVideoBinding) getBinding()).tvStartCutTime.setText(TimeFormatter.formatTime((int) getViewModel().startPosition));
		CutPlayerControl cutPlayerControl = this.cutListener;
		if (cutPlayerControl != null) {
			cutPlayerControl.seekTo(getViewModel().startPosition);
		}
	}

	/**
	 * Invoked through VideoCutFragment.SeekListener; it moves only the trimmer's playback cursor
	 * and leaves the cut range unchanged.
	 */
	@Override
	public final void onSeekPosition(int position) {
		((ActivityCutVideoBinding) getBinding()).videoTrimmer.setCursorPosition(position);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// getAdView may return null, in which case nothing is paused.
		BannerAdLoader bannerAdLoader = this.bannerHelper;
		if (bannerAdLoader == null) {
			Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
			throw null;
		}
		AdView adView = bannerAdLoader.getAdView();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		SharedPref sharedPrefs = this.sharedPref;
		if (sharedPrefs == null) {
			Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
			throw null;
		}
		// Premium status is checked on every resume: for premium users the ad view is destroyed,
		// and for others it is resumed to match the pause in onPause.
		if (sharedPrefs.isPremium()) {
			BannerAdLoader bannerAdLoader = this.bannerHelper;
			if (bannerAdLoader == null) {
				Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
				throw null;
			}
			AdView adView = bannerAdLoader.getAdView();
			if (adView != null) {
				adView.destroy();
			}
		} else {
			BannerAdLoader bannerAdLoader = this.bannerHelper;
			// Unlike the premium branch, this path skips a null bannerHelper instead of throwing.
			if (bannerAdLoader != null && bannerAdLoader.getAdView() != null) {
				bannerAdLoader.getAdView().resume();
			}
		}
	}

	@Override
	public final void release() {
		BannerAdLoader bannerAdLoader = this.bannerHelper;
		if (bannerAdLoader == null) {
			Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
			throw null;
		}
		AdView adView = bannerAdLoader.getAdView();
		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	public final void onErrorVideoConfirmed() {
		finish();
	}
}
