/*
 * Shows the result of buying material codes. start saves the order id in companion state and opens
 * the screen, and initData then sets up a list adapter and requests that order's codes. The
 * returned list fills the adapter and a summary line that states how many codes there are. Each
 * row copies its own code. The confirm button copies all codes joined by commas and closes the
 * screen, and the other button opens the full code list. The order id is kept in the companion
 * object, not the Intent, so the screen always requests the order from the most recent start call.
 */
package com.elbetra.assistants.ui.material.pay

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialCodeBean
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.mine.invite.MaterialCodeListActivity
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.keboard.ClipboardUtils
import com.dramerix.elbetra.assistant.databinding.ActivityMaterialCodePayOkBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemMaterialCodePayBinding

import kotlin.jvm.JvmStatic

class MaterialPackageCodePayOkActivity : BaseViewBindingActivity<ActivityMaterialCodePayOkBinding>() {
    private lateinit var mAdapter: ViewBindingAdapter<MaterialCodeBean, AdapterItemMaterialCodePayBinding>

    companion object {

        // Shared by all instances and set only by start; it stays empty until start runs.
        private var orderId: String = ""

        @JvmStatic
        fun start(context: Context, id: String = "mm202508251820500000331555") {
            // Stored before the launch so that requestData, which runs later from initData, sends
            // this id.
            orderId = id
            context.startActivity(
                Intent(
                    context,
                    MaterialPackageCodePayOkActivity::class.java,
                ),
            )
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityMaterialCodePayOkBinding {
        return ActivityMaterialCodePayOkBinding.inflate(inflater)
    }

    override fun initData() {
        super.initData()
        bind.tvName.text = "素材码购买成功"
        // mAdapter is lateinit and is assigned here before requestData runs, because the request
        // callback calls updateData on it.
        mAdapter =
            object : ViewBindingAdapter<MaterialCodeBean, AdapterItemMaterialCodePayBinding>() {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int,
                ): AdapterItemMaterialCodePayBinding {
                    return AdapterItemMaterialCodePayBinding.inflate(inflater, parent, false)
                }

                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemMaterialCodePayBinding>,
                    position: Int,
                    item: MaterialCodeBean,
                ) {
                    holder.bind.tvItemName.text = item.code
                    // The copy icon on a row puts only that row's code on the clipboard.
                    holder.bind.ivItemCopy.setOnClickListener {
                        ClipboardUtils.setClipboardText(
                            this@MaterialPackageCodePayOkActivity.mAct,
                            item.code,
                        )
                    }
                }
            }
        bind.rvCode.adapter = mAdapter
        requestData()
    }

    private fun requestData() {
        val map = HashMap<String, String>()
        // Only the first page of up to 100 entries is requested, so the list and the count both
        // come from at most 100 returned codes.
        map["page"] = "1"
        map["pageSize"] = "100"
        map["orderId"] = orderId
        MaterialModel.getMyResCoddeList(map) {
            mAdapter.updateData(it)
            // The count is the size of the returned list, so three codes put 3 into the message.
            val desc = "您本次共购买素材码" + it.size + "个，请妥善保管，避免他人盗用！"
            bind.tvDesc.text = desc
        }
    }

    override fun initListener() {
        super.initListener()
        bind.tvGetAll.setOnClickListener {
            // The full code list is opened and this screen is finished, so going back does not
            // return here.
            MaterialCodeListActivity.start(this.mAct)
            finish()
        }
        bind.tvConfirm.setOnClickListener {
            val code = StringBuilder()

            // A comma goes after every entry whose index is below getItemCount() - 1. For codes A,
            // B, C this gives "A,B,C", and an empty list copies an empty string.
            for ((index, a) in mAdapter.getData().withIndex()) {
                code.append(a.code)
                if (index < mAdapter.getItemCount() - 1) {
                    code.append(",")
                }
            }
            ClipboardUtils.setClipboardText(
                this@MaterialPackageCodePayOkActivity.mAct,
                code.toString(),
            )
            LogUtils.e("code count " + mAdapter.getItemCount())
            finish()
        }
    }
}
