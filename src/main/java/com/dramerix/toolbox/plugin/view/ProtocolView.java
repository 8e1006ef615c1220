/*
 * Abstract view that runs its attached protocol each time it is shown; with no protocol set,
 * onShow does nothing.
 */
package com.dramerix.toolbox.plugin.view;

import android.content.Context;

import com.lormevo.android.easyui.widget.MyView;
import com.dramerix.toolbox.plugin.protocol.BaseProtocol;
import com.dramerix.toolbox.plugin.protocol.ProtocolFeedBackListener;

public abstract class ProtocolView extends MyView {

    private BaseProtocol protocol;

    public ProtocolView(Context context) {
        super(context);
    }

    @Override
    public void onShow() {
        if (protocol != null)
            protocol.execute();
    }

    /**
     * The protocol must be non-null, since the listener is set on it straight away.
     */
    public void setProtocol(BaseProtocol protocol, ProtocolFeedBackListener listener) {
        this.protocol = protocol;
        this.protocol.setProtocolFeedBackListener(listener);
    }
}
