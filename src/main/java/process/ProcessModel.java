package process;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib.CmdModel;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.io.Serializable;

/**
 * A job handed to PerformCommand as the "process_model" extra: the ffmpeg command, where it
 * writes, how long the result lasts (ms) and the song it came from.
 */
public class ProcessModel implements Serializable {
    public CmdModel command;
    public String outputPath;
    public long duration;
    public SongModel song;
}
