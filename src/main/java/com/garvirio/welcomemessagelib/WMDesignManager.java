package com.garvirio.welcomemessagelib;

import android.graphics.Typeface;

/**
 * singleton Class used to access Design Manager of the welcome message popup
 */

public class WMDesignManager {

    /**
     * Optional styling that WMManager.showAlertPush applies when set. Colors are color resource
     * ids (0 = unset), sizes are in sp (null = unset), and the gravity is a RelativeLayout rule
     * verb (-1 = unset).
     */
    private static WMDesignManager instanceWMDesignManager;
    //Title
    private Typeface titleTextFont;
    private Float titleTextSize;
    private int titleTextColor;
    //message
    private Typeface messageTextFont;
    private Float messageTextSize;
    private int messageTextColor;
    //cancel
    private Typeface cancelTextFont;
    private Float cancelTextSize;
    private int cancelTextColor;
    private int cancelButtonBackgroundColor;
    private int cancelButtonLayoutGravity = -1;

    public static WMDesignManager getInstance() {
        if (instanceWMDesignManager == null) {
            instanceWMDesignManager = new WMDesignManager();
        }
        return instanceWMDesignManager;
    }

    public Typeface getTitleTextFont() {
        return titleTextFont;
    }

    public Typeface getMessageTextFont() {
        return messageTextFont;
    }

    public Typeface getCancelTextFont() {
        return cancelTextFont;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getMessageTextColor() {
        return messageTextColor;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public Float getTitleTextSize() {
        return titleTextSize;
    }

    public Float getMessageTextSize() {
        return messageTextSize;
    }

    public Float getCancelTextSize() {
        return cancelTextSize;
    }

    public int getCancelButtonBackgroundColor() {
        return cancelButtonBackgroundColor;
    }

    public int getCancelButtonLayoutGravity() {
        return cancelButtonLayoutGravity;
    }
}
