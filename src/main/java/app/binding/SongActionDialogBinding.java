/*
 * Inflates the song_action_dialog layout with no parent and wraps its RelativeLayout root and
 * eight required children. inflate looks each child up by ID in a fixed order and returns a
 * binding only if all are present; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

public final class SongActionDialogBinding {
    public final RelativeLayout root;
    public final TextView alarmView;
    public final TextView deleteView;
    public final TextView notificationView;
    public final TextView playSongView;
    public final View renameLineView;
    public final TextView renameView;
    public final TextView ringtoneView;
    public final TextView shareView;

    public SongActionDialogBinding(RelativeLayout root, TextView alarmView, TextView deleteView, TextView notificationView, TextView playSongView, View renameLineView, TextView renameView, TextView ringtoneView, TextView shareView) {
        this.root = root;
        this.alarmView = alarmView;
        this.deleteView = deleteView;
        this.notificationView = notificationView;
        this.playSongView = playSongView;
        this.renameLineView = renameLineView;
        this.renameView = renameView;
        this.ringtoneView = ringtoneView;
        this.shareView = shareView;
    }

    @NonNull
    public static SongActionDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent no LayoutParams are generated for the root, so its layout_ attributes
        // are not applied at inflate time.
        View dialogView = layoutInflater.inflate(R.layout.song_action_dialog, null, false);
        // id holds the ID currently searched; e.g. if alarm, delete and notification are found but
        // playSongTextView is missing, the search stops and the message names playSongTextView.
        int id = R.id.alarmTextView;
        TextView alarmView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.alarmTextView);
        if (alarmView != null) {
            id = R.id.deleteTextView;
            TextView deleteView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.deleteTextView);
            if (deleteView != null) {
                id = R.id.notificationTextView;
                TextView notificationView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.notificationTextView);
                if (notificationView != null) {
                    id = R.id.playSongTextView;
                    TextView playSongView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.playSongTextView);
                    if (playSongView != null) {
                        id = R.id.renameLineView;
                        // renameLineView is kept as a plain View with no cast, so any view type
                        // with this ID passes; every other child must be a TextView or its cast
                        // throws ClassCastException.
                        View renameLineView = ViewBindings.findChildViewById(dialogView, R.id.renameLineView);
                        if (renameLineView != null) {
                            id = R.id.renameTextView;
                            TextView renameView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.renameTextView);
                            if (renameView != null) {
                                id = R.id.ringtoneTextView;
                                TextView ringtoneView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.ringtoneTextView);
                                if (ringtoneView != null) {
                                    id = R.id.shareTextView;
                                    TextView shareView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.shareTextView);
                                    if (shareView != null) {
                                        // The root must be a RelativeLayout. Seven arguments are
                                        // TextViews and the renameLineView slot accepts any View,
                                        // so all eight slots take a TextView and a misordered call
                                        // still compiles.
                                        return new SongActionDialogBinding((RelativeLayout) dialogView, alarmView, deleteView, notificationView, playSongView, renameLineView, renameView, ringtoneView, shareView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(id)));
    }
}
