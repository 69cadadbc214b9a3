/*
 * Handles taps on dashboard tiles. It checks media or storage permissions for the running Android
 * version, counts the click in shared preferences, and then opens the screen for the tile's
 * action. The host activity is read from the adapter's listener and must be a DashboardActivity.
 */
package app.library;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.util.ActionType;

import config.RemoteConfig;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.JoinActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MixActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.MyCollectionActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.SongSelector;

public final class ItemActionClickListener implements View.OnClickListener {
  public final HomeListAdapter adapter;
  public final int position;
  public ItemActionClickListener(HomeListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // Read from the item at the position captured when the row was bound.
    ActionType action = adapter.items.get(position).action;

    DashboardActivity activity = (DashboardActivity) adapter.listener.host;
    int version = Build.VERSION.SDK_INT;
    if (version >= 33) {
      // A result of 0 means granted, and both media permissions must be held; if either is
      // missing, both are requested with request code 232 and this click opens nothing.
      if (activity.checkSelfPermission("android.permission.READ_MEDIA_AUDIO") != 0
          || activity.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") != 0) {
        String[] perms = {"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"};
        ActivityCompat.requestPermissions(activity, perms, 232);
        return;
      }
    }else if(version >= 23){
      if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0
          || activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        ActivityCompat.requestPermissions(activity, perms, 232);
        return;
      }
    }
    // The counter starts from 0 when absent, so the first counted click stores 1, and a stored 4
    // becomes 5. Clicks stopped for permissions are not counted.
    int count = RemoteConfig.getPreferences().getInt("user_click_count", 0) + 1;
    SharedPreferences.Editor editor = RemoteConfig.getPreferences().edit();
    editor.putInt("user_click_count", count);
    // apply updates the in-memory preferences at once and writes to disk in the background.
    editor.apply();

    if (action == ActionType.MERGE) {
      activity.startActivity(new Intent(activity, JoinActivity.class));
    } else if (action == ActionType.MIX) {
      activity.startActivity(new Intent(activity, MixActivity.class));
    } else if (action == ActionType.VIDEO_TO_AUDIO) {
      activity.startActivity(new Intent(activity, ChooseVideoActivity.class));
    } else if (action == ActionType.SAVED_COLLECTION) {
      activity.startActivity(new Intent(activity, MyCollectionActivity.class));
    } else {
      // Each action without its own screen goes to the song picker, with the action passed as the
      // ACTION extra.
      activity.startActivity(new Intent(activity, SongSelector.class).putExtra("ACTION", action));
    }
  }
}
