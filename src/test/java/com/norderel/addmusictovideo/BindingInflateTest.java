/*
 * Robolectric test that loads every class named in BINDINGS by reflection and calls its static
 * inflate with a themed LayoutInflater and no parent. Failures thrown from inside an inflate are
 * gathered, so one run reports every broken layout in a single assertion message; a class that
 * cannot be found or has no usable inflate stops the run at once instead. inflateMethod decides
 * which overload is called and so which arguments are filled in.
 */
package com.norderel.addmusictovideo;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates each binding class of the build through its own static inflate, so a layout that lacks
 * a view (or holds it under another type) fails here. Names without a package are in
 * com.norderel.addmusictovideo.databinding. A binding comes into this list once its file is in
 * the build (README, "Left out of the build"). Not listed: ActivityExportedAudioBinding,
 * ActivityExportVideoBinding (nothing uses it; app.binding.ExportVideoBinding has its layout),
 * ActivitySettingBinding, DialogDiscardExportBinding, DialogRateBinding: their layouts follow the
 * other class that inflates them (root or button types differ).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * Each entry is inflated on its own, so order does not matter and a duplicate would simply be
     * inflated twice.
     */
    static final String[] BINDINGS = {
            "app.binding.BottomMultiSelectBinding", "app.binding.MusicOfflineItemBinding",
            "app.binding.SpinnerFolderItemBinding", "app.binding.StickerBinding",
            "app.binding.TextEditBinding", "app.binding.VideoPreviewBinding",
            "ActivityArrangeAudioBinding", "ActivityArrangeVideoBinding",
            "ActivityExportedVideoBinding",
            "ActivityFeedbackBinding", "ActivityGroupEffectBinding", "ActivityGroupSongBinding",
            "ActivityHomeAudioBinding", "ActivityImageSelectBinding", "ActivityMainBinding",
            "ActivityMusicDownloadedBinding", "ActivityPelroLinBinding",
            "ActivitySearchMusicBinding", "ActivitySelectMusicBinding",
            "ActivitySelectVideoBinding", "ActivitySplashBinding",
            "ActivitySuccessfullyPurchaseBinding", "ActivityTermBinding",
            "ActivityVipactivityBinding", "AudioPopUpMoreBinding", "DialogAccessPermissionBinding",
            "DialogAudioTagInfoBinding", "DialogBecomeVipBinding",
            "DialogChooseExportQualityBinding", "DialogCongratulationsBinding",
            "DialogConvertAudioNotificationBinding",
            "DialogDisclaimerBinding", "DialogEffectNoticesBinding", "DialogErrorBinding",
            "DialogErrorFileBinding", "DialogErrorVideoBinding", "DialogExportOptionBinding",
            "DialogFailedInitialteBinding", "DialogInformationBinding", "DialogPrivilegesBinding",
            "DialogQualityBinding", "DialogQuaveRioQualityBinding",
            "DialogRatioWarningBinding", "DialogStickerVipBinding", "DialogUnlockForFreeBinding",
            "DialogUnlockSelectAudioBinding", "DialogUnlockVipEffectBinding",
            "DialogUnlockVipMusicBinding", "DialogVideoAddTextBinding",
            "DialogWarningConfirmBinding", "DialogWarningMergeVideoBinding", "ErrorDataBinding",
            "FragmentAllAudioBinding", "FragmentArtistsAlbumBinding",
            "FragmentAudioCreationBinding", "FragmentAudioDetailBinding",
            "FragmentBottomMutilSelectBinding", "FragmentCanvasBinding", "FragmentCreationBinding",
            "FragmentCustomDrationTimeBinding", "FragmentEditColorBinding",
            "FragmentEditFontBinding", "FragmentEditTextBinding", "FragmentEffectBinding",
            "FragmentEffectDownloadedBinding", "FragmentFadeBinding",
            "FragmentFeatureEffectBinding", "FragmentFeatureMusicBinding",
            "FragmentFeaturedMusicBinding", "FragmentFilesBinding", "FragmentFoldersBinding",
            "FragmentHomeBinding", "FragmentListAudioBinding", "FragmentMusicDownloadedBinding",
            "FragmentMusicEditBinding", "FragmentMyMusicBinding", "FragmentVolumeBinding",
            "ItemArrangeAudioBinding", "ItemArrangeVideoBinding", "ItemAudioAlbumBinding",
            "ItemAudioArtistBinding", "ItemAudioCreationBinding", "ItemAudioFolderBinding",
            "ItemDirBinding", "ItemDownloadedMusicBinding", "ItemDownloadedMusicEffectBinding",
            "ItemEffectBinding", "ItemEmojiContentBinding", "ItemRatioBackgroundBinding",
            "ItemRatioBinding", "ItemRecylerColorBinding", "ItemRecylerFontBinding",
            "ItemSearchMusicBinding", "ItemSelectedAudioBinding", "ItemSelectedVideoBinding",
            "ItemSpinnerFolderBinding", "ItemStickerAddedBinding", "ItemStickerBinding",
            "ItemStickerPackageBinding", "ItemTextEditBinding", "ItemTextShadowBinding",
            "ItemToolVideoEditBinding", "ItemVideoBinding", "ItemVideoCreationBinding",
            "ItemVideoToolBinding", "ItemVipBinding", "ui.binding.StateLayoutBinding",
            "app.binding.ActivityEditBinding", "app.binding.ArtistsAlbumBinding",
            "app.binding.ChangeStickerTimeBinding", "app.binding.ConfirmWarningBinding",
            "app.binding.ExportMergeAudioBinding", "app.binding.ExportVideoBinding",
            "app.binding.MissingAudioDialogBinding", "app.binding.MissingVideoDialogBinding",
            "binding.ExportCutAudioBinding", "ActivityAudioEffectBinding",
            "ActivityCutAudioBinding", "ActivityCutVideoBinding", "ActivityEditVideoBinding",
            "ActivityExportAudioBinding", "ActivityQuaveRioBinding",
            "BottomMediaPlayerBinding", "DialogTutorialBinding", "FragmentAudioFadeBinding",
            "FragmentBottomPlayAudioBinding", "FragmentChangeStickerTimeBinding",
            "FragmentDownloadedPlayAudioBinding", "FragmentDurationBinding",
            "FragmentEditTimeTextBinding", "FragmentTrimBinding", "FragmentVolumeAudioEditBinding",
            "FragmentVolumeVideoBinding",
            "com.supereffect.musictovideo.videoeditor.databinding.ActivityExportedVideo1Binding",
            "databinding.ActivityVideoToAudioBinding"
    };

    @Test
    public void everyBindingInflates() throws Exception {
        // Wrapping in AppTheme makes theme attribute references in the layouts resolve against
        // that theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Collects one line per failing binding, so every failure is reported rather than only the
        // first.
        List<String> failures = new ArrayList<>();
        for (String name : BINDINGS) {
            // A dot marks a full name: "ui.binding.StateLayoutBinding" is used as is, while
            // "ItemDirBinding" gets the databinding package prefixed. Class.forName sits outside
            // the try, so an unknown name ends the test with ClassNotFoundException.
            Class<?> c = Class.forName(name.contains(".") ? name
                    : "com.norderel.addmusictovideo.databinding." + name);
            try {
                // inflateMethod's NoSuchMethodException is not caught either, so a class without
                // an inflate fails the test at once.
                Method m = inflateMethod(c);
                Class<?>[] types = m.getParameterTypes();
                Object[] args = new Object[types.length];
                args[0] = inflater;
                // Arguments after the inflater get false for a boolean and null otherwise: for
                // inflate(LayoutInflater, ViewGroup, boolean) that is {inflater, null, false},
                // inflating without attaching to a parent.
                for (int i = 1; i < types.length; i++) {
                    args[i] = types[i] == boolean.class ? Boolean.FALSE : null; // no parent
                }
                // A static method, so the receiver is null; a result that is not a ViewBinding
                // throws ClassCastException, which the catch below does not take.
                ViewBinding binding = (ViewBinding) m.invoke(null, args);
                // A null root is listed as a failure rather than stopping the loop.
                if (binding.getRoot() == null) failures.add(name + ": no root");
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever inflate threw; its cause, such as the
                // exception a binding raises for a missing or mistyped view, is recorded and the
                // loop moves to the next name.
                failures.add(name + ": " + e.getCause());
            }
        }
        // The message lists each failure on its own line; an empty list passes.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** inflate(LayoutInflater) when the class has it, else its inflate with a parent. */
    static Method inflateMethod(Class<?> c) throws NoSuchMethodException {
        Method found = null;
        // Among public inflate methods whose first parameter is a LayoutInflater, the one with
        // fewest parameters wins: inflate(LayoutInflater) with 1 beats inflate(LayoutInflater,
        // ViewGroup, boolean) with 3. On a tie the strict less-than keeps the first one seen.
        for (Method m : c.getMethods()) {
            if (m.getName().equals("inflate") && m.getParameterTypes()[0] == LayoutInflater.class
                    && (found == null || m.getParameterCount() < found.getParameterCount())) found = m;
        }
        if (found == null) throw new NoSuchMethodException(c.getName() + ".inflate");
        return found;
    }
}
