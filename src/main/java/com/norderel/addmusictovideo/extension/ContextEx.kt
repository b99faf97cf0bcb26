/*
 * Small extensions shared across screens for display size, dp conversion, toasts, dialog display,
 * parent-scoped view models, audio file checks, argument saving and main-thread dispatch. Fragment
 * helpers delegate to the host activity or to the fragment's child fragment manager, so they need
 * an attached fragment.
 */
package com.norderel.addmusictovideo.extension

import android.content.Context
import android.media.MediaPlayer
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel

import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.model.Audio

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fills a fresh DisplayMetrics from the default display on every call, so getDisplayHeight and
 * getDisplayWidth each query it again.
 */
fun Context.getDisplayMetrics(): DisplayMetrics {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics
}

fun Context.getDisplayHeight(): Int {
    return getDisplayMetrics().heightPixels
}

fun Context.getDisplayWidth(): Int {
    return getDisplayMetrics().widthPixels
}

/**
 * applyDimension multiplies dp by the display density and toInt truncates, so 1.3dp at density 2.0
 * gives 2, not 3.
 */
fun Context.dpToPx(dp: Float) : Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics
    ).toInt()
}

fun Context.toastMsg(msg: Int) {
    val text = getString(msg)
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.toastMsg(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * The tag is the dialog class's simple name, so dialogs of the same class share one tag.
 */
fun AppCompatActivity.showDialog(dialogFragment: DialogFragment) {
    dialogFragment.show(supportFragmentManager, dialogFragment::class.java.simpleName)
}

fun Fragment.showDialog(dialogFragment: DialogFragment) {
    dialogFragment.show(childFragmentManager, dialogFragment::class.java.simpleName)
}

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun Fragment.toastMsg(msg: Int) {
    requireActivity().toastMsg(msg)
}

fun Fragment.toastMsg(msg: String) {
    requireActivity().toastMsg(msg)
}

// ViewModel scoped to the parent fragment's store
inline fun <reified VM : ViewModel> Fragment.fragmentViewModels() =
    createViewModelLazy(VM::class, { requireParentFragment().viewModelStore })

/**
 * Reports false when no file exists at data.url or MediaPlayer rejects it as a data source. The
 * player is released on both paths and never prepared, and the callback runs on the caller's
 * thread.
 */
fun checkAudioSafe(data: Audio, onSafeListener: (Boolean) -> Unit) {
    val file = File(data.url)
    if (!file.exists()) {
        onSafeListener(false)
        return
    }

    val player = MediaPlayer()
    try {
        player.setDataSource(data.url)
    } catch (e: Exception) {
        player.release()
        onSafeListener(false)
        return
    }
    player.release()
    onSafeListener(true)
}

/**
 * Copies each listed key from the arguments into the view model, passing null when the key or the
 * arguments are absent.
 */
fun Fragment.saveArgumentState(keyList: ArrayList<String>, viewModel: BaseViewModel) {
    keyList.forEach { key ->
        viewModel.saveStateData(key, arguments?.get(key))
    }
}

fun DialogFragment.saveArgumentState(keyList: ArrayList<String>, viewModel: BaseViewModel) {
    keyList.forEach { key ->
        viewModel.saveStateData(key, arguments?.get(key))
    }
}

/**
 * Each call creates a new main-dispatcher scope with no handle to cancel it, and the block is
 * dispatched rather than run inline.
 */
fun runOnUI(onExeCute: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        onExeCute.invoke()
    }
}
