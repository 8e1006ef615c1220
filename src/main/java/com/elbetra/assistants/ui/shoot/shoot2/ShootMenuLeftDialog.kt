/*
 * Shows a narrow menu in the top-start corner, offset down by 50dp plus the base dialog's margin
 * height, with two entries. The tvMenuTiciqi entry calls openTiCiQi on the listener. The countdown
 * entry opens a popup attached to itself. The popup's chosen position comes back to
 * onChangeCountdownBtn, which reports the countdown seconds to the listener and swaps the entry's
 * top icon to match. The listener is optional, so with none set a tap only changes the icon.
 */
package com.elbetra.assistants.ui.shoot.shoot2

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import com.elbetra.assistants.ui.live.model.LiveModel
import com.elbetra.assistants.ui.shoot.ShootCountdownPopup
import com.lxj.xpopup1.XPopup
import com.dramerix.elbetra.assistant.R
import com.dramerix.elbetra.assistant.databinding.DialogShootMenuLeftBinding

class ShootMenuLeftDialog(
    context: Context, var l: IShootMenuLeftDialogListener? = null
) : ShootMenuBaseDialog(context) {
    /**
     * Assigned in onCreate, so reading it before the dialog is created throws.
     */
    private lateinit var bind: DialogShootMenuLeftBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DialogShootMenuLeftBinding.inflate(layoutInflater)
        initCustomDialog(
            bind.root,
            Gravity.START or Gravity.TOP,
            LiveModel.dp60,
            WRAP_CONTENT,
            0,
            LiveModel.dp50 + dialogMarginHeight
        )
        bind.tvMenuTiciqi.setOnClickListener { l?.openTiCiQi() }
        bind.tvMenuCountdown.setOnClickListener { onShowCountDownPopup(it) }
    }

    private fun onShowCountDownPopup(v: View) {
        // The popup is destroyed on dismiss and rebuilt on every tap, with onChangeCountdownBtn
        // passed in as its selection callback.
        XPopup.Builder(mActivity).atView(v)
            .watchView(v)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .hasStatusBarShadow(false)
            .hasNavigationBar(false)
            .hasShadowBg(false)
            .enableDrag(false)
            .asCustom(ShootCountdownPopup(mActivity, ::onChangeCountdownBtn)).show()
    }

    private fun onChangeCountdownBtn(pos: Int) {
        // Position 1 maps to 3 seconds, 2 to 7 and 3 to 15, each with its own icon. Any other
        // position leaves the count at 0 and restores the default menu icon. For example, pos 2
        // sends 7 and shows the countdown7 icon.
        var drawable: Drawable? = null
        var mCountTime = 0
        when (pos) {
            1 -> {
                drawable = ContextCompat.getDrawable(mActivity, R.mipmap.shoot_countdown3)
                mCountTime = 3
            }
            2 -> {
                drawable = ContextCompat.getDrawable(mActivity, R.mipmap.shoot_countdown7)
                mCountTime = 7
            }
            3 -> {
                drawable = ContextCompat.getDrawable(mActivity, R.mipmap.shoot_countdown15)
                mCountTime = 15
            }
            else -> {
                drawable =
                    ContextCompat.getDrawable(mActivity, R.mipmap.live_menu_countdown)
            }
        }
        // Sent before the icon is touched, so the listener still gets the count if the drawable
        // cannot be loaded.
        l?.setCountTime(mCountTime)
        drawable?.let {
            // setCompoundDrawables draws with the bounds already on the drawable, so without this
            // the icon would have no size.
            it.setBounds(
                0, 0, it.intrinsicWidth, it.intrinsicHeight
            )
            bind.tvMenuCountdown.setCompoundDrawables(null, it, null, null)
        }
    }

    interface IShootMenuLeftDialogListener {
        fun setCountTime(countTime: Int)
        fun openTiCiQi()
    }
}
