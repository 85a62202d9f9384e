// Stand-in for the AppLovin SDK entry point (ad services are not rebuilt here): the called members only.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public static void initializeSdk(Context context) {
    }

    public void setMediationProvider(String mediationProvider) {
    }
}
