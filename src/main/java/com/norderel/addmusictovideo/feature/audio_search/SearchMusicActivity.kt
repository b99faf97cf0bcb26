/*
 * Lets the user filter the songs exposed by SearchMusicViewModel by typed text and pick one from a
 * RecyclerView driven by SearchMusicAdapter. The songs LiveData feeds the adapter in two ways: its
 * observer appends entries the adapter lacks, and each text change rebuilds adapter.items from the
 * LiveData's current value. Both paths do nothing while adapter is still null, so the adapter must
 * be created before text or song updates arrive. Picking a song shows an ad that is handed a
 * SearchResultAction, and an AudioHolder event from EventBus closes the screen.
 */
package com.norderel.addmusictovideo.feature.audio_search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdManager
import app.audiomodel.AudioHolder as AudioEvent
import com.norderel.addmusictovideo.databinding.ActivitySearchMusicBinding as SearchMusicBinding
import app.confirmdialog.InformationDialog
import com.norderel.addmusictovideo.extension.hide
import com.norderel.addmusictovideo.extension.show
import app.media.model.Audio
import app.search.BaseHiltActivity
import app.search.SearchMusicAdapter
import app.util.StringNormalizer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMusicActivity: BaseHiltActivity<SearchMusicBinding>(){
    private val viewModelLazy = viewModels<SearchMusicViewModel>()
    /**
     * Stays null until onInitialize builds it; the code below reaches it only through null-safe
     * calls.
     */
    var adapter: SearchMusicAdapter? = null
    val viewModel get() = viewModelLazy.value
    private val registerEventBus = true


    override fun createBinding(): SearchMusicBinding = SearchMusicBinding.inflate(layoutInflater)

    override fun shouldRegisterEventBus(): Boolean = registerEventBus



    override fun onInitialize(savedInstanceState: Bundle?) {
        // The callbacks, in order: swap between the list and the empty layout, handle a picked
        // song, and open an InformationDialog for an item action.
        adapter = SearchMusicAdapter(
            { isEmpty: Boolean ->
                if (isEmpty) {
                    binding.rvSearchAudio.hide()
                    binding.layoutNoAudio.show()
                } else {
                    binding.rvSearchAudio.show()
                    binding.layoutNoAudio.hide()
                }
            },
            { solneLor: Audio ->
                val modeSelect = intent.getIntExtra("extra_select_for", DEFAULT_VALUE)
                // The mode comes from the "extra_select_for" intent extra, or DEFAULT_VALUE when
                // the extra is absent, and travels with the activity and the chosen Audio into the
                // action the ad receives.
                AdManager.showAd(this@SearchMusicActivity, SearchResultAction(modeSelect, this@SearchMusicActivity, solneLor))
            },
            { audioAction ->
                InformationDialog.Factory.newInstance(audioAction).show(supportFragmentManager, "InformationDialog")
            }
        )
        binding.rvSearchAudio.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvSearchAudio.adapter = adapter
    }

    override fun onLoadData() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Every keystroke filters the full song list again rather than the previous
                    // result.
                    searchForKey(it.toString())
                }
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.btnClear.setOnClickListener {
            // Clearing fires onTextChanged with an empty string, so the full list comes back.
            binding.edtSearch.text?.clear()
        }
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.rvSearchAudio.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Hide the soft keyboard once the user starts dragging the list
                    val activity: Activity = this@SearchMusicActivity
                    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The fresh View stands in when nothing has focus, so currentFocus is never
                    // dereferenced as null.
                    manager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                }
            }
        })
    }

    private fun searchForKey(textInput: String) {
        // A null songs value means no data yet, and typing then changes nothing.
        viewModelLazy.value.songs.value?.let { mOrigins ->
            adapter?.let { adapter ->
                val searchList = adapter.items
                // The adapter's own list is emptied in place, so the matches below are collected
                // into the list the adapter already holds.
                searchList.clear()
                if (TextUtils.isEmpty(textInput)) {
                    adapter.setData(mOrigins)
                    adapter.onToggle(false)
                } else {
                    for (audio in mOrigins) {
                        // Both sides are normalized and compared ignoring case, so a query whose
                        // normalized form is "rock" matches a name normalized to "Classic Rock".
                        if (StringNormalizer.normalize(audio.name)
                                .contains(StringNormalizer.normalize(textInput), ignoreCase = true)) {
                            searchList.add(audio)
                        }
                    }
                    if (searchList.size > 0) {
                        adapter.setData(searchList)
                        adapter.onToggle(false)
                    } else {
                        // With no match the items stay cleared and only the empty state is
                        // switched on.
                        adapter.onToggle(true)
                    }
                }
            }
        }
    }

    override fun onSetupViews() {
        viewModelLazy.value.isLoading.observe(this) {
            if (it){
                binding.layoutLoading.show()
            } else {
                binding.layoutLoading.hide()
            }
        }

        viewModelLazy.value.songs.observe(this) { audios ->
            audios?.let { itAdded ->
            adapter?.let { itAd ->
                    val oldSize = itAd.getDataList().size
                    // Only append audios the adapter does not hold yet
                    val listInsert = itAdded.filter { audioAdd ->
                        val check1 = itAd.getDataList().filter { audioCheck ->
                            audioAdd == audioCheck
                        }.isEmpty()
                        check1
                    }
                    // New entries are checked only against the adapter's current list, so two
                    // equal entries in the same update are both appended.
                    itAd.getDataList().addAll(listInsert)
                    val newSize = itAd.getDataList().size
                    try {
                        // Takes the old and new sizes, not a count: with 10 held and 3 added the
                        // call is notifyRangeInserted(10, 13). Failures are printed and do not
                        // stop the observer.
                        itAd.notifyRangeInserted(oldSize, newSize)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReturnHome(audioEvent: AudioEvent) {
        // The check skips finish() when the activity is already finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
