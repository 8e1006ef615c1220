/*
 * Shows the user's music groups in a two-column grid and handles creating, renaming and opening
 * them. onResume and the MusicDialogUpdateMusicEvent subscriber both reload the groups from
 * MaterialModel and put a blank LayerEntity in front, so adapter position 0 acts as the create
 * entry and opens a type chooser instead of a details screen. Some choices first ask for a group
 * name, hand it to LiveMusicModel and then start a picker; renames write the edited entity back
 * through SQLiteModel. EventBus registration in onViewCreated is paired with unregistration in
 * onDestroyView.
 */
package com.elbetra.assistants.ui.material.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.audio.ChoiceLocalVideoToMusicActivity
import com.elbetra.assistants.ui.live.audio.LiveMusicModel
import com.elbetra.assistants.ui.live.audio.MusicDialogUpdateMusicEvent
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.mine.adapter.EditMusicGroupAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.dramerix.elbetra.assistant.databinding.FragmentMyGjBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyMusicFragment : BaseFragment() {

    private lateinit var bind: FragmentMyGjBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        bind = FragmentMyGjBinding.inflate(inflater, container, false)
        return bind.root
    }

    private lateinit var mAdapter: EditMusicGroupAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBus(this)
        // Two columns with a 14dp gap, converted to pixels for the current screen density.
        bind.recyclerView.addItemDecoration(GridItemMiddleDecoration(2, SizeUtils.dp2px(14f)))
        mAdapter = EditMusicGroupAdapter()
        mAdapter.setListener(object : EditMusicGroupAdapter.OnItemListener {
            override fun onItemClick(item: LayerEntity, position: Int) {
                // The first item is the "create group" placeholder
                when (position) {
                    0 -> onCreateGroup()
                    else -> MusicDetailsActivity.start(mAct, item.layerId)
                }
            }

            override fun updateName(item: LayerEntity, position: Int) {
                onEditItemName(item, position)
            }

            override fun onSelect() {}
        })
        // Edit mode is off and onSelect does nothing, so in this grid items can only be opened,
        // created or renamed.
        mAdapter.setEditStatus(false)

        bind.recyclerView.adapter = mAdapter
    }

    private fun onCreateGroup() {
        LiveChoiceTypeDialog(mAct, LiveChoiceTypeDialogBean.createMusic(true))
            .setDialogOkListener {
                // The dialog result is cast to Int, so the listener expects an integer choice; 0
                // and 2 go through the naming dialog first, and any other value opens the file
                // chooser directly with request code 257.
                when (it as Int) {
                    0 -> showNameDialog(0)
                    2 -> showNameDialog(2)
                    else -> ChoiceFileModel.open(mAct, 257)
                }
            }
            .show()
    }

    private fun showNameDialog(intT: Int) {
        CommEditDialog(mAct, "添加音乐分组", "音乐组")
            .setDialogOkListener { it ->
                val name = it.toString()
                // The name is handed to LiveMusicModel, with an empty string as the first
                // argument, before either picker starts.
                LiveMusicModel.get().setConfig("", name)
                // Only 0 and 2 reach this method from onCreateGroup: 0 starts the
                // local-video-to-music screen, and 2 opens the chooser filtered to the audio MIME
                // types with request code 250.
                when (intT) {
                    0 -> ChoiceLocalVideoToMusicActivity.start(mAct)
                    2 -> ChoiceFileModel.open(mAct, "audio/*", 250)
                }
            }
            .show()
    }

    private fun onEditItemName(item: LayerEntity, position: Int) {
        // The current name is passed in so it is shown as the dialog's initial text.
        CommEditDialog(mAct, "修改音乐分组名称", "", item.name)
            .setDialogOkListener { it ->
                item.name = it.toString()
                SQLiteModel.getInstance().add(item)
                mAdapter.notifyItemChanged(position)
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        val loadMusicLocalClassify = MaterialModel.loadMusicLocalClassify()
        // Inserting the blank entity at index 0 shifts every real group up by one, so position 0
        // creates a group and every other position opens MusicDetailsActivity with that item's
        // layerId.
        loadMusicLocalClassify.add(0, LayerEntity())
        mAdapter.replaceData(loadMusicLocalClassify)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated, so events stop arriving once the view and its
        // adapter are gone.
        unRegisterEventBus(this)
    }

    /**
     * Runs on the main thread, so it can update the adapter, and it goes through onResume to reuse
     * the same reload path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStickerDialogAddDataEvent(event: MusicDialogUpdateMusicEvent) {
        onResume()
    }
}
