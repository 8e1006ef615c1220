/*
 * Adds nothing to ShootLiveMaterialBaseDialog; it passes context and listener to the base and also
 * exposes the listener as l.
 */
package com.elbetra.assistants.ui.shoot.shoot2.dialog

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NotifyDataSetChanged")
class ShootLiveTxDialog(
    context: Context,
    var l: ShootLiveMaterialBaseDialog.IShootLiveGjDialogListener?
) : ShootLiveMaterialBaseDialog(context, l) {

}
