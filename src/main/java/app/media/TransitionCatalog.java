/*
 * Builds, during class initialization, a fixed catalog of 67 transition entries. Each entry pairs
 * a drawable and a string resource with a category number, a reversible flag and the Animation
 * variants returned by one of this package's group suppliers. The static block constructs every
 * Transition in turn with a DefaultMusics value, publishes the push and none entries through their
 * own fields, and finally gathers all entries into allTransitions in an order unrelated to
 * construction order. Transition's six-argument constructor runs its supplier at once, so every
 * variants list is filled before any catalog field can be read. The eight-argument form only
 * adjusts category and reversible from a mask and then delegates.
 */
package app.media;

import com.supereffect.musictovideo.videoeditor.R;

import app.feature.transition.DefaultMusic;
import app.feature.transition.TransitionEffects.Animation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All data lives in static final fields assigned once by the static block below. An exception
 * thrown by any constructor call there aborts initialization of the whole class.
 */
public final class TransitionCatalog {
    /**
     * Same object as allTransitions[1], so a reference comparison against that array slot
     * succeeds; its variants are Roll2dGroup's six animations.
     */
    public static final Transition pushTransition;
    /**
     * Same object as allTransitions[0]; it holds the single variant Animation.NONE from NoneGroup.
     */
    public static final Transition noneTransition;
    /**
     * Assigned last in the static block. Array position does not follow the index argument:
     * noneTransition, built with index 61, sits at position 0, and shineTransition, built with no
     * index, sits at position 2. The final modifier fixes only the array reference, not its slots.
     */
    public static final Transition[] allTransitions;

    static {
        // Held in a local because SHINE is reused later for the separtconbine_rl and
        // circle_left_top entries.
        DefaultMusic defaultMusic = DefaultMusics.SHINE;
        // Six-argument form with no index and no mask, so category 2 and reversible true are
        // stored exactly as passed. As the first constructor call, it is also the first to run a
        // supplier, here WholeSeparateGroup with its eight variants.
        Transition shineTransition = new Transition(
                R.drawable.ic_effect_shine, R.string.shine, defaultMusic,
                2, true, WholeSeparateGroup.INSTANCE);
        // Likewise reused for the cross_in, flip_page_right and circle_out entries.
        DefaultMusic defaultMusic2 = DefaultMusics.PUSH;
        // Mask 32 is 0x20 alone. Bit 0x10 is clear, so category stays 2; bit 0x20 forces
        // reversible to false, which the argument already is.
        pushTransition = new Transition(1, R.drawable.ic_effect_push, R.string.push, defaultMusic2,
                2, false, Roll2dGroup.INSTANCE, 32);

        Transition circleTransition = new Transition(2, R.drawable.ic_effect_circle, R.string.circle,
                DefaultMusics.CIRCLE, 2, false, CircleGroup.INSTANCE, 32);
        Transition rectangle = new Transition(3, R.drawable.ic_effect_square, R.string.square,
                DefaultMusics.SQUARE, 2, false, SquareCrossGroup.INSTANCE, 32);
        Transition fence = new Transition(4, R.drawable.ic_effect_fence, R.string.fence,
                DefaultMusics.FENCE, 2, false, VerticalSkewGroup.INSTANCE, 32);
        // Index-less entries such as this one bypass the mask entirely. The fade and shuffle
        // entries both take DefaultMusics.FADE and differ only in icon, name and supplier.
        Transition fadeTransition = new Transition(R.drawable.ic_effect_fade, R.string.fade,
                DefaultMusics.FADE, 2, true, EraseSlideFadeGroup.INSTANCE);
        Transition shuffleTransition = new Transition(R.drawable.ic_effect_shufle, R.string.shuffle,
                DefaultMusics.FADE, 2, true, RectRandomGroup.INSTANCE);
        // The divided entry is category 2 and reversible, with RollInTurnAllGroup's ten variants;
        // the four rollinturn entries below each get one of those animations as their only
        // variant.
        Transition dividedTransition = new Transition(R.drawable.ic_effect_divided, R.string.divided,
                DefaultMusics.DIVIDED, 2, true, RollInTurnAllGroup.INSTANCE);
        // The erase entry reuses DefaultMusics.FADE; mask 32 keeps category 0 and leaves
        // reversible false.
        Transition eraseTransition = new Transition(8, R.drawable.ic_effect_erase, R.string.erase, DefaultMusics.FADE,
                0, false, EraseGroup.INSTANCE, 32);
        // Mask 48 is 0x30, so both bits are set: category is stored as 0 and reversible as false
        // whatever is passed. Passing category 1 here would still store 0, because 48 & 0x10 is
        // 16, not 0.
        Transition crossInTransition = new Transition(9, R.drawable.ic_effect_cross_in, R.string.cross_in,
                defaultMusic2, 0, false, CrossInGroup.INSTANCE, 48);
        Transition crossOutTransition = new Transition(10, R.drawable.ic_effect_cross_out,
                R.string.cross_out, DefaultMusics.SQUARE, 0, false, CrossOutGroup.INSTANCE, 48);
        // The pixel_effect entry takes PinWheelOnlyGroup, so its variants list is [PIN_WHEL].
        Transition pixelEffectTransition = new Transition(11, R.drawable.ic_effect_pixel_effect, R.string.pixel_effect,
                DefaultMusics.PIXEL_EFFECT, 0, false, PinWheelOnlyGroup.INSTANCE, 48);
        // The four rollinturn entries use the six-argument form with category 1 and reversible
        // true; rollinturn_tb shares DefaultMusics.DIVIDED with the divided entry.
        Transition rollInTurnTbTransition = new Transition(R.drawable.ic_effect_rollinturn_tb, R.string.rollinturn_tb,
                DefaultMusics.DIVIDED, 1, true, RollInTurnTbGroup.INSTANCE);
        Transition rollInTurnBtTransition = new Transition(R.drawable.ic_effect_rollinturn_bt, R.string.rollinturn_bt,
                DefaultMusics.ROLLINTURN_BT, 1, true, RollInTurnBtGroup.INSTANCE);
        Transition rollInTurnLrTransition = new Transition(R.drawable.ic_effect_rollinturn_lr, R.string.rollinturn_lr,
                DefaultMusics.ROLLINTURN_LR, 1, true, RollInTurnLrGroup.INSTANCE);
        Transition rollInTurnRlTransition = new Transition(R.drawable.ic_effect_rollinturn_rl, R.string.rollinturn_rl,
                DefaultMusics.ROLLINTURN_RL, 1, true, RollInTurnRlGroup.INSTANCE);
        Transition eraseSlideTransition = new Transition(16, R.drawable.ic_effect_erase_slide, R.string.erase_slide, DefaultMusics.ERASE_SLIDE,
                0, false, EraseSlideGroup.INSTANCE, 32);
        // The whole3d entries keep category 1 through mask 32 because bit 0x10 is clear;
        // reversible is false either way.
        Transition whole3dTbTransition = new Transition(17, R.drawable.ic_effect_whole3d_tb, R.string.whole3d_tb, DefaultMusics.WHOLE3D_TB,
                1, false, Whole3dTbGroup.INSTANCE, 32);
        Transition whole3dBtTransition = new Transition(18, R.drawable.ic_effect_whole3d_bt, R.string.whole3d_bt, DefaultMusics.WHOLE3D_BT,
                1, false, Whole3dBtGroup.INSTANCE, 32);
        Transition whole3dLrTransition = new Transition(19, R.drawable.ic_effect_whole3d_lr, R.string.whole3d_lr, DefaultMusics.WHOLE3D_LR,
                1, false, Whole3dLrGroup.INSTANCE, 32);
        Transition whole3dRlTransition = new Transition(20, R.drawable.ic_effect_whole3d_rl, R.string.whole3d_rl, DefaultMusics.WHOLE3D_RL,
                1, false, Whole3dRlGroup.INSTANCE, 32);
        // The separtconbine entries mirror the rollinturn ones: no mask, category 1, reversible
        // true.
        Transition separateConbineTbTransition = new Transition(R.drawable.ic_effect_separtconbine_tb, R.string.separtconbine_tb,
                DefaultMusics.SEPARTCONBINE_TB, 1, true, SepartConbineTbGroup.INSTANCE);
        Transition separateConbineBtTransition = new Transition(R.drawable.ic_effect_separtconbine_bt, R.string.separtconbine_bt,
                DefaultMusics.SEPARTCONBINE_BT, 1, true, SepartConbineBtGroup.INSTANCE);
        Transition separateConbineLrTransition = new Transition(R.drawable.ic_effect_separtconbine_lr, R.string.separtconbine_lr,
                DefaultMusics.SEPARTCONBINE_LR, 1, true, SepartConbineLrGroup.INSTANCE);
        Transition separateConbineRlTransition = new Transition(R.drawable.ic_effect_separtconbine_rl, R.string.separtconbine_rl,
                defaultMusic, 1, true, SepartConbineRlGroup.INSTANCE);
        Transition jalousieBtTransition = new Transition(R.drawable.ic_effect_jalousie_bt, R.string.jalousie_bt,
                DefaultMusics.JALOUSIE_BT, 1, true, JalousieBtGroup.INSTANCE);
        Transition jalousieLrTransition = new Transition(R.drawable.ic_effect_jalousie_lr, R.string.jalousie_lr,
                DefaultMusics.CIRCLE, 1, true, JalousieLrGroup.INSTANCE);
        // Mask 16 (0x10) forces category to 0 but leaves reversible as passed, since 16 & 0x20 is
        // 0. Crossfade therefore stays reversible, one of only two indexed entries that do.
        Transition crossfadeTransition = new Transition(27, R.drawable.ic_effect_crossfade, R.string.crossfade, DefaultMusics.FENCE,
                0, true, CrossfadeGroup.INSTANCE, 16);
        Transition leafTransition = new Transition(28, R.drawable.ic_effect_leaf, R.string.leaf, DefaultMusics.FADE,
                0, false, LeafGroup.INSTANCE, 48);
        Transition flipPageRightTransition = new Transition(29, R.drawable.ic_effect_flip_page_right, R.string.flip_page_right,
                defaultMusic2, 0, false, FlipPageRightGroup.INSTANCE, 48);
        Transition roll2dTbTransition = new Transition(30, R.drawable.ic_effect_roll_2d_tb, R.string.roll_2d_tb, DefaultMusics.SQUARE,
                0, false, Roll2dTbGroup.INSTANCE, 48);
        Transition roll2dBtTransition = new Transition(31, R.drawable.ic_effect_roll2d_bt, R.string.roll_2d_bt, DefaultMusics.PIXEL_EFFECT,
                0, false, Roll2dBtGroup.INSTANCE, 48);
        Transition roll2dLrTransition = new Transition(32, R.drawable.ic_effect_roll2d_lr, R.string.roll_2d_lr, DefaultMusics.DIVIDED,
                0, false, Roll2dLrGroup.INSTANCE, 48);
        Transition roll2dRlTransition = new Transition(33, R.drawable.ic_effect_roll2d_rl, R.string.roll_2d_rl, DefaultMusics.ROLLINTURN_BT,
                0, false, Roll2dRlGroup.INSTANCE, 48);
        Transition rectRandomTransition = new Transition(34, R.drawable.ic_effect_rect_random, R.string.rect_random, DefaultMusics.ROLLINTURN_LR,
                0, false, RectRandomOnlyGroup.INSTANCE, 48);
        Transition pinWheelTransition = new Transition(35, R.drawable.ic_effect_pin_whel, R.string.pin_whel, DefaultMusics.ROLLINTURN_RL,
                0, false, PinWheelGroup.INSTANCE, 48);
        Transition fourTriangleTransition = new Transition(36, R.drawable.ic_effect_four_triangle, R.string.four_triangle, DefaultMusics.ERASE_SLIDE,
                0, false, FourTriangleGroup.INSTANCE, 48);
        Transition diamondZoomInTransition = new Transition(37, R.drawable.ic_effect_diamond_zoom_in, R.string.diamond_zoom_in, DefaultMusics.WHOLE3D_TB,
                0, false, DiamondZoomInGroup.INSTANCE, 48);
        Transition diamondZoomOutTransition = new Transition(38, R.drawable.ic_effect_diamond_zoom_out, R.string.diamond_zoom_out, DefaultMusics.WHOLE3D_BT,
                0, false, DiamondZoomOutGroup.INSTANCE, 48);
        Transition skewLeftMergeTransition = new Transition(39, R.drawable.ic_effect_skew_left_merge, R.string.skew_left_merge, DefaultMusics.WHOLE3D_LR,
                0, false, SkewLeftMergeGroup.INSTANCE, 48);
        Transition skewRightMergeTransition = new Transition(40, R.drawable.ic_effect_skew_right_merge, R.string.skew_right_merge, DefaultMusics.WHOLE3D_RL,
                0, false, SkewRightMergeGroup.INSTANCE, 48);
        Transition skewLeftSplitTransition = new Transition(41, R.drawable.ic_effect_skew_left_split, R.string.skew_left_split, DefaultMusics.SEPARTCONBINE_TB,
                0, false, SkewLeftSplitGroup.INSTANCE, 48);
        Transition skewRightSplitTransition = new Transition(42, R.drawable.ic_effect_skew_right_split, R.string.skew_right_split, DefaultMusics.SEPARTCONBINE_BT,
                0, false, SkewRightSplitGroup.INSTANCE, 48);
        Transition eclipseInTransition = new Transition(43, R.drawable.ic_effect_eclipse_in, R.string.eclipse_in, DefaultMusics.SEPARTCONBINE_LR,
                0, false, EclipseInGroup.INSTANCE, 48);
        Transition circleLeftTopTransition = new Transition(44, R.drawable.ic_effect_circle_left_top, R.string.circle_left_top, defaultMusic,
                0, false, CircleLeftTopGroup.INSTANCE, 48);
        Transition circleRightTopTransition = new Transition(45, R.drawable.ic_effect_circle_right_top, R.string.circle_right_top, DefaultMusics.JALOUSIE_BT,
                0, false, CircleRightTopGroup.INSTANCE, 48);
        Transition circleLeftBottomTransition = new Transition(46, R.drawable.ic_effect_circle_left_bottom, R.string.circle_left_bottom, DefaultMusics.CIRCLE,
                0, false, CircleLeftBottomGroup.INSTANCE, 48);
        Transition circleRightBottomTransition = new Transition(47, R.drawable.ic_effect_circle_right_bottom, R.string.circle_right_bottom, DefaultMusics.FENCE,
                0, false, CircleRightBottomGroup.INSTANCE, 48);
        Transition circleInTransition = new Transition(48, R.drawable.ic_effect_circle_in, R.string.circle_in, DefaultMusics.FADE,
                0, false, CircleInGroup.INSTANCE, 48);
        Transition circleOutTransition = new Transition(49, R.drawable.ic_effect_circle_out, R.string.circle_out, defaultMusic2,
                0, false, CircleOutGroup.INSTANCE, 48);
        Transition clockTransition = new Transition(50, R.drawable.ic_effect_clock, R.string.clock, DefaultMusics.SQUARE,
                0, false, ClockGroup.INSTANCE, 48);
        Transition openDoorTransition = new Transition(51, R.drawable.ic_effect_open_door, R.string.open_door, DefaultMusics.PIXEL_EFFECT,
                0, false, OpenDoorGroup.INSTANCE, 48);
        Transition crossShutterTransition = new Transition(52, R.drawable.ic_effect_cross_shutter_1, R.string.cross_shutter, DefaultMusics.DIVIDED,
                0, false, CrossShutterGroup.INSTANCE, 48);
        // The square_in entry is the other mask-16 entry: category 0, with reversible true kept.
        Transition squareInTransition = new Transition(53, R.drawable.ic_effect_square_in, R.string.square_in, DefaultMusics.ROLLINTURN_BT,
                0, true, SquareInGroup.INSTANCE, 16);
        Transition squareOutTransition = new Transition(54, R.drawable.ic_effect_square_out, R.string.square_out, DefaultMusics.ROLLINTURN_LR,
                0, false, SquareOutGroup.INSTANCE, 48);
        Transition horizontalColumnTransition = new Transition(55, R.drawable.ic_effect_horizontal_column_downmask, R.string.horizontal_column_downmask, DefaultMusics.ROLLINTURN_RL,
                0, false, HorizontalColumnGroup.INSTANCE, 48);
        Transition verticalRectTransition = new Transition(56, R.drawable.ic_effect_vertical_rect, R.string.vertical_rect, DefaultMusics.ERASE_SLIDE,
                0, false, VerticalRectGroup.INSTANCE, 48);
        Transition horizontalRectTransition = new Transition(57, R.drawable.ic_effect_horuzontal_rect, R.string.horizontal_rect, DefaultMusics.WHOLE3D_TB,
                0, false, HorizontalRectGroup.INSTANCE, 48);
        Transition rowSplitTransition = new Transition(58, R.drawable.ic_effect_row_split, R.string.row_split, DefaultMusics.WHOLE3D_BT,
                0, false, RowSplitGroup.INSTANCE, 48);
        Transition colSplitTransition = new Transition(59, R.drawable.ic_effect_col_split, R.string.col_split, DefaultMusics.WHOLE3D_LR,
                0, false, ColSplitGroup.INSTANCE, 48);
        // Among indexed entries from 27 upward, tilt_drift is the only one with category 1; mask
        // 32 keeps that value.
        Transition tiltDriftTransition = new Transition(60, R.drawable.ic_effect_tilt_drift, R.string.tilt_drift, DefaultMusics.WHOLE3D_RL,
                1, false, TiltDriftGroup.INSTANCE, 32);
        // Also published through the noneTransition field. It is constructed here but placed first
        // in allTransitions.
        noneTransition = new Transition(61, R.drawable.ic_effect_tilt_drift, R.string.none, DefaultMusics.WHOLE3D_RL,
                0, false, NoneGroup.INSTANCE, 32);
        // The zoom_and_fade entry gets ZoomInCrossFadeGroup, the only group that supplies
        // ZOOM_IN_CROSS_FADE.
        Transition zoomAndFadeTransition = new Transition(62, R.drawable.ic_effect_62_zoom_in, R.string.zoom_and_fade, DefaultMusics.WHOLE3D_RL,
                0, false, ZoomInCrossFadeGroup.INSTANCE, 32);
        // The roll_down_curtain entry takes its single OPEN_WINDOW variant from OpenWindowGroup.
        Transition rollDownCurtainTransition = new Transition(63, R.drawable.ic_effect_63_roll_down_curtain, R.string.roll_down_curtain, DefaultMusics.WHOLE3D_RL,
                0, false, OpenWindowGroup.INSTANCE, 32);
        // The planks entry gets SkewMixGroup's seven variants with category 0, which mask 32
        // leaves unchanged.
        Transition planksTransition = new Transition(64, R.drawable.ic_effect_planks, R.string.planks, DefaultMusics.PLANKS,
                0, false, SkewMixGroup.INSTANCE, 32);
        // Besides push, circle, square and fence, screen is the only indexed entry with category
        // 2; its mask 32 keeps that 2.
        Transition screenTransition = new Transition(65, R.drawable.ic_effect_screen, R.string.screen, DefaultMusics.SCREEN,
                2, false, MixedPinGroup.INSTANCE, 32);
        // The last entry constructed is dissolve: category 2, reversible, with EraseFadeGroup's
        // four variants.
        Transition dissolveTransition = new Transition(R.drawable.ic_effect_dissolve, R.string.dissolve, DefaultMusics.DISSOLVE,
                2, true, EraseFadeGroup.INSTANCE);

        // Positions 1 to 10 hold exactly the ten category-2 entries, each with several variants.
        // Positions 11 to 66 are single-variant except planks at position 26.
        allTransitions = new Transition[]{
                noneTransition,
                pushTransition,
                shineTransition,
                circleTransition,
                rectangle,
                fence,
                fadeTransition,
                dividedTransition,
                shuffleTransition,
                screenTransition,
                dissolveTransition,
                rollInTurnTbTransition,
                rollInTurnBtTransition,
                rollInTurnLrTransition,
                rollInTurnRlTransition,
                whole3dTbTransition,
                whole3dBtTransition,
                whole3dLrTransition,
                whole3dRlTransition,
                separateConbineTbTransition,
                separateConbineBtTransition,
                separateConbineLrTransition,
                separateConbineRlTransition,
                jalousieBtTransition,
                tiltDriftTransition,
                jalousieLrTransition,
                planksTransition,
                zoomAndFadeTransition,
                rollDownCurtainTransition,
                crossInTransition,
                crossOutTransition,
                pixelEffectTransition,
                crossfadeTransition,
                leafTransition,
                flipPageRightTransition,
                roll2dTbTransition,
                roll2dBtTransition,
                roll2dLrTransition,
                roll2dRlTransition,
                rectRandomTransition,
                pinWheelTransition,
                fourTriangleTransition,
                diamondZoomInTransition,
                diamondZoomOutTransition,
                skewLeftMergeTransition,
                skewRightMergeTransition,
                skewLeftSplitTransition,
                skewRightSplitTransition,
                eclipseInTransition,
                circleLeftTopTransition,
                circleRightTopTransition,
                circleLeftBottomTransition,
                circleRightBottomTransition,
                circleInTransition,
                circleOutTransition,
                clockTransition,
                openDoorTransition,
                crossShutterTransition,
                squareInTransition,
                squareOutTransition,
                horizontalColumnTransition,
                verticalRectTransition,
                horizontalRectTransition,
                rowSplitTransition,
                colSplitTransition,
                eraseTransition,
                eraseSlideTransition
        };
    }

    /**
     * Every field is final and is set only in the six-argument constructor, which the
     * eight-argument one reaches through this(...).
     */
    public static final class Transition implements Serializable {
        public final int iconRes;
        public final int nameRes;
        /**
         * Holds 0, 1 or 2 in every entry of this catalog; it is forced to 0 when the mask has bit
         * 0x10 set.
         */
        public final int category;
        /**
         * True for every index-less entry and, among indexed ones, only for crossfade and
         * square_in, whose mask 16 leaves this flag alone.
         */
        public final boolean reversible;
        /**
         * Kept alongside its result; invoking any group in this package again builds another new
         * list with the same content.
         */
        public final Function0<ArrayList<Animation>> variantsSupplier;
        /**
         * Filled once from variantsSupplier and never empty in this catalog, since even NoneGroup
         * returns one element.
         */
        public final ArrayList<Animation> variants;

        // Default-argument form: mask bit 0x10 resets category to 0, bit 0x20 resets reversible to false; index is not stored.
        public Transition(int index, int iconRes, int nameRes, DefaultMusic defaultMusic, int category, boolean reversible, Function0 variantsSupplier, int mask) {
            // Examples: mask 48 gives 48 & 0x10 = 16 and 48 & 0x20 = 32, so category becomes 0 and
            // reversible false. Mask 16 gives 0 for the second test, so reversible is kept. Mask
            // 32 gives 0 for the first test, so category is kept. Every masked call in this
            // catalog already passes values that its mask leaves unchanged.
            this(iconRes, nameRes, defaultMusic, (mask & 0x10) != 0 ? 0 : category, (mask & 0x20) != 0 ? false : reversible, variantsSupplier);
        }

        /**
         * Main constructor; it requires a non-null defaultMusic and fills variants eagerly.
         */
        public Transition(int iconRes, int nameRes, DefaultMusic defaultMusic, int category, boolean reversible, Function0 variantsSupplier) {
            // A null defaultMusic throws here before any field is assigned; inside the catalog's
            // static block that would surface as ExceptionInInitializerError.
            Intrinsics.checkNotNullParameter(defaultMusic, "defaultMusic");
            this.iconRes = iconRes;
            this.nameRes = nameRes;
            this.category = category;
            this.reversible = reversible;
            this.variantsSupplier = variantsSupplier;
            // The supplier runs here, once per Transition, during the catalog's static
            // initialization. Every group used above returns a new list per call, so no two
            // Transitions share a variants list. The cast is unchecked: if a supplier's invoke()
            // returned anything other than an ArrayList, a ClassCastException here would abort the
            // class initializer with ExceptionInInitializerError.
            this.variants = (ArrayList) variantsSupplier.invoke();
        }
    }
}
