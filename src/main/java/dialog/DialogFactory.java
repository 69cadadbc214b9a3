package dialog;

/**
 * Holds the move listener type of DragController (dragdrop): Join's drag-to-reorder of its rows.
 */
public interface DialogFactory {
    /** Told each time the dragged row passes another row: the row at from now belongs at to. */
    interface Provider {
        void onItemMoved(int from, int to);
    }
}
