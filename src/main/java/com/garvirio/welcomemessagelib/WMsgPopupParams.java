/*
 * Holds one shared set of display settings for modal and flash popups, plus the state of the
 * current push message, all reached through getInstance. An Activity must be stored with
 * setContext before parseConfigFile or setValueOfCustomPush runs, because both work through it.
 * parseConfigFile opens the asset configWMSG.plist, parses it with Plist and copies each entry of
 * its modals and Alertflash dictionaries into a String field through that field's setter.
 * setValueOfCustomPush writes one key/value pair into that activity's private preferences. The
 * flash settings come in four parallel sets whose names end in Smartphone, SmartphoneLandscape,
 * Tablette and TablettePortrait, and getResId turns a drawable name into its resource id by
 * reflection.
 */
package com.garvirio.welcomemessagelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.garvirio.corelib.parser.Plist;
import com.garvirio.corelib.parser.XmlParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

/**
 * Getters return the stored value without conversion or default, so a size, margin or colour read
 * here is still text. Because the single instance lives in a static field, state set by one
 * caller, including the stored Activity, is seen by every other caller for as long as the class
 * stays loaded. This class does not choose between the four flash sets; it only stores them.
 */
public class WMsgPopupParams{

    /**
     * Written only by saveTypeModalOrPopup and read by getTypeModalOrPopup; parseConfigFile never
     * touches it, so reloading the config leaves it as it was.
     */
    private String typeModalOrPopup;
    /**
     * Set by saveLink; because the parse leaves it alone, it keeps whatever the last caller saved
     * across config reloads.
     */
    private String link;
    /**
     * Kept as the text passed to saveBadge; it is not turned into a number here, so a caller that
     * needs a count must parse it.
     */
    private String badge;
    private String typeLinkOrVideo;
    /**
     * The one shared instance, created lazily by getInstance on its first call and never replaced
     * or cleared afterwards in this class.
     */
    private static WMsgPopupParams instance = null;
    /**
     * Holds the reference passed to saveIntent as it is, so changes that the owner later makes to
     * that same Intent object show up through getIntent.
     */
    private Intent intent;
    /**
     * Assigned by setValueOfCustomPush, which also saves its first two elements to preferences;
     * getValueOfCustomPush hands back this same list reference.
     */
    private List<String> valueOfCustomPush;
    /**
     * Starts false, and only setMessageReceived changes it, so once set to true it stays true
     * until a caller resets it.
     */
    private boolean messageReceived=false;
    public boolean isExistStatusBar() {
        return existStatusBar;
    }

    public void setExistStatusBar(boolean existStatusBar) {
        this.existStatusBar = existStatusBar;
    }

    /**
     * Declared below its accessors, but Java runs field initializers when the object is built, so
     * it reads false before any setter call regardless of where it sits in the class.
     */
    private boolean existStatusBar=false;


    public boolean isMessageReceived() {
        return messageReceived;
    }

    public void setMessageReceived(boolean messageReceived) {
        this.messageReceived = messageReceived;
    }
    /**
     * Typed as Activity rather than Context because setValueOfCustomPush calls getPreferences,
     * which exists only on Activity.
     */
    public Activity getContext() {
        return context;
    }

    /**
     * Must run before parseConfigFile and setValueOfCustomPush. Both read this field, so while it
     * is unset each fails with a NullPointerException the first time it uses it.
     */
    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * Shared by the asset read and the preferences write. The singleton keeps this reference until
     * setContext replaces it, so whichever Activity was stored last is the one both of them use.
     */
    private Activity context;
    /**
     * Filled from the modals key modalLinkSeparateurColor during parseConfigFile; what comes back
     * is whatever text the parser's value produced through toString.
     */
    public String getModalLinkSeparateurColor() {
        return modalLinkSeparateurColor;
    }

    public void setModalLinkSeparateurColor(String modalLinkSeparateurColor) {
        this.modalLinkSeparateurColor = modalLinkSeparateurColor;
    }

    /**
     * Read from the modals key of the same name. A later call to setModalLinkSeparateurMargin
     * overrides the parsed value until the next parse writes over it again.
     */
    public String getModalLinkSeparateurMargin() {
        return modalLinkSeparateurMargin;
    }

    public void setModalLinkSeparateurMargin(String modalLinkSeparateurMargin) {
        this.modalLinkSeparateurMargin = modalLinkSeparateurMargin;
    }

    /**
     * Parsed from modalLinkSeparateurWidth. It is returned as text, so a caller has to convert it
     * before using it as a dimension.
     */
    public String getModalLinkSeparateurWidth() {
        return modalLinkSeparateurWidth;
    }

    public void setModalLinkSeparateurWidth(String modalLinkSeparateurWidth) {
        this.modalLinkSeparateurWidth = modalLinkSeparateurWidth;
    }

    /**
     * The field, its accessors and the plist key modalLinkSeparateurHight all spell Hight. If one
     * side is renamed alone, the lookup returns null and the parse stops with a
     * NullPointerException.
     */
    public String getModalLinkSeparateurHight() {
        return modalLinkSeparateurHight;
    }

    public void setModalLinkSeparateurHight(String modalLinkSeparateurHight) {
        this.modalLinkSeparateurHight = modalLinkSeparateurHight;
    }

    /**
     * Parsed after the two message background entries, from the key modalMessageTextColor, even
     * though its field is declared after the animation fields.
     */
    public String getModalMessageTextColor() {
        return modalMessageTextColor;
    }

    public void setModalMessageTextColor(String modalMessageTextColor) {
        this.modalMessageTextColor = modalMessageTextColor;
    }

    /**
     * Spelled Witdh in the field, the accessors and the plist key modalCloseWitdh. All three must
     * keep the same spelling for the parse to find the value.
     */
    public String getModalCloseWitdh() {
        return modalCloseWitdh;
    }

    public void setModalCloseWitdh(String modalCloseWitdh) {
        this.modalCloseWitdh = modalCloseWitdh;
    }

    /**
     * First value that parseConfigFile assigns, from modalHeaderBackColor. If the modals
     * dictionary itself is missing, the parse fails before even this one changes.
     */
    public String getModalHeaderBackColor() {
        return modalHeaderBackColor;
    }

    public void setModalHeaderBackColor(String modalHeaderBackColor) {
        this.modalHeaderBackColor = modalHeaderBackColor;
    }

    /**
     * Taken from modalHeaderBackImage. If it holds a drawable resource name, getResId turns that
     * name into an id and returns -1 when no drawable has that name.
     */
    public String getModalHeaderBackImage() {
        return modalHeaderBackImage;
    }

    public void setModalHeaderBackImage(String modalHeaderBackImage) {
        this.modalHeaderBackImage = modalHeaderBackImage;
    }

    /**
     * Font name for the header text, kept exactly as written in the key modalHeaderTextFontName;
     * nothing here checks that such a font exists.
     */
    public String getModalHeaderTextFontName() {
        return modalHeaderTextFontName;
    }

    public void setModalHeaderTextFontName(String modalHeaderTextFontName) {
        this.modalHeaderTextFontName = modalHeaderTextFontName;
    }

    /**
     * Header font size read from modalHeaderTextFontSize and stored as text, so the parse neither
     * checks it nor turns it into a number.
     */
    public String getModalHeaderTextFontSize() {
        return modalHeaderTextFontSize;
    }

    public void setModalHeaderTextFontSize(String modalHeaderTextFontSize) {
        this.modalHeaderTextFontSize = modalHeaderTextFontSize;
    }

    public String getModalHeaderTextColor() {
        return modalHeaderTextColor;
    }

    public void setModalHeaderTextColor(String modalHeaderTextColor) {
        this.modalHeaderTextColor = modalHeaderTextColor;
    }

    /**
     * The close group starts here: back colour, back image, font name, font size, text colour,
     * height and width, read one after another from keys of the same names.
     */
    public String getModalCloseBackColor() {
        return modalCloseBackColor;
    }

    public void setModalCloseBackColor(String modalCloseBackColor) {
        this.modalCloseBackColor = modalCloseBackColor;
    }

    /**
     * Read from modalCloseBackImage. Like the other image entries, it stays a plain name until a
     * caller resolves it, for example with getResId.
     */
    public String getModalCloseBackImage() {
        return modalCloseBackImage;
    }

    public void setModalCloseBackImage(String modalCloseBackImage) {
        this.modalCloseBackImage = modalCloseBackImage;
    }

    public String getModalCloseTextFontName() {
        return modalCloseTextFontName;
    }

    public void setModalCloseTextFontName(String modalCloseTextFontName) {
        this.modalCloseTextFontName = modalCloseTextFontName;
    }

    public String getModalCloseTextFontSize() {
        return modalCloseTextFontSize;
    }

    public void setModalCloseTextFontSize(String modalCloseTextFontSize) {
        this.modalCloseTextFontSize = modalCloseTextFontSize;
    }

    public String getModalCloseTextColor() {
        return modalCloseTextColor;
    }

    public void setModalCloseTextColor(String modalCloseTextColor) {
        this.modalCloseTextColor = modalCloseTextColor;
    }

    /**
     * Parsed from modalCloseHeight, the eleventh modal key read. If this key is absent, the ten
     * header and close values read before it already hold the new file's values, while this one
     * and every later one keep their earlier values.
     */
    public String getModalCloseHeight() {
        return modalCloseHeight;
    }

    public void setModalCloseHeight(String modalCloseHeight) {
        this.modalCloseHeight = modalCloseHeight;
    }

    /**
     * From modalWebBackColor. The web pair of colour and image is read right after the close
     * group.
     */
    public String getModalWebBackColor() {
        return modalWebBackColor;
    }

    public void setModalWebBackColor(String modalWebBackColor) {
        this.modalWebBackColor = modalWebBackColor;
    }

    public String getModalWebBackImage() {
        return modalWebBackImage;
    }

    public void setModalWebBackImage(String modalWebBackImage) {
        this.modalWebBackImage = modalWebBackImage;
    }

    /**
     * From modalMessageBackColor; the message text colour is read straight after the message
     * background image.
     */
    public String getModalMessageBackColor() {
        return modalMessageBackColor;
    }

    public void setModalMessageBackColor(String modalMessageBackColor) {
        this.modalMessageBackColor = modalMessageBackColor;
    }

    public String getModalMessageBackImage() {
        return modalMessageBackImage;
    }

    public void setModalMessageBackImage(String modalMessageBackImage) {
        this.modalMessageBackImage = modalMessageBackImage;
    }

    /**
     * Animation type from modalTypeAnimation, the second to last modal key that the parse reads.
     */
    public String getModalTypeAnimation() {
        return modalTypeAnimation;
    }

    public void setModalTypeAnimation(String modalTypeAnimation) {
        this.modalTypeAnimation = modalTypeAnimation;
    }

    /**
     * Last modal value that the parse assigns, from modalDurationAnimation. It is stored as text,
     * and nothing here checks that it is a number.
     */
    public String getModalDurationAnimation() {
        return modalDurationAnimation;
    }

    public void setModalDurationAnimation(String modalDurationAnimation) {
        this.modalDurationAnimation = modalDurationAnimation;
    }

    /**
     * Modal appearance settings, one for each modals key in configWMSG.plist. parseConfigFile sets
     * them in the order of its calls, not in the order they are declared here, and that order
     * decides which ones have changed if the parse stops part way.
     */
    private String modalHeaderBackColor;
    private String modalHeaderBackImage;
    private String modalHeaderTextFontName;
    private String modalHeaderTextFontSize;
    private String modalHeaderTextColor;
    private String modalCloseBackColor;
    private String modalCloseBackImage;
    private String modalCloseTextFontName;
    private String modalCloseTextFontSize;
    private String modalCloseTextColor;
    private String modalCloseHeight;
    private String modalCloseWitdh;
    private String modalWebBackColor;
    private String modalWebBackImage;
    private String modalMessageBackColor;
    private String modalMessageBackImage;
    private String modalTypeAnimation;
    private String modalDurationAnimation;
    private String modalMessageTextColor;
    /**
     * Reached through getModalLinkPrecedantBackImage and its setter, which sit near the end of the
     * class next to the other two link image accessors.
     */
    private String modalLinkPrecedantBackImage;
    private String modalLinkSuivanteBackImage;
    private String modalLinkSeparateurBackImage;
    private String modalLinkSeparateurColor;
    private String modalLinkSeparateurHight;
    private String modalLinkSeparateurWidth;
    private String modalLinkSeparateurMargin;

    /**
     * Overwrites any earlier badge. A null argument is stored as it is and later comes back from
     * getBadge as null.
     */
    public void saveBadge(String badge) {
        this.badge= badge;
    }

    public String getBadge() {
        return badge;
    }
    /**
     * Stores the text unchanged; this class never compares it against any set of allowed values.
     */
    public void saveTypeLinkOrVideo(String typeLinkOrVideo) {
        this.typeLinkOrVideo= typeLinkOrVideo;
    }

    public String getTypeLinkOrVideo() {
        return typeLinkOrVideo;
    }

    /**
     * Replaces the stored link. It is plain text and is not checked or parsed as a URI here.
     */
    public void saveLink(String link) {
        this.link= link;
    }

    public String getLink() {
        return link;
    }

    /**
     * Stores the type text for getTypeModalOrPopup; the parse and the display settings do not
     * depend on it.
     */
    public void saveTypeModalOrPopup(String typeModalOrPopup) {
        this.typeModalOrPopup= typeModalOrPopup;
    }

    public String getTypeModalOrPopup() {
        return typeModalOrPopup;
    }
    /**
     * Keeps the caller's Intent reference; nothing here copies it or reads its extras.
     */
    public void saveIntent(Intent intent) {
        this.intent= intent;
    }

    public Intent getIntent() {
        return intent;
    }



    /**
     * Empties the map in place. A map that an earlier getListOfKeys call returned is the same
     * object, so it becomes empty as well.
     */
    public void EraseListOfkeys(){
        listOfKey.clear();
    }

    /**
     * Adds one entry or replaces an existing one. A repeated key keeps only its newest value:
     * putting a=1 and then a=2 leaves the single entry a=2. HashMap also accepts a null key or
     * value.
     */
    public void setListOfkeys(Context mContext, String key,String value){
        listOfKey.put(key,value);
    }
    /**
     * Returns the live map, not a copy, so a caller that changes it changes what every later call
     * sees.
     */
    public HashMap<String, String> getListOfKeys(){

        return listOfKey;
    }

    /**
     * Package-private, so other classes in this package can reach the map directly as well as
     * through the three methods above. It is created along with the instance and never reassigned.
     */
    HashMap<String,String> listOfKey = new HashMap<String,String>();

    /**
     * Does nothing, so every field except the empty listOfKey map starts null or false. They get values only from parseConfigFile
     * and the setters.
     */
    private WMsgPopupParams() {
    }

    /**
     * Loads the modal and flash settings from the asset configWMSG.plist of the stored Activity.
     * The whole file is read into one string and handed to Plist.objectFromXml. The root map is
     * then looked up by fixed key names, and each value goes through toString into its field by
     * way of the setter. Read failures raise IOException and malformed XML raises
     * XmlParseException; both reach the caller.
     */
    public void parseConfigFile() throws IOException, XmlParseException {
        // AssetManager.open throws FileNotFoundException, a kind of IOException, when the asset is
        // missing. That happens before any field changes, so a failed open leaves all earlier
        // settings as they were.
        InputStream is = this.context.getAssets().open("configWMSG.plist");
        // 1024 is only the starting capacity; the buffer grows as lines are appended.
        StringBuffer text = new StringBuffer(1024);
        // With no charset given, InputStreamReader uses the platform default, which is UTF-8 on
        // Android.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

        String line=null;
        // readLine drops each line terminator, and the lines are joined with nothing between them.
        // A value split across lines loses its break: the lines <string>a and b</string> become
        // <string>ab</string>.
        while((line=reader.readLine())!=null){
            text.append(line);
        }
        // Closing the reader also closes the asset stream it wraps.
        reader.close();

        // The plist root has to be a dictionary that the parser returns as a HashMap, or the cast
        // throws ClassCastException. Because the maps are raw, every get below returns a plain
        // Object.
        HashMap fileHM = (HashMap) Plist.objectFromXml(text.toString());
        // If the root has no modals entry, this is null and the next line throws
        // NullPointerException before any modal field has changed.
        HashMap modals = (HashMap) fileHM.get("modals");
        // Every lookup below needs its key to be present. A missing key gives null, and toString
        // then throws NullPointerException. That ends the parse with the fields already reached
        // holding the new values and the remaining ones keeping their old values.
        setModalHeaderBackColor(modals.get("modalHeaderBackColor").toString());
        setModalHeaderBackImage(modals.get("modalHeaderBackImage").toString());
        setModalHeaderTextFontName(modals.get("modalHeaderTextFontName").toString());
        setModalHeaderTextFontSize(modals.get("modalHeaderTextFontSize").toString());
        setModalHeaderTextColor(modals.get("modalHeaderTextColor").toString());
        setModalCloseBackColor(modals.get("modalCloseBackColor").toString());
        setModalCloseBackImage(modals.get("modalCloseBackImage").toString());
        setModalCloseTextFontName(modals.get("modalCloseTextFontName").toString());
        setModalCloseTextFontSize(modals.get("modalCloseTextFontSize").toString());
        setModalCloseTextColor(modals.get("modalCloseTextColor").toString());
        setModalCloseHeight(modals.get("modalCloseHeight").toString());
        setModalCloseWitdh(modals.get("modalCloseWitdh").toString());
        setModalWebBackColor(modals.get("modalWebBackColor").toString());
        setModalWebBackImage(modals.get("modalWebBackImage").toString());
        setModalMessageBackColor(modals.get("modalMessageBackColor").toString());
        setModalMessageBackImage(modals.get("modalMessageBackImage").toString());
        setModalMessageTextColor(modals.get("modalMessageTextColor").toString());
        // These three link image keys fill fields whose accessors sit near the end of the class.
        // The names use Precedant, Suivante and Separateur exactly as the keys do.
        setModalLinkPrecedantBackImage(modals.get("modalLinkPrecedantBackImage").toString());
        setModalLinkSuivanteBackImage(modals.get("modalLinkSuivanteBackImage").toString());
        setModalLinkSeparateurBackImage(modals.get("modalLinkSeparateurBackImage").toString());
        setModalLinkSeparateurColor(modals.get("modalLinkSeparateurColor").toString());
        setModalLinkSeparateurHight(modals.get("modalLinkSeparateurHight").toString());
        setModalLinkSeparateurWidth(modals.get("modalLinkSeparateurWidth").toString());
        setModalLinkSeparateurMargin(modals.get("modalLinkSeparateurMargin").toString());
        // Animation type and duration are read last among the modal keys, so they are the first
        // values left stale when any earlier modal key is missing.
        setModalTypeAnimation(modals.get("modalTypeAnimation").toString());
        setModalDurationAnimation(modals.get("modalDurationAnimation").toString());
        // Second top-level dictionary. From here on, the parse fills the flash settings in four
        // passes: Smartphone, then SmartphoneLandscape, then Tablette, then TablettePortrait.
        HashMap dicAlertflash = (HashMap) fileHM.get("Alertflash");
        // Each pass reads the outer size and background first, then the view, title, separator,
        // content, button, action button and cancel button groups in that order. The other three
        // passes repeat the same sequence with their own suffix.
        setAlertflashHeightSmartphone(dicAlertflash.get("AlertflashHeightSmartphone").toString());
        setAlertflashWitdhSmartphone(dicAlertflash.get("AlertflashWitdhSmartphone").toString());
        setAlertflashWitdhTablette(dicAlertflash.get("AlertflashWitdhTablette").toString());
        setAlertflashHeightTablette(dicAlertflash.get("AlertflashHeightTablette").toString());
        setAlertflashBackColorSmartphone(dicAlertflash.get("AlertflashBackColorSmartphone").toString());
        setAlertflashBackImageSmartphone(dicAlertflash.get("AlertflashBackImageSmartphone").toString());
        // For the view, title, separator and content groups, the key names match the setter names
        // exactly, apart from the leading set.
        setFlashViewMarginSmartphone(dicAlertflash.get("flashViewMarginSmartphone").toString());
        setFlashViewBackColorSmartphone(dicAlertflash.get("flashViewBackColorSmartphone").toString());
        setFlashViewBackImageSmartphone(dicAlertflash.get("flashViewBackImageSmartphone").toString());
        setFlashTitleMarginSmartphone(dicAlertflash.get("flashTitleMarginSmartphone").toString());
        setFlashTitleTextColorSmartphone(dicAlertflash.get("flashTitleTextColorSmartphone").toString());
        // Drawable entries are stored as text. If one holds a drawable resource name, getResId
        // turns it into an id, or into -1 when no drawable has that name.
        setFlashTitleTextDrawableSmartphone(dicAlertflash.get("flashTitleTextDrawableSmartphone").toString());
        setFlashTitleTextSizeSmartphone(dicAlertflash.get("flashTitleTextSizeSmartphone").toString());
        setFlashTitleTextTypeFaceSmartphone(dicAlertflash.get("flashTitleTextTypeFaceSmartphone").toString());
        setFlashSeparatorMarginSmartphone(dicAlertflash.get("flashSeparatorMarginSmartphone").toString());
        setFlashSeparatorBackColorSmartphone(dicAlertflash.get("flashSeparatorBackColorSmartphone").toString());
        setFlashSeparatorBackImageSmartphone(dicAlertflash.get("flashSeparatorBackImageSmartphone").toString());
        setFlashSeparatorWidthSmartphone(dicAlertflash.get("flashSeparatorWidthSmartphone").toString());
        setFlashSeparatorHeightSmartphone(dicAlertflash.get("flashSeparatorHeightSmartphone").toString());
        setFlashContentMarginSmartphone(dicAlertflash.get("flashContentMarginSmartphone").toString());
        setFlashContentTextColorSmartphone(dicAlertflash.get("flashContentTextColorSmartphone").toString());
        setFlashContentTextDrawableSmartphone(dicAlertflash.get("flashContentTextDrawableSmartphone").toString());
        setFlashContentTextSizeSmartphone(dicAlertflash.get("flashContentTextSizeSmartphone").toString());
        setFlashContentTextTypeFaceSmartphone(dicAlertflash.get("flashContentTextTypeFaceSmartphone").toString());
        setFlashContentTextWidthSmartphone(dicAlertflash.get("flashContentTextWidthSmartphone").toString());
        setFlashContentTextHeightSmartphone(dicAlertflash.get("flashContentTextHeightSmartphone").toString());
        // The plain button group's keys and setters also match name for name, from
        // flashButtonMarginSmartphone through flashButtonHeightSmartphone.
        setFlashButtonMarginSmartphone(dicAlertflash.get("flashButtonMarginSmartphone").toString());
        setFlashButtonTextColorSmartphone(dicAlertflash.get("flashButtonTextColorSmartphone").toString());
        setFlashButtonTextDrawableSmartphone(dicAlertflash.get("flashButtonTextDrawableSmartphone").toString());
        setFlashButtonBackColorSmartphone(dicAlertflash.get("flashButtonBackColorSmartphone").toString());
        setFlashButtonBackDrawableSmartphone(dicAlertflash.get("flashButtonBackDrawableSmartphone").toString());
        setFlashButtonTextSizeSmartphone(dicAlertflash.get("flashButtonTextSizeSmartphone").toString());
        setFlashButtonTextTypeFaceSmartphone(dicAlertflash.get("flashButtonTextTypeFaceSmartphone").toString());
        setFlashButtonWidthSmartphone(dicAlertflash.get("flashButtonWidthSmartphone").toString());
        setFlashButtonHeightSmartphone(dicAlertflash.get("flashButtonHeightSmartphone").toString());
        // The action-button setters drop the word Button that their keys keep. For example,
        // setFlashActionTextColorSmartphone reads flashActionButtonTextColorSmartphone, while the
        // margin setter keeps Button on both sides.
        setFlashActionButtonMarginSmartphone(dicAlertflash.get("flashActionButtonMarginSmartphone").toString());
        setFlashActionTextColorSmartphone(dicAlertflash.get("flashActionButtonTextColorSmartphone").toString());
        setFlashActionTextDrawableSmartphone(dicAlertflash.get("flashActionButtonTextDrawableSmartphone").toString());
        setFlashActionBackColorSmartphone(dicAlertflash.get("flashActionButtonBackColorSmartphone").toString());
        setFlashActionBackDrawableSmartphone(dicAlertflash.get("flashActionButtonBackDrawableSmartphone").toString());
        setFlashActionTextSizeSmartphone(dicAlertflash.get("flashActionButtonTextSizeSmartphone").toString());
        setFlashActionTextTypeFaceSmartphone(dicAlertflash.get("flashActionButtonTextTypeFaceSmartphone").toString());
        setFlashActionWidthSmartphone(dicAlertflash.get("flashActionButtonWidthSmartphone").toString());
        setFlashActionHeightSmartphone(dicAlertflash.get("flashActionButtonHeightSmartphone").toString());
        // Cancel-button keys follow the same pattern: every key starts flashCancelButton, but only
        // the margin setter keeps Button in its name, for example setFlashCancelWidthSmartphone
        // reads flashCancelButtonWidthSmartphone.
        setFlashCancelButtonMarginSmartphone(dicAlertflash.get("flashCancelButtonMarginSmartphone").toString());
        setFlashCancelTextColorSmartphone(dicAlertflash.get("flashCancelButtonTextColorSmartphone").toString());
        setFlashCancelTextDrawableSmartphone(dicAlertflash.get("flashCancelButtonTextDrawableSmartphone").toString());
        setFlashCancelBackColorSmartphone(dicAlertflash.get("flashCancelButtonBackColorSmartphone").toString());
        setFlashCancelBackDrawableSmartphone(dicAlertflash.get("flashCancelButtonBackDrawableSmartphone").toString());
        setFlashCancelTextSizeSmartphone(dicAlertflash.get("flashCancelButtonTextSizeSmartphone").toString());
        setFlashCancelTextTypeFaceSmartphone(dicAlertflash.get("flashCancelButtonTextTypeFaceSmartphone").toString());
        setFlashCancelWidthSmartphone(dicAlertflash.get("flashCancelButtonWidthSmartphone").toString());
        setFlashCancelHeightSmartphone(dicAlertflash.get("flashCancelButtonHeightSmartphone").toString());
        // SmartphoneLandscape pass. Its keys are the Smartphone keys with Landscape added, so
        // flashTitleTextSizeSmartphone becomes flashTitleTextSizeSmartphoneLandscape.
        setAlertflashHeightSmartphoneLandscape(dicAlertflash.get("AlertflashHeightSmartphoneLandscape").toString());
        setAlertflashWitdhSmartphoneLandscape(dicAlertflash.get("AlertflashWitdhSmartphoneLandscape").toString());
        setAlertflashWitdhTablette(dicAlertflash.get("AlertflashWitdhTablette").toString());
        setAlertflashHeightTablette(dicAlertflash.get("AlertflashHeightTablette").toString());
        setAlertflashBackColorSmartphoneLandscape(dicAlertflash.get("AlertflashBackColorSmartphoneLandscape").toString());
        setAlertflashBackImageSmartphoneLandscape(dicAlertflash.get("AlertflashBackImageSmartphoneLandscape").toString());
        setFlashViewMarginSmartphoneLandscape(dicAlertflash.get("flashViewMarginSmartphoneLandscape").toString());
        setFlashViewBackColorSmartphoneLandscape(dicAlertflash.get("flashViewBackColorSmartphoneLandscape").toString());
        setFlashViewBackImageSmartphoneLandscape(dicAlertflash.get("flashViewBackImageSmartphoneLandscape").toString());
        setFlashTitleMarginSmartphoneLandscape(dicAlertflash.get("flashTitleMarginSmartphoneLandscape").toString());
        setFlashTitleTextColorSmartphoneLandscape(dicAlertflash.get("flashTitleTextColorSmartphoneLandscape").toString());
        setFlashTitleTextDrawableSmartphoneLandscape(dicAlertflash.get("flashTitleTextDrawableSmartphoneLandscape").toString());
        setFlashTitleTextSizeSmartphoneLandscape(dicAlertflash.get("flashTitleTextSizeSmartphoneLandscape").toString());
        setFlashTitleTextTypeFaceSmartphoneLandscape(dicAlertflash.get("flashTitleTextTypeFaceSmartphoneLandscape").toString());
        setFlashSeparatorMarginSmartphoneLandscape(dicAlertflash.get("flashSeparatorMarginSmartphoneLandscape").toString());
        setFlashSeparatorBackColorSmartphoneLandscape(dicAlertflash.get("flashSeparatorBackColorSmartphoneLandscape").toString());
        setFlashSeparatorBackImageSmartphoneLandscape(dicAlertflash.get("flashSeparatorBackImageSmartphoneLandscape").toString());
        setFlashSeparatorWidthSmartphoneLandscape(dicAlertflash.get("flashSeparatorWidthSmartphoneLandscape").toString());
        setFlashSeparatorHeightSmartphoneLandscape(dicAlertflash.get("flashSeparatorHeightSmartphoneLandscape").toString());
        setFlashContentMarginSmartphoneLandscape(dicAlertflash.get("flashContentMarginSmartphoneLandscape").toString());
        setFlashContentTextColorSmartphoneLandscape(dicAlertflash.get("flashContentTextColorSmartphoneLandscape").toString());
        setFlashContentTextDrawableSmartphoneLandscape(dicAlertflash.get("flashContentTextDrawableSmartphoneLandscape").toString());
        setFlashContentTextSizeSmartphoneLandscape(dicAlertflash.get("flashContentTextSizeSmartphoneLandscape").toString());
        setFlashContentTextTypeFaceSmartphoneLandscape(dicAlertflash.get("flashContentTextTypeFaceSmartphoneLandscape").toString());
        setFlashContentTextWidthSmartphoneLandscape(dicAlertflash.get("flashContentTextWidthSmartphoneLandscape").toString());
        setFlashContentTextHeightSmartphoneLandscape(dicAlertflash.get("flashContentTextHeightSmartphoneLandscape").toString());
        setFlashButtonMarginSmartphoneLandscape(dicAlertflash.get("flashButtonMarginSmartphoneLandscape").toString());
        setFlashButtonTextColorSmartphoneLandscape(dicAlertflash.get("flashButtonTextColorSmartphoneLandscape").toString());
        setFlashButtonTextDrawableSmartphoneLandscape(dicAlertflash.get("flashButtonTextDrawableSmartphoneLandscape").toString());
        setFlashButtonBackColorSmartphoneLandscape(dicAlertflash.get("flashButtonBackColorSmartphoneLandscape").toString());
        setFlashButtonBackDrawableSmartphoneLandscape(dicAlertflash.get("flashButtonBackDrawableSmartphoneLandscape").toString());
        setFlashButtonTextSizeSmartphoneLandscape(dicAlertflash.get("flashButtonTextSizeSmartphoneLandscape").toString());
        setFlashButtonTextTypeFaceSmartphoneLandscape(dicAlertflash.get("flashButtonTextTypeFaceSmartphoneLandscape").toString());
        setFlashButtonWidthSmartphoneLandscape(dicAlertflash.get("flashButtonWidthSmartphoneLandscape").toString());
        setFlashButtonHeightSmartphoneLandscape(dicAlertflash.get("flashButtonHeightSmartphoneLandscape").toString());
        // Landscape action-button keys keep Button as well:
        // flashActionButtonWidthSmartphoneLandscape feeds setFlashActionWidthSmartphoneLandscape.
        setFlashActionButtonMarginSmartphoneLandscape(dicAlertflash.get("flashActionButtonMarginSmartphoneLandscape").toString());
        setFlashActionTextColorSmartphoneLandscape(dicAlertflash.get("flashActionButtonTextColorSmartphoneLandscape").toString());
        setFlashActionTextDrawableSmartphoneLandscape(dicAlertflash.get("flashActionButtonTextDrawableSmartphoneLandscape").toString());
        setFlashActionBackColorSmartphoneLandscape(dicAlertflash.get("flashActionButtonBackColorSmartphoneLandscape").toString());
        setFlashActionBackDrawableSmartphoneLandscape(dicAlertflash.get("flashActionButtonBackDrawableSmartphoneLandscape").toString());
        setFlashActionTextSizeSmartphoneLandscape(dicAlertflash.get("flashActionButtonTextSizeSmartphoneLandscape").toString());
        setFlashActionTextTypeFaceSmartphoneLandscape(dicAlertflash.get("flashActionButtonTextTypeFaceSmartphoneLandscape").toString());
        setFlashActionWidthSmartphoneLandscape(dicAlertflash.get("flashActionButtonWidthSmartphoneLandscape").toString());
        setFlashActionHeightSmartphoneLandscape(dicAlertflash.get("flashActionButtonHeightSmartphoneLandscape").toString());
        setFlashCancelButtonMarginSmartphoneLandscape(dicAlertflash.get("flashCancelButtonMarginSmartphoneLandscape").toString());
        setFlashCancelTextColorSmartphoneLandscape(dicAlertflash.get("flashCancelButtonTextColorSmartphoneLandscape").toString());
        setFlashCancelTextDrawableSmartphoneLandscape(dicAlertflash.get("flashCancelButtonTextDrawableSmartphoneLandscape").toString());
        setFlashCancelBackColorSmartphoneLandscape(dicAlertflash.get("flashCancelButtonBackColorSmartphoneLandscape").toString());
        setFlashCancelBackDrawableSmartphoneLandscape(dicAlertflash.get("flashCancelButtonBackDrawableSmartphoneLandscape").toString());
        setFlashCancelTextSizeSmartphoneLandscape(dicAlertflash.get("flashCancelButtonTextSizeSmartphoneLandscape").toString());
        setFlashCancelTextTypeFaceSmartphoneLandscape(dicAlertflash.get("flashCancelButtonTextTypeFaceSmartphoneLandscape").toString());
        setFlashCancelWidthSmartphoneLandscape(dicAlertflash.get("flashCancelButtonWidthSmartphoneLandscape").toString());
        setFlashCancelHeightSmartphoneLandscape(dicAlertflash.get("flashCancelButtonHeightSmartphoneLandscape").toString());
        // Tablette pass. Its keys end in Tablette with no orientation word, unlike the
        // TablettePortrait pass that follows.
        setAlertflashWitdhTablette(dicAlertflash.get("AlertflashWitdhTablette").toString());
        setAlertflashHeightTablette(dicAlertflash.get("AlertflashHeightTablette").toString());
        setAlertflashBackColorTablette(dicAlertflash.get("AlertflashBackColorTablette").toString());
        setAlertflashBackImageTablette(dicAlertflash.get("AlertflashBackImageTablette").toString());
        setFlashViewMarginTablette(dicAlertflash.get("flashViewMarginTablette").toString());
        setFlashViewBackColorTablette(dicAlertflash.get("flashViewBackColorTablette").toString());
        setFlashViewBackImageTablette(dicAlertflash.get("flashViewBackImageTablette").toString());
        setFlashTitleMarginTablette(dicAlertflash.get("flashTitleMarginTablette").toString());
        setFlashTitleTextColorTablette(dicAlertflash.get("flashTitleTextColorTablette").toString());
        setFlashTitleTextDrawableTablette(dicAlertflash.get("flashTitleTextDrawableTablette").toString());
        setFlashTitleTextSizeTablette(dicAlertflash.get("flashTitleTextSizeTablette").toString());
        setFlashTitleTextTypeFaceTablette(dicAlertflash.get("flashTitleTextTypeFaceTablette").toString());
        setFlashSeparatorMarginTablette(dicAlertflash.get("flashSeparatorMarginTablette").toString());
        setFlashSeparatorBackColorTablette(dicAlertflash.get("flashSeparatorBackColorTablette").toString());
        setFlashSeparatorBackImageTablette(dicAlertflash.get("flashSeparatorBackImageTablette").toString());
        setFlashSeparatorWidthTablette(dicAlertflash.get("flashSeparatorWidthTablette").toString());
        setFlashSeparatorHeightTablette(dicAlertflash.get("flashSeparatorHeightTablette").toString());
        setFlashContentMarginTablette(dicAlertflash.get("flashContentMarginTablette").toString());
        setFlashContentTextColorTablette(dicAlertflash.get("flashContentTextColorTablette").toString());
        setFlashContentTextDrawableTablette(dicAlertflash.get("flashContentTextDrawableTablette").toString());
        setFlashContentTextSizeTablette(dicAlertflash.get("flashContentTextSizeTablette").toString());
        setFlashContentTextTypeFaceTablette(dicAlertflash.get("flashContentTextTypeFaceTablette").toString());
        setFlashContentTextWidthTablette(dicAlertflash.get("flashContentTextWidthTablette").toString());
        setFlashContentTextHeightTablette(dicAlertflash.get("flashContentTextHeightTablette").toString());
        setFlashButtonMarginTablette(dicAlertflash.get("flashButtonMarginTablette").toString());
        setFlashButtonTextColorTablette(dicAlertflash.get("flashButtonTextColorTablette").toString());
        setFlashButtonTextDrawableTablette(dicAlertflash.get("flashButtonTextDrawableTablette").toString());
        setFlashButtonBackColorTablette(dicAlertflash.get("flashButtonBackColorTablette").toString());
        setFlashButtonBackDrawableTablette(dicAlertflash.get("flashButtonBackDrawableTablette").toString());
        setFlashButtonTextSizeTablette(dicAlertflash.get("flashButtonTextSizeTablette").toString());
        setFlashButtonTextTypeFaceTablette(dicAlertflash.get("flashButtonTextTypeFaceTablette").toString());
        setFlashButtonWidthTablette(dicAlertflash.get("flashButtonWidthTablette").toString());
        setFlashButtonHeightTablette(dicAlertflash.get("flashButtonHeightTablette").toString());
        // The Tablette action group maps its keys the same way, so
        // flashActionButtonTextSizeTablette fills flashActionTextSizeTablette.
        setFlashActionButtonMarginTablette(dicAlertflash.get("flashActionButtonMarginTablette").toString());
        setFlashActionTextColorTablette(dicAlertflash.get("flashActionButtonTextColorTablette").toString());
        setFlashActionTextDrawableTablette(dicAlertflash.get("flashActionButtonTextDrawableTablette").toString());
        setFlashActionBackColorTablette(dicAlertflash.get("flashActionButtonBackColorTablette").toString());
        setFlashActionBackDrawableTablette(dicAlertflash.get("flashActionButtonBackDrawableTablette").toString());
        setFlashActionTextSizeTablette(dicAlertflash.get("flashActionButtonTextSizeTablette").toString());
        setFlashActionTextTypeFaceTablette(dicAlertflash.get("flashActionButtonTextTypeFaceTablette").toString());
        setFlashActionWidthTablette(dicAlertflash.get("flashActionButtonWidthTablette").toString());
        setFlashActionHeightTablette(dicAlertflash.get("flashActionButtonHeightTablette").toString());
        setFlashCancelButtonMarginTablette(dicAlertflash.get("flashCancelButtonMarginTablette").toString());
        setFlashCancelTextColorTablette(dicAlertflash.get("flashCancelButtonTextColorTablette").toString());
        setFlashCancelTextDrawableTablette(dicAlertflash.get("flashCancelButtonTextDrawableTablette").toString());
        setFlashCancelBackColorTablette(dicAlertflash.get("flashCancelButtonBackColorTablette").toString());
        setFlashCancelBackDrawableTablette(dicAlertflash.get("flashCancelButtonBackDrawableTablette").toString());
        setFlashCancelTextSizeTablette(dicAlertflash.get("flashCancelButtonTextSizeTablette").toString());
        setFlashCancelTextTypeFaceTablette(dicAlertflash.get("flashCancelButtonTextTypeFaceTablette").toString());
        setFlashCancelWidthTablette(dicAlertflash.get("flashCancelButtonWidthTablette").toString());
        setFlashCancelHeightTablette(dicAlertflash.get("flashCancelButtonHeightTablette").toString());
        // TablettePortrait pass, the last one. A missing key here leaves every modal, Smartphone,
        // SmartphoneLandscape and Tablette value already updated from this file.
        setAlertflashWitdhTablettePortrait(dicAlertflash.get("AlertflashWitdhTablettePortrait").toString());
        setAlertflashHeightTablettePortrait(dicAlertflash.get("AlertflashHeightTablettePortrait").toString());
        setAlertflashBackColorTablettePortrait(dicAlertflash.get("AlertflashBackColorTablettePortrait").toString());
        setAlertflashBackImageTablettePortrait(dicAlertflash.get("AlertflashBackImageTablettePortrait").toString());
        setFlashViewMarginTablettePortrait(dicAlertflash.get("flashViewMarginTablettePortrait").toString());
        setFlashViewBackColorTablettePortrait(dicAlertflash.get("flashViewBackColorTablettePortrait").toString());
        setFlashViewBackImageTablettePortrait(dicAlertflash.get("flashViewBackImageTablettePortrait").toString());
        setFlashTitleMarginTablettePortrait(dicAlertflash.get("flashTitleMarginTablettePortrait").toString());
        setFlashTitleTextColorTablettePortrait(dicAlertflash.get("flashTitleTextColorTablettePortrait").toString());
        setFlashTitleTextDrawableTablettePortrait(dicAlertflash.get("flashTitleTextDrawableTablettePortrait").toString());
        setFlashTitleTextSizeTablettePortrait(dicAlertflash.get("flashTitleTextSizeTablettePortrait").toString());
        setFlashTitleTextTypeFaceTablettePortrait(dicAlertflash.get("flashTitleTextTypeFaceTablettePortrait").toString());
        setFlashSeparatorMarginTablettePortrait(dicAlertflash.get("flashSeparatorMarginTablettePortrait").toString());
        setFlashSeparatorBackColorTablettePortrait(dicAlertflash.get("flashSeparatorBackColorTablettePortrait").toString());
        setFlashSeparatorBackImageTablettePortrait(dicAlertflash.get("flashSeparatorBackImageTablettePortrait").toString());
        setFlashSeparatorWidthTablettePortrait(dicAlertflash.get("flashSeparatorWidthTablettePortrait").toString());
        setFlashSeparatorHeightTablettePortrait(dicAlertflash.get("flashSeparatorHeightTablettePortrait").toString());
        setFlashContentMarginTablettePortrait(dicAlertflash.get("flashContentMarginTablettePortrait").toString());
        setFlashContentTextColorTablettePortrait(dicAlertflash.get("flashContentTextColorTablettePortrait").toString());
        setFlashContentTextDrawableTablettePortrait(dicAlertflash.get("flashContentTextDrawableTablettePortrait").toString());
        setFlashContentTextSizeTablettePortrait(dicAlertflash.get("flashContentTextSizeTablettePortrait").toString());
        setFlashContentTextTypeFaceTablettePortrait(dicAlertflash.get("flashContentTextTypeFaceTablettePortrait").toString());
        setFlashContentTextWidthTablettePortrait(dicAlertflash.get("flashContentTextWidthTablettePortrait").toString());
        setFlashContentTextHeightTablettePortrait(dicAlertflash.get("flashContentTextHeightTablettePortrait").toString());
        setFlashButtonMarginTablettePortrait(dicAlertflash.get("flashButtonMarginTablettePortrait").toString());
        setFlashButtonTextColorTablettePortrait(dicAlertflash.get("flashButtonTextColorTablettePortrait").toString());
        setFlashButtonTextDrawableTablettePortrait(dicAlertflash.get("flashButtonTextDrawableTablettePortrait").toString());
        setFlashButtonBackColorTablettePortrait(dicAlertflash.get("flashButtonBackColorTablettePortrait").toString());
        setFlashButtonBackDrawableTablettePortrait(dicAlertflash.get("flashButtonBackDrawableTablettePortrait").toString());
        setFlashButtonTextSizeTablettePortrait(dicAlertflash.get("flashButtonTextSizeTablettePortrait").toString());
        setFlashButtonTextTypeFaceTablettePortrait(dicAlertflash.get("flashButtonTextTypeFaceTablettePortrait").toString());
        setFlashButtonWidthTablettePortrait(dicAlertflash.get("flashButtonWidthTablettePortrait").toString());
        setFlashButtonHeightTablettePortrait(dicAlertflash.get("flashButtonHeightTablettePortrait").toString());
        setFlashActionButtonMarginTablettePortrait(dicAlertflash.get("flashActionButtonMarginTablettePortrait").toString());
        setFlashActionTextColorTablettePortrait(dicAlertflash.get("flashActionButtonTextColorTablettePortrait").toString());
        setFlashActionTextDrawableTablettePortrait(dicAlertflash.get("flashActionButtonTextDrawableTablettePortrait").toString());
        setFlashActionBackColorTablettePortrait(dicAlertflash.get("flashActionButtonBackColorTablettePortrait").toString());
        setFlashActionBackDrawableTablettePortrait(dicAlertflash.get("flashActionButtonBackDrawableTablettePortrait").toString());
        setFlashActionTextSizeTablettePortrait(dicAlertflash.get("flashActionButtonTextSizeTablettePortrait").toString());
        setFlashActionTextTypeFaceTablettePortrait(dicAlertflash.get("flashActionButtonTextTypeFaceTablettePortrait").toString());
        setFlashActionWidthTablettePortrait(dicAlertflash.get("flashActionButtonWidthTablettePortrait").toString());
        setFlashActionHeightTablettePortrait(dicAlertflash.get("flashActionButtonHeightTablettePortrait").toString());
        setFlashCancelButtonMarginTablettePortrait(dicAlertflash.get("flashCancelButtonMarginTablettePortrait").toString());
        setFlashCancelTextColorTablettePortrait(dicAlertflash.get("flashCancelButtonTextColorTablettePortrait").toString());
        setFlashCancelTextDrawableTablettePortrait(dicAlertflash.get("flashCancelButtonTextDrawableTablettePortrait").toString());
        setFlashCancelBackColorTablettePortrait(dicAlertflash.get("flashCancelButtonBackColorTablettePortrait").toString());
        setFlashCancelBackDrawableTablettePortrait(dicAlertflash.get("flashCancelButtonBackDrawableTablettePortrait").toString());
        setFlashCancelTextSizeTablettePortrait(dicAlertflash.get("flashCancelButtonTextSizeTablettePortrait").toString());
        setFlashCancelTextTypeFaceTablettePortrait(dicAlertflash.get("flashCancelButtonTextTypeFaceTablettePortrait").toString());
        setFlashCancelWidthTablettePortrait(dicAlertflash.get("flashCancelButtonWidthTablettePortrait").toString());
        // Last assignment of the parse; getting past it means every key listed above was present
        // in the file.
        setFlashCancelHeightTablettePortrait(dicAlertflash.get("flashCancelButtonHeightTablettePortrait").toString());
    }
    /**
     * Returns the list last given to setValueOfCustomPush, or null if that method has never run;
     * the copy saved in preferences is not read back here.
     */
    public List<String> getValueOfCustomPush() {
        return valueOfCustomPush;
    }

    /**
     * Keeps the list and saves one preference whose key is element 0 and whose value is element 1,
     * so ["promo","on"] stores promo=on. The list needs at least two elements, or get(1) throws
     * IndexOutOfBoundsException. Because the field is assigned first, it changes even when the
     * write then fails. Elements after index 1 stay in the field but are not saved.
     */
    public void setValueOfCustomPush(List<String> valuesOfCustomPush) {
        this.valueOfCustomPush = valuesOfCustomPush;

        // getPreferences(MODE_PRIVATE) opens a file that is private to the app and named after the
        // stored Activity's class. If a different Activity is stored with setContext, this reads
        // and writes a different set of values.
        SharedPreferences settings= context.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Logs the pair at info level, with element 0 as the tag and element 1 as the message.
        Log.i(valuesOfCustomPush.get(0),valuesOfCustomPush.get(1));
        // A key that is already present gets overwritten. putString with a null value removes the
        // key once the edit is applied.
        editor.putString(valuesOfCustomPush.get(0),valuesOfCustomPush.get(1));
        // apply updates the in-memory values at once and writes the file in the background, so
        // this method returns without waiting for the disk write.
        editor.apply();
        settings= context.getPreferences(Context.MODE_PRIVATE);

    }

    /**
     * Looks up resName as a static field of the generated R.drawable class and returns its int
     * value, which is the resource id. Any failure, such as NoSuchFieldException for a name with
     * no matching drawable, is printed and becomes -1. For example, getResId("no_such_image", ctx)
     * gives -1, so callers must check for -1 before using the result.
     */
    public int getResId(String resName, Context context) {

        try {
            // getDeclaredField needs the exact field name, so the argument must match the
            // drawable's resource name without a file extension.
            Field idField = R.drawable.class.getDeclaredField(resName);
            // R fields are static, so the object passed to getInt is ignored and the field's own
            // value is read.
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Creates the instance on the first call and returns that same one on later calls. Nothing in
     * the class resets instance, so settings parsed once stay until something overwrites them.
     */
    public static WMsgPopupParams getInstance(){
        if(instance == null){
            instance = new WMsgPopupParams();
        }
        return instance;
    }

    /**
     * Flash settings, four fields for each property, one per set (Smartphone, SmartphoneLandscape,
     * Tablette, TablettePortrait), listed in alphabetical order. The capitalised Alertflash names
     * match the plist keys that fill them.
     */
    private String AlertflashBackColorSmartphone;
    private String AlertflashBackColorSmartphoneLandscape;
    private String AlertflashBackColorTablette;
    private String AlertflashBackColorTablettePortrait;
    private String AlertflashBackImageSmartphone;
    private String AlertflashBackImageSmartphoneLandscape;
    private String AlertflashBackImageTablette;
    private String AlertflashBackImageTablettePortrait;
    private String AlertflashHeightSmartphone;
    private String AlertflashHeightSmartphoneLandscape;
    private String AlertflashHeightTablette;
    private String AlertflashHeightTablettePortrait;
    private String AlertflashWitdhSmartphone;
    private String AlertflashWitdhSmartphoneLandscape;
    private String AlertflashWitdhTablette;
    private String AlertflashWitdhTablettePortrait;
    /**
     * The flashAction fields take their values from keys that add Button after Action, for example
     * flashActionBackColorTablette from flashActionButtonBackColorTablette.
     */
    private String flashActionBackColorSmartphone;
    private String flashActionBackColorSmartphoneLandscape;
    private String flashActionBackColorTablette;
    private String flashActionBackColorTablettePortrait;
    private String flashActionBackDrawableSmartphone;
    private String flashActionBackDrawableSmartphoneLandscape;
    private String flashActionBackDrawableTablette;
    private String flashActionBackDrawableTablettePortrait;
    /**
     * The margin is the one action field whose name keeps Button, so its field, setter and key all
     * read flashActionButtonMargin.
     */
    private String flashActionButtonMarginSmartphone;
    private String flashActionButtonMarginSmartphoneLandscape;
    private String flashActionButtonMarginTablette;
    private String flashActionButtonMarginTablettePortrait;
    private String flashActionHeightSmartphone;
    private String flashActionHeightSmartphoneLandscape;
    private String flashActionHeightTablette;
    private String flashActionHeightTablettePortrait;
    private String flashActionTextColorSmartphone;
    private String flashActionTextColorSmartphoneLandscape;
    private String flashActionTextColorTablette;
    private String flashActionTextColorTablettePortrait;
    private String flashActionTextDrawableSmartphone;
    private String flashActionTextDrawableSmartphoneLandscape;
    private String flashActionTextDrawableTablette;
    private String flashActionTextDrawableTablettePortrait;
    private String flashActionTextSizeSmartphone;
    private String flashActionTextSizeSmartphoneLandscape;
    private String flashActionTextSizeTablette;
    private String flashActionTextSizeTablettePortrait;
    private String flashActionTextTypeFaceSmartphone;
    private String flashActionTextTypeFaceSmartphoneLandscape;
    private String flashActionTextTypeFaceTablette;
    private String flashActionTextTypeFaceTablettePortrait;
    private String flashActionWidthSmartphone;
    private String flashActionWidthSmartphoneLandscape;
    private String flashActionWidthTablette;
    private String flashActionWidthTablettePortrait;
    /**
     * The plain button fields match their plist keys name for name in all four sets.
     */
    private String flashButtonBackColorSmartphone;
    private String flashButtonBackColorSmartphoneLandscape;
    private String flashButtonBackColorTablette;
    private String flashButtonBackColorTablettePortrait;
    private String flashButtonBackDrawableSmartphone;
    private String flashButtonBackDrawableSmartphoneLandscape;
    private String flashButtonBackDrawableTablette;
    private String flashButtonBackDrawableTablettePortrait;
    private String flashButtonHeightSmartphone;
    private String flashButtonHeightSmartphoneLandscape;
    private String flashButtonHeightTablette;
    private String flashButtonHeightTablettePortrait;
    private String flashButtonMarginSmartphone;
    private String flashButtonMarginSmartphoneLandscape;
    private String flashButtonMarginTablette;
    private String flashButtonMarginTablettePortrait;
    private String flashButtonTextColorSmartphone;
    private String flashButtonTextColorSmartphoneLandscape;
    private String flashButtonTextColorTablette;
    private String flashButtonTextColorTablettePortrait;
    private String flashButtonTextDrawableSmartphone;
    private String flashButtonTextDrawableSmartphoneLandscape;
    private String flashButtonTextDrawableTablette;
    private String flashButtonTextDrawableTablettePortrait;
    private String flashButtonTextSizeSmartphone;
    private String flashButtonTextSizeSmartphoneLandscape;
    private String flashButtonTextSizeTablette;
    private String flashButtonTextSizeTablettePortrait;
    private String flashButtonTextTypeFaceSmartphone;
    private String flashButtonTextTypeFaceSmartphoneLandscape;
    private String flashButtonTextTypeFaceTablette;
    private String flashButtonTextTypeFaceTablettePortrait;
    private String flashButtonWidthSmartphone;
    private String flashButtonWidthSmartphoneLandscape;
    private String flashButtonWidthTablette;
    private String flashButtonWidthTablettePortrait;
    /**
     * The flashCancel fields come from keys that start flashCancelButton; flashCancelButtonMargin
     * below is the exception, spelled the same way in the field and the key.
     */
    private String flashCancelBackColorSmartphone;
    private String flashCancelBackColorSmartphoneLandscape;
    private String flashCancelBackColorTablette;
    private String flashCancelBackColorTablettePortrait;
    private String flashCancelBackDrawableSmartphone;
    private String flashCancelBackDrawableSmartphoneLandscape;
    private String flashCancelBackDrawableTablette;
    private String flashCancelBackDrawableTablettePortrait;
    private String flashCancelButtonMarginSmartphone;
    private String flashCancelButtonMarginSmartphoneLandscape;
    private String flashCancelButtonMarginTablette;
    private String flashCancelButtonMarginTablettePortrait;
    private String flashCancelHeightSmartphone;
    private String flashCancelHeightSmartphoneLandscape;
    private String flashCancelHeightTablette;
    private String flashCancelHeightTablettePortrait;
    private String flashCancelTextColorSmartphone;
    private String flashCancelTextColorSmartphoneLandscape;
    private String flashCancelTextColorTablette;
    private String flashCancelTextColorTablettePortrait;
    private String flashCancelTextDrawableSmartphone;
    private String flashCancelTextDrawableSmartphoneLandscape;
    private String flashCancelTextDrawableTablette;
    private String flashCancelTextDrawableTablettePortrait;
    private String flashCancelTextSizeSmartphone;
    private String flashCancelTextSizeSmartphoneLandscape;
    private String flashCancelTextSizeTablette;
    private String flashCancelTextSizeTablettePortrait;
    private String flashCancelTextTypeFaceSmartphone;
    private String flashCancelTextTypeFaceSmartphoneLandscape;
    private String flashCancelTextTypeFaceTablette;
    private String flashCancelTextTypeFaceTablettePortrait;
    private String flashCancelWidthSmartphone;
    private String flashCancelWidthSmartphoneLandscape;
    private String flashCancelWidthTablette;
    private String flashCancelWidthTablettePortrait;
    /**
     * Content text has its own width and height fields in every set, read right after the content
     * font keys in each pass.
     */
    private String flashContentMarginSmartphone;
    private String flashContentMarginSmartphoneLandscape;
    private String flashContentMarginTablette;
    private String flashContentMarginTablettePortrait;
    private String flashContentTextColorSmartphone;
    private String flashContentTextColorSmartphoneLandscape;
    private String flashContentTextColorTablette;
    private String flashContentTextColorTablettePortrait;
    private String flashContentTextDrawableSmartphone;
    private String flashContentTextDrawableSmartphoneLandscape;
    private String flashContentTextDrawableTablette;
    private String flashContentTextDrawableTablettePortrait;
    private String flashContentTextHeightSmartphone;
    private String flashContentTextHeightSmartphoneLandscape;
    private String flashContentTextHeightTablette;
    private String flashContentTextHeightTablettePortrait;
    private String flashContentTextSizeSmartphone;
    private String flashContentTextSizeSmartphoneLandscape;
    private String flashContentTextSizeTablette;
    private String flashContentTextSizeTablettePortrait;
    private String flashContentTextTypeFaceSmartphone;
    private String flashContentTextTypeFaceSmartphoneLandscape;
    private String flashContentTextTypeFaceTablette;
    private String flashContentTextTypeFaceTablettePortrait;
    private String flashContentTextWidthSmartphone;
    private String flashContentTextWidthSmartphoneLandscape;
    private String flashContentTextWidthTablette;
    private String flashContentTextWidthTablettePortrait;
    /**
     * Separator settings: a background colour and image, plus a width and height given separately
     * from the outer flash size.
     */
    private String flashSeparatorBackColorSmartphone;
    private String flashSeparatorBackColorSmartphoneLandscape;
    private String flashSeparatorBackColorTablette;
    private String flashSeparatorBackColorTablettePortrait;
    private String flashSeparatorBackImageSmartphone;
    private String flashSeparatorBackImageSmartphoneLandscape;
    private String flashSeparatorBackImageTablette;
    private String flashSeparatorBackImageTablettePortrait;
    private String flashSeparatorHeightSmartphone;
    private String flashSeparatorHeightSmartphoneLandscape;
    private String flashSeparatorHeightTablette;
    private String flashSeparatorHeightTablettePortrait;
    private String flashSeparatorMarginSmartphone;
    private String flashSeparatorMarginSmartphoneLandscape;
    private String flashSeparatorMarginTablette;
    private String flashSeparatorMarginTablettePortrait;
    private String flashSeparatorWidthSmartphone;
    private String flashSeparatorWidthSmartphoneLandscape;
    private String flashSeparatorWidthTablette;
    private String flashSeparatorWidthTablettePortrait;
    /**
     * The title group is read right after the view group in each pass and carries a margin,
     * colour, drawable, size and typeface.
     */
    private String flashTitleMarginSmartphone;
    private String flashTitleMarginSmartphoneLandscape;
    private String flashTitleMarginTablette;
    private String flashTitleMarginTablettePortrait;
    private String flashTitleTextColorSmartphone;
    private String flashTitleTextColorSmartphoneLandscape;
    private String flashTitleTextColorTablette;
    private String flashTitleTextColorTablettePortrait;
    private String flashTitleTextDrawableSmartphone;
    private String flashTitleTextDrawableSmartphoneLandscape;
    private String flashTitleTextDrawableTablette;
    private String flashTitleTextDrawableTablettePortrait;
    private String flashTitleTextSizeSmartphone;
    private String flashTitleTextSizeSmartphoneLandscape;
    private String flashTitleTextSizeTablette;
    private String flashTitleTextSizeTablettePortrait;
    private String flashTitleTextTypeFaceSmartphone;
    private String flashTitleTextTypeFaceSmartphoneLandscape;
    private String flashTitleTextTypeFaceTablette;
    private String flashTitleTextTypeFaceTablettePortrait;
    /**
     * View group, the first group read after the outer size and background in each of the four
     * passes.
     */
    private String flashViewBackColorSmartphone;
    private String flashViewBackColorSmartphoneLandscape;
    private String flashViewBackColorTablette;
    private String flashViewBackColorTablettePortrait;
    private String flashViewBackImageSmartphone;
    private String flashViewBackImageSmartphoneLandscape;
    private String flashViewBackImageTablette;
    private String flashViewBackImageTablettePortrait;
    private String flashViewMarginSmartphone;
    private String flashViewMarginSmartphoneLandscape;
    private String flashViewMarginTablette;
    private String flashViewMarginTablettePortrait;

    /**
     * Filled from AlertflashHeightSmartphone in the Alertflash dictionary, the first flash key
     * that the parse reads. If the Alertflash dictionary is missing, every modal value is already
     * set and the parse fails here.
     */
    public String getAlertflashHeightSmartphone() {
        return AlertflashHeightSmartphone;
    }

    /**
     * The parameter starts with a lowercase letter, so the bare assignment reaches the capitalised
     * field without this. If the parameter had the field's exact name, the assignment would only
     * write to the parameter.
     */
    public void setAlertflashHeightSmartphone(String alertflashHeightSmartphone) {
        AlertflashHeightSmartphone = alertflashHeightSmartphone;
    }

    /**
     * Field, accessors and key all spell Witdh, here AlertflashWitdhSmartphone; a rename has to
     * change all three together.
     */
    public String getAlertflashWitdhSmartphone() {
        return AlertflashWitdhSmartphone;
    }

    public void setAlertflashWitdhSmartphone(String alertflashWitdhSmartphone) {
        AlertflashWitdhSmartphone = alertflashWitdhSmartphone;
    }

    /**
     * Read from AlertflashWitdhTablette. The setter also assigns the capitalised field without
     * this, relying on the lowercase parameter name.
     */
    public String getAlertflashWitdhTablette() {
        return AlertflashWitdhTablette;
    }

    public void setAlertflashWitdhTablette(String alertflashWitdhTablette) {
        AlertflashWitdhTablette = alertflashWitdhTablette;
    }

    /**
     * Read from AlertflashHeightTablette. The Tablette pass reads width before height, the reverse
     * of the Smartphone pass.
     */
    public String getAlertflashHeightTablette() {
        return AlertflashHeightTablette;
    }

    public void setAlertflashHeightTablette(String alertflashHeightTablette) {
        AlertflashHeightTablette = alertflashHeightTablette;
    }

    /**
     * Smartphone outer background colour, read right after the two Smartphone size keys.
     */
    public String getAlertflashBackColorSmartphone() {
        return AlertflashBackColorSmartphone;
    }

    public void setAlertflashBackColorSmartphone(String alertflashBackColorSmartphone) {
        AlertflashBackColorSmartphone = alertflashBackColorSmartphone;
    }

    /**
     * From AlertflashBackImageSmartphone. If it is a drawable resource name, getResId can resolve
     * it.
     */
    public String getAlertflashBackImageSmartphone() {
        return AlertflashBackImageSmartphone;
    }

    public void setAlertflashBackImageSmartphone(String alertflashBackImageSmartphone) {
        AlertflashBackImageSmartphone = alertflashBackImageSmartphone;
    }

    /**
     * Start of the Smartphone view group, from flashViewMarginSmartphone. The margin is text, and
     * no units are added here.
     */
    public String getFlashViewMarginSmartphone() {
        return flashViewMarginSmartphone;
    }

    public void setFlashViewMarginSmartphone(String flashViewMarginSmartphone) {
        this.flashViewMarginSmartphone = flashViewMarginSmartphone;
    }

    public String getFlashViewBackColorSmartphone() {
        return flashViewBackColorSmartphone;
    }

    public void setFlashViewBackColorSmartphone(String flashViewBackColorSmartphone) {
        this.flashViewBackColorSmartphone = flashViewBackColorSmartphone;
    }

    /**
     * From flashViewBackImageSmartphone, the last view key before the title group.
     */
    public String getFlashViewBackImageSmartphone() {
        return flashViewBackImageSmartphone;
    }

    public void setFlashViewBackImageSmartphone(String flashViewBackImageSmartphone) {
        this.flashViewBackImageSmartphone = flashViewBackImageSmartphone;
    }

    /**
     * Title margin read from flashTitleMarginSmartphone, the first title key in the Smartphone
     * pass.
     */
    public String getFlashTitleMarginSmartphone() {
        return flashTitleMarginSmartphone;
    }

    public void setFlashTitleMarginSmartphone(String flashTitleMarginSmartphone) {
        this.flashTitleMarginSmartphone = flashTitleMarginSmartphone;
    }

    public String getFlashTitleTextColorSmartphone() {
        return flashTitleTextColorSmartphone;
    }

    public void setFlashTitleTextColorSmartphone(String flashTitleTextColorSmartphone) {
        this.flashTitleTextColorSmartphone = flashTitleTextColorSmartphone;
    }

    /**
     * From flashTitleTextDrawableSmartphone. It is kept as a name string, and getResId can turn it
     * into an id, or into -1 when no drawable has that name.
     */
    public String getFlashTitleTextDrawableSmartphone() {
        return flashTitleTextDrawableSmartphone;
    }

    public void setFlashTitleTextDrawableSmartphone(String flashTitleTextDrawableSmartphone) {
        this.flashTitleTextDrawableSmartphone = flashTitleTextDrawableSmartphone;
    }

    /**
     * Title text size stored exactly as the parser's value prints; conversion is up to whoever
     * reads it.
     */
    public String getFlashTitleTextSizeSmartphone() {
        return flashTitleTextSizeSmartphone;
    }

    public void setFlashTitleTextSizeSmartphone(String flashTitleTextSizeSmartphone) {
        this.flashTitleTextSizeSmartphone = flashTitleTextSizeSmartphone;
    }

    /**
     * Typeface text from flashTitleTextTypeFaceSmartphone; nothing here checks that such a font
     * exists.
     */
    public String getFlashTitleTextTypeFaceSmartphone() {
        return flashTitleTextTypeFaceSmartphone;
    }

    public void setFlashTitleTextTypeFaceSmartphone(String flashTitleTextTypeFaceSmartphone) {
        this.flashTitleTextTypeFaceSmartphone = flashTitleTextTypeFaceSmartphone;
    }

    /**
     * First separator key of the Smartphone pass, flashSeparatorMarginSmartphone.
     */
    public String getFlashSeparatorMarginSmartphone() {
        return flashSeparatorMarginSmartphone;
    }

    public void setFlashSeparatorMarginSmartphone(String flashSeparatorMarginSmartphone) {
        this.flashSeparatorMarginSmartphone = flashSeparatorMarginSmartphone;
    }

    public String getFlashSeparatorBackColorSmartphone() {
        return flashSeparatorBackColorSmartphone;
    }

    public void setFlashSeparatorBackColorSmartphone(String flashSeparatorBackColorSmartphone) {
        this.flashSeparatorBackColorSmartphone = flashSeparatorBackColorSmartphone;
    }

    public String getFlashSeparatorBackImageSmartphone() {
        return flashSeparatorBackImageSmartphone;
    }

    public void setFlashSeparatorBackImageSmartphone(String flashSeparatorBackImageSmartphone) {
        this.flashSeparatorBackImageSmartphone = flashSeparatorBackImageSmartphone;
    }

    /**
     * Separator width from flashSeparatorWidthSmartphone, read just before the separator height.
     */
    public String getFlashSeparatorWidthSmartphone() {
        return flashSeparatorWidthSmartphone;
    }

    public void setFlashSeparatorWidthSmartphone(String flashSeparatorWidthSmartphone) {
        this.flashSeparatorWidthSmartphone = flashSeparatorWidthSmartphone;
    }

    public String getFlashSeparatorHeightSmartphone() {
        return flashSeparatorHeightSmartphone;
    }

    public void setFlashSeparatorHeightSmartphone(String flashSeparatorHeightSmartphone) {
        this.flashSeparatorHeightSmartphone = flashSeparatorHeightSmartphone;
    }

    /**
     * Content group start, from flashContentMarginSmartphone.
     */
    public String getFlashContentMarginSmartphone() {
        return flashContentMarginSmartphone;
    }

    public void setFlashContentMarginSmartphone(String flashContentMarginSmartphone) {
        this.flashContentMarginSmartphone = flashContentMarginSmartphone;
    }

    public String getFlashContentTextColorSmartphone() {
        return flashContentTextColorSmartphone;
    }

    public void setFlashContentTextColorSmartphone(String flashContentTextColorSmartphone) {
        this.flashContentTextColorSmartphone = flashContentTextColorSmartphone;
    }

    public String getFlashContentTextDrawableSmartphone() {
        return flashContentTextDrawableSmartphone;
    }

    public void setFlashContentTextDrawableSmartphone(String flashContentTextDrawableSmartphone) {
        this.flashContentTextDrawableSmartphone = flashContentTextDrawableSmartphone;
    }

    public String getFlashContentTextSizeSmartphone() {
        return flashContentTextSizeSmartphone;
    }

    public void setFlashContentTextSizeSmartphone(String flashContentTextSizeSmartphone) {
        this.flashContentTextSizeSmartphone = flashContentTextSizeSmartphone;
    }

    public String getFlashContentTextTypeFaceSmartphone() {
        return flashContentTextTypeFaceSmartphone;
    }

    public void setFlashContentTextTypeFaceSmartphone(String flashContentTextTypeFaceSmartphone) {
        this.flashContentTextTypeFaceSmartphone = flashContentTextTypeFaceSmartphone;
    }

    /**
     * Content text width from flashContentTextWidthSmartphone, read after the content typeface
     * key.
     */
    public String getFlashContentTextWidthSmartphone() {
        return flashContentTextWidthSmartphone;
    }

    public void setFlashContentTextWidthSmartphone(String flashContentTextWidthSmartphone) {
        this.flashContentTextWidthSmartphone = flashContentTextWidthSmartphone;
    }

    /**
     * Last content key of the Smartphone pass; the button group follows it.
     */
    public String getFlashContentTextHeightSmartphone() {
        return flashContentTextHeightSmartphone;
    }

    public void setFlashContentTextHeightSmartphone(String flashContentTextHeightSmartphone) {
        this.flashContentTextHeightSmartphone = flashContentTextHeightSmartphone;
    }

    /**
     * Plain button margin from flashButtonMarginSmartphone. Unlike the action and cancel groups,
     * this key name matches the setter.
     */
    public String getFlashButtonMarginSmartphone() {
        return flashButtonMarginSmartphone;
    }

    public void setFlashButtonMarginSmartphone(String flashButtonMarginSmartphone) {
        this.flashButtonMarginSmartphone = flashButtonMarginSmartphone;
    }

    public String getFlashButtonTextColorSmartphone() {
        return flashButtonTextColorSmartphone;
    }

    public void setFlashButtonTextColorSmartphone(String flashButtonTextColorSmartphone) {
        this.flashButtonTextColorSmartphone = flashButtonTextColorSmartphone;
    }

    public String getFlashButtonTextDrawableSmartphone() {
        return flashButtonTextDrawableSmartphone;
    }

    public void setFlashButtonTextDrawableSmartphone(String flashButtonTextDrawableSmartphone) {
        this.flashButtonTextDrawableSmartphone = flashButtonTextDrawableSmartphone;
    }

    public String getFlashButtonBackColorSmartphone() {
        return flashButtonBackColorSmartphone;
    }

    public void setFlashButtonBackColorSmartphone(String flashButtonBackColorSmartphone) {
        this.flashButtonBackColorSmartphone = flashButtonBackColorSmartphone;
    }

    /**
     * From flashButtonBackDrawableSmartphone. It is a name string, and getResId can resolve it to
     * an id.
     */
    public String getFlashButtonBackDrawableSmartphone() {
        return flashButtonBackDrawableSmartphone;
    }

    public void setFlashButtonBackDrawableSmartphone(String flashButtonBackDrawableSmartphone) {
        this.flashButtonBackDrawableSmartphone = flashButtonBackDrawableSmartphone;
    }

    public String getFlashButtonTextSizeSmartphone() {
        return flashButtonTextSizeSmartphone;
    }

    public void setFlashButtonTextSizeSmartphone(String flashButtonTextSizeSmartphone) {
        this.flashButtonTextSizeSmartphone = flashButtonTextSizeSmartphone;
    }

    public String getFlashButtonTextTypeFaceSmartphone() {
        return flashButtonTextTypeFaceSmartphone;
    }

    public void setFlashButtonTextTypeFaceSmartphone(String flashButtonTextTypeFaceSmartphone) {
        this.flashButtonTextTypeFaceSmartphone = flashButtonTextTypeFaceSmartphone;
    }

    public String getFlashButtonWidthSmartphone() {
        return flashButtonWidthSmartphone;
    }

    public void setFlashButtonWidthSmartphone(String flashButtonWidthSmartphone) {
        this.flashButtonWidthSmartphone = flashButtonWidthSmartphone;
    }

    /**
     * Last plain button key in the Smartphone pass; the action-button keys come right after it.
     */
    public String getFlashButtonHeightSmartphone() {
        return flashButtonHeightSmartphone;
    }

    public void setFlashButtonHeightSmartphone(String flashButtonHeightSmartphone) {
        this.flashButtonHeightSmartphone = flashButtonHeightSmartphone;
    }



    /**
     * Tablette outer background colour from AlertflashBackColorTablette, the first key read after
     * the Tablette width and height.
     */
    public String getAlertflashBackColorTablette() {
        return AlertflashBackColorTablette;
    }

    public void setAlertflashBackColorTablette(String alertflashBackColorTablette) {
        AlertflashBackColorTablette = alertflashBackColorTablette;
    }

    /**
     * From AlertflashBackImageTablette. The setter assigns the capitalised field without this,
     * relying on the lowercase parameter name.
     */
    public String getAlertflashBackImageTablette() {
        return AlertflashBackImageTablette;
    }

    public void setAlertflashBackImageTablette(String alertflashBackImageTablette) {
        AlertflashBackImageTablette = alertflashBackImageTablette;
    }

    /**
     * Start of the Tablette view group, from flashViewMarginTablette.
     */
    public String getFlashViewMarginTablette() {
        return flashViewMarginTablette;
    }

    public void setFlashViewMarginTablette(String flashViewMarginTablette) {
        this.flashViewMarginTablette = flashViewMarginTablette;
    }

    public String getFlashViewBackColorTablette() {
        return flashViewBackColorTablette;
    }

    public void setFlashViewBackColorTablette(String flashViewBackColorTablette) {
        this.flashViewBackColorTablette = flashViewBackColorTablette;
    }

    public String getFlashViewBackImageTablette() {
        return flashViewBackImageTablette;
    }

    public void setFlashViewBackImageTablette(String flashViewBackImageTablette) {
        this.flashViewBackImageTablette = flashViewBackImageTablette;
    }

    public String getFlashTitleMarginTablette() {
        return flashTitleMarginTablette;
    }

    public void setFlashTitleMarginTablette(String flashTitleMarginTablette) {
        this.flashTitleMarginTablette = flashTitleMarginTablette;
    }

    /**
     * Title text colour from flashTitleTextColorTablette; it is stored as text and not checked as
     * a colour.
     */
    public String getFlashTitleTextColorTablette() {
        return flashTitleTextColorTablette;
    }

    public void setFlashTitleTextColorTablette(String flashTitleTextColorTablette) {
        this.flashTitleTextColorTablette = flashTitleTextColorTablette;
    }

    /**
     * From flashTitleTextDrawableTablette; getResId can turn it into an id, giving -1 when no
     * drawable has that name.
     */
    public String getFlashTitleTextDrawableTablette() {
        return flashTitleTextDrawableTablette;
    }

    public void setFlashTitleTextDrawableTablette(String flashTitleTextDrawableTablette) {
        this.flashTitleTextDrawableTablette = flashTitleTextDrawableTablette;
    }

    public String getFlashTitleTextSizeTablette() {
        return flashTitleTextSizeTablette;
    }

    public void setFlashTitleTextSizeTablette(String flashTitleTextSizeTablette) {
        this.flashTitleTextSizeTablette = flashTitleTextSizeTablette;
    }

    public String getFlashTitleTextTypeFaceTablette() {
        return flashTitleTextTypeFaceTablette;
    }

    public void setFlashTitleTextTypeFaceTablette(String flashTitleTextTypeFaceTablette) {
        this.flashTitleTextTypeFaceTablette = flashTitleTextTypeFaceTablette;
    }

    public String getFlashSeparatorMarginTablette() {
        return flashSeparatorMarginTablette;
    }

    public void setFlashSeparatorMarginTablette(String flashSeparatorMarginTablette) {
        this.flashSeparatorMarginTablette = flashSeparatorMarginTablette;
    }

    public String getFlashSeparatorBackColorTablette() {
        return flashSeparatorBackColorTablette;
    }

    public void setFlashSeparatorBackColorTablette(String flashSeparatorBackColorTablette) {
        this.flashSeparatorBackColorTablette = flashSeparatorBackColorTablette;
    }

    public String getFlashSeparatorBackImageTablette() {
        return flashSeparatorBackImageTablette;
    }

    public void setFlashSeparatorBackImageTablette(String flashSeparatorBackImageTablette) {
        this.flashSeparatorBackImageTablette = flashSeparatorBackImageTablette;
    }

    /**
     * Separator width in the Tablette pass, from flashSeparatorWidthTablette.
     */
    public String getFlashSeparatorWidthTablette() {
        return flashSeparatorWidthTablette;
    }

    public void setFlashSeparatorWidthTablette(String flashSeparatorWidthTablette) {
        this.flashSeparatorWidthTablette = flashSeparatorWidthTablette;
    }

    public String getFlashSeparatorHeightTablette() {
        return flashSeparatorHeightTablette;
    }

    public void setFlashSeparatorHeightTablette(String flashSeparatorHeightTablette) {
        this.flashSeparatorHeightTablette = flashSeparatorHeightTablette;
    }

    public String getFlashContentMarginTablette() {
        return flashContentMarginTablette;
    }

    public void setFlashContentMarginTablette(String flashContentMarginTablette) {
        this.flashContentMarginTablette = flashContentMarginTablette;
    }

    public String getFlashContentTextColorTablette() {
        return flashContentTextColorTablette;
    }

    public void setFlashContentTextColorTablette(String flashContentTextColorTablette) {
        this.flashContentTextColorTablette = flashContentTextColorTablette;
    }

    public String getFlashContentTextDrawableTablette() {
        return flashContentTextDrawableTablette;
    }

    public void setFlashContentTextDrawableTablette(String flashContentTextDrawableTablette) {
        this.flashContentTextDrawableTablette = flashContentTextDrawableTablette;
    }

    /**
     * Content text size from flashContentTextSizeTablette, returned as text.
     */
    public String getFlashContentTextSizeTablette() {
        return flashContentTextSizeTablette;
    }

    public void setFlashContentTextSizeTablette(String flashContentTextSizeTablette) {
        this.flashContentTextSizeTablette = flashContentTextSizeTablette;
    }

    public String getFlashContentTextTypeFaceTablette() {
        return flashContentTextTypeFaceTablette;
    }

    public void setFlashContentTextTypeFaceTablette(String flashContentTextTypeFaceTablette) {
        this.flashContentTextTypeFaceTablette = flashContentTextTypeFaceTablette;
    }

    /**
     * Content width, read after the content typeface in the Tablette pass.
     */
    public String getFlashContentTextWidthTablette() {
        return flashContentTextWidthTablette;
    }

    public void setFlashContentTextWidthTablette(String flashContentTextWidthTablette) {
        this.flashContentTextWidthTablette = flashContentTextWidthTablette;
    }

    public String getFlashContentTextHeightTablette() {
        return flashContentTextHeightTablette;
    }

    public void setFlashContentTextHeightTablette(String flashContentTextHeightTablette) {
        this.flashContentTextHeightTablette = flashContentTextHeightTablette;
    }

    /**
     * Tablette button margin from flashButtonMarginTablette; the plain button keys match their
     * setters.
     */
    public String getFlashButtonMarginTablette() {
        return flashButtonMarginTablette;
    }

    public void setFlashButtonMarginTablette(String flashButtonMarginTablette) {
        this.flashButtonMarginTablette = flashButtonMarginTablette;
    }

    public String getFlashButtonTextColorTablette() {
        return flashButtonTextColorTablette;
    }

    public void setFlashButtonTextColorTablette(String flashButtonTextColorTablette) {
        this.flashButtonTextColorTablette = flashButtonTextColorTablette;
    }

    public String getFlashButtonTextDrawableTablette() {
        return flashButtonTextDrawableTablette;
    }

    public void setFlashButtonTextDrawableTablette(String flashButtonTextDrawableTablette) {
        this.flashButtonTextDrawableTablette = flashButtonTextDrawableTablette;
    }

    public String getFlashButtonBackColorTablette() {
        return flashButtonBackColorTablette;
    }

    public void setFlashButtonBackColorTablette(String flashButtonBackColorTablette) {
        this.flashButtonBackColorTablette = flashButtonBackColorTablette;
    }

    /**
     * From flashButtonBackDrawableTablette; getResId can resolve it to an id.
     */
    public String getFlashButtonBackDrawableTablette() {
        return flashButtonBackDrawableTablette;
    }

    public void setFlashButtonBackDrawableTablette(String flashButtonBackDrawableTablette) {
        this.flashButtonBackDrawableTablette = flashButtonBackDrawableTablette;
    }

    public String getFlashButtonTextSizeTablette() {
        return flashButtonTextSizeTablette;
    }

    public void setFlashButtonTextSizeTablette(String flashButtonTextSizeTablette) {
        this.flashButtonTextSizeTablette = flashButtonTextSizeTablette;
    }

    public String getFlashButtonTextTypeFaceTablette() {
        return flashButtonTextTypeFaceTablette;
    }

    public void setFlashButtonTextTypeFaceTablette(String flashButtonTextTypeFaceTablette) {
        this.flashButtonTextTypeFaceTablette = flashButtonTextTypeFaceTablette;
    }

    public String getFlashButtonWidthTablette() {
        return flashButtonWidthTablette;
    }

    public void setFlashButtonWidthTablette(String flashButtonWidthTablette) {
        this.flashButtonWidthTablette = flashButtonWidthTablette;
    }

    /**
     * Last plain button key in the Tablette pass.
     */
    public String getFlashButtonHeightTablette() {
        return flashButtonHeightTablette;
    }

    public void setFlashButtonHeightTablette(String flashButtonHeightTablette) {
        this.flashButtonHeightTablette = flashButtonHeightTablette;
    }

    /**
     * Action margin from flashActionButtonMarginTablette, where both the key and the field keep
     * Button.
     */
    public String getFlashActionButtonMarginTablette() {
        return flashActionButtonMarginTablette;
    }

    public void setFlashActionButtonMarginTablette(String flashActionButtonMarginTablette) {
        this.flashActionButtonMarginTablette = flashActionButtonMarginTablette;
    }

    /**
     * Filled from the key flashActionButtonTextColorTablette, which has Button where this accessor
     * does not.
     */
    public String getFlashActionTextColorTablette() {
        return flashActionTextColorTablette;
    }

    public void setFlashActionTextColorTablette(String flashActionTextColorTablette) {
        this.flashActionTextColorTablette = flashActionTextColorTablette;
    }

    public String getFlashActionTextDrawableTablette() {
        return flashActionTextDrawableTablette;
    }

    public void setFlashActionTextDrawableTablette(String flashActionTextDrawableTablette) {
        this.flashActionTextDrawableTablette = flashActionTextDrawableTablette;
    }

    public String getFlashActionBackColorTablette() {
        return flashActionBackColorTablette;
    }

    public void setFlashActionBackColorTablette(String flashActionBackColorTablette) {
        this.flashActionBackColorTablette = flashActionBackColorTablette;
    }

    /**
     * From flashActionButtonBackDrawableTablette, stored under the shorter flashAction name.
     */
    public String getFlashActionBackDrawableTablette() {
        return flashActionBackDrawableTablette;
    }

    public void setFlashActionBackDrawableTablette(String flashActionBackDrawableTablette) {
        this.flashActionBackDrawableTablette = flashActionBackDrawableTablette;
    }

    public String getFlashActionTextSizeTablette() {
        return flashActionTextSizeTablette;
    }

    public void setFlashActionTextSizeTablette(String flashActionTextSizeTablette) {
        this.flashActionTextSizeTablette = flashActionTextSizeTablette;
    }

    public String getFlashActionTextTypeFaceTablette() {
        return flashActionTextTypeFaceTablette;
    }

    public void setFlashActionTextTypeFaceTablette(String flashActionTextTypeFaceTablette) {
        this.flashActionTextTypeFaceTablette = flashActionTextTypeFaceTablette;
    }

    /**
     * Action width, read from flashActionButtonWidthTablette.
     */
    public String getFlashActionWidthTablette() {
        return flashActionWidthTablette;
    }

    public void setFlashActionWidthTablette(String flashActionWidthTablette) {
        this.flashActionWidthTablette = flashActionWidthTablette;
    }

    public String getFlashActionHeightTablette() {
        return flashActionHeightTablette;
    }

    public void setFlashActionHeightTablette(String flashActionHeightTablette) {
        this.flashActionHeightTablette = flashActionHeightTablette;
    }

    /**
     * Cancel margin from flashCancelButtonMarginTablette, named with Button on both sides.
     */
    public String getFlashCancelButtonMarginTablette() {
        return flashCancelButtonMarginTablette;
    }

    public void setFlashCancelButtonMarginTablette(String flashCancelButtonMarginTablette) {
        this.flashCancelButtonMarginTablette = flashCancelButtonMarginTablette;
    }

    /**
     * Filled from the key flashCancelButtonTextColorTablette, which keeps Button where the
     * accessor name drops it.
     */
    public String getFlashCancelTextColorTablette() {
        return flashCancelTextColorTablette;
    }

    public void setFlashCancelTextColorTablette(String flashCancelTextColorTablette) {
        this.flashCancelTextColorTablette = flashCancelTextColorTablette;
    }

    public String getFlashCancelTextDrawableTablette() {
        return flashCancelTextDrawableTablette;
    }

    public void setFlashCancelTextDrawableTablette(String flashCancelTextDrawableTablette) {
        this.flashCancelTextDrawableTablette = flashCancelTextDrawableTablette;
    }

    public String getFlashCancelBackColorTablette() {
        return flashCancelBackColorTablette;
    }

    public void setFlashCancelBackColorTablette(String flashCancelBackColorTablette) {
        this.flashCancelBackColorTablette = flashCancelBackColorTablette;
    }

    /**
     * From flashCancelButtonBackDrawableTablette; if it is a drawable name, getResId can resolve
     * it.
     */
    public String getFlashCancelBackDrawableTablette() {
        return flashCancelBackDrawableTablette;
    }

    public void setFlashCancelBackDrawableTablette(String flashCancelBackDrawableTablette) {
        this.flashCancelBackDrawableTablette = flashCancelBackDrawableTablette;
    }

    public String getFlashCancelTextSizeTablette() {
        return flashCancelTextSizeTablette;
    }

    public void setFlashCancelTextSizeTablette(String flashCancelTextSizeTablette) {
        this.flashCancelTextSizeTablette = flashCancelTextSizeTablette;
    }

    public String getFlashCancelTextTypeFaceTablette() {
        return flashCancelTextTypeFaceTablette;
    }

    public void setFlashCancelTextTypeFaceTablette(String flashCancelTextTypeFaceTablette) {
        this.flashCancelTextTypeFaceTablette = flashCancelTextTypeFaceTablette;
    }

    public String getFlashCancelWidthTablette() {
        return flashCancelWidthTablette;
    }

    public void setFlashCancelWidthTablette(String flashCancelWidthTablette) {
        this.flashCancelWidthTablette = flashCancelWidthTablette;
    }

    /**
     * Last Tablette value, from flashCancelButtonHeightTablette; the TablettePortrait pass follows
     * it.
     */
    public String getFlashCancelHeightTablette() {
        return flashCancelHeightTablette;
    }

    public void setFlashCancelHeightTablette(String flashCancelHeightTablette) {
        this.flashCancelHeightTablette = flashCancelHeightTablette;
    }


    /**
     * Smartphone action margin from flashActionButtonMarginSmartphone, the first action key read
     * in the Smartphone pass.
     */
    public String getFlashActionButtonMarginSmartphone() {
        return flashActionButtonMarginSmartphone;
    }

    public void setFlashActionButtonMarginSmartphone(String flashActionButtonMarginSmartphone) {
        this.flashActionButtonMarginSmartphone = flashActionButtonMarginSmartphone;
    }

    /**
     * Filled from flashActionButtonTextColorSmartphone; the key has the extra Button that this
     * name leaves out.
     */
    public String getFlashActionTextColorSmartphone() {
        return flashActionTextColorSmartphone;
    }

    public void setFlashActionTextColorSmartphone(String flashActionTextColorSmartphone) {
        this.flashActionTextColorSmartphone = flashActionTextColorSmartphone;
    }

    public String getFlashActionTextDrawableSmartphone() {
        return flashActionTextDrawableSmartphone;
    }

    public void setFlashActionTextDrawableSmartphone(String flashActionTextDrawableSmartphone) {
        this.flashActionTextDrawableSmartphone = flashActionTextDrawableSmartphone;
    }

    public String getFlashActionBackColorSmartphone() {
        return flashActionBackColorSmartphone;
    }

    public void setFlashActionBackColorSmartphone(String flashActionBackColorSmartphone) {
        this.flashActionBackColorSmartphone = flashActionBackColorSmartphone;
    }

    /**
     * From flashActionButtonBackDrawableSmartphone, a name string that getResId can resolve.
     */
    public String getFlashActionBackDrawableSmartphone() {
        return flashActionBackDrawableSmartphone;
    }

    public void setFlashActionBackDrawableSmartphone(String flashActionBackDrawableSmartphone) {
        this.flashActionBackDrawableSmartphone = flashActionBackDrawableSmartphone;
    }

    public String getFlashActionTextSizeSmartphone() {
        return flashActionTextSizeSmartphone;
    }

    public void setFlashActionTextSizeSmartphone(String flashActionTextSizeSmartphone) {
        this.flashActionTextSizeSmartphone = flashActionTextSizeSmartphone;
    }

    public String getFlashActionTextTypeFaceSmartphone() {
        return flashActionTextTypeFaceSmartphone;
    }

    public void setFlashActionTextTypeFaceSmartphone(String flashActionTextTypeFaceSmartphone) {
        this.flashActionTextTypeFaceSmartphone = flashActionTextTypeFaceSmartphone;
    }

    public String getFlashActionWidthSmartphone() {
        return flashActionWidthSmartphone;
    }

    public void setFlashActionWidthSmartphone(String flashActionWidthSmartphone) {
        this.flashActionWidthSmartphone = flashActionWidthSmartphone;
    }

    /**
     * Action height, read from flashActionButtonHeightSmartphone just before the cancel group.
     */
    public String getFlashActionHeightSmartphone() {
        return flashActionHeightSmartphone;
    }

    public void setFlashActionHeightSmartphone(String flashActionHeightSmartphone) {
        this.flashActionHeightSmartphone = flashActionHeightSmartphone;
    }

    /**
     * Smartphone cancel margin from flashCancelButtonMarginSmartphone, with Button in both the key
     * and the field.
     */
    public String getFlashCancelButtonMarginSmartphone() {
        return flashCancelButtonMarginSmartphone;
    }

    public void setFlashCancelButtonMarginSmartphone(String flashCancelButtonMarginSmartphone) {
        this.flashCancelButtonMarginSmartphone = flashCancelButtonMarginSmartphone;
    }

    /**
     * Read from flashCancelButtonTextColorSmartphone; the parse maps the longer key onto this
     * shorter name.
     */
    public String getFlashCancelTextColorSmartphone() {
        return flashCancelTextColorSmartphone;
    }

    public void setFlashCancelTextColorSmartphone(String flashCancelTextColorSmartphone) {
        this.flashCancelTextColorSmartphone = flashCancelTextColorSmartphone;
    }

    public String getFlashCancelTextDrawableSmartphone() {
        return flashCancelTextDrawableSmartphone;
    }

    public void setFlashCancelTextDrawableSmartphone(String flashCancelTextDrawableSmartphone) {
        this.flashCancelTextDrawableSmartphone = flashCancelTextDrawableSmartphone;
    }

    public String getFlashCancelBackColorSmartphone() {
        return flashCancelBackColorSmartphone;
    }

    public void setFlashCancelBackColorSmartphone(String flashCancelBackColorSmartphone) {
        this.flashCancelBackColorSmartphone = flashCancelBackColorSmartphone;
    }

    public String getFlashCancelBackDrawableSmartphone() {
        return flashCancelBackDrawableSmartphone;
    }

    public void setFlashCancelBackDrawableSmartphone(String flashCancelBackDrawableSmartphone) {
        this.flashCancelBackDrawableSmartphone = flashCancelBackDrawableSmartphone;
    }

    public String getFlashCancelTextSizeSmartphone() {
        return flashCancelTextSizeSmartphone;
    }

    public void setFlashCancelTextSizeSmartphone(String flashCancelTextSizeSmartphone) {
        this.flashCancelTextSizeSmartphone = flashCancelTextSizeSmartphone;
    }

    public String getFlashCancelTextTypeFaceSmartphone() {
        return flashCancelTextTypeFaceSmartphone;
    }

    public void setFlashCancelTextTypeFaceSmartphone(String flashCancelTextTypeFaceSmartphone) {
        this.flashCancelTextTypeFaceSmartphone = flashCancelTextTypeFaceSmartphone;
    }

    public String getFlashCancelWidthSmartphone() {
        return flashCancelWidthSmartphone;
    }

    public void setFlashCancelWidthSmartphone(String flashCancelWidthSmartphone) {
        this.flashCancelWidthSmartphone = flashCancelWidthSmartphone;
    }

    /**
     * Last Smartphone value, from flashCancelButtonHeightSmartphone; the SmartphoneLandscape pass
     * starts right after it.
     */
    public String getFlashCancelHeightSmartphone() {
        return flashCancelHeightSmartphone;
    }

    public void setFlashCancelHeightSmartphone(String flashCancelHeightSmartphone) {
        this.flashCancelHeightSmartphone = flashCancelHeightSmartphone;
    }



    /**
     * Filled from modalLinkPrecedantBackImage in the modals dictionary, although this accessor
     * sits among the flash accessors.
     */
    public String getModalLinkPrecedantBackImage() {
        return modalLinkPrecedantBackImage;
    }

    public void setModalLinkPrecedantBackImage(String modalLinkPrecedantBackImage) {
        this.modalLinkPrecedantBackImage = modalLinkPrecedantBackImage;
    }

    /**
     * From modalLinkSuivanteBackImage, read right after the Precedant image during the modal part
     * of the parse.
     */
    public String getModalLinkSuivanteBackImage() {
        return modalLinkSuivanteBackImage;
    }

    public void setModalLinkSuivanteBackImage(String modalLinkSuivanteBackImage) {
        this.modalLinkSuivanteBackImage = modalLinkSuivanteBackImage;
    }

    /**
     * From modalLinkSeparateurBackImage, read just before the separator colour, height, width and
     * margin.
     */
    public String getModalLinkSeparateurBackImage() {
        return modalLinkSeparateurBackImage;
    }

    public void setModalLinkSeparateurBackImage(String modalLinkSeparateurBackImage) {
        this.modalLinkSeparateurBackImage = modalLinkSeparateurBackImage;
    }

    /**
     * First SmartphoneLandscape value, from AlertflashHeightSmartphoneLandscape.
     */
    public String getAlertflashHeightSmartphoneLandscape() {
        return AlertflashHeightSmartphoneLandscape;
    }

    /**
     * Lowercase parameter, capitalised field, so the assignment needs no this and reaches the
     * field.
     */
    public void setAlertflashHeightSmartphoneLandscape(String alertflashHeightSmartphoneLandscape) {
        AlertflashHeightSmartphoneLandscape = alertflashHeightSmartphoneLandscape;
    }

    /**
     * Width from AlertflashWitdhSmartphoneLandscape, spelled Witdh like its portrait counterpart.
     */
    public String getAlertflashWitdhSmartphoneLandscape() {
        return AlertflashWitdhSmartphoneLandscape;
    }

    public void setAlertflashWitdhSmartphoneLandscape(String alertflashWitdhSmartphoneLandscape) {
        AlertflashWitdhSmartphoneLandscape = alertflashWitdhSmartphoneLandscape;
    }

    public String getAlertflashBackColorSmartphoneLandscape() {
        return AlertflashBackColorSmartphoneLandscape;
    }

    public void setAlertflashBackColorSmartphoneLandscape(String alertflashBackColorSmartphoneLandscape) {
        AlertflashBackColorSmartphoneLandscape = alertflashBackColorSmartphoneLandscape;
    }

    /**
     * From AlertflashBackImageSmartphoneLandscape; getResId can resolve it if it is a drawable
     * name.
     */
    public String getAlertflashBackImageSmartphoneLandscape() {
        return AlertflashBackImageSmartphoneLandscape;
    }

    public void setAlertflashBackImageSmartphoneLandscape(String alertflashBackImageSmartphoneLandscape) {
        AlertflashBackImageSmartphoneLandscape = alertflashBackImageSmartphoneLandscape;
    }

    /**
     * Landscape view margin, the first key of the landscape view group.
     */
    public String getFlashViewMarginSmartphoneLandscape() {
        return flashViewMarginSmartphoneLandscape;
    }

    public void setFlashViewMarginSmartphoneLandscape(String flashViewMarginSmartphoneLandscape) {
        this.flashViewMarginSmartphoneLandscape = flashViewMarginSmartphoneLandscape;
    }

    public String getFlashViewBackColorSmartphoneLandscape() {
        return flashViewBackColorSmartphoneLandscape;
    }

    public void setFlashViewBackColorSmartphoneLandscape(String flashViewBackColorSmartphoneLandscape) {
        this.flashViewBackColorSmartphoneLandscape = flashViewBackColorSmartphoneLandscape;
    }

    public String getFlashViewBackImageSmartphoneLandscape() {
        return flashViewBackImageSmartphoneLandscape;
    }

    public void setFlashViewBackImageSmartphoneLandscape(String flashViewBackImageSmartphoneLandscape) {
        this.flashViewBackImageSmartphoneLandscape = flashViewBackImageSmartphoneLandscape;
    }

    public String getFlashTitleMarginSmartphoneLandscape() {
        return flashTitleMarginSmartphoneLandscape;
    }

    public void setFlashTitleMarginSmartphoneLandscape(String flashTitleMarginSmartphoneLandscape) {
        this.flashTitleMarginSmartphoneLandscape = flashTitleMarginSmartphoneLandscape;
    }

    public String getFlashTitleTextColorSmartphoneLandscape() {
        return flashTitleTextColorSmartphoneLandscape;
    }

    public void setFlashTitleTextColorSmartphoneLandscape(String flashTitleTextColorSmartphoneLandscape) {
        this.flashTitleTextColorSmartphoneLandscape = flashTitleTextColorSmartphoneLandscape;
    }

    /**
     * From flashTitleTextDrawableSmartphoneLandscape; it is a name string and only becomes an id
     * through a lookup such as getResId.
     */
    public String getFlashTitleTextDrawableSmartphoneLandscape() {
        return flashTitleTextDrawableSmartphoneLandscape;
    }

    public void setFlashTitleTextDrawableSmartphoneLandscape(String flashTitleTextDrawableSmartphoneLandscape) {
        this.flashTitleTextDrawableSmartphoneLandscape = flashTitleTextDrawableSmartphoneLandscape;
    }

    public String getFlashTitleTextSizeSmartphoneLandscape() {
        return flashTitleTextSizeSmartphoneLandscape;
    }

    public void setFlashTitleTextSizeSmartphoneLandscape(String flashTitleTextSizeSmartphoneLandscape) {
        this.flashTitleTextSizeSmartphoneLandscape = flashTitleTextSizeSmartphoneLandscape;
    }

    public String getFlashTitleTextTypeFaceSmartphoneLandscape() {
        return flashTitleTextTypeFaceSmartphoneLandscape;
    }

    public void setFlashTitleTextTypeFaceSmartphoneLandscape(String flashTitleTextTypeFaceSmartphoneLandscape) {
        this.flashTitleTextTypeFaceSmartphoneLandscape = flashTitleTextTypeFaceSmartphoneLandscape;
    }

    /**
     * Landscape separator margin, the first of the five separator keys in this pass.
     */
    public String getFlashSeparatorMarginSmartphoneLandscape() {
        return flashSeparatorMarginSmartphoneLandscape;
    }

    public void setFlashSeparatorMarginSmartphoneLandscape(String flashSeparatorMarginSmartphoneLandscape) {
        this.flashSeparatorMarginSmartphoneLandscape = flashSeparatorMarginSmartphoneLandscape;
    }

    public String getFlashSeparatorBackColorSmartphoneLandscape() {
        return flashSeparatorBackColorSmartphoneLandscape;
    }

    public void setFlashSeparatorBackColorSmartphoneLandscape(String flashSeparatorBackColorSmartphoneLandscape) {
        this.flashSeparatorBackColorSmartphoneLandscape = flashSeparatorBackColorSmartphoneLandscape;
    }

    public String getFlashSeparatorBackImageSmartphoneLandscape() {
        return flashSeparatorBackImageSmartphoneLandscape;
    }

    public void setFlashSeparatorBackImageSmartphoneLandscape(String flashSeparatorBackImageSmartphoneLandscape) {
        this.flashSeparatorBackImageSmartphoneLandscape = flashSeparatorBackImageSmartphoneLandscape;
    }

    public String getFlashSeparatorWidthSmartphoneLandscape() {
        return flashSeparatorWidthSmartphoneLandscape;
    }

    public void setFlashSeparatorWidthSmartphoneLandscape(String flashSeparatorWidthSmartphoneLandscape) {
        this.flashSeparatorWidthSmartphoneLandscape = flashSeparatorWidthSmartphoneLandscape;
    }

    public String getFlashSeparatorHeightSmartphoneLandscape() {
        return flashSeparatorHeightSmartphoneLandscape;
    }

    public void setFlashSeparatorHeightSmartphoneLandscape(String flashSeparatorHeightSmartphoneLandscape) {
        this.flashSeparatorHeightSmartphoneLandscape = flashSeparatorHeightSmartphoneLandscape;
    }

    /**
     * Landscape content margin from flashContentMarginSmartphoneLandscape.
     */
    public String getFlashContentMarginSmartphoneLandscape() {
        return flashContentMarginSmartphoneLandscape;
    }

    public void setFlashContentMarginSmartphoneLandscape(String flashContentMarginSmartphoneLandscape) {
        this.flashContentMarginSmartphoneLandscape = flashContentMarginSmartphoneLandscape;
    }

    public String getFlashContentTextColorSmartphoneLandscape() {
        return flashContentTextColorSmartphoneLandscape;
    }

    public void setFlashContentTextColorSmartphoneLandscape(String flashContentTextColorSmartphoneLandscape) {
        this.flashContentTextColorSmartphoneLandscape = flashContentTextColorSmartphoneLandscape;
    }

    public String getFlashContentTextDrawableSmartphoneLandscape() {
        return flashContentTextDrawableSmartphoneLandscape;
    }

    public void setFlashContentTextDrawableSmartphoneLandscape(String flashContentTextDrawableSmartphoneLandscape) {
        this.flashContentTextDrawableSmartphoneLandscape = flashContentTextDrawableSmartphoneLandscape;
    }

    public String getFlashContentTextSizeSmartphoneLandscape() {
        return flashContentTextSizeSmartphoneLandscape;
    }

    public void setFlashContentTextSizeSmartphoneLandscape(String flashContentTextSizeSmartphoneLandscape) {
        this.flashContentTextSizeSmartphoneLandscape = flashContentTextSizeSmartphoneLandscape;
    }

    public String getFlashContentTextTypeFaceSmartphoneLandscape() {
        return flashContentTextTypeFaceSmartphoneLandscape;
    }

    public void setFlashContentTextTypeFaceSmartphoneLandscape(String flashContentTextTypeFaceSmartphoneLandscape) {
        this.flashContentTextTypeFaceSmartphoneLandscape = flashContentTextTypeFaceSmartphoneLandscape;
    }

    /**
     * Landscape content width, read after the landscape content typeface.
     */
    public String getFlashContentTextWidthSmartphoneLandscape() {
        return flashContentTextWidthSmartphoneLandscape;
    }

    public void setFlashContentTextWidthSmartphoneLandscape(String flashContentTextWidthSmartphoneLandscape) {
        this.flashContentTextWidthSmartphoneLandscape = flashContentTextWidthSmartphoneLandscape;
    }

    public String getFlashContentTextHeightSmartphoneLandscape() {
        return flashContentTextHeightSmartphoneLandscape;
    }

    public void setFlashContentTextHeightSmartphoneLandscape(String flashContentTextHeightSmartphoneLandscape) {
        this.flashContentTextHeightSmartphoneLandscape = flashContentTextHeightSmartphoneLandscape;
    }

    /**
     * Landscape button margin; the plain button keys here also match their setter names.
     */
    public String getFlashButtonMarginSmartphoneLandscape() {
        return flashButtonMarginSmartphoneLandscape;
    }

    public void setFlashButtonMarginSmartphoneLandscape(String flashButtonMarginSmartphoneLandscape) {
        this.flashButtonMarginSmartphoneLandscape = flashButtonMarginSmartphoneLandscape;
    }

    public String getFlashButtonTextColorSmartphoneLandscape() {
        return flashButtonTextColorSmartphoneLandscape;
    }

    public void setFlashButtonTextColorSmartphoneLandscape(String flashButtonTextColorSmartphoneLandscape) {
        this.flashButtonTextColorSmartphoneLandscape = flashButtonTextColorSmartphoneLandscape;
    }

    public String getFlashButtonTextDrawableSmartphoneLandscape() {
        return flashButtonTextDrawableSmartphoneLandscape;
    }

    public void setFlashButtonTextDrawableSmartphoneLandscape(String flashButtonTextDrawableSmartphoneLandscape) {
        this.flashButtonTextDrawableSmartphoneLandscape = flashButtonTextDrawableSmartphoneLandscape;
    }

    public String getFlashButtonBackColorSmartphoneLandscape() {
        return flashButtonBackColorSmartphoneLandscape;
    }

    public void setFlashButtonBackColorSmartphoneLandscape(String flashButtonBackColorSmartphoneLandscape) {
        this.flashButtonBackColorSmartphoneLandscape = flashButtonBackColorSmartphoneLandscape;
    }

    /**
     * From flashButtonBackDrawableSmartphoneLandscape, resolvable with getResId.
     */
    public String getFlashButtonBackDrawableSmartphoneLandscape() {
        return flashButtonBackDrawableSmartphoneLandscape;
    }

    public void setFlashButtonBackDrawableSmartphoneLandscape(String flashButtonBackDrawableSmartphoneLandscape) {
        this.flashButtonBackDrawableSmartphoneLandscape = flashButtonBackDrawableSmartphoneLandscape;
    }

    public String getFlashButtonTextSizeSmartphoneLandscape() {
        return flashButtonTextSizeSmartphoneLandscape;
    }

    public void setFlashButtonTextSizeSmartphoneLandscape(String flashButtonTextSizeSmartphoneLandscape) {
        this.flashButtonTextSizeSmartphoneLandscape = flashButtonTextSizeSmartphoneLandscape;
    }

    public String getFlashButtonTextTypeFaceSmartphoneLandscape() {
        return flashButtonTextTypeFaceSmartphoneLandscape;
    }

    public void setFlashButtonTextTypeFaceSmartphoneLandscape(String flashButtonTextTypeFaceSmartphoneLandscape) {
        this.flashButtonTextTypeFaceSmartphoneLandscape = flashButtonTextTypeFaceSmartphoneLandscape;
    }

    public String getFlashButtonWidthSmartphoneLandscape() {
        return flashButtonWidthSmartphoneLandscape;
    }

    public void setFlashButtonWidthSmartphoneLandscape(String flashButtonWidthSmartphoneLandscape) {
        this.flashButtonWidthSmartphoneLandscape = flashButtonWidthSmartphoneLandscape;
    }

    public String getFlashButtonHeightSmartphoneLandscape() {
        return flashButtonHeightSmartphoneLandscape;
    }

    public void setFlashButtonHeightSmartphoneLandscape(String flashButtonHeightSmartphoneLandscape) {
        this.flashButtonHeightSmartphoneLandscape = flashButtonHeightSmartphoneLandscape;
    }

    /**
     * Landscape action margin from flashActionButtonMarginSmartphoneLandscape, keeping Button in
     * both the key and the field.
     */
    public String getFlashActionButtonMarginSmartphoneLandscape() {
        return flashActionButtonMarginSmartphoneLandscape;
    }

    public void setFlashActionButtonMarginSmartphoneLandscape(String flashActionButtonMarginSmartphoneLandscape) {
        this.flashActionButtonMarginSmartphoneLandscape = flashActionButtonMarginSmartphoneLandscape;
    }

    /**
     * Read from flashActionButtonTextColorSmartphoneLandscape, the longer key name for this value.
     */
    public String getFlashActionTextColorSmartphoneLandscape() {
        return flashActionTextColorSmartphoneLandscape;
    }

    public void setFlashActionTextColorSmartphoneLandscape(String flashActionTextColorSmartphoneLandscape) {
        this.flashActionTextColorSmartphoneLandscape = flashActionTextColorSmartphoneLandscape;
    }

    public String getFlashActionTextDrawableSmartphoneLandscape() {
        return flashActionTextDrawableSmartphoneLandscape;
    }

    public void setFlashActionTextDrawableSmartphoneLandscape(String flashActionTextDrawableSmartphoneLandscape) {
        this.flashActionTextDrawableSmartphoneLandscape = flashActionTextDrawableSmartphoneLandscape;
    }

    public String getFlashActionBackColorSmartphoneLandscape() {
        return flashActionBackColorSmartphoneLandscape;
    }

    public void setFlashActionBackColorSmartphoneLandscape(String flashActionBackColorSmartphoneLandscape) {
        this.flashActionBackColorSmartphoneLandscape = flashActionBackColorSmartphoneLandscape;
    }

    /**
     * From flashActionButtonBackDrawableSmartphoneLandscape, stored under the shorter name.
     */
    public String getFlashActionBackDrawableSmartphoneLandscape() {
        return flashActionBackDrawableSmartphoneLandscape;
    }

    public void setFlashActionBackDrawableSmartphoneLandscape(String flashActionBackDrawableSmartphoneLandscape) {
        this.flashActionBackDrawableSmartphoneLandscape = flashActionBackDrawableSmartphoneLandscape;
    }

    public String getFlashActionTextSizeSmartphoneLandscape() {
        return flashActionTextSizeSmartphoneLandscape;
    }

    public void setFlashActionTextSizeSmartphoneLandscape(String flashActionTextSizeSmartphoneLandscape) {
        this.flashActionTextSizeSmartphoneLandscape = flashActionTextSizeSmartphoneLandscape;
    }

    public String getFlashActionTextTypeFaceSmartphoneLandscape() {
        return flashActionTextTypeFaceSmartphoneLandscape;
    }

    public void setFlashActionTextTypeFaceSmartphoneLandscape(String flashActionTextTypeFaceSmartphoneLandscape) {
        this.flashActionTextTypeFaceSmartphoneLandscape = flashActionTextTypeFaceSmartphoneLandscape;
    }

    public String getFlashActionWidthSmartphoneLandscape() {
        return flashActionWidthSmartphoneLandscape;
    }

    public void setFlashActionWidthSmartphoneLandscape(String flashActionWidthSmartphoneLandscape) {
        this.flashActionWidthSmartphoneLandscape = flashActionWidthSmartphoneLandscape;
    }

    public String getFlashActionHeightSmartphoneLandscape() {
        return flashActionHeightSmartphoneLandscape;
    }

    public void setFlashActionHeightSmartphoneLandscape(String flashActionHeightSmartphoneLandscape) {
        this.flashActionHeightSmartphoneLandscape = flashActionHeightSmartphoneLandscape;
    }

    /**
     * Landscape cancel margin, named with Button on both sides, from
     * flashCancelButtonMarginSmartphoneLandscape.
     */
    public String getFlashCancelButtonMarginSmartphoneLandscape() {
        return flashCancelButtonMarginSmartphoneLandscape;
    }

    public void setFlashCancelButtonMarginSmartphoneLandscape(String flashCancelButtonMarginSmartphoneLandscape) {
        this.flashCancelButtonMarginSmartphoneLandscape = flashCancelButtonMarginSmartphoneLandscape;
    }

    /**
     * Filled from flashCancelButtonTextColorSmartphoneLandscape; the parse drops Button when it
     * stores the value.
     */
    public String getFlashCancelTextColorSmartphoneLandscape() {
        return flashCancelTextColorSmartphoneLandscape;
    }

    public void setFlashCancelTextColorSmartphoneLandscape(String flashCancelTextColorSmartphoneLandscape) {
        this.flashCancelTextColorSmartphoneLandscape = flashCancelTextColorSmartphoneLandscape;
    }

    public String getFlashCancelTextDrawableSmartphoneLandscape() {
        return flashCancelTextDrawableSmartphoneLandscape;
    }

    public void setFlashCancelTextDrawableSmartphoneLandscape(String flashCancelTextDrawableSmartphoneLandscape) {
        this.flashCancelTextDrawableSmartphoneLandscape = flashCancelTextDrawableSmartphoneLandscape;
    }

    public String getFlashCancelBackColorSmartphoneLandscape() {
        return flashCancelBackColorSmartphoneLandscape;
    }

    public void setFlashCancelBackColorSmartphoneLandscape(String flashCancelBackColorSmartphoneLandscape) {
        this.flashCancelBackColorSmartphoneLandscape = flashCancelBackColorSmartphoneLandscape;
    }

    public String getFlashCancelBackDrawableSmartphoneLandscape() {
        return flashCancelBackDrawableSmartphoneLandscape;
    }

    public void setFlashCancelBackDrawableSmartphoneLandscape(String flashCancelBackDrawableSmartphoneLandscape) {
        this.flashCancelBackDrawableSmartphoneLandscape = flashCancelBackDrawableSmartphoneLandscape;
    }

    public String getFlashCancelTextSizeSmartphoneLandscape() {
        return flashCancelTextSizeSmartphoneLandscape;
    }

    public void setFlashCancelTextSizeSmartphoneLandscape(String flashCancelTextSizeSmartphoneLandscape) {
        this.flashCancelTextSizeSmartphoneLandscape = flashCancelTextSizeSmartphoneLandscape;
    }

    public String getFlashCancelTextTypeFaceSmartphoneLandscape() {
        return flashCancelTextTypeFaceSmartphoneLandscape;
    }

    public void setFlashCancelTextTypeFaceSmartphoneLandscape(String flashCancelTextTypeFaceSmartphoneLandscape) {
        this.flashCancelTextTypeFaceSmartphoneLandscape = flashCancelTextTypeFaceSmartphoneLandscape;
    }

    public String getFlashCancelWidthSmartphoneLandscape() {
        return flashCancelWidthSmartphoneLandscape;
    }

    public void setFlashCancelWidthSmartphoneLandscape(String flashCancelWidthSmartphoneLandscape) {
        this.flashCancelWidthSmartphoneLandscape = flashCancelWidthSmartphoneLandscape;
    }

    /**
     * Last landscape value, from flashCancelButtonHeightSmartphoneLandscape; the Tablette pass
     * follows it.
     */
    public String getFlashCancelHeightSmartphoneLandscape() {
        return flashCancelHeightSmartphoneLandscape;
    }

    public void setFlashCancelHeightSmartphoneLandscape(String flashCancelHeightSmartphoneLandscape) {
        this.flashCancelHeightSmartphoneLandscape = flashCancelHeightSmartphoneLandscape;
    }

    /**
     * First TablettePortrait value, from AlertflashWitdhTablettePortrait; this pass reads width
     * before height, like the Tablette pass.
     */
    public String getAlertflashWitdhTablettePortrait() {
        return AlertflashWitdhTablettePortrait;
    }

    /**
     * The lowercase parameter lets the bare name reach the capitalised field.
     */
    public void setAlertflashWitdhTablettePortrait(String alertflashWitdhTablettePortrait) {
        AlertflashWitdhTablettePortrait = alertflashWitdhTablettePortrait;
    }

    public String getAlertflashHeightTablettePortrait() {
        return AlertflashHeightTablettePortrait;
    }

    public void setAlertflashHeightTablettePortrait(String alertflashHeightTablettePortrait) {
        AlertflashHeightTablettePortrait = alertflashHeightTablettePortrait;
    }

    public String getAlertflashBackColorTablettePortrait() {
        return AlertflashBackColorTablettePortrait;
    }

    public void setAlertflashBackColorTablettePortrait(String alertflashBackColorTablettePortrait) {
        AlertflashBackColorTablettePortrait = alertflashBackColorTablettePortrait;
    }

    /**
     * From AlertflashBackImageTablettePortrait; getResId can resolve it if it is a drawable name.
     */
    public String getAlertflashBackImageTablettePortrait() {
        return AlertflashBackImageTablettePortrait;
    }

    public void setAlertflashBackImageTablettePortrait(String alertflashBackImageTablettePortrait) {
        AlertflashBackImageTablettePortrait = alertflashBackImageTablettePortrait;
    }

    /**
     * Portrait view margin, the start of the view group in the final pass.
     */
    public String getFlashViewMarginTablettePortrait() {
        return flashViewMarginTablettePortrait;
    }

    public void setFlashViewMarginTablettePortrait(String flashViewMarginTablettePortrait) {
        this.flashViewMarginTablettePortrait = flashViewMarginTablettePortrait;
    }

    public String getFlashViewBackColorTablettePortrait() {
        return flashViewBackColorTablettePortrait;
    }

    public void setFlashViewBackColorTablettePortrait(String flashViewBackColorTablettePortrait) {
        this.flashViewBackColorTablettePortrait = flashViewBackColorTablettePortrait;
    }

    public String getFlashViewBackImageTablettePortrait() {
        return flashViewBackImageTablettePortrait;
    }

    public void setFlashViewBackImageTablettePortrait(String flashViewBackImageTablettePortrait) {
        this.flashViewBackImageTablettePortrait = flashViewBackImageTablettePortrait;
    }

    public String getFlashTitleMarginTablettePortrait() {
        return flashTitleMarginTablettePortrait;
    }

    public void setFlashTitleMarginTablettePortrait(String flashTitleMarginTablettePortrait) {
        this.flashTitleMarginTablettePortrait = flashTitleMarginTablettePortrait;
    }

    public String getFlashTitleTextColorTablettePortrait() {
        return flashTitleTextColorTablettePortrait;
    }

    public void setFlashTitleTextColorTablettePortrait(String flashTitleTextColorTablettePortrait) {
        this.flashTitleTextColorTablettePortrait = flashTitleTextColorTablettePortrait;
    }

    /**
     * From flashTitleTextDrawableTablettePortrait; getResId turns such a name into an id, or into
     * -1 when no drawable has that name.
     */
    public String getFlashTitleTextDrawableTablettePortrait() {
        return flashTitleTextDrawableTablettePortrait;
    }

    public void setFlashTitleTextDrawableTablettePortrait(String flashTitleTextDrawableTablettePortrait) {
        this.flashTitleTextDrawableTablettePortrait = flashTitleTextDrawableTablettePortrait;
    }

    public String getFlashTitleTextSizeTablettePortrait() {
        return flashTitleTextSizeTablettePortrait;
    }

    public void setFlashTitleTextSizeTablettePortrait(String flashTitleTextSizeTablettePortrait) {
        this.flashTitleTextSizeTablettePortrait = flashTitleTextSizeTablettePortrait;
    }

    public String getFlashTitleTextTypeFaceTablettePortrait() {
        return flashTitleTextTypeFaceTablettePortrait;
    }

    public void setFlashTitleTextTypeFaceTablettePortrait(String flashTitleTextTypeFaceTablettePortrait) {
        this.flashTitleTextTypeFaceTablettePortrait = flashTitleTextTypeFaceTablettePortrait;
    }

    public String getFlashSeparatorMarginTablettePortrait() {
        return flashSeparatorMarginTablettePortrait;
    }

    public void setFlashSeparatorMarginTablettePortrait(String flashSeparatorMarginTablettePortrait) {
        this.flashSeparatorMarginTablettePortrait = flashSeparatorMarginTablettePortrait;
    }

    public String getFlashSeparatorBackColorTablettePortrait() {
        return flashSeparatorBackColorTablettePortrait;
    }

    public void setFlashSeparatorBackColorTablettePortrait(String flashSeparatorBackColorTablettePortrait) {
        this.flashSeparatorBackColorTablettePortrait = flashSeparatorBackColorTablettePortrait;
    }

    public String getFlashSeparatorBackImageTablettePortrait() {
        return flashSeparatorBackImageTablettePortrait;
    }

    public void setFlashSeparatorBackImageTablettePortrait(String flashSeparatorBackImageTablettePortrait) {
        this.flashSeparatorBackImageTablettePortrait = flashSeparatorBackImageTablettePortrait;
    }

    public String getFlashSeparatorWidthTablettePortrait() {
        return flashSeparatorWidthTablettePortrait;
    }

    public void setFlashSeparatorWidthTablettePortrait(String flashSeparatorWidthTablettePortrait) {
        this.flashSeparatorWidthTablettePortrait = flashSeparatorWidthTablettePortrait;
    }

    public String getFlashSeparatorHeightTablettePortrait() {
        return flashSeparatorHeightTablettePortrait;
    }

    public void setFlashSeparatorHeightTablettePortrait(String flashSeparatorHeightTablettePortrait) {
        this.flashSeparatorHeightTablettePortrait = flashSeparatorHeightTablettePortrait;
    }

    /**
     * Portrait content margin from flashContentMarginTablettePortrait.
     */
    public String getFlashContentMarginTablettePortrait() {
        return flashContentMarginTablettePortrait;
    }

    public void setFlashContentMarginTablettePortrait(String flashContentMarginTablettePortrait) {
        this.flashContentMarginTablettePortrait = flashContentMarginTablettePortrait;
    }

    public String getFlashContentTextColorTablettePortrait() {
        return flashContentTextColorTablettePortrait;
    }

    public void setFlashContentTextColorTablettePortrait(String flashContentTextColorTablettePortrait) {
        this.flashContentTextColorTablettePortrait = flashContentTextColorTablettePortrait;
    }

    public String getFlashContentTextDrawableTablettePortrait() {
        return flashContentTextDrawableTablettePortrait;
    }

    public void setFlashContentTextDrawableTablettePortrait(String flashContentTextDrawableTablettePortrait) {
        this.flashContentTextDrawableTablettePortrait = flashContentTextDrawableTablettePortrait;
    }

    public String getFlashContentTextSizeTablettePortrait() {
        return flashContentTextSizeTablettePortrait;
    }

    public void setFlashContentTextSizeTablettePortrait(String flashContentTextSizeTablettePortrait) {
        this.flashContentTextSizeTablettePortrait = flashContentTextSizeTablettePortrait;
    }

    public String getFlashContentTextTypeFaceTablettePortrait() {
        return flashContentTextTypeFaceTablettePortrait;
    }

    public void setFlashContentTextTypeFaceTablettePortrait(String flashContentTextTypeFaceTablettePortrait) {
        this.flashContentTextTypeFaceTablettePortrait = flashContentTextTypeFaceTablettePortrait;
    }

    /**
     * Portrait content width, read after the portrait content typeface.
     */
    public String getFlashContentTextWidthTablettePortrait() {
        return flashContentTextWidthTablettePortrait;
    }

    public void setFlashContentTextWidthTablettePortrait(String flashContentTextWidthTablettePortrait) {
        this.flashContentTextWidthTablettePortrait = flashContentTextWidthTablettePortrait;
    }

    public String getFlashContentTextHeightTablettePortrait() {
        return flashContentTextHeightTablettePortrait;
    }

    public void setFlashContentTextHeightTablettePortrait(String flashContentTextHeightTablettePortrait) {
        this.flashContentTextHeightTablettePortrait = flashContentTextHeightTablettePortrait;
    }

    /**
     * Portrait button margin; the plain button keys match their setters in this pass too.
     */
    public String getFlashButtonMarginTablettePortrait() {
        return flashButtonMarginTablettePortrait;
    }

    public void setFlashButtonMarginTablettePortrait(String flashButtonMarginTablettePortrait) {
        this.flashButtonMarginTablettePortrait = flashButtonMarginTablettePortrait;
    }

    public String getFlashButtonTextColorTablettePortrait() {
        return flashButtonTextColorTablettePortrait;
    }

    public void setFlashButtonTextColorTablettePortrait(String flashButtonTextColorTablettePortrait) {
        this.flashButtonTextColorTablettePortrait = flashButtonTextColorTablettePortrait;
    }

    public String getFlashButtonTextDrawableTablettePortrait() {
        return flashButtonTextDrawableTablettePortrait;
    }

    public void setFlashButtonTextDrawableTablettePortrait(String flashButtonTextDrawableTablettePortrait) {
        this.flashButtonTextDrawableTablettePortrait = flashButtonTextDrawableTablettePortrait;
    }

    public String getFlashButtonBackColorTablettePortrait() {
        return flashButtonBackColorTablettePortrait;
    }

    public void setFlashButtonBackColorTablettePortrait(String flashButtonBackColorTablettePortrait) {
        this.flashButtonBackColorTablettePortrait = flashButtonBackColorTablettePortrait;
    }

    public String getFlashButtonBackDrawableTablettePortrait() {
        return flashButtonBackDrawableTablettePortrait;
    }

    public void setFlashButtonBackDrawableTablettePortrait(String flashButtonBackDrawableTablettePortrait) {
        this.flashButtonBackDrawableTablettePortrait = flashButtonBackDrawableTablettePortrait;
    }

    public String getFlashButtonTextSizeTablettePortrait() {
        return flashButtonTextSizeTablettePortrait;
    }

    public void setFlashButtonTextSizeTablettePortrait(String flashButtonTextSizeTablettePortrait) {
        this.flashButtonTextSizeTablettePortrait = flashButtonTextSizeTablettePortrait;
    }

    public String getFlashButtonTextTypeFaceTablettePortrait() {
        return flashButtonTextTypeFaceTablettePortrait;
    }

    public void setFlashButtonTextTypeFaceTablettePortrait(String flashButtonTextTypeFaceTablettePortrait) {
        this.flashButtonTextTypeFaceTablettePortrait = flashButtonTextTypeFaceTablettePortrait;
    }

    public String getFlashButtonWidthTablettePortrait() {
        return flashButtonWidthTablettePortrait;
    }

    public void setFlashButtonWidthTablettePortrait(String flashButtonWidthTablettePortrait) {
        this.flashButtonWidthTablettePortrait = flashButtonWidthTablettePortrait;
    }

    public String getFlashButtonHeightTablettePortrait() {
        return flashButtonHeightTablettePortrait;
    }

    public void setFlashButtonHeightTablettePortrait(String flashButtonHeightTablettePortrait) {
        this.flashButtonHeightTablettePortrait = flashButtonHeightTablettePortrait;
    }

    /**
     * Portrait action margin from flashActionButtonMarginTablettePortrait, with Button kept on
     * both sides.
     */
    public String getFlashActionButtonMarginTablettePortrait() {
        return flashActionButtonMarginTablettePortrait;
    }

    public void setFlashActionButtonMarginTablettePortrait(String flashActionButtonMarginTablettePortrait) {
        this.flashActionButtonMarginTablettePortrait = flashActionButtonMarginTablettePortrait;
    }

    /**
     * Read from flashActionButtonTextColorTablettePortrait, mapped onto this shorter name.
     */
    public String getFlashActionTextColorTablettePortrait() {
        return flashActionTextColorTablettePortrait;
    }

    public void setFlashActionTextColorTablettePortrait(String flashActionTextColorTablettePortrait) {
        this.flashActionTextColorTablettePortrait = flashActionTextColorTablettePortrait;
    }

    public String getFlashActionTextDrawableTablettePortrait() {
        return flashActionTextDrawableTablettePortrait;
    }

    public void setFlashActionTextDrawableTablettePortrait(String flashActionTextDrawableTablettePortrait) {
        this.flashActionTextDrawableTablettePortrait = flashActionTextDrawableTablettePortrait;
    }

    public String getFlashActionBackColorTablettePortrait() {
        return flashActionBackColorTablettePortrait;
    }

    public void setFlashActionBackColorTablettePortrait(String flashActionBackColorTablettePortrait) {
        this.flashActionBackColorTablettePortrait = flashActionBackColorTablettePortrait;
    }

    public String getFlashActionBackDrawableTablettePortrait() {
        return flashActionBackDrawableTablettePortrait;
    }

    public void setFlashActionBackDrawableTablettePortrait(String flashActionBackDrawableTablettePortrait) {
        this.flashActionBackDrawableTablettePortrait = flashActionBackDrawableTablettePortrait;
    }

    public String getFlashActionTextSizeTablettePortrait() {
        return flashActionTextSizeTablettePortrait;
    }

    public void setFlashActionTextSizeTablettePortrait(String flashActionTextSizeTablettePortrait) {
        this.flashActionTextSizeTablettePortrait = flashActionTextSizeTablettePortrait;
    }

    public String getFlashActionTextTypeFaceTablettePortrait() {
        return flashActionTextTypeFaceTablettePortrait;
    }

    public void setFlashActionTextTypeFaceTablettePortrait(String flashActionTextTypeFaceTablettePortrait) {
        this.flashActionTextTypeFaceTablettePortrait = flashActionTextTypeFaceTablettePortrait;
    }

    public String getFlashActionWidthTablettePortrait() {
        return flashActionWidthTablettePortrait;
    }

    public void setFlashActionWidthTablettePortrait(String flashActionWidthTablettePortrait) {
        this.flashActionWidthTablettePortrait = flashActionWidthTablettePortrait;
    }

    public String getFlashActionHeightTablettePortrait() {
        return flashActionHeightTablettePortrait;
    }

    public void setFlashActionHeightTablettePortrait(String flashActionHeightTablettePortrait) {
        this.flashActionHeightTablettePortrait = flashActionHeightTablettePortrait;
    }

    /**
     * Portrait cancel margin from flashCancelButtonMarginTablettePortrait.
     */
    public String getFlashCancelButtonMarginTablettePortrait() {
        return flashCancelButtonMarginTablettePortrait;
    }

    public void setFlashCancelButtonMarginTablettePortrait(String flashCancelButtonMarginTablettePortrait) {
        this.flashCancelButtonMarginTablettePortrait = flashCancelButtonMarginTablettePortrait;
    }

    /**
     * Filled from flashCancelButtonTextColorTablettePortrait; the key keeps Button, the name does
     * not.
     */
    public String getFlashCancelTextColorTablettePortrait() {
        return flashCancelTextColorTablettePortrait;
    }

    public void setFlashCancelTextColorTablettePortrait(String flashCancelTextColorTablettePortrait) {
        this.flashCancelTextColorTablettePortrait = flashCancelTextColorTablettePortrait;
    }

    public String getFlashCancelTextDrawableTablettePortrait() {
        return flashCancelTextDrawableTablettePortrait;
    }

    public void setFlashCancelTextDrawableTablettePortrait(String flashCancelTextDrawableTablettePortrait) {
        this.flashCancelTextDrawableTablettePortrait = flashCancelTextDrawableTablettePortrait;
    }

    public String getFlashCancelBackColorTablettePortrait() {
        return flashCancelBackColorTablettePortrait;
    }

    public void setFlashCancelBackColorTablettePortrait(String flashCancelBackColorTablettePortrait) {
        this.flashCancelBackColorTablettePortrait = flashCancelBackColorTablettePortrait;
    }

    public String getFlashCancelBackDrawableTablettePortrait() {
        return flashCancelBackDrawableTablettePortrait;
    }

    public void setFlashCancelBackDrawableTablettePortrait(String flashCancelBackDrawableTablettePortrait) {
        this.flashCancelBackDrawableTablettePortrait = flashCancelBackDrawableTablettePortrait;
    }

    public String getFlashCancelTextSizeTablettePortrait() {
        return flashCancelTextSizeTablettePortrait;
    }

    public void setFlashCancelTextSizeTablettePortrait(String flashCancelTextSizeTablettePortrait) {
        this.flashCancelTextSizeTablettePortrait = flashCancelTextSizeTablettePortrait;
    }

    public String getFlashCancelTextTypeFaceTablettePortrait() {
        return flashCancelTextTypeFaceTablettePortrait;
    }

    public void setFlashCancelTextTypeFaceTablettePortrait(String flashCancelTextTypeFaceTablettePortrait) {
        this.flashCancelTextTypeFaceTablettePortrait = flashCancelTextTypeFaceTablettePortrait;
    }

    public String getFlashCancelWidthTablettePortrait() {
        return flashCancelWidthTablettePortrait;
    }

    public void setFlashCancelWidthTablettePortrait(String flashCancelWidthTablettePortrait) {
        this.flashCancelWidthTablettePortrait = flashCancelWidthTablettePortrait;
    }

    /**
     * Very last value that parseConfigFile assigns, from flashCancelButtonHeightTablettePortrait.
     * If this returns a value from the current file, every earlier key was read from that file
     * too.
     */
    public String getFlashCancelHeightTablettePortrait() {
        return flashCancelHeightTablettePortrait;
    }

    public void setFlashCancelHeightTablettePortrait(String flashCancelHeightTablettePortrait) {
        this.flashCancelHeightTablettePortrait = flashCancelHeightTablettePortrait;
    }
}
