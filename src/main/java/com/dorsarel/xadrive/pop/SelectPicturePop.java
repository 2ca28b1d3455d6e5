/*
 * Slides in a bottom sheet with two picture sources, camera and album, or, after setType, two
 * payment options. Each payment row shares a callback with one picture row. Any click on the
 * sheet, cancel included, closes it after the callback has run.
 */
package com.dorsarel.xadrive.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.widget.AnimationUtils;

import razerdp.basepopup.BasePopupWindow;

public class SelectPicturePop extends BasePopupWindow implements View.OnClickListener {

    public static final String PAYMENTTYPE = "paymentType";

    private final View tvPhotoAlbum;
    private final View tvTakePictures;

    private final View tvWeixin;
    private final View tvZhifubao;
    private final TextView tvTitle;

    private ItemOnClickInterface mItemOnClickInterface;


    public SelectPicturePop(Context context) {
        super(context);
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        setContentView(R.layout.layout_selecter_pictur_pop);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        this.tvTakePictures = findViewById(R.id.tv_take_pictures);
        this.tvWeixin = findViewById(R.id.tv_weixin);
        this.tvPhotoAlbum = findViewById(R.id.tv_photo_album);
        this.tvZhifubao = findViewById(R.id.tv_zhifubao);
        View tvCancel = findViewById(R.id.tv_cancel);
        setPopupGravity(Gravity.BOTTOM);
        tvTakePictures.setOnClickListener(this);
        tvWeixin.setOnClickListener(this);
        tvPhotoAlbum.setOnClickListener(this);
        tvZhifubao.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The rows pair up: taking a picture and the first payment option call onCamera, and the
        // album and the second payment option call onPhotoAlbum.
        switch (v.getId()) {

            case R.id.tv_take_pictures://拍照(支付 微信)
            case R.id.tv_weixin:
                if (mItemOnClickInterface != null)
                    mItemOnClickInterface.onCamera();
                break;
            case R.id.tv_photo_album://从相册选择(支付 支付宝)
            case R.id.tv_zhifubao:
                if (mItemOnClickInterface != null)
                    mItemOnClickInterface.onPhotoAlbum();
                break;
            default:
                break;
        }
        // Dismissal runs for every click, including cancel and the case where no listener is set.
        dismiss();
    }

    /**
     * Switches the sheet into payment mode by setting the title, showing the payment rows and
     * hiding the picture rows; it returns this so it can be chained before the sheet is shown.
     */
    public SelectPicturePop setType(String type) {
        //支付
        tvTitle.setText("支付类型");
        tvWeixin.setVisibility(View.VISIBLE);
        tvZhifubao.setVisibility(View.VISIBLE);
        tvTakePictures.setVisibility(View.GONE);
        tvPhotoAlbum.setVisibility(View.GONE);
        return this;
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        mItemOnClickInterface = itemOnClickInterface;
    }

    /**
     * Both callbacks default to doing nothing, so a listener may handle only one of them.
     */
    public interface ItemOnClickInterface {
        default void onCamera() {

        }

        default void onPhotoAlbum() {
        }
    }


}
