/*
 * Renders one feedback record per row: type, time, content, an optional platform reply, the
 * submitter's avatar and a nine-grid of attached images. Content longer than two lines is cut
 * after the first layout pass and ends in a clickable icon that restores the full text. Image URLs
 * come from one comma-separated string, and tapping a grid image starts PhotoBrowserActivity with
 * the tapped URL and the whole array.
 */
package com.dorsarel.xadrive.ui.mine.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.ui.mine.PhotoBrowserActivity;
import com.dorsarel.xadrive.ui.mine.bean.FeedbackRecordBean;
import com.dorsarel.xadrive.widget.NineGridTestLayout;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ToolBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 反馈记录列表
 */
public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedbackRecordBean> {


    private Context mContext;

    public FeedbackRecordAdapter(Context context) {
        super(R.layout.item_feedback_record);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean item) {
        // The normalized reply text is used both for the reply line and for the empty test that
        // hides that line when there is no reply.
        String content=ToolBean.sentencedEmpty(item.getHandleContent());
        item.getHandleFlag();
        NineGridTestLayout nineGridTestLayout = helper.findView(R.id.ngv_view);
        helper.setText(R.id.tv_type, "反馈类型：" + ToolBean.sentencedEmpty(item.getType()))
                .setText(R.id.tv_time, "反馈时间：" + ToolBean.sentencedEmpty(item.getCreateTime()))
                .setText(R.id.tv_reply_connet, "平台回复：" + content)
                .setGone(R.id.tv_reply_connet,content.equals(""));

        final TextView tvContent = (TextView) helper.getView(R.id.tv_connet);
        tvContent.setText(ToolBean.sentencedEmpty(item.getContent()));


        // Line count and line widths exist only after the TextView has been laid out, so
        // truncation waits for a global layout callback.
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tvContent.getLineCount() > 2) {


                    //单个字符的平均宽度
                    float ratio = tvContent.getLayout().getLineWidth(0) / (tvContent.getLayout().getLineEnd(0) + 1);
                    //每行字数
                    int index = (int) Math.floor(tvContent.getWidth() / ratio);
                    //前两行显示的内容
                    String temp = item.getContent().substring(0, Math.min((index - 2) * 2, item.getContent().length()));

                    StringBuilder str_show = new StringBuilder(temp);
                    // 在末尾添加两个空格，最后一个用于放置图标
                    SpannableString sub_Str = new SpannableString(str_show.toString() + "  ");

                    // The icon covers only the last of the two appended spaces, and the same
                    // one-character range carries the ClickableSpan, so only the icon reacts to
                    // taps.
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_feed_back);
                    //设置bitmap宽高
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    //设置本地图片
                    sub_Str.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), sub_Str.length() - 1, sub_Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    //添加点击事件，点击后显示全文
                    sub_Str.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Log.e("tag", "onClick: ");
                            tvContent.getLineCount();
                            // Setting the full content replaces the spanned text; the layout
                            // listener has already been removed, so the text is not cut again.
                            tvContent.setText(item.getContent());
                        }
                    }, sub_Str.length() - 1, sub_Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvContent.setText(sub_Str);
                    //如果不加下面语句点击事件无效。
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());

                }
                //移除监听，只处理一次
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        ImageView headIv = helper.getView(R.id.iv_head);
        // The avatar URL is normalized before loading, and R.mipmap.banner_default is passed as
        // the fallback resource.
        ImageLoaderUtils.display(mContext, headIv, ToolBean.sentencedEmpty(item.getAvatar()), R.mipmap.banner_default);

        // Rows are recycled, so each branch sets the grid's visibility explicitly; a null or empty
        // image string hides it.
        if (item.getImage() == null || item.getImage().equals("")) {
            nineGridTestLayout.setVisibility(View.GONE);
        } else {
            // String.split drops trailing empty strings, so "a.jpg,b.jpg," yields two URLs.
            String[] imgStr = item.getImage().split(",");
            if (imgStr != null && imgStr.length > 0) {
                ArrayList<String> imageLists = getIMageList(imgStr);
                if (!imageLists.isEmpty()) {
                    nineGridTestLayout.setUrlList(imageLists);
                    nineGridTestLayout.setVisibility(View.VISIBLE);
                    nineGridTestLayout.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                        @Override
                        public void onLoadImgList(int position, List<String> list) {
                            if (imgStr != null && imgStr.length > 0) {
                                Intent i = new Intent();
                                // The position from the grid indexes imgStr directly, so the grid
                                // order must match the order in the comma-separated string.
                                i.putExtra("imageUrls", ToolBean.sentencedEmpty(imgStr[position]));
                                i.putExtra("imagelist", imgStr);

                                i.setClass(mContext, PhotoBrowserActivity.class);
                                mContext.startActivity(i);


                            }
                        }
                    });


                } else {
                    nineGridTestLayout.setVisibility(View.GONE);

                }
            } else {
                nineGridTestLayout.setVisibility(View.GONE);

            }
        }


    }


    /**
     * 获取图片集合
     */
    private ArrayList<String> getIMageList(String[] imgStrs) {
        List<String> images = new ArrayList<>(imgStrs.length);
        Collections.addAll(images, imgStrs);
        ArrayList<String> stringAdd = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            stringAdd.add(images.get(i));
        }
        return stringAdd;
    }

}
