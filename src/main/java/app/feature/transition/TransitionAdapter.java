/*
 * RecyclerView adapter showing every entry of TransitionCatalog.allTransitions as a card. Binding
 * sets the 3D or random badge from the category, the ivVip badge from the reversible flag and the
 * selection highlight by comparing selectedIndex with the holder position. Position 0 is drawn as
 * a "none" cell with no icon or label. find3dIndex and findBasicIndex return where a group starts,
 * and the fragment's scroll listener reads them to choose the highlighted tab. Card clicks go to a
 * ClickHandler built with the adapter and the holder.
 */
package app.feature.transition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTransitionBinding;
import app.media.TransitionCatalog;
import app.search.ClickHandler;
import app.support.AppUtils;

import com.bumptech.glide.Glide;
import com.supereffect.musictovideo.videoeditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public final class TransitionAdapter extends RecyclerView.Adapter {
    /**
     * Holds the catalog array itself, not a copy, so positions here match indexes in
     * TransitionCatalog.allTransitions.
     */
    public final TransitionCatalog.Transition[] themes;
    public final Function1<TransitionCatalog.Transition, Unit> onSelect;
    /**
     * Starts at 0, so position 0 shows the selection highlight until the value is changed.
     */
    public int selectedIndex;

    public TransitionAdapter(Function1<TransitionCatalog.Transition, Unit> onSelect) {
        this.onSelect = onSelect;
        this.themes = TransitionCatalog.allTransitions;
    }

    /**
     * Every badge is set both ways on each bind, because holders are recycled and would otherwise
     * keep visibility from the item they showed before.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransitionViewHolder transitionViewHolder = (TransitionViewHolder) holder;
        TransitionCatalog.Transition transition = this.themes[position];
        Intrinsics.checkNotNullParameter(transition, "theme");
        transitionViewHolder.theme = transition;
        ItemTransitionBinding itemTransitionBinding = transitionViewHolder.binding;
        // category: 1 = 3D, 2 = random, anything else = basic
        switch (transition.category) {
            case 1:
                ImageView iv3d = itemTransitionBinding.iv3d;
                Intrinsics.checkNotNullExpressionValue(iv3d, "binding.iv3d");
                ViewUtils.show(iv3d);
                View ivRandom = itemTransitionBinding.ivRandom;
                Intrinsics.checkNotNullExpressionValue(ivRandom, "binding.ivRandom");
                ivRandom.setVisibility(View.GONE);
                break;
            case 2:
                ImageView ivRandom2 = itemTransitionBinding.ivRandom;
                Intrinsics.checkNotNullExpressionValue(ivRandom2, "binding.ivRandom");
                ViewUtils.show(ivRandom2);
                View iv3d2 = itemTransitionBinding.iv3d;
                Intrinsics.checkNotNullExpressionValue(iv3d2, "binding.iv3d");
                iv3d2.setVisibility(View.GONE);
                break;
            default:
                View ivRandom3 = itemTransitionBinding.ivRandom;
                Intrinsics.checkNotNullExpressionValue(ivRandom3, "binding.ivRandom");
                ivRandom3.setVisibility(View.GONE);
                View iv3d3 = itemTransitionBinding.iv3d;
                Intrinsics.checkNotNullExpressionValue(iv3d3, "binding.iv3d");
                iv3d3.setVisibility(View.GONE);
                break;
        }
        // ivVip is shown exactly when the transition is reversible and hidden otherwise.
        if (transition.reversible) {
            ImageView ivVip = itemTransitionBinding.ivVip;
            Intrinsics.checkNotNullExpressionValue(ivVip, "binding.ivVip");
            ViewUtils.show(ivVip);
        } else {
            View ivVip2 = itemTransitionBinding.ivVip;
            Intrinsics.checkNotNullExpressionValue(ivVip2, "binding.ivVip");
            ivVip2.setVisibility(8);
        }
        // Compares against getAdapterPosition rather than the position argument; only the holder
        // at selectedIndex shows viewSelected.
        if (selectedIndex == transitionViewHolder.getAdapterPosition()) {
            View viewSelected = itemTransitionBinding.viewSelected;
            Intrinsics.checkNotNullExpressionValue(viewSelected, "binding.viewSelected");
            ViewUtils.show(viewSelected);
        } else {
            View viewSelected2 = itemTransitionBinding.viewSelected;
            Intrinsics.checkNotNullExpressionValue(viewSelected2, "binding.viewSelected");
            viewSelected2.setVisibility(View.GONE);
        }
        // Position 0 is the "none" cell: it shows ivNone, clears any Glide load left on
        // ivTransition by a recycled holder and blanks the label, then returns before the icon and
        // name are bound.
        if (transitionViewHolder.getAdapterPosition() == 0) {
            ImageView ivNone2 = itemTransitionBinding.ivNone;
            Intrinsics.checkNotNullExpressionValue(ivNone2, "binding.ivNone");
            ViewUtils.show(ivNone2);
            Glide.with(itemTransitionBinding.ivTransition).clear(itemTransitionBinding.ivTransition);
            itemTransitionBinding.tvTransition.setText("");
            return;
        }
        View ivNone3 = itemTransitionBinding.ivNone;
        Intrinsics.checkNotNullExpressionValue(ivNone3, "binding.ivNone");
        ivNone3.setVisibility(View.GONE);
        View view = itemTransitionBinding.rootView;
        // Loads the icon resource id through Glide with the card's context; the name is resolved
        // from nameRes in the same context.
        Glide.with(view.getContext()).load(Integer.valueOf(transition.iconRes)).into(itemTransitionBinding.ivTransition);
        String name = view.getContext().getString(transition.nameRes);
        itemTransitionBinding.tvTransition.setText(name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transition, parent, false);
        // id tracks the view checked last, so when the chain stops the exception names the missing
        // view; if iv_random is absent, id is R.id.iv_random at the throw.
        int id = R.id.iv_3d;
        ImageView iv_3d = (ImageView) AppUtils.findViewByIdRecursive(inflate, R.id.iv_3d);
        if (iv_3d != null) {
            id = R.id.iv_none;
            ImageView iv_none = (ImageView) AppUtils.findViewByIdRecursive(inflate, R.id.iv_none);
            if (iv_none != null) {
                id = R.id.iv_random;
                ImageView iv_random = (ImageView) AppUtils.findViewByIdRecursive(inflate, R.id.iv_random);
                if (iv_random != null) {
                    id = R.id.iv_transition;
                    ImageView iv_transition = (ImageView) AppUtils.findViewByIdRecursive(inflate, R.id.iv_transition);
                    if (iv_transition != null) {
                        id = R.id.iv_vip;
                        ImageView iv_vip = (ImageView) AppUtils.findViewByIdRecursive(inflate, R.id.iv_vip);
                        if (iv_vip != null) {
                            id = R.id.tv_transition;
                            TextView tv_transition = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tv_transition);
                            if (tv_transition != null) {
                                id = R.id.view_selected;
                                View view_selected = AppUtils.findViewByIdRecursive(inflate, R.id.view_selected);
                                if (view_selected != null) {
                                     // The item layout's root must be a CardView, or this cast
                                     // throws.
                                     CardView cardView = (CardView) inflate;
                                     ItemTransitionBinding binding = new ItemTransitionBinding(cardView, iv_3d, iv_none, iv_random, iv_transition, iv_vip, tv_transition, view_selected);
                                     return new TransitionViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = inflate.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the index of the first category 1 entry; for categories [0, 0, 1, 1] that is 2, and
     * with no such entry it falls back to 0.
     */
    public final int find3dIndex() {
        TransitionCatalog.Transition[] transitions = themes;
        int index = 0;
        for (TransitionCatalog.Transition transition : transitions) {
            int i = index + 1;
            if (transition.category == 1) {
                return index;
            }
            index = i;
        }
        return 0;
    }

    /**
     * Returns the first category 0 entry that is not TransitionCatalog.noneTransition; for [none,
     * basic, …] it gives 1, and with no match it returns 0.
     */
    public final int findBasicIndex() {
        TransitionCatalog.Transition[] transitions = themes;
        int index = 0;
        for (TransitionCatalog.Transition transition : transitions) {
            int i = index + 1;
            if (transition.category == 0) {
                TransitionCatalog.Transition pushTransition = TransitionCatalog.pushTransition;
                if (!Intrinsics.areEqual(transition, TransitionCatalog.noneTransition)) {
                    return index;
                }
            }
            index = i;
        }
        return 0;
    }
    @Override
    public final int getItemCount() { return themes.length; }

    public final class TransitionViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_ID = 0;
        public final ItemTransitionBinding binding;
        /**
         * Replaced on every bind, so it always refers to the item this holder shows at the moment.
         */
        public TransitionCatalog.Transition theme;
        public TransitionViewHolder(ItemTransitionBinding binding) {
            super(binding.rootView);
            this.binding = binding;

            // The click listener is attached once per holder at creation, not on each bind.
            binding.rootView.setOnClickListener(new ClickHandler(TransitionAdapter.this, 1, this));
        }
    }

    public final int getSelectedPosition() {
        return selectedIndex;
    }
}
