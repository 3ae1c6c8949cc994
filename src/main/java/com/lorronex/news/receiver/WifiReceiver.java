package com.lorronex.news.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.lorronex.common.utils.ToastUtils;

/**
 * Registered by the article page for the Wi-Fi broadcasts: tells the reader when Wi-Fi is lost
 * while the page is open, as its media then plays over the mobile network.
 */
public class WifiReceiver extends BroadcastReceiver {

    private boolean wifiConnected;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            boolean connected = info != null && info.isConnected();
            if (wifiConnected && !connected) {
                ToastUtils.showShort("WiFi已断开，当前使用移动网络");
            }
            wifiConnected = connected;
        }
    }
}
