/*
 * Starts MainActivity under Robolectric with a fake WebView package, then checks that the bridge's
 * WebView loaded localhost and that the bundled web entry page exists.
 */
package com.jalvador.escritoriodutra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void bridgeLoadsWebApp() throws Exception {
    PackageInfo webView = new PackageInfo();
    webView.versionName = "120.0";
    // Set before the activity is created, so its setup sees a current WebView package.
    ShadowWebView.setCurrentWebViewPackage(webView);
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    // Fails with an IOException if the asset is absent.
    activity.getAssets().open("public/index.html").close();
  }
}
