/*
 * Shows the terms screen. It fills the description with the terms-of-use and privacy-policy
 * phrases, then makes each phrase a clickable span that opens its web page through an ACTION_VIEW
 * intent. onInitialize reads every view from the binding, so createBinding must have produced it
 * first.
 */
package com.norderel.addmusictovideo.feature.term;

import android.text.Spanned;
import androidx.viewbinding.ViewBinding;
import binding.ActivityTermBinding;
import app.click.MultiClickListener;
import kotlin.Pair;
import app.term.inject.InjectableActivity;
import kotlin.jvm.internal.Intrinsics;
import com.norderel.addmusictovideo.cache.SharedPref;
import app.util.LinkSpan;
import kotlin.text.StringsKt;
import app.support.AppUtils;

import com.supereffect.musictovideo.videoeditor.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TermActivity extends InjectableActivity {
	public static final int COMPANION;
	public SharedPref sharedPref;

	static {
		COMPANION = 0;
	}

	@Override
	public final ViewBinding createBinding() {
		// The layout is inflated without a parent, and its root must be a ConstraintLayout because
		// it is cast to one when the binding is built.
		View inflate = getLayoutInflater().inflate(R.layout.activity_term, null, false);
		// i holds the id currently being looked up. When a lookup returns null, the exception
		// below names that view; for example, a layout missing tv_term_and_policy fails with that
		// resource name.
		int i = R.id.btn_continue;
		TextView textView = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.btn_continue);
		if (textView != null) {
			i = R.id.center_view;
			View view = AppUtils.findViewByIdRecursive(inflate, R.id.center_view);
			if (view != null) {
				i = R.id.tvAppName;
				TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tvAppName);
				if (textView2 != null) {
					i = R.id.tv_term_and_policy;
					TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.tv_term_and_policy);
					if (textView3 != null) {
						return new ActivityTermBinding((ConstraintLayout) inflate, textView, view, textView3);
					}
				}
			}
		}
		String resourceName = inflate.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onInitialize(Bundle bundle) {
		// Both phrases are read once because they serve twice: as format arguments of
		// term_description and as the exact substrings searched for below. The search is
		// case-sensitive, so the formatted text must contain them verbatim.
		String string = getString(R.string.term_of_use);
		Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.term_of_use)");
		String string2 = getString(R.string.privacy_policy);
		Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.privacy_policy)");
		((ActivityTermBinding) getBinding()).tvTermAndPolicy.setText(getString(R.string.term_description, string, string2));
		// Each Pair couples a phrase with the handler its LinkSpan runs when that phrase is
		// tapped.
		Pair pair = new Pair(string, new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				Intrinsics.checkNotNullParameter(view, "v");
				// startActivity throws ActivityNotFoundException if no installed app handles this
				// intent.
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policies.example/terms"));
				TermActivity.this.startActivity(intent);
			}
		});
		Pair pair2 = new Pair(string2, new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				Intrinsics.checkNotNullParameter(view, "v");
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policies.example/privacy"));
				TermActivity.this.startActivity(intent);
			}
		});
		TextView textView = ((ActivityTermBinding) getBinding()).tvTermAndPolicy;
		Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTermAndPolicy");
		Pair[] pairArray = {pair, pair2};
		// The copy is taken from the text set above, so indices found in textView.getText() line
		// up with its characters.
		SpannableString spannableString = new SpannableString(textView.getText());
		// Each link text is searched after the previous match and made clickable
		int index = -1;
		for (int i = 0; i < 2; i++) {
			Pair pair3 = pairArray[i];
			LinkSpan linkSpan = new LinkSpan(pair3);
			// Because the search starts at index + 1, the second phrase gets a link only if it
			// appears after the start of the first match. If the first phrase is missing, index
			// stays -1 and the next search starts at 0.
			index = StringsKt.indexOf(textView.getText().toString(), (String) pair3.getFirst(), index + 1, false);
			if (index != -1) {
				// The end is exclusive: a 12-character
				// phrase found at 30 covers characters 30 to 41.
				spannableString.setSpan(linkSpan, index, ((String) pair3.getFirst()).length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// LinkMovementMethod routes taps on the TextView to its clickable spans; without it the
		// links would show but not react.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText(spannableString, TextView.BufferType.SPANNABLE);
		((ActivityTermBinding) getBinding()).btnContinue.setOnClickListener(new MultiClickListener(13, this));
	}
}
