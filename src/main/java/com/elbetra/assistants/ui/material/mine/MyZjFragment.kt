/*
 * Shows a three-column grid of saved layers of one kind, chosen by type, with an add tile always
 * at the top. Each onResume, loadData reads layers from SQLiteModel under a parent id chosen by
 * type and puts a blank placeholder at index 0. Tapping that placeholder starts the add flow and
 * tapping any other tile opens PreviewActivity. Renames from the adapter are saved back through
 * SQLiteModel. type must be set before onViewCreated and onResume, because the label, the query
 * and the preview source all depend on it.
 */
package com.elbetra.assistants.ui.material.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.elbetra.assistants.base.BaseFragment
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.LayerEntity
import com.elbetra.assistants.ui.live.dialog.CommEditDialog
import com.elbetra.assistants.ui.live.dialog.LiveChoiceTypeDialog
import com.elbetra.assistants.ui.live.model.ChoiceFileModel
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.material.choice.ChoiceZjActivity
import com.elbetra.assistants.ui.material.choice.PreviewActivity
import com.elbetra.assistants.ui.material.mine.adapter.EditZjAdapter
import com.elbetra.assistants.ui.view.recyclerview.GridItemMiddleDecoration
import com.dramerix.elbetra.assistant.databinding.FragmentMyGjBinding

// type: 8 = effect, 9 = storyboard, 10 = clock
class MyZjFragment(var type: Int = 9) : BaseFragment() {

    private lateinit var bind: FragmentMyGjBinding
    private lateinit var mAdapter: EditZjAdapter
    /**
     * Label for the current type, set in onViewCreated and used in the add placeholder and the
     * rename dialog title; it stays empty until then.
     */
    private var name = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the system rebuilds a fragment it uses the no-argument constructor, so type would
        // fall back to 9; reading the saved value here restores the original kind.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentMyGjBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any type other than 8 or 10, including 9, gets the same label as the else branch.
        name = when (type) {
            8 -> "特效"
            10 -> "时钟"
            else -> "分镜"
        }
        bind.recyclerView.addItemDecoration(GridItemMiddleDecoration(3, SizeUtils.dp2px(14f)))
        // The span count of 3 must match the 3 given to GridItemMiddleDecoration so the 14dp gaps
        // line up with the columns.
        bind.recyclerView.layoutManager = GridLayoutManager(mAct, 3)
        bind.recyclerView.setPadding(0, LiveModel.dp14, 0, 0)
        mAdapter = EditZjAdapter(object : EditZjAdapter.OnItemListener {
            override fun updateName(item: LayerEntity, position: Int) {
                onEditItemName(item, position)
            }

            override fun onSelectedChange() {
            }

            override fun onItemClick(item: LayerEntity, position: Int) {
                // Position 0 is always the blank entry that loadData inserts, so it never opens a
                // preview.
                if (position == 0) {
                    onAdd()
                } else {
                    toPrePage(item)
                }
            }

        })
        bind.recyclerView.adapter = mAdapter
    }

    private fun toPrePage(item: LayerEntity) {
        // Type 8 entries are previewed from item.info; every other type uses the file path.
        val pre = if (type == 8) {
            item.info
        } else {
            item.path
        }
        PreviewActivity.start(mAct, pre, type)
    }

    private fun onAdd() {
        if (type == 8) {
            val bean = LiveChoiceTypeDialogBean.createSvg(true)
            LiveChoiceTypeDialog(mAct, bean)
                .setDialogOkListener { o ->
                    when (o as Int) {
                        0 -> {
                            ChoiceZjActivity.start(mAct, type)
                        }
                        2 -> {
                            ChoiceFileModel.open(mAct, "*/*", 251)
                        }
                        else -> {
                            ChoiceFileModel.open(mAct, 258)
                        }
                    }
                }
                .show()
        } else {
            ChoiceZjActivity.start(mAct, type)
        }
    }

    private fun onEditItemName(item: LayerEntity, position: Int) {
        CommEditDialog(mAct, "修改${name}名称", item.name, "")
            .setDialogOkListener {
                // The edited entity goes back to SQLiteModel.add, and only its row is redrawn, at
                // the position the adapter reported.
                item.name = it.toString()
                SQLiteModel.getInstance().add(item)
                mAdapter.notifyItemChanged(position)
            }.show()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up layers added in activities launched from this
        // fragment.
        loadData()
    }

    private fun loadData() {
        // An unknown type queries with an empty parent id.
        val pid = when (type) {
            8 -> "svg_default_cate"
            9 -> "ctp_default_cate"
            10 -> "clock_default_cate"
            else -> ""
        }
        val list = SQLiteModel.getInstance().getLayerByParentId(pid)
        // Real layers are numbered from 1, so three stored layers get indexAsc 1, 2 and 3 with
        // selection cleared, and the placeholder added next makes four rows.
        var index = 1
        list.forEach {
            it.isSelect = false
            it.indexAsc = index++
        }
        val bean = LayerEntity()
        bean.name = "添加$name"
        list.add(0, bean)
        mAdapter.replaceData(list)
    }

}
