/*
 * Initializes the KNetwork connectivity library once at app start, before any activity binds it.
 */
package com.brivevo.uniquead;

import android.app.Application;

import com.rezwan.knetworklib.KNetwork;

public class UniqueAdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        KNetwork.INSTANCE.initialize(this);
    }
}
