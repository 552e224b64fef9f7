/*
 * Four-column grid of bitmaps whose cells can be dragged in any direction. Each move reports the
 * fixed ids of the source and target positions to the callback set by setViewCallback. The bitmaps
 * come from setInferenceImage, and swiping is turned off.
 */
package com.ixvoro.android.verify;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseViewAdapter;

/**
 * 图片网格控件.
 */
public class VerifyRecyclerView extends RecyclerView {

    private BaseViewAdapter<Bitmap> adapter;

    /**
     * Ids are row then column for a grid of two rows and four columns: position 6 is row 1, column
     * 2, giving "12". Only eight positions exist, so larger positions have no id.
     */
    private final String[] positionIds = {"00", "01", "02", "03", "10", "11", "12", "13"};

    private BestFragment.ViewCallback<String[]> viewCallback;

    public VerifyRecyclerView(Context context) {
        this(context, null);
    }

    public VerifyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new BaseViewAdapter<Bitmap>(R.layout.verify_inference_item) {
            @Override
            public void onBindView(BaseViewAdapter.ViewHolder holder, int position) {
                if (holder.itemView instanceof ImageView) {
                    ((ImageView) holder.itemView).setImageBitmap(getItem(position));
                }
            }
        };
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(adapter);

        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Moves the view on screen; nothing in this class reorders the adapter's bitmap
                // list.
                adapter.notifyItemMoved(from, to);
                if (viewCallback != null) {
                    // ItemTouchHelper calls onMove each time the dragged cell passes over another,
                    // so one drag can report several pairs.
                    viewCallback.onResult(new String[]{positionIds[from], positionIds[to]});
                }
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                // Together with the zero swipe flags, keeps onSwiped from ever being reached.
                return false;
            }
        };
        //拖动网格的单元格.
        new ItemTouchHelper(callback).attachToRecyclerView(this);
    }

    /**
     * 在方法 onChanged 调用.
     */
    void setViewCallback(BestFragment.ViewCallback<String[]> callback) {
        this.viewCallback = callback;
    }

    void setInferenceImage(VerifyImages images) {
        adapter.setData(images.bitmaps);
    }
}
