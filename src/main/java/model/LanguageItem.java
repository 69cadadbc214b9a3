package model;

/**
 * One row of the language list: the language code, its shown name, and whether it is the one in use.
 */
public class LanguageItem {
    public final String code;
    public final String name;
    public final boolean selected;

    public LanguageItem(String code, String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }
}
