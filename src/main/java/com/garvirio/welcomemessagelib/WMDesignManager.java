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

    public void setTitleTextFont(Typeface value) {
        titleTextFont = value;
    }

    public Typeface getMessageTextFont() {
        return messageTextFont;
    }

    public void setMessageTextFont(Typeface value) {
        messageTextFont = value;
    }

    public Typeface getCancelTextFont() {
        return cancelTextFont;
    }

    public void setCancelTextFont(Typeface value) {
        cancelTextFont = value;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getMessageTextColor() {
        return messageTextColor;
    }

    public void setMessageTextColor(int messageTextColor) {
        this.messageTextColor = messageTextColor;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public Float getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(Float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public Float getMessageTextSize() {
        return messageTextSize;
    }

    public void setMessageTextSize(Float messageTextSize) {
        this.messageTextSize = messageTextSize;
    }

    public Float getCancelTextSize() {
        return cancelTextSize;
    }

    public void setCancelTextSize(Float cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public int getCancelButtonBackgroundColor() {
        return cancelButtonBackgroundColor;
    }

    public void setCancelButtonBackgroundColor(int cancelButtonBackgroundColor) {
        this.cancelButtonBackgroundColor = cancelButtonBackgroundColor;
    }

    public int getCancelButtonLayoutGravity() {
        return cancelButtonLayoutGravity;
    }

    public void setCancelButtonLayoutGravity(int cancelButtonLayoutGravity) {
        this.cancelButtonLayoutGravity = cancelButtonLayoutGravity;
    }
}
