/*
 * List row for one font Resource: a preview image on the left and a 40dp square button on the
 * right, whose text shows the font's state. initPage builds the layout once, and setData is called
 * with each Resource to refresh both the image and the button.
 */
package com.dramerix.toolbox.plugin.fontlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.lormevo.android.easyui.UI;
import com.lormevo.android.easyui.widget.MyBaseAdapterItemView;
import com.lormevo.android.easyui.widget.MyButton;
import com.lormevo.android.easyui.widget.MyImageView;
import com.lormevo.android.easyui.widget.MyLayoutView;
import com.lormevo.android.util.BitmapUtil;
import com.lormevo.android.util.DisplayUtil;
import com.dramerix.toolbox.plugin.data.Resource;

public class FontItemView extends MyBaseAdapterItemView {
    MyButton buttonView;
    MyImageView imageView;

    public FontItemView(Context context) {
        super(context);
    }

    @Override
    public void initPage(Context context) {
        MyLayoutView contentView = new MyLayoutView(context);

        imageView = new MyImageView(context);

        buttonView = new MyButton(context);
        buttonView.setTextColor(0xFFEA524F);
        buttonView.setRoundDrawable(15, 0xFFF1F2F6);

        // The button is laid out first because the image's LEFT_OF rule refers to the button's id.
        buttonView.makeLayout(DisplayUtil.getDip(context,40),DisplayUtil.getDip(context,40)).right().centerV().setMargin(defaultMargin());


        imageView.makeLayout(UI.WRAP_CONTENT, UI.FILL_PARENT).left().addRule(RelativeLayout.LEFT_OF,buttonView.getId()).setMargin(defaultMargin());


        contentView.addView(buttonView);
        contentView.addView(imageView);
        contentView.makeLayout(UI.FILL_PARENT, DisplayUtil.getDip(context,80));
        addView(contentView);
    }

    @Override
    public void setData(Object obj) {

        Resource data = (Resource) obj;
        // A null item leaves the row's previous image and button text unchanged.
        if (data != null) {

            // If the preview is not cached, loadPreview is started and the image is cleared
            // meanwhile.
            if(data.isHavePreviewCache(getContext())){
                //缓存存在
                Bitmap bitmap = BitmapUtil.getFileBitmap(data.getPreviewCachePath());
                imageView.setImageBitmap(bitmap);
            }else{
                //没有预览图，尝试加载
                imageView.setImageBitmap(null);
                // The image stays empty until setData runs again after the preview has been
                // cached.
                data.loadPreview(getContext());
            }

            //判断状态，并显示
            if(data.isHaveCache(getContext())){
                //显示使用按钮
                buttonView.setTextColor(0xFFEA524F);
                buttonView.setText("使用");
                return;
            }else{
                //显示下载，点击后开始下载
                //是否在下载状态
                if(data.isDownloading()){
                    //显示下载进度
                    buttonView.setTextColor(0xFFEA524F);
                    // Progress is a fraction scaled and truncated to a whole percent; for example,
                    // 0.375 shows 37%.
                    buttonView.setText(""+(int)(data.getDownloadProgress()*100)+"%");
                    return;
                }
                // Dimmed text (alpha 0x66) marks a font that is neither downloaded nor
                // downloading.
                buttonView.setTextColor(0x66EA524F);
                buttonView.setText("下载");
            }
        }

    }
}
