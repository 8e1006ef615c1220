/*
 * Shows a horizontal, single-choice strip of six preset aspect ratios and reports the one chosen.
 * The two-argument constructor inflates a layout that holds a RecyclerView. onFinishInflate looks
 * that view up, builds the ratio list and the nested adapter, and attaches a horizontal
 * LinearLayoutManager and a spacing decoration. Clicking a row calls the adapter's listener, which
 * this view implements by moving the adapter's selected index and then passing the ratio to the
 * listener registered through setOnBSItemClickListener. That adapter index is the only selection
 * state; getCheckPosition reads it and setCheckPosition sets it.
 */
package com.landetro.bs_ucrop.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landetro.bs_ucrop.R;
import com.landetro.bs_ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.List;

public class BSRatioLayout extends LinearLayout {

    private Context mContext;
    //适配器
    private RatioItemAdapter ratioItemAdapter;

    private RecyclerView ratioLayout;

    private OnBSItemClickListener listener;

    public BSRatioLayout(Context context) {
        super(context);
        mContext = context;
    }


    public BSRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Only this constructor inflates the children, and it is the one used for XML
        // declarations; onFinishInflate relies on the RecyclerView that this inflation adds.
        initCirculateNumView(context);
    }

    public BSRatioLayout(Context context,
                                   AttributeSet attrs,
                                   int defStyle) {

        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * 获取选中的比例
     */
    public AspectRatio getCheckPosition(){
        // Returns null before the adapter exists; after that it returns the ratio at the selected
        // index, which defaults to 0, so the 1:1 entry counts as chosen until something else is
        // picked.
        if(ratioItemAdapter != null){
            return ratioItemAdapter.getCheckPositionView();
        }else {
            return null;
        }
    }



    public void initCirculateNumView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true makes the inflated views children of this LinearLayout, which lets
        // findViewById locate the RecyclerView.
        inflater.inflate(R.layout.view_bs_ratio_layout, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Looks up the RecyclerView created during the constructor's inflation, which precedes
        // this callback for XML-declared views.
        ratioLayout = (RecyclerView) findViewById(R.id.ratioLayout);

        // Each entry holds a title with an X and a Y value. Several entries share a title and
        // differ only in ratio (16:9, 9:16, 4:3, 3:4), so the row label includes both numbers to
        // tell them apart.
        ArrayList<AspectRatio> ratioList = new ArrayList<>();
        ratioList.add(new AspectRatio("朋友圈", 1, 1));
        ratioList.add(new AspectRatio("抖音", 16, 9));
        ratioList.add(new AspectRatio("抖音", 9, 16));
        ratioList.add(new AspectRatio("抖音", 4, 3));
        ratioList.add(new AspectRatio("抖音", 3, 4));
        ratioList.add(new AspectRatio("其他", 3, 2));


        ratioItemAdapter = new RatioItemAdapter(ratioList,getContext(), new RatioItemAdapter.OnBSItemClickListener() {
            @Override
            public void click(AspectRatio aspectRatio, int position) {
                // The selection is updated before the outside listener runs, so getCheckPosition
                // already returns the clicked ratio inside that callback.
                ratioItemAdapter.setCheckPosition(position);

                if(listener != null){
                    listener.select(aspectRatio);
                }


            }
        });

        ratioLayout.setAdapter(ratioItemAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 15 dp of total spacing, converted to pixels once when the decoration is built.
        ratioLayout.addItemDecoration(new HorizontalItemDecoration(15, getContext()));


        //设置layoutManager
        ratioLayout.setLayoutManager(layoutManager);
    }

    //选中某一项的位置
    public void setCheckPosition(int position){
        if(ratioItemAdapter != null){
            ratioItemAdapter.setCheckPosition(position);
        }
    }

    /**
     * Binds each ratio to a row that is highlighted when its position equals thisPosition; row
     * clicks go out through the nested listener and leave the selection for the caller to change.
     */
    static class RatioItemAdapter extends RecyclerView.Adapter<RatioItemAdapter.ViewHolder> {

        private List<AspectRatio> list;

        private Context context;

        //选中位置,默认0
        private int thisPosition = 0;

        private OnBSItemClickListener onBSItemClickListener;

        interface OnBSItemClickListener {
            /**
             * item 点击事件
             * @param item 当前item
             * @param position 当前位置
             */
            void click(AspectRatio item, int position);

        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ratioImage; //选中的图标

            TextView ratioTv; //文本TextView

            LinearLayout ratioLayout; //最底层布局

            public ViewHolder(View v) {
                super(v);

                ratioImage = (ImageView) v.findViewById(R.id.ratioImage);
                ratioTv = (TextView) v.findViewById(R.id.ratioTv);
                ratioLayout = (LinearLayout) v.findViewById(R.id.ratioLayout);

            }
        }

        public RatioItemAdapter(ArrayList<AspectRatio> list, Context context, OnBSItemClickListener onBSItemClickListener) {
            this.list = list;
            this.context = context;

            this.onBSItemClickListener = onBSItemClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = View.inflate(context, R.layout.view_bs_ratio_item_layout, null);

            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final AspectRatio aspectRatio = list.get(position);

            // Unselected rows use INVISIBLE rather than GONE, so the icon keeps its space and the
            // labels do not shift when the selection moves.
            if(thisPosition == position){
                //选中
                holder.ratioImage.setVisibility(View.VISIBLE);
                holder.ratioTv.setTextColor(ContextCompat.getColor(context,R.color.bs_ucrop_main_bgcolor_select));
            }else {
                //未选中
                holder.ratioImage.setVisibility(View.INVISIBLE);
                holder.ratioTv.setTextColor(ContextCompat.getColor(context,R.color.bs_ucrop_main_bgcolor_nosselect));
            }

            try{
                // The label is the title followed by X and Y cast to int and joined by a colon, so
                // the last entry reads its title plus 3:2; the cast drops any fraction, so 1.5
                // would show as 1. Any exception here is swallowed and binding carries on.
                holder.ratioTv.setText(aspectRatio.getAspectRatioTitle() + (int)aspectRatio.getAspectRatioX() + ":" + (int)aspectRatio.getAspectRatioY());
            }catch (Exception e){

            }


            // The handler keeps the item and position from this bind and is replaced each time the
            // view is rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onBSItemClickListener != null){
                        onBSItemClickListener.click(aspectRatio,position);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void setAdapterData(ArrayList<AspectRatio> list) {
            this.list.clear();
            // The field is pointed at the caller's list after the old list is cleared, then all
            // rows are rebound; the selected index is not reset.
            this.list = list;
            this.notifyDataSetChanged();

        }

        /**
         * 选中第几项
         */
        public void setCheckPosition(int position) {
            this.thisPosition = position;
            // Every row is rebound so that both the old and the new selection are redrawn with the
            // right color and icon.
            this.notifyDataSetChanged();
        }

        /**
         * 获取选中的位置
         */
        public int getCheckPosition() {
            return thisPosition;
        }

        /**
         * 获取选中的项
         */
        public AspectRatio getCheckPositionView(){
            // The index is not checked, so a thisPosition outside the list makes this throw
            // IndexOutOfBoundsException.
            return list.get(thisPosition);
        }
    }

    /**
     * 水平间隔
     */
    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration{

        private int space;

        /**
         * @param space item 的间隔
         */
        public HorizontalItemDecoration(int space,Context context) {
            // For example, at density 3.0, 15 dp gives (int)(15 × 3.0 + 0.5) = 45 px.
            this.space = dip2px(space,context);
        }

        public int dip2px(float dpValue, Context context) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // The 0.5 makes the int cast round to the nearest pixel instead of truncating.
            return (int) (dpValue * scale + 0.5f);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // With space 45, interior items get 22 px on each side because integer division drops
            // the remainder, so neighbours sit 44 px apart. The first item gets no left offset and
            // the last no right offset, and a lone item gets only the first item's right offset.
            int position = parent.getChildAdapterPosition(view);
            int count = parent.getAdapter().getItemCount();

            //第一个之外的每个Item的左边都加一个padding值
            if(position == 0){
                outRect.left = 0;
                outRect.right = space/2;
            }else if(position == count-1){
                outRect.left = space/2;
                outRect.right = 0;
            }else {
                outRect.left = space/2;
                outRect.right = space/2;
            }
        }
    }

    /**
     * item 点击事件监听
     */
    public interface OnBSItemClickListener{
         /**
          * Receives the ratio that was just clicked, after the highlight has already moved to it.
          */
         void select(AspectRatio aspectRatio);
    }

    /**
     * 添加点击事件监听
     */
    public void setOnBSItemClickListener(OnBSItemClickListener clickListener){
        // Null is ignored, so once a listener is set it cannot be removed through this method.
        if(clickListener != null){
            this.listener = clickListener;
        }
    }

}
