/*
 * Shows a bottom dialog with a wheel date picker that allows dates from 2021-01-01 through today
 * and starts at the caller's defaultEntity. On confirm it closes the dialog and passes the wheel's
 * selected year, month and day to the listener.
 */
package com.elbetra.assistants.ui.mine.team

import android.content.Context
import android.os.Bundle

import com.elbetra.assistants.ui.dialog.BaseDialog
import com.github.pelvenor.wheelpicker.contract.OnDatePickedListener
import com.github.pelvenor.wheelpicker.entity.DateEntity
import com.github.pelvenor.wheelpicker.impl.BirthdayFormatter
import com.dramerix.elbetra.assistant.databinding.DialogDatePickerBinding

import java.util.Calendar

class DatePickerDialog(
    context: Context,
    val defaultEntity: DateEntity,
    val listener: OnDatePickedListener
) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogDatePickerBinding.inflate(layoutInflater)
        initBottomDialog(bind.root, true)

        val date = Calendar.getInstance()
        val currentYear = date[Calendar.YEAR]
        // Calendar.MONTH counts from zero, so one is added to get a 1–12 month for
        // DateEntity.target. For example, March reads as 2 and becomes 3.
        val currentMonth = date[Calendar.MONTH] + 1
        val currentDay = date[Calendar.DAY_OF_MONTH]
        bind.datePicker.setResetWhenLinkage(false)
        val start = DateEntity.target(2021, 1, 1)
        val end = DateEntity.target(currentYear, currentMonth, currentDay)
        val today = DateEntity.today()
        bind.datePicker.setDefaultValue(defaultEntity)
        // The upper bound is built from today's calendar fields, so a default later than today
        // lies outside the range.
        bind.datePicker.setRange(start, end, defaultEntity)
        bind.datePicker.setDateMode(0)
        bind.datePicker.setDateFormatter(BirthdayFormatter())
        bind.llDialogConfirm.setOnClickListener {
            dismiss()
            // The selection is read from the wheels after dismiss().
            val year = bind.datePicker.getSelectedYear()
            val month = bind.datePicker.getSelectedMonth()
            val day = bind.datePicker.getSelectedDay()
            listener.onDatePicked(
                year,
                month,
                day
            )
        }


    }


}
