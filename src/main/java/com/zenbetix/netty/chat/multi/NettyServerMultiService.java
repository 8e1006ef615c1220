package com.zenbetix.netty.chat.multi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenbetix.netty.chat.NettyUtils;

/**
 * Host side of the multi-camera link for NettyClientFacade: runs the NettyServerLauncher server
 * (ServerInboundHandler, DeviceRegistry) on NettyUtils.pushPort. The host's own client
 * (NettyClientMultiService) is started and logged in by the screen, like any camera's.
 */
public class NettyServerMultiService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NettyUtils.logInfo("NettyServerMultiService onStartCommand ");
        // The first call binds the port, or the next one after a failed bind; later ones find the server running.
        NettyServerLauncher.startServer(NettyUtils.pushPort);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
