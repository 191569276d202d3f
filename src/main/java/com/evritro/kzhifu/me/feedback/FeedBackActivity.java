/*
 * Feedback form with a text box and three picture slots. Tapping an empty slot opens the system
 * image picker with the slot index as request code, and onActivityResult shows the chosen picture
 * in that slot; tapping a filled slot opens DisplayPictureActivity instead. submit() turns each
 * filled slot into a Base64 string, packs text and pictures into a FeedbackRequest serialized as
 * JSON and hands it to FeedbackPresent, which later calls back showFeedbackResult. A slot counts
 * as filled while its delete icon is visible, and the picture view's tag holds its URI.
 */
package com.evritro.kzhifu.me.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.base.BaseActivity;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.been.ServiceQQBeen;
import com.evritro.kzhifu.entity.request.FeedbackRequest;
import com.evritro.kzhifu.entity.result.BaseResult;
import com.evritro.kzhifu.utils.AppUtils;
import com.evritro.kzhifu.utils.ImageUtil;
import com.evritro.kzhifu.utils.ResultUtil;

public class FeedBackActivity extends BaseActivity implements IFeedbackView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.et_desc)
    EditText metDesc;
    @BindView(R.id.tv_desc_length)
    TextView mtvDescLength;
    @BindView(R.id.iv_first_picture)
    ImageView mivFirstPicture;
    @BindView(R.id.iv_two_picture)
    ImageView mivTwoPicture;
    @BindView(R.id.iv_three_picture)
    ImageView mivThreePicture;

    @BindView(R.id.iv_first_delete)
    ImageView mivFirstDelete;
    @BindView(R.id.iv_two_delete)
    ImageView mivTwoDelete;
    @BindView(R.id.iv_three_delete)
    ImageView mivThreeDelete;

    @BindView(R.id.tv_add_qq)
    TextView mtvAddQQ;

    /**
     * The two arrays share indexes 0 to 2, so mivPictures[i] and mivDeletes[i] belong to the same
     * slot; init() fills them and every slot handler indexes into them.
     */
    ImageView[] mivPictures;
    ImageView[] mivDeletes;

    FeedbackPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private void init() {
        // Attached here and detached in onDestroy, bracketing the activity's life.
        mPresent = new FeedbackPresent();
        mPresent.attachView(this);
        mtvTitle.setText("我要反馈");
        // The contact line keeps its layout text while Constant.SERVICE_QQ is null.
        ServiceQQBeen serviceQQBeen = Constant.SERVICE_QQ;
        if (serviceQQBeen != null) {
            mtvAddQQ.setText(serviceQQBeen.getQqTips() + serviceQQBeen.getQqNumber());
        }

        mivPictures = new ImageView[]{mivFirstPicture, mivTwoPicture, mivThreePicture};
        mivDeletes = new ImageView[]{mivFirstDelete, mivTwoDelete, mivThreeDelete};
        metDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // The counter shows the current length against 50; for example, 12 characters
                // gives "12/50".
                mtvDescLength.setText(length + "/50");
            }
        });
    }

    @OnClick(R.id.lay_add_qq)
    void goAddQQ() {
        // Does nothing while no service contact is configured.
        if (Constant.SERVICE_QQ != null)
            joinQQGroup(Constant.SERVICE_QQ.getQqKeyAndroid());
    }

    /****************
     *
     * 发起手Q客户端申请加群流程
     *
     * @param key 加群用的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        return AppUtils.joinQQGroup(this, key);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    @OnClick({R.id.iv_first_picture, R.id.iv_two_picture, R.id.iv_three_picture})
    void choseImg(View view) {
        int postion;
        switch (view.getId()) {
            case R.id.iv_first_picture:
                postion = 0;
                break;
            case R.id.iv_two_picture:
                postion = 1;
                break;
            case R.id.iv_three_picture:
                postion = 2;
                break;
            default:
                postion = 0;
        }
        // A visible delete icon means the slot already holds a picture, so the tap previews it
        // instead of picking a new one.
        if (mivDeletes[postion].getVisibility() == View.VISIBLE) {
            //放大查看图片
            Uri uri = (Uri) mivPictures[postion].getTag();
            if(uri != null){
                DisplayPictureActivity.start(this, uri);
            }
        } else {
            chosePicture(postion);
        }
    }

    private void chosePicture(int postion) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The slot index doubles as the request code, which onActivityResult passes to
        // displayPicture as the slot to fill.
        startActivityForResult(intent, postion);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot unchanged.
        if (resultCode == Activity.RESULT_OK) {
            displayPicture(requestCode, data.getData());
        }
    }

    @OnClick({R.id.iv_first_delete, R.id.iv_two_delete, R.id.iv_three_delete})
    void deletePicture(View view) {
        int postion;
        switch (view.getId()) {
            case R.id.iv_first_delete:
                postion = 0;
                break;
            case R.id.iv_two_delete:
                postion = 1;
                break;
            case R.id.iv_three_delete:
                postion = 2;
                break;
            default:
                postion = 0;
        }
        resetPicture(postion);
    }

    private void resetPicture(int postion) {
        mivDeletes[postion].setVisibility(View.GONE);
        // Hiding the delete icon marks the slot empty; the URI tag stays in place, but choseImg
        // and submit check only the icon.
        mivPictures[postion].setImageResource(R.drawable.bg_white_small_radius);
    }

    private void displayPicture(int postion, Uri uri) {
        mivPictures[postion].setImageURI(uri);
        // The URI is kept as a tag because submit and the preview read it back from the view.
        mivPictures[postion].setTag(uri);
        mivDeletes[postion].setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        String feedback = metDesc.getText().toString();
        // Empty slots hold "", so the request carries all three picture fields.
        String[] base64Pictures = new String[3];
        // count counts empty slots. With no text and count 3 nothing is sent, while text or any
        // one picture is enough; for example, empty text with only the second slot filled gives
        // count 2 and submits.
        int count = 0;
        for (int i = 0; i < mivPictures.length; i++) {
            if (mivDeletes[i].getVisibility() == View.VISIBLE) {
                base64Pictures[i] = getPictureBase64((Uri) mivPictures[i].getTag());
                if (TextUtils.isEmpty(base64Pictures[i])) {
                    // An unreadable picture is told and its slot emptied; nothing is sent.
                    resetPicture(i);
                    showToast("图片读取失败，请重新选择");
                    return;
                }
            } else {
                base64Pictures[i] = "";
                count++;
            }
        }

        if (TextUtils.isEmpty(feedback) && count == 3) {
            showToast("请填写反馈信息!");
            return;
        }
        FeedbackRequest request = new FeedbackRequest();
        request.setContent(feedback);
        request.setPic1(base64Pictures[0]);
        request.setPic2(base64Pictures[1]);
        request.setPic3(base64Pictures[2]);
        // The request goes out as a JSON string; FeedbackPresent parses it back into a string map
        // for the call.
        String jsonString = JSON.toJSONString(request);
        mPresent.feedback(jsonString);

    }

    /**
     * Returns "" for a null URI or when loading or encoding fails; submit then stops with a notice.
     */
    private String getPictureBase64(Uri uri) {
        if (uri == null)
            return "";
        String picture = "";
        try {
            Bitmap bitmap = ImageUtil.getBitmapFormUri(this, uri);
            picture = ImageUtil.Bitmap2StrByBase64(bitmap);
        } catch (Exception e) {
            picture = "";
        }
        return picture;
    }

    @Override
    public void showFeedbackResult(BaseResult baseResult) {
        // On a true return from ResultUtil.checkCode the activity thanks the user and closes;
        // otherwise it stays open.
        if (ResultUtil.checkCode(this, baseResult)) {
            showToast("提交成功，感谢您的反馈");
            finish();
        }
    }

    /**
     * Opens the empty form; no extras are needed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }
}
