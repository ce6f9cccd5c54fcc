/*
 * Holds one shared set of optional styling values for the update dialog: typeface, text size and
 * color for the title, message, action and cancel views, plus tint colors for the two buttons.
 * Callers set values on the instance returned by getInstance, and CFUManager.showAlertPush reads
 * them each time it builds the dialog. A font or size left at null, or a color left at 0, is
 * skipped, so the layout's own styling stays in place.
 */
package com.garvirio.cfulib;

import android.graphics.Typeface;

/**
 * singleton Class used to access Design Manager
 */

public class CFUDesignManager {

    /**
     * Created on the first getInstance call and kept for the life of the process. Nothing here
     * resets it, so styling set once applies to every later dialog.
     */
    private static CFUDesignManager instanceCFUDesignManager;
    //Title
    private Typeface titleTextFont;
    /**
     * Boxed so that null can mean unset. showAlertPush applies the value in scaled pixels, so 18f
     * gives an 18sp title.
     */
    private Float titleTextSize;
    /**
     * Holds a color resource id, not an ARGB value, because showAlertPush resolves it with
     * ContextCompat.getColor. The value 0 leaves the layout's color.
     */
    private int titleTextColor;
    //message
    private Typeface messageTextFont;
    private Float messageTextSize;
    private int messageTextColor;
    //action
    private Typeface actionTextFont;
    private Float actionTextSize;
    private int actionTextColor;

    /**
     * Also a color resource id. It is resolved as a ColorStateList and used as the action button's
     * background tint; 0 means no tint.
     */
    private int actionButtonBackgroundColor;

    //cancel
    private Typeface cancelTextFont;
    private Float cancelTextSize;
    private int cancelTextColor;

    /**
     * Does for the cancel button what actionButtonBackgroundColor does for the action button. Only
     * its getter and setter touch it.
     */
    private int CancelButtonBackgroundColor;


    /**
     * Every call after the first returns the same object, so values set through one call are the
     * ones CFUManager reads later.
     */
    public static CFUDesignManager getInstance() {
        if (instanceCFUDesignManager == null) {
            instanceCFUDesignManager = new CFUDesignManager();
        }
        return instanceCFUDesignManager;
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

    public Typeface getActionTextFont() {
        return actionTextFont;
    }

    public void setActionTextFont(Typeface value) {
        actionTextFont = value;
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
     * Returns null until a size is set, which showAlertPush takes as keeping the layout's size.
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
}
