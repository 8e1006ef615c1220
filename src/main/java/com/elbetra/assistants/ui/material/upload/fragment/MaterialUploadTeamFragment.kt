/*
 * Shows the team-publishing page: a fixed list of material rules that each open the upload screen,
 * a preview of the user's own team upload records, and the remaining publishing quota.
 * onCreateView inflates the binding that every later method uses, onViewCreated wires both
 * adapters and the click handlers, and initConfig and updateRecord each fill their part of the
 * view from a callback. Every navigation runs inside UserInfo.checkLogin, and the value 1 passed
 * to the upload, detail and record screens is the same in each call.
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
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel
import com.elbetra.assistants.ui.mine.space.SpaceLogActivity
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialUploadRecord1Binding
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialUploadRuleBinding
import com.dramerix.elbetra.assistant.databinding.FragmentUploadMaterialTeamBinding

/**
 *  团队发布.
 */
class MaterialUploadTeamFragment : MaterialUploadCommFragment() {

    /**
     * Assigned in onCreateView; any method that touches it before then throws.
     */
    private lateinit var bind: FragmentUploadMaterialTeamBinding


    /**
     * Kept as a field so updateRecord can push fetched records into it after onViewCreated has
     * attached it.
     */
    private var mAdapter: ViewBindingAdapter<MaterialBean, AdapterItemMaterialUploadRecord1Binding>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentUploadMaterialTeamBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rule list comes from MaterialUploadModel.getList(true) once, when the view is
        // created; it is not refreshed afterwards.
        bind.recyclerView.adapter = object : ViewBindingAdapter<MaterialBean, AdapterItemMaterialUploadRuleBinding>(
            MaterialUploadModel.getList(true)
        ) {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemMaterialUploadRuleBinding {
                return AdapterItemMaterialUploadRuleBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialUploadRuleBinding>,
                position: Int,
                item: MaterialBean
            ) {
                // Each rule row keeps its own holder instead of being recycled, so a row's image
                // and click handler are never reused for another item.
                holder.setIsRecyclable(false)
                // The rule image is loaded from item.type, with the default placeholder shown
                // until it loads or if it fails.
                GlideUtils.load(holder.bind.ivItemImage, item.type, R.mipmap.default_placeholder)
                holder.bind.tvItemName.text = item.name
                holder.bind.tvItemDesc.text = item.comment
                holder.itemView.setOnClickListener {
                    UserInfo.checkLogin(mAct) {
                        // Opens the upload screen for the tapped rule only after the login check
                        // passes.
                        MaterialUploadModel.openMaterialUploadActivity(mAct, item, 1)
                    }
                }
            }
        }

        mAdapter = object : ViewBindingAdapter<MaterialBean, AdapterItemMaterialUploadRecord1Binding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemMaterialUploadRecord1Binding {
                return AdapterItemMaterialUploadRecord1Binding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemMaterialUploadRecord1Binding>,
                position: Int,
                item: MaterialBean
            ) {
                // Record previews are requested at the fixed size LiveModel.dp80 by
                // LiveModel.dp142.
                GlideUtils.load(holder.bind.ivItemImage, item.preview, R.mipmap.default_placeholder1,
                    LiveModel.dp80, LiveModel.dp142)
                // The record row shows the record's time in the name field, and the flag icon
                // comes from uploadStateRes.
                holder.bind.tvItemName.text = item.time
                holder.bind.ivItemFlag.setImageResource(item.uploadStateRes)
                holder.itemView.setOnClickListener {
                    UserInfo.checkLogin(mAct) {
                        MaterialUploadRecordDetailActivity.start(mAct, item.id, 1)
                    }
                }
            }

            // Only the latest three records are shown here
            override fun getItemCount(): Int {
                // Example: updateRecord asks for up to 10 records; if 10 arrive, 3 rows show, and
                // if 2 arrive, 2 rows show.
                if(data.size > 3) return 3
                return super.getItemCount()
            }
        }
        bind.recordRecyclerView.adapter = mAdapter
        bind.tvMore.setOnClickListener {
            UserInfo.checkLogin(mAct) {
                MaterialUploadRecordActivity.start(mAct, 1)
            }
        }
        // Partner VIP members go to the space log; other users see the partner VIP dialog instead.
        bind.tvPayData.setOnClickListener {
            UserInfo.checkLogin(mAct){
                if(UserInfo.isPartnerVip()){
                    SpaceLogActivity.start(mAct)
                }else{
                    MemberCenterModel.openPartnerVipDialog()
                }
            }
        }
        // Tapping the empty view reloads both the quota text and the records, so it also works as
        // a retry.
        bind.llEmpty.setOnClickListener {
            initConfig()
            updateRecord()
        }

    }

    override fun initConfig() {
        // mConfig is read inside the getRule callback, so the text uses the value that is there
        // once the rule request reports back.
        MaterialUploadModel.getRule {
            val str = "可发布团队素材余量${MaterialUploadModel.mConfig.canSpaceStr}，发布成功后您所选类型的下级成员可免费查看使用"
            // Only the canSpaceStr part of the sentence is drawn bold and in the highlight color.
            bind.tvDesc.text = StringUtils.addLightTextBold(str, MaterialUploadModel.mConfig.canSpaceStr,  ColorUtils.getColor(com.faceunity.R.color.color_fd7a0d))
        }
    }

    override fun updateRecord(){
        // Asks for page 1 with 10 items, an empty state filter, userType "2" and team "1".
        MaterialModel.getMyMaterials(MaterialRequest(1, 10, "").apply {
            this.state = ""
            this.userType = "2"
            this.team = "1"
        }){
            mAdapter?.updateData(it)
            // INVISIBLE rather than GONE keeps the empty view's space in the layout when records
            // exist.
            bind.llEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }
}
