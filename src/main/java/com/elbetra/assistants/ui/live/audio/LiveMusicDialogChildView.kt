/*
 * Lists the music of one group, with rows read from SQLiteModel by parent id, in a vertical list.
 * The highlighted row is the one equal to LiveMusicModel.get().mSelectedAudio, which is shared
 * state and so survives rebinding. Tapping a different row sets that selection, redraws every row
 * and asks the listener to play it. Tapping the highlighted row only asks the listener to close
 * and leaves the selection set. Each row also offers renaming, which persists at once, and a lyric
 * action.
 */
package com.elbetra.assistants.ui.live.audio

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.view.LiveDialogResBaseChildView
import com.elbetra.assistants.utils.DateUtils
import com.dramerix.elbetra.assistant.databinding.AdapterLiveMyMusicItemBinding

class LiveMusicDialogChildView @JvmOverloads constructor(
    context: Context,
    var mListener: BaseLiveMusicView.IItemMusicListener? = null
) : LiveDialogResBaseChildView<LayerEntity, AdapterLiveMyMusicItemBinding>(context) {
    private var parentId = ""
    override fun initRecyclerView() {
        super.initRecyclerView()
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData(parentId: String) {
        this.parentId = parentId
        val list = SQLiteModel.getInstance().getLayerByParentId(parentId)
        // The empty page appears only when a non-empty parentId yields no rows; an empty parentId
        // keeps it hidden even with an empty list.
        mAdapter.updateData(list)
        bind.llEmpty.llEmptyPage
            .setVisibility(if (!TextUtils.isEmpty(parentId) && list.isEmpty()) VISIBLE else INVISIBLE)
    }

    override fun refresh() {
        // Rebinds the rows already loaded without querying the database again, which is enough
        // after the selection changes.
        mAdapter.notifyAllItem()
    }

    override fun onCreateHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): AdapterLiveMyMusicItemBinding =
        AdapterLiveMyMusicItemBinding.inflate(inflater, parent, false)

    @SuppressLint("SetTextI18n")
    override fun onBindChildHolder(
        holder: ViewBindingHolder<AdapterLiveMyMusicItemBinding>,
        position: Int,
        item: LayerEntity
    ) {
        super.onBindChildHolder(holder, position, item)
        // Numbers are 1-based, so position 0 shows "1".
        holder.bind.tvItemNumber.text = (position + 1).toString()
        holder.bind.tvItemName.text = item.name
        holder.bind.tvItemTime.setText(DateUtils.formatCountDownTime1(item.duration))
        // The selection is compared with == against the shared model, so the highlight follows
        // LayerEntity equality rather than the row position.
        val select = item == LiveMusicModel.get().mSelectedAudio
        holder.itemView.isSelected = select
        holder.bind.tvItemName.paint.isFakeBoldText = select
        holder.bind.ivItemLyric.isSelected = !TextUtils.isEmpty(item.info) //歌词
        if (select) {
            holder.bind.llItemPlaying.visibility = VISIBLE
            holder.bind.llItemEdit.visibility = GONE
        } else {
            holder.bind.llItemPlaying.visibility = GONE
            holder.bind.llItemEdit.visibility = VISIBLE
        }
        holder.bind.ivItemEdit.setOnClickListener { onEditItem(item, position) }
        holder.bind.ivItemUploadLyric.setOnClickListener { onUploadLyric(item) }
        // isSelected was set during binding, so it tells whether this row is the current
        // selection.
        holder.itemView.setOnClickListener { v ->
            if (v.isSelected) {
                mListener?.onMusicClose()
                return@setOnClickListener
            }
            LiveMusicModel.get().mSelectedAudio = item
            // All rows are redrawn because the previously selected row must drop its playing state
            // too.
            mAdapter.notifyAllItem()
            mListener?.onMusicPlay(BaseLiveMusicView.audioToMusic(item))
        }
    }

    private fun onUploadLyric(item: LayerEntity) {
        ChoiceMusicLyricDialog(mAct).setDialogOkListener { t ->
            val type = t as Int
            // Type 0 picks a local lyric file. Any other value opens the editor, prefilled with
            // the existing lyric or with the song name if there is none.
            if (type == 0) {
                ChoiceLocalLrcFileActivity.start(mAct, item.layerId)
            } else {
                EditLyricActivity.start(mAct,if (TextUtils.isEmpty(item.info)) item.name else item.info, item.layerId)
            }
        }.show()
    }

    private fun onEditItem(item: LayerEntity, position: Int) {
        CommEditDialog(mAct, "音乐重命名", item.name)
            .setStateBar(false,true)
            .setDialogOkListener { o ->
                if (o.toString().isEmpty()) return@setDialogOkListener
                item.name = o.toString()
                mAdapter.notifyItemChanged(position)
                SQLiteModel.getInstance().add(item)
            }.show()
    }

}
