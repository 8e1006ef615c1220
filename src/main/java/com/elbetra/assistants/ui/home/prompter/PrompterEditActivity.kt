/*
 * Edits the title and content of a prompter entry stored through SQLiteModel. start saves the id
 * and entry type in companion fields before it launches the screen, and onCreate reads the id to
 * load the entity, or keeps a new PrompterEntity if nothing is found. Text watchers set isSave.
 * The back key and the title's left button both go through showExitDialog, which asks about saving
 * only when isSave is true. Saving checks both fields, stamps createTime, stores the entity and
 * finishes. finish reopens the floating prompter when the screen was entered with
 * TO_FLOAT_WINDOW_PROMPTER.
 */
package com.elbetra.assistants.ui.home.prompter

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import com.elbetra.assistants.base.BaseActivity
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.PrompterEntity
import com.elbetra.assistants.ui.floatwindow.root.FloatWindowManager
import com.elbetra.assistants.ui.live.dialog.CommDialog
import com.elbetra.assistants.utils.MyTextWatcher
import com.elbetra.assistants.utils.ToastUtils
import com.faceunity.R
import com.dramerix.elbetra.assistant.databinding.ActivityPrompterEditBinding

class PrompterEditActivity: BaseActivity() {
    private lateinit var bind: ActivityPrompterEditBinding
    private var isSave = false

    private var prompterEntity: PrompterEntity = PrompterEntity()

    companion object {
        // These companion fields are shared across instances, so each start call overwrites the
        // values that any open instance reads later.
        var prompterId = 0L
        const val TO_FLOAT_WINDOW_PROMPTER = 1
        var enterType = 0

        @JvmStatic
        fun start(context: Context, id: Long? = -1, type: Int = 0) {
            // A null id becomes 0, while the default -1 is passed through unchanged.
            prompterId = id ?: 0L
            enterType = type
            val intent = Intent(context, PrompterEditActivity::class.java)
            // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK.
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityPrompterEditBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initTitleClick(bind.commTitleView)
        SQLiteModel.getInstance().getPrompterEntity(prompterId)?.let {
            this.prompterEntity = it
        }

        // The text is filled in before the watchers are added, so loading the stored values does
        // not set isSave.
        bind.etContent.setText(prompterEntity.content)
        bind.etTitle.setText(prompterEntity.title)
        bind.etContent.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                isSave = true
            }
        })
        bind.etTitle.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                isSave = true
            }
        })
    }

    override fun getStatesBarColor(): Int {
        return R.color.color_f6f6f6
    }

    override fun onTitleLeftClick() {
        showExitDialog()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            // Returning true consumes the back key, so the dialog decides whether the screen
            // closes.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showExitDialog() {
        if (isSave) {
            // OK runs the same save as the right title button, which stays on the screen if a
            // field is empty. Cancel closes without saving.
            CommDialog(mAct, "温馨提示", "检测到当前台词已修改未进行保存是否保存后返回？", "保存", "不保存")
                .setDescCenter()
                .setDialogOkListener { onTitleRightClick() }
                .setDialogCancelListener { finish() }
                .show()
        } else {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Unless a save ran, the entity's fields still hold the loaded values. In that case the
        // floating prompter shows the stored text, not the edits.
        if (enterType == TO_FLOAT_WINDOW_PROMPTER) {
            FloatWindowManager.showPrompter(prompterEntity)
        }
    }

    override fun onTitleRightClick() {
        val content: String = bind.etContent.text.toString()
        // Only an empty string is rejected, so text made only of spaces passes.
        if (content.isEmpty()) {
            ToastUtils.show(this, "请输入台词内容")
            return
        }
        val title: String = bind.etTitle.text.toString()
        if (title.isEmpty()) {
            ToastUtils.show(this, "请输入台词标题")
            return
        }
        prompterEntity.title = title
        prompterEntity.content = content
        // createTime is set again on every save, for new and loaded entries alike.
        prompterEntity.createTime = System.currentTimeMillis()
        SQLiteModel.getInstance().add(prompterEntity)

        finish()
    }
}
