/*
 * Shows a horizontal, single-choice strip of six fixed grid options and reports the one chosen.
 * The two-argument constructor inflates a layout that holds a RecyclerView. onFinishInflate then
 * finds it, builds the option list and the nested adapter, and attaches a horizontal
 * LinearLayoutManager and a spacing decoration. A row click goes to the adapter's own listener,
 * which this view implements by first moving the adapter's selected index and then passing the
 * item to the listener set through setOnBSItemClickListener. That adapter index is the only
 * selection state; getCheckPosition reads it and setCheckPosition writes it.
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
import com.landetro.bs_ucrop.model.AspectCutGrid;

import java.util.ArrayList;
import java.util.List;

public class BSCutGridLayout extends LinearLayout {


    private Context mContext;
    //适配器
    private CutGridItemAdapter ratioItemAdapter;

    private RecyclerView cutGridLayout;

    private OnBSItemClickListener listener;

    public BSCutGridLayout(Context context) {
        super(context);
        mContext = context;
    }


    public BSCutGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Only this constructor inflates the child layout; it is the one used when the view is
        // declared in XML, and onFinishInflate depends on the RecyclerView that this inflation
        // adds.
        initCirculateNumView(context);
    }

    public BSCutGridLayout(Context context,
                           AttributeSet attrs,
                           int defStyle) {

        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * 获取选中的宫格
     */
    public AspectCutGrid getCheckPosition(){
        // Returns null until onFinishInflate has built the adapter; after that it returns the item
        // at the adapter's selected index, which starts at 0, so the first option counts as chosen
        // before any click.
        if(ratioItemAdapter != null){
            return ratioItemAdapter.getCheckPositionView();
        }else {
            return null;
        }
    }



    public void initCirculateNumView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated children to this LinearLayout, so findViewById on
        // this view can reach the RecyclerView.
        inflater.inflate(R.layout.view_bs_cut_grid_layout, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Finds the RecyclerView added by the constructor's inflation, which has already run when
        // this callback fires for an XML-declared view.
        cutGridLayout = (RecyclerView) findViewById(R.id.cutGridLayout);

        // Each option gets a title and 0 as its second argument; the order here fixes adapter
        // positions 0 to 5, and position 0 is the default selection.
        ArrayList<AspectCutGrid> gridList = new ArrayList<>();
        gridList.add(new AspectCutGrid("两宫格", 0));
        gridList.add(new AspectCutGrid("三宫格",  0));
        gridList.add(new AspectCutGrid("四宫格", 0));
        gridList.add(new AspectCutGrid("六宫格",  0));
        gridList.add(new AspectCutGrid("九宫格", 0));
        gridList.add(new AspectCutGrid("十二宫格", 0));


        ratioItemAdapter = new CutGridItemAdapter(gridList,getContext(), new CutGridItemAdapter.OnBSItemClickListener() {
            @Override
            public void click(AspectCutGrid aspectRatio, int position) {
                // The highlight moves before the outside listener is told, so a listener that
                // calls getCheckPosition already gets the clicked item.
                ratioItemAdapter.setCheckPosition(position);

                if (listener != null) {
                    listener.select(aspectRatio);
                }
            }
        });

        cutGridLayout.setAdapter(ratioItemAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The 15 is in dp; the decoration converts it to pixels once, when it is constructed.
        cutGridLayout.addItemDecoration(new HorizontalItemDecoration(15, getContext()));


        //设置layoutManager
        cutGridLayout.setLayoutManager(layoutManager);


    }

    //选中某一项的位置
    public void setCheckPosition(int position){
        if(ratioItemAdapter != null){
            ratioItemAdapter.setCheckPosition(position);
        }
    }

    /**
     * Renders each option as a label whose color depends on whether its position equals
     * thisPosition; clicks are only reported through the nested listener and do not change the
     * selection here.
     */
    static class CutGridItemAdapter extends RecyclerView.Adapter<CutGridItemAdapter.ViewHolder> {

        private List<AspectCutGrid> list;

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
            void click(AspectCutGrid item, int position);

        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView cutGridImage; //选中的图标

            TextView cutGridTv; //文本TextView

            LinearLayout cutGridLayout; //最底层布局

            public ViewHolder(View v) {
                super(v);

                cutGridImage = (ImageView) v.findViewById(R.id.cutGridImage);
                cutGridTv = (TextView) v.findViewById(R.id.cutGridTv);
                cutGridLayout = (LinearLayout) v.findViewById(R.id.cutGridLayout);

            }
        }

        public CutGridItemAdapter(ArrayList<AspectCutGrid> list, Context context, OnBSItemClickListener onBSItemClickListener) {
            this.list = list;
            this.context = context;

            this.onBSItemClickListener = onBSItemClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = View.inflate(context, R.layout.view_bs_cut_grid_item_layout, null);

            return new CutGridItemAdapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final AspectCutGrid aspectRatio = list.get(position);

            // Selection shows only through the text color, because the icon is hidden in both
            // branches.
            if(thisPosition == position){
                //选中
                holder.cutGridImage.setVisibility(View.GONE);
                holder.cutGridTv.setTextColor(ContextCompat.getColor(context,R.color.bs_ucrop_main_bgcolor_select));
            }else {
                //未选中
                holder.cutGridImage.setVisibility(View.GONE);
                holder.cutGridTv.setTextColor(ContextCompat.getColor(context,R.color.bs_ucrop_main_bgcolor_nosselect));
            }

            try{
                // Concatenating with an empty string turns a null title into the text "null"; any
                // exception while setting the label is swallowed, so the click handler below is
                // still attached.
                holder.cutGridTv.setText(aspectRatio.getAspectCutGridTitle() + "");
            }catch (Exception e){

            }


            // The handler captures the item and position from this bind, and each rebind replaces
            // the previous handler on the recycled view.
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

        public void setAdapterData(ArrayList<AspectCutGrid> list) {
            this.list.clear();
            // The caller's list replaces the field after the old list is cleared, and every row is
            // rebound; thisPosition keeps its old value.
            this.list = list;
            this.notifyDataSetChanged();

        }

        /**
         * 选中第几项
         */
        public void setCheckPosition(int position) {
            this.thisPosition = position;
            // A full rebind is used so that both the previously selected row and the new one are
            // recolored.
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
        public AspectCutGrid getCheckPositionView(){
            // Throws IndexOutOfBoundsException when thisPosition is outside the list, because the
            // value given to setCheckPosition is never range-checked.
            return list.get(thisPosition);
        }


    }


    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration{

        private int space;

        /**
         * @param space item 的间隔
         */
        public HorizontalItemDecoration(int space,Context context) {
            // Worked example: at display density 2.0, 15 dp becomes (int)(15 × 2.0 + 0.5) = 30 px.
            this.space = dip2px(space,context);
        }

        public int dip2px(float dpValue, Context context) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel rather than truncating;
            // for example 10.4 gives 10 and 10.6 gives 11.
            return (int) (dpValue * scale + 0.5f);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Each gap is split into two halves. With space 30, a middle item gets 15 px on each
            // side, so neighbours end up 30 px apart, while the outer edges of the first and last
            // items stay flush. A single item falls into the first branch and gets only a right
            // offset.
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
          * Called with the option that was just clicked, after the selection has already moved to
          * it.
          */
         void select(AspectCutGrid aspectRatio);
    }

    /**
     * 添加点击事件监听
     */
    public void setOnBSItemClickListener(OnBSItemClickListener clickListener){
        // A null argument is ignored, so an existing listener cannot be cleared by passing null.
        if(clickListener != null){
            this.listener = clickListener;
        }
    }

}
