/*
 * Opens a folder entry in AudioFilesFragment. The entry's subtitleText serves as its path: it is
 * pushed onto pathStack, loaded through the view model and shown in the path label, and the back
 * button is made visible.
 */
package app.solnelor;

import androidx.appcompat.widget.LinearLayoutCompat;

import databinding.FilesBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.media.model.OptionItem;
import app.util.ViewUtils;

public final class DirClickHandler extends Lambda implements Function1 {
   public final AudioFilesFragment fragment;

   public DirClickHandler(AudioFilesFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      OptionItem it = (OptionItem) o;
      Intrinsics.checkNotNullParameter(it, "it");
      String path = it.subtitleText;
      // An entry with a null subtitleText is ignored: nothing is pushed, shown or loaded.
      if (path != null) {
         AudioFilesFragment fragment = this.fragment;
         fragment.pathStack.add(path);
         LinearLayoutCompat btnBackDir = ((FilesBinding) fragment.getBinding()).btnBackDir;
         Intrinsics.checkNotNullExpressionValue(btnBackDir, "binding.btnBackDir");
         ViewUtils.show(btnBackDir);
         // The back button was shown first, since the stack now holds this path on top of the root
         // entry.
         fragment.getViewModel().loadFile(path);
         ((FilesBinding) fragment.getBinding()).tvPath.setText(path);
      }

      return Unit.INSTANCE;
   }
}
