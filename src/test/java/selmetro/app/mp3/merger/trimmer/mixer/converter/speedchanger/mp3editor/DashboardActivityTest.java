/*
 * Checks DashboardActivity's tool grid, its settings and share buttons and the premium flag. Each
 * tile carries one ActionType; with the media read permissions granted a tap starts that tool's
 * screen and counts the click in RemoteConfig's "user_click_count", and without them it requests
 * the permissions and starts nothing. Premium is a boolean under AppUtils.PREMIUM_PREF_KEY in the
 * default shared preferences, set only by a purchase whose purchaseState is 0.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.data.HomeItem;
import app.library.HomeListAdapter;
import app.util.ActionType;
import app.util.AppUtils;
import config.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    /**
     * JUnit builds a new test object for each test, so every test gets its own activity, already
     * created and resumed.
     */
    private final ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
    private final DashboardActivity activity = controller.get();

    private Intent tap(ActionType action) {
        RecyclerView grid = activity.binding.homeRecyclerView;
        // A tall exact size gives every tile a view holder, since findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        HomeListAdapter adapter = (HomeListAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Clicks each tile whose action matches, then returns the next intent Robolectric
            // recorded as started, or null if there is none.
            if (adapter.items.get(i).action == action) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean premium() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(AppUtils.PREMIUM_PREF_KEY, false);
    }

    @Test
    public void showsOneTilePerTool() {
        HomeListAdapter adapter = (HomeListAdapter) activity.binding.homeRecyclerView.getAdapter();
        ActionType[] actions = new ActionType[adapter.getItemCount()];
        for (int i = 0; i < actions.length; i++) {
            HomeItem item = adapter.items.get(i);
            assertTrue(item.icon != null && !item.label.isEmpty());
            actions[i] = item.action;
        }
        // Equal counts plus equal sets prove that each ActionType appears exactly once.
        assertEquals(ActionType.values().length, actions.length);
        assertEquals(java.util.EnumSet.allOf(ActionType.class), java.util.EnumSet.copyOf(java.util.Arrays.asList(actions)));
        assertEquals(activity.getString(R.string.cut_text), adapter.items.get(0).label);
    }

    @Test
    public void tileWithPermissionsOpensItsScreen() {
        // Both permissions the tap asks for are granted, so each tap below starts a screen
        // directly.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        Intent cut = tap(ActionType.CUT);
        assertEquals(SongSelector.class.getName(), cut.getComponent().getClassName());
        // The tool travels in the ACTION extra, CUT here and BITRATE on the next line.
        assertEquals(ActionType.CUT, cut.getSerializableExtra("ACTION"));
        assertEquals(ActionType.BITRATE, tap(ActionType.BITRATE).getSerializableExtra("ACTION"));
        assertEquals(JoinActivity.class.getName(), tap(ActionType.MERGE).getComponent().getClassName());
        assertEquals(MixActivity.class.getName(), tap(ActionType.MIX).getComponent().getClassName());
        assertEquals(ChooseVideoActivity.class.getName(), tap(ActionType.VIDEO_TO_AUDIO).getComponent().getClassName());
        assertEquals(MyCollectionActivity.class.getName(), tap(ActionType.SAVED_COLLECTION).getComponent().getClassName());
        // Six taps started six screens, so the counter reads 6.
        assertEquals(6, RemoteConfig.getPreferences().getInt("user_click_count", 0));
    }

    @Test
    public void tapWithoutPermissionsAsksForThemAndStartsNothing() {
        // Without the grants the tap requests permissions, which the platform turns into a started
        // REQUEST_PERMISSIONS intent, so tap returns that and nothing else follows.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(ActionType.CUT).getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request uses code 232 and asks for both media permissions at once.
        assertEquals(232, request.requestCode);
        assertArrayEquals(new String[] {"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"}, request.requestedPermissions);
        // A tap without the grants is not counted.
        assertEquals(0, RemoteConfig.getPreferences().getInt("user_click_count", 0));
    }

    @Test
    public void settingsAndShareButtons() {
        activity.binding.settingsButton.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text ends with "?id=" and the app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
    }

    @Test
    public void onlyABoughtPurchaseMarksPremium() throws Exception {
        // Lets setup work posted to the main looper finish before the flag is first read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(premium());
        assertEquals(View.VISIBLE, activity.binding.premiumButton.getVisibility());
        // Purchases are built from JSON with the billing library's Purchase(json, signature);
        // purchaseState 4 leaves premium unset.
        activity.w(new Purchase("{\"productId\":\"best_mp3_editor_\",\"purchaseToken\":\"t\",\"purchaseState\":4}", ""));
        assertFalse(premium());
        activity.w(new Purchase("{\"productId\":\"best_mp3_editor_\",\"purchaseToken\":\"t\",\"purchaseState\":0}", ""));
        assertTrue(premium());
        // After a pause and resume with premium set, the premium button is gone.
        controller.pause().resume();
        assertEquals(View.GONE, activity.binding.premiumButton.getVisibility());
    }
}
