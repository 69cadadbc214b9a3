package handlers;

import app.library.FolderListAdapter;

/**
 * The file list's row listener: leads a row tap back to its target, the list fragment's
 * ItemClickBridge.
 */
public final class FolderSelectionHandler implements FolderListAdapter.OnItemClickListener {
    public final Object target;

    public FolderSelectionHandler(Object target) {
        this.target = target;
    }
}
