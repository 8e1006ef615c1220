/*
 * Creates or edits one anchor text entry stored through SQLiteModel. start writes the id and mode
 * into companion fields before launching, so the screen reads them from there rather than from
 * intent extras. initData loads the entity, or builds a new one, and fills the editor, the counter
 * and the toggle. The add button writes the trimmed text and the toggle back, saves through
 * SQLiteModel.add, finishes, and posts LiveAnchorTextDialogChangeEvent so that listeners reload.
 */
package com.elbetra.assistants.ui.shoot.anchor

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import com.elbetra.assistants.base.BaseViewBindingActivity
import com.elbetra.assistants.model.event.LiveAnchorTextDialogChangeEvent
import com.elbetra.assistants.model.sq.SQLiteModel
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.dramerix.elbetra.assistant.databinding.ActivityEditAnchorTextBinding

import org.greenrobot.eventbus.EventBus

class AnchorEditTextActivity : BaseViewBindingActivity<ActivityEditAnchorTextBinding>()  {
    companion object{
        /**
         * Shared static state: a launch that bypasses start reuses whatever the previous start
         * call left here.
         */
        var textId: String? = null
        var type = 0
        fun start(context: Context,id:String?,t:Int = 0) {
            textId = id
            type = t
            context.startActivity(Intent(context,AnchorEditTextActivity::class.java))
        }
        /**
         * Any positive t counts as editing, and the default 0 means a new entry; here it only
         * changes the title.
         */
        fun isEdit() = type>0
    }
    private var anchorTextEntity: AnchorTextEntity? = null
    override fun initData() {
        super.initData()
        anchorTextEntity  = SQLiteModel.getInstance().getAnchorText(textId)
        // When the lookup returns null, for example because no id was given or nothing matched, a
        // fresh entity with empty text and the "anchor_text_parent_id" parent is used, so the
        // later ?. calls act on a real object.
        if(anchorTextEntity == null){
            anchorTextEntity = AnchorTextEntity.create("","anchor_text_parent_id")
        }
        getBind().etText.setText(anchorTextEntity?.text)
        // The length is read back from the field after setText, so null text gives 0; the cursor
        // is then placed at the end.
        val length = getBind().etText.text.length
        getBind().tvCount.text = length.toString()
        getBind().etText.setSelection (length)
        getBind().llCheckBox.isSelected = anchorTextEntity?.isTextToggle()==true
    }

    override fun initListener() {
        super.initListener()
        initTitleClick(getBind().commTitleView)
        getBind().commTitleView.setTitle(if(isEdit()) "编辑台本" else "新增台本")

        //字符限制
        getBind().etText.maxEms  = 2000
        getBind().etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                var length = s?.length ?:0
                // Example: pasting text up to 2050 characters cuts it to the first 2000, moves the
                // cursor to 2000, shows the toast and sets the counter to 2000. The setText call
                // fires this watcher again with length 2000, which is not above the limit, so the
                // calls stop there.
                if(length>2000){
                    //超出字符限
                    length = 2000
                    getBind().etText.setText(s?.subSequence(0,2000)?.toString())
                    getBind().etText.setSelection(length)
                    ToastUtils.show(mAct,"最大支持2000文字")
                }
                getBind().tvCount.text = length.toString()
            }
        })
        getBind().llAdd.setOnClickListener {
            val trim = getBind().etText.text.toString().trim()
            // Input made only of whitespace trims to empty and is rejected with a toast.
            if (trim.isEmpty()){
                ToastUtils.show(mAct,"请输入台本")
                return@setOnClickListener
            }
            anchorTextEntity?.textToggle = if(getBind().llCheckBox.isSelected) 1 else 0
            anchorTextEntity?.text =trim
            // The same add call handles both new and loaded entities.
            SQLiteModel.getInstance().add(anchorTextEntity)
            //回退
            finish()
            LogUtils.e("send LiveAnchorTextDialogChangeEvent")
            //刷新数据
            EventBus.getDefault().post(
                LiveAnchorTextDialogChangeEvent()
            )
        }
        getBind().llCheckBox.setOnClickListener {
            getBind().llCheckBox.isSelected = !getBind().llCheckBox.isSelected
        }
    }


    override fun createViewBinding(inflater: LayoutInflater): ActivityEditAnchorTextBinding {
        return ActivityEditAnchorTextBinding.inflate(inflater)
    }
}
