/*
 * Keeps one shared store of notification state and styling text, reached through getInstance. A
 * caller first hands it an Activity with setContext. parseConfigFile then reads config.plist from
 * that Activity's assets, parses it with Plist, and copies a fixed list of entries from the
 * "modals" and "Alertflash" dictionaries into String fields through their setters. The Alertflash
 * entries come in four groups: smartphone, smartphone landscape, tablet, and tablet portrait.
 * Other code reads the strings back through the getters, and nothing here turns them into numbers,
 * colors or resources. Alongside the styling it holds loose per-message values, a key/value map
 * handed out by reference, and a custom pair that setValueOfCustomPush writes to the Activity's
 * private preferences.
 */
package com.velrozo.statics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import com.garvirio.corelib.parser.Plist;
import com.garvirio.corelib.parser.XmlParseException;
import com.garvirio.pushlib.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

/**
 * A single shared instance holds all state here. The private constructor and getInstance mean
 * callers never build their own copy, so any value one caller sets is what every other caller
 * reads until someone sets it again.
 */
public class Singleton {

    /**
     * Created lazily on the first getInstance call and then kept for the life of the class. No
     * method here sets it back to null, so the same object and its fields persist across every
     * later call.
     */
    private static Singleton instance = null;
    /**
     * The Activity whose assets parseConfigFile opens and whose private preferences
     * setValueOfCustomPush writes. It stays null until setContext runs, and both of those methods
     * dereference it without a check, so setContext must be called first or they throw
     * NullPointerException.
     */
    private Activity context;
    /**
     * The Intent stored by saveIntent and returned unchanged by getIntent. It is null until
     * saveIntent is called, and a later call replaces it outright.
     */
    private Intent intent;
    /**
     * The badge text kept exactly as saveBadge received it. No parsing or range check happens
     * here, so a caller that needs a count must convert it and handle non-numeric text itself.
     */
    private String badge;
    /**
     * This and the next two strings are plain holders: each save method overwrites its field, and
     * each getter returns it unchanged. All three are null until their save method runs.
     */
    private String link;
    private String typeLinkOrVideo;
    private String typeModalOrPopup;
    /**
     * Starts false and changes only through setMessageReceived. No method here clears it, so once
     * a caller sets it to true it stays true until a caller passes false.
     */
    private boolean messageReceived = false;
    /**
     * The list last passed to setValueOfCustomPush, kept as that same object with no copy made.
     * Changes a caller later makes to that list therefore show up through getValueOfCustomPush. It
     * is null before the first call.
     */
    private List<String> valueOfCustomPush;
    /**
     * Starts false and is changed only by setExistStatusBar. It is read back through
     * isExistStatusBar, and no other method here touches it.
     */
    private boolean existStatusBar = false;
    /**
     * Package-visible map of string pairs. setListOfkeys fills it and EraseListOfkeys empties it.
     * getListOfKeys returns this very map, so anyone holding that reference sees later puts and
     * clears, and their own edits change the shared state.
     */
    HashMap<String, String> listOfKey = new HashMap<String, String>();

    ///////////// Modals Ivars///////////////

    private String modalHeaderBackColor;
    /**
     * The modal styling strings. parseConfigFile fills each one from the "modals" dictionary,
     * using a key spelled exactly like the field name. They stay null until that parse or their
     * setter runs, and no value is checked or converted when stored.
     */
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
    /**
     * The field, its accessors and the plist key are all spelled modalCloseWitdh. The config file
     * must use that exact spelling, or the lookup in parseConfigFile returns null and the parse
     * stops with NullPointerException.
     */
    private String modalCloseWitdh;
    private String modalWebBackColor;
    private String modalWebBackImage;
    private String modalMessageBackColor;
    private String modalMessageBackImage;
    private String modalMessageTextColor;
    private String modalLinkPrecedantBackImage;
    private String modalLinkSuivanteBackImage;
    private String modalLinkSeparateurBackImage;
    private String modalLinkSeparateurColor;
    /**
     * Spelled Hight in the field, the accessors and the plist key alike, so the config entry must
     * be named modalLinkSeparateurHight for parseConfigFile to find it.
     */
    private String modalLinkSeparateurHight;
    private String modalLinkSeparateurWidth;
    private String modalLinkSeparateurMargin;
    private String modalTypeAnimation;
    private String modalDurationAnimation;

    /////// Alter Config XMl Ivars /////////

    //* SmartPhone *//

    private String AlertflashHeightSmartphone;
    /**
     * The smartphone Alertflash group, filled by parseConfigFile from the "Alertflash" dictionary.
     * The view, title, separator, content and button keys match the field names. The action and
     * cancel keys differ, as explained at flashActionButtonMarginSmartphone below.
     */
    private String AlertflashWitdhSmartphone;
    private String AlertflashBackColorSmartphone;
    private String AlertflashBackImageSmartphone;
    private String flashViewMarginSmartphone;
    private String flashViewBackColorSmartphone;
    private String flashViewBackImageSmartphone;
    private String flashTitleMarginSmartphone;
    private String flashTitleTextColorSmartphone;
    private String flashTitleTextDrawableSmartphone;
    private String flashTitleTextSizeSmartphone;
    private String flashTitleTextTypeFaceSmartphone;
    /**
     * Title width and height exist only in this smartphone group. The landscape and both tablet
     * groups have no title size fields, and parseConfigFile reads these two keys for this group
     * alone.
     */
    private String flashTitleTextWidthSmartphone;
    private String flashTitleTextHeightSmartphone;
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
     * The action and cancel groups start here. Only their margin keys equal the field name. Every
     * other key inserts Button after Action or Cancel, so field flashActionTextSizeSmartphone is
     * filled from key flashActionButtonTextSizeSmartphone.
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

    //* SmartPhone Lanscape*//

    private String AlertflashHeightSmartphoneLandscape;
    /**
     * The smartphone landscape group mirrors the smartphone fields without the title width and
     * height. Each key is the smartphone key with Landscape appended. The action and cancel keys
     * again carry Button, so field flashCancelWidthSmartphoneLandscape is filled from key
     * flashCancelButtonWidthSmartphoneLandscape.
     */
    private String AlertflashWitdhSmartphoneLandscape;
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

    //* TAblette Landscape *//

    private String AlertflashWitdhTablette;
    /**
     * The tablet fields carry no orientation suffix and are filled in the parse block labelled
     * Tablette Landscape, from keys ending in Tablette. The width and this height are also read in
     * both smartphone blocks, from the same two keys, so every read stores the same value.
     */
    private String AlertflashHeightTablette;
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

    //* TAblette Portrait *//

    private String AlertflashWitdhTablettePortrait;
    /**
     * The tablet portrait group is filled from keys ending in TablettePortrait. Unlike the
     * unsuffixed tablet width and height, these two are read only once, in the last block of
     * parseConfigFile, and changing one group does not touch the other.
     */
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
     * Private so that getInstance is the only way to get an object. It sets nothing, which leaves
     * every String and the Intent null, both flags false, and the key map empty.
     */
    private Singleton() {
    }

    public static Singleton getInstance() {
        // Only the first call reaches the constructor. Every later call skips this branch and
        // returns the stored object, so fields written through one reference are visible through
        // every other.
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    public boolean isExistStatusBar() {
        return existStatusBar;
    }

    /**
     * Stores the flag as given and returns nothing. Its only reader here is isExistStatusBar, so
     * its effect depends entirely on the callers that check it.
     */
    public void setExistStatusBar(boolean existStatusBar) {
        this.existStatusBar = existStatusBar;
    }

    public boolean isMessageReceived() {
        return messageReceived;
    }

    /**
     * Overwrites the flag; nothing in this class resets it, so a true value set after one event
     * remains until some caller passes false.
     */
    public void setMessageReceived(boolean messageReceived) {
        this.messageReceived = messageReceived;
    }

    /**
     * Returns the Activity last passed to setContext, or null if setContext has not been called
     * yet.
     */
    public Activity getContext() {
        return context;
    }

    /**
     * Must run before parseConfigFile and setValueOfCustomPush, which call getAssets and
     * getPreferences on this Activity. Passing a different Activity later changes which asset
     * manager and which per-Activity preference file those methods use.
     */
    public void setContext(Activity context) {
        this.context = context;
    }

    public String getModalLinkSeparateurColor () {
        return this.modalLinkSeparateurColor;
    }
    /**
     * parseConfigFile calls this with the toString of the modals entry of the same name. A direct
     * call replaces that value until the next parse.
     */
    public void setModalLinkSeparateurColor (String newModalLinkSeparateurColor) {
        this.modalLinkSeparateurColor = newModalLinkSeparateurColor;

    }

    public String getModalLinkSeparateurMargin () {
        return this.modalLinkSeparateurMargin;
    }
    public void setModalLinkSeparateurMargin (String newModalLinkSeparateurMargin) {
        // Holds the separator margin as raw text. Any splitting into sides or conversion to pixels
        // is left to whoever reads it through the getter.
        this.modalLinkSeparateurMargin = newModalLinkSeparateurMargin;

    }

    public String getModalLinkSeparateurWidth () {
        return this.modalLinkSeparateurWidth;
    }
    public void setModalLinkSeparateurWidth (String newModalLinkSeparateurWidth) {
        this.modalLinkSeparateurWidth = newModalLinkSeparateurWidth;

    }

    public String getModalLinkSeparateurHight () {
        return this.modalLinkSeparateurHight;
    }
    /**
     * The only writer besides direct callers is parseConfigFile, which passes the modals entry
     * modalLinkSeparateurHight.
     */
    public void setModalLinkSeparateurHight (String newModalLinkSeparateurHight) {
        this.modalLinkSeparateurHight = newModalLinkSeparateurHight;

    }

    public String getModalMessageTextColor () {
        return this.modalMessageTextColor;
    }
    public void setModalMessageTextColor (String newModalMessageTextColor) {
        // parseConfigFile sets this near the end of the message group, just before the three link
        // image setters.
        this.modalMessageTextColor = newModalMessageTextColor;

    }

    public String getModalCloseWitdh () {
        return this.modalCloseWitdh;
    }
    /**
     * Accepts any string, including null; parseConfigFile passes the text of modals key
     * modalCloseWitdh.
     */
    public void setModalCloseWitdh (String newModalCloseWitdh) {
        this.modalCloseWitdh = newModalCloseWitdh;

    }

    /**
     * Returns null until parseConfigFile or setModalHeaderBackColor has run. This holds for every
     * modal getter in this class.
     */
    public String getModalHeaderBackColor () {
        return this.modalHeaderBackColor;
    }
    /**
     * This is the first modal value parseConfigFile stores. If the "modals" dictionary is absent,
     * the parse throws before this setter is ever called.
     */
    public void setModalHeaderBackColor (String newModalHeaderBackColor) {
        this.modalHeaderBackColor = newModalHeaderBackColor;

    }

    public String getModalHeaderBackImage () {
        return this.modalHeaderBackImage;
    }
    public void setModalHeaderBackImage (String newModalHeaderBackImage) {
        this.modalHeaderBackImage = newModalHeaderBackImage;

    }

    public String getModalHeaderTextFontName () {
        return this.modalHeaderTextFontName;
    }
    public void setModalHeaderTextFontName (String newModalHeaderTextFontName) {
        this.modalHeaderTextFontName = newModalHeaderTextFontName;

    }
    public String getModalHeaderTextFontSize () {
        return this.modalHeaderTextFontSize;
    }
    public void setModalHeaderTextFontSize (String newModalHeaderTextFontSize) {
        // The font size arrives as text, for example "14", exactly as the config's entry turns
        // into a string. The caller must parse it and handle values that are not numbers.
        this.modalHeaderTextFontSize = newModalHeaderTextFontSize;

    }

    public String getModalHeaderTextColor () {
        return this.modalHeaderTextColor;
    }
    public void setModalHeaderTextColor (String newModalHeaderTextColor) {
        this.modalHeaderTextColor = newModalHeaderTextColor;

    }

    public String getModalCloseBackColor () {
        return this.modalCloseBackColor;
    }
    public void setModalCloseBackColor (String newModalCloseBackColor) {
        this.modalCloseBackColor = newModalCloseBackColor;

    }


    public String getModalCloseBackImage () {
        return this.modalCloseBackImage;
    }
    public void setModalCloseBackImage (String newModalCloseBackImage) {
        this.modalCloseBackImage = newModalCloseBackImage;

    }

    public String getModalCloseTextFontName () {
        return this.modalCloseTextFontName;
    }
    public void setModalCloseTextFontName (String newModalCloseTextFontName) {
        // The font name is stored as given; no lookup of the font happens here, so a name that
        // matches no font goes unnoticed until the value is used.
        this.modalCloseTextFontName = newModalCloseTextFontName;

    }

    public String getModalCloseTextFontSize () {
        return this.modalCloseTextFontSize;
    }
    public void setModalCloseTextFontSize (String newModalCloseTextFontSize) {
        this.modalCloseTextFontSize = newModalCloseTextFontSize;

    }

    public String getModalCloseTextColor () {
        return this.modalCloseTextColor;
    }
    public void setModalCloseTextColor (String newModalCloseTextColor) {
        this.modalCloseTextColor = newModalCloseTextColor;

    }

    public String getModalCloseHeight () {
        return this.modalCloseHeight;
    }
    public void setModalCloseHeight (String newModalCloseHeight) {
        // Height of the close element, held as text. Together with modalCloseWitdh it is read from
        // the config in that order, height first.
        this.modalCloseHeight = newModalCloseHeight;

    }


    public String getModalWebBackColor () {
        return this.modalWebBackColor;
    }
    public void setModalWebBackColor (String newModalWebBackColor) {
        this.modalWebBackColor = newModalWebBackColor;

    }

    public String getModalWebBackImage () {
        return this.modalWebBackImage;
    }
    public void setModalWebBackImage (String newModalWebBackImage) {
        this.modalWebBackImage = newModalWebBackImage;

    }

    public String getModalMessageBackColor () {
        return this.modalMessageBackColor;
    }
    public void setModalMessageBackColor (String newModalMessageBackColor) {
        // Background color of the message area as text. No format such as a hex form is enforced,
        // so any string the config holds is accepted.
        this.modalMessageBackColor = newModalMessageBackColor;

    }

    public String getModalMessageBackImage () {
        return this.modalMessageBackImage;
    }
    public void setModalMessageBackImage (String newModalMessageBackImage) {
        this.modalMessageBackImage = newModalMessageBackImage;

    }

    public String getModalTypeAnimation () {
        return this.modalTypeAnimation;
    }
    /**
     * Holds the text of modalTypeAnimation from the config. No mapping to an animation is done
     * here, so unknown values are stored without complaint.
     */
    public void setModalTypeAnimation (String newModalTypeAnimation) {
        this.modalTypeAnimation = newModalTypeAnimation;

    }

    public String getModalDurationAnimation () {
        return this.modalDurationAnimation;
    }
    /**
     * Kept as text. A caller that needs a duration number must parse it and handle a missing or
     * non-numeric value itself.
     */
    public void setModalDurationAnimation (String newModalDurationAnimation) {
        this.modalDurationAnimation = newModalDurationAnimation;

    }

    /**
     * Reads the framework version string resource from the library's R through the Context passed
     * in, not the stored Activity. It therefore works even before setContext has been called.
     */
    public String getVersionApp(Context context) {
        return context.getResources().getString(R.string.app_version_framework);
    }


    /**
     * Overwrites any earlier badge; null is accepted and stored as is.
     */
    public void saveBadge(String badge) {
        this.badge = badge;
    }
    public String getBadge() { return this.badge; }

    /**
     * Replaces the stored type string; no check limits it to a set of known values.
     */
    public void saveTypeLinkOrVideo(String typeLinkOrVideo) {
        this.typeLinkOrVideo = typeLinkOrVideo;
    }
    public String getTypeLinkOrVideo() { return this.typeLinkOrVideo; }

    /**
     * Stores the link text as given, with no validation or URL parsing.
     */
    public void saveLink(String link) {
        this.link = link;
    }
    public String getLink() {return this.link;}

    /**
     * Overwrites the earlier value; getTypeModalOrPopup returns this same string object.
     */
    public void saveTypeModalOrPopup(String typeModalOrPopup) {
        this.typeModalOrPopup = typeModalOrPopup;
    }

    public String getTypeModalOrPopup() {return this.typeModalOrPopup;}

    /**
     * Keeps a reference to the Intent; later changes to that Intent object are visible through
     * getIntent.
     */
    public void saveIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent () {
        return this.intent;
    }
    /**
     * Clears the shared map in place instead of replacing it, so any reference obtained earlier
     * from getListOfKeys becomes empty too.
     */
    public void EraseListOfkeys () {
        this.listOfKey.clear();
    }
    /**
     * Adds or replaces the entry for key, so a repeated key keeps only the newest value. Putting
     * ("a","1") and then ("a","2") leaves {a=2}. HashMap also accepts null as a key or value.
     */
    public void setListOfkeys(Context context,String key,String val) {
        this.listOfKey.put(key, val);
    }

    /**
     * Returns the live map, not a snapshot. Callers iterating it while another caller puts or
     * clears entries may hit ConcurrentModificationException.
     */
    public HashMap <String, String> getListOfKeys() {
        return this.listOfKey;
    }




    /**
     * Loads config.plist from the stored Activity's assets and copies a fixed list of entries into
     * the fields through their setters. setContext must have been called first. IOException comes
     * from opening or reading the asset. A missing dictionary or key throws an unchecked exception
     * partway through, so fields set before that point keep their new values and later ones keep
     * their old values.
     */
    public void parseConfigFile() throws IOException, XmlParseException {

        //* Open Config.plist */
        AssetManager assetManager = context.getAssets();
        // The path is relative to the assets folder. If config.plist is absent, open throws
        // FileNotFoundException, an IOException, before any field changes.
        InputStream plistFile = assetManager.open("config.plist");
        // The initial capacity of 1024 is only a starting size; the buffer grows as needed for
        // longer files.
        StringBuffer buf = new StringBuffer(1024);
        // An InputStreamReader built without a charset decodes the asset's bytes with the platform
        // default charset.
        BufferedReader plistReader = new BufferedReader(new InputStreamReader(plistFile));
        String strLine;
        // readLine strips each line terminator, and nothing adds it back, so the buffer holds the
        // lines joined end to end. Lines "<a>" and "<b/></a>" become "<a><b/></a>".
        while ((strLine = plistReader.readLine()) != null) {
            buf.append(strLine);
        }
        // Closing the BufferedReader also closes the InputStreamReader and the asset stream it
        // wraps.
        plistReader.close();
        // The parsed root is cast to a HashMap. If the root is any other type, this cast throws
        // ClassCastException and no field changes.
        HashMap<String, Object> dataTable = (HashMap<String, Object>) Plist.objectFromXml(buf.toString());

        //Modals//
        HashMap <String , Object> dataModalsTable = (HashMap<String, Object>) dataTable.get("modals");

        // dataModalsTable is null when the root has no "modals" entry, and this first call then
        // throws NullPointerException. Each later line likewise throws if its key is absent,
        // because get returns null and toString is called on it.
        setModalHeaderBackColor(dataModalsTable.get("modalHeaderBackColor").toString());
        setModalHeaderBackImage(dataModalsTable.get("modalHeaderBackImage").toString());
        setModalHeaderTextFontName(dataModalsTable.get("modalHeaderTextFontName").toString());
        setModalHeaderTextFontSize(dataModalsTable.get("modalHeaderTextFontSize").toString());
        setModalHeaderTextColor(dataModalsTable.get("modalHeaderTextColor").toString());
        setModalCloseBackColor(dataModalsTable.get("modalCloseBackColor").toString());
        setModalCloseBackImage(dataModalsTable.get("modalCloseBackImage").toString());
        setModalCloseTextFontName(dataModalsTable.get("modalCloseTextFontName").toString());
        setModalCloseTextFontSize(dataModalsTable.get("modalCloseTextFontSize").toString());
        setModalCloseTextColor(dataModalsTable.get("modalCloseTextColor").toString());
        setModalCloseHeight(dataModalsTable.get("modalCloseHeight").toString());
        setModalCloseWitdh(dataModalsTable.get("modalCloseWitdh").toString());
        setModalWebBackColor(dataModalsTable.get("modalWebBackColor").toString());
        setModalWebBackImage(dataModalsTable.get("modalWebBackImage").toString());
        setModalMessageBackColor(dataModalsTable.get("modalMessageBackColor").toString());
        setModalMessageBackImage(dataModalsTable.get("modalMessageBackImage").toString());
        setModalMessageTextColor(dataModalsTable.get("modalMessageTextColor").toString());
        // These three link image setters are defined near the end of the class, but they are
        // called here in the modal block like the rest.
        setModalLinkPrecedantBackImage(dataModalsTable.get("modalLinkPrecedantBackImage").toString());
        setModalLinkSuivanteBackImage(dataModalsTable.get("modalLinkSuivanteBackImage").toString());
        setModalLinkSeparateurBackImage(dataModalsTable.get("modalLinkSeparateurBackImage").toString());
        setModalLinkSeparateurColor(dataModalsTable.get("modalLinkSeparateurColor").toString());
        setModalLinkSeparateurHight(dataModalsTable.get("modalLinkSeparateurHight").toString());
        setModalLinkSeparateurWidth(dataModalsTable.get("modalLinkSeparateurWidth").toString());
        setModalLinkSeparateurMargin(dataModalsTable.get("modalLinkSeparateurMargin").toString());
        setModalTypeAnimation(dataModalsTable.get("modalTypeAnimation").toString());
        // This is the last modal line. Reaching the Alertflash block means every one of the modal
        // keys above was present.
        setModalDurationAnimation(dataModalsTable.get("modalDurationAnimation").toString());


        ///Alertflash///////
        HashMap <String , Object> dataAlertflashTable = (HashMap<String, Object>) dataTable.get("Alertflash");

        ///////////// SmartphoneConfiguration ////////////

        setAlertflashHeightSmartphone(dataAlertflashTable.get("AlertflashHeightSmartphone").toString());
        // This and the next three blocks all read dataAlertflashTable. If the root has no
        // "Alertflash" entry, the first call of this block throws NullPointerException after every
        // modal field has been set.
        setAlertflashWitdhSmartphone(dataAlertflashTable.get("AlertflashWitdhSmartphone").toString());
        // Two tablet values are read inside the smartphone block. The same keys are read again at
        // the start of the next two blocks, and since the map does not change in between, every
        // read stores the same string.
        setAlertflashWitdhTablette(dataAlertflashTable.get("AlertflashWitdhTablette").toString());
        setAlertflashHeightTablette(dataAlertflashTable.get("AlertflashHeightTablette").toString());
        setAlertflashBackColorSmartphone(dataAlertflashTable.get("AlertflashBackColorSmartphone").toString());
        setAlertflashBackImageSmartphone(dataAlertflashTable.get("AlertflashBackImageSmartphone").toString());
        setFlashViewMarginSmartphone(dataAlertflashTable.get("flashViewMarginSmartphone").toString());
        setFlashViewBackColorSmartphone(dataAlertflashTable.get("flashViewBackColorSmartphone").toString());
        setFlashViewBackImageSmartphone(dataAlertflashTable.get("flashViewBackImageSmartphone").toString());
        setFlashTitleMarginSmartphone(dataAlertflashTable.get("flashTitleMarginSmartphone").toString());
        setFlashTitleTextColorSmartphone(dataAlertflashTable.get("flashTitleTextColorSmartphone").toString());
        setFlashTitleTextDrawableSmartphone(dataAlertflashTable.get("flashTitleTextDrawableSmartphone").toString());
        setFlashTitleTextSizeSmartphone(dataAlertflashTable.get("flashTitleTextSizeSmartphone").toString());
        setFlashTitleTextTypeFaceSmartphone(dataAlertflashTable.get("flashTitleTextTypeFaceSmartphone").toString());
        // Only this block reads title width and height keys; the landscape and tablet blocks skip
        // straight from typeface to separator.
        setFlashTitleTextWidthSmartphone(dataAlertflashTable.get("flashTitleTextWidthSmartphone").toString());
        setFlashTitleTextHeightSmartphone(dataAlertflashTable.get("flashTitleTextHeightSmartphone").toString());
        setFlashSeparatorMarginSmartphone(dataAlertflashTable.get("flashSeparatorMarginSmartphone").toString());
        setFlashSeparatorBackColorSmartphone(dataAlertflashTable.get("flashSeparatorBackColorSmartphone").toString());
        setFlashSeparatorBackImageSmartphone(dataAlertflashTable.get("flashSeparatorBackImageSmartphone").toString());
        setFlashSeparatorWidthSmartphone(dataAlertflashTable.get("flashSeparatorWidthSmartphone").toString());
        setFlashSeparatorHeightSmartphone(dataAlertflashTable.get("flashSeparatorHeightSmartphone").toString());
        setFlashContentMarginSmartphone(dataAlertflashTable.get("flashContentMarginSmartphone").toString());
        setFlashContentTextColorSmartphone(dataAlertflashTable.get("flashContentTextColorSmartphone").toString());
        setFlashContentTextDrawableSmartphone(dataAlertflashTable.get("flashContentTextDrawableSmartphone").toString());
        setFlashContentTextSizeSmartphone(dataAlertflashTable.get("flashContentTextSizeSmartphone").toString());
        setFlashContentTextTypeFaceSmartphone(dataAlertflashTable.get("flashContentTextTypeFaceSmartphone").toString());
        setFlashContentTextWidthSmartphone(dataAlertflashTable.get("flashContentTextWidthSmartphone").toString());
        setFlashContentTextHeightSmartphone(dataAlertflashTable.get("flashContentTextHeightSmartphone").toString());
        setFlashButtonMarginSmartphone(dataAlertflashTable.get("flashButtonMarginSmartphone").toString());
        setFlashButtonTextColorSmartphone(dataAlertflashTable.get("flashButtonTextColorSmartphone").toString());
        setFlashButtonTextDrawableSmartphone(dataAlertflashTable.get("flashButtonTextDrawableSmartphone").toString());
        setFlashButtonBackColorSmartphone(dataAlertflashTable.get("flashButtonBackColorSmartphone").toString());
        setFlashButtonBackDrawableSmartphone(dataAlertflashTable.get("flashButtonBackDrawableSmartphone").toString());
        setFlashButtonTextSizeSmartphone(dataAlertflashTable.get("flashButtonTextSizeSmartphone").toString());
        setFlashButtonTextTypeFaceSmartphone(dataAlertflashTable.get("flashButtonTextTypeFaceSmartphone").toString());
        setFlashButtonWidthSmartphone(dataAlertflashTable.get("flashButtonWidthSmartphone").toString());
        setFlashButtonHeightSmartphone(dataAlertflashTable.get("flashButtonHeightSmartphone").toString());
        setFlashActionButtonMarginSmartphone(dataAlertflashTable.get("flashActionButtonMarginSmartphone").toString());
        // Field and key names part here: setFlashActionTextColorSmartphone gets key
        // flashActionButtonTextColorSmartphone. The same Button insertion holds for the remaining
        // action and cancel lines in every block, except the margin lines, whose key already
        // equals the field name.
        setFlashActionTextColorSmartphone(dataAlertflashTable.get("flashActionButtonTextColorSmartphone").toString());
        setFlashActionTextDrawableSmartphone(dataAlertflashTable.get("flashActionButtonTextDrawableSmartphone").toString());
        setFlashActionBackColorSmartphone(dataAlertflashTable.get("flashActionButtonBackColorSmartphone").toString());
        setFlashActionBackDrawableSmartphone(dataAlertflashTable.get("flashActionButtonBackDrawableSmartphone").toString());
        setFlashActionTextSizeSmartphone(dataAlertflashTable.get("flashActionButtonTextSizeSmartphone").toString());
        setFlashActionTextTypeFaceSmartphone(dataAlertflashTable.get("flashActionButtonTextTypeFaceSmartphone").toString());
        setFlashActionWidthSmartphone(dataAlertflashTable.get("flashActionButtonWidthSmartphone").toString());
        setFlashActionHeightSmartphone(dataAlertflashTable.get("flashActionButtonHeightSmartphone").toString());
        // The cancel lines follow the same pattern as the action lines: the margin key matches its
        // field, and each other key adds Button.
        setFlashCancelButtonMarginSmartphone(dataAlertflashTable.get("flashCancelButtonMarginSmartphone").toString());
        setFlashCancelTextColorSmartphone(dataAlertflashTable.get("flashCancelButtonTextColorSmartphone").toString());
        setFlashCancelTextDrawableSmartphone(dataAlertflashTable.get("flashCancelButtonTextDrawableSmartphone").toString());
        setFlashCancelBackColorSmartphone(dataAlertflashTable.get("flashCancelButtonBackColorSmartphone").toString());
        setFlashCancelBackDrawableSmartphone(dataAlertflashTable.get("flashCancelButtonBackDrawableSmartphone").toString());
        setFlashCancelTextSizeSmartphone(dataAlertflashTable.get("flashCancelButtonTextSizeSmartphone").toString());
        setFlashCancelTextTypeFaceSmartphone(dataAlertflashTable.get("flashCancelButtonTextTypeFaceSmartphone").toString());
        setFlashCancelWidthSmartphone(dataAlertflashTable.get("flashCancelButtonWidthSmartphone").toString());
        setFlashCancelHeightSmartphone(dataAlertflashTable.get("flashCancelButtonHeightSmartphone").toString());

        //////// Smartphone Landscape ////////////
        setAlertflashHeightSmartphoneLandscape(dataAlertflashTable.get("AlertflashHeightSmartphoneLandscape").toString());
        // Landscape keys are the smartphone keys with Landscape appended. This block has no title
        // width or height lines.
        setAlertflashWitdhSmartphoneLandscape(dataAlertflashTable.get("AlertflashWitdhSmartphoneLandscape").toString());
        // A repeat of the two tablet reads from the smartphone block, giving the same values.
        setAlertflashWitdhTablette(dataAlertflashTable.get("AlertflashWitdhTablette").toString());
        setAlertflashHeightTablette(dataAlertflashTable.get("AlertflashHeightTablette").toString());
        setAlertflashBackColorSmartphoneLandscape(dataAlertflashTable.get("AlertflashBackColorSmartphoneLandscape").toString());
        setAlertflashBackImageSmartphoneLandscape(dataAlertflashTable.get("AlertflashBackImageSmartphoneLandscape").toString());
        setFlashViewMarginSmartphoneLandscape(dataAlertflashTable.get("flashViewMarginSmartphoneLandscape").toString());
        setFlashViewBackColorSmartphoneLandscape(dataAlertflashTable.get("flashViewBackColorSmartphoneLandscape").toString());
        setFlashViewBackImageSmartphoneLandscape(dataAlertflashTable.get("flashViewBackImageSmartphoneLandscape").toString());
        setFlashTitleMarginSmartphoneLandscape(dataAlertflashTable.get("flashTitleMarginSmartphoneLandscape").toString());
        setFlashTitleTextColorSmartphoneLandscape(dataAlertflashTable.get("flashTitleTextColorSmartphoneLandscape").toString());
        setFlashTitleTextDrawableSmartphoneLandscape(dataAlertflashTable.get("flashTitleTextDrawableSmartphoneLandscape").toString());
        setFlashTitleTextSizeSmartphoneLandscape(dataAlertflashTable.get("flashTitleTextSizeSmartphoneLandscape").toString());
        setFlashTitleTextTypeFaceSmartphoneLandscape(dataAlertflashTable.get("flashTitleTextTypeFaceSmartphoneLandscape").toString());
        setFlashSeparatorMarginSmartphoneLandscape(dataAlertflashTable.get("flashSeparatorMarginSmartphoneLandscape").toString());
        setFlashSeparatorBackColorSmartphoneLandscape(dataAlertflashTable.get("flashSeparatorBackColorSmartphoneLandscape").toString());
        setFlashSeparatorBackImageSmartphoneLandscape(dataAlertflashTable.get("flashSeparatorBackImageSmartphoneLandscape").toString());
        setFlashSeparatorWidthSmartphoneLandscape(dataAlertflashTable.get("flashSeparatorWidthSmartphoneLandscape").toString());
        setFlashSeparatorHeightSmartphoneLandscape(dataAlertflashTable.get("flashSeparatorHeightSmartphoneLandscape").toString());
        setFlashContentMarginSmartphoneLandscape(dataAlertflashTable.get("flashContentMarginSmartphoneLandscape").toString());
        setFlashContentTextColorSmartphoneLandscape(dataAlertflashTable.get("flashContentTextColorSmartphoneLandscape").toString());
        setFlashContentTextDrawableSmartphoneLandscape(dataAlertflashTable.get("flashContentTextDrawableSmartphoneLandscape").toString());
        setFlashContentTextSizeSmartphoneLandscape(dataAlertflashTable.get("flashContentTextSizeSmartphoneLandscape").toString());
        setFlashContentTextTypeFaceSmartphoneLandscape(dataAlertflashTable.get("flashContentTextTypeFaceSmartphoneLandscape").toString());
        setFlashContentTextWidthSmartphoneLandscape(dataAlertflashTable.get("flashContentTextWidthSmartphoneLandscape").toString());
        setFlashContentTextHeightSmartphoneLandscape(dataAlertflashTable.get("flashContentTextHeightSmartphoneLandscape").toString());
        setFlashButtonMarginSmartphoneLandscape(dataAlertflashTable.get("flashButtonMarginSmartphoneLandscape").toString());
        setFlashButtonTextColorSmartphoneLandscape(dataAlertflashTable.get("flashButtonTextColorSmartphoneLandscape").toString());
        setFlashButtonTextDrawableSmartphoneLandscape(dataAlertflashTable.get("flashButtonTextDrawableSmartphoneLandscape").toString());
        setFlashButtonBackColorSmartphoneLandscape(dataAlertflashTable.get("flashButtonBackColorSmartphoneLandscape").toString());
        setFlashButtonBackDrawableSmartphoneLandscape(dataAlertflashTable.get("flashButtonBackDrawableSmartphoneLandscape").toString());
        setFlashButtonTextSizeSmartphoneLandscape(dataAlertflashTable.get("flashButtonTextSizeSmartphoneLandscape").toString());
        setFlashButtonTextTypeFaceSmartphoneLandscape(dataAlertflashTable.get("flashButtonTextTypeFaceSmartphoneLandscape").toString());
        setFlashButtonWidthSmartphoneLandscape(dataAlertflashTable.get("flashButtonWidthSmartphoneLandscape").toString());
        setFlashButtonHeightSmartphoneLandscape(dataAlertflashTable.get("flashButtonHeightSmartphoneLandscape").toString());
        // Keys in this landscape action group end in SmartphoneLandscape and keep the Button
        // insertion, for example flashActionButtonTextColorSmartphoneLandscape.
        setFlashActionButtonMarginSmartphoneLandscape(dataAlertflashTable.get("flashActionButtonMarginSmartphoneLandscape").toString());
        setFlashActionTextColorSmartphoneLandscape(dataAlertflashTable.get("flashActionButtonTextColorSmartphoneLandscape").toString());
        setFlashActionTextDrawableSmartphoneLandscape(dataAlertflashTable.get("flashActionButtonTextDrawableSmartphoneLandscape").toString());
        setFlashActionBackColorSmartphoneLandscape(dataAlertflashTable.get("flashActionButtonBackColorSmartphoneLandscape").toString());
        setFlashActionBackDrawableSmartphoneLandscape(dataAlertflashTable.get("flashActionButtonBackDrawableSmartphoneLandscape").toString());
        setFlashActionTextSizeSmartphoneLandscape(dataAlertflashTable.get("flashActionButtonTextSizeSmartphoneLandscape").toString());
        setFlashActionTextTypeFaceSmartphoneLandscape(dataAlertflashTable.get("flashActionButtonTextTypeFaceSmartphoneLandscape").toString());
        setFlashActionWidthSmartphoneLandscape(dataAlertflashTable.get("flashActionButtonWidthSmartphoneLandscape").toString());
        setFlashActionHeightSmartphoneLandscape(dataAlertflashTable.get("flashActionButtonHeightSmartphoneLandscape").toString());
        setFlashCancelButtonMarginSmartphoneLandscape(dataAlertflashTable.get("flashCancelButtonMarginSmartphoneLandscape").toString());
        setFlashCancelTextColorSmartphoneLandscape(dataAlertflashTable.get("flashCancelButtonTextColorSmartphoneLandscape").toString());
        setFlashCancelTextDrawableSmartphoneLandscape(dataAlertflashTable.get("flashCancelButtonTextDrawableSmartphoneLandscape").toString());
        setFlashCancelBackColorSmartphoneLandscape(dataAlertflashTable.get("flashCancelButtonBackColorSmartphoneLandscape").toString());
        setFlashCancelBackDrawableSmartphoneLandscape(dataAlertflashTable.get("flashCancelButtonBackDrawableSmartphoneLandscape").toString());
        setFlashCancelTextSizeSmartphoneLandscape(dataAlertflashTable.get("flashCancelButtonTextSizeSmartphoneLandscape").toString());
        setFlashCancelTextTypeFaceSmartphoneLandscape(dataAlertflashTable.get("flashCancelButtonTextTypeFaceSmartphoneLandscape").toString());
        setFlashCancelWidthSmartphoneLandscape(dataAlertflashTable.get("flashCancelButtonWidthSmartphoneLandscape").toString());
        // The last landscape line. If a landscape key is missing, the smartphone fields set above
        // already hold their new values.
        setFlashCancelHeightSmartphoneLandscape(dataAlertflashTable.get("flashCancelButtonHeightSmartphoneLandscape").toString());

        //////////// Tablette Landscape ///////////////

        setAlertflashWitdhTablette(dataAlertflashTable.get("AlertflashWitdhTablette").toString());
        // Together with the line above, this is the third read of these two tablet keys. The block
        // then fills the unsuffixed tablet fields from keys ending in Tablette.
        setAlertflashHeightTablette(dataAlertflashTable.get("AlertflashHeightTablette").toString());
        setAlertflashBackColorTablette(dataAlertflashTable.get("AlertflashBackColorTablette").toString());
        setAlertflashBackImageTablette(dataAlertflashTable.get("AlertflashBackImageTablette").toString());
        setFlashViewMarginTablette(dataAlertflashTable.get("flashViewMarginTablette").toString());
        setFlashViewBackColorTablette(dataAlertflashTable.get("flashViewBackColorTablette").toString());
        setFlashViewBackImageTablette(dataAlertflashTable.get("flashViewBackImageTablette").toString());
        setFlashTitleMarginTablette(dataAlertflashTable.get("flashTitleMarginTablette").toString());
        setFlashTitleTextColorTablette(dataAlertflashTable.get("flashTitleTextColorTablette").toString());
        setFlashTitleTextDrawableTablette(dataAlertflashTable.get("flashTitleTextDrawableTablette").toString());
        setFlashTitleTextSizeTablette(dataAlertflashTable.get("flashTitleTextSizeTablette").toString());
        setFlashTitleTextTypeFaceTablette(dataAlertflashTable.get("flashTitleTextTypeFaceTablette").toString());
        setFlashSeparatorMarginTablette(dataAlertflashTable.get("flashSeparatorMarginTablette").toString());
        setFlashSeparatorBackColorTablette(dataAlertflashTable.get("flashSeparatorBackColorTablette").toString());
        setFlashSeparatorBackImageTablette(dataAlertflashTable.get("flashSeparatorBackImageTablette").toString());
        setFlashSeparatorWidthTablette(dataAlertflashTable.get("flashSeparatorWidthTablette").toString());
        setFlashSeparatorHeightTablette(dataAlertflashTable.get("flashSeparatorHeightTablette").toString());
        setFlashContentMarginTablette(dataAlertflashTable.get("flashContentMarginTablette").toString());
        setFlashContentTextColorTablette(dataAlertflashTable.get("flashContentTextColorTablette").toString());
        setFlashContentTextDrawableTablette(dataAlertflashTable.get("flashContentTextDrawableTablette").toString());
        setFlashContentTextSizeTablette(dataAlertflashTable.get("flashContentTextSizeTablette").toString());
        setFlashContentTextTypeFaceTablette(dataAlertflashTable.get("flashContentTextTypeFaceTablette").toString());
        setFlashContentTextWidthTablette(dataAlertflashTable.get("flashContentTextWidthTablette").toString());
        // Content width and height do appear in the tablet block, even though it has no title
        // width or height.
        setFlashContentTextHeightTablette(dataAlertflashTable.get("flashContentTextHeightTablette").toString());
        setFlashButtonMarginTablette(dataAlertflashTable.get("flashButtonMarginTablette").toString());
        setFlashButtonTextColorTablette(dataAlertflashTable.get("flashButtonTextColorTablette").toString());
        setFlashButtonTextDrawableTablette(dataAlertflashTable.get("flashButtonTextDrawableTablette").toString());
        setFlashButtonBackColorTablette(dataAlertflashTable.get("flashButtonBackColorTablette").toString());
        setFlashButtonBackDrawableTablette(dataAlertflashTable.get("flashButtonBackDrawableTablette").toString());
        setFlashButtonTextSizeTablette(dataAlertflashTable.get("flashButtonTextSizeTablette").toString());
        setFlashButtonTextTypeFaceTablette(dataAlertflashTable.get("flashButtonTextTypeFaceTablette").toString());
        setFlashButtonWidthTablette(dataAlertflashTable.get("flashButtonWidthTablette").toString());
        setFlashButtonHeightTablette(dataAlertflashTable.get("flashButtonHeightTablette").toString());
        // The tablet action group uses keys like flashActionButtonTextColorTablette, feeding
        // fields named without Button.
        setFlashActionButtonMarginTablette(dataAlertflashTable.get("flashActionButtonMarginTablette").toString());
        setFlashActionTextColorTablette(dataAlertflashTable.get("flashActionButtonTextColorTablette").toString());
        setFlashActionTextDrawableTablette(dataAlertflashTable.get("flashActionButtonTextDrawableTablette").toString());
        setFlashActionBackColorTablette(dataAlertflashTable.get("flashActionButtonBackColorTablette").toString());
        setFlashActionBackDrawableTablette(dataAlertflashTable.get("flashActionButtonBackDrawableTablette").toString());
        setFlashActionTextSizeTablette(dataAlertflashTable.get("flashActionButtonTextSizeTablette").toString());
        setFlashActionTextTypeFaceTablette(dataAlertflashTable.get("flashActionButtonTextTypeFaceTablette").toString());
        setFlashActionWidthTablette(dataAlertflashTable.get("flashActionButtonWidthTablette").toString());
        setFlashActionHeightTablette(dataAlertflashTable.get("flashActionButtonHeightTablette").toString());
        setFlashCancelButtonMarginTablette(dataAlertflashTable.get("flashCancelButtonMarginTablette").toString());
        setFlashCancelTextColorTablette(dataAlertflashTable.get("flashCancelButtonTextColorTablette").toString());
        setFlashCancelTextDrawableTablette(dataAlertflashTable.get("flashCancelButtonTextDrawableTablette").toString());
        setFlashCancelBackColorTablette(dataAlertflashTable.get("flashCancelButtonBackColorTablette").toString());
        setFlashCancelBackDrawableTablette(dataAlertflashTable.get("flashCancelButtonBackDrawableTablette").toString());
        setFlashCancelTextSizeTablette(dataAlertflashTable.get("flashCancelButtonTextSizeTablette").toString());
        setFlashCancelTextTypeFaceTablette(dataAlertflashTable.get("flashCancelButtonTextTypeFaceTablette").toString());
        setFlashCancelWidthTablette(dataAlertflashTable.get("flashCancelButtonWidthTablette").toString());
        setFlashCancelHeightTablette(dataAlertflashTable.get("flashCancelButtonHeightTablette").toString());

        //////////// Default Tablette Portrait ///////////////////
        setAlertflashWitdhTablettePortrait(dataAlertflashTable.get("AlertflashWitdhTablettePortrait").toString());
        // Tablet portrait keys end in TablettePortrait. Width and height here have their own keys,
        // separate from the unsuffixed tablet pair, so the two orientations can differ.
        setAlertflashHeightTablettePortrait(dataAlertflashTable.get("AlertflashHeightTablettePortrait").toString());
        setAlertflashBackColorTablettePortrait(dataAlertflashTable.get("AlertflashBackColorTablettePortrait").toString());
        setAlertflashBackImageTablettePortrait(dataAlertflashTable.get("AlertflashBackImageTablettePortrait").toString());
        setFlashViewMarginTablettePortrait(dataAlertflashTable.get("flashViewMarginTablettePortrait").toString());
        setFlashViewBackColorTablettePortrait(dataAlertflashTable.get("flashViewBackColorTablettePortrait").toString());
        setFlashViewBackImageTablettePortrait(dataAlertflashTable.get("flashViewBackImageTablettePortrait").toString());
        setFlashTitleMarginTablettePortrait(dataAlertflashTable.get("flashTitleMarginTablettePortrait").toString());
        setFlashTitleTextColorTablettePortrait(dataAlertflashTable.get("flashTitleTextColorTablettePortrait").toString());
        setFlashTitleTextDrawableTablettePortrait(dataAlertflashTable.get("flashTitleTextDrawableTablettePortrait").toString());
        setFlashTitleTextSizeTablettePortrait(dataAlertflashTable.get("flashTitleTextSizeTablettePortrait").toString());
        setFlashTitleTextTypeFaceTablettePortrait(dataAlertflashTable.get("flashTitleTextTypeFaceTablettePortrait").toString());
        setFlashSeparatorMarginTablettePortrait(dataAlertflashTable.get("flashSeparatorMarginTablettePortrait").toString());
        setFlashSeparatorBackColorTablettePortrait(dataAlertflashTable.get("flashSeparatorBackColorTablettePortrait").toString());
        setFlashSeparatorBackImageTablettePortrait(dataAlertflashTable.get("flashSeparatorBackImageTablettePortrait").toString());
        setFlashSeparatorWidthTablettePortrait(dataAlertflashTable.get("flashSeparatorWidthTablettePortrait").toString());
        setFlashSeparatorHeightTablettePortrait(dataAlertflashTable.get("flashSeparatorHeightTablettePortrait").toString());
        setFlashContentMarginTablettePortrait(dataAlertflashTable.get("flashContentMarginTablettePortrait").toString());
        setFlashContentTextColorTablettePortrait(dataAlertflashTable.get("flashContentTextColorTablettePortrait").toString());
        setFlashContentTextDrawableTablettePortrait(dataAlertflashTable.get("flashContentTextDrawableTablettePortrait").toString());
        setFlashContentTextSizeTablettePortrait(dataAlertflashTable.get("flashContentTextSizeTablettePortrait").toString());
        setFlashContentTextTypeFaceTablettePortrait(dataAlertflashTable.get("flashContentTextTypeFaceTablettePortrait").toString());
        setFlashContentTextWidthTablettePortrait(dataAlertflashTable.get("flashContentTextWidthTablettePortrait").toString());
        setFlashContentTextHeightTablettePortrait(dataAlertflashTable.get("flashContentTextHeightTablettePortrait").toString());
        setFlashButtonMarginTablettePortrait(dataAlertflashTable.get("flashButtonMarginTablettePortrait").toString());
        setFlashButtonTextColorTablettePortrait(dataAlertflashTable.get("flashButtonTextColorTablettePortrait").toString());
        setFlashButtonTextDrawableTablettePortrait(dataAlertflashTable.get("flashButtonTextDrawableTablettePortrait").toString());
        setFlashButtonBackColorTablettePortrait(dataAlertflashTable.get("flashButtonBackColorTablettePortrait").toString());
        setFlashButtonBackDrawableTablettePortrait(dataAlertflashTable.get("flashButtonBackDrawableTablettePortrait").toString());
        setFlashButtonTextSizeTablettePortrait(dataAlertflashTable.get("flashButtonTextSizeTablettePortrait").toString());
        setFlashButtonTextTypeFaceTablettePortrait(dataAlertflashTable.get("flashButtonTextTypeFaceTablettePortrait").toString());
        setFlashButtonWidthTablettePortrait(dataAlertflashTable.get("flashButtonWidthTablettePortrait").toString());
        setFlashButtonHeightTablettePortrait(dataAlertflashTable.get("flashButtonHeightTablettePortrait").toString());
        setFlashActionButtonMarginTablettePortrait(dataAlertflashTable.get("flashActionButtonMarginTablettePortrait").toString());
        setFlashActionTextColorTablettePortrait(dataAlertflashTable.get("flashActionButtonTextColorTablettePortrait").toString());
        setFlashActionTextDrawableTablettePortrait(dataAlertflashTable.get("flashActionButtonTextDrawableTablettePortrait").toString());
        setFlashActionBackColorTablettePortrait(dataAlertflashTable.get("flashActionButtonBackColorTablettePortrait").toString());
        setFlashActionBackDrawableTablettePortrait(dataAlertflashTable.get("flashActionButtonBackDrawableTablettePortrait").toString());
        setFlashActionTextSizeTablettePortrait(dataAlertflashTable.get("flashActionButtonTextSizeTablettePortrait").toString());
        setFlashActionTextTypeFaceTablettePortrait(dataAlertflashTable.get("flashActionButtonTextTypeFaceTablettePortrait").toString());
        setFlashActionWidthTablettePortrait(dataAlertflashTable.get("flashActionButtonWidthTablettePortrait").toString());
        setFlashActionHeightTablettePortrait(dataAlertflashTable.get("flashActionButtonHeightTablettePortrait").toString());
        setFlashCancelButtonMarginTablettePortrait(dataAlertflashTable.get("flashCancelButtonMarginTablettePortrait").toString());
        setFlashCancelTextColorTablettePortrait(dataAlertflashTable.get("flashCancelButtonTextColorTablettePortrait").toString());
        setFlashCancelTextDrawableTablettePortrait(dataAlertflashTable.get("flashCancelButtonTextDrawableTablettePortrait").toString());
        setFlashCancelBackColorTablettePortrait(dataAlertflashTable.get("flashCancelButtonBackColorTablettePortrait").toString());
        setFlashCancelBackDrawableTablettePortrait(dataAlertflashTable.get("flashCancelButtonBackDrawableTablettePortrait").toString());
        setFlashCancelTextSizeTablettePortrait(dataAlertflashTable.get("flashCancelButtonTextSizeTablettePortrait").toString());
        setFlashCancelTextTypeFaceTablettePortrait(dataAlertflashTable.get("flashCancelButtonTextTypeFaceTablettePortrait").toString());
        setFlashCancelWidthTablettePortrait(dataAlertflashTable.get("flashCancelButtonWidthTablettePortrait").toString());
        // The final assignment. Reaching it means every listed key was present. Extra keys in
        // either dictionary are ignored, because only these fixed names are looked up.
        setFlashCancelHeightTablettePortrait(dataAlertflashTable.get("flashCancelButtonHeightTablettePortrait").toString());


    }

    /**
     * Returns the list last stored, or null before any setValueOfCustomPush call. The preference
     * written by that call is not read back here.
     */
    public List<String> getValueOfCustomPush() {
        return this.valueOfCustomPush;
    }

    /**
     * Keeps the list, then writes its first element as a preference key and its second as the
     * value. The list needs at least two elements: a shorter one throws IndexOutOfBoundsException
     * at the log call, after the field has already been replaced. Elements after the second stay
     * in the field but are not written.
     */
    public void setValueOfCustomPush(List<String> _valueOfCustomPush) {
        this.valueOfCustomPush = _valueOfCustomPush;

        // Activity.getPreferences uses a file named after the Activity's class, so the pair goes
        // to a different file if setContext received another Activity.
        SharedPreferences pref = context.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Logs at info level, using element 0 as the tag and element 1 as the message.
        Log.i(_valueOfCustomPush.get(0),_valueOfCustomPush.get(1));
        // An existing key is overwritten. Storing ["promo","on"] and then ["promo","off"] leaves
        // promo=off in the preferences.
        editor.putString(_valueOfCustomPush.get(0),(_valueOfCustomPush.get(1)));
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background. It returns no success result, so a failed write is not reported here.
        editor.apply();
        pref = context.getPreferences(Context.MODE_PRIVATE);

    }

    /**
     * Looks up a drawable by field name in the library's R.drawable class through reflection and
     * returns its int id, or -1 when the lookup fails. An unknown name (NoSuchFieldException) or a
     * null name both end in a printed stack trace and -1. Callers must test for -1 before using
     * the id.
     */
    public int getResId(String resName, Context context) {
        try {
            Field idField = R.drawable.class.getDeclaredField(resName);
            // Resource id fields are static, so getInt ignores its object argument; passing the
            // Field itself does not change the value read.
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    ///////////////Default Smartphone Portrait////////////// 
    public String getAlertflashHeightSmartphone() {
        // Like every getter in the Alertflash groups, returns the stored text, or null if neither
        // parseConfigFile nor the setter has run yet.
        return this.AlertflashHeightSmartphone;
    }

    /**
     * parseConfigFile calls this first in its Alertflash work, with the entry under key
     * AlertflashHeightSmartphone.
     */
    public void setAlertflashHeightSmartphone(String alertflashHeightSmartphone) {
        AlertflashHeightSmartphone = alertflashHeightSmartphone;
    }

    public String getAlertflashWitdhSmartphone() {
        return this.AlertflashWitdhSmartphone;
    }

    /**
     * The field, the accessors and the plist key all use the spelling Witdh, as do the landscape
     * and tablet width entries. Config files must match it.
     */
    public void setAlertflashWitdhSmartphone(String alertflashWitdhSmartphone) {
        AlertflashWitdhSmartphone = alertflashWitdhSmartphone;
    }

    public String getAlertflashWitdhTablette() {
        return this.AlertflashWitdhTablette;
    }

    /**
     * Called three times during one parseConfigFile run, each time with the
     * AlertflashWitdhTablette entry, so the stored value is the same after each call.
     */
    public void setAlertflashWitdhTablette(String alertflashWitdhTablette) {
        AlertflashWitdhTablette = alertflashWitdhTablette;
    }


    public String getAlertflashHeightTablette() {
        return this.AlertflashHeightTablette;
    }

    /**
     * Like the tablet width, set three times per parse from one key. A direct call between parses
     * is overwritten by the next parse.
     */
    public void setAlertflashHeightTablette(String alertflashHeightTablette) {
        AlertflashHeightTablette = alertflashHeightTablette;
    }

    public String getAlertflashBackColorSmartphone() {
        return this.AlertflashBackColorSmartphone;
    }

    /**
     * Stored as raw text; turning it into a color is left to whoever reads the getter, so an
     * unusable value is not caught here.
     */
    public void setAlertflashBackColorSmartphone(String alertflashBackColorSmartphone) {
        AlertflashBackColorSmartphone = alertflashBackColorSmartphone;
    }

    public String getAlertflashBackImageSmartphone() {
        return this.AlertflashBackImageSmartphone;
    }

    /**
     * Holds the background image value as given. No resource lookup happens here; getResId is one
     * way a caller could resolve a drawable name, returning -1 if it is unknown.
     */
    public void setAlertflashBackImageSmartphone(String alertflashBackImageSmartphone) {
        AlertflashBackImageSmartphone = alertflashBackImageSmartphone;
    }

    public String getFlashViewMarginSmartphone() {
        return this.flashViewMarginSmartphone;
    }

    /**
     * The margin is kept as a single string. Any splitting into sides or conversion to pixels
     * happens outside this class.
     */
    public void setFlashViewMarginSmartphone(String flashViewMarginSmartphone) {
        this.flashViewMarginSmartphone = flashViewMarginSmartphone;
    }

    public String getFlashViewBackColorSmartphone() {
        return this.flashViewBackColorSmartphone;
    }

    public void setFlashViewBackColorSmartphone(String flashViewBackColorSmartphone) {
        this.flashViewBackColorSmartphone = flashViewBackColorSmartphone;
    }

    public String getFlashViewBackImageSmartphone() {
        return this.flashViewBackImageSmartphone;
    }

    public void setFlashViewBackImageSmartphone(String flashViewBackImageSmartphone) {
        this.flashViewBackImageSmartphone = flashViewBackImageSmartphone;
    }

    public String getFlashTitleMarginSmartphone() {
        return this.flashTitleMarginSmartphone;
    }

    public void setFlashTitleMarginSmartphone(String flashTitleMarginSmartphone) {
        this.flashTitleMarginSmartphone = flashTitleMarginSmartphone;
    }

    public String getFlashTitleTextColorSmartphone() {
        return this.flashTitleTextColorSmartphone;
    }

    /**
     * Filled from key flashTitleTextColorSmartphone, which matches the field name like the rest of
     * the title group.
     */
    public void setFlashTitleTextColorSmartphone(String flashTitleTextColorSmartphone) {
        this.flashTitleTextColorSmartphone = flashTitleTextColorSmartphone;
    }

    public String getFlashTitleTextDrawableSmartphone() {
        return this.flashTitleTextDrawableSmartphone;
    }

    public void setFlashTitleTextDrawableSmartphone(String flashTitleTextDrawableSmartphone) {
        this.flashTitleTextDrawableSmartphone = flashTitleTextDrawableSmartphone;
    }

    public String getFlashTitleTextSizeSmartphone() {
        return this.flashTitleTextSizeSmartphone;
    }

    public void setFlashTitleTextSizeSmartphone(String flashTitleTextSizeSmartphone) {
        this.flashTitleTextSizeSmartphone = flashTitleTextSizeSmartphone;
    }

    public String getFlashTitleTextTypeFaceSmartphone() {
        return this.flashTitleTextTypeFaceSmartphone;
    }

    /**
     * The typeface is stored as text; no Typeface object is created or cached here.
     */
    public void setFlashTitleTextTypeFaceSmartphone(String flashTitleTextTypeFaceSmartphone) {
        this.flashTitleTextTypeFaceSmartphone = flashTitleTextTypeFaceSmartphone;
    }

    public String getFlashTitleTextWidthSmartphone() {
        return this.flashTitleTextWidthSmartphone;
    }

    /**
     * Together with the title width, this size pair exists only for smartphone; no landscape or
     * tablet counterpart exists.
     */
    public void setFlashTitleTextWidthSmartphone(String flashTitleTextWidthSmartphone) {
        this.flashTitleTextWidthSmartphone = flashTitleTextWidthSmartphone;
    }

    public String getFlashTitleTextHeightSmartphone() {
        return this.flashTitleTextHeightSmartphone;
    }

    public void setFlashTitleTextHeightSmartphone(String flashTitleTextHeightSmartphone) {
        this.flashTitleTextHeightSmartphone = flashTitleTextHeightSmartphone;
    }

    public String getFlashSeparatorMarginSmartphone() {
        return this.flashSeparatorMarginSmartphone;
    }

    /**
     * The separator group has five fields: margin, color, image, width and height. parseConfigFile
     * reads them in that order.
     */
    public void setFlashSeparatorMarginSmartphone(String flashSeparatorMarginSmartphone) {
        this.flashSeparatorMarginSmartphone = flashSeparatorMarginSmartphone;
    }

    public String getFlashSeparatorBackColorSmartphone() {
        return this.flashSeparatorBackColorSmartphone;
    }

    public void setFlashSeparatorBackColorSmartphone(String flashSeparatorBackColorSmartphone) {
        this.flashSeparatorBackColorSmartphone = flashSeparatorBackColorSmartphone;
    }

    public String getFlashSeparatorBackImageSmartphone() {
        return this.flashSeparatorBackImageSmartphone;
    }

    public void setFlashSeparatorBackImageSmartphone(String flashSeparatorBackImageSmartphone) {
        this.flashSeparatorBackImageSmartphone = flashSeparatorBackImageSmartphone;
    }

    public String getFlashSeparatorWidthSmartphone() {
        return this.flashSeparatorWidthSmartphone;
    }

    public void setFlashSeparatorWidthSmartphone(String flashSeparatorWidthSmartphone) {
        this.flashSeparatorWidthSmartphone = flashSeparatorWidthSmartphone;
    }

    public String getFlashSeparatorHeightSmartphone() {
        return this.flashSeparatorHeightSmartphone;
    }

    public void setFlashSeparatorHeightSmartphone(String flashSeparatorHeightSmartphone) {
        this.flashSeparatorHeightSmartphone = flashSeparatorHeightSmartphone;
    }

    public String getFlashContentMarginSmartphone() {
        return this.flashContentMarginSmartphone;
    }

    /**
     * The content group adds width and height beyond the title's fields, and every orientation
     * group has them.
     */
    public void setFlashContentMarginSmartphone(String flashContentMarginSmartphone) {
        this.flashContentMarginSmartphone = flashContentMarginSmartphone;
    }

    public String getFlashContentTextColorSmartphone() {
        return this.flashContentTextColorSmartphone;
    }

    public void setFlashContentTextColorSmartphone(String flashContentTextColorSmartphone) {
        this.flashContentTextColorSmartphone = flashContentTextColorSmartphone;
    }

    public String getFlashContentTextDrawableSmartphone() {
        return this.flashContentTextDrawableSmartphone;
    }

    public void setFlashContentTextDrawableSmartphone(String flashContentTextDrawableSmartphone) {
        this.flashContentTextDrawableSmartphone = flashContentTextDrawableSmartphone;
    }

    public String getFlashContentTextSizeSmartphone() {
        return this.flashContentTextSizeSmartphone;
    }

    public void setFlashContentTextSizeSmartphone(String flashContentTextSizeSmartphone) {
        this.flashContentTextSizeSmartphone = flashContentTextSizeSmartphone;
    }

    public String getFlashContentTextTypeFaceSmartphone() {
        return this.flashContentTextTypeFaceSmartphone;
    }

    public void setFlashContentTextTypeFaceSmartphone(String flashContentTextTypeFaceSmartphone) {
        this.flashContentTextTypeFaceSmartphone = flashContentTextTypeFaceSmartphone;
    }

    public String getFlashContentTextWidthSmartphone() {
        return this.flashContentTextWidthSmartphone;
    }

    public void setFlashContentTextWidthSmartphone(String flashContentTextWidthSmartphone) {
        this.flashContentTextWidthSmartphone = flashContentTextWidthSmartphone;
    }

    public String getFlashContentTextHeightSmartphone() {
        return this.flashContentTextHeightSmartphone;
    }

    public void setFlashContentTextHeightSmartphone(String flashContentTextHeightSmartphone) {
        this.flashContentTextHeightSmartphone = flashContentTextHeightSmartphone;
    }

    public String getFlashButtonMarginSmartphone() {
        return this.flashButtonMarginSmartphone;
    }

    /**
     * The button group has nine fields, adding a back color and a back drawable to the text
     * settings.
     */
    public void setFlashButtonMarginSmartphone(String flashButtonMarginSmartphone) {
        this.flashButtonMarginSmartphone = flashButtonMarginSmartphone;
    }

    public String getFlashButtonTextColorSmartphone() {
        return this.flashButtonTextColorSmartphone;
    }

    public void setFlashButtonTextColorSmartphone(String flashButtonTextColorSmartphone) {
        this.flashButtonTextColorSmartphone = flashButtonTextColorSmartphone;
    }

    public String getFlashButtonTextDrawableSmartphone() {
        return this.flashButtonTextDrawableSmartphone;
    }

    public void setFlashButtonTextDrawableSmartphone(String flashButtonTextDrawableSmartphone) {
        this.flashButtonTextDrawableSmartphone = flashButtonTextDrawableSmartphone;
    }

    public String getFlashButtonBackColorSmartphone() {
        return this.flashButtonBackColorSmartphone;
    }

    public void setFlashButtonBackColorSmartphone(String flashButtonBackColorSmartphone) {
        this.flashButtonBackColorSmartphone = flashButtonBackColorSmartphone;
    }

    public String getFlashButtonBackDrawableSmartphone() {
        return this.flashButtonBackDrawableSmartphone;
    }

    /**
     * The drawable name arrives as config text. It is resolved to nothing here, and a caller that
     * needs an id must do the lookup.
     */
    public void setFlashButtonBackDrawableSmartphone(String flashButtonBackDrawableSmartphone) {
        this.flashButtonBackDrawableSmartphone = flashButtonBackDrawableSmartphone;
    }

    public String getFlashButtonTextSizeSmartphone() {
        return this.flashButtonTextSizeSmartphone;
    }

    public void setFlashButtonTextSizeSmartphone(String flashButtonTextSizeSmartphone) {
        this.flashButtonTextSizeSmartphone = flashButtonTextSizeSmartphone;
    }

    public String getFlashButtonTextTypeFaceSmartphone() {
        return this.flashButtonTextTypeFaceSmartphone;
    }

    public void setFlashButtonTextTypeFaceSmartphone(String flashButtonTextTypeFaceSmartphone) {
        this.flashButtonTextTypeFaceSmartphone = flashButtonTextTypeFaceSmartphone;
    }

    public String getFlashButtonWidthSmartphone() {
        return this.flashButtonWidthSmartphone;
    }

    public void setFlashButtonWidthSmartphone(String flashButtonWidthSmartphone) {
        this.flashButtonWidthSmartphone = flashButtonWidthSmartphone;
    }

    public String getFlashButtonHeightSmartphone() {
        return this.flashButtonHeightSmartphone;
    }

    public void setFlashButtonHeightSmartphone(String flashButtonHeightSmartphone) {
        // The last button setter in the smartphone block. The action setters for this group are
        // defined further down, after the tablet accessors.
        this.flashButtonHeightSmartphone = flashButtonHeightSmartphone;
    }
    ///////// Default Tablette ////////////

    public String getAlertflashBackColorTablette() {
        // The tablet getters also return null until the block labelled Tablette Landscape in
        // parseConfigFile runs.
        return this.AlertflashBackColorTablette;
    }

    /**
     * Filled from key AlertflashBackColorTablette. The tablet portrait group has its own separate
     * back color.
     */
    public void setAlertflashBackColorTablette(String alertflashBackColorTablette) {
        AlertflashBackColorTablette = alertflashBackColorTablette;
    }

    public String getAlertflashBackImageTablette() {
        return this.AlertflashBackImageTablette;
    }

    public void setAlertflashBackImageTablette(String alertflashBackImageTablette) {
        AlertflashBackImageTablette = alertflashBackImageTablette;
    }

    public String getFlashViewMarginTablette() {
        return this.flashViewMarginTablette;
    }

    /**
     * Key flashViewMarginTablette. Setting this does not affect flashViewMarginTablettePortrait.
     */
    public void setFlashViewMarginTablette(String flashViewMarginTablette) {
        this.flashViewMarginTablette = flashViewMarginTablette;
    }

    public String getFlashViewBackColorTablette() {
        return this.flashViewBackColorTablette;
    }

    public void setFlashViewBackColorTablette(String flashViewBackColorTablette) {
        this.flashViewBackColorTablette = flashViewBackColorTablette;
    }

    public String getFlashViewBackImageTablette() {
        return this.flashViewBackImageTablette;
    }

    public void setFlashViewBackImageTablette(String flashViewBackImageTablette) {
        this.flashViewBackImageTablette = flashViewBackImageTablette;
    }

    public String getFlashTitleMarginTablette() {
        return this.flashTitleMarginTablette;
    }

    public void setFlashTitleMarginTablette(String flashTitleMarginTablette) {
        this.flashTitleMarginTablette = flashTitleMarginTablette;
    }

    public String getFlashTitleTextColorTablette() {
        return this.flashTitleTextColorTablette;
    }

    /**
     * Filled from key flashTitleTextColorTablette, whose name matches the field.
     */
    public void setFlashTitleTextColorTablette(String flashTitleTextColorTablette) {
        this.flashTitleTextColorTablette = flashTitleTextColorTablette;
    }

    public String getFlashTitleTextDrawableTablette() {
        return this.flashTitleTextDrawableTablette;
    }

    public void setFlashTitleTextDrawableTablette(String flashTitleTextDrawableTablette) {
        this.flashTitleTextDrawableTablette = flashTitleTextDrawableTablette;
    }

    public String getFlashTitleTextSizeTablette() {
        return this.flashTitleTextSizeTablette;
    }

    public void setFlashTitleTextSizeTablette(String flashTitleTextSizeTablette) {
        this.flashTitleTextSizeTablette = flashTitleTextSizeTablette;
    }

    public String getFlashTitleTextTypeFaceTablette() {
        return this.flashTitleTextTypeFaceTablette;
    }

    public void setFlashTitleTextTypeFaceTablette(String flashTitleTextTypeFaceTablette) {
        this.flashTitleTextTypeFaceTablette = flashTitleTextTypeFaceTablette;
    }

    public String getFlashSeparatorMarginTablette() {
        return this.flashSeparatorMarginTablette;
    }

    /**
     * The tablet separator group has the same five fields as the smartphone one, read from keys
     * ending in Tablette.
     */
    public void setFlashSeparatorMarginTablette(String flashSeparatorMarginTablette) {
        this.flashSeparatorMarginTablette = flashSeparatorMarginTablette;
    }

    public String getFlashSeparatorBackColorTablette() {
        return this.flashSeparatorBackColorTablette;
    }

    public void setFlashSeparatorBackColorTablette(String flashSeparatorBackColorTablette) {
        this.flashSeparatorBackColorTablette = flashSeparatorBackColorTablette;
    }

    public String getFlashSeparatorBackImageTablette() {
        return this.flashSeparatorBackImageTablette;
    }

    public void setFlashSeparatorBackImageTablette(String flashSeparatorBackImageTablette) {
        this.flashSeparatorBackImageTablette = flashSeparatorBackImageTablette;
    }

    public String getFlashSeparatorWidthTablette() {
        return this.flashSeparatorWidthTablette;
    }

    public void setFlashSeparatorWidthTablette(String flashSeparatorWidthTablette) {
        this.flashSeparatorWidthTablette = flashSeparatorWidthTablette;
    }

    public String getFlashSeparatorHeightTablette() {
        return this.flashSeparatorHeightTablette;
    }

    public void setFlashSeparatorHeightTablette(String flashSeparatorHeightTablette) {
        this.flashSeparatorHeightTablette = flashSeparatorHeightTablette;
    }

    public String getFlashContentMarginTablette() {
        return this.flashContentMarginTablette;
    }

    /**
     * Key flashContentMarginTablette feeds this in the tablet block.
     */
    public void setFlashContentMarginTablette(String flashContentMarginTablette) {
        this.flashContentMarginTablette = flashContentMarginTablette;
    }

    public String getFlashContentTextColorTablette() {
        return this.flashContentTextColorTablette;
    }

    public void setFlashContentTextColorTablette(String flashContentTextColorTablette) {
        this.flashContentTextColorTablette = flashContentTextColorTablette;
    }

    public String getFlashContentTextDrawableTablette() {
        return this.flashContentTextDrawableTablette;
    }

    public void setFlashContentTextDrawableTablette(String flashContentTextDrawableTablette) {
        this.flashContentTextDrawableTablette = flashContentTextDrawableTablette;
    }

    public String getFlashContentTextSizeTablette() {
        return this.flashContentTextSizeTablette;
    }

    public void setFlashContentTextSizeTablette(String flashContentTextSizeTablette) {
        this.flashContentTextSizeTablette = flashContentTextSizeTablette;
    }

    public String getFlashContentTextTypeFaceTablette() {
        return this.flashContentTextTypeFaceTablette;
    }

    public void setFlashContentTextTypeFaceTablette(String flashContentTextTypeFaceTablette) {
        this.flashContentTextTypeFaceTablette = flashContentTextTypeFaceTablette;
    }

    public String getFlashContentTextWidthTablette() {
        return this.flashContentTextWidthTablette;
    }

    /**
     * The tablet content width and height come from flashContentTextWidthTablette and
     * flashContentTextHeightTablette.
     */
    public void setFlashContentTextWidthTablette(String flashContentTextWidthTablette) {
        this.flashContentTextWidthTablette = flashContentTextWidthTablette;
    }

    public String getFlashContentTextHeightTablette() {
        return this.flashContentTextHeightTablette;
    }

    public void setFlashContentTextHeightTablette(String flashContentTextHeightTablette) {
        this.flashContentTextHeightTablette = flashContentTextHeightTablette;
    }

    public String getFlashButtonMarginTablette() {
        return this.flashButtonMarginTablette;
    }

    /**
     * The tablet button group is read from keys that equal the field names, since Button is
     * already part of them.
     */
    public void setFlashButtonMarginTablette(String flashButtonMarginTablette) {
        this.flashButtonMarginTablette = flashButtonMarginTablette;
    }

    public String getFlashButtonTextColorTablette() {
        return this.flashButtonTextColorTablette;
    }

    public void setFlashButtonTextColorTablette(String flashButtonTextColorTablette) {
        this.flashButtonTextColorTablette = flashButtonTextColorTablette;
    }

    public String getFlashButtonTextDrawableTablette() {
        return this.flashButtonTextDrawableTablette;
    }

    public void setFlashButtonTextDrawableTablette(String flashButtonTextDrawableTablette) {
        this.flashButtonTextDrawableTablette = flashButtonTextDrawableTablette;
    }

    public String getFlashButtonBackColorTablette() {
        return this.flashButtonBackColorTablette;
    }

    public void setFlashButtonBackColorTablette(String flashButtonBackColorTablette) {
        this.flashButtonBackColorTablette = flashButtonBackColorTablette;
    }

    public String getFlashButtonBackDrawableTablette() {
        return this.flashButtonBackDrawableTablette;
    }

    public void setFlashButtonBackDrawableTablette(String flashButtonBackDrawableTablette) {
        this.flashButtonBackDrawableTablette = flashButtonBackDrawableTablette;
    }

    public String getFlashButtonTextSizeTablette() {
        return this.flashButtonTextSizeTablette;
    }

    public void setFlashButtonTextSizeTablette(String flashButtonTextSizeTablette) {
        this.flashButtonTextSizeTablette = flashButtonTextSizeTablette;
    }

    public String getFlashButtonTextTypeFaceTablette() {
        return this.flashButtonTextTypeFaceTablette;
    }

    public void setFlashButtonTextTypeFaceTablette(String flashButtonTextTypeFaceTablette) {
        this.flashButtonTextTypeFaceTablette = flashButtonTextTypeFaceTablette;
    }

    public String getFlashButtonWidthTablette() {
        return this.flashButtonWidthTablette;
    }

    public void setFlashButtonWidthTablette(String flashButtonWidthTablette) {
        this.flashButtonWidthTablette = flashButtonWidthTablette;
    }

    public String getFlashButtonHeightTablette() {
        return this.flashButtonHeightTablette;
    }

    public void setFlashButtonHeightTablette(String flashButtonHeightTablette) {
        this.flashButtonHeightTablette = flashButtonHeightTablette;
    }

    public String getFlashActionButtonMarginTablette() {
        return this.flashActionButtonMarginTablette;
    }

    /**
     * Key flashActionButtonMarginTablette matches this field name exactly; the other tablet action
     * keys do not.
     */
    public void setFlashActionButtonMarginTablette(String flashActionButtonMarginTablette) {
        this.flashActionButtonMarginTablette = flashActionButtonMarginTablette;
    }

    public String getFlashActionTextColorTablette() {
        return this.flashActionTextColorTablette;
    }

    /**
     * Filled from key flashActionButtonTextColorTablette, with Button in the key but not in the
     * field.
     */
    public void setFlashActionTextColorTablette(String flashActionTextColorTablette) {
        this.flashActionTextColorTablette = flashActionTextColorTablette;
    }

    public String getFlashActionTextDrawableTablette() {
        return this.flashActionTextDrawableTablette;
    }

    public void setFlashActionTextDrawableTablette(String flashActionTextDrawableTablette) {
        this.flashActionTextDrawableTablette = flashActionTextDrawableTablette;
    }

    public String getFlashActionBackColorTablette() {
        return this.flashActionBackColorTablette;
    }

    public void setFlashActionBackColorTablette(String flashActionBackColorTablette) {
        this.flashActionBackColorTablette = flashActionBackColorTablette;
    }

    public String getFlashActionBackDrawableTablette() {
        return this.flashActionBackDrawableTablette;
    }

    public void setFlashActionBackDrawableTablette(String flashActionBackDrawableTablette) {
        this.flashActionBackDrawableTablette = flashActionBackDrawableTablette;
    }

    public String getFlashActionTextSizeTablette() {
        return this.flashActionTextSizeTablette;
    }

    /**
     * Key flashActionButtonTextSizeTablette. The value stays text until a reader converts it.
     */
    public void setFlashActionTextSizeTablette(String flashActionTextSizeTablette) {
        this.flashActionTextSizeTablette = flashActionTextSizeTablette;
    }

    public String getFlashActionTextTypeFaceTablette() {
        return this.flashActionTextTypeFaceTablette;
    }

    public void setFlashActionTextTypeFaceTablette(String flashActionTextTypeFaceTablette) {
        this.flashActionTextTypeFaceTablette = flashActionTextTypeFaceTablette;
    }

    public String getFlashActionWidthTablette() {
        return this.flashActionWidthTablette;
    }

    public void setFlashActionWidthTablette(String flashActionWidthTablette) {
        this.flashActionWidthTablette = flashActionWidthTablette;
    }

    public String getFlashActionHeightTablette() {
        return this.flashActionHeightTablette;
    }

    /**
     * The last tablet action setter, fed from key flashActionButtonHeightTablette.
     */
    public void setFlashActionHeightTablette(String flashActionHeightTablette) {
        this.flashActionHeightTablette = flashActionHeightTablette;
    }

    public String getFlashCancelButtonMarginTablette() {
        return this.flashCancelButtonMarginTablette;
    }

    /**
     * Key flashCancelButtonMarginTablette matches the field, like the action margin.
     */
    public void setFlashCancelButtonMarginTablette(String flashCancelButtonMarginTablette) {
        this.flashCancelButtonMarginTablette = flashCancelButtonMarginTablette;
    }

    public String getFlashCancelTextColorTablette() {
        return this.flashCancelTextColorTablette;
    }

    /**
     * Filled from key flashCancelButtonTextColorTablette.
     */
    public void setFlashCancelTextColorTablette(String flashCancelTextColorTablette) {
        this.flashCancelTextColorTablette = flashCancelTextColorTablette;
    }

    public String getFlashCancelTextDrawableTablette() {
        return this.flashCancelTextDrawableTablette;
    }

    public void setFlashCancelTextDrawableTablette(String flashCancelTextDrawableTablette) {
        this.flashCancelTextDrawableTablette = flashCancelTextDrawableTablette;
    }

    public String getFlashCancelBackColorTablette() {
        return this.flashCancelBackColorTablette;
    }

    public void setFlashCancelBackColorTablette(String flashCancelBackColorTablette) {
        this.flashCancelBackColorTablette = flashCancelBackColorTablette;
    }

    public String getFlashCancelBackDrawableTablette() {
        return this.flashCancelBackDrawableTablette;
    }

    public void setFlashCancelBackDrawableTablette(String flashCancelBackDrawableTablette) {
        this.flashCancelBackDrawableTablette = flashCancelBackDrawableTablette;
    }

    public String getFlashCancelTextSizeTablette() {
        return this.flashCancelTextSizeTablette;
    }

    /**
     * Key flashCancelButtonTextSizeTablette; text is kept as read.
     */
    public void setFlashCancelTextSizeTablette(String flashCancelTextSizeTablette) {
        this.flashCancelTextSizeTablette = flashCancelTextSizeTablette;
    }

    public String getFlashCancelTextTypeFaceTablette() {
        return this.flashCancelTextTypeFaceTablette;
    }

    public void setFlashCancelTextTypeFaceTablette(String flashCancelTextTypeFaceTablette) {
        this.flashCancelTextTypeFaceTablette = flashCancelTextTypeFaceTablette;
    }

    public String getFlashCancelWidthTablette() {
        return this.flashCancelWidthTablette;
    }

    public void setFlashCancelWidthTablette(String flashCancelWidthTablette) {
        this.flashCancelWidthTablette = flashCancelWidthTablette;
    }

    public String getFlashCancelHeightTablette() {
        return this.flashCancelHeightTablette;
    }

    /**
     * The last tablet setter parseConfigFile calls, fed from flashCancelButtonHeightTablette; the
     * tablet portrait block follows.
     */
    public void setFlashCancelHeightTablette(String flashCancelHeightTablette) {
        this.flashCancelHeightTablette = flashCancelHeightTablette;
    }

    //////////  Autre Default Smartphone ///////////

    public String getFlashActionButtonMarginSmartphone() {
        // The smartphone action and cancel accessors live here, separate from the rest of their
        // group, but parseConfigFile fills them in the smartphone block.
        return this.flashActionButtonMarginSmartphone;
    }

    /**
     * Filled from key flashActionButtonMarginSmartphone, the one action key that equals its field
     * name.
     */
    public void setFlashActionButtonMarginSmartphone(String flashActionButtonMarginSmartphone) {
        this.flashActionButtonMarginSmartphone = flashActionButtonMarginSmartphone;
    }

    public String getFlashActionTextColorSmartphone() {
        return this.flashActionTextColorSmartphone;
    }

    /**
     * Filled from key flashActionButtonTextColorSmartphone.
     */
    public void setFlashActionTextColorSmartphone(String flashActionTextColorSmartphone) {
        this.flashActionTextColorSmartphone = flashActionTextColorSmartphone;
    }

    public String getFlashActionTextDrawableSmartphone() {
        return this.flashActionTextDrawableSmartphone;
    }

    public void setFlashActionTextDrawableSmartphone(String flashActionTextDrawableSmartphone) {
        this.flashActionTextDrawableSmartphone = flashActionTextDrawableSmartphone;
    }

    public String getFlashActionBackColorSmartphone() {
        return this.flashActionBackColorSmartphone;
    }

    public void setFlashActionBackColorSmartphone(String flashActionBackColorSmartphone) {
        this.flashActionBackColorSmartphone = flashActionBackColorSmartphone;
    }

    public String getFlashActionBackDrawableSmartphone() {
        return this.flashActionBackDrawableSmartphone;
    }

    /**
     * Key flashActionButtonBackDrawableSmartphone feeds this drawable name.
     */
    public void setFlashActionBackDrawableSmartphone(String flashActionBackDrawableSmartphone) {
        this.flashActionBackDrawableSmartphone = flashActionBackDrawableSmartphone;
    }

    public String getFlashActionTextSizeSmartphone() {
        return this.flashActionTextSizeSmartphone;
    }

    public void setFlashActionTextSizeSmartphone(String flashActionTextSizeSmartphone) {
        this.flashActionTextSizeSmartphone = flashActionTextSizeSmartphone;
    }

    public String getFlashActionTextTypeFaceSmartphone() {
        return this.flashActionTextTypeFaceSmartphone;
    }

    public void setFlashActionTextTypeFaceSmartphone(String flashActionTextTypeFaceSmartphone) {
        this.flashActionTextTypeFaceSmartphone = flashActionTextTypeFaceSmartphone;
    }

    public String getFlashActionWidthSmartphone() {
        return this.flashActionWidthSmartphone;
    }

    /**
     * Filled from key flashActionButtonWidthSmartphone.
     */
    public void setFlashActionWidthSmartphone(String flashActionWidthSmartphone) {
        this.flashActionWidthSmartphone = flashActionWidthSmartphone;
    }

    public String getFlashActionHeightSmartphone() {
        return this.flashActionHeightSmartphone;
    }

    public void setFlashActionHeightSmartphone(String flashActionHeightSmartphone) {
        this.flashActionHeightSmartphone = flashActionHeightSmartphone;
    }

    public String getFlashCancelButtonMarginSmartphone() {
        return this.flashCancelButtonMarginSmartphone;
    }

    /**
     * Key flashCancelButtonMarginSmartphone matches the field name.
     */
    public void setFlashCancelButtonMarginSmartphone(String flashCancelButtonMarginSmartphone) {
        this.flashCancelButtonMarginSmartphone = flashCancelButtonMarginSmartphone;
    }

    public String getFlashCancelTextColorSmartphone() {
        return this.flashCancelTextColorSmartphone;
    }

    /**
     * Filled from key flashCancelButtonTextColorSmartphone.
     */
    public void setFlashCancelTextColorSmartphone(String flashCancelTextColorSmartphone) {
        this.flashCancelTextColorSmartphone = flashCancelTextColorSmartphone;
    }

    public String getFlashCancelTextDrawableSmartphone() {
        return this.flashCancelTextDrawableSmartphone;
    }

    public void setFlashCancelTextDrawableSmartphone(String flashCancelTextDrawableSmartphone) {
        this.flashCancelTextDrawableSmartphone = flashCancelTextDrawableSmartphone;
    }

    public String getFlashCancelBackColorSmartphone() {
        return this.flashCancelBackColorSmartphone;
    }

    public void setFlashCancelBackColorSmartphone(String flashCancelBackColorSmartphone) {
        this.flashCancelBackColorSmartphone = flashCancelBackColorSmartphone;
    }

    public String getFlashCancelBackDrawableSmartphone() {
        return this.flashCancelBackDrawableSmartphone;
    }

    public void setFlashCancelBackDrawableSmartphone(String flashCancelBackDrawableSmartphone) {
        this.flashCancelBackDrawableSmartphone = flashCancelBackDrawableSmartphone;
    }

    public String getFlashCancelTextSizeSmartphone() {
        return this.flashCancelTextSizeSmartphone;
    }

    /**
     * Key flashCancelButtonTextSizeSmartphone.
     */
    public void setFlashCancelTextSizeSmartphone(String flashCancelTextSizeSmartphone) {
        this.flashCancelTextSizeSmartphone = flashCancelTextSizeSmartphone;
    }

    public String getFlashCancelTextTypeFaceSmartphone() {
        return this.flashCancelTextTypeFaceSmartphone;
    }

    public void setFlashCancelTextTypeFaceSmartphone(String flashCancelTextTypeFaceSmartphone) {
        this.flashCancelTextTypeFaceSmartphone = flashCancelTextTypeFaceSmartphone;
    }

    public String getFlashCancelWidthSmartphone() {
        return this.flashCancelWidthSmartphone;
    }

    public void setFlashCancelWidthSmartphone(String flashCancelWidthSmartphone) {
        this.flashCancelWidthSmartphone = flashCancelWidthSmartphone;
    }

    public String getFlashCancelHeightSmartphone() {
        return this.flashCancelHeightSmartphone;
    }

    /**
     * The last smartphone setter parseConfigFile calls, fed from
     * flashCancelButtonHeightSmartphone; the landscape block follows.
     */
    public void setFlashCancelHeightSmartphone(String flashCancelHeightSmartphone) {
        this.flashCancelHeightSmartphone = flashCancelHeightSmartphone;
    }


    public String getModalLinkPrecedantBackImage () {
        return this.modalLinkPrecedantBackImage;
    }
    /**
     * Filled from modals key modalLinkPrecedantBackImage. This one and the two below hold the
     * config text as given and are called in the modal block of parseConfigFile.
     */
    public void setModalLinkPrecedantBackImage (String newModalLinkPrecedantBackImage) {
        this.modalLinkPrecedantBackImage = newModalLinkPrecedantBackImage;

    }

    public String getModalLinkSuivanteBackImage () {
        return this.modalLinkSuivanteBackImage;
    }
    /**
     * Filled from modals key modalLinkSuivanteBackImage.
     */
    public void setModalLinkSuivanteBackImage (String newModalLinkSuivanteBackImage) {
        this.modalLinkSuivanteBackImage = newModalLinkSuivanteBackImage;

    }

    public String getModalLinkSeparateurBackImage () {
        return this.modalLinkSeparateurBackImage;
    }
    /**
     * Filled from modals key modalLinkSeparateurBackImage, alongside the separator color, height,
     * width and margin.
     */
    public void setModalLinkSeparateurBackImage (String newModalLinkSeparateurBackImage) {
        this.modalLinkSeparateurBackImage = newModalLinkSeparateurBackImage;

    }

    /////// Alertflash SmartPhone Landscape //////////

    public String getAlertflashHeightSmartphoneLandscape() {
        // Returns the landscape value only; there is no fallback here to the smartphone field when
        // this one is null.
        return this.AlertflashHeightSmartphoneLandscape;
    }

    /**
     * Parameter names in this group leave out Landscape, but every setter here writes the
     * Landscape field. This one stores into AlertflashHeightSmartphoneLandscape, not
     * AlertflashHeightSmartphone.
     */
    public void setAlertflashHeightSmartphoneLandscape(String alertflashHeightSmartphone) {
        AlertflashHeightSmartphoneLandscape = alertflashHeightSmartphone;
    }

    public String getAlertflashWitdhSmartphoneLandscape() {
        return this.AlertflashWitdhSmartphoneLandscape;
    }

    /**
     * The value goes to the landscape width field, fed by key AlertflashWitdhSmartphoneLandscape.
     */
    public void setAlertflashWitdhSmartphoneLandscape(String alertflashWitdhIphone) {
        AlertflashWitdhSmartphoneLandscape = alertflashWitdhIphone;
    }

    public String getAlertflashBackColorSmartphoneLandscape() {
        return this.AlertflashBackColorSmartphoneLandscape;
    }

    /**
     * Key AlertflashBackColorSmartphoneLandscape.
     */
    public void setAlertflashBackColorSmartphoneLandscape(String alertflashBackColorSmartphone) {
        AlertflashBackColorSmartphoneLandscape = alertflashBackColorSmartphone;
    }

    public String getAlertflashBackImageSmartphoneLandscape() {
        return this.AlertflashBackImageSmartphoneLandscape;
    }

    public void setAlertflashBackImageSmartphoneLandscape(String alertflashBackImageSmartphone) {
        AlertflashBackImageSmartphoneLandscape = alertflashBackImageSmartphone;
    }

    public String getFlashViewMarginSmartphoneLandscape() {
        return this.flashViewMarginSmartphoneLandscape;
    }

    /**
     * Key flashViewMarginSmartphoneLandscape; the smartphone margin is untouched.
     */
    public void setFlashViewMarginSmartphoneLandscape(String flashViewMarginSmartphone) {
        this.flashViewMarginSmartphoneLandscape = flashViewMarginSmartphone;
    }

    public String getFlashViewBackColorSmartphoneLandscape() {
        return this.flashViewBackColorSmartphoneLandscape;
    }

    public void setFlashViewBackColorSmartphoneLandscape(String flashViewBackColorSmartphone) {
        this.flashViewBackColorSmartphoneLandscape = flashViewBackColorSmartphone;
    }

    public String getFlashViewBackImageSmartphoneLandscape() {
        return this.flashViewBackImageSmartphoneLandscape;
    }

    public void setFlashViewBackImageSmartphoneLandscape(String flashViewBackImageSmartphone) {
        this.flashViewBackImageSmartphoneLandscape = flashViewBackImageSmartphone;
    }

    public String getFlashTitleMarginSmartphoneLandscape() {
        return this.flashTitleMarginSmartphoneLandscape;
    }

    public void setFlashTitleMarginSmartphoneLandscape(String flashTitleMarginSmartphone) {
        this.flashTitleMarginSmartphoneLandscape = flashTitleMarginSmartphone;
    }

    public String getFlashTitleTextColorSmartphoneLandscape() {
        return this.flashTitleTextColorSmartphoneLandscape;
    }

    /**
     * Key flashTitleTextColorSmartphoneLandscape.
     */
    public void setFlashTitleTextColorSmartphoneLandscape(String flashTitleTextColorSmartphone) {
        this.flashTitleTextColorSmartphoneLandscape = flashTitleTextColorSmartphone;
    }

    public String getFlashTitleTextDrawableSmartphoneLandscape() {
        return this.flashTitleTextDrawableSmartphoneLandscape;
    }

    public void setFlashTitleTextDrawableSmartphoneLandscape(String flashTitleTextDrawableSmartphone) {
        this.flashTitleTextDrawableSmartphoneLandscape = flashTitleTextDrawableSmartphone;
    }

    public String getFlashTitleTextSizeSmartphoneLandscape() {
        return this.flashTitleTextSizeSmartphoneLandscape;
    }

    public void setFlashTitleTextSizeSmartphoneLandscape(String flashTitleTextSizeSmartphone) {
        this.flashTitleTextSizeSmartphoneLandscape = flashTitleTextSizeSmartphone;
    }

    public String getFlashTitleTextTypeFaceSmartphoneLandscape() {
        return this.flashTitleTextTypeFaceSmartphoneLandscape;
    }

    public void setFlashTitleTextTypeFaceSmartphoneLandscape(String flashTitleTextTypeFaceSmartphone) {
        this.flashTitleTextTypeFaceSmartphoneLandscape = flashTitleTextTypeFaceSmartphone;
    }

    public String getFlashSeparatorMarginSmartphoneLandscape() {
        return this.flashSeparatorMarginSmartphoneLandscape;
    }

    /**
     * Key flashSeparatorMarginSmartphoneLandscape.
     */
    public void setFlashSeparatorMarginSmartphoneLandscape(String flashSeparatorMarginSmartphone) {
        this.flashSeparatorMarginSmartphoneLandscape = flashSeparatorMarginSmartphone;
    }

    public String getFlashSeparatorBackColorSmartphoneLandscape() {
        return this.flashSeparatorBackColorSmartphoneLandscape;
    }

    public void setFlashSeparatorBackColorSmartphoneLandscape(String flashSeparatorBackColorSmartphone) {
        this.flashSeparatorBackColorSmartphoneLandscape = flashSeparatorBackColorSmartphone;
    }

    public String getFlashSeparatorBackImageSmartphoneLandscape() {
        return this.flashSeparatorBackImageSmartphoneLandscape;
    }

    public void setFlashSeparatorBackImageSmartphoneLandscape(String flashSeparatorBackImageSmartphone) {
        this.flashSeparatorBackImageSmartphoneLandscape = flashSeparatorBackImageSmartphone;
    }

    public String getFlashSeparatorWidthSmartphoneLandscape() {
        return this.flashSeparatorWidthSmartphoneLandscape;
    }

    public void setFlashSeparatorWidthSmartphoneLandscape(String flashSeparatorWidthSmartphone) {
        this.flashSeparatorWidthSmartphoneLandscape = flashSeparatorWidthSmartphone;
    }

    public String getFlashSeparatorHeightSmartphoneLandscape() {
        return this.flashSeparatorHeightSmartphoneLandscape;
    }

    public void setFlashSeparatorHeightSmartphoneLandscape(String flashSeparatorHeightSmartphone) {
        this.flashSeparatorHeightSmartphoneLandscape = flashSeparatorHeightSmartphone;
    }

    public String getFlashContentMarginSmartphoneLandscape() {
        return this.flashContentMarginSmartphoneLandscape;
    }

    public void setFlashContentMarginSmartphoneLandscape(String flashContentMarginSmartphone) {
        this.flashContentMarginSmartphoneLandscape = flashContentMarginSmartphone;
    }

    public String getFlashContentTextColorSmartphoneLandscape() {
        return this.flashContentTextColorSmartphoneLandscape;
    }

    /**
     * Key flashContentTextColorSmartphoneLandscape.
     */
    public void setFlashContentTextColorSmartphoneLandscape(String flashContentTextColorSmartphone) {
        this.flashContentTextColorSmartphoneLandscape = flashContentTextColorSmartphone;
    }

    public String getFlashContentTextDrawableSmartphoneLandscape() {
        return this.flashContentTextDrawableSmartphoneLandscape;
    }

    public void setFlashContentTextDrawableSmartphoneLandscape(String flashContentTextDrawableSmartphone) {
        this.flashContentTextDrawableSmartphoneLandscape = flashContentTextDrawableSmartphone;
    }

    public String getFlashContentTextSizeSmartphoneLandscape() {
        return this.flashContentTextSizeSmartphoneLandscape;
    }

    public void setFlashContentTextSizeSmartphoneLandscape(String flashContentTextSizeSmartphone) {
        this.flashContentTextSizeSmartphoneLandscape = flashContentTextSizeSmartphone;
    }

    public String getFlashContentTextTypeFaceSmartphoneLandscape() {
        return this.flashContentTextTypeFaceSmartphoneLandscape;
    }

    public void setFlashContentTextTypeFaceSmartphoneLandscape(String flashContentTextTypeFaceSmartphone) {
        this.flashContentTextTypeFaceSmartphoneLandscape = flashContentTextTypeFaceSmartphone;
    }

    public String getFlashContentTextWidthSmartphoneLandscape() {
        return this.flashContentTextWidthSmartphoneLandscape;
    }

    /**
     * Landscape keeps content width and height, fed from flashContentTextWidthSmartphoneLandscape
     * and the matching height key.
     */
    public void setFlashContentTextWidthSmartphoneLandscape(String flashContentTextWidthSmartphone) {
        this.flashContentTextWidthSmartphoneLandscape = flashContentTextWidthSmartphone;
    }

    public String getFlashContentTextHeightSmartphoneLandscape() {
        return this.flashContentTextHeightSmartphoneLandscape;
    }

    public void setFlashContentTextHeightSmartphoneLandscape(String flashContentTextHeightSmartphone) {
        this.flashContentTextHeightSmartphoneLandscape = flashContentTextHeightSmartphone;
    }

    public String getFlashButtonMarginSmartphoneLandscape() {
        return this.flashButtonMarginSmartphoneLandscape;
    }

    public void setFlashButtonMarginSmartphoneLandscape(String flashButtonMarginSmartphone) {
        this.flashButtonMarginSmartphoneLandscape = flashButtonMarginSmartphone;
    }

    public String getFlashButtonTextColorSmartphoneLandscape() {
        return this.flashButtonTextColorSmartphoneLandscape;
    }

    /**
     * Key flashButtonTextColorSmartphoneLandscape.
     */
    public void setFlashButtonTextColorSmartphoneLandscape(String flashButtonTextColorSmartphone) {
        this.flashButtonTextColorSmartphoneLandscape = flashButtonTextColorSmartphone;
    }

    public String getFlashButtonTextDrawableSmartphoneLandscape() {
        return this.flashButtonTextDrawableSmartphoneLandscape;
    }

    public void setFlashButtonTextDrawableSmartphoneLandscape(String flashButtonTextDrawableSmartphone) {
        this.flashButtonTextDrawableSmartphoneLandscape = flashButtonTextDrawableSmartphone;
    }

    public String getFlashButtonBackColorSmartphoneLandscape() {
        return this.flashButtonBackColorSmartphoneLandscape;
    }

    public void setFlashButtonBackColorSmartphoneLandscape(String flashButtonBackColorSmartphone) {
        this.flashButtonBackColorSmartphoneLandscape = flashButtonBackColorSmartphone;
    }

    public String getFlashButtonBackDrawableSmartphoneLandscape() {
        return this.flashButtonBackDrawableSmartphoneLandscape;
    }

    public void setFlashButtonBackDrawableSmartphoneLandscape(String flashButtonBackDrawableSmartphone) {
        this.flashButtonBackDrawableSmartphoneLandscape = flashButtonBackDrawableSmartphone;
    }

    public String getFlashButtonTextSizeSmartphoneLandscape() {
        return this.flashButtonTextSizeSmartphoneLandscape;
    }

    public void setFlashButtonTextSizeSmartphoneLandscape(String flashButtonTextSizeSmartphone) {
        this.flashButtonTextSizeSmartphoneLandscape = flashButtonTextSizeSmartphone;
    }

    public String getFlashButtonTextTypeFaceSmartphoneLandscape() {
        return this.flashButtonTextTypeFaceSmartphoneLandscape;
    }

    public void setFlashButtonTextTypeFaceSmartphoneLandscape(String flashButtonTextTypeFaceSmartphone) {
        this.flashButtonTextTypeFaceSmartphoneLandscape = flashButtonTextTypeFaceSmartphone;
    }

    public String getFlashButtonWidthSmartphoneLandscape() {
        return this.flashButtonWidthSmartphoneLandscape;
    }

    public void setFlashButtonWidthSmartphoneLandscape(String flashButtonWidthSmartphone) {
        this.flashButtonWidthSmartphoneLandscape = flashButtonWidthSmartphone;
    }

    public String getFlashButtonHeightSmartphoneLandscape() {
        return this.flashButtonHeightSmartphoneLandscape;
    }

    public void setFlashButtonHeightSmartphoneLandscape(String flashButtonHeightSmartphone) {
        this.flashButtonHeightSmartphoneLandscape = flashButtonHeightSmartphone;
    }

    public String getFlashActionButtonMarginSmartphoneLandscape() {
        return this.flashActionButtonMarginSmartphoneLandscape;
    }

    /**
     * Key flashActionButtonMarginSmartphoneLandscape matches the field name.
     */
    public void setFlashActionButtonMarginSmartphoneLandscape(String flashActionButtonMarginSmartphone) {
        this.flashActionButtonMarginSmartphoneLandscape = flashActionButtonMarginSmartphone;
    }

    public String getFlashActionTextColorSmartphoneLandscape() {
        return this.flashActionTextColorSmartphoneLandscape;
    }

    /**
     * Filled from key flashActionButtonTextColorSmartphoneLandscape, with Button in the key only.
     */
    public void setFlashActionTextColorSmartphoneLandscape(String flashActionTextColorSmartphone) {
        this.flashActionTextColorSmartphoneLandscape = flashActionTextColorSmartphone;
    }

    public String getFlashActionTextDrawableSmartphoneLandscape() {
        return this.flashActionTextDrawableSmartphoneLandscape;
    }

    public void setFlashActionTextDrawableSmartphoneLandscape(String flashActionTextDrawableSmartphone) {
        this.flashActionTextDrawableSmartphoneLandscape = flashActionTextDrawableSmartphone;
    }

    public String getFlashActionBackColorSmartphoneLandscape() {
        return this.flashActionBackColorSmartphoneLandscape;
    }

    public void setFlashActionBackColorSmartphoneLandscape(String flashActionBackColorSmartphone) {
        this.flashActionBackColorSmartphoneLandscape = flashActionBackColorSmartphone;
    }

    public String getFlashActionBackDrawableSmartphoneLandscape() {
        return this.flashActionBackDrawableSmartphoneLandscape;
    }

    public void setFlashActionBackDrawableSmartphoneLandscape(String flashActionBackDrawableSmartphone) {
        this.flashActionBackDrawableSmartphoneLandscape = flashActionBackDrawableSmartphone;
    }

    public String getFlashActionTextSizeSmartphoneLandscape() {
        return this.flashActionTextSizeSmartphoneLandscape;
    }

    /**
     * Key flashActionButtonTextSizeSmartphoneLandscape.
     */
    public void setFlashActionTextSizeSmartphoneLandscape(String flashActionTextSizeSmartphone) {
        this.flashActionTextSizeSmartphoneLandscape = flashActionTextSizeSmartphone;
    }

    public String getFlashActionTextTypeFaceSmartphoneLandscape() {
        return this.flashActionTextTypeFaceSmartphoneLandscape;
    }

    public void setFlashActionTextTypeFaceSmartphoneLandscape(String flashActionTextTypeFaceSmartphone) {
        this.flashActionTextTypeFaceSmartphoneLandscape = flashActionTextTypeFaceSmartphone;
    }

    public String getFlashActionWidthSmartphoneLandscape() {
        return this.flashActionWidthSmartphoneLandscape;
    }

    public void setFlashActionWidthSmartphoneLandscape(String flashActionWidthSmartphone) {
        this.flashActionWidthSmartphoneLandscape = flashActionWidthSmartphone;
    }

    public String getFlashActionHeightSmartphoneLandscape() {
        return this.flashActionHeightSmartphoneLandscape;
    }

    public void setFlashActionHeightSmartphoneLandscape(String flashActionHeightSmartphone) {
        this.flashActionHeightSmartphoneLandscape = flashActionHeightSmartphone;
    }

    public String getFlashCancelButtonMarginSmartphoneLandscape() {
        return this.flashCancelButtonMarginSmartphoneLandscape;
    }

    /**
     * Key flashCancelButtonMarginSmartphoneLandscape.
     */
    public void setFlashCancelButtonMarginSmartphoneLandscape(String flashCancelButtonMarginSmartphone) {
        this.flashCancelButtonMarginSmartphoneLandscape = flashCancelButtonMarginSmartphone;
    }

    public String getFlashCancelTextColorSmartphoneLandscape() {
        return this.flashCancelTextColorSmartphoneLandscape;
    }

    /**
     * Filled from key flashCancelButtonTextColorSmartphoneLandscape.
     */
    public void setFlashCancelTextColorSmartphoneLandscape(String flashCancelTextColorSmartphone) {
        this.flashCancelTextColorSmartphoneLandscape = flashCancelTextColorSmartphone;
    }

    public String getFlashCancelTextDrawableSmartphoneLandscape() {
        return this.flashCancelTextDrawableSmartphoneLandscape;
    }

    public void setFlashCancelTextDrawableSmartphoneLandscape(String flashCancelTextDrawableSmartphone) {
        this.flashCancelTextDrawableSmartphoneLandscape = flashCancelTextDrawableSmartphone;
    }

    public String getFlashCancelBackColorSmartphoneLandscape() {
        return this.flashCancelBackColorSmartphoneLandscape;
    }

    public void setFlashCancelBackColorSmartphoneLandscape(String flashCancelBackColorSmartphone) {
        this.flashCancelBackColorSmartphoneLandscape = flashCancelBackColorSmartphone;
    }

    public String getFlashCancelBackDrawableSmartphoneLandscape() {
        return this.flashCancelBackDrawableSmartphoneLandscape;
    }

    public void setFlashCancelBackDrawableSmartphoneLandscape(String flashCancelBackDrawableSmartphone) {
        this.flashCancelBackDrawableSmartphoneLandscape = flashCancelBackDrawableSmartphone;
    }

    public String getFlashCancelTextSizeSmartphoneLandscape() {
        return this.flashCancelTextSizeSmartphoneLandscape;
    }

    /**
     * Key flashCancelButtonTextSizeSmartphoneLandscape.
     */
    public void setFlashCancelTextSizeSmartphoneLandscape(String flashCancelTextSizeSmartphone) {
        this.flashCancelTextSizeSmartphoneLandscape = flashCancelTextSizeSmartphone;
    }

    public String getFlashCancelTextTypeFaceSmartphoneLandscape() {
        return this.flashCancelTextTypeFaceSmartphoneLandscape;
    }

    public void setFlashCancelTextTypeFaceSmartphoneLandscape(String flashCancelTextTypeFaceSmartphone) {
        this.flashCancelTextTypeFaceSmartphoneLandscape = flashCancelTextTypeFaceSmartphone;
    }

    public String getFlashCancelWidthSmartphoneLandscape() {
        return this.flashCancelWidthSmartphoneLandscape;
    }

    public void setFlashCancelWidthSmartphoneLandscape(String flashCancelWidthSmartphone) {
        this.flashCancelWidthSmartphoneLandscape = flashCancelWidthSmartphone;
    }

    public String getFlashCancelHeightSmartphoneLandscape() {
        return this.flashCancelHeightSmartphoneLandscape;
    }

    /**
     * The last landscape setter, fed from flashCancelButtonHeightSmartphoneLandscape.
     */
    public void setFlashCancelHeightSmartphoneLandscape(String flashCancelHeightSmartphone) {
        this.flashCancelHeightSmartphoneLandscape = flashCancelHeightSmartphone;
    }


    /////////// Default Tablette Portrait /////////////

    public String getAlertflashWitdhTablettePortrait() {
        // Returns only the portrait tablet width, which is independent of
        // getAlertflashWitdhTablette.
        return this.AlertflashWitdhTablettePortrait;
    }

    /**
     * As in the landscape group, parameter names leave out Portrait. Each setter here writes only
     * the TablettePortrait field and leaves the unsuffixed tablet field unchanged.
     */
    public void setAlertflashWitdhTablettePortrait(String alertflashWitdhTablette) {
        AlertflashWitdhTablettePortrait = alertflashWitdhTablette;
    }


    public String getAlertflashHeightTablettePortrait() {
        return this.AlertflashHeightTablettePortrait;
    }

    /**
     * Key AlertflashHeightTablettePortrait, read once per parse.
     */
    public void setAlertflashHeightTablettePortrait(String alertflashHeightTablette) {
        AlertflashHeightTablettePortrait = alertflashHeightTablette;
    }

    public String getAlertflashBackColorTablettePortrait() {
        return this.AlertflashBackColorTablettePortrait;
    }

    /**
     * Key AlertflashBackColorTablettePortrait.
     */
    public void setAlertflashBackColorTablettePortrait(String alertflashBackColorTablette) {
        AlertflashBackColorTablettePortrait = alertflashBackColorTablette;
    }

    public String getAlertflashBackImageTablettePortrait() {
        return this.AlertflashBackImageTablettePortrait;
    }

    public void setAlertflashBackImageTablettePortrait(String alertflashBackImageTablette) {
        AlertflashBackImageTablettePortrait = alertflashBackImageTablette;
    }

    public String getFlashViewMarginTablettePortrait() {
        return this.flashViewMarginTablettePortrait;
    }

    /**
     * Key flashViewMarginTablettePortrait.
     */
    public void setFlashViewMarginTablettePortrait(String flashViewMarginTablette) {
        this.flashViewMarginTablettePortrait = flashViewMarginTablette;
    }

    public String getFlashViewBackColorTablettePortrait() {
        return this.flashViewBackColorTablettePortrait;
    }

    public void setFlashViewBackColorTablettePortrait(String flashViewBackColorTablette) {
        this.flashViewBackColorTablettePortrait = flashViewBackColorTablette;
    }

    public String getFlashViewBackImageTablettePortrait() {
        return this.flashViewBackImageTablettePortrait;
    }

    public void setFlashViewBackImageTablettePortrait(String flashViewBackImageTablette) {
        this.flashViewBackImageTablettePortrait = flashViewBackImageTablette;
    }

    public String getFlashTitleMarginTablettePortrait() {
        return this.flashTitleMarginTablettePortrait;
    }

    public void setFlashTitleMarginTablettePortrait(String flashTitleMarginTablette) {
        this.flashTitleMarginTablettePortrait = flashTitleMarginTablette;
    }

    public String getFlashTitleTextColorTablettePortrait() {
        return this.flashTitleTextColorTablettePortrait;
    }

    /**
     * Key flashTitleTextColorTablettePortrait.
     */
    public void setFlashTitleTextColorTablettePortrait(String flashTitleTextColorTablette) {
        this.flashTitleTextColorTablettePortrait = flashTitleTextColorTablette;
    }

    public String getFlashTitleTextDrawableTablettePortrait() {
        return this.flashTitleTextDrawableTablettePortrait;
    }

    public void setFlashTitleTextDrawableTablettePortrait(String flashTitleTextDrawableTablette) {
        this.flashTitleTextDrawableTablettePortrait = flashTitleTextDrawableTablette;
    }

    public String getFlashTitleTextSizeTablettePortrait() {
        return this.flashTitleTextSizeTablettePortrait;
    }

    public void setFlashTitleTextSizeTablettePortrait(String flashTitleTextSizeTablette) {
        this.flashTitleTextSizeTablettePortrait = flashTitleTextSizeTablette;
    }

    public String getFlashTitleTextTypeFaceTablettePortrait() {
        return this.flashTitleTextTypeFaceTablettePortrait;
    }

    public void setFlashTitleTextTypeFaceTablettePortrait(String flashTitleTextTypeFaceTablette) {
        this.flashTitleTextTypeFaceTablettePortrait = flashTitleTextTypeFaceTablette;
    }

    public String getFlashSeparatorMarginTablettePortrait() {
        return this.flashSeparatorMarginTablettePortrait;
    }

    /**
     * Key flashSeparatorMarginTablettePortrait.
     */
    public void setFlashSeparatorMarginTablettePortrait(String flashSeparatorMarginTablette) {
        this.flashSeparatorMarginTablettePortrait = flashSeparatorMarginTablette;
    }

    public String getFlashSeparatorBackColorTablettePortrait() {
        return this.flashSeparatorBackColorTablettePortrait;
    }

    public void setFlashSeparatorBackColorTablettePortrait(String flashSeparatorBackColorTablette) {
        this.flashSeparatorBackColorTablettePortrait = flashSeparatorBackColorTablette;
    }

    public String getFlashSeparatorBackImageTablettePortrait() {
        return this.flashSeparatorBackImageTablettePortrait;
    }

    public void setFlashSeparatorBackImageTablettePortrait(String flashSeparatorBackImageTablette) {
        this.flashSeparatorBackImageTablettePortrait = flashSeparatorBackImageTablette;
    }

    public String getFlashSeparatorWidthTablettePortrait() {
        return this.flashSeparatorWidthTablettePortrait;
    }

    public void setFlashSeparatorWidthTablettePortrait(String flashSeparatorWidthTablette) {
        this.flashSeparatorWidthTablettePortrait = flashSeparatorWidthTablette;
    }

    public String getFlashSeparatorHeightTablettePortrait() {
        return this.flashSeparatorHeightTablettePortrait;
    }

    public void setFlashSeparatorHeightTablettePortrait(String flashSeparatorHeightTablette) {
        this.flashSeparatorHeightTablettePortrait = flashSeparatorHeightTablette;
    }

    public String getFlashContentMarginTablettePortrait() {
        return this.flashContentMarginTablettePortrait;
    }

    public void setFlashContentMarginTablettePortrait(String flashContentMarginTablette) {
        this.flashContentMarginTablettePortrait = flashContentMarginTablette;
    }

    public String getFlashContentTextColorTablettePortrait() {
        return this.flashContentTextColorTablettePortrait;
    }

    /**
     * Key flashContentTextColorTablettePortrait.
     */
    public void setFlashContentTextColorTablettePortrait(String flashContentTextColorTablette) {
        this.flashContentTextColorTablettePortrait = flashContentTextColorTablette;
    }

    public String getFlashContentTextDrawableTablettePortrait() {
        return this.flashContentTextDrawableTablettePortrait;
    }

    public void setFlashContentTextDrawableTablettePortrait(String flashContentTextDrawableTablette) {
        this.flashContentTextDrawableTablettePortrait = flashContentTextDrawableTablette;
    }

    public String getFlashContentTextSizeTablettePortrait() {
        return this.flashContentTextSizeTablettePortrait;
    }

    public void setFlashContentTextSizeTablettePortrait(String flashContentTextSizeTablette) {
        this.flashContentTextSizeTablettePortrait = flashContentTextSizeTablette;
    }

    public String getFlashContentTextTypeFaceTablettePortrait() {
        return this.flashContentTextTypeFaceTablettePortrait;
    }

    public void setFlashContentTextTypeFaceTablettePortrait(String flashContentTextTypeFaceTablette) {
        this.flashContentTextTypeFaceTablettePortrait = flashContentTextTypeFaceTablette;
    }

    public String getFlashContentTextWidthTablettePortrait() {
        return this.flashContentTextWidthTablettePortrait;
    }

    /**
     * Key flashContentTextWidthTablettePortrait.
     */
    public void setFlashContentTextWidthTablettePortrait(String flashContentTextWidthTablette) {
        this.flashContentTextWidthTablettePortrait = flashContentTextWidthTablette;
    }

    public String getFlashContentTextHeightTablettePortrait() {
        return this.flashContentTextHeightTablettePortrait;
    }

    public void setFlashContentTextHeightTablettePortrait(String flashContentTextHeightTablette) {
        this.flashContentTextHeightTablettePortrait = flashContentTextHeightTablette;
    }

    public String getFlashButtonMarginTablettePortrait() {
        return this.flashButtonMarginTablettePortrait;
    }

    public void setFlashButtonMarginTablettePortrait(String flashButtonMarginTablette) {
        this.flashButtonMarginTablettePortrait = flashButtonMarginTablette;
    }

    public String getFlashButtonTextColorTablettePortrait() {
        return this.flashButtonTextColorTablettePortrait;
    }

    /**
     * Key flashButtonTextColorTablettePortrait.
     */
    public void setFlashButtonTextColorTablettePortrait(String flashButtonTextColorTablette) {
        this.flashButtonTextColorTablettePortrait = flashButtonTextColorTablette;
    }

    public String getFlashButtonTextDrawableTablettePortrait() {
        return this.flashButtonTextDrawableTablettePortrait;
    }

    public void setFlashButtonTextDrawableTablettePortrait(String flashButtonTextDrawableTablette) {
        this.flashButtonTextDrawableTablettePortrait = flashButtonTextDrawableTablette;
    }

    public String getFlashButtonBackColorTablettePortrait() {
        return this.flashButtonBackColorTablettePortrait;
    }

    public void setFlashButtonBackColorTablettePortrait(String flashButtonBackColorTablette) {
        this.flashButtonBackColorTablettePortrait = flashButtonBackColorTablette;
    }

    public String getFlashButtonBackDrawableTablettePortrait() {
        return this.flashButtonBackDrawableTablettePortrait;
    }

    public void setFlashButtonBackDrawableTablettePortrait(String flashButtonBackDrawableTablette) {
        this.flashButtonBackDrawableTablettePortrait = flashButtonBackDrawableTablette;
    }

    public String getFlashButtonTextSizeTablettePortrait() {
        return this.flashButtonTextSizeTablettePortrait;
    }

    public void setFlashButtonTextSizeTablettePortrait(String flashButtonTextSizeTablette) {
        this.flashButtonTextSizeTablettePortrait = flashButtonTextSizeTablette;
    }

    public String getFlashButtonTextTypeFaceTablettePortrait() {
        return this.flashButtonTextTypeFaceTablettePortrait;
    }

    public void setFlashButtonTextTypeFaceTablettePortrait(String flashButtonTextTypeFaceTablette) {
        this.flashButtonTextTypeFaceTablettePortrait = flashButtonTextTypeFaceTablette;
    }

    public String getFlashButtonWidthTablettePortrait() {
        return this.flashButtonWidthTablettePortrait;
    }

    public void setFlashButtonWidthTablettePortrait(String flashButtonWidthTablette) {
        this.flashButtonWidthTablettePortrait = flashButtonWidthTablette;
    }

    public String getFlashButtonHeightTablettePortrait() {
        return this.flashButtonHeightTablettePortrait;
    }

    public void setFlashButtonHeightTablettePortrait(String flashButtonHeightTablette) {
        this.flashButtonHeightTablettePortrait = flashButtonHeightTablette;
    }

    public String getFlashActionButtonMarginTablettePortrait() {
        return this.flashActionButtonMarginTablettePortrait;
    }

    /**
     * Key flashActionButtonMarginTablettePortrait matches the field name.
     */
    public void setFlashActionButtonMarginTablettePortrait(String flashActionButtonMarginTablette) {
        this.flashActionButtonMarginTablettePortrait = flashActionButtonMarginTablette;
    }

    public String getFlashActionTextColorTablettePortrait() {
        return this.flashActionTextColorTablettePortrait;
    }

    /**
     * Filled from key flashActionButtonTextColorTablettePortrait.
     */
    public void setFlashActionTextColorTablettePortrait(String flashActionTextColorTablette) {
        this.flashActionTextColorTablettePortrait = flashActionTextColorTablette;
    }

    public String getFlashActionTextDrawableTablettePortrait() {
        return this.flashActionTextDrawableTablettePortrait;
    }

    public void setFlashActionTextDrawableTablettePortrait(String flashActionTextDrawableTablette) {
        this.flashActionTextDrawableTablettePortrait = flashActionTextDrawableTablette;
    }

    public String getFlashActionBackColorTablettePortrait() {
        return this.flashActionBackColorTablettePortrait;
    }

    public void setFlashActionBackColorTablettePortrait(String flashActionBackColorTablette) {
        this.flashActionBackColorTablettePortrait = flashActionBackColorTablette;
    }

    public String getFlashActionBackDrawableTablettePortrait() {
        return this.flashActionBackDrawableTablettePortrait;
    }

    public void setFlashActionBackDrawableTablettePortrait(String flashActionBackDrawableTablette) {
        this.flashActionBackDrawableTablettePortrait = flashActionBackDrawableTablette;
    }

    public String getFlashActionTextSizeTablettePortrait() {
        return this.flashActionTextSizeTablettePortrait;
    }

    /**
     * Key flashActionButtonTextSizeTablettePortrait.
     */
    public void setFlashActionTextSizeTablettePortrait(String flashActionTextSizeTablette) {
        this.flashActionTextSizeTablettePortrait = flashActionTextSizeTablette;
    }

    public String getFlashActionTextTypeFaceTablettePortrait() {
        return this.flashActionTextTypeFaceTablettePortrait;
    }

    public void setFlashActionTextTypeFaceTablettePortrait(String flashActionTextTypeFaceTablette) {
        this.flashActionTextTypeFaceTablettePortrait = flashActionTextTypeFaceTablette;
    }

    public String getFlashActionWidthTablettePortrait() {
        return this.flashActionWidthTablettePortrait;
    }

    public void setFlashActionWidthTablettePortrait(String flashActionWidthTablette) {
        this.flashActionWidthTablettePortrait = flashActionWidthTablette;
    }

    public String getFlashActionHeightTablettePortrait() {
        return this.flashActionHeightTablettePortrait;
    }

    public void setFlashActionHeightTablettePortrait(String flashActionHeightTablette) {
        this.flashActionHeightTablettePortrait = flashActionHeightTablette;
    }

    public String getFlashCancelButtonMarginTablettePortrait() {
        return this.flashCancelButtonMarginTablettePortrait;
    }

    /**
     * Key flashCancelButtonMarginTablettePortrait.
     */
    public void setFlashCancelButtonMarginTablettePortrait(String flashCancelButtonMarginTablette) {
        this.flashCancelButtonMarginTablettePortrait = flashCancelButtonMarginTablette;
    }

    public String getFlashCancelTextColorTablettePortrait() {
        return this.flashCancelTextColorTablettePortrait;
    }

    /**
     * Filled from key flashCancelButtonTextColorTablettePortrait.
     */
    public void setFlashCancelTextColorTablettePortrait(String flashCancelTextColorTablette) {
        this.flashCancelTextColorTablettePortrait = flashCancelTextColorTablette;
    }

    public String getFlashCancelTextDrawableTablettePortrait() {
        return this.flashCancelTextDrawableTablettePortrait;
    }

    public void setFlashCancelTextDrawableTablettePortrait(String flashCancelTextDrawableTablette) {
        this.flashCancelTextDrawableTablettePortrait = flashCancelTextDrawableTablette;
    }

    public String getFlashCancelBackColorTablettePortrait() {
        return this.flashCancelBackColorTablettePortrait;
    }

    public void setFlashCancelBackColorTablettePortrait(String flashCancelBackColorTablette) {
        this.flashCancelBackColorTablettePortrait = flashCancelBackColorTablette;
    }

    public String getFlashCancelBackDrawableTablettePortrait() {
        return this.flashCancelBackDrawableTablettePortrait;
    }

    public void setFlashCancelBackDrawableTablettePortrait(String flashCancelBackDrawableTablette) {
        this.flashCancelBackDrawableTablettePortrait = flashCancelBackDrawableTablette;
    }

    public String getFlashCancelTextSizeTablettePortrait() {
        return this.flashCancelTextSizeTablettePortrait;
    }

    /**
     * Key flashCancelButtonTextSizeTablettePortrait.
     */
    public void setFlashCancelTextSizeTablettePortrait(String flashCancelTextSizeTablette) {
        this.flashCancelTextSizeTablettePortrait = flashCancelTextSizeTablette;
    }

    public String getFlashCancelTextTypeFaceTablettePortrait() {
        return this.flashCancelTextTypeFaceTablettePortrait;
    }

    public void setFlashCancelTextTypeFaceTablettePortrait(String flashCancelTextTypeFaceTablette) {
        this.flashCancelTextTypeFaceTablettePortrait = flashCancelTextTypeFaceTablette;
    }

    public String getFlashCancelWidthTablettePortrait() {
        return this.flashCancelWidthTablettePortrait;
    }

    public void setFlashCancelWidthTablettePortrait(String flashCancelWidthTablette) {
        this.flashCancelWidthTablettePortrait = flashCancelWidthTablette;
    }

    public String getFlashCancelHeightTablettePortrait() {
        return this.flashCancelHeightTablettePortrait;
    }

    /**
     * The very last setter parseConfigFile calls, fed from
     * flashCancelButtonHeightTablettePortrait. Once it runs, every listed entry has been copied.
     */
    public void setFlashCancelHeightTablettePortrait(String flashCancelHeightTablette) {
        this.flashCancelHeightTablettePortrait = flashCancelHeightTablette;
    }





}
