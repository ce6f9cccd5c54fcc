/*
 * Holds fixed layout sizes, colors, font paths, drawable ids and animation style ids for the video
 * and link web view screens, in both their modal and popover forms, plus the alert title styling.
 * Colors are packed ARGB ints built with Color.rgb, which gives full opacity, or with Color.argb,
 * where the first argument is the alpha. Drawable and style values are generated R resource ids,
 * not pixel values. Nothing here changes at run time.
 */
package com.velrozo.statics;

import android.graphics.Color;

import com.garvirio.pushlib.R;

public class Configuration {
	
	/**
	 * Tablet and smartphone popover sizes are currently equal, so both device classes get the same
	 * 500 by 500 popover.
	 */
	public static final int witdhPopTablet=500;
	public static final int heightPopTablet=500;
	
	
	public static final int witdhPopSmart=500;
	public static final int heightPopSmart=500;
	
	// All config for webViewModal Video
	
	public static final int  navBarVideoModalBackGround=Color.rgb(70,80,90);

	
	public static final int  closeButtonVideoModalBackGround=Color.rgb(100,100,100);
	public static final int witdhButtonCloseVideoModal=100;
	public static final int heightButtonCloseVideoModal=30;
	public static final int closeButtonVideoModalTextSise=15;
	/**
	 * The path is relative to the assets folder, the form a typeface loaded from assets expects.
	 */
	public static final String pathFontCloseVideoModal="font/HelveticaNeueBold.ttf";
	/**
	 * Holds a drawable resource id, so it must be passed where a resource id is expected, not a
	 * color or size.
	 */
	public static final int closeButtonVideoImage=R.drawable.fermer;

	public static final int animShowModalVideo = R.style.AnimationPopup;

	
	public static final int HaveBackGroudwebviewVideoModal=0;
	
	
	
	
	// All config for webViewModal Link
	
	
   public static final int  navBarLinkModalBackGround=Color.rgb(50,50,50);

	
	public static final int  closeButtonLinkModalBackGround=Color.rgb(100,100,100);
	public static final int witdhButtonCloseLinkModal=100;
	public static final int heightButtonCloseLinkModal=40;
	public static final int closeButtonLinkModalTextSise=15;
	public static final String pathFontCloseLinkModal="font/HelveticaNeueBold.ttf";
	public static final int LinkModalBackGround=R.drawable.ic_launcher;
	public static final int closeButtonLinkModalTextColor=Color.rgb(0,0,0);
	public static final int animLinkModal = R.style.AnimationPopup;

	/**
	 * Color.argb takes alpha first, so an alpha of 1 out of 255 makes this color almost fully
	 * transparent whatever its RGB part.
	 */
	public static final int webViewLinkModalTransparence=Color.argb(1,255,255,2);
	
	
	// All config for webViewPop Link
	
	
   public static final int  navBarLinkPopBackGround=Color.rgb(50,50,50);

	public static final int  closeButtonLinkPopBackGround=Color.rgb(150,150,150);
	public static final int witdhButtonCloseLinkPop=100;
	public static final int heightButtonCloseLinkPop=40;
	/**
	 * A text size of 0 here, unlike the other close buttons, leaves no visible text size for this
	 * button.
	 */
	public static final int closeButtonLinkPopTextSise=0;
	public static final int closeButtonLinkImage=R.drawable.fermer;
	public static final int closeButtonLinkImagebackground=R.drawable.ic_launcher;
	
	
	// All config for Alerte editor
	
	
	public static final int titleAlerteLinkPopBackColor=Color.rgb(255,255,255);
	/**
	 * Title text uses a grey on the white title background set just above.
	 */
	public static final int titleAlerteLinkPopTextColor=Color.rgb(150,150,150);
	public static final int titleAlerteLinkPopTextSize=20;
	
	// All config for webView 
	
	public static final int webViewLinkPopTransparence=Color.argb(1,52,40,55);

	
	
	
	
	
	// All config for webVideo Video
	
	
	public static final int  navBarVideoPopBackGround=Color.rgb(90,90,90);
	
	public static final int  closeButtonVideoPopBackGround=Color.rgb(200,150,100);
	public static final int witdhButtonCloseVideoPop=100;
	public static final int heightButtonCloseVideoPop=35;
	public static final int closeButtonVideoPopTextSise=14;
	
	
	
}
