/*
 * Shows picture books as named sections, each with a header and exactly one child row that holds a
 * nested three-column grid of that section's books. Tapping a book opens ClickPictureBookActivity
 * with the book's id when its is_open flag is true. Otherwise a VipDialog is shown.
 */
package com.meltavik.primaryeducation.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.Bean.PictureBookHomeBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ClickPictureBookActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.List;

/**
 * 1.继承GroupedRecyclerViewAdapter
 * 2.重写三个布局方法，你需要返回你自定义的组布局
 */
public class PictureBookListAdapter extends GroupedRecyclerViewAdapter {
    protected List<PictureBookHomeBean.ListBean> mList;
    Context context;
    public PictureBookListAdapter(Context context, List<PictureBookHomeBean.ListBean> groups) {
        super(context);
        mList = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null section list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every section gets a single child row for its grid, even a section with no books.
        return 1;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_header_picturebooklist;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_child_picturebooklist;
    }

    /**
     * 绑定组头名称
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.header_tv_name,mList.get(groupPosition).getName());

    }
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // A new inner adapter and GridLayoutManager are built on every bind, replacing whatever a
        // recycled child row held.
        RecyclerView recyclerview = (RecyclerView) holder.get(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        PictureBookHorizintalAdapter pictureBookHorizintalAdapter = new PictureBookHorizintalAdapter(context,mList.get(groupPosition).getPicture_book_list(), R.layout.item_result_search);
        recyclerview.setAdapter(pictureBookHorizintalAdapter);
        recyclerview.setLayoutManager(gridLayoutManager);

        // The click handler looks the book up again in mList by the captured groupPosition and the
        // clicked position, so it uses the list as it stands at click time.
        pictureBookHorizintalAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (mList.get(groupPosition).getPicture_book_list().get(position).isIs_open()){
                    Intent intent = new Intent(context, ClickPictureBookActivity.class);
                    // The book's id is passed under the BOOK_ID extra.
                    intent.putExtra("BOOK_ID",mList.get(groupPosition).getPicture_book_list().get(position).getId());
                    context.startActivity(intent);
                }else {
                    VipDialog vipDialog = new VipDialog(context);
                    // Touches outside the dialog do not dismiss it.
                    vipDialog.setCanceledOnTouchOutside(false);
                    vipDialog.show();
                }
            }
        });
    }
}
