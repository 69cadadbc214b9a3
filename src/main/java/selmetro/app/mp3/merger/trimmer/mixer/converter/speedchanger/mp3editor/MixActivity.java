/*
 * Lets the user pick two audio tracks from the device's song library for mixing. onCreate resolves
 * every required view into a ListHeaderBinding, wires the buttons and search field to listener
 * objects, and finally calls checkPermissionsAndLoad. That method either requests audio-read
 * permission (request 101) or starts SongLoadTask, which reads the library on a worker thread and
 * then installs a SongListAdapter with this activity as its selection listener and deleteSong as
 * its deleter. onSongSelected puts each picked song into the first empty name slot. Activity
 * results feed back in: 978 delivers a file path to select, and 589 reloads the list after a
 * delete.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.TopBannerBinding;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.Serializable;
import java.util.ArrayList;

import app.listeners.BaseActivity;
import app.listeners.MixDialogClickListener;
import app.listeners.ClickDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.BrowseOrStartStepBackClickListener;
import app.listeners.ControlClickListener;
import app.listeners.AdjustClickListener;
import app.listeners.SongSearchWatcher;

import app.library.SongListAdapter;

import ads.AdManager;

import app.binding.ListHeaderBinding;

import listeners.OnSongSelectedListener;
import androidx.core.app.ActivityCompat;
import app.util.AppUtils;
import app.media.SongLibrary;
import androidx.viewbinding.ViewBindings;
import ui.ToolScreenClickListener;

public class MixActivity extends BaseActivity implements OnSongSelectedListener {
    /**
     * Position passed to onSongSelected when a song comes from an activity result rather than from
     * a list row.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreate finds every view. SongLoadTask and onSongSelected dereference it, so
     * they must only run after onCreate succeeds.
     */
    public ListHeaderBinding binding;
    /**
     * Assigned on SongLoadTask's worker thread and read back on the main thread in onPostExecute.
     */
    public ArrayList<SongModel> allSongs;
    public SongListAdapter songAdapter;

    public ArrayList<SongModel> pendingSongs = new ArrayList<>();
    public ArrayList<SongModel> selectedTracks = new ArrayList<>();

    /**
     * Each list holds at most one song, because every selection clears its list before adding.
     * They back the first and second name slots.
     */
    public final ArrayList<SongModel> firstTrackSelection = new ArrayList<>();
    public final ArrayList<SongModel> secondTrackSelection = new ArrayList<>();

    @Override
    public final void onSongSelected(int position, SongModel song) {
        // Recreated when null so the size check below cannot throw.
        if (selectedTracks == null) {
            selectedTracks = new ArrayList<>();
        }

        if (selectedTracks.size() >= 2) {
            AppUtils.showMessage(
                    this,
                    getResources().getString(R.string.maximum_track_error_mix),
                    null
            );
            return;
        }

        // A slot counts as free while its name view shows empty text, so the name views, not the
        // two lists, decide where a song goes. Example: first view shows "Song A" and second is
        // empty, so the new song replaces secondTrackSelection's content and its title fills the
        // second view.
        String firstName = binding.firstAudioNameView.getText().toString();
        String secondName = binding.secondAudioNameView.getText().toString();

        if (firstName.isEmpty()) {
            firstTrackSelection.clear();
            firstTrackSelection.add(song);
            binding.firstAudioNameView.setText(song.getTitle());
        } else if (secondName.isEmpty()) {
            secondTrackSelection.clear();
            secondTrackSelection.add(song);
            binding.secondAudioNameView.setText(song.getTitle());
        } else {
            AppUtils.showMessage(
                    this,
                    getResources().getString(R.string.maximum_track_error_mix),
                    null
            );
        }
    }

    /**
     * AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread. An
     * AsyncTask instance can run only once, so every load creates a new task.
     */
    public final class SongLoadTask extends AsyncTask<String, Void, String> {

        @Override
        public final String doInBackground(String... params) {
            allSongs = SongLibrary.getAllSongs(MixActivity.this);
            // The adapter is only constructed here. It is attached to the RecyclerView in
            // onPostExecute, because views may only be touched on the main thread.
            songAdapter = new SongListAdapter(MixActivity.this, allSongs);
            // The result string is not read by onPostExecute.
            return "Executed";
        }

        @Override
        public final void onPostExecute(String result) {
            // An empty library leaves the list as it was: no adapter is set, or on a reload the
            // previous adapter stays.
            if (allSongs.size() > 0) {
                binding.recyclerView.setAdapter(songAdapter);
                // From here on, taps in the list reach onSongSelected and the list's delete calls
                // deleteSong.
                songAdapter.selectionListener = MixActivity.this;
                songAdapter.deleter = MixActivity.this::deleteSong;
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(MixActivity.this));
                binding.recyclerView.addItemDecoration(new DividerItemDecoration(MixActivity.this, DividerItemDecoration.VERTICAL));
            }
        }
    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result (RESULT_OK, -1) for request 978 or 589 is handled. Every other result
        // is ignored.
        if (resultCode == RESULT_OK && requestCode == 978) {
            // The result's "result_file_path" extra is looked up in the library. A song with an
            // empty path counts as not found and shows wrong_warning instead of being selected.
            SongModel selectedSong = SongLibrary.getSongFromPath(this, data.getStringExtra("result_file_path"));
            if (!selectedSong.getPath().isEmpty()) {
                onSongSelected(DEFAULT_INDEX, selectedSong);
            } else {
                AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), null);
            }
        }
        // 589 is the request code deleteSong uses, so RESULT_OK here means the user approved the
        // delete, and the whole library is reloaded to drop it.
        if (resultCode == RESULT_OK && requestCode == 589) {
            new SongLoadTask().execute("");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioApplication.applyAppLanguage(this);
        // The ad load starts before the layout is inflated and checked.
        AdManager.loadAd(this);

        View root = LayoutInflater.from(this).inflate(R.layout.activity_mp3_mixer, null, false);
        // missingId always holds the ID being looked up, so the exception at the end names the first
        // missing view.
        int missingId = R.id.ActivityTitleTextview;
        TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.ActivityTitleTextview);
        if (titleView != null) {
            missingId = R.id.AppSettingImageView;
            ImageView settingsView = (ImageView) ViewBindings.findChildViewById(root, R.id.AppSettingImageView);
            if (settingsView != null) {
                missingId = R.id.FirstAudioname;
                TextView firstNameView = (TextView) ViewBindings.findChildViewById(root, R.id.FirstAudioname);
                if (firstNameView != null) {
                    missingId = R.id.FirstCancelImageView;
                    ImageView firstCancelView = (ImageView) ViewBindings.findChildViewById(root, R.id.FirstCancelImageView);
                    if (firstCancelView != null) {
                        missingId = R.id.MixNowImageView;
                        ImageView mixNowView = (ImageView) ViewBindings.findChildViewById(root, R.id.MixNowImageView);
                        if (mixNowView != null) {
                            missingId = R.id.SearchEditText;
                            EditText searchField = (EditText) ViewBindings.findChildViewById(root, R.id.SearchEditText);
                            if (searchField != null) {
                                missingId = R.id.SecondAudioname;
                                TextView secondNameView = (TextView) ViewBindings.findChildViewById(root, R.id.SecondAudioname);
                                if (secondNameView != null) {
                                    missingId = R.id.SecondCancelImageView;
                                    ImageView secondCancelView = (ImageView) ViewBindings.findChildViewById(root, R.id.SecondCancelImageView);
                                    if (secondCancelView != null) {
                                        missingId = R.id.SortByImageView;
                                        ImageView sortView = (ImageView) ViewBindings.findChildViewById(root, R.id.SortByImageView);
                                        if (sortView != null) {
                                            missingId = R.id.ToolbarBackImageView;
                                            AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ToolbarBackImageView);
                                            if (backView != null) {
                                                missingId = R.id.TopBannerAdLayout;
                                                View bannerView = ViewBindings.findChildViewById(root, R.id.TopBannerAdLayout);
                                                if (bannerView != null) {
                                                    LinearLayout bannerLayout = (LinearLayout) bannerView;
                                                    // The banner's LinearLayout is passed as both
                                                    // arguments of its binding.
                                                    TopBannerBinding bannerBinding = new TopBannerBinding(bannerLayout, bannerLayout);
                                                    FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(root, R.id.mixRecyclerView);
                                                    if (recyclerView != null) {
                                                        // Only reached when every lookup succeeded, so every
                                                        // field of the binding is non-null.
                                                        binding = new ListHeaderBinding((LinearLayout) root, settingsView, firstNameView, firstCancelView, mixNowView, searchField, secondNameView, secondCancelView, sortView, backView, bannerBinding, recyclerView);
                                                        setContentView((LinearLayout) root);
                                                        loadBannerAd(binding.container.adContainer);

                                                        binding.toolbarBackImageView.setOnClickListener(new ClickDispatcher(0, this));
                                                        this.binding.firstCancelImageView.setOnClickListener(new ActionClickListener(0, this));
                                                        binding.appSettingImageView.setOnClickListener(new BrowseOrStartStepBackClickListener(this, 0));
                                                        binding.sortByImageView.setOnClickListener(new ToolScreenClickListener(this, 1));
                                                        binding.mixNowImageView.setOnClickListener(new ControlClickListener(this, 0));

                                                        binding.secondCancelImageView.setOnClickListener(new AdjustClickListener(this, 0));

                                                        binding.searchEditText.addTextChangedListener(new SongSearchWatcher(MixActivity.this));
                                                        // Called last because a load that finishes uses
                                                        // binding.recyclerView and this activity as
                                                        // listener, and both must be ready.
                                                        checkPermissionsAndLoad();
                                                        return;
                                                    }
                                                    // The recycler view's ID is stored in missingId only after
                                                    // its lookup fails, so the exception still names it.
                                                    missingId = R.id.mixRecyclerView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    @SuppressLint({"Override"})
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 101 is handled. An empty grantResults (an interrupted request) counts as a
        // denial. Only the first entry is checked, so on API 23 to 32 the WRITE_EXTERNAL_STORAGE
        // result alone decides.
        if (requestCode == 101) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                alertDialogBuilder.setTitle(getResources().getString(R.string.permission_text));
                alertDialogBuilder.setMessage("\n" + getResources().getString(R.string.permission_message_text) + "\n");
                // The dialog cannot be dismissed by back or an outside tap, so leaving it goes
                // through its one button, handled by MixDialogClickListener.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.lets_grant), new MixDialogClickListener(this));
                alertDialogBuilder.show();
                return;
            }
            // Permission granted, so the library is loaded now instead of waiting for another
            // check.
            new SongLoadTask().execute("");
        }
    }

    public final void checkPermissionsAndLoad() {
        // From API 33 songs are read under READ_MEDIA_AUDIO; the storage permissions below are
        // never granted there.
        if (Build.VERSION.SDK_INT >= 33) {
            if (checkSelfPermission("android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 101);
            } else {
                new SongLoadTask().execute("");
            }
            return;
        }
        // API 23 to 32 needs both storage permissions granted at runtime, and either one missing
        // triggers a request for both. Below 23 they are granted at install, so loading starts
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 101);
                return;
            }
            new SongLoadTask().execute("");
        } else {
            new SongLoadTask().execute("");
        }
    }

    /**
     * The list's delete on API 30+ (SongListAdapter.deleter): asks the user through MediaStore; the
     * list reloads when the request comes back granted (589).
     */
    public final void deleteSong(Serializable item) {
        ArrayList<Uri> uris = new ArrayList<>();
        // The URI appends the song's albumId field as the row ID in the external_primary audio
        // collection, and that is the row the delete request names.
        uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary"), ((SongModel) item).albumId));
        try {
            // The system asks the user to confirm. The answer arrives in onActivityResult with
            // request code 589, and RESULT_OK only if the user allowed the delete.
            startIntentSenderForResult(MediaStore.createDeleteRequest(getContentResolver(), uris).getIntentSender(), 589, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // If the request cannot be launched, the stack trace is printed and nothing else
            // happens, so the list is not reloaded.
            e.printStackTrace();
        }
    }
}
