package player;

import java.util.List;

/** Stand-in for ExoPlayer's older player listener interface, with the two calls the copied lambdas make. */
public interface PlayerApi {
    interface StateListener {
        void onStateChanged(int state);

        void onItemsChanged(List items);
    }
}
