package tags;

/**
 * A tag that RenameTask writes into a file; its name, lower-cased, is the tag's name.
 */
public enum MetadataKey {
    TITLE
}
