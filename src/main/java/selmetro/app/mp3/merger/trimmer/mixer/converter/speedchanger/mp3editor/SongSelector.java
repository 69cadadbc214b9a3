/*
 * Lists the device's audio files and routes the tapped one to the tool chosen by the intent's
 * "ACTION" extra. onCreate binds the views and sets the title and banner from that action. It then
 * calls loadSongsWithPermission, which requests whatever media or storage permission the API level
 * needs. Once that permission is held, it runs SongLoader, which queries SongLibrary on a worker
 * thread and attaches a SongListAdapter on the main thread. The adapter reports taps back through
 * onSongSelected. That method starts an editor activity, opens a SaveDialog, or for MERGE returns
 * the song to the caller and finishes. onActivityResult feeds a returned file path into the same
 * routing, or reloads the list.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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

import ads.AdManager;
import app.audio.callbacks.MultiCallback;
import app.binding.SongSelectorBinding;
import listeners.OnSongSelectedListener;
import app.convert.ConvertCallback;
import app.dialog.SaveDialog;
import app.library.SongListAdapter;
import app.listeners.BackClickListener;
import app.listeners.BaseActivity;
import app.listeners.SongActionListener;
import app.listeners.SongFilterWatcher;
import app.listeners.SongSelectorConfirmListener;
import app.listeners.ToolbarBackClickListener;
import app.media.SongLibrary;
import androidx.core.app.ActivityCompat;
import app.task.UiActionHandler;
import app.util.ActionType;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.Serializable;
import java.util.ArrayList;
import ui.SortSplitClickListener;

public class SongSelector extends BaseActivity implements OnSongSelectedListener {

    public ArrayList<SongModel> allSongs = new ArrayList<>();
    /**
     * Null until SongLoader or a 589 result assigns it; holds the list SongLibrary returned.
     */
    public ArrayList<SongModel> songs;
    public SongSelectorBinding binding;
    /**
     * Created in SongLoader.doInBackground; stays null until the first load has run.
     */
    public SongListAdapter adapter;
    /**
     * Read once in onCreate; decides the title, whether the banner shows, and where a tapped song
     * goes.
     */
    public ActionType action;

    @Override
    public void onSongSelected(int index, SongModel song) {
        // A null song or a song without a path only shows wrong_warning; an action matching no
        // branch does nothing.
        if (song != null) {
            if (song.getPath() != null) {

                if(action == ActionType.CUT){
                    // CUT, SPEED, OMIT, MUTE, VOLUME and SPLIT each start their activity with the
                    // song under EXTRA_SONG, and this selector stays on the back stack.
                    startActivity(new Intent(this, CutActivity.class).putExtra(AppUtils.EXTRA_SONG, (Serializable) song));
                } else if (action == ActionType.MERGE){
                    // MERGE hands the song back under EXTRA_MERGE_SONG and closes, so the caller
                    // must have started this screen for a result.
                    this.setResult(RESULT_OK, new Intent().putExtra(AppUtils.EXTRA_MERGE_SONG, (Serializable) song));
                    this.finish();
                }else if (action == ActionType.SPEED){
                    startActivity(new Intent(this, SpeedActivity.class).putExtra(AppUtils.EXTRA_SONG, (Serializable) song));
                }else if (action == ActionType.OMIT){
                    startActivity(new Intent(this, OmitActivity.class).putExtra(AppUtils.EXTRA_SONG, (Serializable) song));
                } else if (action == ActionType.MUTE){
                    startActivity(new Intent(this, MuteActivity.class).putExtra(AppUtils.EXTRA_SONG, (Serializable) song));
                } else if (action == ActionType.VOLUME){
                    startActivity(new Intent(this, VolumeActivity.class).putExtra(AppUtils.EXTRA_SONG, (Serializable) song));
                } else if (action == ActionType.SPLIT){
                    startActivity(new Intent(this, SplitActivity.class).putExtra(AppUtils.EXTRA_SONG, (Serializable) song));
                } else if (action == ActionType.BITRATE){
                    try {
                        // The extension runs from the last dot to the end: "/music/a.mp3" gives
                        // ".mp3" and passes. "/music/a.MP3" gives ".MP3", which fails the
                        // case-sensitive comparison and shows bitrate_warn.
                        String ext = song.getPath().substring(song.getPath().lastIndexOf("."));
                        if (ext.contentEquals(".mp3") || ext.contentEquals(".m4a")) {
                            startActivity(new Intent(this, BitrateActivity.class).putExtra(AppUtils.EXTRA_SONG, (Serializable) song));
                        } else {
                            AppUtils.showMessage(this, "" + getResources().getString(R.string.bitrate_warn), null);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        AppUtils.showMessage(this, "" + getResources().getString(R.string.bitrate_warn), null);
                    }
                } else if (action == ActionType.CONVERT) {
                    SaveDialog convertDialog = new SaveDialog(this);
                    convertDialog.song = song;
                    // CONVERT sets saveMode explicitly and uses ConvertCallback; the REVERSE
                    // dialog below leaves saveMode at its default and uses SongActionListener.
                    convertDialog.saveMode = ActionType.CONVERT;
                    convertDialog.callback = new ConvertCallback(this);
                    convertDialog.show();
                } else if (action == ActionType.REVERSE) {
                    SaveDialog repeatDialog = new SaveDialog(this);
                    repeatDialog.song = song;
                    repeatDialog.callback = new SongActionListener(this);
                    repeatDialog.show();
                }

            } else {
                AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), null);

            }
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), null);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 978 the path comes from the "result_file_path" extra. SongLibrary builds a
        // model from it, and only a non-empty path is routed, with index 0.
        if (resultCode == RESULT_OK && requestCode == 978) {
            if (data != null) {
                String filePath = data.getStringExtra("result_file_path");
                SongModel song = SongLibrary.getSongFromPath(this, filePath);
                if (!song.getPath().isEmpty()) {
                    onSongSelected(0, song);
                }
            } else {
                AppUtils.showMessage(this, getResources().getString(R.string.wrong_warning), null);

            }

        } else if (resultCode == RESULT_OK && requestCode == 589){
            songs = SongLibrary.getAllSongs(this);
            if(adapter != null){
                adapter.songs = songs;
                // notifyDataSetChanged redraws every row, since the whole list was replaced.
                adapter.notifyDataSetChanged();
            }else {
                new SongLoader().execute("");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_song_selector, null, false);
        // bind every required view; the id of the first missing one is reported below
        int missingId = R.id.ActivityTitleTextview;
        TextView activityTitleTextview = (TextView) ViewBindings.findChildViewById(root, R.id.ActivityTitleTextview);
        if (activityTitleTextview != null) {
            missingId = R.id.AppSettingImageView;
            ImageView appSettingImageView = (ImageView) ViewBindings.findChildViewById(root, R.id.AppSettingImageView);
            if (appSettingImageView != null) {
                missingId = R.id.SearchEditText;
                EditText searchEditText = (EditText) ViewBindings.findChildViewById(root, R.id.SearchEditText);
                if (searchEditText != null) {
                    missingId = R.id.SongRecyclerView;
                    FastScrollRecyclerView songRecyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(root, R.id.SongRecyclerView);
                    if (songRecyclerView != null) {
                        missingId = R.id.SortByImageView;
                        ImageView sortByImageView = (ImageView) ViewBindings.findChildViewById(root, R.id.SortByImageView);
                        if (sortByImageView != null) {
                            missingId = R.id.ToolbarBackImageView;
                            AppCompatImageView toolbarBackImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ToolbarBackImageView);
                            if (toolbarBackImageView != null) {
                                missingId = R.id.TopBannerAdLayout;
                                View topBannerAdView = ViewBindings.findChildViewById(root, R.id.TopBannerAdLayout);
                                if (topBannerAdView != null) {
                                    // The same LinearLayout serves as the banner binding's root
                                    // and as its adContainer, which onCreate later fills or hides.
                                    LinearLayout topBannerAdLayout = (LinearLayout) topBannerAdView;
                                    TopBannerBinding bannerBinding = new TopBannerBinding(topBannerAdLayout, topBannerAdLayout);
                                    binding = new SongSelectorBinding((LinearLayout) root, activityTitleTextview,
                                            appSettingImageView, searchEditText, songRecyclerView, sortByImageView,
                                            toolbarBackImageView, bannerBinding);
                                    AudioApplication.applyAppLanguage(this);
                                    AdManager.loadAd(this);
                                    setContentView(binding.rootView);
                                    // getExtras() must be non-null or this throws. If the "ACTION"
                                    // key is absent, action stays null, matches none of the
                                    // branches, and gets the banner like any non-MERGE action.
                                    action = (ActionType) getIntent().getExtras().get("ACTION");

                                    // The banner is hidden only for MERGE; every other action
                                    // loads it.
                                    if (action != ActionType.MERGE) {
                                        BaseActivity.loadBannerAd(binding.topBannerAdLayout.adContainer);
                                    } else {
                                        binding.topBannerAdLayout.adContainer.setVisibility(View.GONE);
                                    }

                                    // Loading is started before the title is set; SongLoader
                                    // finishes asynchronously, so the list appears later.
                                    loadSongsWithPermission();

                                    //set Title bar text according to action
                                    if (action == ActionType.CUT){
                                        binding.activityTitleTextview.setText(getResources().getString(R.string.cut_text));
                                    } else if (action == ActionType.SPEED){
                                        binding.activityTitleTextview.setText(getResources().getString(R.string.speed_text));
                                    } else if (action == ActionType.CONVERT){
                                        binding.activityTitleTextview.setText(getResources().getString(R.string.convert_text));
                                    } else if (action == ActionType.MERGE){
                                        binding.activityTitleTextview.setText(getResources().getString(R.string.merge_text));
                                    } else if (action == ActionType.MUTE){
                                        binding.activityTitleTextview.setText(getResources().getString(R.string.mute_text));
                                    } else if (action == ActionType.SPLIT){
                                        binding.activityTitleTextview.setText(getResources().getString(R.string.split_text));
                                    } else if (action == ActionType.REVERSE){
                                        binding.activityTitleTextview.setText(getResources().getString(R.string.reverse_text));
                                    } else if (action == ActionType.BITRATE){
                                        binding.activityTitleTextview.setText(getResources().getString(R.string.bitrate_text));
                                    } else if (action == ActionType.VOLUME){
                                        binding.activityTitleTextview.setText(getResources().getString(R.string.volume_text));
                                    } else if (action == ActionType.OMIT){
                                        binding.activityTitleTextview.setText(getResources().getString(R.string.omit_text));
                                    }

                                    // These controls get listeners holding this activity and an
                                    // int code; their behavior lives in those classes.
                                    binding.appSettingImageView.setOnClickListener(new BackClickListener(3, this));

                                    binding.searchEditText.addTextChangedListener(new SongFilterWatcher(this));

                                    binding.toolbarBackImageView.setOnClickListener(new ToolbarBackClickListener(this, 2));

                                    binding.sortByImageView.setOnClickListener(new SortSplitClickListener(3, this));

                                    AdManager.loadAd(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Both permission requests use this code, and onRequestPermissionsResult acts only on it.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    @SuppressLint("Override")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // Only the first result decides; on API 23 to 32 that is WRITE_EXTERNAL_STORAGE.
                // An empty grantResults, as when the request is interrupted, counts as denied and
                // shows the dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SongLoader loader = new SongLoader();
                    loader.execute("");

                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                            .setTitle(getResources().getString(R.string.permission_text));
                    alertDialog.setMessage("\n" + getResources().getString(R.string.permission_message_text) + "\n");
                    // Not cancelable and with a single button, so the user can leave only through
                    // SongSelectorConfirmListener.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton(getResources().getString(R.string.lets_grant), new SongSelectorConfirmListener(this));
                    alertDialog.show();
                }
            }

        }
    }

    /**
     * API 33+ needs READ_MEDIA_AUDIO; API 23 to 32 needs both storage permissions, and if either
     * is missing both are requested. Below 23 permissions are granted at install, so loading
     * starts at once.
     */
    public void loadSongsWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.READ_MEDIA_AUDIO}, PERMISSION_REQUEST_CODE);
            } else {
                new SongLoader().execute("");
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            } else {
                new SongLoader().execute("");
            }
        } else {
            new SongLoader().execute("");
        }
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so view work is
     * kept in onPostExecute.
     */
    public final class SongLoader extends AsyncTask<String, String, String> {
        /**
         * Exposes the outer activity to code that receives this loader, such as the MultiCallback
         * and UiActionHandler built below with this.
         */
        public final SongSelector selector = SongSelector.this;

        @Override
        protected String doInBackground(String... params) {
            // Writes the outer songs and adapter from the worker thread; the adapter is only
            // attached to the RecyclerView later on the main thread.
            songs = SongLibrary.getAllSongs(SongSelector.this);
            adapter = new SongListAdapter(SongSelector.this, songs);
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

            // songs must be non-null here. An empty list attaches no adapter, so nothing is shown
            // and no listeners are set.
            if (songs.size() > 0) {
                binding.songRecyclerView.setAdapter(adapter);
                adapter.selectionListener = SongSelector.this;

                // Both helpers get code 4 and this loader rather than the activity.
                adapter.reloadCallback = new MultiCallback(4, this);

                adapter.deleter = new UiActionHandler(4, this);

                binding.songRecyclerView.setLayoutManager(new LinearLayoutManager(SongSelector.this));
                // The divider is added only when none exists, so repeated loads after a 589 result
                // do not stack decorations.
                if (binding.songRecyclerView.getItemDecorationCount() == 0) binding.songRecyclerView.addItemDecoration(new DividerItemDecoration(SongSelector.this, DividerItemDecoration.VERTICAL));
            }
        }
    }
}
