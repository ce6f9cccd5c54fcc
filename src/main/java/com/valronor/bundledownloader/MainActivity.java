/*
 * Starts a bundle download when the activity is created and, once it completes, opens one entry
 * from a zip archive in the app's files directory.
 */
package com.valronor.bundledownloader;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The listener's callbacks run on the download's background thread, not the UI thread.
        BundleDownloader.download(MainActivity.this,
            "http://203.0.113.41/depot/generated/", "esbes.bundle.zip", true,
            new OnFinishWorkListener()
            {

                @Override
                public void onFinishWork(boolean newVersion)
                {
                    try
                    {
                        // A name without "/" is looked up in the files directory; null comes back
                        // if the archive or entry is missing.
                        BundleDownloader.readZipFile(MainActivity.this,
                            "esbes.sqlite.zip", "esbes.sqlite");
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailWork()
                {

                }
            });
    }
}
