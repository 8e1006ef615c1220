/*
 * A floating-window dialog that edits five numeric values of a ColorEntity, one at a time, through
 * a single seek bar running from -50 to 50, and reports to an optional ILiveColorDialogListener.
 * pos is the shared state: the item list sets it, and it decides which value the seek bar shows
 * and which field a user drag writes. The listener gets onOpenPre at construction and onUpdateData
 * on each user drag. It gets onClosePre once on close, with isSave true or false. Saving with an
 * empty name hands off to showInputNameDialog and keeps the dialog open.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elbetra.assistants.base.BaseViewBindingAdapter
import com.elbetra.assistants.base.ViewBindingHolder
import com.elbetra.assistants.model.bean.HomeToolBean
import com.elbetra.assistants.model.sq.enity.ColorEntity
import com.elbetra.assistants.ui.live.color.ColorModel
import com.elbetra.assistants.ui.view.seekbar.DoubleSeekBar
import com.dramerix.elbetra.assistant.databinding.AdapterItemColorEditFwcBinding
import com.dramerix.elbetra.assistant.databinding.DialogFwcColorSettingBinding

/**
 * 调色编辑
 */
@SuppressLint("ViewConstructor")
class FwcColorSettingDialog(context: Context,
    var entity: ColorEntity = ColorEntity(),
    var listener: ILiveColorDialogListener?
) : FwcBaseDialog(context) {
    /**
     * Inflated before the init block runs, so initListener and initData can use it.
     */
    private val bind = DialogFwcColorSettingBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Index of the selected edit item; the listener's when maps 0 to 4 onto entity fields.
     */
    private var pos = 0
    private lateinit var mAdapter: BaseViewBindingAdapter<HomeToolBean, AdapterItemColorEditFwcBinding>

    /**
     * Every call is null-safe, so with a null listener the dialog only changes the entity.
     */
    interface ILiveColorDialogListener {
        fun onOpenPre(entity: ColorEntity)
        fun onUpdateData(entity: ColorEntity)
        fun onClosePre(entity: ColorEntity, isSave: Boolean)
        fun showInputNameDialog(entity: ColorEntity)
        fun onSaveData(entity: ColorEntity)
    }

    init {
        // Runs before the views are filled, with the entity as passed in.
        listener?.onOpenPre(entity)
        initListener()
        initData()
    }

    private fun initData() {
        // An empty name means a new scheme, so the title differs from the one for editing.
        bind.tvTitle.text = if(entity.isEmptyName()) "新增调色方案" else "编辑调色方案"
        val data = ColorModel.getEditItems()
        mAdapter =  object : BaseViewBindingAdapter<HomeToolBean, AdapterItemColorEditFwcBinding>(data) {
            override fun onCreateViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): AdapterItemColorEditFwcBinding{
                return AdapterItemColorEditFwcBinding.inflate(inflater,parent,false)
            }

            override fun onBindHolder(
                holder: ViewBindingHolder<AdapterItemColorEditFwcBinding>,
                position: Int,
                item: HomeToolBean
            ) {
                holder.bind.tvItemName.text = item.name
                holder.bind.ivItemImage.setImageResource(item.icon)
                // Selection is tracked by position. A click stores the position, rebinds all rows
                // and reloads the seek bar for that value.
                holder.itemView.isSelected = pos == position
                holder.bind.ivItemImage.isSelected = true
                holder.itemView.setOnClickListener {
                    pos = position
                    notifyAllItem()
                    changeProgress()
                }
            }
        }
        bind.recyclerView.adapter = mAdapter
        changeProgress()
    }

    private fun changeProgress(){
        // Bounds are set before progress on every call, so a value is never set against different
        // limits.
        bind.seekBarColor.minProgress = -50
        bind.seekBarColor.maxProgress = 50
        // Shifts the stored value down by 50 to centre it on the bar, e.g. 70 shows as 20.
        val progress = entity.getValueByIndex(pos) - 50
        bind.seekBarColor.progress = progress
        bind.tvColor.text = progress.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        bind.seekBarColor.setShowTopProgress(false)
        bind.seekBarColor.setOnSeekBarChangeListener(object : DoubleSeekBar.OnSimpleProgressChangeListener(){
            override fun onProgressChanged(
                seekBar: DoubleSeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Undoes the shift: progress 20 minus the minimum -50 gives 70, which is stored as
                // 0.7.
                val value = progress- seekBar.minProgress
                bind.tvColor.text = progress.toString()
                // Programmatic progress changes from changeProgress only refresh the label.
                if(!fromUser) return
                // A pos outside 0 to 4 writes no field, but onUpdateData is still called.
                when(pos){
                    0 -> entity.sewenValue = value / 100.0
                    1 -> entity.baoheduValue = value / 100.0
                    2 -> entity.sediaoValue = value / 100.0
                    3 -> entity.duibiduValue = value / 100.0
                    4 -> entity.liangduValue = value / 100.0
                }
                listener?.onUpdateData(entity)
            }
        })
        bind.ivDialogClose.setOnClickListener { dismissWithoutSave() }
        bind.tvCancel.setOnClickListener { dismissWithoutSave() }
        bind.tvSave.setOnClickListener { onSave() }
    }

    private fun onSave() {
        // onSaveData is not called and the dialog stays open while a name is requested.
        if (entity.isEmptyName()) {
            listener?.showInputNameDialog(entity)
        } else {
            listener?.onSaveData(entity)
            this.dismiss()
        }
    }

    /**
     * Any dismiss through this override reports isSave true, including the one onSave makes after
     * saving.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onClosePre(entity, true)
    }

    /**
     * Calls super.dismiss directly, bypassing the override, so onClosePre is reported only once
     * and with false.
     */
    private fun dismissWithoutSave(){
        super.dismiss()
        listener?.onClosePre(entity, false)
    }
}
