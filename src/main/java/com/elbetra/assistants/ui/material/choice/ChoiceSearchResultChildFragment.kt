/*
 * Lists material search results in a selection mode where each row can be downloaded, previewed,
 * collected or toggled in the shared ChoiceNoticeHelper selection. The fragment registers with the
 * helper when its view loads and unregisters when the view is destroyed; in between, each helper
 * notice redraws all rows. Each bind recomputes the local path and reads the selected state back
 * from the helper, so the file system and the helper decide what a row shows. downMaterial and
 * choiceMaterial both apply the same VIP checks before they change the selection.
 */
package com.elbetra.assistants.ui.material.choice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.MaterialBean
import com.elbetra.assistants.model.listeners.ICallBack
import com.elbetra.assistants.model.network.server.request.MaterialRequest
import com.elbetra.assistants.ui.material.MaterialModel
import com.elbetra.assistants.ui.material.search.SearchMaterialFragment
import com.elbetra.assistants.utils.ColorUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.fileutil.StringUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterChoiceMaterialItemBinding

open class ChoiceSearchResultChildFragment(parentTag: String) :
    SearchMaterialFragment("", parentTag), ChoiceNoticeHelper.Notice {

    override fun onLoadView() {
        super.onLoadView()
        // This pairs with unRegister in onDestroyView; without it, notice() would never reach this
        // list.
        ChoiceNoticeHelper.get().register(this)
    }

    override fun initData() {
        // Requests one page of 20 results, built from the inherited paging, tag, user-type, search
        // and VIP fields.
        requestData(
            MaterialRequest(
                parentTag,
                childTag,
                page,
                20,
                userType,
                searchText,
                vip,
                "0",
            )
        )
    }

    override fun createAdapter(): BaseViewBindingAdapter<MaterialBean, *> {
        return object :
            BaseViewBindingAdapter<MaterialBean, AdapterChoiceMaterialItemBinding>() {

            override fun onCreateViewBinding(
                inflater: LayoutInflater, parent: ViewGroup, viewType: Int
            ): AdapterChoiceMaterialItemBinding {
                return AdapterChoiceMaterialItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterChoiceMaterialItemBinding>,
                position: Int,
                item: MaterialBean
            ) {
                // scaleType comes from the parent fragment, so every row uses the same crop mode.
                holder.bind.ivItemImage.scaleType = scaleType
                GlideUtils.load(
                    holder.bind.ivItemImage,
                    item.preview,
                    R.mipmap.default_placeholder1
                )
                GlideUtils.loadCircle(
                    holder.bind.ivItemAvatar,
                    item.itemCreatorAvatar,
                    R.mipmap.default_avatar
                )
                holder.bind.ivItemVip.setImageResource(item.vipRes)
                holder.bind.tvItemDesc.text = item.downStr
                holder.bind.tvItemAvatarName.text = item.creatorName
                setItemName(holder.bind.tvItemName, item)
                // The path is recomputed on every bind and written back to the bean, so a file
                // downloaded elsewhere is picked up the next time the row is drawn.
                item.localPath = checkDownPath(item)
                // When the file exists, the download button is replaced by the selection number.
                // Otherwise the number is INVISIBLE, not GONE, so it keeps its place in the
                // layout.
                if (FileConfig.isFileExists(item.localPath)) {
                    holder.bind.ivItemDown.visibility = View.GONE
                    holder.bind.tvItemNumber.visibility = View.VISIBLE
                } else {
                    holder.bind.ivItemDown.visibility = View.VISIBLE
                    holder.bind.tvItemNumber.visibility = View.INVISIBLE
                }
                // The helper decides selection, and the bean's flag is refreshed from it before
                // the number view uses it.
                item.isSelect = ChoiceNoticeHelper.get().checkItem(item)
                holder.bind.tvItemNumber.isSelected = item.isSelect
                holder.bind.llItemCollect.isSelected = item.isCollect
                holder.bind.tvItemCollect.text = item.collectStr2
                holder.bind.ivItemForward1.visibility =
                    if (item.isForwardRes) View.VISIBLE else View.INVISIBLE
                holder.bind.ivItemForward2.visibility = if (item.isForward) View.VISIBLE
                else View.INVISIBLE
                GlideUtils.load(
                    holder.bind.ivMaterialType,
                    item.resIcon,
                    R.mipmap.material_item_bg
                )
                holder.bind.ivItemDown.setOnClickListener {
                    downMaterial(item, position)
                }
                holder.itemView.setOnClickListener {
                    ChoiceMaterialPreviewActivity.start(mAct, item)
                }
                holder.bind.tvItemNumber.setOnClickListener {
                    choiceMaterial(item, position)
                }
                holder.bind.llItemCollect.setOnClickListener {
                    onCollectItem(item, position)
                }
            }
        }
    }

    open fun downMaterial(item: MaterialBean, position: Int) {
        // If checkVip returns true, the action stops. The limit check below applies only to items
        // that are not yet selected, so it never blocks downloading an item that is already
        // selected.
        if (item.checkVip()) {
            return
        }
        if (!item.isSelect && ChoiceNoticeHelper.get().checkVipMax(mAct)) return
        // Clock items skip the server lookup and are downloaded with an empty URL to the locally
        // computed path.
        if (item.isClock) {
            val path = checkDownPath(item)
            DownloadHelper.get().down(mAct, path, "", item.id, object : ICallBack<Any> {
                // On success, the returned path replaces localPath and the item becomes selected.
                // The row is redrawn before the helper is told about it.
                override fun onOk(data: Any) {
                    ToastUtils.show(mAct, "已下载完成")
                    item.localPath = data.toString()
                    item.isSelect = true
                    mAdapter.notifyItemChanged(position)
                    ChoiceNoticeHelper.get().add(item)
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, msg)
                    // A failed download only clears the flag. The row is not redrawn here and
                    // changes at its next bind, when the helper state is read again.
                    item.isSelect = false
                }
            })

        } else {
            // Other items are fetched again first, so the download uses the fresh bean's URL and
            // purchase and VIP flags.
            MaterialModel.getMaterial(item.id, object : ICallBack<MaterialBean> {
                override fun onOk(t: MaterialBean) {
                    val path = checkDownPath(t)
                    // The item is downloaded only when isBuy, isVip or isNotVip is set on the
                    // fetched bean. In any other case the preview opens with that bean.
                    if (t.isBuy || t.isVip || t.isNotVip) {
                        DownloadHelper.get()
                            .down(mAct, path, t.url, t.id, object : ICallBack<Any> {
                                override fun onOk(data: Any) {
                                    ToastUtils.show(mAct, "已下载完成")
                                    // The result is stored on the list's own item, not on the
                                    // fetched copy t, so the displayed row reflects the download.
                                    item.localPath = data.toString()
                                    item.isSelect = true
                                    mAdapter.notifyItemChanged(position)
                                    ChoiceNoticeHelper.get().add(item)
                                }

                                override fun onErr(code: Int, msg: String) {
                                    ToastUtils.show(mAct, msg)
                                    item.isSelect = false
                                }
                            })
                    } else {
                        ChoiceMaterialPreviewActivity.start(mAct, t)
                    }
                }

                override fun onErr(code: Int, msg: String) {
                    ToastUtils.show(mAct, "$msg : $code")
                }
            })
        }
    }

    open fun choiceMaterial(item: MaterialBean, position: Int) {
        if (item.checkVip()) {
            return
        }
        // As in downMaterial, only adding is limited by checkVipMax, and deselecting always
        // succeeds.
        if (!item.isSelect && ChoiceNoticeHelper.get().checkVipMax(mAct)) return
        // Flips the flag, redraws the row, then mirrors the new state in the helper.
        item.isSelect = !item.isSelect
        mAdapter.notifyItemChanged(position)
        if (item.isSelect) {
            ChoiceNoticeHelper.get().add(item)
        } else {
            ChoiceNoticeHelper.get().remove(item)
        }
    }

    override fun setItemName(textView: TextView, item: MaterialBean) {
        // A null name leaves the TextView's text unchanged. Otherwise, matches of searchText are
        // highlighted in the theme color.
        item.name?.let {
            textView.text = StringUtils.addLightText(
                it, searchText, ColorUtils.themeColor
            )
        }
    }

    /**
     * 判断下载路径
     */
    open fun checkDownPath(item: MaterialBean): String {
        // Binding and both download paths call this method, so an override changes the path they
        // use in the same way.
        return MaterialModel.getFilePath(item)
    }

    override fun onDestroyView() {
        ChoiceNoticeHelper.get().unRegister(this)
        super.onDestroyView()
    }

    override fun notice() {
        // Whatever the helper reports redraws every row, and each bind reads selection and file
        // state again in onBindHolder.
        mAdapter.notifyAllItem()
    }

}
