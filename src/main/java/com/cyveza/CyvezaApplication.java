/*
 * Runs once per process before any activity starts. It initialises the shared ImageLoader with
 * default settings, so later getInstance calls can display images.
 */
package com.cyveza;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Starts what every screen needs: the image loader.
 */
public class CyvezaApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
