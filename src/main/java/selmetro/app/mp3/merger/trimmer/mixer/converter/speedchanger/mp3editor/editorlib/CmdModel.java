/*
 * Holds one command as a newline-separated list of arguments and can pass it between components as
 * a Parcelable. Builder appends options, flags and raw lines, each preceded by a newline, and
 * build trims the result, which removes the leading newline. splitLines turns the string back into
 * one entry per argument.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.editorlib;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class CmdModel implements Parcelable, Serializable {

    public final String command;

    public CmdModel(String command) {
        this.command = command;
    }

    public final ArrayList<String> splitLines() {
        // String.split drops trailing empty entries, and an empty command yields a list with one
        // empty string. The result is a new ArrayList, so callers may change it.
        return new ArrayList<>(Arrays.asList(command.split("\n")));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.command);
    }

    public CmdModel(Parcel in) {
        // Reads the single string written by writeToParcel; the two must stay in step if fields
        // are added.
        this.command = in.readString();
    }

    public static final Parcelable.Creator<CmdModel> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<CmdModel> {

        @Override
        public final CmdModel createFromParcel(Parcel source) {
            return new CmdModel(source);
        }

        @Override
        public final CmdModel[] newArray(int size) {
            return new CmdModel[size];
        }
    }

    public static final class Builder {

        public final StringBuilder text = new StringBuilder();

        /**
         * A null key adds nothing. A missing leading dash is added, and the key and value go on
         * separate lines; a null value adds the key alone.
         */
        public final void addOption(String key, String value) {
            if (key != null) {
                text.append("\n");
                if (!key.startsWith("-")) {
                    text.append("-");
                }
                text.append(key.trim()).append(value == null ? "" : "\n" + value.trim());
            }
        }

        /**
         * Like addOption without a value: a null key adds nothing, and a dash is added when the
         * key lacks one.
         */
        public final void addFlag(String key) {
            if (key != null) {
                text.append("\n");
                if (!key.startsWith("-")) {
                    text.append("-");
                }
                text.append(key.trim());
            }
        }

        public final void addLine(String line) {
            if (line != null) {
                text.append("\n").append(line.trim());
            }
        }

        public final CmdModel build() {
            // For example, addOption("i", "a.mp3") followed by addFlag("y") builds
            // "-i\na.mp3\n-y", which splitLines returns as three entries.
            return new CmdModel(text.toString().trim());
        }
    }
}
