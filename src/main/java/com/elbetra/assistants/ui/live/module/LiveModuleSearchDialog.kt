/*
 * Bottom-sheet search over background entries by remark name, grouped by the group each entry
 * belongs to. onSearch fills mList with one BgGroupBean per matching group. Each bean's children
 * are that group's entries whose remarkName contains the query, numbered by their place in the
 * whole group. checkView pushes mList into the outer adapter, which builds a child adapter for
 * every group row. Tapping an entry marks it selected, reports it to the listener and closes the
 * dialog. The settings icon also asks the listener to open the layer dialog.
 */
package com.elbetra.assistants.ui.live.module

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.BgEntity
import com.elbetra.assistants.ui.dialog.LiveBaseDialog
import com.elbetra.assistants.ui.live.bg.OnLookBgDialogListener
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.elbetra.assistants.utils.keboard.KeyBroadUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.AdapterItemDialogBgSearchBinding
import com.dramerix.elbetra.assistant.databinding.AdapterItemLiveDialogMaterial3Binding
import com.dramerix.elbetra.assistant.databinding.DialogLiveBgSearchBinding

class LiveModuleSearchDialog(context: Context,
                             var listener: OnLookBgDialogListener? = null,
) : LiveBaseDialog(context) {
    /**
     * Search results, cleared and rebuilt on each search and read by checkView.
     */
    private val mList = ArrayList<BgGroupBean>()
    /**
     * Group ids already placed in mList during the current search, so each group gets only one
     * bean.
     */
    private val mIds = HashSet<String>()
    private lateinit var bind: DialogLiveBgSearchBinding
    private lateinit var mAdapter: BaseViewBindingAdapter<BgGroupBean, AdapterItemDialogBgSearchBinding>
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogLiveBgSearchBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, false)
        initData()
        initListener()
    }

    private fun initData() {
        mAdapter = object : BaseViewBindingAdapter<BgGroupBean, AdapterItemDialogBgSearchBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int,
            ): AdapterItemDialogBgSearchBinding {
                return AdapterItemDialogBgSearchBinding.inflate(inflater, parent, false)
            }
            @SuppressLint("SetTextI18n")
            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemDialogBgSearchBinding>,
                position: Int,
                item: BgGroupBean,
            ) {
                //贴图分类名称
                holder.bind.tvItemName.text = item.groupName
                LogUtils.e("item.groupName ${item.groupName}")
                // Each bind creates a fresh child adapter over this group's filtered entries.
                holder.bind.recyclerView.adapter = createChildAdapter(item)
            }
            private fun createChildAdapter(item: BgGroupBean)= object :BaseViewBindingAdapter<BgEntity, AdapterItemLiveDialogMaterial3Binding>(item.list) {
                override fun onCreateViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int)= AdapterItemLiveDialogMaterial3Binding.inflate(inflater, parent, false)
                @SuppressLint("SetTextI18n")
                override fun onBindHolder(
                    holder: ViewBindingHolder<AdapterItemLiveDialogMaterial3Binding>,
                    position: Int,
                    item: BgEntity,
                ) {
                    holder.bind.ivItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    GlideUtils.load1(holder.bind.ivItemImage,item.getRealPath(),
                        R.mipmap.default_placeholder, R.mipmap.default_placeholder_err,LiveModel.dp80,LiveModel.dp142)
                    // The check flag follows isSelect, which is set by the item click handler
                    // below.
                    holder.bind.ivItemFlag.visibility = if (item.isSelect) View.VISIBLE else View.GONE

                    holder.bind.tvItemName.text = item.remarkName
                    holder.bind.tvItemNumber.paint.isFakeBoldText = true
                    // indexAsc is the entry's 1-based position in the full group, assigned in
                    // onSearch, not its position in this filtered list.
                    holder.bind.tvItemNumber.text = "${item.indexAsc}"

                    holder.bind.ivItemSetting.setImageResource(R.mipmap.live_module_dialog_layer)
                    holder.bind.ivItemSetting.visibility = View.VISIBLE


                    holder.itemView.setOnClickListener {
                        //单选标记选中的素材
                        data.forEach {it.isSelect = item==it }
                        notifyAllItem()
                        listener?.onItemClick(item)
                        dismiss()
                    }

                    holder.bind.ivItemSetting.setOnClickListener {

                        // The settings icon reports the entry first, so the listener knows the
                        // current item before it opens the layer dialog.
                        listener?.onItemClick(item)

                        listener?.openLayerDialog()

                        dismiss()
                    }
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
    }

    private fun initListener() {
        bind.ivDialogClose.setOnClickListener { dismiss() }

        // After 500 ms, puts the cursor at the end of the text, shows the keyboard and focuses the
        // search box.
        bind.etSearch.postDelayed({
            bind.etSearch.setSelection(bind.etSearch.text.length)
            KeyBroadUtils.show(mAct)
            bind.etSearch.isFocusable = true
            bind.etSearch.requestFocus()
        }, 500)

        bind.tvSearch.setOnClickListener { onSearch() }

        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // The clear icon is hidden only for an empty, non-null Editable.
                bind.ivCloseInput.visibility = if (p0 != null && p0.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Clearing the input also empties the results and shows the empty page; mIds is reset on
        // the next search.
        bind.ivCloseInput.setOnClickListener {
            bind.etSearch.setText("")
            bind.ivCloseInput.visibility = View.INVISIBLE
            mList.clear()
            checkView()
        }
    }

    private fun onSearch() {
        mList.clear()
        mIds.clear()
        val search = bind.etSearch.text.toString()
        // Queries shorter than 2 characters are rejected; mList is already cleared, so checkView
        // shows the empty page.
        if(search.length<2){
            ToastUtils.show(mAct,"输入文字最少2个字")
            checkView()
            return
        }

        // Matches are grouped in first-seen order: three hits in group A and one in group B give
        // two beans, A then B.
        SQLiteModel.getInstance().getBgByName(search,1 ).forEach {
            if (!mIds.contains(it.groupId)) {
                mIds.add(it.groupId)
                mList.add(BgGroupBean.create(it.groupId, it.groupName))
            }
        }

        for (b in mList) {
            val list = ArrayList<BgEntity>()
            // The counter advances for every entry in the group, including ones filtered out. With
            // entries "sunrise", "moon", "sunset" and the query "sun", the kept entries get
            // indexAsc 1 and 3. String.contains is case-sensitive.
            var index = 0
            SQLiteModel.getInstance().getBgsFromGroupId(b.groupId).forEach { sticker ->
                sticker.indexAsc = ++index
                val name = sticker.remarkName
                if (name .contains(search)) list.add(sticker)
            }
            b.addChild(list)
        }
        checkView()
    }

    override fun show() {
        // Refreshes the list and empty page each time the dialog is shown, so it reflects the
        // current mList.
        super.show()
        checkView()
    }
    override fun dismiss() {
        try {
            KeyBroadUtils.hide(mAct, bind.etSearch)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    /**
     * The single point where mList reaches the adapter; the empty page is visible exactly when the
     * adapter has no groups.
     */
    private fun checkView() {
        mAdapter.updateData(mList)
        bind.llEmpty.llEmptyPage.visibility = if (mAdapter.isEmpty()) View.VISIBLE else View.GONE
        bind.llEmpty.tvEmptyPage.text = "搜索结果为空"
    }

}
