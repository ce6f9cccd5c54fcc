/*
 * Holds one shared set of styling values for the title, message, action and cancel text:
 * typefaces, text colors, text sizes, two button background colors and an action-button gravity.
 * Callers get the single instance through getInstance, store values with the setters and read them
 * back with the getters. Each accessor only stores or returns its field, with no checks or
 * conversion. Because every caller shares the one instance, a value set anywhere is seen by every
 * later reader until it is overwritten.
 */
package com.garvirio.push;

import android.graphics.Typeface;

public class PushDesignManager {
    /**
     * Stays null until the first getInstance call creates it; after that the same object is
     * reused.
     */
    private static PushDesignManager instancePushDesignManager;
    /**
     * Typeface fields start as null and stay null until their setter is called.
     */
    private Typeface titleTextFont;
    private Typeface messageTextFont;
    private Typeface actionTextFont;
    private Typeface cancelTextFont;
    /**
     * Colors are plain ints, so a color that was never set reads as 0.
     */
    private int titleTextColor;
    private int messageTextColor;
    private int actionTextColor;
    private int cancelTextColor;

    /**
     * Sizes are boxed Floats, so a size that was never set reads as null, not 0. Unboxing that
     * null into a float throws NullPointerException.
     */
    private Float titleTextSize;
    private Float messageTextSize;
    private Float actionTextSize;
    private Float cancelTextSize;
    private int actionButtonBackgroundColor;
    private int CancelButtonBackgroundColor;
    /**
     * Reads as 0 until setActionButtonGravity stores a value.
     */
    private int actionButtonGravity;

    public static PushDesignManager getInstance() {
        // The instance is created only on the first call. Later calls return that same object, so
        // stored settings persist across callers.
        if (instancePushDesignManager == null) {
            instancePushDesignManager = new PushDesignManager();
        }
        return instancePushDesignManager;
    }

    public Typeface getTitleTextFont() {
        return titleTextFont;
    }

    public void setTitleTextFont(Typeface titleTextFont) {
        this.titleTextFont = titleTextFont;
    }

    public Typeface getMessageTextFont() {
        return messageTextFont;
    }

    public void setMessageTextFont(Typeface messageTextFont) {
        this.messageTextFont = messageTextFont;
    }

    public Typeface getActionTextFont() {
        return actionTextFont;
    }

    public void setActionTextFont(Typeface actionTextFont) {
        this.actionTextFont = actionTextFont;
    }

    public Typeface getCancelTextFont() {
        return cancelTextFont;
    }

    public void setCancelTextFont(Typeface cancelTextFont) {
        this.cancelTextFont = cancelTextFont;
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

    public int getActionTextColor() {
        return actionTextColor;
    }

    public void setActionTextColor(int actionTextColor) {
        this.actionTextColor = actionTextColor;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    /**
     * Returns null if setTitleTextSize has not been called or was passed null.
     */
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

    public Float getActionTextSize() {
        return actionTextSize;
    }

    public void setActionTextSize(Float actionTextSize) {
        this.actionTextSize = actionTextSize;
    }

    public Float getCancelTextSize() {
        return cancelTextSize;
    }

    public void setCancelTextSize(Float cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public int getActionButtonBackgroundColor() {
        return actionButtonBackgroundColor;
    }

    public void setActionButtonBackgroundColor(int actionButtonBackgroundColor) {
        this.actionButtonBackgroundColor = actionButtonBackgroundColor;
    }

    public int getCancelButtonBackgroundColor() {
        return CancelButtonBackgroundColor;
    }

    public void setCancelButtonBackgroundColor(int cancelButtonBackgroundColor) {
        CancelButtonBackgroundColor = cancelButtonBackgroundColor;
    }

    public int getActionButtonGravity() {
        return actionButtonGravity;
    }

    public void setActionButtonGravity(int actionButtonGravity) {
        this.actionButtonGravity = actionButtonGravity;
    }
}
