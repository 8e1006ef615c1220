/*
 * Shows a bottom dialog with up to four choice rows, each filled from a LiveChoiceTypeDialogBean:
 * its title, names, descriptions, tag labels and images. Every view is filled once in onCreate
 * from the bean as it is at that moment, so later changes to bean only appear if the dialog is
 * created again. Tapping a row closes the dialog and reports that row's CLICK_TYPE constant to
 * mIDialogOkListener. The close icon only dismisses.
 */
package com.elbetra.assistants.ui.live.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elbetra.assistants.model.bean.LiveChoiceTypeDialogBean
import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.utils.glide.GlideUtils
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.DialogLiveChoiceTypeBinding

/**
 * bean defaults to an empty LiveChoiceTypeDialogBean and is read only in onCreate, so assign it
 * before the dialog is first shown.
 */
class LiveChoiceTypeDialog(context: Context,
                                var bean: LiveChoiceTypeDialogBean = LiveChoiceTypeDialogBean()
) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogLiveChoiceTypeBinding.inflate(layoutInflater)
        // isGray is passed inverted to setStateBar but unchanged to initBottomDialog, so both
        // calls have to be kept in step when this flag is touched.
        setStateBar(false, !bean.isGray)
        initBottomDialog(bind.root, bean.isGray)

        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        // Each row dismisses first and then notifies, and the rows map in order to CLICK_TYPE0
        // through CLICK_TYPE3; for example, the third row sends CLICK_TYPE2. With no listener set,
        // a tap only closes the dialog.
        bind.llChoice1.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(LiveChoiceTypeDialogBean.CLICK_TYPE0)
        }
        bind.llChoice2.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(LiveChoiceTypeDialogBean.CLICK_TYPE1)
        }
        bind.llChoice3.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(LiveChoiceTypeDialogBean.CLICK_TYPE2)
        }
        bind.llChoice4.setOnClickListener {
            dismiss()
            mIDialogOkListener?.onClick(LiveChoiceTypeDialogBean.CLICK_TYPE3)
        }

        bind.tvTitle.text = bean.title

        bind.tvName1.text = bean.name1
        bind.tvDesc1.text = bean.desc1
        bind.tvName1Flag1.text = bean.flag11
        bind.tvName1Flag2.text = bean.flag12

        bind.tvName2.text = bean.name2
        bind.tvDesc2.text = bean.desc2
        bind.tvName2Flag1.text = bean.flag21
        bind.tvName2Flag2.text = bean.flag22

        bind.tvName3.text = bean.name3
        bind.tvDesc3.text = bean.desc3
        bind.tvName3Flag1.text = bean.flag31
        bind.tvName3Flag2.text = bean.flag32

        bind.tvName4.text = bean.name4
        bind.tvDesc4.text = bean.desc4
        bind.tvName4Flag1.text = bean.flag41
        bind.tvName4Flag2.text = bean.flag42

        // An empty tag text becomes INVISIBLE rather than GONE, so a missing tag still holds its
        // space and the name beside it does not shift.
        bind.tvName1Flag1.visibility = if (bean.flag11.isEmpty()) View.INVISIBLE else View.VISIBLE
        bind.tvName1Flag2.visibility = if (bean.flag12.isEmpty()) View.INVISIBLE else View.VISIBLE
        bind.tvName2Flag1.visibility = if (bean.flag21.isEmpty()) View.INVISIBLE else View.VISIBLE
        bind.tvName2Flag2.visibility = if (bean.flag22.isEmpty()) View.INVISIBLE else View.VISIBLE
        bind.tvName3Flag1.visibility = if (bean.flag31.isEmpty()) View.INVISIBLE else View.VISIBLE
        bind.tvName3Flag2.visibility = if (bean.flag32.isEmpty()) View.INVISIBLE else View.VISIBLE
        bind.tvName4Flag1.visibility = if (bean.flag41.isEmpty()) View.INVISIBLE else View.VISIBLE
        bind.tvName4Flag2.visibility = if (bean.flag42.isEmpty()) View.INVISIBLE else View.VISIBLE

        // An empty name removes the whole row with GONE. Rows 2 to 4 also remove their paired
        // divider, so an empty name3 hides both line3 and llChoice3. Row 1 has no divider to
        // toggle.
        bind.llChoice1.visibility = if (bean.name1.isEmpty()) View.GONE else View.VISIBLE
        bind.line2.visibility = if (bean.name2.isEmpty()) View.GONE else View.VISIBLE
        bind.llChoice2.visibility = if (bean.name2.isEmpty()) View.GONE else View.VISIBLE
        bind.line3.visibility = if (bean.name3.isEmpty()) View.GONE else View.VISIBLE
        bind.llChoice3.visibility = if (bean.name3.isEmpty()) View.GONE else View.VISIBLE
        bind.line4.visibility = if (bean.name4.isEmpty()) View.GONE else View.VISIBLE
        bind.llChoice4.visibility = if (bean.name4.isEmpty()) View.GONE else View.VISIBLE

        // Each image slot passes its own bundled mipmap to GlideUtils.load alongside the bean's
        // res value.
        GlideUtils.load(bind.ivImage1, bean.res1, R.mipmap.choice_net)
        GlideUtils.load(bind.ivImage2, bean.res2, R.mipmap.choice_net_custom)
        GlideUtils.load(bind.ivImage3, bean.res3, R.mipmap.choice_photo)
        GlideUtils.load(bind.ivImage4, bean.res4, R.mipmap.add_zip)
    }
}
