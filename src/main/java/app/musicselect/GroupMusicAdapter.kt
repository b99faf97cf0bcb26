/*
 * Lists music tags of one type from `tags` in a RecyclerView, with an extra leading "downloaded"
 * row when the downloaded folder for that type holds any audio. `setTags` filters incoming tags by
 * the type and refreshes the list. `getItemCount` and `onBindViewHolder` both call `isDownloaded`,
 * so row count and row-to-tag mapping shift by one together. Each bound row gets a
 * `GroupMusicClickListener` carrying this adapter and the row position.
 */
package app.musicselect

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.databinding.ItemFeatureMusicBinding
import kotlinx.coroutines.runBlocking
import app.localaudio.LocalAudioProvider
import app.media.StoragePaths as ExternalFileUtils
import app.media.model.Tag
import com.norderel.addmusictovideo.util.MusicType
import com.bumptech.glide.request.RequestOptions

/**
 * `musicType` is one-based: `MusicType.values()[musicType - 1]` throws for any value below 1 or
 * above the number of `MusicType` entries.
 */
class GroupMusicAdapter(
    private val context: Context,
    private val musicType: Int,
    @JvmField val onSelect: (Tag?) -> Unit,
) : RecyclerView.Adapter<GroupMusicAdapter.ViewHolder>() {

    @JvmField val tags = ArrayList<Tag>()

    /**
     * Queries audio files under the downloaded-music folder through a fresh `LocalAudioProvider`
     * and reports whether none were found.
     */
    suspend fun isMusicDirEmpty(): Boolean {
        val audioProvider = LocalAudioProvider(context)
        val musicDir = ExternalFileUtils.getDownloadedMusicDir()
        val localMusics = audioProvider.queryAudios(musicDir.absolutePath)
        return localMusics.isEmpty()
    }

    /**
     * Does the same check as `isMusicDirEmpty`, but against the downloaded-effect folder.
     */
    suspend fun isEffectDirEmpty(): Boolean {
        val audioProvider = LocalAudioProvider(context)
        val effectDir = ExternalFileUtils.getDownloadedEffectDir()
        val localEffects = audioProvider.queryAudios(effectDir.absolutePath)
        return localEffects.isEmpty()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val requestOptions = RequestOptions()
            .override(100, 100)

        // With downloads present, row 0 is the "downloaded" entry
        if (isDownloaded()) {
            when (position) {
                // Glide's pending load is cleared first so a recycled view cannot later receive a
                // tag image over the "downloaded" icon.
                0 -> {
                    tvName.text = context.getString(R.string.downloaded)
                    Glide.with(context).clear(ivImage)
                    ivImage.setImageDrawable(null)
                    ivImage.setBackgroundResource(R.drawable.ic_featured_downloaded)
                }

                else -> {
                    // The leading row shifts indices: with downloads and five tags there are six
                    // rows, and position 3 shows `tags[2]`.
                    val tag = tags[position - 1]
                    tvName.text = tag.title
                    Glide.with(context)
                        .load("http://images.example/storage/images/${tag.image}")
                        .apply(requestOptions)
                        .placeholder(R.drawable.ic_music)
                        .into(ivImage)
                }
            }

        } else {
            val tag = tags[position]
            tvName.text = tag.title
            Glide.with(context)
                .load("http://images.example/storage/images/${tag.image}")
                .apply(requestOptions)
                .placeholder(R.drawable.ic_music)
                .into(ivImage)
        }

        root.setOnClickListener(GroupMusicClickListener(this@GroupMusicAdapter, position))
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_feature_music, parent, false)
        // `missingId` tracks the view being looked up, so the exception names whichever view was
        // absent first.
        var missingId = R.id.iv_image
        val ivImage = ViewBindings.findChildViewById(itemView, R.id.iv_image) as RoundedImageView?
        if (ivImage != null) {
            missingId = R.id.tv_name
            val tvName = ViewBindings.findChildViewById(itemView, R.id.tv_name) as TextView?
            if (tvName != null) {
                return ViewHolder(
                    ItemFeatureMusicBinding(
                        itemView as LinearLayout, ivImage, tvName
                    )
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    fun setData(tags: List<Tag>) = setTags(tags)

    /**
     * Keeps only tags whose `isSound` equals the selected type's value. For example, `musicType` 1
     * compares against `MusicType.values()[0].value`; the list is replaced, not appended.
     */
    fun setTags(tags: List<Tag>) {
        this.tags.clear()
        this.tags.addAll(tags.filter {
            it.isSound == MusicType.values()[musicType - 1].value
        })
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemFeatureMusicBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Row count is `tags.size` plus one when `isDownloaded` is true.
     */
    override fun getItemCount(): Int {
        var itemCount = tags.size
        if (isDownloaded()) {
            itemCount++
        }
        return itemCount
    }

    /**
     * Runs the folder query synchronously on the calling thread through `runBlocking`, on every
     * call. A non-zero type value checks the effect folder; zero checks the music folder.
     */
    fun isDownloaded(): Boolean {
        return runBlocking {
            val isEmpty = if (MusicType.values()[musicType - 1].value != 0) {
                isEffectDirEmpty()
            } else {
                isMusicDirEmpty()
            }
            return@runBlocking !isEmpty
        }

    }
}
