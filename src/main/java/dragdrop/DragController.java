package dragdrop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a list: a touch that starts on a row's handle (dragHandleId) drags that row;
 * each time the finger passes another row, moveListener hears the move. The dragged row is shaded.
 */
public class DragController extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public int dragHandleId;
    public OnItemMovedListener moveListener;
    /** Adapter position of the dragged row, or -1 while nothing is dragged. */
    private int dragPosition = -1;

    /** Told each time the dragged row passes another row: the row at from now belongs at to. */
    public interface OnItemMovedListener {
        void onItemMoved(int from, int to);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
            View handle = row == null ? null : row.findViewById(dragHandleId);
            Rect bounds = new Rect();
            if (handle != null && handle.isShown()) {
                handle.getDrawingRect(bounds);
                recyclerView.offsetDescendantRectToMyCoords(handle, bounds);
                if (bounds.contains((int) event.getX(), (int) event.getY())) {
                    dragPosition = recyclerView.getChildAdapterPosition(row);
                }
            }
        }
        return dragPosition != RecyclerView.NO_POSITION;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
            int position = row == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(row);
            if (position != RecyclerView.NO_POSITION && position != dragPosition && moveListener != null) {
                moveListener.onItemMoved(dragPosition, position);
                dragPosition = position;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragPosition = RecyclerView.NO_POSITION;
        }
        recyclerView.invalidate();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(dragPosition);
        if (dragPosition != RecyclerView.NO_POSITION && holder != null) {
            View row = holder.itemView;
            canvas.save();
            canvas.clipRect(row.getLeft(), row.getTop(), row.getRight(), row.getBottom());
            canvas.drawColor(Color.argb(60, 0, 0, 0));
            canvas.restore();
        }
    }
}
