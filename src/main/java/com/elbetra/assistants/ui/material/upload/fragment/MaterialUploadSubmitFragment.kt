/*
 * Shows the material submission screen, made of three parts: rule entries from
 * MaterialUploadModel.getList(false), a monthly quota line taken from the upload rule config, and
 * a preview of the user's own submitted materials fetched through MaterialModel.getMyMaterials.
 * onViewCreated wires both adapters and the click handlers. initConfig then fills the quota text
 * and updateRecord fills the record preview, each from an asynchronous callback. Every navigation
 * click is gated by UserInfo.checkLogin with mAct, and the empty-state view reruns both loads.
 */
package com.elbetra.assistants.ui.material.upload.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.bean.UserInfo
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.upload.MaterialUploadModel
import com.elbetra.assistants.ui.material.upload.MaterialUploadRecordActivity
import com.elbetra.assistants.ui.material.upload.MaterialUploadRecordDetailActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialUploadRecord1Binding
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialUploadRuleBinding
import com.dramerix.elbetra.assistant.databinding.FragmentUploadMaterialSubmitBinding

class MaterialUploadSubmitFragment:MaterialUploadCommFragment() {

    private lateinit var bind : FragmentUploadMaterialSubmitBinding
    /**
     * Kept as a field so updateRecord can replace its data; null until onViewCreated assigns it,
     * and the ?. call in updateRecord skips the update while it is null.
     */
    private var mAdapter : ViewBindingAdapter<MaterialBean,AdapterItemMaterialUploadRecord1Binding>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentUploadMaterialSubmitBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.recyclerView.adapter = object : ViewBindingAdapter<MaterialBean,AdapterItemMaterialUploadRuleBinding>(MaterialUploadModel.getList(false)){
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemMaterialUploadRuleBinding {
                return AdapterItemMaterialUploadRuleBinding.inflate(inflater,parent,false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialUploadRuleBinding>,
                position: Int,
                item: MaterialBean
            ) {

                // Each rule row shows the item's type image, name and comment; a click opens the
                // upload screen for that item with 0 passed through.
                GlideUtils.load(holder.bind.ivItemImage,item.type,R.mipmap.default_placeholder)
                holder.bind.tvItemName.text = item.name
                holder.bind.tvItemDesc.text = item.comment
                holder.itemView.setOnClickListener {
                    UserInfo.checkLogin(mAct) {
                        MaterialUploadModel.openMaterialUploadActivity(mAct, item, 0)
                    }
                }
            }


        }

        mAdapter = object : ViewBindingAdapter<MaterialBean,AdapterItemMaterialUploadRecord1Binding>(){
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemMaterialUploadRecord1Binding {
                return AdapterItemMaterialUploadRecord1Binding.inflate(inflater,parent,false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialUploadRecord1Binding>,
                position: Int,
                item: MaterialBean
            ) {

                // The preview image is loaded at LiveModel.dp80 by LiveModel.dp142, with the
                // second placeholder as fallback.
                GlideUtils.load(holder.bind.ivItemImage,item.preview,R.mipmap.default_placeholder1,LiveModel.dp80,LiveModel.dp142)
                holder.bind.tvItemName.text = item.time
                holder.bind.ivItemFlag.setImageResource(item.uploadStateRes)
                holder.itemView.setOnClickListener {
                    UserInfo.checkLogin(mAct) {
                        // Opens the detail screen for this record by item.id, only after
                        // checkLogin accepts.
                        MaterialUploadRecordDetailActivity.start(mAct,item.id)
                    }
                }
            }

            // show at most 3 records here
            override fun getItemCount(): Int {

                // With 10 records loaded, only the first 3 rows are laid out; lists of 3 or fewer
                // fall through to the base count.
                if (data.size > 3){
                    return 3
                }
                return super.getItemCount()
            }
        }

        bind.recordRecyclerView.adapter = mAdapter

        bind.tvMore.setOnClickListener {
            UserInfo.checkLogin(mAct) {
                MaterialUploadRecordActivity.start(mAct, 0)
            }
        }

        // Reruns both loads: the quota text through initConfig and the record preview through
        // updateRecord.
        bind.llEmpty.setOnClickListener {
            initConfig()
            updateRecord()
        }
    }

    override fun initConfig() {
        // The text is built inside getRule's callback from MaterialUploadModel.mConfig, so it
        // shows whatever total and publishNum that object holds when the callback runs.
        MaterialUploadModel.getRule {
            // The sentence states the monthly total, the number already published and a reset on
            // the first of the next month.
            val str = """本月可发布投稿素材次数${MaterialUploadModel.mConfig.total}次，已发布${MaterialUploadModel.mConfig.publishNum}次，（次月1号自动重置）"""
            // The "published N times" part of the sentence is passed to
            // StringUtils.addLightTextBold together with the color resource color_fd7a0d, so only
            // that part gets the highlight.
            bind.tvDesc.text = StringUtils.addLightTextBold(str,"已发布${MaterialUploadModel.mConfig.publishNum}次",
                ColorUtils.getColor(com.faceunity.R.color.color_fd7a0d))
        }
    }

    override fun updateRecord(){
        // The request is built with the arguments 1, 10 and an empty string, and state and
        // userType are then set before the call; whatever comes back, the adapter shows at most 3
        // rows.
        var param = MaterialRequest(1, 10, "")
        param.state = ""
        param.userType = "2"

        // The callback replaces the adapter data; the empty view becomes visible only for an empty
        // result and is otherwise INVISIBLE, so it keeps its layout space.
        MaterialModel.getMyMaterials(param) {
            mAdapter?.updateData(it)
            bind.llEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.INVISIBLE
        }


    }
}
