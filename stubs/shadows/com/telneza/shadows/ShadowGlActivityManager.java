package com.telneza.shadows;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Host stand-in, registered in robolectric.properties: the device reports OpenGL ES 2.0, as a phone
 * does (Robolectric's own reports none, and GPUImage refuses such a device).
 */
@Implements(ActivityManager.class)
public class ShadowGlActivityManager extends ShadowActivityManager {
    public ShadowGlActivityManager() {
        ConfigurationInfo info = new ConfigurationInfo();
        // The high 16 bits hold the major version and the low 16 bits the minor.
        info.reqGlEsVersion = 0x20000;
        setDeviceConfigurationInfo(info);
    }
}
