/*
 * Collects unrelated static helpers and interface callbacks in one class: styleable attribute
 * index arrays, recursive directory deletion, primitive-to-wrapper class mapping, a compact
 * chained hash table whose bucket array changes element width with its size, a one-time keyset
 * loader, and a touch handler that mirrors the selected item of a text view when the finger lifts.
 * partReceived and forceDelete call each other to delete a directory tree depth-first. The table
 * helpers work as a set: createTable sizes the bucket array, readEntry and writeEntry hide its
 * element width, and removeEntry unlinks one entry from a bucket chain. keysetHandle is the one
 * non-final static field; loadKeyset fills it and returns at once on later calls after a success.
 */
package app.tink.util;

import adsconfig.Flags;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;

import collections.BackedSet;
import collections.BackingMap;

import com.google.android.gms.internal.ads.ac0;
import com.google.android.gms.internal.ads.as2;
import com.google.android.gms.internal.ads.c02;
import com.google.android.gms.internal.ads.d32;
import com.google.android.gms.internal.ads.es2;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.fs2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.p02;
import com.google.android.gms.internal.ads.pt0;
import com.google.android.gms.internal.ads.q3_2;
import com.google.android.gms.internal.ads.q82;
import com.google.android.gms.internal.ads.q9_2;
import com.google.android.gms.internal.ads.qg0;
import com.google.android.gms.internal.ads.rp;
import com.google.android.gms.internal.ads.t02;
import com.google.android.gms.internal.ads.vp0;
import com.google.android.gms.internal.ads.wa_2;
import com.google.android.gms.internal.ads.y02;
import com.google.android.gms.internal.ads.y22;
import com.google.android.gms.internal.ads.yi2;
import com.google.android.gms.internal.ads.zz1;
import com.google.android.gms.internal.measurement.da_2;
import com.norderel.addmusictovideo.framework.texttovideo.TextListToVideoView;

import config.ConfigHolder;
import config.ConfigProvider;
import config.ResultUtils;

import editing.EditItem;

import factory.InstanceFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lifecycle.Session;

import org.json.JSONException;
import org.json.JSONObject;

import reflect.ClassRef;

import results.ResultMapper;
import results.ResultSource;

import runtime.ClassProvider;
import kotlin.jvm.internal.Intrinsics;

import sticker.TextTouchListener;

/**
 * Holds no instance fields, so every instance behaves the same and the static instances below can
 * be shared freely; the interface methods mostly delegate, cast or only check their arguments.
 */
public class TinkKeysetUtils implements ConfigProvider, fs2, vp0, ResultMapper, pt0, InstanceFactory, TextTouchListener {

    /**
     * Each array lists attribute ids in a fixed order, and a styled-attribute lookup returns
     * values at the same positions, so inserting, removing or reordering an entry shifts the index
     * of every later attribute read from the result.
     */
    public static final int[] actionBarAttrs = {com.karumi.dexter.R.attr.background, com.karumi.dexter.R.attr.backgroundSplit, com.karumi.dexter.R.attr.backgroundStacked, com.karumi.dexter.R.attr.contentInsetEnd, com.karumi.dexter.R.attr.contentInsetEndWithActions, com.karumi.dexter.R.attr.contentInsetLeft, com.karumi.dexter.R.attr.contentInsetRight, com.karumi.dexter.R.attr.contentInsetStart, com.karumi.dexter.R.attr.contentInsetStartWithNavigation, com.karumi.dexter.R.attr.customNavigationLayout, com.karumi.dexter.R.attr.displayOptions, com.karumi.dexter.R.attr.divider, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.height, com.karumi.dexter.R.attr.hideOnContentScroll, com.karumi.dexter.R.attr.homeAsUpIndicator, com.karumi.dexter.R.attr.homeLayout, com.karumi.dexter.R.attr.icon, com.karumi.dexter.R.attr.indeterminateProgressStyle, com.karumi.dexter.R.attr.itemPadding, com.karumi.dexter.R.attr.logo, com.karumi.dexter.R.attr.navigationMode, com.karumi.dexter.R.attr.popupTheme, com.karumi.dexter.R.attr.progressBarPadding, com.karumi.dexter.R.attr.progressBarStyle, com.karumi.dexter.R.attr.subtitle, com.karumi.dexter.R.attr.subtitleTextStyle, com.karumi.dexter.R.attr.title, com.karumi.dexter.R.attr.titleTextStyle};
    public static final int[] actionBarContextAttrs = {com.karumi.dexter.R.attr.background, com.karumi.dexter.R.attr.backgroundSplit, com.karumi.dexter.R.attr.closeItemLayout, com.karumi.dexter.R.attr.height, com.karumi.dexter.R.attr.subtitleTextStyle, com.karumi.dexter.R.attr.titleTextStyle};
    /**
     * Framework attributes come before the app attributes here, as in the other arrays that mix
     * both, so their indices stay at the front of the lookup result.
     */
    public static final int[] alertDialogAttrs = {android.R.attr.layout, com.karumi.dexter.R.attr.buttonIconDimen, com.karumi.dexter.R.attr.buttonPanelSideLayout, com.karumi.dexter.R.attr.listItemLayout, com.karumi.dexter.R.attr.listLayout, com.karumi.dexter.R.attr.multiChoiceItemLayout, com.karumi.dexter.R.attr.showTitle, com.karumi.dexter.R.attr.singleChoiceItemLayout};
    public static final int[] alertDialogPaddingAttrs = {com.karumi.dexter.R.attr.paddingBottomNoButtons, com.karumi.dexter.R.attr.paddingTopNoTitle};
    public static final int[] allowStackingAttrs = {com.karumi.dexter.R.attr.allowStacking};
    public static final int[] appCompatTextHelperAttrs = {android.R.attr.textAppearance, com.karumi.dexter.R.attr.autoSizeMaxTextSize, com.karumi.dexter.R.attr.autoSizeMinTextSize, com.karumi.dexter.R.attr.autoSizePresetSizes, com.karumi.dexter.R.attr.autoSizeStepGranularity, com.karumi.dexter.R.attr.autoSizeTextType, com.supereffect.musictovideo.videoeditor.R.attr.drawableBottomCompat, com.supereffect.musictovideo.videoeditor.R.attr.drawableEndCompat, com.supereffect.musictovideo.videoeditor.R.attr.drawableLeftCompat, com.supereffect.musictovideo.videoeditor.R.attr.drawableRightCompat, com.supereffect.musictovideo.videoeditor.R.attr.drawableStartCompat, com.supereffect.musictovideo.videoeditor.R.attr.drawableTint, com.supereffect.musictovideo.videoeditor.R.attr.drawableTintMode, com.supereffect.musictovideo.videoeditor.R.attr.drawableTopCompat, com.supereffect.musictovideo.videoeditor.R.attr.emojiCompatEnabled, com.karumi.dexter.R.attr.firstBaselineToTopHeight, com.karumi.dexter.R.attr.fontFamily, com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.lastBaselineToBottomHeight, com.karumi.dexter.R.attr.lineHeight, com.karumi.dexter.R.attr.textAllCaps, com.supereffect.musictovideo.videoeditor.R.attr.textLocale};
    public static final int[] appThemeAttrs = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.karumi.dexter.R.attr.actionBarDivider, com.karumi.dexter.R.attr.actionBarItemBackground, com.karumi.dexter.R.attr.actionBarPopupTheme, com.karumi.dexter.R.attr.actionBarSize, com.karumi.dexter.R.attr.actionBarSplitStyle, com.karumi.dexter.R.attr.actionBarStyle, com.karumi.dexter.R.attr.actionBarTabBarStyle, com.karumi.dexter.R.attr.actionBarTabStyle, com.karumi.dexter.R.attr.actionBarTabTextStyle, com.karumi.dexter.R.attr.actionBarTheme, com.karumi.dexter.R.attr.actionBarWidgetTheme, com.karumi.dexter.R.attr.actionButtonStyle, com.karumi.dexter.R.attr.actionDropDownStyle, com.karumi.dexter.R.attr.actionMenuTextAppearance, com.karumi.dexter.R.attr.actionMenuTextColor, com.karumi.dexter.R.attr.actionModeBackground, com.karumi.dexter.R.attr.actionModeCloseButtonStyle, com.supereffect.musictovideo.videoeditor.R.attr.actionModeCloseContentDescription, com.karumi.dexter.R.attr.actionModeCloseDrawable, com.karumi.dexter.R.attr.actionModeCopyDrawable, com.karumi.dexter.R.attr.actionModeCutDrawable, com.karumi.dexter.R.attr.actionModeFindDrawable, com.karumi.dexter.R.attr.actionModePasteDrawable, com.karumi.dexter.R.attr.actionModePopupWindowStyle, com.karumi.dexter.R.attr.actionModeSelectAllDrawable, com.karumi.dexter.R.attr.actionModeShareDrawable, com.karumi.dexter.R.attr.actionModeSplitBackground, com.karumi.dexter.R.attr.actionModeStyle, com.supereffect.musictovideo.videoeditor.R.attr.actionModeTheme, com.karumi.dexter.R.attr.actionModeWebSearchDrawable, com.karumi.dexter.R.attr.actionOverflowButtonStyle, com.karumi.dexter.R.attr.actionOverflowMenuStyle, com.karumi.dexter.R.attr.activityChooserViewStyle, com.karumi.dexter.R.attr.alertDialogButtonGroupStyle, com.karumi.dexter.R.attr.alertDialogCenterButtons, com.karumi.dexter.R.attr.alertDialogStyle, com.karumi.dexter.R.attr.alertDialogTheme, com.karumi.dexter.R.attr.autoCompleteTextViewStyle, com.karumi.dexter.R.attr.borderlessButtonStyle, com.karumi.dexter.R.attr.buttonBarButtonStyle, com.karumi.dexter.R.attr.buttonBarNegativeButtonStyle, com.karumi.dexter.R.attr.buttonBarNeutralButtonStyle, com.karumi.dexter.R.attr.buttonBarPositiveButtonStyle, com.karumi.dexter.R.attr.buttonBarStyle, com.karumi.dexter.R.attr.buttonStyle, com.karumi.dexter.R.attr.buttonStyleSmall, com.karumi.dexter.R.attr.checkboxStyle, com.karumi.dexter.R.attr.checkedTextViewStyle, com.karumi.dexter.R.attr.colorAccent, com.karumi.dexter.R.attr.colorBackgroundFloating, com.karumi.dexter.R.attr.colorButtonNormal, com.karumi.dexter.R.attr.colorControlActivated, com.karumi.dexter.R.attr.colorControlHighlight, com.karumi.dexter.R.attr.colorControlNormal, com.karumi.dexter.R.attr.colorError, com.karumi.dexter.R.attr.colorPrimary, com.karumi.dexter.R.attr.colorPrimaryDark, com.karumi.dexter.R.attr.colorSwitchThumbNormal, com.karumi.dexter.R.attr.controlBackground, com.karumi.dexter.R.attr.dialogCornerRadius, com.karumi.dexter.R.attr.dialogPreferredPadding, com.karumi.dexter.R.attr.dialogTheme, com.karumi.dexter.R.attr.dividerHorizontal, com.karumi.dexter.R.attr.dividerVertical, com.karumi.dexter.R.attr.dropDownListViewStyle, com.karumi.dexter.R.attr.dropdownListPreferredItemHeight, com.karumi.dexter.R.attr.editTextBackground, com.karumi.dexter.R.attr.editTextColor, com.karumi.dexter.R.attr.editTextStyle, com.karumi.dexter.R.attr.homeAsUpIndicator, com.karumi.dexter.R.attr.imageButtonStyle, com.karumi.dexter.R.attr.listChoiceBackgroundIndicator, com.supereffect.musictovideo.videoeditor.R.attr.listChoiceIndicatorMultipleAnimated, com.supereffect.musictovideo.videoeditor.R.attr.listChoiceIndicatorSingleAnimated, com.karumi.dexter.R.attr.listDividerAlertDialog, com.karumi.dexter.R.attr.listMenuViewStyle, com.karumi.dexter.R.attr.listPopupWindowStyle, com.karumi.dexter.R.attr.listPreferredItemHeight, com.karumi.dexter.R.attr.listPreferredItemHeightLarge, com.karumi.dexter.R.attr.listPreferredItemHeightSmall, com.supereffect.musictovideo.videoeditor.R.attr.listPreferredItemPaddingEnd, com.karumi.dexter.R.attr.listPreferredItemPaddingLeft, com.karumi.dexter.R.attr.listPreferredItemPaddingRight, com.supereffect.musictovideo.videoeditor.R.attr.listPreferredItemPaddingStart, com.karumi.dexter.R.attr.panelBackground, com.karumi.dexter.R.attr.panelMenuListTheme, com.karumi.dexter.R.attr.panelMenuListWidth, com.karumi.dexter.R.attr.popupMenuStyle, com.karumi.dexter.R.attr.popupWindowStyle, com.karumi.dexter.R.attr.radioButtonStyle, com.karumi.dexter.R.attr.ratingBarStyle, com.karumi.dexter.R.attr.ratingBarStyleIndicator, com.karumi.dexter.R.attr.ratingBarStyleSmall, com.karumi.dexter.R.attr.searchViewStyle, com.karumi.dexter.R.attr.seekBarStyle, com.karumi.dexter.R.attr.selectableItemBackground, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless, com.karumi.dexter.R.attr.spinnerDropDownItemStyle, com.karumi.dexter.R.attr.spinnerStyle, com.karumi.dexter.R.attr.switchStyle, com.karumi.dexter.R.attr.textAppearanceLargePopupMenu, com.karumi.dexter.R.attr.textAppearanceListItem, com.karumi.dexter.R.attr.textAppearanceListItemSecondary, com.karumi.dexter.R.attr.textAppearanceListItemSmall, com.karumi.dexter.R.attr.textAppearancePopupMenuHeader, com.karumi.dexter.R.attr.textAppearanceSearchResultSubtitle, com.karumi.dexter.R.attr.textAppearanceSearchResultTitle, com.karumi.dexter.R.attr.textAppearanceSmallPopupMenu, com.karumi.dexter.R.attr.textColorAlertDialogListItem, com.karumi.dexter.R.attr.textColorSearchUrl, com.karumi.dexter.R.attr.toolbarNavigationButtonStyle, com.karumi.dexter.R.attr.toolbarStyle, com.karumi.dexter.R.attr.tooltipForegroundColor, com.karumi.dexter.R.attr.tooltipFrameBackground, com.karumi.dexter.R.attr.viewInflaterClass, com.karumi.dexter.R.attr.windowActionBar, com.karumi.dexter.R.attr.windowActionBarOverlay, com.karumi.dexter.R.attr.windowActionModeOverlay, com.karumi.dexter.R.attr.windowFixedHeightMajor, com.karumi.dexter.R.attr.windowFixedHeightMinor, com.karumi.dexter.R.attr.windowFixedWidthMajor, com.karumi.dexter.R.attr.windowFixedWidthMinor, com.karumi.dexter.R.attr.windowMinWidthMajor, com.karumi.dexter.R.attr.windowMinWidthMinor, com.karumi.dexter.R.attr.windowNoTitle};
    public static final int[] checkedTextViewAttrs = {android.R.attr.checkMark, com.supereffect.musictovideo.videoeditor.R.attr.checkMarkCompat, com.supereffect.musictovideo.videoeditor.R.attr.checkMarkTint, com.supereffect.musictovideo.videoeditor.R.attr.checkMarkTintMode};
    public static final int[] compoundButtonAttrs = {android.R.attr.button, com.supereffect.musictovideo.videoeditor.R.attr.buttonCompat, com.karumi.dexter.R.attr.buttonTint, com.karumi.dexter.R.attr.buttonTintMode};
    public static final int[] dropDownAttrs = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] imageViewAttrs = {android.R.attr.src, com.karumi.dexter.R.attr.srcCompat, com.karumi.dexter.R.attr.tint, com.karumi.dexter.R.attr.tintMode};
    public static final int[] layoutGravityAttrs = {android.R.attr.layout_gravity};
    public static final int[] linearLayoutAttrs = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.karumi.dexter.R.attr.divider, com.karumi.dexter.R.attr.dividerPadding, com.karumi.dexter.R.attr.measureWithLargestChild, com.karumi.dexter.R.attr.showDividers};
    public static final int[] menuGroupAttrs = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] menuItemAttrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, com.karumi.dexter.R.attr.actionLayout, com.karumi.dexter.R.attr.actionProviderClass, com.karumi.dexter.R.attr.actionViewClass, com.karumi.dexter.R.attr.alphabeticModifiers, com.karumi.dexter.R.attr.contentDescription, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode, com.karumi.dexter.R.attr.numericModifiers, com.karumi.dexter.R.attr.showAsAction, com.karumi.dexter.R.attr.tooltipText};
    public static final int[] minWidthAttrs = {android.R.attr.minWidth};
    public static final int[] navigationViewAttrs = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, com.karumi.dexter.R.attr.preserveIconSpacing, com.karumi.dexter.R.attr.subMenuArrow};
    public static final int[] popupWindowAttrs = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, com.karumi.dexter.R.attr.overlapAnchor};
    public static final int[] searchViewAttrs = {android.R.attr.textAppearance, android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.hint, android.R.attr.inputType, android.R.attr.imeOptions, com.supereffect.musictovideo.videoeditor.R.attr.animateMenuItems, com.supereffect.musictovideo.videoeditor.R.attr.animateNavigationIcon, com.supereffect.musictovideo.videoeditor.R.attr.autoShowKeyboard, com.karumi.dexter.R.attr.closeIcon, com.karumi.dexter.R.attr.commitIcon, com.karumi.dexter.R.attr.defaultQueryHint, com.karumi.dexter.R.attr.goIcon, com.karumi.dexter.R.attr.headerLayout, com.supereffect.musictovideo.videoeditor.R.attr.hideNavigationIcon, com.karumi.dexter.R.attr.iconifiedByDefault, com.karumi.dexter.R.attr.layout, com.karumi.dexter.R.attr.queryBackground, com.karumi.dexter.R.attr.queryHint, com.karumi.dexter.R.attr.searchHintIcon, com.karumi.dexter.R.attr.searchIcon, com.supereffect.musictovideo.videoeditor.R.attr.searchPrefixText, com.karumi.dexter.R.attr.submitBackground, com.karumi.dexter.R.attr.suggestionRowLayout, com.supereffect.musictovideo.videoeditor.R.attr.useDrawerArrowDrawable, com.karumi.dexter.R.attr.voiceIcon};
    public static final int[] seekBarAttrs = {android.R.attr.thumb, com.karumi.dexter.R.attr.tickMark, com.karumi.dexter.R.attr.tickMarkTint, com.karumi.dexter.R.attr.tickMarkTintMode};
    public static final int[] spinnerAttrs = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, com.karumi.dexter.R.attr.popupTheme};
    public static final int[] switchCompatAttrs = {android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, com.karumi.dexter.R.attr.showText, com.karumi.dexter.R.attr.splitTrack, com.karumi.dexter.R.attr.switchMinWidth, com.karumi.dexter.R.attr.switchPadding, com.karumi.dexter.R.attr.switchTextAppearance, com.karumi.dexter.R.attr.thumbTextPadding, com.karumi.dexter.R.attr.thumbTint, com.karumi.dexter.R.attr.thumbTintMode, com.karumi.dexter.R.attr.track, com.karumi.dexter.R.attr.trackTint, com.karumi.dexter.R.attr.trackTintMode};
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily, com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps, com.supereffect.musictovideo.videoeditor.R.attr.textLocale};
    public static final int[] textViewAttrs = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] themeEnforcementAttrs = {android.R.attr.theme, android.R.attr.focusable, com.karumi.dexter.R.attr.paddingEnd, com.karumi.dexter.R.attr.paddingStart, com.karumi.dexter.R.attr.theme};
    public static final int[] toolbarAttrs = {android.R.attr.gravity, android.R.attr.minHeight, com.karumi.dexter.R.attr.buttonGravity, com.karumi.dexter.R.attr.collapseContentDescription, com.karumi.dexter.R.attr.collapseIcon, com.karumi.dexter.R.attr.contentInsetEnd, com.karumi.dexter.R.attr.contentInsetEndWithActions, com.karumi.dexter.R.attr.contentInsetLeft, com.karumi.dexter.R.attr.contentInsetRight, com.karumi.dexter.R.attr.contentInsetStart, com.karumi.dexter.R.attr.contentInsetStartWithNavigation, com.karumi.dexter.R.attr.logo, com.karumi.dexter.R.attr.logoDescription, com.karumi.dexter.R.attr.maxButtonHeight, com.karumi.dexter.R.attr.menu, com.karumi.dexter.R.attr.navigationContentDescription, com.karumi.dexter.R.attr.navigationIcon, com.karumi.dexter.R.attr.popupTheme, com.karumi.dexter.R.attr.subtitle, com.karumi.dexter.R.attr.subtitleTextAppearance, com.karumi.dexter.R.attr.subtitleTextColor, com.karumi.dexter.R.attr.title, com.karumi.dexter.R.attr.titleMargin, com.karumi.dexter.R.attr.titleMarginBottom, com.karumi.dexter.R.attr.titleMarginEnd, com.karumi.dexter.R.attr.titleMarginStart, com.karumi.dexter.R.attr.titleMarginTop, com.karumi.dexter.R.attr.titleMargins, com.karumi.dexter.R.attr.titleTextAppearance, com.karumi.dexter.R.attr.titleTextColor};
    public static final int[] viewBackgroundAttrs = {android.R.attr.background, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode};
    public static final int[] viewStubAttrs = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    /**
     * Five separate instances of the same stateless class; code that compares them by identity
     * will see them as distinct even though they behave the same.
     */
    public static final TinkKeysetUtils firstInstance = new TinkKeysetUtils();
    public static final TinkKeysetUtils secondInstance = new TinkKeysetUtils();
    public static final TinkKeysetUtils thirdInstance = new TinkKeysetUtils();
    public static final qg0 sharedHelper = new qg0(1);
    public static final TinkKeysetUtils fourthInstance = new TinkKeysetUtils();
    public static final TinkKeysetUtils fifthInstance = new TinkKeysetUtils();
    /**
     * Cached result of loadKeyset; stays null until a load fully succeeds, and while it is null
     * each call to loadKeyset tries again from the start.
     */
    public static c02 keysetHandle;

    public TinkKeysetUtils() {
    }

    /**
     * Reads the two counts only to validate the JSON: getInt throws JSONException when
     * "commitmentPaymentsCount" is missing or not a number, while optInt falls back to 0, so only
     * the first key is required and neither value is kept.
     */
    public TinkKeysetUtils(JSONObject obj) throws JSONException {

        obj.getInt("commitmentPaymentsCount");
        obj.optInt("subsequentCommitmentPaymentsCount");
    }

    /**
     * Allocates an untyped array of the requested size; 0 gives an empty array, and a negative
     * size fails before allocation with an IllegalArgumentException instead of a
     * NegativeArraySizeException.
     */
    public static final Object[] arrayOfCapacity(int i) {
        if ((i >= 0 ? 1 : 0) == 0) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        return new Object[i];
    }

    /**
     * Marks the set's backing map read-only and returns the same set object, so the caller keeps
     * using the instance it passed in rather than a copy.
     */
    public static final BackedSet withFlagEnabled(BackedSet request) {
        BackingMap backing = request.backing;
        // ensureMutable runs before the flag is set, so whatever check it makes sees the map's
        // state from before this call.
        backing.ensureMutable();
        backing.readOnly = true;
        return request;
    }

    /**
     * Turns a null context into a NullPointerException at once, so a missing context fails here
     * and not later where it is first used.
     */
    public static void requireNonNullContext(Context context) {
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Deletes a directory and everything under it; a path that does not exist is a silent no-op,
     * and any throwable is passed on through rethrow, so IOException can reach callers even though
     * this method declares no checked exception.
     */
    public static void partReceived(File file) {
        try {
            File file2 = file;
            if (!file2.exists()) {
                return;
            }
            String message;
            if (!file2.exists()) {
                message = file + " does not exist";
                throw new IllegalArgumentException(message);
            }

            // An existing path that is a plain file is rejected with IllegalArgumentException
            // rather than deleted; forceDelete is the entry point that handles files.
            if (!file2.isDirectory()) {
                message = file + " is not a directory";
                throw new IllegalArgumentException(message);
            }

            // listFiles returns null instead of throwing when the contents cannot be read, so null
            // is turned into an IOException here before the loop indexes the array.
            File[] files = file.listFiles();
            IOException exception;
            if (files == null) {
                throw new IOException("Failed to list contents of " + file);
            }

            exception = null;
            File[] entries = files;
            int count = files.length;

            // Each child goes through forceDelete, which calls back into this method for
            // subdirectories, so the tree is emptied depth-first before any directory itself is
            // removed.
            for (int index = 0; index < count; ++index) {
                File f = entries[index];

                try {
                    forceDelete(f);
                } catch (IOException e) {
                    // remember the failure and keep deleting the remaining entries
                    exception = e;
                }
            }

            // Each failure overwrites the one before it, so after the loop only the last
            // IOException is thrown, and only once every child has been attempted.
            if (exception != null) {
                throw exception;
            }

            // The directory is removed last because File.delete fails on a non-empty directory; if
            // any child deletion failed, the throw above ends the method before this line.
            if (!file2.delete()) {
                throw new IOException("Unable to delete directory " + file + ".");
            }
        } catch (Throwable t) {
            // Passing the throwable through rethrow keeps its original type, so an IOException or
            // IllegalArgumentException reaches the caller unchanged and is not wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Dispatches on the path type: directories go to partReceived for recursive deletion, and
     * anything else must exist and be deletable, or an exception names the path.
     */
    public static void forceDelete(File file) throws IOException {
        if (file.isDirectory()) {
            partReceived(file);
        } else {
            // A missing plain path raises FileNotFoundException, while partReceived returns
            // quietly for a missing directory; a path that is gone reaches this branch because
            // isDirectory is false for it.
            if (!file.exists()) {
                throw new FileNotFoundException("File does not exist: " + file);
            }

            if (!file.delete()) {
                throw new IOException("Unable to delete file: " + file);
            }
        }
    }

    /**
     * Returns the wrapper class for a primitive class and any other class as it is; for example, a
     * ClassRef for int yields Integer.class, and one for String yields String.class.
     */
    public static final Class toBoxedClass(ClassRef classRef) {

        Intrinsics.checkNotNullParameter(classRef, "<this>");
        // The cast assumes every ClassRef passed in also implements ClassProvider; any other
        // implementation fails here with ClassCastException.
        ClassProvider provider = (ClassProvider) classRef;
        Class javaClass = provider.getJavaClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        } else {
            // Primitive class names are the lower-case keywords, so each keyword has one case;
            // void maps to Void.class even though it has no values.
            switch (javaClass.getName()) {
                case "boolean":
                    return Boolean.class;
                case "char":
                    return Character.class;
                case "byte":
                    return Byte.class;
                case "short":
                    return Short.class;
                case "int":
                    return Integer.class;
                case "float":
                    return Float.class;
                case "long":
                    return Long.class;
                case "double":
                    return Double.class;
                case "void":
                    return Void.class;
            }

            // Reached only when a primitive class name matches none of the cases, in which case
            // the primitive class itself is returned.
            return javaClass;
        }
    }

    /**
     * The result comes from createExtractors, so the uri and map arguments do not change which
     * extractors are returned.
     */
    @Override
    public as2[] c(Uri uri, Map map) {

        int extractorFlags;
        extractorFlags = es2.a;
        return createExtractors();
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw
        // without a throws clause, while the cast is erased and the original throwable leaves
        // unchanged; the return type lets callers write "throw rethrow(t)" so flow analysis sees
        // the branch end.
        throw (T) thrown;
    }

    /**
     * Sets slots from i up to but not including i2 to null; when i is at or past i2 nothing
     * changes, and an index outside the array throws ArrayIndexOutOfBoundsException on the first
     * bad slot.
     */
    public static final void clearRange(int i, int i2, Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        while (i < i2) {
            objArr[i] = null;
            ++i;
        }

    }

    /**
     * Maps a numeric id to a fixed name: 2 to KEM_UNKNOWN, 3 to 6 to the four DHKEM names in
     * order, and every other value, including 0, 1 and negatives, to UNRECOGNIZED.
     */
    public static java.lang.String kemIdName(int kemId) {
        java.lang.String name;
        if (kemId != 2) {
            if (kemId != 3) {
                if (kemId != 4) {
                    if (kemId != 5) {
                        if (kemId != 6) {
                            name = "UNRECOGNIZED";
                        }
                        else {
                            name = "DHKEM_P521_HKDF_SHA512";
                        }
                    }
                    else {
                        name = "DHKEM_P384_HKDF_SHA384";
                    }
                }
                else {
                    name = "DHKEM_P256_HKDF_SHA256";
                }
            }
            else {
                name = "DHKEM_X25519_HKDF_SHA256";
            }
        }
        else {
            name = "KEM_UNKNOWN";
        }
        return name;
    }

    /**
     * Builds a new three-element array with fresh instances on every call, so callers never share
     * extractor objects between calls.
     */
    public as2[] createExtractors() {
        int unused = ac0.P;
        return new as2[]{new q3_2(), new m2_2(), new m3_2()};
    }

    /**
     * Loads a keyset once and caches the resulting primitive in keysetHandle; parse or validation
     * failures end the call quietly with the cache still null, so a later call can retry, while
     * reflection failures from method.invoke propagate to the caller.
     */
    public static void loadKeyset(wa_2 methodLookup) throws IllegalAccessException, InvocationTargetException {

        Exception e;
        // A cached handle makes every later call return at once without reading the flag again.
        if (keysetHandle != null)
            return;


        fp flag = mp.B2;


        // The configured flag value is the first source; a null or zero-length value is treated as
        // absent, and the reflected lookup is tried instead.
        String k = (String) Flags.instance.reader.get(flag);
        if (k == null || k.length() == 0) {
            // no configured value, fall back to the reflected lookup
            k = null;
            // methodLookup is optional; with no lookup, or when it finds no method, k stays null
            // and the method returns without changing the cache.
            if (methodLookup != null) {
                Method method = methodLookup.c("JUzcgAa7QiZMDmYjeHwtF22qOBbojTFP/5L28xsdeCx9uYvsAo6FDNhapuA6bStH",
                        "U55JZyt+fru+djXeCzNGPL143KELIHwp5RNEO07WiP4=");
                if (method != null) {
                    // Invoked with a null receiver, so the looked-up method has to be static and
                    // return a String, or invoke or the cast throws.
                    k = (String) method.invoke(null);
                }
            }
            if (k == null) {
                return;
            }
        }

        byte[] keysetBytes;
        try {
            // Text that q9_2.a rejects with IllegalArgumentException ends the load quietly,
            // leaving keysetHandle null.
            keysetBytes = q9_2.a(k, true);
        } catch (IllegalArgumentException ex) {
            e = ex;
            return;
        }

        try {
            // The bytes are turned into a handle before the configuration loop, so a malformed
            // keyset fails with GeneralSecurityException before anything is passed to y02.
            p02 handle = t02.a(keysetBytes);
            // Every entry must have non-empty B, A and z values; the first entry missing any of
            // them throws GeneralSecurityException, which the catch below absorbs, so later
            // entries are never looked at.
            Iterator it = y22.a.A().iterator();

            while (it.hasNext()) {
                q82 entry = (q82) it.next();
                if (entry.B().isEmpty()) {
                    throw new GeneralSecurityException("Missing type_url.");
                }

                if (entry.A().isEmpty()) {
                    throw new GeneralSecurityException("Missing primitive_name.");
                }

                if (entry.z().isEmpty()) {
                    throw new GeneralSecurityException("Missing catalogue_name.");
                }

                // Entries whose catalogue name is one of the eight listed names are skipped; only
                // other catalogue names are resolved through y02.a and passed to y02.i and y02.g.
                if (!entry.z().equals("TinkAead") && !entry.z().equals("TinkMac") && !entry.z().equals("TinkHybridDecrypt") && !entry.z().equals("TinkHybridEncrypt") && !entry.z().equals("TinkPublicKeySign") && !entry.z().equals("TinkPublicKeyVerify") && !entry.z().equals("TinkStreamingAead") && !entry.z().equals("TinkDeterministicAead")) {
                    zz1 catalogue = y02.a(entry.z());
                    y02.i(catalogue.a());
                    y02.g(catalogue.b(), entry.C());
                }
            }

            // This step runs only after every entry has passed the loop without an exception.
            d32 d32 = new d32();
            y02.i(d32);

            // keysetHandle is assigned only as the last step, so it becomes non-null only when
            // every earlier step has succeeded.
            Object obj = handle.c(c02.class);
            keysetHandle = (c02) obj;
        } catch (GeneralSecurityException ex) {
            e = ex;
        }
    }

    /**
     * Shifts the input by the fixed offset and scales seconds to milliseconds; for example,
     * 2082844800 becomes 0 ms and 2082844801 becomes 1000 ms, and smaller inputs give negative
     * millisecond values.
     */
    public static Date toDate(long ntpTimestamp) {
        // seconds between 1904-01-01 and 1970-01-01
        return new Date((ntpTimestamp + -2082844800L) * 1000L);
    }

    /**
     * Unlinks the first entry in key's bucket chain that has the same hash prefix and that rp.g
     * accepts for both the key and, when values is non-null, the value; returns that entry's
     * index, or -1 when no entry matches. The entry's own slots are left untouched.
     */
    public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = ResultUtils.hash(key);
        int previous = -1;
        // Each entries element packs two parts: the bits outside mask hold the entry's hash
        // prefix, and the bits inside mask hold the next link as a 1-based index, with 0 ending
        // the chain. For example, with mask 7 and hash 43, the bucket is 43 & 7 = 3 and the prefix
        // is 43 & ~7 = 40.
        int bucket = hash & mask;
        int next = readEntry(bucket, table);
        if (next == 0) {
            return previous;
        } else {
            // Comparing the high hash bits first skips the rp.g call for entries that share only
            // the low bucket bits.
            int hashPrefixMask = ~mask;
            int hashPrefix = hash & hashPrefixMask;

            while(true) {
                int entryIndex = next - 1;
                int entry = entries[entryIndex];
                int entryPrefix = entry & hashPrefixMask;
                // Continuing the example, if table[3] is 5 then entryIndex is 4; if entries[4] is
                // 42 then its prefix 40 matches and its link is 42 & 7 = 2.
                if (entryPrefix == hashPrefix && rp.g(key, keys[entryIndex]) && (values == null || rp.g(value, values[entryIndex]))) {
                    next = entry & mask;
                    // The head entry is unlinked by pointing the bucket at its successor, so
                    // table[3] becomes 2 in the example; any later entry is unlinked by rewriting
                    // its predecessor's link bits instead.
                    if (previous == -1) {
                        writeEntry(bucket, next, table);
                    } else {
                        // Only the low link bits of the predecessor are replaced; its hash prefix
                        // bits are kept so later lookups can still compare against it.
                        entries[previous] = next & mask | entries[previous] & hashPrefixMask;
                    }

                    return entryIndex;
                }

                // Links are 1-based, so 0 marks the end of the chain and the next index is always
                // link minus 1.
                next = entry & mask;
                if (next == 0) {
                    return -1;
                }

                previous = entryIndex;
            }
        }
    }


    /**
     * Reads a bucket as an unsigned value whatever width createTable chose, so callers never deal
     * with the array type.
     */
    public static int readEntry(int index, Object table) {
        if (table instanceof byte[]) {
            // The mask undoes sign extension: a stored byte of -56 reads back as 200, which lets a
            // byte table hold links up to 255.
            return ((byte[]) table)[index] & 255;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & '\uffff';
        } else {
            return ((int[]) table)[index];
        }
    }

    /**
     * Picks the narrowest element type that can hold the links for the given size; for example,
     * 256 gives byte[256], 512 gives short[512], and 300 or 1 throws because the length must be a
     * power of two from 2 to 2^30.
     */
    public static Object createTable(int length) {
        if (length >= 2 && length <= 1073741824 && Integer.highestOneBit(length) == length) {
            // Narrower tables cut memory for small sets, and readEntry and writeEntry hide the
            // difference from callers.
            return length <= 256 ? new byte[length] : (length <= 65536 ? new short[length] : new int[length]);
        } else {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + length);
        }
    }

    /**
     * Narrowing casts keep only the low bits, so a value of 200 is stored in a byte table as -56;
     * readEntry masks it back to 200, so the two methods must be used as a pair.
     */
    public static void writeEntry(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * The value comes from the da_2.v chain; reading ConfigHolder.entries does not change it.
     */
    @Override
    public Object createConfig() {
        List list = ConfigHolder.entries;
        return da_2.v.a_6().j();
    }

    /**
     * Casts the config to Session.Handle and releases it; any other type fails with
     * ClassCastException before release runs.
     */
    @Override
    public void f(Object config) {
        ((Session.Handle) config).release();
    }

    /**
     * Only the cast to yi2 runs, so data of another type fails with ClassCastException; the
     * callback is not called here.
     */
    @Override
    public void d(Object data, com.google.android.gms.internal.ads.a_2 callback) {
        yi2 yi2 = (yi2) data;
    }

    /**
     * Returns whatever the source's getResult returns, with no mapping applied.
     */
    @Override
    public Object fetchResult(ResultSource fetchData) {
        return fetchData.getResult();
    }

    /**
     * Returns a new mutable list on every call, so callers never share one instance.
     */
    @Override
    public Object createList() {
        return new ArrayList();
    }

    /**
     * Only checks that neither argument is null; a press changes nothing on the view or its item.
     */
    @Override
    public void onTouchDown(TextListToVideoView stickerView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(stickerView, "stickerView");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    /**
     * Like onTouchDown, only checks the arguments, so drag events leave the item and its matrix
     * alone.
     */
    @Override
    public void onTouchMove(TextListToVideoView stickerView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(stickerView, "stickerView");
        Intrinsics.checkNotNullParameter(event, "event");

    }

    /**
     * With no current item the lift does nothing; otherwise the item is mirrored, its flipped flag
     * toggled, the listener told, and the view redrawn.
     */
    @Override
    public void onTouchUp(TextListToVideoView stickerView, MotionEvent event) {
        EditItem addItem;
        Intrinsics.checkNotNullParameter(stickerView, "stickerView");
        Intrinsics.checkNotNullParameter(event, "event");
        // The lift of a tap flips the current item once, however many move events came before.
        addItem = stickerView.currentItem;
        if (addItem != null) {
            // mirror the item horizontally around its centre
            stickerView.midPoint.set(addItem.getWidth() * 1.0F / 2.0F, addItem.getHeight() * 1.0F / 2.0F);
            // preScale applies the mirror in the item's own coordinates before its existing
            // transform; for a 200 by 80 item the pivot is (100, 40), so local x becomes 200 - x
            // while y is unchanged. midPoint is a field of the view and is overwritten on every
            // tap.
            addItem.matrix.preScale(-1.0F, 1.0F, stickerView.midPoint.x, stickerView.midPoint.y);
            // flipped toggles on every tap.
            addItem.flipped = (addItem.flipped ^ true);

            // The listener is optional; when none is set the item is still flipped and redrawn.
            TextListToVideoView.ItemListener onTextChangeListener = stickerView.itemListener;

            if (onTextChangeListener != null) {
                onTextChangeListener.onItemFlipped(addItem);
            }
            // invalidate schedules a redraw so the new matrix shows on the next frame; it runs
            // only when an item was flipped.
            stickerView.invalidate();
        }
    }
}
