/*
 * Edits one text block and an optional image in a bottom sheet, prefilled from the CourseInfoBean.
 * Tapping the close icon submits. Non-empty text is wrapped by HtmlUtils.addTextBFormat and
 * passed, with the current ImageItem, to the callback after dismissal. Formatting buttons and
 * image picks update local fields and record a snapshot of the trimmed text. The keyboard opens
 * shortly after creation and is hidden on each dismiss.
 */
package com.elbetra.assistants.ui.material.upload.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.elbetra.assistants.model.helper.ImagePickerHelper
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.ui.material.course.CourseInfoBean
import com.elbetra.assistants.utils.LogUtils
import com.elbetra.assistants.utils.ToastUtils
import com.elbetra.assistants.utils.glide.GlideUtils
import com.elbetra.assistants.utils.html.HtmlUtils
import com.elbetra.assistants.utils.keboard.KeyBroadUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.DialogRichTextEditBinding
import com.ypx.imageselect.bean.ImageItem
import com.ypx.imageselect.bean.MimeType

class RichEditTextDialog(context: Context, var info: CourseInfoBean, var l: IRichEditTextDialogCallBack? = null)
    : BaseDialog(context) {

    /**
     * Assigned in onCreate, and every handler below reads it.
     */
    private lateinit var bind: DialogRichTextEditBinding
    private var textBold = false
    private var textItalic = false
    private var textColor = "#000000"
    private var textSize = "p"
    /**
     * Its path is set to info.imageUrl in onCreate. The callback therefore gets the original image
     * unless a pick replaces it.
     */
    private var imageItem = ImageItem()
    var editBeforeText = ""
    var editBeforeIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogRichTextEditBinding.inflate(layoutInflater)
        initBottomDialog(
            bind.root,
            true
        )
        bind.etText.setText(info.text)
        GlideUtils.load(bind.ivImage, info.imageUrl, R.mipmap.transparent)
        imageItem.path = info.imageUrl

        bind.ivDialogClose.setOnClickListener { onComfirm() }
        bind.ivAddImage.setOnClickListener { onAddImage() }
        bind.ivChangeTextSize.setOnClickListener {
            textSize = "h1"
            onChangeText()
        }
        bind.ivChangeTextBold.setOnClickListener {
            textBold = !textBold
            onChangeText()
        }
        bind.ivChangeTextColor.setOnClickListener {
            textColor = "#00FF00"
            onChangeText()
        }
        bind.ivChangeTextItalic.setOnClickListener {
            textItalic = !textItalic
            onChangeText()
        }
        // Runs 200 ms later from the view's queue, after onCreate has returned. It moves the
        // cursor to the end, shows the keyboard and focuses the field.
        bind.etText.postDelayed({
            bind.etText.setSelection(
                bind.etText.text.length
            )
            KeyBroadUtils.show(mAct)
            bind.etText.isFocusable = true
            bind.etText.requestFocus()
        }, 200)
        bind.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun resetBtnBg() {
    }

    /**
     * Trimming means "  ab " is stored as "ab" with index 2.
     */
    private fun onChangeText() {
        editBeforeText = bind.etText.text.toString().trim()
        editBeforeIndex = editBeforeText.length
        LogUtils.e("onChangeText $editBeforeText , $editBeforeIndex")
    }

    /**
     * An exception while hiding the keyboard still lets super.dismiss close the dialog.
     */
    override fun dismiss() {
        try {
            KeyBroadUtils.hide(mAct, bind.etText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    private fun onComfirm() {
        val text = bind.etText.text.toString()
        // The check uses untrimmed text, so whitespace-only input passes. Empty text shows a toast
        // and keeps the dialog open.
        if (text.isEmpty()) {
            ToastUtils.show(mAct, "请输入文字")
            return
        }
        // With a null callback, the formatted text is simply dropped.
        dismiss()
        l?.onResult(HtmlUtils.addTextBFormat(text), imageItem)
    }

    private fun onAddImage() {
        ImagePickerHelper.selectSingle(mAct, MimeType.ofImage1()) {
            // An empty pick keeps the previous image. Otherwise the first item replaces it and is
            // shown in the preview.
            if (it.isEmpty()) return@selectSingle

            imageItem = it[0]
            onChangeText()
            GlideUtils.load(bind.ivImage, imageItem.path)
        }
    }

    interface IRichEditTextDialogCallBack {
        fun onResult(text: String, imageItem: ImageItem?)
    }
}
