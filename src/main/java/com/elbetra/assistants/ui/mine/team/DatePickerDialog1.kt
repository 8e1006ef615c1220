/*
 * Offers a bottom dialog for choosing a date range. The quick buttons for 1, 3 and 6 months fill
 * the range from that many months back up to today. The two time labels each open DatePickerDialog
 * to pick one bound. startTime and endTime hold the chosen bounds, with 0 meaning unset. onReset
 * clears the quick-button highlight and, by default, the bounds. onConfirm checks the order of the
 * bounds, formats them as strings and hands them to the listener.
 */
package com.elbetra.assistants.ui.mine.team

import android.content.Context
import android.os.Bundle

import com.elbetra.assistants.ui.dialog.BaseDialog
import com.elbetra.assistants.utils.DateUtils
import com.elbetra.assistants.utils.ToastUtils
import com.github.pelvenor.wheelpicker.contract.OnDatePickedListener
import com.github.pelvenor.wheelpicker.entity.DateEntity
import com.dramerix.elbetra.assistant.databinding.DialogDatePicker1Binding

class DatePickerDialog1(context: Context, var title: String = "",val listener:IDatePickerDialogListener) : BaseDialog(context) {

    private lateinit var bind: DialogDatePicker1Binding
    /**
     * Preselected dates for the start and end pickers. They are updated on each pick or quick
     * choice, so reopening a picker shows the last value.
     */
    private var defaultStartTime: DateEntity = DateEntity.today()
    private var defaultEndTime: DateEntity = DateEntity.today()
    /**
     * Taken from DateEntity.startTime/endTime. Zero means the bound has not been chosen.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogDatePicker1Binding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)
        bind.ivDialogClose.setOnClickListener {
            dismiss()
        }
        bind.tvReset.setOnClickListener {
            onReset()
        }
        bind.tvConfirm.setOnClickListener {
            onConfirm()
        }
        bind.tvDialogTitle.text = title
        bind.tvMonth1.setOnClickListener {
            // Clears the other quick buttons' highlight and the bounds before this button is
            // highlighted and its range applied. The same order is used for the 3- and 6-month
            // buttons.
            onReset()
            bind.tvMonth1.isSelected = true
            bind.tvMonth1.paint.isFakeBoldText = true
            onChangeTime(1)
        }
        bind.tvMonth3.setOnClickListener {
            onReset()
            bind.tvMonth3.isSelected = true
            bind.tvMonth3.paint.isFakeBoldText = true
            onChangeTime(3)
        }
        bind.tvMonth6.setOnClickListener {
            onReset()
            bind.tvMonth6.isSelected = true
            bind.tvMonth6.paint.isFakeBoldText = true
            onChangeTime(6)
        }
        bind.tvStartTime.setOnClickListener {
            DatePickerDialog(mAct, defaultStartTime, OnDatePickedListener { year, month, day ->
                defaultStartTime = DateEntity.target(year, month, day)
                startTime = defaultStartTime.startTime
                onReset(false)
                bind.tvStartTime.text =
                    DateUtils.convertDate2String(startTime, "yyyy-MM-dd")
                bind.tvStartTime.isSelected = true
                bind.tvStartTime.paint.isFakeBoldText = true
            }).show()
        }
        bind.tvEndTime.setOnClickListener {
            DatePickerDialog(mAct, defaultEndTime, OnDatePickedListener { year, month, day ->
                val picked = DateEntity.target(year, month, day)
                // The picked day's end is compared with the start, so an end on the same day as
                // the start is accepted. While startTime is 0, any day passes.
                if (startTime>picked.endTime){
                    ToastUtils.show(mAct, "起始时间大于终止时间，请重新选择")
                    return@OnDatePickedListener
                }
                defaultEndTime = picked
                onReset(false)
                // The end bound takes the end of the picked day, so the whole last day falls
                // inside the range.
                endTime = defaultEndTime.endTime
                bind.tvEndTime.text =
                        DateUtils.convertDate2String(endTime, "yyyy-MM-dd")
                bind.tvEndTime.isSelected = true
                bind.tvEndTime.paint.isFakeBoldText = true
            }).show()
        }
    }

    // Sets the range from the given number of months ago up to today.
    private fun onChangeTime(time: Int) {
        val today = DateEntity.today()
        val year = today.year
        val month = today.month
        var startYear = year
        val startMonth: Int
        // When the month does not exceed the offset, the start rolls into the previous year. For
        // example, month 2 with time 3 gives 12 + 2 − 3 = 11, November of last year. Month 3 with
        // time 3 gives December of last year. Month 5 with time 3 stays in the same year with
        // month 2.
        if (month > time) {
            startMonth = month - time
        } else {
            startYear--
            startMonth = 12 + month - time
        }
        // The start keeps today's day of the month.
        defaultStartTime = DateEntity.target(startYear, startMonth, today.day)
        defaultEndTime = today

        startTime = defaultStartTime.startTime
        endTime = defaultEndTime.endTime
        bind.tvStartTime.text =
            DateUtils.convertDate2String(startTime, "yyyy-MM-dd")
        bind.tvEndTime.text =
            DateUtils.convertDate2String(endTime, "yyyy-MM-dd")
        // Both time labels are highlighted, since both bounds are now set.
        checkChoiceTime(true)
    }

    /**
     * With isAll false, only the quick-button highlight is cleared. The default, true, also zeroes
     * both bounds and restores the placeholder labels.
     */
    private fun onReset(isAll: Boolean = true) {
        bind.tvMonth1.isSelected = false
        bind.tvMonth1.paint.isFakeBoldText = false
        bind.tvMonth3.isSelected = false
        bind.tvMonth3.paint.isFakeBoldText = false
        bind.tvMonth6.isSelected = false
        bind.tvMonth6.paint.isFakeBoldText = false

        if (isAll) {
            startTime = 0L
            endTime = 0L
            checkChoiceTime(false)
            bind.tvStartTime.text = "起始时间"
            bind.tvEndTime.text = "终止时间"
        }
    }

    /**
     * Sets the highlight of both time labels together. The default, false, clears them.
     */
    private fun checkChoiceTime(isSelect: Boolean = false) {
        bind.tvStartTime.isSelected = isSelect
        bind.tvStartTime.paint.isFakeBoldText = isSelect
        bind.tvEndTime.isSelected = isSelect
        bind.tvEndTime.paint.isFakeBoldText = isSelect
    }

    private fun onConfirm() {
        // With only a start chosen, endTime is still 0, so this check rejects it. An end alone
        // passes.
        if (startTime>endTime){
            ToastUtils.show(mAct, "起始时间大于终止时间，请重新选择")
            return
        }
        // A bound not chosen (0) is passed on empty, which the callers take as no filter.
        val start =
            if (startTime == 0L) "" else DateUtils.convertDate2String(startTime, "yyyy-MM-dd HH:mm:ss")
        val end =
            if (endTime == 0L) "" else DateUtils.convertDate2String(endTime, "yyyy-MM-dd HH:mm:ss")
        listener.onResult(start!!,end!!)
        dismiss()
    }

    interface IDatePickerDialogListener {
        fun onResult(start:String,end:String)
    }
}
