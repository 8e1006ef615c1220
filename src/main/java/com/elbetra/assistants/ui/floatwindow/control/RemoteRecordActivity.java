/*
 * Lists the saved remote device records from the SQLite model and lets the user pick one to hand
 * back to the caller. onCreate inflates the layout, wires the title bar, finds the list and empty
 * views, and then calls initViewData. initViewData loads every RemoteDeviceEntity, wraps them in a
 * RemoteRecordAdapter and shows or hides the empty view. Tapping a record's link sets RESULT_OK
 * with "address" and "type" extras and finishes the activity.
 */
package com.elbetra.assistants.ui.floatwindow.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.RemoteDeviceEntity;
import com.elbetra.assistants.ui.view.CommTitleView;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

import java.util.List;

public class RemoteRecordActivity extends BaseActivity {

    private RecyclerView mRemoteRecordRV;
    private View llEmptyView;

    /**
     * Launching this way gives the caller no result callback, so the chosen address and type reach
     * no one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RemoteRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * The code is the request code the caller's onActivityResult receives along with the address
     * and type extras.
     */
    public static void start(Activity context, int code) {
        Intent intent = new Intent(context, RemoteRecordActivity.class);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_record);

        CommTitleView commTitleView = findViewById(R.id.comm_title_view);
        initTitleClick(commTitleView);

        mRemoteRecordRV = findViewById(R.id.recycler_view);
        llEmptyView = findViewById(R.id.ll_empty_view);
        // This must run after both findViewById calls, because initViewData uses mRemoteRecordRV
        // and llEmptyView.
        initViewData();
    }

    public void initViewData() {
        List<RemoteDeviceEntity> mRemoteDeviceBeans = SQLiteModel.getInstance().getAllRemoteDeviceBean();
        LogUtils.i("RemoteRecordActivity mRemoteDeviceBeans " + mRemoteDeviceBeans.size() + " , " + mRemoteDeviceBeans.isEmpty());

        // Only record rows get a link listener, so bean here is always a stored record and never a
        // divider the adapter inserted.
        RemoteRecordAdapter mAdapter = new RemoteRecordAdapter(this, mRemoteDeviceBeans, bean -> {
            Intent intent = new Intent();
            intent.putExtra("address", bean.getAddress());
            intent.putExtra("type", bean.getType());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        mRemoteRecordRV.setAdapter(mAdapter);

        // This checks the source list rather than the adapter, whose count also includes dividers.
        // INVISIBLE keeps the empty view's layout space.
        if (mRemoteDeviceBeans.isEmpty()) {
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            llEmptyView.setVisibility(View.INVISIBLE);
        }
    }

}
