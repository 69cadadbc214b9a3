/*
 * Reports a tapped folder-list row to the file picker fragment by walking from the adapter's
 * listener to that fragment.
 */
package app.library;

import android.view.View;

import handlers.FolderSelectionHandler;

import fragments.FileListFragment;

public final class FolderItemClickListener implements View.OnClickListener {
  public final FolderListAdapter adapter;
  public final int position;
  public FolderItemClickListener(FolderListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onClick(View view) {
    // The adapter's listener leads back to the picker that owns it.
    FileListFragment outer = ((FileListFragment.ItemClickBridge) ((FolderSelectionHandler) adapter.listener).target).outer;
    FileListFragment.OnFileChosenListener callback = outer.fileListener;
    if (callback != null) {
      // The file is taken from the fragment's folderAdapter, not from the adapter held here; with
      // no fileListener the tap does nothing.
      callback.onFileChosen(outer.folderAdapter.files.get(position));
    }
  }
}
