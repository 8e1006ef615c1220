/*
 * Lets the user build an anchor from an avatar image, a voice and a name, then uploads it and
 * closes. The companion start stores the mode in mType and a seed bean in
 * AnchorModel.createCurBean, and initData copies that bean's fields into the working fields
 * avatarPath, anchorId, vcn and vcnName. The avatar and voice lists rewrite those fields when a
 * row is chosen, and each change calls checkBtn, which enables the create button only when all are
 * filled. createAnchor writes the choices back into createCurBean, fetches a missing avatar URL if
 * needed, and uploads. Voice previews share one MediaPlayer, which is released before each new
 * preview and in onStop.
 */
package com.elbetra.assistants.ui.live.anchor

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.AnchorAvatarEntity
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.faceunity.R
import com.zenbetix.netty.chat.JsonUtils
import com.dramerix.elbetra.assistant.databinding.ActivityCreateAnchorBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemAnchorAvatarBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemChoiceAnchorAudioBinding

class CreateAnchorActivity : BaseViewBindingActivity<ActivityCreateAnchorBinding>() {

    private lateinit var mAvatarAdapter: ViewBindingAdapter<AnchorAvatarEntity, AdapterItemAnchorAvatarBinding>
    private lateinit var mVoiceAdapter: ViewBindingAdapter<MaterialBean, AdapterItemChoiceAnchorAudioBinding>

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Working copy of the selection, seeded from createCurBean in initData and overwritten by list
     * clicks, the avatar dialog and selVoice; checkBtn requires all four of these strings to be
     * non-empty.
     */
    private var avatarPath = ""
    private var anchorId = ""
    private var vcn = ""
    private var vcnName = ""
    /**
     * Index of the voice row that shows the flag; it is set from the loaded list and moved only
     * once a preview has prepared.
     */
    private var mVoicePos = 0

    companion object {
        /**
         * Static, so start can set it before the activity exists; 0 means create and any other
         * value means update, which only changes the button label.
         */
        var mType = 0

        fun start(
            context: Context,
            type: Int = 0,
            bean: AnchorBean = AnchorBean()
        ) {
            mType = type
            // Set before the intent is sent, because initData reads this shared bean to prefill
            // the screen.
            AnchorModel.createCurBean = bean

            val intent = Intent(context, CreateAnchorActivity::class.java)
            context.startActivity(intent)

        }
    }

    override fun initData() {
        bind.etName.setText(AnchorModel.createCurBean.name)
        avatarPath = AnchorModel.createCurBean.url
        anchorId = AnchorModel.createCurBean.anchorId
        vcn = AnchorModel.createCurBean.vcn
        vcnName = AnchorModel.createCurBean.vcnName

        bind.tvCreate.text = if (mType == 0) "立即生成" else "确认更新"

        bind.commTitleView.setTitle("")

        initAnchor()
        initVoice()
    }

    private fun initAnchor() {
        mAvatarAdapter = object : ViewBindingAdapter<AnchorAvatarEntity, AdapterItemAnchorAvatarBinding>() {

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemAnchorAvatarBinding>,
                position: Int,
                item: AnchorAvatarEntity
            ) {
                // Row 0 is the add tile and not an avatar: it always shows the add icon, never
                // shows the flag or delete button, and a click opens the local picker.
                if (position == 0) {
                    GlideUtils.load1(
                        holder.bind.ivItemImage,
                        com.dramerix.elbetra.assistant.R.mipmap.add2,
                        com.dramerix.elbetra.assistant.R.mipmap.add2,
                        com.dramerix.elbetra.assistant.R.mipmap.add2,
                        LiveModel.dp80,
                        LiveModel.dp110
                    )
                } else {
                    GlideUtils.load(
                        holder.bind.ivItemImage, item.avatarUrl,
                        com.dramerix.elbetra.assistant.R.mipmap.default_placeholder1,
                        LiveModel.dp80,
                        LiveModel.dp110
                    )
                }
                holder.bind.tvItemName.text = item.name
                holder.bind.ivItemFlag.visibility = if (position > 0 && item.isSelect) View.VISIBLE else View.INVISIBLE
                holder.bind.ivItemDelete.visibility =
                    if (position > 0 && item.isEdit) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    if (position == 0) {
                        //从本地选择照片
                        choiceAvatar()
                    } else {
                        // Single selection: only the clicked row keeps isSelect, and the working
                        // anchorId and avatarPath follow it.
                        data.forEach {
                            it.isSelect = it == item
                        }
                        notifyAllItem()
                        anchorId = item.anchorId
                        avatarPath = item.avatarUrl
                        checkBtn()
                    }
                }
                holder.bind.ivItemDelete.setOnClickListener {
                    // Removes the row at the position it was bound with and also deletes the
                    // entity from the local SQLite store.
                    remove(position)
                    SQLiteModel.getInstance().delete(item)
                }
            }
        }
        bind.rvAvatar.adapter = mAvatarAdapter

        bind.tvMoreAvatar.setOnClickListener {
            showAnchorAvatarDialog()
        }
        updateAvatarData()
    }

    private fun showAnchorAvatarDialog() {
        // The key of the selected row is passed to the dialog; if several rows were marked, the
        // last one wins.
        var key = ""
        mAvatarAdapter.data.forEach {
            if (it.isSelect()) {
                key = it.key
            }
        }
        AnchorAvatarDialog(mAct, key)
            .setDialogCancelListener {
                // Cancel reloads the whole list from the network; OK only re-marks the rows
                // already loaded, using the dialog's choice.
                updateAvatarData()
            }
            .setDialogOkListener {
                val bean: AnchorAvatarEntity = it as AnchorAvatarEntity
                avatarPath = bean.avatarUrl
                anchorId = bean.anchorId
                notifyAvatarData()
            }.show()
    }

    private fun updateAvatarData() {
        // Row 0 is skipped. Rows with isEdit match by avatarUrl and the others by anchorId.
        // Example: rows [add, A(anchorId x), B(isEdit, url p)] with avatarPath p and anchorId y
        // select B and scroll to 2. With no match, it scrolls to 0.
        AnchorModel.getNetAnchorAvatarList { list ->
            var pos = 0
            list.forEachIndexed { index, bean ->
                if (index <= 0) return@forEachIndexed
                if (bean.isEdit) {
                    bean.isSelect = bean.avatarUrl == avatarPath
                } else {
                    bean.isSelect = bean.anchorId == anchorId
                }
                if (bean.isSelect) {
                    pos = index
                }
            }
            mAvatarAdapter.updateData(list)
            bind.rvAvatar.scrollToPosition(pos)
        }
    }

    private fun notifyAvatarData() {
        // Starts at 1, so when nothing matches, the list scrolls to the first real avatar rather
        // than the add tile.
        var pos = 1
        mAvatarAdapter.data.forEachIndexed { index, bean ->
            if (index <= 0) return@forEachIndexed
            if (bean.isEdit) {
                bean.isSelect = bean.avatarUrl == avatarPath
            } else {
                bean.isSelect = bean.anchorId == anchorId
            }
            if (bean.isSelect) {
                pos = index
            }
        }
        mAvatarAdapter.notifyAllItem()
        bind.rvAvatar.scrollToPosition(pos)
    }

    private fun choiceAvatar() {
        // After a local image is added, the list is reloaded so the new row appears, and it is
        // preselected if it matches the current choice.
        AnchorModel.choiceLocalAvatar(mAct, object : ICallBack<AnchorAvatarEntity> {
            override fun onOk(t: AnchorAvatarEntity) {
                dismissLoadingDialog()
                updateAvatarData()
            }

            override fun onErr(code: Int, msg: String?) {
                dismissLoadingDialog()
                ToastUtils.show(mAct, "$msg :$code")
            }
        })
    }

    private fun initVoice() {
        mVoiceAdapter =
            object : ViewBindingAdapter<MaterialBean, AdapterItemChoiceAnchorAudioBinding>() {
                override fun onBindHolder(holder: ViewBindingHolder<AdapterItemChoiceAnchorAudioBinding>, position: Int, item: MaterialBean) {
                    holder.bind.tvItemName.text = item.name
                    GlideUtils.load(holder.bind.ivItemImage, item.preview, com.dramerix.elbetra.assistant.R.mipmap.default_anchor)
                    holder.bind.ivFlag.visibility = if (mVoicePos == position) View.VISIBLE else View.INVISIBLE
                    holder.itemView.setOnClickListener {
                        onPlay(item, position)
                    }
                }
            }
        bind.rvVoice.adapter = mVoiceAdapter

        // Each material's info JSON is parsed as an AnchorBean, and its vcn is copied to
        // creatorId; the voice whose vcn equals the working vcn becomes mVoicePos.
        MaterialModel.getMaterialList(1, "Lmzs-AiRen-1") { list ->
            mVoicePos = 0
            // i counts every row, including unparsable ones, so mVoicePos stays a real list index.
            // Example: infos [bad, vcn a, vcn b] with vcn b give mVoicePos 2.
            var i = 0
            list.forEach { bean ->
                val bean2 = JsonUtils.fromJson(bean.info, AnchorBean::class.java)
                if (bean2 == null) {
                    i++
                    return@forEach
                }
                bean.creatorId = bean2.vcn
                if (bean.creatorId == vcn) {
                    mVoicePos = i
                }
                i++
            }
            if (list.isNotEmpty()) {
                // When nothing matched, mVoicePos is 0, so the first voice is selected and
                // replaces vcn and vcnName, unless its info does not parse.
                selVoice(list[mVoicePos].info)
            }

            mVoiceAdapter.updateData(list)
            bind.rvVoice.scrollToPosition(mVoicePos)
        }
    }

    private fun onPlay(item: MaterialBean, position: Int) {
        // The previous player is stopped and released before a new one is built, so only one
        // preview plays at a time.
        stop()
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(item.url)
            mediaPlayer?.setOnPreparedListener { mp ->
                mp.start()
                // The flag moves only when preparation succeeds, but selVoice below runs at once,
                // so the chosen voice changes even if playback fails.
                mVoicePos = position
                mVoiceAdapter.notifyAllItem()
            }
            mediaPlayer?.setOnErrorListener { _, what, extra ->
                LogUtils.e("err $what $extra")
                ToastUtils.show(mAct, "播放失败 : $what $extra")
                // Returning true marks the error as handled by this listener.
                true
            }
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            LogUtils.e("err ${e.message}")
            ToastUtils.show(mAct, "播放失败 : ${e.message}")
        }

        selVoice(item.info)
    }

    private fun selVoice(info: String) {
        // Info that does not parse leaves vcn and vcnName unchanged and skips checkBtn.
        val bean = JsonUtils.fromJson(info, AnchorBean::class.java) ?: return
        vcn = bean.vcn
        vcnName = bean.vcnName
        checkBtn()
    }

    override fun onStop() {
        super.onStop()
        stop()
    }

    private fun stop() {
        // stop and release sit in separate try blocks, so release still runs when stop throws on a
        // player that is not prepared.
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(bind.commTitleView)

        bind.tvCreate.setOnClickListener {
            createAnchor()
        }
        bind.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkBtn()
            }
        })
    }

    private fun checkBtn() {
        val name = bind.etName.text.toString()
        // Uses the untrimmed text, so a name made only of spaces enables the button, but
        // createAnchor then rejects it. vcnName is not checked here.
        val isEmpty = vcn.isEmpty() || anchorId.isEmpty() || avatarPath.isEmpty() || name.isEmpty()
        bind.tvCreate.isSelected = !isEmpty
        bind.tvCreate.isEnabled = !isEmpty
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCreateAnchorBinding {
        return ActivityCreateAnchorBinding.inflate(inflater)
    }

    override fun getStatesBarColor(): Int {
        return R.color.transparent
    }

    private fun createAnchor() {
        var bean: AnchorAvatarEntity? = null
        // The first selected row is used; the add tile at row 0 never has its isSelect set by the
        // clicks and reloads in this file.
        for (it in mAvatarAdapter.data) {
            if (it.isSelect()) {
                bean = it
                break
            }
        }

        if (bean == null) {
            ToastUtils.show(mAct, "请选择形象")
            return
        }

        val name = bind.etName.text.toString().trim()
        when {
            name.isEmpty() -> {
                ToastUtils.show(mAct, "请输入数字人名称不大于6个字")
                return
            }
            // vcnName is required here as well, although checkBtn only looks at vcn.
            vcn.isEmpty() || vcnName.isEmpty() -> {
                ToastUtils.show(mAct, "请选择发音效果")
                return
            }
            else -> {
                // createCurBean is filled before any network call, so it already holds the choices
                // even if fetching the avatar URL then fails.
                AnchorModel.createCurBean.apply {
                    anchorId = bean!!.anchorId
                    preview = bean!!.previewUrl
                    url = bean!!.avatarUrl
                    vcn = this@CreateAnchorActivity.vcn
                    vcnName = this@CreateAnchorActivity.vcnName
                    // The entity's actions string is parsed as a JSON array of InnerAction.
                    actions = JsonUtils.fromJsonArr(bean!!.actions, AnchorBean.InnerAction::class.java)
                    this.name = name
                }
                // An empty avatarUrl means the real URL must first be fetched by netResId; on
                // failure only a toast shows and nothing is uploaded.
                if (TextUtils.isEmpty(bean!!.avatarUrl)) {
                    //默认头像需要获取真实地址
                    MaterialModel.getMaterial(bean!!.netResId, object : ICallBack<MaterialBean> {
                        override fun onOk(t: MaterialBean) {
                            AnchorModel.createCurBean.url = t.url
                            uploadCreatedAnchor()
                        }

                        override fun onErr(code: Int, msg: String) {
                            ToastUtils.show(mAct, "获取头像失败 $msg $code")
                        }
                    })
                } else {
                    uploadCreatedAnchor()
                }
            }
        }
    }

    private fun uploadCreatedAnchor() {
        // On success, the string returned by the server is shown and the screen closes; on error
        // the screen stays so the user can retry.
        showLoadingDialog("生成中...")
        AnchorModel.uploadAnchor(AnchorModel.createCurBean, object : ICallBack<String> {
            override fun onOk(t: String) {
                dismissLoadingDialog()
                ToastUtils.show(mAct, t)
                finish()
            }

            override fun onErr(code: Int, msg: String) {
                dismissLoadingDialog()
                ToastUtils.show(mAct, "$msg :$code")
            }
        })
    }

    override fun finish() {
        // Drops every pending callback and message on the shared MyApp.pHandler, whoever posted
        // them, on every finish.
        MyApp.pHandler.removeCallbacksAndMessages(null)
        super.finish()
    }
}
