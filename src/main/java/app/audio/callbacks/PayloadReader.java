/*
 * Groups small callbacks, with kind selecting the behaviour where it matters: an ID3 frame filter,
 * a database operation that joins payload chunks, a bundle restorer for thumb ratings or color
 * info, and an event listener that ignores every event.
 */
package app.audio.callbacks;

import android.database.Cursor;
import android.os.Bundle;

import com.google.android.exoplayer2.util.Assertions;

import hooks.EventInfo;
import hooks.EventListener;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import com.google.android.exoplayer2.video.ColorInfo;

import java.util.ArrayList;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ThumbRating;

public final class PayloadReader implements EventDatabase.Operation, Bundleable.Creator, Id3Decoder.FramePredicate, EventListener {
    public final int kind;

    public PayloadReader(int kind) {
        this.kind = kind;
    }

    // Accepts the "COMM" and "MLLT" frame ids; version 2 ids have only three characters
    @Override // Id3Decoder.FramePredicate
    public final boolean evaluate(int version, int first, int second, int third, int fourth) {
        return (first == 67 && second == 79 && third == 77 && (fourth == 77 || version == 2)) || (first == 77 && second == 76 && third == 76 && (fourth == 84 || version == 2));
    }

    @Override // app.audio.callbacks.EventDatabase.Operation
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList chunks = new ArrayList();
        int total = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            chunks.add(blob);
            total += blob.length;
        }
        // Chunks are joined in cursor order into one array sized by their summed lengths; an empty
        // cursor yields a zero-length array.
        byte[] bytes = new byte[total];
        int offset = 0;
        for (int i = 0; i < chunks.size(); i++) {
            byte[] chunk = (byte[]) chunks.get(i);
            System.arraycopy(chunk, 0, bytes, offset, chunk.length);
            offset += chunk.length;
        }
        return bytes;
    }

    @Override // player.BundleItem.Factory
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Bundle keys are the base-36 strings of 0 to 3, which are "0" to "3". Field "0"
                // must hold 3, or checkArgument throws.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                // Without the rated flag in field "1", an unrated ThumbRating is returned;
                // otherwise field "2" gives thumbs up or down.
                return bundle.getBoolean(Integer.toString(1, 36), false) ? new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ThumbRating();
            default:
                // Every other kind restores a ColorInfo from three ints, each -1 when missing, and
                // an optional byte array.
                return new ColorInfo(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
        }
    }

    @Override // hooks.EventListener
    public final void onListenerEvent(EventInfo info) {
    }

}
