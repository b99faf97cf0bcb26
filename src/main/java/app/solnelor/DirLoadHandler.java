/*
 * Starts an InitListFileCoroutine for the given OptionItem in the AudioFilesFragment's
 * view-lifecycle scope, so the coroutine is cancelled when the fragment's view is destroyed.
 */
package app.solnelor;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.media.model.OptionItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.lifecycle.LifecycleOwnerKt;

public final class DirLoadHandler extends Lambda implements Function1 {
   public final AudioFilesFragment fragment;

   public DirLoadHandler(AudioFilesFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      OptionItem it = (OptionItem) o;
      // A null item throws before anything is launched.
      Intrinsics.checkNotNullParameter(it, "it");
      CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
      // No extra context is added, so the coroutine runs on the lifecycle scope's own dispatcher
      // and is scheduled at once. getViewLifecycleOwner() throws if the fragment has no view.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitListFileCoroutine(it, this.fragment, null));
      return Unit.INSTANCE;
   }
}
