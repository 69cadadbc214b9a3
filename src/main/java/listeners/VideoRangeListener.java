package listeners;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.VideoToAudioActivity;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.view.RangeProgressBar;

/**
 * Range bar listener shared by several screens; kind picks the screen: 3 is VideoToAudioActivity,
 * whose time labels and player follow the range.
 */
public final class VideoRangeListener implements RangeProgressBar.OnRangeChangeListener {
    public final int kind;
    public final Object target;

    public VideoRangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRangeChanged(Number left, Number right) {
        switch (kind) {
            case 3:
                ((VideoToAudioActivity) target).updateTimeLabels(left, right);
                break;
        }
    }
}
