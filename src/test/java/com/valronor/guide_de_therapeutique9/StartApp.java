package com.valronor.guide_de_therapeutique9;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valronor.bundledownloader.BundleDownloader;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.retrofit.RetrofitUtils;
import com.valronor.guide_de_therapeutique9.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import bundleserver.BundleServer;
import standin.LoginService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Start command (README): opens the launcher Choix, lets its 2 s splash run, opens the home it
 * chooses, prints what the home shows and saves it as target/screens/{phone,tablet}.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void phone() throws Exception {
		show(start(), "phone");
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tablet() throws Exception {
		show(start(), "tablet");
	}

	/** The login service stand-in on loopback; the login and account page settings point at it. */
	public static LoginService login;

	/** The bundle server stand-in of "Nos services"; BundleDownloader.ELSEVIER_URL points at it. */
	public static BundleServer bundles;

	/** Dao keeps one instance (its context, login and purchase state) for the process: a new start of the app has none. */
	public static void forgetDao() throws Exception {
		Field dao = Dao.class.getDeclaredField("dao");
		dao.setAccessible(true);
		dao.set(null, null);
	}

	/** Choix, its splash, then the activity it starts (Robolectric starts none by itself). */
	public static Activity start() throws Exception {
		forgetDao();
		if (login == null)
			login = new LoginService();
		if (bundles == null)
			bundles = new BundleServer(BundleServer.SERVICES);
		BundleDownloader.ELSEVIER_URL = bundles.url();
		RetrofitUtils.LOGIN_URL = login.url();
		WebViewActivity.URL_INFO = login.url() + "/informations";
		WebViewActivity.URL_ACCOUNT = login.url() + "/creer-un-compte";
		Activity choix = Robolectric.buildActivity(Choix.class).setup().get();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = shadowOf(choix).getNextStartedActivity();
		Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		ShadowLooper.idleMainLooper();
		return home;
	}

	public static void show(Activity home, String name) throws Exception {
		View root = home.getWindow().getDecorView();
		System.out.println("== " + home.getClass().getSimpleName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
		print(root);
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		File png = new File("target/screens/" + name + ".png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + png.getAbsolutePath());
	}

	/** Visible texts, field hints and the images that carry a view id. */
	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) return;
		String id = v.getId() > 0 && v.getId() < 0x7f100000 && v.getId() > 0x7f000000 ? v.getResources().getResourceEntryName(v.getId()) : null;
		if (v instanceof EditText)
			System.out.println("  [" + ((EditText) v).getHint() + "] (" + id + ")");
		else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("  " + ((TextView) v).getText() + (id != null ? " (" + id + ")" : ""));
		else if (v instanceof ImageView && id != null)
			System.out.println("  <image " + id + ">");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
