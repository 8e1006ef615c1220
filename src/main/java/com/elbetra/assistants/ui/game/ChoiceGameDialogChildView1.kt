/*
 * First page of the game picker. It shows a record row for a locally stored game and a list of
 * games fetched from the network. Clicking a network item looks up the stored GameEntity by id, or
 * converts the item if none is stored, and always copies the network url onto it. Both lists then
 * take the same path: stamp the current time, save through SQLiteModel, and notify the listener.
 * refresh re-reads the stored games, so a game picked earlier shows in the record row the next
 * time the dialog opens.
 */
package com.elbetra.assistants.ui.game

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.GameEntity
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.live.view.BaseBottomDialogChildView
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.view.recyclerview.ItemDecoration
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.databinding.AdapterItemDialogGameBinding
import com.dramerix.elbetra.assistant.databinding.DialogChoiceGameChildView1Binding

@SuppressLint("ViewConstructor,SetTextI18n")
class ChoiceGameDialogChildView1(context: Context, var listener: ChoiceGameDialog.IChoiceGameDialogListener? = null) : BaseBottomDialogChildView(context) {
    private val bind: DialogChoiceGameChildView1Binding

    init {
        // bind is assigned before initRecord and initNet because both of them read it.
        bind = DialogChoiceGameChildView1Binding.inflate(LayoutInflater.from(context), this, true)
        initRecord()
        initNet()
    }

    private lateinit var mNetAdapter: BaseViewBindingAdapter<MaterialBean, AdapterItemDialogGameBinding>
    private fun initNet() {
        mNetAdapter = object : BaseViewBindingAdapter<MaterialBean, AdapterItemDialogGameBinding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterItemDialogGameBinding {
                return AdapterItemDialogGameBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(holder: ViewBindingHolder<AdapterItemDialogGameBinding>, position: Int, item: MaterialBean) {
                holder.bind.tvItemName.text = item.name
                GlideUtils.load(holder.bind.ivItemImage, item.preview)
                holder.itemView.setOnClickListener {
                    val gameEntity: GameEntity = GameModel.materialBeanToGameEntity(item)
                    onItemClick(item)
                }
            }
        }
        // Only the network list gets the LiveModel.dp10 spacing decoration.
        bind.rvAll.addItemDecoration(ItemDecoration(context, LiveModel.dp10))
        bind.rvAll.adapter = mNetAdapter
        val materialRequest = MaterialRequest("lmzs-nes", "", 1, 100)
        // The fetch is asynchronous. The network list stays empty until the callback replaces the
        // adapter data with the result.
        MaterialModel.getMaterialList(materialRequest) {
            mNetAdapter.updateData(it)
        }
    }

    private lateinit var mRecordAdapter: BaseViewBindingAdapter<GameEntity, AdapterItemDialogGameBinding>
    private fun initRecord() {
        mRecordAdapter = object : BaseViewBindingAdapter<GameEntity, AdapterItemDialogGameBinding>() {
            override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdapterItemDialogGameBinding {
                return AdapterItemDialogGameBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(holder: ViewBindingHolder<AdapterItemDialogGameBinding>, position: Int, item: GameEntity) {
                holder.bind.tvItemName.text = item.name
                GlideUtils.load(holder.bind.ivItemImage, item.preview)
                holder.itemView.setOnClickListener { onItemClick(item) }
            }
        }
        bind.rvRecord.adapter = mRecordAdapter
        updateRecord()
    }

    /**
     * A stored entity is preferred so its saved fields are kept. The url is still overwritten with
     * the network value on every click.
     */
    private fun onItemClick(item: MaterialBean) {
        var gameEntity = SQLiteModel.getInstance().getGameEntity(item.id)
        if (gameEntity == null) {
            gameEntity = GameModel.materialBeanToGameEntity(item)
        }
        gameEntity.url = item.url
        onItemClick(gameEntity)
    }

    /**
     * Every click, from either list, ends here. createTime is set before saving, and the same
     * instance is then passed to the listener.
     */
    private fun onItemClick(item: GameEntity) {
        item.createTime = System.currentTimeMillis()
        SQLiteModel.getInstance().add(item)
        listener?.onItemClick(item)
    }

    /**
     * Called from ChoiceGameDialog.show each time the dialog opens, so a game chosen during the
     * last opening appears in the record row.
     */
    override fun refresh() {
        super.refresh()
        updateRecord()
    }


    /**
     * Only the first entry of GameModel.getAll() is shown; for example, three stored games still
     * give one row. When nothing is stored, the adapter is left unchanged and both the record
     * container and its list are hidden.
     */
    private fun updateRecord() {
        val all = GameModel.getAll()
        if (all.size > 0) {
            val subList = all.subList(0, 1)
            mRecordAdapter.updateData(subList)
        }
        bind.llRecord.visibility = if (all.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        bind.rvRecord.visibility = if (all.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
    }
}
