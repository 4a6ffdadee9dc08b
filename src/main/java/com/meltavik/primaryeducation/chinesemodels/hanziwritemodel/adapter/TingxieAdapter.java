/*
 * Shows a list of Bitmaps, one per row, each in the iv_word ImageView of item_tingxie; rows follow
 * the list's order, so the caller decides which bitmap comes first.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meltavik.primaryeducation.R;

import java.util.List;

/**
 * The characters written so far on the dictation pad, newest first, as a horizontal strip.
 */
public class TingxieAdapter extends RecyclerView.Adapter<TingxieAdapter.ViewHolder> {
    private Context context;
    private List<Bitmap> list;

    public TingxieAdapter(Context context, List<Bitmap> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the reference, without copying the list, and redraws all rows.
     */
    public void update(List<Bitmap> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tingxie, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivWord.setImageBitmap(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivWord;

        ViewHolder(View itemView) {
            super(itemView);
            // The ImageView is looked up once per holder, so binding only has to set the bitmap.
            ivWord = itemView.findViewById(R.id.iv_word);
        }
    }
}
