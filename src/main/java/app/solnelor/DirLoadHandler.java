package app.solnelor;

import ih.i0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.media.model.OptionItem;

/**
 * Per-item callback. It builds an InitListFileCoroutine from the item and the fragment, with no
 * continuation passed in.
 */
public final class DirLoadHandler extends Lambda implements Function1 {
   public final AudioFilesFragment fragment;

   public DirLoadHandler(AudioFilesFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      OptionItem it = (OptionItem) o;
      Intrinsics.checkNotNullParameter(it, "it");
      kotlinx.coroutines.scheduling.c_2 defaultScheduler = i0_2.a;
      ag.t.l(a3.b_2.g(kotlinx.coroutines.internal.k_2.a), null, new InitListFileCoroutine(it, this.fragment, null), 3);
      return Unit.INSTANCE;
   }
}
