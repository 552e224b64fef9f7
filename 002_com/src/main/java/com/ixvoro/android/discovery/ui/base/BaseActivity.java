/*
 * Sets a theme before super.onCreate so that it applies to the activity. It uses the resource from
 * SessionManager's getNotificationIcon when one is present, and DiscoveryAppTheme otherwise.
 */
package com.ixvoro.android.discovery.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.core.SessionManager;

public class BaseActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      Integer notificationIcon = SessionManager.getInstance().getNotificationIcon();
      if(notificationIcon!=null)
          setTheme(notificationIcon);//改为我们的主题
      else
          setTheme(R.style.DiscoveryAppTheme);
    super.onCreate(savedInstanceState);
  }
}
