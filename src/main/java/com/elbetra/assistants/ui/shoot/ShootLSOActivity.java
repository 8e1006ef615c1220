/*
 * Runs CameraRecordActivity with the user's VIP status, passed in through setVip on create. It
 * supplies the dialog the base class asks for through showBindVipDialog; confirming that dialog
 * opens MemberCenterActivity and finishes this screen. start launches the screen with the shoot
 * type as an extra.
 */
package com.elbetra.assistants.ui.shoot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.elbetra.assistants.ui.mine.MemberCenterActivity;
import com.bridatix.shoot.CameraRecordActivity;

public class ShootLSOActivity extends CameraRecordActivity {

    public static void start(Context context, int code) {
        Intent intent = new Intent(context, ShootLSOActivity.class);
        // A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
        // needed for startActivity to work from it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The code goes under the key shootType for the base class to read.
        intent.putExtra("shootType", code);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean vip = UserInfo.isVip();
        setVip(vip);
    }

    @Override
    public void showBindVipDialog() {
        BaseDialog2 dialog = new BindVipDialog(this);
        dialog.setSecondaryCallback(r -> {
            openMemberCenter(r);
        });

        dialog.show();
    }

    /**
     * The dialog's result value is ignored. finish removes the camera screen, so going back from
     * the member center does not return here.
     */
    private void openMemberCenter(Object r) {
        MemberCenterActivity.start(this);
        finish();
    }
}
