// Stand-in for KNetworkLib (com.rezwan.knetworklib, not served by any registry), written in Java in
// the shape of its Kotlin object (KNetwork.INSTANCE). A bound activity's connectivity is watched
// (CONNECTIVITY_ACTION broadcasts, read back through ConnectivityManager) from ON_CREATE until
// ON_DESTROY of its lifecycle: the listener hears every change, and while offline a "No internet
// connection" dialog is shown if showKNDialog(true) was asked.
package com.rezwan.knetworklib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class KNetwork {
    public static final KNetwork INSTANCE = new KNetwork();

    private Context appContext;

    private KNetwork() {
    }

    public void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public Request bind(Activity activity, Lifecycle lifecycle) {
        Request request = new Request(activity);
        lifecycle.addObserver(request.observer);
        return request;
    }

    public interface OnNetWorkConnectivityListener {
        void onNetConnected();

        void onNetDisConnected();
    }

    public static final class Request {
        private final Activity activity;
        private OnNetWorkConnectivityListener listener;
        private boolean showDialog;
        private Boolean connected;
        private AlertDialog dialog;

        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                check();
            }
        };

        private final LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    INSTANCE.appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    check();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    INSTANCE.appContext.unregisterReceiver(receiver);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        };

        private Request(Activity activity) {
            this.activity = activity;
        }

        public Request setConnectivityListener(OnNetWorkConnectivityListener listener) {
            this.listener = listener;
            return this;
        }

        public Request showKNDialog(boolean show) {
            this.showDialog = show;
            return this;
        }

        private void check() {
            ConnectivityManager cm = (ConnectivityManager) INSTANCE.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            boolean now = info != null && info.isConnected();
            if (connected != null && connected == now) {
                return;
            }
            connected = now;
            if (now) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onNetConnected();
                }
            } else {
                if (showDialog) {
                    if (dialog == null) {
                        dialog = new AlertDialog.Builder(activity)
                                .setTitle("No internet connection")
                                .setMessage("Check your mobile data or Wi-Fi.")
                                .create();
                    }
                    dialog.show();
                }
                if (listener != null) {
                    listener.onNetDisConnected();
                }
            }
        }
    }
}
