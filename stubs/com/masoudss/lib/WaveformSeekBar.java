// Stand-in for the WaveformSeekBar library view: draws a file's amplitude as bars and marker lines.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain view. setSampleFrom reads the file on a thread: a 16-bit PCM WAV gives the peak of each
 * slice of samples, any other file the mean deviation of its bytes per slice.
 */
public class WaveformSeekBar extends View {
    private static final int SLICES = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] sample = new float[0];
    private float maxProgress = 100;
    private HashMap<Float, String> marker;

    public WaveformSeekBar(Context context) {
        this(context, null);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSampleFrom(final File file) {
        new Thread(() -> {
            final float[] read = readSample(file);
            post(() -> {
                sample = read;
                invalidate();
            });
        }).start();
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setMarker(HashMap<Float, String> marker) {
        this.marker = marker;
        invalidate();
    }

    /** Levels 0..1, one per slice; empty when the file cannot be read. */
    static float[] readSample(File file) {
        byte[] data = new byte[(int) Math.min(file.length(), 64L << 20)];
        try (InputStream in = new FileInputStream(file)) {
            int n = 0;
            for (int r; n < data.length && (r = in.read(data, n, data.length - n)) > 0; ) {
                n += r;
            }
        } catch (IOException e) {
            return new float[0];
        }
        boolean wav = data.length > 44 && new String(data, 0, 4).equals("RIFF") && new String(data, 8, 4).equals("WAVE")
                && data[34] == 16;
        int start = wav ? 44 : 0;
        int step = wav ? 2 : 1;
        int count = (data.length - start) / step;
        float[] levels = new float[Math.min(SLICES, count)];
        for (int s = 0; s < levels.length; s++) {
            long from = (long) s * count / levels.length;
            long to = (long) (s + 1) * count / levels.length;
            float level = 0;
            for (long i = from; i < to; i++) {
                int at = start + (int) i * step;
                level = wav ? Math.max(level, Math.abs((short) ((data[at] & 0xff) | (data[at + 1] << 8))) / 32768f)
                        : level + Math.abs((data[at] & 0xff) - 128) / 128f / (to - from);
            }
            levels[s] = level;
        }
        return levels;
    }

    /**
     * Draws no played-progress colour and takes no touch, unlike the library view, which tints
     * bars up to the progress and seeks on drag.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        float slot = sample.length == 0 ? 0 : getWidth() / (float) sample.length;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < sample.length; i++) {
            float half = Math.max(1, middle * sample[i]);
            canvas.drawRect(i * slot + slot / 4, middle - half, (i + 1) * slot - slot / 4, middle + half, paint);
        }
        if (marker != null && maxProgress > 0) {
            paint.setColor(Color.RED);
            paint.setTextSize(12 * getResources().getDisplayMetrics().density);
            for (Map.Entry<Float, String> entry : marker.entrySet()) {
                float x = getWidth() * entry.getKey() / maxProgress;
                canvas.drawLine(x, 0, x, getHeight(), paint);
                canvas.drawText(entry.getValue(), x, paint.getTextSize(), paint);
            }
        }
    }
}
