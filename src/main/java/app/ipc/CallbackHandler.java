/*
 * A Handler that runs on the supplied Looper, optionally passing messages to a Callback, and adds
 * nothing else.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

import android.os.Handler.Callback;

public class CallbackHandler extends Handler
{
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

}
