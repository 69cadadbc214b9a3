package util;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.AudioApplication;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;

/**
 * The save flows' metadata step: adds one option (name, prefix + value) to the command and returns
 * the next option name, dash + the config's value for nextKey.
 */
public final class MetadataOptions {
    public static String addAndNext(String prefix, String value, CmdModel.Builder builder, String option, String nextKey, String dash) {
        builder.addOption(option, prefix + value);
        return dash.concat(AudioApplication.getFfmpegArgument(nextKey));
    }
}
