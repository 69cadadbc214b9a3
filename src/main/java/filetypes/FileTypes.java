package filetypes;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;

import java.util.HashMap;

/**
 * The file browser's row types: an icon and a label for a folder and for an audio file, and the
 * audio extensions.
 */
public final class FileTypes {
    public enum FileType {
        DIRECTORY(R.drawable.ic_folder, R.string.file_type_folder),
        MUSIC(R.drawable.ic_music, R.string.file_type_music);

        public final int iconRes;
        public final int label;

        FileType(int iconRes, int label) {
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    public static final HashMap<String, FileType> EXTENSIONS = new HashMap<>();

    static {
        for (String extension : new String[]{"mp3", "wav", "aac", "m4a", "flac", "ogg"}) {
            EXTENSIONS.put(extension, FileType.MUSIC);
        }
    }
}
