/*
 * Shows twelve tabs, one per editing tool, each a ToolFragment created for a tool constant and
 * held by a ViewPager that is linked to a TabLayout. onCreate lays out the screen and, on API 23
 * and later, first asks for the storage permissions when either one is missing. setupTabs then
 * runs either at once or from the permission result. onActivityResult hands every result on to the
 * attached fragments.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import databinding.TopBannerBinding;
import databinding.MyCollectionBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

import androidx.core.content.res.ResourcesCompat;

import fragments.ToolFragment;

import androidx.core.app.ActivityCompat;

import app.listeners.BaseActivity;
import app.listeners.NavClickListener;

import util.AppConstants;

import androidx.viewbinding.ViewBindings;

public class MyCollectionActivity extends BaseActivity {
    public MyCollectionBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards the result unchanged to every fragment the support fragment manager holds, with
        // no filter on the request code.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        int i = 0;
        int size = fragments.size();
        while (i < size) {
            fragments.get(i).onActivityResult(requestCode, resultCode, intent);
            i = (i + 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);
        AdManager.showAd(this);

        // Each child is looked up by id; a missing one throws from requireView before the binding
        // is built.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_my_collection, null, false);
        TextView titleTextView = (TextView) requireView(view, R.id.ActivityTitleTextview);
        LinearLayout bannerLayout = (LinearLayout) requireView(view, R.id.TopBannerAdLayout);
        TopBannerBinding bannerBinding = new TopBannerBinding(bannerLayout, bannerLayout);
        AppCompatImageView backImageView = (AppCompatImageView) requireView(view, R.id.backImageView);
        TabLayout collectionTabLayout = (TabLayout) requireView(view, R.id.collectionTabLayout);
        ViewPager collectionViewPager = (ViewPager) requireView(view, R.id.collectionViewPager);

        LinearLayout rootLayout = (LinearLayout) view;
        binding = new MyCollectionBinding(rootLayout, titleTextView, bannerBinding, backImageView, collectionTabLayout,
                collectionViewPager);
        setContentView(rootLayout);
        loadBannerAd(binding.topBannerAdLayout.adContainer);
        // Runtime permission checks exist from API 23; on older versions the tabs are built at
        // once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                // Both storage permissions are requested under code 101 when either is missing,
                // and the tabs wait for onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                permission.WRITE_EXTERNAL_STORAGE,
                                permission.READ_EXTERNAL_STORAGE
                        },
                        101
                );
            } else {
                setupTabs();
            }
        } else {
            setupTabs();
        }
    }

    // Looks up a required child of the inflated layout and fails with its resource name when it is absent.
    private static View requireView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Keeps fragments and titles as two parallel raw lists. addFragment appends to both, so the
     * title at index i labels the fragment at index i, and the page count is the fragment count.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList fragments = new ArrayList<>();
        public final ArrayList titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        public final void addFragment(ToolFragment fragment, String title) {
            fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public final Fragment getItem(int position) {
            // Position must be below getCount; the raw list element is cast back to Fragment.
            return (Fragment) fragments.get(position);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }
    }

    @SuppressLint("Override")
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result for code 101 builds the tabs, whatever the grant results hold; other codes
        // are ignored.
        if (requestCode == 101) {
            setupTabs();
        }
    }

    public final void setupTabs() {
        binding.backImageView.setOnClickListener(new NavClickListener(this, 1));
        // The link is made before the adapter is set because the TabLayout watches the pager's
        // adapter and creates one tab per page when setAdapter runs below.
        binding.collectionTabLayout.setupWithViewPager(binding.collectionViewPager);

        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Page order follows these calls, from cut as the first tab to volume as the twelfth, with
        // each title read from string resources.
        adapter.addFragment(ToolFragment.create(AppConstants.CUT), getResources().getString(R.string.cut_text));
        adapter.addFragment(ToolFragment.create(AppConstants.MIX), getResources().getString(R.string.mix_text));
        adapter.addFragment(ToolFragment.create(AppConstants.MERGE), getResources().getString(R.string.merge_text));
        adapter.addFragment(ToolFragment.create(AppConstants.CONVERT), getResources().getString(R.string.convert_text));
        adapter.addFragment(ToolFragment.create(AppConstants.MUTE), getResources().getString(R.string.mute_text));
        adapter.addFragment(ToolFragment.create(AppConstants.OMIT), getResources().getString(R.string.omit_text));
        adapter.addFragment(ToolFragment.create(AppConstants.SPLIT), getResources().getString(R.string.split_text));
        adapter.addFragment(ToolFragment.create(AppConstants.REVERSE), getResources().getString(R.string.reverse_text));
        adapter.addFragment(ToolFragment.create(AppConstants.SPEED), getResources().getString(R.string.speed_text));
        adapter.addFragment(ToolFragment.create(AppConstants.VIDEO_AUDIO), getResources().getString(R.string.video_audio));
        adapter.addFragment(ToolFragment.create(AppConstants.BITRATE), getResources().getString(R.string.bitrate_text));
        adapter.addFragment(ToolFragment.create(AppConstants.VOLUME), getResources().getString(R.string.volume_text));
        binding.collectionViewPager.setAdapter(adapter);
        // Keeps the pages within two positions of the current one alive on either side.
        binding.collectionViewPager.setOffscreenPageLimit(2);

        // Child 0 of a TabLayout is the strip that holds one view per tab, and each TextView
        // directly inside a tab view gets the regular font. This must follow setAdapter, because
        // the tab views exist only after the adapter fills them in.
        final ViewGroup tabLayout = (ViewGroup) binding.collectionTabLayout.getChildAt(0);
        final int tabCount = tabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final ViewGroup tab = (ViewGroup) tabLayout.getChildAt(i);
            final int tabChildCount = tab.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {
                final View tabChild = tab.getChildAt(j);
                if (tabChild instanceof TextView) {
                    ((TextView) tabChild).setTypeface(ResourcesCompat.getFont(tabLayout.getContext(), R.font.regular));
                }
            }
        }
    }
}
