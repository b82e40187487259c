package com.belnofen.autoclickadvert.receiver;

/** The app's device admin component, which the device admin item of the permission checklist asks the user to activate. */
public class DeviceAdminReceiver extends android.app.admin.DeviceAdminReceiver {
}
