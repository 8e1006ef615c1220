package com.zenbetix.netty.chat.control;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenbetix.netty.chat.NettyUtils;

/**
 * Host side of the remote-control link for NettyClientFacade: runs the NettyServerStarter server
 * (NettyChatHandler) on NettyUtils.port, and once it listens starts this phone's own
 * NettyClientControlService, which binds itself to the facade (event 210) so that login can follow.
 */
public class NettyServerControlService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NettyUtils.logInfo("NettyServerControlService onStartCommand ");
        // A server already listening only runs the listener again.
        NettyServerStarter.startServer(NettyUtils.port,
                () -> NettyClientFacade.startClientService(getApplicationContext()));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
