/*
 * Shows the saved prompter entries from SQLiteModel in a list where the user can add, edit, delete
 * or launch one in a floating window. The list is reloaded from the database in every onResume, so
 * changes made on the edit page appear on return. Launching needs overlay permission. Without it,
 * the item is remembered, a dialog is shown and, if the user confirms, a flag is set so that
 * onResume retries the launch once after the permission screen closes.
 */
package com.elbetra.assistants.ui.home.prompter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.base.ViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.PrompterEntity
import permission.overlay.PermissionManager2
import com.elbetra.assistants.ui.floatwindow.root.FloatWindowManager
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityPrompterMainBinding
import com.dramerix.elbetra.assistant.databinding.AdapterPrompterItemBinding

class PrompterMainActivity : BaseActivity() {

    /**
     * Set in onCreate before any other member reads it.
     */
    private lateinit var bind: ActivityPrompterMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityPrompterMainBinding.inflate(layoutInflater)
        setContentView(bind.root)

        initTitleClick(bind.commTitleView)
        bind.ivAddPrompter.setOnClickListener {
            openPrompterEditPage(null)
        }
        // The adapter is created here in onCreate, before the first onResume runs, so that the
        // first updateData call fills the list instead of skipping the null adapter.
        initRecyclerView()
    }

    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    /**
     * Set only when the user confirms the permission dialog. It is cleared before the retry, so
     * each confirmation gives exactly one retry.
     */
    private var checkFloatPermission = false
    /**
     * Holds the item for the retry in onResume. It may be null.
     */
    private var curItem: PrompterEntity? = null

    override fun onResume() {
        super.onResume()
        updateData()
        // Retry opening the float window after returning from the permission screen
        if (checkFloatPermission) {
            checkFloatPermission = false
            openFloatWindow(curItem)
        }
    }

    /**
     * With permission, the prompter is shown at once. Without it, the method returns after showing
     * the dialog. A retry that still lacks permission shows the dialog again.
     */
    private fun openFloatWindow(item: PrompterEntity?) {
        curItem = item
        if (!PermissionManager2.getInstance().hasPermission(this)) {
            val activity = this
            CommDialog(mAct, "温馨提示", "需要开启悬浮权限\n才能使用提词器", "去开启").setDescCenter()
                .setDialogOkListener {
                    checkFloatPermission = true
                    PermissionManager2.getInstance().requestPermission(activity)
                }.show()
            return
        }
        FloatWindowManager.showPrompter(item)
    }

    private var mAdapter: ViewBindingAdapter<PrompterEntity, AdapterPrompterItemBinding>? = null

    private fun initRecyclerView() {
        mAdapter = object :
            ViewBindingAdapter<PrompterEntity, AdapterPrompterItemBinding>() {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterPrompterItemBinding {
                return AdapterPrompterItemBinding.inflate(inflater, parent, false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterPrompterItemBinding>,
                position: Int, item: PrompterEntity
            ) {
                holder.bind.tvItemTitle.text = item.title
                holder.bind.tvItemDesc.text = item.content
                holder.bind.tvItemTime.text =
                    android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", item.createTime)
                holder.bind.tvItemShoot.setOnClickListener {
                    openFloatWindow(item)
                }
                holder.bind.ivItemDelete.setOnClickListener {
                    // Passes the position captured when this row was bound.
                    onDeleteItem(item, position)
                }
                holder.itemView.setOnClickListener {
                    openPrompterEditPage(item)
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
    }

    private fun onDeleteItem(item: PrompterEntity, position: Int) {
        CommDialog(mAct, "温馨提示", "是否删除当前台词？删除后不可恢复")
            .setDescCenter().setDialogOkListener {
                // Removes the row from the adapter first and then deletes the database record. The
                // list is not reloaded until the next updateData.
                mAdapter?.remove(position)
                SQLiteModel.getInstance().delete(item)
            }.show()
    }

    private fun openPrompterEditPage(item: PrompterEntity? = null) {
        // Passes a null id when item is null, which is how the add button opens the page for a new
        // entry.
        PrompterEditActivity.start(this, item?.id)
    }

    private fun updateData() {
        val list = SQLiteModel.getInstance().allPrompter
        mAdapter?.updateData(list)
        // Shows the empty page only when the adapter reports no entries.
        bind.llEmptyPage.llEmptyPage.visibility =
            if (mAdapter?.isEmpty == true) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Lets Java callers write PrompterMainActivity.start(activity) without going through
         * Companion.
         */
        @JvmStatic
        fun start(mAct: BaseActivity) {
            val intent = Intent(mAct, PrompterMainActivity::class.java)
            mAct.startActivity(intent)
        }
    }
}
