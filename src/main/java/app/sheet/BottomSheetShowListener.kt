package app.sheet

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R
import android.view.View

class BottomSheetShowListener(val dialog : AddTextDialog) : DialogInterface.OnShowListener{
    override fun onShow(dialogInterface: DialogInterface?) {
        // Throws if shown by anything other than a BottomSheetDialog.
        val bottomSheetDialog = (dialogInterface as BottomSheetDialog)
        val sheetInternal: FrameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
        val sheetBehavior = BottomSheetBehavior.from<View>(sheetInternal)

        // Stored on the dialog so it can drive the sheet later.
        dialog.bottomSheet = sheetBehavior
        sheetBehavior.apply {
            setState(3)
            val callback = dialog.sheetCallback
            // Register the sheet callback only once
            addBottomSheetCallback(callback)
        }
    }
}
