/*
 * Shows a bottom-sheet list of avatars and lets the user pick one, add one, or delete one.
 * updateAvatarData fetches the list and marks the row whose key matches key, and tapping a row
 * moves that mark. Selection state lives in each entity's isSelect flag, and key records the last
 * chosen key. The confirm button is enabled only while a selection exists. Confirming hands the
 * selected entity to the OK listener.
 */
package com.elbetra.assistants.ui.live.anchor

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.AnchorAvatarEntity
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemAnchorAvatar1Binding
import com.dramerix.elbetra.assistant.databinding.DialogAnchorAvatarBinding

/**
 * key is the avatar key to preselect when data loads; row taps overwrite it.
 */
class AnchorAvatarDialog(context: Context,var key : String = ""): BaseDialog(context) {
    private lateinit var mAvatarAdapter: ViewBindingAdapter<AnchorAvatarEntity, AdapterItemAnchorAvatar1Binding>
    private lateinit var bind: DialogAnchorAvatarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind  = DialogAnchorAvatarBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)

        bind.tvCreate.setOnClickListener {
            onChoice()
        }
        bind.ivDialogColse.setOnClickListener {
            dismiss()
        }

        // Position 0 is always drawn as the add entry whatever its item holds, so the selection
        // flag and delete icon are suppressed there.
        mAvatarAdapter =object : ViewBindingAdapter<AnchorAvatarEntity, AdapterItemAnchorAvatar1Binding>(){
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemAnchorAvatar1Binding>,
                position: Int,
                item: AnchorAvatarEntity
            ) {
                // The first item is the "add avatar" entry
                if (position == 0){
                    GlideUtils.load(
                        holder.bind.ivItemImage,
                        R.mipmap.add2,
                        R.mipmap.add2,
                        LiveModel.dp80,
                        LiveModel.dp110
                    )
                }else{
                    GlideUtils.load(
                        holder.bind.ivItemImage,
                        item.avatarUrl,
                        R.mipmap.default_placeholder1,
                        LiveModel.dp80,
                        LiveModel.dp110
                    )
                }

                holder.bind.tvItemName.text = item.name
                // Both icons stay INVISIBLE rather than GONE, so rows keep the same layout whether
                // or not they are shown.
                holder.bind.ivItemFlag.visibility = if (position > 0 && item.isSelect) View.VISIBLE else View.INVISIBLE
                holder.bind.ivItemDelete.visibility = if (position > 0 && item.isEdit) View.VISIBLE else View.INVISIBLE

                holder.itemView.setOnClickListener {
                    if (position == 0){
                        choiceAvatar()
                    }else{
                        // Clears every other flag so at most one row is selected, for example
                        // tapping row 3 leaves only row 3 marked.
                        this.data.forEach {
                            it.isSelect =it == item
                        }
                        key = item.key
                        // Every row is refreshed because the previously selected row elsewhere in
                        // the list also changes.
                        notifyAllItem()
                        checkBtn(true)
                    }
                }

                // Removes the row from the adapter and deletes the same entity from the local
                // database.
                holder.bind.ivItemDelete.setOnClickListener {
                    remove(position)
                    SQLiteModel.getInstance().delete(item)
                }
            }
        }

        bind.rvAvatar.adapter = mAvatarAdapter

        // Starts disabled; updateAvatarData or a row tap enables it once something is selected.
        checkBtn(false)
        updateAvatarData()
    }
    /**
     * Returns the first entity with isSelect set and closes the dialog; if nothing is selected, it
     * stays open and shows a toast.
     */
    private fun onChoice(){
        for (items in mAvatarAdapter.data) {
            if (items.isSelect){
                mIDialogOkListener?.onClick(items)
                dismiss()
                return
            }
        }

        ToastUtils.show(mAct,"请选择形象")
    }

    private fun choiceAvatar(){
        // Requires the hosting context to be a BaseActivity, because the loading dialog is
        // dismissed through it.
        val act = this@AnchorAvatarDialog.mAct as BaseActivity
        AnchorModel.choiceLocalAvatar(act, object : ICallBack<AnchorAvatarEntity> {
            override fun onOk(t: AnchorAvatarEntity) {
                act.dismissLoadingDialog()
                // After a local avatar is added, reloads the list and notifies the cancel listener
                // with an empty string.
                updateAvatarData()
                mIDialogCancelListener?.onClick("")
            }

            override fun onErr(code: Int, msg: String?) {
                act.dismissLoadingDialog()
                ToastUtils.show(mAct, "$msg :$code")
            }
        })
    }

    /**
     * If several keys match, index ends at the last match. If none match, the list scrolls to 0
     * and the button is left as it was.
     */
    internal fun updateAvatarData(){
        AnchorModel.getNetAnchorAvatarList {
            var index = 0
            it.forEachIndexed { i, anchorAvatarEntity ->
                anchorAvatarEntity.isSelect = anchorAvatarEntity.key == key
                if (anchorAvatarEntity.isSelect()){
                    index = i
                    checkBtn(true)
                }
            }
            mAvatarAdapter.updateData(it)
            bind.rvAvatar.scrollToPosition(index)
        }
    }

    /**
     * Keeps the selected and enabled states equal so the button looks active exactly when it can
     * be pressed.
     */
    private fun checkBtn(isSel: Boolean = false) {
        bind.tvCreate.isSelected = isSel
        bind.tvCreate.isEnabled = isSel
    }

}
