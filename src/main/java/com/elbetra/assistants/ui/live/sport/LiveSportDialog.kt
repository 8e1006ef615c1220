/*
 * Shows a bottom dialog listing SportEntity items from SportModel; the first two rows are fixed
 * entries with bundled images, and later rows can be renamed or edited. onCreate inflates the
 * layout, registers with EventBus and builds the adapter. show reloads the list and syncs sport
 * data through RemoteControlHelper, and a LiveSportDialogAddDataEvent reloads it again. A row tap
 * is reported through OnLiveSportDialogListener, while adding or editing closes this dialog and
 * opens LiveAddSportDialog. onDestroy must be called to undo the EventBus registration made in
 * onCreate.
 */
package com.elbetra.assistants.ui.live.sport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.network.UrlConfig
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.SportEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.floatwindow.control.RemoteControlHelper
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.material.mine.edit.EditSportActivity
import com.elbetra.assistants.ui.material.mine.share.ShareChoiceSportActivity
import com.elbetra.assistants.ui.view.webview.WebViewActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogSportBinding
import com.dramerix.elbetra.assistant.databinding.DialogLiveSportBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveSportDialog(
    context: Context,
    val sportDialogListener: OnLiveSportDialogListener? = null
) : LiveBaseDialog(context) {

    private lateinit var bind: DialogLiveSportBinding

    /**
     * Assigned only in onCreate, so updateData and onPlayEnd throw if they are called before the
     * dialog has been created.
     */
    private lateinit var mAdapter: ViewBindingAdapter<SportEntity, AdapterItemLiveDialogSportBinding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveSportBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        // Paired with the unregister call in onDestroy; if onDestroy is skipped, EventBus keeps a
        // reference to this dialog.
        EventBus.getDefault().register(this)

        bind.ivDialogHelper.setOnClickListener {
            WebViewActivity.start(mAct, UrlConfig.URL_HELPER_SPORT)
        }

        bind.ivDialogSetting.visibility = View.GONE
        bind.llDialogManager.setOnClickListener {
            dismiss()
            EditSportActivity.start(mAct)
        }

        bind.llDialogAdd.setOnClickListener {
            showChoiceTypeDialog()
        }

        bind.ivDialogShare.setOnClickListener {
            ShareChoiceSportActivity.start(mAct)
        }

        mAdapter = object : ViewBindingAdapter<SportEntity, AdapterItemLiveDialogSportBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                viewType: Int
            ): AdapterItemLiveDialogSportBinding {
                return AdapterItemLiveDialogSportBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemLiveDialogSportBinding>,
                position: Int,
                item: SportEntity
            ) {
                // Rows 0 and 1 always show bundled images and ignore item.path, while any other
                // row loads its own path; for example, row 2 loads item.path.
                val path: Any = when (position) {
                    0 -> R.mipmap.item_no_anim
                    1 -> R.mipmap.live_sport_z
                    else -> item.path
                }
                // Only the first row gets the light background, and every other row gets the dark
                // one.
                holder.bind.itemLayout.setCardBackgroundColor(
                    ColorUtils.getColor(
                        if (position == 0) com.faceunity.R.color.color_eeeeee else com.faceunity.R.color.color_333333
                    )
                )

                GlideUtils.load(holder.bind.ivItemImage, path)

                holder.bind.tvItemName.text = item.name

                holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE

                // The settings icon appears from row 2 on, matching the guards below that block
                // editing of the two fixed rows.
                holder.bind.ivItemSetting.visibility = if (position > 1) View.VISIBLE else View.INVISIBLE

                // The tap is reported first, and then the list is reloaded from SportModel so the
                // isSelect flags reflect the listener's change.
                holder.itemView.setOnClickListener {
                    sportDialogListener?.onShowAll(item)
                    updateData()
                }

                holder.bind.ivItemSetting.setOnClickListener {
                    // position is the value captured at bind time, and rows 0 and 1 can never be
                    // edited.
                    if (position < 2) {
                        return@setOnClickListener
                    }
                    showEditItemDialog(item)
                }
                holder.bind.tvItemName.setOnClickListener {
                    if (position < 2) {
                        return@setOnClickListener
                    }
                    showEditItemNameDialog(item, position)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
    }

    private fun showChoiceTypeDialog() {
        val bean = LiveChoiceTypeDialogBean.createSport(false)
        LiveChoiceTypeDialog(mAct, bean).setDialogOkListener {
            // The cast throws if the dialog returns a non-Int value. Choice 0 opens the add
            // dialog, and any other value opens the file chooser with request code 256.
            if (it as Int == 0) {
                dismiss()
                showAddSportDialog()
            } else {
                ChoiceFileModel.open(mAct, 256)
            }
        }.show()
    }

    private fun showEditItemNameDialog(item: SportEntity, position: Int) {
        CommEditDialog(
            mAct,
            "请设置运镜名称",
            item.name,
            "",
            10, "", "保存"
        ).setDialogOkListener {
            // Updates the entity in place, redraws only that row, saves it through
            // SQLiteModel.add, and then pushes the change to the remote side.
            item.name = it.toString()
            mAdapter.notifyItemChanged(position)

            SQLiteModel.getInstance().add(item)
            RemoteControlHelper.syncSportData()
        }.show()
    }

    private fun showAddSportDialog() {
        dismiss()
        LiveAddSportDialog(mAct, sportDialogListener).show()
    }

    private fun showEditItemDialog(item: SportEntity) {
        dismiss()
        // Passing the sportId makes LiveAddSportDialog edit this entry instead of creating a new
        // one.
        LiveAddSportDialog(mAct, sportDialogListener, item.sportId).show()
    }

    fun updateData() {
        // Replaces the whole list, so the isSelect flags come from whatever SportModel returns.
        mAdapter.updateData(SportModel.getAllSportGroup())
    }

    override fun show() {
        super.show()
        updateData()
        RemoteControlHelper.syncSportData()
    }

    fun onPlayEnd() {
        // Leaves only the first row selected; for example, three items become true, false, false.
        mAdapter.data.forEachIndexed { index, item ->
            item.isSelect = index == 0
        }
        mAdapter.notifyAllItem()
    }

    /**
     * Runs on the main thread so the adapter is updated safely, and it syncs all phantoms rather
     * than only sport data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveSportDialogAddDataEvent(event: LiveSportDialogAddDataEvent) {
        updateData()
        RemoteControlHelper.syncAllPhantoms()
    }

    fun onDestroy() {
        dismiss()
        EventBus.getDefault().unregister(this)
    }


}
