package com.soldevan.trading.baselib.utils;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list the caller owns: each row is inflated from getLayoutId and
 * filled by convert. A tap on a row calls itemClick with its item, unless the adapter was built
 * with isItemClick false, in which case rows take no clicks and taps reach the views around the
 * list.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {

    private final List<T> mDatas;
    private final boolean isItemClick;

    public QuickAdapter(List<T> datas) {
        this(datas, true);
    }

    public QuickAdapter(List<T> datas, boolean isItemClick) {
        this.mDatas = datas;
        this.isItemClick = isItemClick;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    public abstract void itemClick(T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        convert(holder, mDatas.get(position), position);
        if (isItemClick) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so rows moved since binding report
                    // where they are now.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < mDatas.size()) {
                        itemClick(mDatas.get(pos), pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds one row and caches the views looked up in it.
     */
    public static class VH extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();
        private final View mConvertView;

        public VH(@NonNull View itemView) {
            super(itemView);
            mConvertView = itemView;
        }

        public View getConvertView() {
            return mConvertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public TextView getText(int id) {
            return getView(id);
        }

        public TextView setText(int id, CharSequence text) {
            TextView view = getText(id);
            view.setText(text);
            return view;
        }

        public ImageView setImageByLocal(int id, int resId) {
            ImageView view = getView(id);
            view.setImageResource(resId);
            return view;
        }
    }
}
