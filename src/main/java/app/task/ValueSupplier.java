package app.task;

import dragdrop.DragController;
import persistence.MetricsStore;
import synchronization.Loader;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.JoinActivity;

public final class ValueSupplier implements Loader.Task, DragController.OnItemMovedListener {
    public final Object source;

    public ValueSupplier(Object source) {
        this.source = source;
    }

    @Override
    public final Object execute() {
        return ((MetricsStore) this.source).resetMetrics();
    }

    /**
     * Join's drag-to-reorder (the source is the JoinActivity): the song at from moves to to, and the
     * rows are bound again so that each row's remove button holds its new position.
     */
    @Override // dragdrop.DragController.OnItemMovedListener
    public final void onItemMoved(int from, int to) {
        JoinActivity joinActivity = (JoinActivity) this.source;
        joinActivity.songs.add(to, joinActivity.songs.remove(from));
        joinActivity.songAdapter.songs = joinActivity.songs;
        joinActivity.songAdapter.notifyDataSetChanged();
    }
}
