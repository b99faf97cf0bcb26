/*
 * Screen that lists transitions in a horizontal RecyclerView with random, 3D and basic tab
 * buttons. Tapping an item passes its Transition to an activity-scoped QuaveRioViewModel.
 * setupViews builds the layout manager and TransitionAdapter; setupListeners adds a scroll
 * listener that highlights the tab of a visible group start, plus listeners for the close, OK and
 * tab buttons. The scroll callback reads effectAdapter and throws if setupViews has not assigned
 * it. releaseResources clears pending work on a lazily created main-thread Handler.
 */
package app.feature.transition;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.albetia.ui.ActionClickListener3;
import app.albetia.ui.ActionClickListener4;
import app.albetia.ui.MainClickListener;
import app.binding.FragmentTransitionBinding;
import app.click.MiscClickListener;
import app.media.TransitionCatalog;
import app.support.AppUtils;
import app.ui.clicks.ViewClickListener;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel;

import kotlin.LazyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import com.norderel.addmusictovideo.cache.SharedPref;

import androidx.core.content.ContextCompat;

import tasks.SetAdapterRunnable;

/**
 * Extends the raw HiltBaseFragment type, so each use of getBinding is cast to
 * FragmentTransitionBinding.
 */
public final class TransitionFragment extends HiltBaseFragment {
    /** Set by the fragment component: whether the user is VIP decides the locked transitions. */
    public com.norderel.addmusictovideo.cache.SharedPref sharedPref;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in setupViews; a horizontal manager, so the list scrolls sideways.
     */
    public LinearLayoutManager layoutManager;
    public SharedPref extraHelper;
    /**
     * Main-looper Handler created by Companion on the first getValue call, then reused for the
     * delayed adapter task and its cancellation.
     */
    public final Lazy handler;
    /**
     * Assigned in setupViews; the scroll listener reads it and throws an uninitialized-property
     * exception if it is still null.
     */
    public TransitionAdapter effectAdapter;
    /**
     * Resolved on the first getValue; the store, creation extras and factory all come from the
     * host activity, so the view model is shared with that activity.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuaveRioViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Only builds the lazy wrapper here; no Handler exists until the first access.
     */
    public TransitionFragment() {
        Companion handlerFactory = Companion.INSTANCE;
        handler = LazyKt.lazy(handlerFactory);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root must be a LinearLayout for the cast below.
        View view = getLayoutInflater().inflate(R.layout.fragment_transition, null, false);
        // id follows the view looked up last, so a failed lookup reports that view's resource
        // name; if rv_transition is missing the message names it.
        int id = R.id.btn_3d;
        
        FrameLayout btn_3d = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_3d);
        if (btn_3d != null) {
            id = R.id.btn_basic;
            FrameLayout btn_basic = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_basic);
            if (btn_basic != null) {
                id = R.id.btn_close;
                FrameLayout btn_close = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_close);
                if (btn_close != null) {
                    id = R.id.btn_ok;
                    FrameLayout btn_ok = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_ok);
                    if (btn_ok != null) {
                        id = R.id.btn_random;
                        FrameLayout btn_random = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.btn_random);
                        if (btn_random != null) {
                            id = R.id.rv_transition;
                            RecyclerView rv_transition = (RecyclerView) AppUtils.findViewByIdRecursive(view, R.id.rv_transition);
                            if (rv_transition != null) {
                                id = R.id.tv_3d;
                                TextView tv_3d = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_3d);
                                if (tv_3d != null) {
                                    id = R.id.tv_basic;
                                    TextView tv_basic = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_basic);
                                    if (tv_basic != null) {
                                        id = R.id.tv_random;
                                        TextView tv_random = (TextView) AppUtils.findViewByIdRecursive(view, R.id.tv_random);
                                        if (tv_random != null) {
                                             return new FragmentTransitionBinding((LinearLayout) view, btn_3d, btn_basic, btn_close, btn_ok, btn_random, rv_transition, tv_3d, tv_basic, tv_random);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void setupViews() {
        // The random tab starts selected before any scrolling has happened.
        FrameLayout frameLayout = ((FragmentTransitionBinding) getBinding()).btnRandom;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.btnRandom");
        updateButtonSelection(frameLayout);
        Context context = requireContext();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Forwards the tapped Transition to the view model; it returns Unit because the adapter
        // takes a Kotlin Function1.
        final class SelectionCallback extends Lambda implements Function1 {
            SelectionCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                TransitionCatalog.Transition transition = (TransitionCatalog.Transition) p1;
                Intrinsics.checkNotNullParameter(transition, "it");
                int position = TransitionFragment.DEFAULT_POSITION;
                getViewModel().selectTransition(transition);
                return Unit.INSTANCE;
            }
        }
        // The adapter is posted to the main handler inside a SetAdapterRunnable with a 10 ms
        // delay, and it is also set on the list directly below.
        TransitionAdapter adapter = new TransitionAdapter(new SelectionCallback());
        ((Handler) handler.getValue()).postDelayed(new SetAdapterRunnable(TransitionFragment.this, 2, adapter), 10L);
        // Must be stored before the scroll listener can fire, since the listener reads this field.
        effectAdapter = adapter;
        
        context = requireContext();
        LinearInterpolator linear = new LinearInterpolator();
        DecelerateInterpolator decelerate = new DecelerateInterpolator();
        context.getResources().getDisplayMetrics();
        RecyclerView recyclerView1 = ((FragmentTransitionBinding) getBinding()).rvTransition;
        
        // The local copies shadow the fields; both were assigned earlier in this method, so
        // neither uninitialized-property branch is reached here.
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager != null) {
            recyclerView1.setLayoutManager(layoutManager);
            RecyclerView recyclerView2 = ((FragmentTransitionBinding) getBinding()).rvTransition;
            
            TransitionAdapter effectAdapter = this.effectAdapter;
            if (effectAdapter != null) {
                recyclerView2.setAdapter(effectAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
    }

    @Override
    public final void setupListeners() {
        RecyclerView recyclerView = ((FragmentTransitionBinding) getBinding()).rvTransition;
        
        // Highlights the tab of the group whose first item is on screen.
        final class ScrollListener extends RecyclerView.OnScrollListener {
            ScrollListener() {
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Class.cast yields null when the list has no layout manager, and then all three
                // lookups are skipped.
                LinearLayoutManager layoutManager1 = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                
                View view3d;
                if (layoutManager1 != null) {
                     TransitionAdapter effectAdapter = TransitionFragment.this.effectAdapter;
                     if (effectAdapter != null) {
                         view3d = layoutManager1.findViewByPosition(effectAdapter.find3dIndex());
                     } else {
                         Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                         throw null;
                     }
                } else {
                    view3d = null;
                }

                View viewRandom;
                if (layoutManager1 != null) {
                     TransitionAdapter effectAdapter = TransitionFragment.this.effectAdapter;
                     if (effectAdapter != null) {
                         TransitionCatalog.Transition[] transitions = effectAdapter.themes;
                         // Same scan as find3dIndex but for category 2; with no random entry
                         // randPos stays 0.
                         int randPos = 0;
                         int idx = 0;
                         for (TransitionCatalog.Transition t : transitions) {
                            int i = idx + 1;
                            if (t.category == 2) {
                                randPos = idx;
                                break;
                            }
                            idx = i;
                         }
                         
                         viewRandom = layoutManager1.findViewByPosition(randPos);
                     } else {
                         Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                         throw null;
                     }
                } else {
                    viewRandom = null;
                }

                View viewBasic;
                if (layoutManager1 != null) {
                     TransitionAdapter effectAdapter = TransitionFragment.this.effectAdapter;
                     if (effectAdapter != null) {
                         viewBasic = layoutManager1.findViewByPosition(effectAdapter.findBasicIndex());
                     } else {
                         Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
                         throw null;
                     }
                } else {
                    viewBasic = null;
                }

                // Priority is basic, then 3D, then random; if the basic start at index 1 and the
                // 3D start at index 5 are both on screen, the basic tab wins. With none visible,
                // the current tab stays.
                if (viewBasic != null) {
                    FrameLayout frameLayout = ((FragmentTransitionBinding) getBinding()).btnBasic;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.btnBasic");
                    updateButtonSelection(frameLayout);
                } else if (view3d != null) {
                    FrameLayout frameLayout2 = ((FragmentTransitionBinding) getBinding()).btn3d;
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.btn3d");
                    updateButtonSelection(frameLayout2);
                } else if (viewRandom != null) {
                    FrameLayout frameLayout3 = ((FragmentTransitionBinding) getBinding()).btnRandom;
                    Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.btnRandom");
                    updateButtonSelection(frameLayout3);
                }
            }
        }

        // The button listeners below are each built with this fragment; their constructor integers
        // are passed on as given.
        recyclerView.addOnScrollListener(new ScrollListener());

        ((FragmentTransitionBinding) getBinding()).btnClose.setOnClickListener(new ActionClickListener3(8, TransitionFragment.this));

        ((FragmentTransitionBinding) getBinding()).btnOk.setOnClickListener(new ViewClickListener(8, TransitionFragment.this));

        ((FragmentTransitionBinding) getBinding()).btnRandom.setOnClickListener(new ActionClickListener4(7, TransitionFragment.this));

        ((FragmentTransitionBinding) getBinding()).btn3d.setOnClickListener(new MainClickListener(7, TransitionFragment.this));

        ((FragmentTransitionBinding) getBinding()).btnBasic.setOnClickListener(new MiscClickListener(8, TransitionFragment.this));
    }

    /**
     * The null token removes every pending callback and message, including the delayed
     * SetAdapterRunnable if it has not run yet.
     */
    @Override
    public final void releaseResources() {
        ((Handler) handler.getValue()).removeCallbacksAndMessages(null);
    }

    /**
     * Selects only the tab button identical to view and deselects the other two; with any other
     * view all three end up deselected.
     */
    public final void updateButtonSelection(View view) {
        ((FragmentTransitionBinding) getBinding()).btnRandom.setSelected(Intrinsics.areEqual(((FragmentTransitionBinding) getBinding()).btnRandom, view));
        ((FragmentTransitionBinding) getBinding()).btn3d.setSelected(Intrinsics.areEqual(((FragmentTransitionBinding) getBinding()).btn3d, view));
        ((FragmentTransitionBinding) getBinding()).btnBasic.setSelected(Intrinsics.areEqual(((FragmentTransitionBinding) getBinding()).btnBasic, view));

        // Text colors are updated only when view is one of the three tabs; the chosen tab's label
        // turns white and the other two use text_lv1.
        if (Intrinsics.areEqual(view, ((FragmentTransitionBinding) getBinding()).btnRandom)) {
            ((FragmentTransitionBinding) getBinding()).tvRandom.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            ((FragmentTransitionBinding) getBinding()).tv3d.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_lv1));
            ((FragmentTransitionBinding) getBinding()).tvBasic.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_lv1));
        } else if (Intrinsics.areEqual(view, ((FragmentTransitionBinding) getBinding()).btn3d)) {
            ((FragmentTransitionBinding) getBinding()).tvRandom.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_lv1));
            ((FragmentTransitionBinding) getBinding()).tv3d.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            ((FragmentTransitionBinding) getBinding()).tvBasic.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_lv1));
        } else if (Intrinsics.areEqual(view, ((FragmentTransitionBinding) getBinding()).btnBasic)) {
            ((FragmentTransitionBinding) getBinding()).tvRandom.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_lv1));
            ((FragmentTransitionBinding) getBinding()).tv3d.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_lv1));
            ((FragmentTransitionBinding) getBinding()).tvBasic.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        }
    }

    /**
     * The first call creates or fetches the activity-scoped view model, and requireActivity throws
     * if the fragment is detached.
     */
    public final QuaveRioViewModel getViewModel() {
        return (QuaveRioViewModel) viewModel.getValue();
    }

    /**
     * Function0 that builds a Handler bound to the main looper; LazyKt.lazy calls it at most once.
     */
    public static final class Companion extends Lambda<Handler> implements Function0<Handler> {
        public static final Companion INSTANCE = new Companion();

        public Companion() {
            super(0);
        }

        @Override
        public final Handler invoke() {
            return new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Returns the activity's ViewModelStore, so the view model outlives this fragment while the
     * activity lives.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getViewModelStore();
        }
    }

    /**
     * Supplies the activity's default creation extras.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public CreationExtrasProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Supplies the activity's default factory, which creates the view model.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
