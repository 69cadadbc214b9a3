package callbacks;

import app.callback.CommandCallback;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.ChooseVideoActivity;

/**
 * Callback shared by several screens; kind picks the screen: 2 is ChooseVideoActivity, which
 * reloads its videos in the sort order just stored.
 */
public final class SortChosenCallback implements CommandCallback {
    public final int kind;
    public final Object target;

    public SortChosenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 2:
                ChooseVideoActivity activity = (ChooseVideoActivity) target;
                activity.new LoadVideosTask().execute("");
                break;
        }
    }
}
