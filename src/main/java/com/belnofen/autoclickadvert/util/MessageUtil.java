package com.belnofen.autoclickadvert.util;

import com.hjq.toast.Toaster;

/** Shows a short message to the user. */
public class MessageUtil {

    public static void show(String message) {
        Toaster.show(message);
    }
}
