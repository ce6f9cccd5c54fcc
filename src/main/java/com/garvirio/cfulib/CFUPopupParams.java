/*
 * Holds one shared, lazily created instance that keeps display settings as strings read from a
 * config.plist asset, plus some per-message state: a link, a badge text, an Intent, a key map and
 * two flags. Callers get it with getInstance, give it an Activity through setContext, then call
 * parseConfigFile. That method reads a "modals" dictionary and an "Alertflash" dictionary and
 * passes each entry to a setter; the getters then return those strings. The stored Activity is
 * also used by setValueOfCustomPush to write preferences, and getResId maps a drawable name to its
 * id by reflection.
 */
package com.garvirio.cfulib;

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
 * One instance per process, reached only through getInstance because the constructor is private.
 * All fields are instance fields of that single object, so a value set by one caller is what every
 * later caller reads. Style fields stay null until parseConfigFile assigns them, and a later parse
 * overwrites them in place.
 */
public class CFUPopupParams {

    /**
     * Free-form key/value store filled by setListOfkeys, emptied by EraseListOfkeys and handed out
     * by getListOfKeys. It has package access rather than private, so classes in this package can
     * also reach the map directly. It starts as an empty HashMap and is never replaced, so every
     * reference handed out points at the same map.
     */
    HashMap<String, String> listOfKey = new HashMap<String, String>();
    /**
     * Holds the list last passed to setValueOfCustomPush. Only its first two elements are read:
     * index 0 is used as the preference key and index 1 as the value.
     */
    private List<String> valueOfCustomPush;
    /**
     * Activity used as the source of assets in parseConfigFile and of preferences in
     * setValueOfCustomPush. Both methods dereference it directly, so setContext must run first or
     * they throw NullPointerException.
     */
    private Activity context;
    /**
     * Starts false and changes only through setMessageReceived; because the object is shared, the
     * flag set by one caller is seen by all others.
     */
    private boolean messageReceived = false;
    /**
     * Starts false and changes only through setExistStatusBar, with the same process-wide
     * visibility as the other flag.
     */
    private boolean existStatusBar= false;
    /**
     * The modal* fields are filled from the "modals" dictionary of config.plist. Each plist key
     * has exactly the same spelling as its field, including "Witdh", "Hight", "Precedant",
     * "Suivante" and "Separateur", so a key renamed in the plist must be renamed in
     * parseConfigFile too.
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
    /**
     * Height and width of the modal close control are kept as raw text; turning them into pixels
     * or dp is left to whoever calls the getters.
     */
    private String modalCloseHeight;
    private String modalCloseWitdh;
    private String modalWebBackColor;
    private String modalWebBackImage;
    private String modalMessageBackColor;
    private String modalMessageBackImage;
    private String modalMessageTextColor;
    /**
     * The three modalLink*BackImage fields are image names, not resolved ids; a caller can turn a
     * name into a drawable id with getResId.
     */
    private String modalLinkPrecedantBackImage;
    private String modalLinkSuivanteBackImage;
    private String modalLinkSeparateurBackImage;
    private String modalLinkSeparateurColor;
    private String modalLinkSeparateurHight;
    private String modalLinkSeparateurWidth;
    private String modalLinkSeparateurMargin;
    /**
     * Animation type and duration are stored as strings exactly as the plist gives them; any
     * numeric parsing of the duration happens in the caller.
     */
    private String modalTypeAnimation;
    private String modalDurationAnimation;
    /**
     * AlertflashHeightSmartphone and its sibling AlertflashWitdhSmartphone are filled from keys of
     * the same name in the "Alertflash" dictionary.
     */
    private String AlertflashHeightSmartphone;
    /**
     * Set by saveTypeModalOrPopup, not by the config parse, so it reflects whatever the last
     * caller stored.
     */
    private String typeModalOrPopup;
    /**
     * The Intent handed to saveIntent; the object itself is kept, so later changes made to that
     * Intent by its owner are visible through getIntent.
     */
    private Intent intent;
    private String AlertflashWitdhSmartphone;
    /**
     * The tablet width and height fields are read three times during one parse, always from the
     * same two keys ("AlertflashWitdhTablette" and "AlertflashHeightTablette"), so the value after
     * parsing is the same as after the first read.
     */
    private String AlertflashWitdhTablette;
    private String AlertflashHeightTablette;
    /**
     * Smartphone block: each field from here through flashButtonHeightSmartphone is set from the
     * "Alertflash" key that has exactly the same name as the field.
     */
    private String AlertflashBackColorSmartphone;
    private String AlertflashBackImageSmartphone;
    private String flashViewMarginSmartphone;
    private String flashViewBackColorSmartphone;
    private String flashViewBackImageSmartphone;
    private String flashTitleMarginSmartphone;
    private String flashTitleTextColorSmartphone;
    /**
     * The *TextDrawable* and *BackDrawable* fields hold drawable names as text; getResId can
     * convert such a name into a resource id, returning -1 when no drawable has that name.
     */
    private String flashTitleTextDrawableSmartphone;
    private String flashTitleTextSizeSmartphone;
    private String flashTitleTextTypeFaceSmartphone;
    private String flashSeparatorMarginSmartphone;
    private String flashSeparatorBackColorSmartphone;
    private String flashSeparatorBackImageSmartphone;
    private String flashSeparatorWidthSmartphone;
    private String flashSeparatorHeightSmartphone;
    private String flashContentMarginSmartphone;
    private String flashContentTextColorSmartphone;
    private String flashContentTextDrawableSmartphone;
    private String flashContentTextSizeSmartphone;
    private String flashContentTextTypeFaceSmartphone;
    private String flashContentTextWidthSmartphone;
    private String flashContentTextHeightSmartphone;
    private String flashButtonMarginSmartphone;
    private String flashButtonTextColorSmartphone;
    private String flashButtonTextDrawableSmartphone;
    private String flashButtonBackColorSmartphone;
    private String flashButtonBackDrawableSmartphone;
    private String flashButtonTextSizeSmartphone;
    private String flashButtonTextTypeFaceSmartphone;
    private String flashButtonWidthSmartphone;
    private String flashButtonHeightSmartphone;

    /**
     * Tablet block without an orientation suffix. The plain flash*Tablette fields match their
     * plist key names one for one; the Action and Cancel fields below differ from their keys as
     * described there.
     */
    private String AlertflashBackColorTablette;
    private String AlertflashBackImageTablette;
    private String flashViewMarginTablette;
    private String flashViewBackColorTablette;
    private String flashViewBackImageTablette;
    private String flashTitleMarginTablette;
    private String flashTitleTextColorTablette;
    private String flashTitleTextDrawableTablette;
    private String flashTitleTextSizeTablette;
    private String flashTitleTextTypeFaceTablette;
    private String flashSeparatorMarginTablette;
    private String flashSeparatorBackColorTablette;
    private String flashSeparatorBackImageTablette;
    private String flashSeparatorWidthTablette;
    private String flashSeparatorHeightTablette;
    private String flashContentMarginTablette;
    private String flashContentTextColorTablette;
    private String flashContentTextDrawableTablette;
    private String flashContentTextSizeTablette;
    private String flashContentTextTypeFaceTablette;
    private String flashContentTextWidthTablette;
    private String flashContentTextHeightTablette;
    private String flashButtonMarginTablette;
    private String flashButtonTextColorTablette;
    private String flashButtonTextDrawableTablette;
    private String flashButtonBackColorTablette;
    private String flashButtonBackDrawableTablette;
    private String flashButtonTextSizeTablette;
    private String flashButtonTextTypeFaceTablette;
    private String flashButtonWidthTablette;
    private String flashButtonHeightTablette;
    /**
     * Tablet Action and Cancel fields: apart from the two margin fields, the plist keys carry an
     * extra "Button" that the field names lack. For example, flashActionTextColorTablette is read
     * from "flashActionButtonTextColorTablette" and flashCancelWidthTablette from
     * "flashCancelButtonWidthTablette".
     */
    private String flashActionButtonMarginTablette;
    private String flashActionTextColorTablette;
    private String flashActionTextDrawableTablette;
    private String flashActionBackColorTablette;
    private String flashActionBackDrawableTablette;
    private String flashActionTextSizeTablette;
    private String flashActionTextTypeFaceTablette;
    private String flashActionWidthTablette;
    private String flashActionHeightTablette;
    private String flashCancelButtonMarginTablette;
    private String flashCancelTextColorTablette;
    private String flashCancelTextDrawableTablette;
    private String flashCancelBackColorTablette;
    private String flashCancelBackDrawableTablette;
    private String flashCancelTextSizeTablette;
    private String flashCancelTextTypeFaceTablette;
    private String flashCancelWidthTablette;
    private String flashCancelHeightTablette;
    /**
     * Smartphone Action and Cancel fields follow the same key rule as the tablet ones:
     * flashActionTextSizeSmartphone comes from "flashActionButtonTextSizeSmartphone", while
     * flashActionButtonMarginSmartphone uses a key identical to its name.
     */
    private String flashActionButtonMarginSmartphone;
    private String flashActionTextColorSmartphone;
    private String flashActionTextDrawableSmartphone;
    private String flashActionBackColorSmartphone;
    private String flashActionBackDrawableSmartphone;
    private String flashActionTextSizeSmartphone;
    private String flashActionTextTypeFaceSmartphone;
    private String flashActionWidthSmartphone;
    private String flashActionHeightSmartphone;
    private String flashCancelButtonMarginSmartphone;
    private String flashCancelTextColorSmartphone;
    private String flashCancelTextDrawableSmartphone;
    private String flashCancelBackColorSmartphone;
    private String flashCancelBackDrawableSmartphone;
    private String flashCancelTextSizeSmartphone;
    private String flashCancelTextTypeFaceSmartphone;
    private String flashCancelWidthSmartphone;
    private String flashCancelHeightSmartphone;

    /**
     * Smartphone landscape block. It mirrors the smartphone fields name for name with a
     * "Landscape" suffix and is filled by the second run of setters in parseConfigFile.
     */
    private String AlertflashBackColorSmartphoneLandscape;
    private String AlertflashBackImageSmartphoneLandscape;
    private String flashViewMarginSmartphoneLandscape;
    private String flashViewBackColorSmartphoneLandscape;
    private String flashViewBackImageSmartphoneLandscape;
    private String flashTitleMarginSmartphoneLandscape;
    private String flashTitleTextColorSmartphoneLandscape;
    private String flashTitleTextDrawableSmartphoneLandscape;
    private String flashTitleTextSizeSmartphoneLandscape;
    private String flashTitleTextTypeFaceSmartphoneLandscape;
    private String flashSeparatorMarginSmartphoneLandscape;
    private String flashSeparatorBackColorSmartphoneLandscape;
    private String flashSeparatorBackImageSmartphoneLandscape;
    private String flashSeparatorWidthSmartphoneLandscape;
    private String flashSeparatorHeightSmartphoneLandscape;
    private String flashContentMarginSmartphoneLandscape;
    private String flashContentTextColorSmartphoneLandscape;
    private String flashContentTextDrawableSmartphoneLandscape;
    private String flashContentTextSizeSmartphoneLandscape;
    private String flashContentTextTypeFaceSmartphoneLandscape;
    private String flashContentTextWidthSmartphoneLandscape;
    private String flashContentTextHeightSmartphoneLandscape;
    private String flashButtonMarginSmartphoneLandscape;
    private String flashButtonTextColorSmartphoneLandscape;
    private String flashButtonTextDrawableSmartphoneLandscape;
    private String flashButtonBackColorSmartphoneLandscape;
    private String flashButtonBackDrawableSmartphoneLandscape;
    private String flashButtonTextSizeSmartphoneLandscape;
    private String flashButtonTextTypeFaceSmartphoneLandscape;
    private String flashButtonWidthSmartphoneLandscape;
    private String flashButtonHeightSmartphoneLandscape;
    /**
     * Landscape Action and Cancel fields: the plist keys again insert "Button", e.g.
     * flashCancelTextColorSmartphoneLandscape is read from
     * "flashCancelButtonTextColorSmartphoneLandscape".
     */
    private String flashActionButtonMarginSmartphoneLandscape;
    private String flashActionTextColorSmartphoneLandscape;
    private String flashActionTextDrawableSmartphoneLandscape;
    private String flashActionBackColorSmartphoneLandscape;
    private String flashActionBackDrawableSmartphoneLandscape;
    private String flashActionTextSizeSmartphoneLandscape;
    private String flashActionTextTypeFaceSmartphoneLandscape;
    private String flashActionWidthSmartphoneLandscape;
    private String flashActionHeightSmartphoneLandscape;
    private String flashCancelButtonMarginSmartphoneLandscape;
    private String flashCancelTextColorSmartphoneLandscape;
    private String flashCancelTextDrawableSmartphoneLandscape;
    private String flashCancelBackColorSmartphoneLandscape;
    private String flashCancelBackDrawableSmartphoneLandscape;
    private String flashCancelTextSizeSmartphoneLandscape;
    private String flashCancelTextTypeFaceSmartphoneLandscape;
    private String flashCancelWidthSmartphoneLandscape;
    private String flashCancelHeightSmartphoneLandscape;

    /**
     * Landscape height and width are declared here, away from the rest of their block, but they
     * are assigned at the start of the landscape run in parseConfigFile.
     */
    private String AlertflashHeightSmartphoneLandscape;
    private String AlertflashWitdhSmartphoneLandscape;
    /**
     * Tablet portrait block, filled by the last run of setters in parseConfigFile. It has its own
     * width and height, separate from the unsuffixed tablet values.
     */
    private String AlertflashWitdhTablettePortrait;
    private String AlertflashHeightTablettePortrait;
    private String AlertflashBackColorTablettePortrait;
    private String AlertflashBackImageTablettePortrait;
    private String flashViewMarginTablettePortrait;
    private String flashViewBackColorTablettePortrait;
    private String flashViewBackImageTablettePortrait;
    private String flashTitleMarginTablettePortrait;
    private String flashTitleTextColorTablettePortrait;
    private String flashTitleTextDrawableTablettePortrait;
    private String flashTitleTextSizeTablettePortrait;
    private String flashTitleTextTypeFaceTablettePortrait;
    private String flashSeparatorMarginTablettePortrait;
    private String flashSeparatorBackColorTablettePortrait;
    private String flashSeparatorBackImageTablettePortrait;
    private String flashSeparatorWidthTablettePortrait;
    private String flashSeparatorHeightTablettePortrait;
    private String flashContentMarginTablettePortrait;
    private String flashContentTextColorTablettePortrait;
    private String flashContentTextDrawableTablettePortrait;
    private String flashContentTextSizeTablettePortrait;
    private String flashContentTextTypeFaceTablettePortrait;
    private String flashContentTextWidthTablettePortrait;
    private String flashContentTextHeightTablettePortrait;
    private String flashButtonMarginTablettePortrait;
    private String flashButtonTextColorTablettePortrait;
    private String flashButtonTextDrawableTablettePortrait;
    private String flashButtonBackColorTablettePortrait;
    private String flashButtonBackDrawableTablettePortrait;
    private String flashButtonTextSizeTablettePortrait;
    private String flashButtonTextTypeFaceTablettePortrait;
    private String flashButtonWidthTablettePortrait;
    private String flashButtonHeightTablettePortrait;
    /**
     * Tablet portrait Action and Cancel fields use keys with "Button" inserted, for instance
     * flashActionHeightTablettePortrait comes from "flashActionButtonHeightTablettePortrait".
     */
    private String flashActionButtonMarginTablettePortrait;
    private String flashActionTextColorTablettePortrait;
    private String flashActionTextDrawableTablettePortrait;
    private String flashActionBackColorTablettePortrait;
    private String flashActionBackDrawableTablettePortrait;
    private String flashActionTextSizeTablettePortrait;
    private String flashActionTextTypeFaceTablettePortrait;
    private String flashActionWidthTablettePortrait;
    private String flashActionHeightTablettePortrait;
    private String flashCancelButtonMarginTablettePortrait;
    private String flashCancelTextColorTablettePortrait;
    private String flashCancelTextDrawableTablettePortrait;
    private String flashCancelBackColorTablettePortrait;
    private String flashCancelBackDrawableTablettePortrait;
    private String flashCancelTextSizeTablettePortrait;
    private String flashCancelTextTypeFaceTablettePortrait;
    private String flashCancelWidthTablettePortrait;
    private String flashCancelHeightTablettePortrait;
    /**
     * link, typeLinkOrVideo and badge are set through the save* methods, not from the config file,
     * and are held only in memory; nothing here writes them to storage.
     */
    private String link;
    private String typeLinkOrVideo;
    private String badge;
    /**
     * The lazily created single instance; it is static, so it and the Activity it references stay
     * reachable for as long as the class is loaded.
     */
    private static CFUPopupParams instance;


    /**
     * Private so that no code outside the class can make a second instance; getInstance is the
     * only way in.
     */
    private CFUPopupParams(){

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     * There is no locking, so the first call is expected to finish before any other thread calls
     * in.
     */
    public static CFUPopupParams getInstance(){
        if(instance==null){
            instance=new CFUPopupParams();
        }

        return instance;
    }

    /**
     * Returns the status-bar flag last stored with setExistStatusBar, or false if it was never
     * set.
     */
    public boolean isExistStatusBar() {
        return existStatusBar;
    }

    public void setExistStatusBar(boolean existStatusBar) {
        this.existStatusBar = existStatusBar;
    }

    /**
     * Returns the message-received flag; callers share it, so resetting it with
     * setMessageReceived(false) affects every reader.
     */
    public boolean isMessageReceived() {
        return messageReceived;
    }

    public void setMessageReceived(boolean messageReceived) {
        this.messageReceived = messageReceived;
    }

    /**
     * Returns the Activity stored by setContext, or null before the first call.
     */
    public Activity getContext() {
        return context;
    }

    /**
     * Replacing the Activity changes which activity's private preferences setValueOfCustomPush
     * writes to, because getPreferences is tied to the activity it is called on. The assets read
     * by parseConfigFile come from the same application, whichever activity supplies them.
     */
    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * Returns the separator colour from "modalLinkSeparateurColor", or null before
     * parseConfigFile.
     */
    public String getModalLinkSeparateurColor() {
        return modalLinkSeparateurColor;
    }

    public void setModalLinkSeparateurColor(String modalLinkSeparateurColor) {
        this.modalLinkSeparateurColor = modalLinkSeparateurColor;
    }

    public String getModalLinkSeparateurMargin() {
        return modalLinkSeparateurMargin;
    }

    public void setModalLinkSeparateurMargin(String modalLinkSeparateurMargin) {
        this.modalLinkSeparateurMargin = modalLinkSeparateurMargin;
    }

    public String getModalLinkSeparateurWidth() {
        return modalLinkSeparateurWidth;
    }

    public void setModalLinkSeparateurWidth(String modalLinkSeparateurWidth) {
        this.modalLinkSeparateurWidth = modalLinkSeparateurWidth;
    }

    /**
     * The "Hight" spelling matches the plist key "modalLinkSeparateurHight", which parseConfigFile
     * looks up by that exact text.
     */
    public String getModalLinkSeparateurHight() {
        return modalLinkSeparateurHight;
    }

    public void setModalLinkSeparateurHight(String modalLinkSeparateurHight) {
        this.modalLinkSeparateurHight = modalLinkSeparateurHight;
    }

    public String getModalMessageTextColor() {
        return modalMessageTextColor;
    }

    public void setModalMessageTextColor(String modalMessageTextColor) {
        this.modalMessageTextColor = modalMessageTextColor;
    }

    /**
     * Spelled "Witdh" to match the plist key "modalCloseWitdh"; correcting only one side would
     * make the lookup find nothing and parseConfigFile would throw.
     */
    public String getModalCloseWitdh() {
        return modalCloseWitdh;
    }

    public void setModalCloseWitdh(String modalCloseWitdh) {
        this.modalCloseWitdh = modalCloseWitdh;
    }

    /**
     * From here the modal getters and setters are plain field access; each setter is called once
     * per parseConfigFile run with the toString form of the matching "modals" entry.
     */
    public String getModalHeaderBackColor() {
        return modalHeaderBackColor;
    }

    public void setModalHeaderBackColor(String modalHeaderBackColor) {
        this.modalHeaderBackColor = modalHeaderBackColor;
    }

    public String getModalHeaderBackImage() {
        return modalHeaderBackImage;
    }

    public void setModalHeaderBackImage(String modalHeaderBackImage) {
        this.modalHeaderBackImage = modalHeaderBackImage;
    }

    public String getModalHeaderTextFontName() {
        return modalHeaderTextFontName;
    }

    public void setModalHeaderTextFontName(String modalHeaderTextFontName) {
        this.modalHeaderTextFontName = modalHeaderTextFontName;
    }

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

    public String getModalCloseBackColor() {
        return modalCloseBackColor;
    }

    public void setModalCloseBackColor(String modalCloseBackColor) {
        this.modalCloseBackColor = modalCloseBackColor;
    }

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

    public String getModalCloseHeight() {
        return modalCloseHeight;
    }

    public void setModalCloseHeight(String modalCloseHeight) {
        this.modalCloseHeight = modalCloseHeight;
    }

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
     * Returns the animation type text unchanged, so comparing it to a known type name must use the
     * exact plist spelling.
     */
    public String getModalTypeAnimation() {
        return modalTypeAnimation;
    }

    public void setModalTypeAnimation(String modalTypeAnimation) {
        this.modalTypeAnimation = modalTypeAnimation;
    }

    /**
     * Returns the duration as text; a caller that needs a number has to parse it and deal with a
     * value that is not numeric.
     */
    public String getModalDurationAnimation() {
        return modalDurationAnimation;
    }

    public void setModalDurationAnimation(String modalDurationAnimation) {
        this.modalDurationAnimation = modalDurationAnimation;
    }

    /**
     * Keeps the badge text in memory only, unlike setValueOfCustomPush, which also writes to
     * preferences; the value is gone when the process ends.
     */
    public void saveBadge(String badge){
        this.badge=badge;
    }

    public String getBadge(){
        return badge;
    }

    /**
     * Stores whatever type text the caller passes in; this class does not check it against any
     * fixed set of values.
     */
    public void saveTypeLinkOrVideo(String type){
        this.typeLinkOrVideo=type;
    }

    public String getTypeLinkOrVideo(){
        return typeLinkOrVideo;
    }

    /**
     * Overwrites any previously saved link; only the most recent one is kept.
     */
    public void saveLink(String s){
        this.link=s;
    }

    public String getLink(){
        return link;
    }

    /**
     * Overwrites the previous type; getTypeModalOrPopup returns null until the first call.
     */
    public void saveTypeModalOrPopup(String s){
        this.typeModalOrPopup=s;
    }

    public String getTypeModalOrPopup(){
        return typeModalOrPopup;
    }

    /**
     * Keeps a reference to the caller's Intent, not a copy, so extras added to it later show up
     * through getIntent.
     */
    public void saveIntent(Intent intent){
        this.intent=intent;
    }

    public Intent getIntent(){
        return intent;
    }

    /**
     * Empties the shared map in place, so a map obtained earlier from getListOfKeys also becomes
     * empty.
     */
    public void EraseListOfkeys(){
        listOfKey.clear();
    }

    /**
     * Puts the pair into the shared map; a key that is already present has its value replaced
     * rather than kept twice. HashMap also accepts a null key or value.
     */
    public void setListOfkeys(Context context,String key,String Value){
        listOfKey.put(key,Value);
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller change the map held by the
     * singleton.
     */
    public HashMap<String,String> getListOfKeys(){
        return listOfKey;
    }

    /**
     * Loads config.plist from the assets of the stored Activity, parses it into nested maps and
     * copies the "modals" and "Alertflash" entries into the fields through their setters, in the
     * fixed order modal, smartphone, smartphone landscape, tablet, tablet portrait. It needs
     * setContext first, and it throws IOException for a missing asset, XmlParseException for
     * malformed XML, and NullPointerException when a looked-up key or dictionary is absent.
     */
    public void parseConfigFile() throws IOException, XmlParseException {
        // create a BufferedReader to parse the file
        InputStream inputStream = context.getAssets().open("config.plist");
        // 1024 is only the starting capacity; a longer file makes the buffer grow, it does not cut
        // the text off.
        StringBuffer str_buffer = new StringBuffer(1024);

        // InputStreamReader without a charset uses the platform default, which is UTF-8 on
        // Android, so the plist should be saved in that encoding.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        // parse the file contents
        String line = "";
        // readLine drops each line terminator, so lines are joined with nothing between them: the
        // lines "<dict>" and "  <key>a</key>" become "<dict>  <key>a</key>". Indentation is kept,
        // but a string value spanning several lines loses its line breaks.
        while ((line = reader.readLine()) != null) {
            str_buffer.append(line);
        }
        // Closing the BufferedReader also closes the InputStreamReader and the asset stream
        // beneath it.
        reader.close();
        // The whole text is converted into Java objects at once. The cast requires the root to
        // come back as a HashMap; anything else throws ClassCastException before any field is
        // assigned.
        HashMap<String,Object> param = (HashMap<String,Object>)Plist.objectFromXml(str_buffer.toString());
        // A missing "modals" entry leaves modalParms null, and the first get below then throws
        // NullPointerException.
        HashMap<String,Object> modalParms= (HashMap<String,Object>)param.get("modals");
        // Every lookup is followed by toString(), so a missing key throws NullPointerException.
        // Fields are assigned one at a time, so the ones set before the failure keep their new
        // values and the rest keep their old ones (null on a first run). If the parser returns a
        // number object, toString gives its decimal text, e.g. 40 becomes "40".
        setModalHeaderBackColor(modalParms.get("modalHeaderBackColor").toString());
        setModalHeaderBackImage(modalParms.get("modalHeaderBackImage").toString());
        setModalHeaderTextFontName(modalParms.get("modalHeaderTextFontName").toString());
        setModalHeaderTextFontSize(modalParms.get("modalHeaderTextFontSize").toString());
        setModalHeaderTextColor(modalParms.get("modalHeaderTextColor").toString());
        setModalCloseBackColor(modalParms.get("modalCloseBackColor").toString());
        setModalCloseBackImage(modalParms.get("modalCloseBackImage").toString());
        setModalCloseTextFontName(modalParms.get("modalCloseTextFontName").toString());
        setModalCloseTextFontSize(modalParms.get("modalCloseTextFontSize").toString());
        setModalCloseTextColor(modalParms.get("modalCloseTextColor").toString());
        setModalCloseHeight(modalParms.get("modalCloseHeight").toString());
        setModalCloseWitdh(modalParms.get("modalCloseWitdh").toString());
        setModalWebBackColor(modalParms.get("modalWebBackColor").toString());
        setModalWebBackImage(modalParms.get("modalWebBackImage").toString());
        setModalMessageBackColor(modalParms.get("modalMessageBackColor").toString());
        setModalMessageBackImage(modalParms.get("modalMessageBackImage").toString());
        setModalMessageTextColor(modalParms.get("modalMessageTextColor").toString());
        // These three image keys come before the separator colour and sizes; their setters are
        // declared further down the class, but they write to the same instance.
        setModalLinkPrecedantBackImage(modalParms.get("modalLinkPrecedantBackImage").toString());
        setModalLinkSuivanteBackImage(modalParms.get("modalLinkSuivanteBackImage").toString());
        setModalLinkSeparateurBackImage(modalParms.get("modalLinkSeparateurBackImage").toString());
        setModalLinkSeparateurColor(modalParms.get("modalLinkSeparateurColor").toString());
        setModalLinkSeparateurHight(modalParms.get("modalLinkSeparateurHight").toString());
        setModalLinkSeparateurWidth(modalParms.get("modalLinkSeparateurWidth").toString());
        setModalLinkSeparateurMargin(modalParms.get("modalLinkSeparateurMargin").toString());
        setModalTypeAnimation(modalParms.get("modalTypeAnimation").toString());
        setModalDurationAnimation(modalParms.get("modalDurationAnimation").toString());

        // Second top-level dictionary; it has to exist as well, since the first lookup below
        // dereferences it without a check.
        HashMap<String,Object> alertFlashParms= (HashMap<String,Object>)param.get("Alertflash");
        // Smartphone group: from here through the button height each key is spelled exactly like
        // the setter's property name.
        setAlertflashHeightSmartphone(alertFlashParms.get("AlertflashHeightSmartphone").toString());
        setAlertflashWitdhSmartphone(alertFlashParms.get("AlertflashWitdhSmartphone").toString());
        setAlertflashWitdhTablette(alertFlashParms.get("AlertflashWitdhTablette").toString());
        setAlertflashHeightTablette(alertFlashParms.get("AlertflashHeightTablette").toString());
        setAlertflashBackColorSmartphone(alertFlashParms.get("AlertflashBackColorSmartphone").toString());
        setAlertflashBackImageSmartphone(alertFlashParms.get("AlertflashBackImageSmartphone").toString());
        setFlashViewMarginSmartphone(alertFlashParms.get("flashViewMarginSmartphone").toString());
        setFlashViewBackColorSmartphone(alertFlashParms.get("flashViewBackColorSmartphone").toString());
        setFlashViewBackImageSmartphone(alertFlashParms.get("flashViewBackImageSmartphone").toString());
        setFlashTitleMarginSmartphone(alertFlashParms.get("flashTitleMarginSmartphone").toString());
        setFlashTitleTextColorSmartphone(alertFlashParms.get("flashTitleTextColorSmartphone").toString());
        setFlashTitleTextDrawableSmartphone(alertFlashParms.get("flashTitleTextDrawableSmartphone").toString());
        setFlashTitleTextSizeSmartphone(alertFlashParms.get("flashTitleTextSizeSmartphone").toString());
        // TypeFace values are font names as text; loading the typeface from that name is left to
        // the caller.
        setFlashTitleTextTypeFaceSmartphone(alertFlashParms.get("flashTitleTextTypeFaceSmartphone").toString());
        setFlashSeparatorMarginSmartphone(alertFlashParms.get("flashSeparatorMarginSmartphone").toString());
        setFlashSeparatorBackColorSmartphone(alertFlashParms.get("flashSeparatorBackColorSmartphone").toString());
        setFlashSeparatorBackImageSmartphone(alertFlashParms.get("flashSeparatorBackImageSmartphone").toString());
        setFlashSeparatorWidthSmartphone(alertFlashParms.get("flashSeparatorWidthSmartphone").toString());
        setFlashSeparatorHeightSmartphone(alertFlashParms.get("flashSeparatorHeightSmartphone").toString());
        setFlashContentMarginSmartphone(alertFlashParms.get("flashContentMarginSmartphone").toString());
        setFlashContentTextColorSmartphone(alertFlashParms.get("flashContentTextColorSmartphone").toString());
        setFlashContentTextDrawableSmartphone(alertFlashParms.get("flashContentTextDrawableSmartphone").toString());
        setFlashContentTextSizeSmartphone(alertFlashParms.get("flashContentTextSizeSmartphone").toString());
        setFlashContentTextTypeFaceSmartphone(alertFlashParms.get("flashContentTextTypeFaceSmartphone").toString());
        setFlashContentTextWidthSmartphone(alertFlashParms.get("flashContentTextWidthSmartphone").toString());
        setFlashContentTextHeightSmartphone(alertFlashParms.get("flashContentTextHeightSmartphone").toString());
        setFlashButtonMarginSmartphone(alertFlashParms.get("flashButtonMarginSmartphone").toString());
        setFlashButtonTextColorSmartphone(alertFlashParms.get("flashButtonTextColorSmartphone").toString());
        setFlashButtonTextDrawableSmartphone(alertFlashParms.get("flashButtonTextDrawableSmartphone").toString());
        setFlashButtonBackColorSmartphone(alertFlashParms.get("flashButtonBackColorSmartphone").toString());
        setFlashButtonBackDrawableSmartphone(alertFlashParms.get("flashButtonBackDrawableSmartphone").toString());
        setFlashButtonTextSizeSmartphone(alertFlashParms.get("flashButtonTextSizeSmartphone").toString());
        setFlashButtonTextTypeFaceSmartphone(alertFlashParms.get("flashButtonTextTypeFaceSmartphone").toString());
        setFlashButtonWidthSmartphone(alertFlashParms.get("flashButtonWidthSmartphone").toString());
        setFlashButtonHeightSmartphone(alertFlashParms.get("flashButtonHeightSmartphone").toString());
        // The margin key keeps "ActionButton" in both the key and the setter. From the next line
        // on, the keys have "Button" where the setters do not, e.g. key
        // "flashActionButtonTextColorSmartphone" goes to setFlashActionTextColorSmartphone.
        setFlashActionButtonMarginSmartphone(alertFlashParms.get("flashActionButtonMarginSmartphone").toString());
        setFlashActionTextColorSmartphone(alertFlashParms.get("flashActionButtonTextColorSmartphone").toString());
        setFlashActionTextDrawableSmartphone(alertFlashParms.get("flashActionButtonTextDrawableSmartphone").toString());
        setFlashActionBackColorSmartphone(alertFlashParms.get("flashActionButtonBackColorSmartphone").toString());
        setFlashActionBackDrawableSmartphone(alertFlashParms.get("flashActionButtonBackDrawableSmartphone").toString());
        setFlashActionTextSizeSmartphone(alertFlashParms.get("flashActionButtonTextSizeSmartphone").toString());
        setFlashActionTextTypeFaceSmartphone(alertFlashParms.get("flashActionButtonTextTypeFaceSmartphone").toString());
        setFlashActionWidthSmartphone(alertFlashParms.get("flashActionButtonWidthSmartphone").toString());
        setFlashActionHeightSmartphone(alertFlashParms.get("flashActionButtonHeightSmartphone").toString());
        // Cancel group follows the same rule: the margin key matches its setter, and the rest read
        // "flashCancelButton..." keys into setFlashCancel... setters.
        setFlashCancelButtonMarginSmartphone(alertFlashParms.get("flashCancelButtonMarginSmartphone").toString());
        setFlashCancelTextColorSmartphone(alertFlashParms.get("flashCancelButtonTextColorSmartphone").toString());
        setFlashCancelTextDrawableSmartphone(alertFlashParms.get("flashCancelButtonTextDrawableSmartphone").toString());
        setFlashCancelBackColorSmartphone(alertFlashParms.get("flashCancelButtonBackColorSmartphone").toString());
        setFlashCancelBackDrawableSmartphone(alertFlashParms.get("flashCancelButtonBackDrawableSmartphone").toString());
        setFlashCancelTextSizeSmartphone(alertFlashParms.get("flashCancelButtonTextSizeSmartphone").toString());
        setFlashCancelTextTypeFaceSmartphone(alertFlashParms.get("flashCancelButtonTextTypeFaceSmartphone").toString());
        setFlashCancelWidthSmartphone(alertFlashParms.get("flashCancelButtonWidthSmartphone").toString());
        setFlashCancelHeightSmartphone(alertFlashParms.get("flashCancelButtonHeightSmartphone").toString());

        // Landscape run. Its first two lines set the landscape height and width; the two lines
        // after them re-read the tablet width and height from the same keys as before, so those
        // values do not change.
        setAlertflashHeightSmartphoneLandscape(alertFlashParms.get("AlertflashHeightSmartphoneLandscape").toString());
        setAlertflashWitdhSmartphoneLandscape(alertFlashParms.get("AlertflashWitdhSmartphoneLandscape").toString());
        setAlertflashWitdhTablette(alertFlashParms.get("AlertflashWitdhTablette").toString());
        setAlertflashHeightTablette(alertFlashParms.get("AlertflashHeightTablette").toString());
        setAlertflashBackColorSmartphoneLandscape(alertFlashParms.get("AlertflashBackColorSmartphoneLandscape").toString());
        setAlertflashBackImageSmartphoneLandscape(alertFlashParms.get("AlertflashBackImageSmartphoneLandscape").toString());
        // Every landscape key is the smartphone key with "Landscape" appended, so a style added to
        // one group has to be added under both names in the plist.
        setFlashViewMarginSmartphoneLandscape(alertFlashParms.get("flashViewMarginSmartphoneLandscape").toString());
        setFlashViewBackColorSmartphoneLandscape(alertFlashParms.get("flashViewBackColorSmartphoneLandscape").toString());
        setFlashViewBackImageSmartphoneLandscape(alertFlashParms.get("flashViewBackImageSmartphoneLandscape").toString());
        setFlashTitleMarginSmartphoneLandscape(alertFlashParms.get("flashTitleMarginSmartphoneLandscape").toString());
        setFlashTitleTextColorSmartphoneLandscape(alertFlashParms.get("flashTitleTextColorSmartphoneLandscape").toString());
        setFlashTitleTextDrawableSmartphoneLandscape(alertFlashParms.get("flashTitleTextDrawableSmartphoneLandscape").toString());
        setFlashTitleTextSizeSmartphoneLandscape(alertFlashParms.get("flashTitleTextSizeSmartphoneLandscape").toString());
        setFlashTitleTextTypeFaceSmartphoneLandscape(alertFlashParms.get("flashTitleTextTypeFaceSmartphoneLandscape").toString());
        setFlashSeparatorMarginSmartphoneLandscape(alertFlashParms.get("flashSeparatorMarginSmartphoneLandscape").toString());
        setFlashSeparatorBackColorSmartphoneLandscape(alertFlashParms.get("flashSeparatorBackColorSmartphoneLandscape").toString());
        setFlashSeparatorBackImageSmartphoneLandscape(alertFlashParms.get("flashSeparatorBackImageSmartphoneLandscape").toString());
        setFlashSeparatorWidthSmartphoneLandscape(alertFlashParms.get("flashSeparatorWidthSmartphoneLandscape").toString());
        setFlashSeparatorHeightSmartphoneLandscape(alertFlashParms.get("flashSeparatorHeightSmartphoneLandscape").toString());
        setFlashContentMarginSmartphoneLandscape(alertFlashParms.get("flashContentMarginSmartphoneLandscape").toString());
        setFlashContentTextColorSmartphoneLandscape(alertFlashParms.get("flashContentTextColorSmartphoneLandscape").toString());
        setFlashContentTextDrawableSmartphoneLandscape(alertFlashParms.get("flashContentTextDrawableSmartphoneLandscape").toString());
        setFlashContentTextSizeSmartphoneLandscape(alertFlashParms.get("flashContentTextSizeSmartphoneLandscape").toString());
        setFlashContentTextTypeFaceSmartphoneLandscape(alertFlashParms.get("flashContentTextTypeFaceSmartphoneLandscape").toString());
        setFlashContentTextWidthSmartphoneLandscape(alertFlashParms.get("flashContentTextWidthSmartphoneLandscape").toString());
        setFlashContentTextHeightSmartphoneLandscape(alertFlashParms.get("flashContentTextHeightSmartphoneLandscape").toString());
        setFlashButtonMarginSmartphoneLandscape(alertFlashParms.get("flashButtonMarginSmartphoneLandscape").toString());
        setFlashButtonTextColorSmartphoneLandscape(alertFlashParms.get("flashButtonTextColorSmartphoneLandscape").toString());
        setFlashButtonTextDrawableSmartphoneLandscape(alertFlashParms.get("flashButtonTextDrawableSmartphoneLandscape").toString());
        setFlashButtonBackColorSmartphoneLandscape(alertFlashParms.get("flashButtonBackColorSmartphoneLandscape").toString());
        setFlashButtonBackDrawableSmartphoneLandscape(alertFlashParms.get("flashButtonBackDrawableSmartphoneLandscape").toString());
        setFlashButtonTextSizeSmartphoneLandscape(alertFlashParms.get("flashButtonTextSizeSmartphoneLandscape").toString());
        setFlashButtonTextTypeFaceSmartphoneLandscape(alertFlashParms.get("flashButtonTextTypeFaceSmartphoneLandscape").toString());
        setFlashButtonWidthSmartphoneLandscape(alertFlashParms.get("flashButtonWidthSmartphoneLandscape").toString());
        setFlashButtonHeightSmartphoneLandscape(alertFlashParms.get("flashButtonHeightSmartphoneLandscape").toString());
        // Landscape Action keys insert "Button": "flashActionButtonWidthSmartphoneLandscape" feeds
        // setFlashActionWidthSmartphoneLandscape.
        setFlashActionButtonMarginSmartphoneLandscape(alertFlashParms.get("flashActionButtonMarginSmartphoneLandscape").toString());
        setFlashActionTextColorSmartphoneLandscape(alertFlashParms.get("flashActionButtonTextColorSmartphoneLandscape").toString());
        setFlashActionTextDrawableSmartphoneLandscape(alertFlashParms.get("flashActionButtonTextDrawableSmartphoneLandscape").toString());
        setFlashActionBackColorSmartphoneLandscape(alertFlashParms.get("flashActionButtonBackColorSmartphoneLandscape").toString());
        setFlashActionBackDrawableSmartphoneLandscape(alertFlashParms.get("flashActionButtonBackDrawableSmartphoneLandscape").toString());
        setFlashActionTextSizeSmartphoneLandscape(alertFlashParms.get("flashActionButtonTextSizeSmartphoneLandscape").toString());
        setFlashActionTextTypeFaceSmartphoneLandscape(alertFlashParms.get("flashActionButtonTextTypeFaceSmartphoneLandscape").toString());
        setFlashActionWidthSmartphoneLandscape(alertFlashParms.get("flashActionButtonWidthSmartphoneLandscape").toString());
        setFlashActionHeightSmartphoneLandscape(alertFlashParms.get("flashActionButtonHeightSmartphoneLandscape").toString());
        // Landscape Cancel keys insert "Button" in the same way, except the margin key, which
        // already has it.
        setFlashCancelButtonMarginSmartphoneLandscape(alertFlashParms.get("flashCancelButtonMarginSmartphoneLandscape").toString());
        setFlashCancelTextColorSmartphoneLandscape(alertFlashParms.get("flashCancelButtonTextColorSmartphoneLandscape").toString());
        setFlashCancelTextDrawableSmartphoneLandscape(alertFlashParms.get("flashCancelButtonTextDrawableSmartphoneLandscape").toString());
        setFlashCancelBackColorSmartphoneLandscape(alertFlashParms.get("flashCancelButtonBackColorSmartphoneLandscape").toString());
        setFlashCancelBackDrawableSmartphoneLandscape(alertFlashParms.get("flashCancelButtonBackDrawableSmartphoneLandscape").toString());
        setFlashCancelTextSizeSmartphoneLandscape(alertFlashParms.get("flashCancelButtonTextSizeSmartphoneLandscape").toString());
        setFlashCancelTextTypeFaceSmartphoneLandscape(alertFlashParms.get("flashCancelButtonTextTypeFaceSmartphoneLandscape").toString());
        setFlashCancelWidthSmartphoneLandscape(alertFlashParms.get("flashCancelButtonWidthSmartphoneLandscape").toString());
        setFlashCancelHeightSmartphoneLandscape(alertFlashParms.get("flashCancelButtonHeightSmartphoneLandscape").toString());

        // Tablet run. Its first two lines read the tablet width and height for the third time,
        // from the same keys, so each assignment stores the same string.
        setAlertflashWitdhTablette(alertFlashParms.get("AlertflashWitdhTablette").toString());
        setAlertflashHeightTablette(alertFlashParms.get("AlertflashHeightTablette").toString());
        setAlertflashBackColorTablette(alertFlashParms.get("AlertflashBackColorTablette").toString());
        setAlertflashBackImageTablette(alertFlashParms.get("AlertflashBackImageTablette").toString());
        setFlashViewMarginTablette(alertFlashParms.get("flashViewMarginTablette").toString());
        setFlashViewBackColorTablette(alertFlashParms.get("flashViewBackColorTablette").toString());
        setFlashViewBackImageTablette(alertFlashParms.get("flashViewBackImageTablette").toString());
        setFlashTitleMarginTablette(alertFlashParms.get("flashTitleMarginTablette").toString());
        setFlashTitleTextColorTablette(alertFlashParms.get("flashTitleTextColorTablette").toString());
        setFlashTitleTextDrawableTablette(alertFlashParms.get("flashTitleTextDrawableTablette").toString());
        setFlashTitleTextSizeTablette(alertFlashParms.get("flashTitleTextSizeTablette").toString());
        setFlashTitleTextTypeFaceTablette(alertFlashParms.get("flashTitleTextTypeFaceTablette").toString());
        setFlashSeparatorMarginTablette(alertFlashParms.get("flashSeparatorMarginTablette").toString());
        setFlashSeparatorBackColorTablette(alertFlashParms.get("flashSeparatorBackColorTablette").toString());
        setFlashSeparatorBackImageTablette(alertFlashParms.get("flashSeparatorBackImageTablette").toString());
        setFlashSeparatorWidthTablette(alertFlashParms.get("flashSeparatorWidthTablette").toString());
        setFlashSeparatorHeightTablette(alertFlashParms.get("flashSeparatorHeightTablette").toString());
        setFlashContentMarginTablette(alertFlashParms.get("flashContentMarginTablette").toString());
        setFlashContentTextColorTablette(alertFlashParms.get("flashContentTextColorTablette").toString());
        setFlashContentTextDrawableTablette(alertFlashParms.get("flashContentTextDrawableTablette").toString());
        setFlashContentTextSizeTablette(alertFlashParms.get("flashContentTextSizeTablette").toString());
        setFlashContentTextTypeFaceTablette(alertFlashParms.get("flashContentTextTypeFaceTablette").toString());
        setFlashContentTextWidthTablette(alertFlashParms.get("flashContentTextWidthTablette").toString());
        setFlashContentTextHeightTablette(alertFlashParms.get("flashContentTextHeightTablette").toString());
        setFlashButtonMarginTablette(alertFlashParms.get("flashButtonMarginTablette").toString());
        setFlashButtonTextColorTablette(alertFlashParms.get("flashButtonTextColorTablette").toString());
        setFlashButtonTextDrawableTablette(alertFlashParms.get("flashButtonTextDrawableTablette").toString());
        setFlashButtonBackColorTablette(alertFlashParms.get("flashButtonBackColorTablette").toString());
        setFlashButtonBackDrawableTablette(alertFlashParms.get("flashButtonBackDrawableTablette").toString());
        setFlashButtonTextSizeTablette(alertFlashParms.get("flashButtonTextSizeTablette").toString());
        setFlashButtonTextTypeFaceTablette(alertFlashParms.get("flashButtonTextTypeFaceTablette").toString());
        setFlashButtonWidthTablette(alertFlashParms.get("flashButtonWidthTablette").toString());
        setFlashButtonHeightTablette(alertFlashParms.get("flashButtonHeightTablette").toString());
        // Tablet Action keys carry "Button": "flashActionButtonBackColorTablette" is stored
        // through setFlashActionBackColorTablette.
        setFlashActionButtonMarginTablette(alertFlashParms.get("flashActionButtonMarginTablette").toString());
        setFlashActionTextColorTablette(alertFlashParms.get("flashActionButtonTextColorTablette").toString());
        setFlashActionTextDrawableTablette(alertFlashParms.get("flashActionButtonTextDrawableTablette").toString());
        setFlashActionBackColorTablette(alertFlashParms.get("flashActionButtonBackColorTablette").toString());
        setFlashActionBackDrawableTablette(alertFlashParms.get("flashActionButtonBackDrawableTablette").toString());
        setFlashActionTextSizeTablette(alertFlashParms.get("flashActionButtonTextSizeTablette").toString());
        setFlashActionTextTypeFaceTablette(alertFlashParms.get("flashActionButtonTextTypeFaceTablette").toString());
        setFlashActionWidthTablette(alertFlashParms.get("flashActionButtonWidthTablette").toString());
        setFlashActionHeightTablette(alertFlashParms.get("flashActionButtonHeightTablette").toString());
        // Tablet Cancel keys follow the same pattern, e.g. "flashCancelButtonTextSizeTablette"
        // goes to setFlashCancelTextSizeTablette.
        setFlashCancelButtonMarginTablette(alertFlashParms.get("flashCancelButtonMarginTablette").toString());
        setFlashCancelTextColorTablette(alertFlashParms.get("flashCancelButtonTextColorTablette").toString());
        setFlashCancelTextDrawableTablette(alertFlashParms.get("flashCancelButtonTextDrawableTablette").toString());
        setFlashCancelBackColorTablette(alertFlashParms.get("flashCancelButtonBackColorTablette").toString());
        setFlashCancelBackDrawableTablette(alertFlashParms.get("flashCancelButtonBackDrawableTablette").toString());
        setFlashCancelTextSizeTablette(alertFlashParms.get("flashCancelButtonTextSizeTablette").toString());
        setFlashCancelTextTypeFaceTablette(alertFlashParms.get("flashCancelButtonTextTypeFaceTablette").toString());
        setFlashCancelWidthTablette(alertFlashParms.get("flashCancelButtonWidthTablette").toString());
        setFlashCancelHeightTablette(alertFlashParms.get("flashCancelButtonHeightTablette").toString());

        // Tablet portrait run: its width and height come from their own portrait keys, separate
        // from the unsuffixed tablet pair read above.
        setAlertflashWitdhTablettePortrait(alertFlashParms.get("AlertflashWitdhTablettePortrait").toString());
        setAlertflashHeightTablettePortrait(alertFlashParms.get("AlertflashHeightTablettePortrait").toString());
        setAlertflashBackColorTablettePortrait(alertFlashParms.get("AlertflashBackColorTablettePortrait").toString());
        setAlertflashBackImageTablettePortrait(alertFlashParms.get("AlertflashBackImageTablettePortrait").toString());
        setFlashViewMarginTablettePortrait(alertFlashParms.get("flashViewMarginTablettePortrait").toString());
        setFlashViewBackColorTablettePortrait(alertFlashParms.get("flashViewBackColorTablettePortrait").toString());
        setFlashViewBackImageTablettePortrait(alertFlashParms.get("flashViewBackImageTablettePortrait").toString());
        setFlashTitleMarginTablettePortrait(alertFlashParms.get("flashTitleMarginTablettePortrait").toString());
        setFlashTitleTextColorTablettePortrait(alertFlashParms.get("flashTitleTextColorTablettePortrait").toString());
        setFlashTitleTextDrawableTablettePortrait(alertFlashParms.get("flashTitleTextDrawableTablettePortrait").toString());
        setFlashTitleTextSizeTablettePortrait(alertFlashParms.get("flashTitleTextSizeTablettePortrait").toString());
        setFlashTitleTextTypeFaceTablettePortrait(alertFlashParms.get("flashTitleTextTypeFaceTablettePortrait").toString());
        setFlashSeparatorMarginTablettePortrait(alertFlashParms.get("flashSeparatorMarginTablettePortrait").toString());
        setFlashSeparatorBackColorTablettePortrait(alertFlashParms.get("flashSeparatorBackColorTablettePortrait").toString());
        setFlashSeparatorBackImageTablettePortrait(alertFlashParms.get("flashSeparatorBackImageTablettePortrait").toString());
        setFlashSeparatorWidthTablettePortrait(alertFlashParms.get("flashSeparatorWidthTablettePortrait").toString());
        setFlashSeparatorHeightTablettePortrait(alertFlashParms.get("flashSeparatorHeightTablettePortrait").toString());
        setFlashContentMarginTablettePortrait(alertFlashParms.get("flashContentMarginTablettePortrait").toString());
        setFlashContentTextColorTablettePortrait(alertFlashParms.get("flashContentTextColorTablettePortrait").toString());
        setFlashContentTextDrawableTablettePortrait(alertFlashParms.get("flashContentTextDrawableTablettePortrait").toString());
        setFlashContentTextSizeTablettePortrait(alertFlashParms.get("flashContentTextSizeTablettePortrait").toString());
        setFlashContentTextTypeFaceTablettePortrait(alertFlashParms.get("flashContentTextTypeFaceTablettePortrait").toString());
        setFlashContentTextWidthTablettePortrait(alertFlashParms.get("flashContentTextWidthTablettePortrait").toString());
        setFlashContentTextHeightTablettePortrait(alertFlashParms.get("flashContentTextHeightTablettePortrait").toString());
        setFlashButtonMarginTablettePortrait(alertFlashParms.get("flashButtonMarginTablettePortrait").toString());
        setFlashButtonTextColorTablettePortrait(alertFlashParms.get("flashButtonTextColorTablettePortrait").toString());
        setFlashButtonTextDrawableTablettePortrait(alertFlashParms.get("flashButtonTextDrawableTablettePortrait").toString());
        setFlashButtonBackColorTablettePortrait(alertFlashParms.get("flashButtonBackColorTablettePortrait").toString());
        setFlashButtonBackDrawableTablettePortrait(alertFlashParms.get("flashButtonBackDrawableTablettePortrait").toString());
        setFlashButtonTextSizeTablettePortrait(alertFlashParms.get("flashButtonTextSizeTablettePortrait").toString());
        setFlashButtonTextTypeFaceTablettePortrait(alertFlashParms.get("flashButtonTextTypeFaceTablettePortrait").toString());
        setFlashButtonWidthTablettePortrait(alertFlashParms.get("flashButtonWidthTablettePortrait").toString());
        setFlashButtonHeightTablettePortrait(alertFlashParms.get("flashButtonHeightTablettePortrait").toString());
        // Portrait Action and Cancel lookups use "Button" keys, e.g.
        // "flashCancelButtonBackDrawableTablettePortrait" goes to
        // setFlashCancelBackDrawableTablettePortrait.
        setFlashActionButtonMarginTablettePortrait(alertFlashParms.get("flashActionButtonMarginTablettePortrait").toString());
        setFlashActionTextColorTablettePortrait(alertFlashParms.get("flashActionButtonTextColorTablettePortrait").toString());
        setFlashActionTextDrawableTablettePortrait(alertFlashParms.get("flashActionButtonTextDrawableTablettePortrait").toString());
        setFlashActionBackColorTablettePortrait(alertFlashParms.get("flashActionButtonBackColorTablettePortrait").toString());
        setFlashActionBackDrawableTablettePortrait(alertFlashParms.get("flashActionButtonBackDrawableTablettePortrait").toString());
        setFlashActionTextSizeTablettePortrait(alertFlashParms.get("flashActionButtonTextSizeTablettePortrait").toString());
        setFlashActionTextTypeFaceTablettePortrait(alertFlashParms.get("flashActionButtonTextTypeFaceTablettePortrait").toString());
        setFlashActionWidthTablettePortrait(alertFlashParms.get("flashActionButtonWidthTablettePortrait").toString());
        setFlashActionHeightTablettePortrait(alertFlashParms.get("flashActionButtonHeightTablettePortrait").toString());
        setFlashCancelButtonMarginTablettePortrait(alertFlashParms.get("flashCancelButtonMarginTablettePortrait").toString());
        setFlashCancelTextColorTablettePortrait(alertFlashParms.get("flashCancelButtonTextColorTablettePortrait").toString());
        setFlashCancelTextDrawableTablettePortrait(alertFlashParms.get("flashCancelButtonTextDrawableTablettePortrait").toString());
        setFlashCancelBackColorTablettePortrait(alertFlashParms.get("flashCancelButtonBackColorTablettePortrait").toString());
        setFlashCancelBackDrawableTablettePortrait(alertFlashParms.get("flashCancelButtonBackDrawableTablettePortrait").toString());
        setFlashCancelTextSizeTablettePortrait(alertFlashParms.get("flashCancelButtonTextSizeTablettePortrait").toString());
        setFlashCancelTextTypeFaceTablettePortrait(alertFlashParms.get("flashCancelButtonTextTypeFaceTablettePortrait").toString());
        setFlashCancelWidthTablettePortrait(alertFlashParms.get("flashCancelButtonWidthTablettePortrait").toString());
        // This is the last assignment of the parse, so once it has run, every lookup before it
        // succeeded.
        setFlashCancelHeightTablettePortrait(alertFlashParms.get("flashCancelButtonHeightTablettePortrait").toString());
    }

    /**
     * Returns the list reference last passed to setValueOfCustomPush, or null if it was never
     * called; it is not re-read from preferences.
     */
    public List<String> getValueOfCustomPush() {
        return valueOfCustomPush;
    }

    /**
     * Stores the list, then writes element 1 under key element 0 into the stored Activity's
     * private preferences. It needs setContext first and a list with at least two entries; a
     * shorter list throws IndexOutOfBoundsException after the list field has already been
     * replaced. Writing a second pair with the same key overwrites the first.
     */
    public void setValueOfCustomPush(List<String> valueOfCustomPush) {
        this.valueOfCustomPush = valueOfCustomPush;
        // getPreferences gives the preferences file belonging to this particular Activity, so the
        // same key written while a different Activity is set ends up in a different file.
        SharedPreferences settings = context.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The log tag is the key and the message is the value, so with a list ["promo","on"]
        // logcat shows tag "promo" with text "on".
        Log.i(valueOfCustomPush.get(0),valueOfCustomPush.get(1));
        editor.putString(valueOfCustomPush.get(0), valueOfCustomPush.get(1));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a reader in the same process sees the value right away even before it is saved.
        editor.apply();
        context.getPreferences(Context.MODE_PRIVATE);
    }

    /**
     * Looks up a static field named s on the generated R.drawable class and returns its int value,
     * which is the drawable's resource id. A name with no such field, such as a misspelled image
     * name from the plist, throws NoSuchFieldException inside the try, and the method returns -1.
     * Only the name is used in the lookup.
     */
    public int getResId(String s,Context context){
        try{
            // getDeclaredField matches the exact identifier, so the name must be given in the form
            // R uses, without a path or file extension.
            Field idField=R.drawable.class.getDeclaredField(s);
            // Resource ids are static fields, and Field.getInt ignores its object argument for a
            // static field, so passing idField here still reads the class-level value.
            return idField.getInt(idField);

        }
        catch (Exception e){
            // Any reflection failure is only printed; the caller gets -1 and must check for it
            // before using the value as an id.
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * From here on the getters and setters only read and write the fields; each getter returns
     * null until parseConfigFile or a direct setter call has given the field a value.
     */
    public String getAlertflashHeightSmartphone() {
        return AlertflashHeightSmartphone;
    }

    public void setAlertflashHeightSmartphone(String alertflashHeightSmartphone) {
        AlertflashHeightSmartphone = alertflashHeightSmartphone;
    }

    public String getAlertflashWitdhSmartphone() {
        return AlertflashWitdhSmartphone;
    }

    public void setAlertflashWitdhSmartphone(String alertflashWitdhSmartphone) {
        AlertflashWitdhSmartphone = alertflashWitdhSmartphone;
    }

    public String getAlertflashWitdhTablette() {
        return AlertflashWitdhTablette;
    }

    /**
     * Called three times during one parse with the same key, so the stored width is the same after
     * each call.
     */
    public void setAlertflashWitdhTablette(String alertflashWitdhTablette) {
        AlertflashWitdhTablette = alertflashWitdhTablette;
    }

    public String getAlertflashHeightTablette() {
        return AlertflashHeightTablette;
    }

    public void setAlertflashHeightTablette(String alertflashHeightTablette) {
        AlertflashHeightTablette = alertflashHeightTablette;
    }

    /**
     * The smartphone colour and image accessors return the plist text unchanged; turning colour
     * text into a colour int and image names into drawables happens elsewhere, for example through
     * getResId.
     */
    public String getAlertflashBackColorSmartphone() {
        return AlertflashBackColorSmartphone;
    }

    public void setAlertflashBackColorSmartphone(String alertflashBackColorSmartphone) {
        AlertflashBackColorSmartphone = alertflashBackColorSmartphone;
    }

    public String getAlertflashBackImageSmartphone() {
        return AlertflashBackImageSmartphone;
    }

    public void setAlertflashBackImageSmartphone(String alertflashBackImageSmartphone) {
        AlertflashBackImageSmartphone = alertflashBackImageSmartphone;
    }

    /**
     * Margin values are kept as a single string each, in whatever format the plist uses; splitting
     * them into per-side margins is left to the caller.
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

    public String getFlashViewBackImageSmartphone() {
        return flashViewBackImageSmartphone;
    }

    public void setFlashViewBackImageSmartphone(String flashViewBackImageSmartphone) {
        this.flashViewBackImageSmartphone = flashViewBackImageSmartphone;
    }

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
     * Drawable-name accessors; pass the returned name to getResId to get an id, and check for -1.
     */
    public String getFlashTitleTextDrawableSmartphone() {
        return flashTitleTextDrawableSmartphone;
    }

    public void setFlashTitleTextDrawableSmartphone(String flashTitleTextDrawableSmartphone) {
        this.flashTitleTextDrawableSmartphone = flashTitleTextDrawableSmartphone;
    }

    public String getFlashTitleTextSizeSmartphone() {
        return flashTitleTextSizeSmartphone;
    }

    public void setFlashTitleTextSizeSmartphone(String flashTitleTextSizeSmartphone) {
        this.flashTitleTextSizeSmartphone = flashTitleTextSizeSmartphone;
    }

    public String getFlashTitleTextTypeFaceSmartphone() {
        return flashTitleTextTypeFaceSmartphone;
    }

    public void setFlashTitleTextTypeFaceSmartphone(String flashTitleTextTypeFaceSmartphone) {
        this.flashTitleTextTypeFaceSmartphone = flashTitleTextTypeFaceSmartphone;
    }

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

    public String getFlashContentTextWidthSmartphone() {
        return flashContentTextWidthSmartphone;
    }

    public void setFlashContentTextWidthSmartphone(String flashContentTextWidthSmartphone) {
        this.flashContentTextWidthSmartphone = flashContentTextWidthSmartphone;
    }

    public String getFlashContentTextHeightSmartphone() {
        return flashContentTextHeightSmartphone;
    }

    public void setFlashContentTextHeightSmartphone(String flashContentTextHeightSmartphone) {
        this.flashContentTextHeightSmartphone = flashContentTextHeightSmartphone;
    }

    /**
     * Smartphone button accessors, filled from keys spelled like the property names, unlike the
     * Action and Cancel ones further down.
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

    public String getFlashButtonHeightSmartphone() {
        return flashButtonHeightSmartphone;
    }

    public void setFlashButtonHeightSmartphone(String flashButtonHeightSmartphone) {
        this.flashButtonHeightSmartphone = flashButtonHeightSmartphone;
    }

    /**
     * Tablet accessors begin here. They are filled by the tablet run of parseConfigFile and have
     * no orientation suffix, unlike the tablet portrait group near the end.
     */
    public String getAlertflashBackColorTablette() {
        return AlertflashBackColorTablette;
    }

    public void setAlertflashBackColorTablette(String alertflashBackColorTablette) {
        AlertflashBackColorTablette = alertflashBackColorTablette;
    }

    public String getAlertflashBackImageTablette() {
        return AlertflashBackImageTablette;
    }

    public void setAlertflashBackImageTablette(String alertflashBackImageTablette) {
        AlertflashBackImageTablette = alertflashBackImageTablette;
    }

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

    public String getFlashTitleTextColorTablette() {
        return flashTitleTextColorTablette;
    }

    public void setFlashTitleTextColorTablette(String flashTitleTextColorTablette) {
        this.flashTitleTextColorTablette = flashTitleTextColorTablette;
    }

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

    public String getFlashButtonHeightTablette() {
        return flashButtonHeightTablette;
    }

    public void setFlashButtonHeightTablette(String flashButtonHeightTablette) {
        this.flashButtonHeightTablette = flashButtonHeightTablette;
    }

    /**
     * Tablet Action accessors; the values come from "flashActionButton...Tablette" keys, although
     * the property names leave out "Button" (except for the margin).
     */
    public String getFlashActionButtonMarginTablette() {
        return flashActionButtonMarginTablette;
    }

    public void setFlashActionButtonMarginTablette(String flashActionButtonMarginTablette) {
        this.flashActionButtonMarginTablette = flashActionButtonMarginTablette;
    }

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
     * Tablet Cancel accessors; filled from "flashCancelButton...Tablette" keys, with "Button"
     * absent from the property names other than the margin.
     */
    public String getFlashCancelButtonMarginTablette() {
        return flashCancelButtonMarginTablette;
    }

    public void setFlashCancelButtonMarginTablette(String flashCancelButtonMarginTablette) {
        this.flashCancelButtonMarginTablette = flashCancelButtonMarginTablette;
    }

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

    public String getFlashCancelHeightTablette() {
        return flashCancelHeightTablette;
    }

    public void setFlashCancelHeightTablette(String flashCancelHeightTablette) {
        this.flashCancelHeightTablette = flashCancelHeightTablette;
    }

    /**
     * Smartphone Action accessors, declared after the tablet ones but filled in the first
     * Alertflash run, from keys that contain "Button".
     */
    public String getFlashActionButtonMarginSmartphone() {
        return flashActionButtonMarginSmartphone;
    }

    public void setFlashActionButtonMarginSmartphone(String flashActionButtonMarginSmartphone) {
        this.flashActionButtonMarginSmartphone = flashActionButtonMarginSmartphone;
    }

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

    public String getFlashActionHeightSmartphone() {
        return flashActionHeightSmartphone;
    }

    public void setFlashActionHeightSmartphone(String flashActionHeightSmartphone) {
        this.flashActionHeightSmartphone = flashActionHeightSmartphone;
    }

    /**
     * Smartphone Cancel accessors; for example setFlashCancelTextColorSmartphone receives the
     * value of "flashCancelButtonTextColorSmartphone".
     */
    public String getFlashCancelButtonMarginSmartphone() {
        return flashCancelButtonMarginSmartphone;
    }

    public void setFlashCancelButtonMarginSmartphone(String flashCancelButtonMarginSmartphone) {
        this.flashCancelButtonMarginSmartphone = flashCancelButtonMarginSmartphone;
    }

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

    public String getFlashCancelHeightSmartphone() {
        return flashCancelHeightSmartphone;
    }

    public void setFlashCancelHeightSmartphone(String flashCancelHeightSmartphone) {
        this.flashCancelHeightSmartphone = flashCancelHeightSmartphone;
    }

    /**
     * These three modal image accessors are declared apart from the other modal ones, but
     * parseConfigFile fills them during the modal run, just before the separator colour.
     */
    public String getModalLinkPrecedantBackImage() {
        return modalLinkPrecedantBackImage;
    }

    public void setModalLinkPrecedantBackImage(String modalLinkPrecedantBackImage) {
        this.modalLinkPrecedantBackImage = modalLinkPrecedantBackImage;
    }

    public String getModalLinkSuivanteBackImage() {
        return modalLinkSuivanteBackImage;
    }

    public void setModalLinkSuivanteBackImage(String modalLinkSuivanteBackImage) {
        this.modalLinkSuivanteBackImage = modalLinkSuivanteBackImage;
    }

    public String getModalLinkSeparateurBackImage() {
        return modalLinkSeparateurBackImage;
    }

    public void setModalLinkSeparateurBackImage(String modalLinkSeparateurBackImage) {
        this.modalLinkSeparateurBackImage = modalLinkSeparateurBackImage;
    }

    /**
     * Smartphone landscape accessors, filled by the second Alertflash run from keys ending in
     * "Landscape".
     */
    public String getAlertflashHeightSmartphoneLandscape() {
        return AlertflashHeightSmartphoneLandscape;
    }

    public void setAlertflashHeightSmartphoneLandscape(String alertflashHeightSmartphoneLandscape) {
        AlertflashHeightSmartphoneLandscape = alertflashHeightSmartphoneLandscape;
    }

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

    public String getAlertflashBackImageSmartphoneLandscape() {
        return AlertflashBackImageSmartphoneLandscape;
    }

    public void setAlertflashBackImageSmartphoneLandscape(String alertflashBackImageSmartphoneLandscape) {
        AlertflashBackImageSmartphoneLandscape = alertflashBackImageSmartphoneLandscape;
    }

    /**
     * Landscape view, title, separator and content accessors; each setter is called once per parse
     * with the text of the key that has the same name.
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
     * Landscape button accessors; their keys match the property names, unlike the landscape Action
     * and Cancel keys.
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
     * Landscape Action accessors, e.g. flashActionBackColorSmartphoneLandscape is filled from
     * "flashActionButtonBackColorSmartphoneLandscape".
     */
    public String getFlashActionButtonMarginSmartphoneLandscape() {
        return flashActionButtonMarginSmartphoneLandscape;
    }

    public void setFlashActionButtonMarginSmartphoneLandscape(String flashActionButtonMarginSmartphoneLandscape) {
        this.flashActionButtonMarginSmartphoneLandscape = flashActionButtonMarginSmartphoneLandscape;
    }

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
     * Landscape Cancel accessors, filled from keys of the form
     * "flashCancelButton...SmartphoneLandscape".
     */
    public String getFlashCancelButtonMarginSmartphoneLandscape() {
        return flashCancelButtonMarginSmartphoneLandscape;
    }

    public void setFlashCancelButtonMarginSmartphoneLandscape(String flashCancelButtonMarginSmartphoneLandscape) {
        this.flashCancelButtonMarginSmartphoneLandscape = flashCancelButtonMarginSmartphoneLandscape;
    }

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

    public String getFlashCancelHeightSmartphoneLandscape() {
        return flashCancelHeightSmartphoneLandscape;
    }

    public void setFlashCancelHeightSmartphoneLandscape(String flashCancelHeightSmartphoneLandscape) {
        this.flashCancelHeightSmartphoneLandscape = flashCancelHeightSmartphoneLandscape;
    }

    /**
     * Tablet portrait width and height accessors; parseConfigFile assigns these once, whereas the
     * unsuffixed tablet pair is assigned three times.
     */
    public String getAlertflashWitdhTablettePortrait() {
        return AlertflashWitdhTablettePortrait;
    }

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

    public String getAlertflashBackImageTablettePortrait() {
        return AlertflashBackImageTablettePortrait;
    }

    public void setAlertflashBackImageTablettePortrait(String alertflashBackImageTablettePortrait) {
        AlertflashBackImageTablettePortrait = alertflashBackImageTablettePortrait;
    }

    /**
     * Tablet portrait view, title, separator and content accessors, filled by the final Alertflash
     * run from keys ending in "TablettePortrait".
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
     * Tablet portrait button accessors; their keys match the property names exactly.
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
     * Tablet portrait Action accessors; the values come from
     * "flashActionButton...TablettePortrait" keys.
     */
    public String getFlashActionButtonMarginTablettePortrait() {
        return flashActionButtonMarginTablettePortrait;
    }

    public void setFlashActionButtonMarginTablettePortrait(String flashActionButtonMarginTablettePortrait) {
        this.flashActionButtonMarginTablettePortrait = flashActionButtonMarginTablettePortrait;
    }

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
     * Tablet portrait Cancel accessors; for example, setFlashCancelWidthTablettePortrait receives
     * the value of "flashCancelButtonWidthTablettePortrait".
     */
    public String getFlashCancelButtonMarginTablettePortrait() {
        return flashCancelButtonMarginTablettePortrait;
    }

    public void setFlashCancelButtonMarginTablettePortrait(String flashCancelButtonMarginTablettePortrait) {
        this.flashCancelButtonMarginTablettePortrait = flashCancelButtonMarginTablettePortrait;
    }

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
     * This property is the last one parseConfigFile sets. After a first parse, a null value here
     * means the parse stopped part way, since toString on a parsed plist value returns text.
     */
    public String getFlashCancelHeightTablettePortrait() {
        return flashCancelHeightTablettePortrait;
    }

    public void setFlashCancelHeightTablettePortrait(String flashCancelHeightTablettePortrait) {
        this.flashCancelHeightTablettePortrait = flashCancelHeightTablettePortrait;
    }
}
