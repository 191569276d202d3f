/*
 * Tab fragment that loads the logged-in user through MePresent and fills its counts, incomes,
 * texts and invite code. It then draws one QR bitmap of the invite link into three image views.
 * Loading runs once the view exists, and again when MainActivity calls loadData after a login;
 * with no token nothing is requested. The stored invite link feeds the WeChat share. ButterKnife
 * binds the click handlers, which open server pages, copy the code, share to WeChat, save a view
 * as a PNG or switch the share panel.
 */
package com.evritro.kzhifu.qxz.desc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.base.BaseFragment;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.entity.result.FloatIconResult;
import com.evritro.kzhifu.entity.result.MainNotificationResult;
import com.evritro.kzhifu.entity.result.QxzUserResult;
import com.evritro.kzhifu.qxz.me.IMeView;
import com.evritro.kzhifu.qxz.me.MePresent;
import com.evritro.kzhifu.qxz.me.TextRowAdapter;
import com.evritro.kzhifu.utils.AppUtils;
import com.evritro.kzhifu.utils.FileUtils;
import com.evritro.kzhifu.utils.ImageUtil;
import com.evritro.kzhifu.utils.ResultUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 收徒: the user's invite code and link (as a QR code), the apprentice counts and incomes, and the
 * ways to share the link.
 */
public class DescDetailFragment extends BaseFragment implements IMeView {

    private static final int[] SHARE_WAYS = {R.id.btn_share_1, R.id.btn_share_2, R.id.btn_share_3, R.id.btn_share_4, R.id.btn_share_5};

    @BindView(R.id.sv_content)
    NestedScrollView mSV;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvValidDescCount;
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_desc_desc_count)
    TextView mtvDescDescCount;
    @BindView(R.id.tv_desc_income)
    TextView mtvDescIncome;
    @BindView(R.id.tv_income_from_desc)
    TextView mtvIncomeFromDesc;
    @BindView(R.id.tv_income_from_desc_desc)
    TextView mtvIncomeFromDescDesc;
    @BindView(R.id.tv_today_desc_num)
    TextView mtvTodayDescNum;
    @BindView(R.id.tv_code)
    TextView mtvCode;
    @BindView(R.id.rcy_doc)
    RecyclerView mRecyDoc;
    @BindView(R.id.tv_level)
    TextView mtvLevel;
    @BindView(R.id.tv_award_per_valid_tip)
    TextView mtvAwardPrevalidTip;
    @BindView(R.id.tv_share_money)
    TextView mtvShareMoney;
    @BindView(R.id.lay_share_body)
    View mShareBody;
    @BindView(R.id.tv_total_desc_income)
    TextView mtvTotalDeescIncome;
    @BindView(R.id.tv_share_type_4_code)
    TextView mtvShareType4Code;
    @BindView(R.id.iv_code)
    ImageView mivCode;
    @BindView(R.id.iv_share_type_4_code_one)
    ImageView mivShareType4CodeOne;
    @BindView(R.id.iv_share_type_4_code_two)
    ImageView mivShareType4CodeTwo;
    @BindView(R.id.cb_show_rule)
    CheckBox mCbRule;
    @BindView(R.id.tv_rule_detail)
    TextView mtvRuleDetail;

    View mRoot;
    MePresent mPresent;
    /**
     * Created with the fragment, so the doc list has an adapter even before the first answer.
     */
    TextRowAdapter mDocAdapter = new TextRowAdapter();
    /**
     * Set from the last user answer and null until then; the QR codes and the WeChat share read
     * it.
     */
    String mInviteUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_desc_detail, container, false);
        // Fills the @BindView fields from mRoot; before this line they are null.
        ButterKnife.bind(this, mRoot);
        mRecyDoc.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyDoc.setAdapter(mDocAdapter);
        // The rule text shows only while the box is checked.
        mCbRule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mtvRuleDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        mPresent = new MePresent();
        // Attached before loadData and detached in onDestroyView, matching the life of the view.
        mPresent.attachView(this);
        loadData();
        return mRoot;
    }

    public void loadData() {
        // Without a token no request goes out; MainActivity calls this again after a login.
        if (!TextUtils.isEmpty(BaseRequest.token)) {
            // The body is a bare BaseRequest, so the token is its only field.
            mPresent.getUserInfo(JSON.toJSONString(new BaseRequest()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresent.detachView();
    }

    @Override
    public void getUserInfo(QxzUserResult result) {
        // Nothing is filled unless ResultUtil.checkCode accepts the answer.
        if (!ResultUtil.checkCode(getActivity(), result)) return;
        QxzUserResult.Data user = result.data;
        // Int counts become text through + "", so 3 becomes "3"; setText with a bare int would be
        // read as a resource id.
        mtvValidDescCount.setText(user.validDesc + "");
        mtvTotalDescCount.setText(user.totalDesc + "");
        mtvDescDescCount.setText(user.descDesc + "");
        mtvDescIncome.setText(user.descIncome);
        mtvIncomeFromDesc.setText(user.incomeFromDesc);
        mtvIncomeFromDescDesc.setText(user.incomeFromDescDesc);
        mtvTotalDeescIncome.setText(user.totalDescIncome);
        mtvTodayDescNum.setText(user.todayDesc + "");
        // The same code is copied, shown for share way 4 and put into the WeChat share's
        // description.
        mtvCode.setText(user.inviteCode);
        mtvShareType4Code.setText(user.inviteCode);
        mtvLevel.setText(user.level);
        mtvAwardPrevalidTip.setText(user.awardPerValid);
        mtvShareMoney.setText(user.shareMoney);
        mtvRuleDetail.setText(user.ruleDetail);
        mDocAdapter.setTexts(user.docs);
        mInviteUrl = user.inviteUrl;
        try {
            // One bitmap of size 300 is reused for all three image views.
            Bitmap qrCode = ImageUtil.createQRCode(mInviteUrl, 300);
            mivCode.setImageBitmap(qrCode);
            mivShareType4CodeOne.setImageBitmap(qrCode);
            mivShareType4CodeTwo.setImageBitmap(qrCode);
        } catch (Exception e) {
            showToast("二维码生成失败");
        }
    }

    /**
     * Each of these four views opens the "level" server page.
     */
    @OnClick({R.id.tv_level, R.id.tv_award_per_valid_tip, R.id.iv_look_rule_detail, R.id.tv_look_rule_detail})
    void goLevel() {
        AppUtils.openServerPage(getActivity(), "level");
    }

    @OnClick({R.id.tv_desc_desc_income_tip_more, R.id.iv_desc_desc_income_tip_more})
    void goIncomeInfo() {
        AppUtils.openServerPage(getActivity(), "incomeInfo");
    }

    @OnClick(R.id.lay_share_ad)
    void goShareByAD() {
        AppUtils.openServerPage(getActivity(), "shareByAd");
    }

    /**
     * Both count rows open the list screen DescInfoActivity.
     */
    @OnClick({R.id.lay_valid_desc_count, R.id.lay_total_desc_count})
    void goDescInfo() {
        DescInfoActivity.start(getActivity());
    }

    @OnClick(R.id.lay_copy_code)
    void copyCode() {
        // Copies the text now shown in mtvCode, which is the last answer's invite code.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", mtvCode.getText()));
        showToast("邀请码已复制");
    }

    @OnClick(R.id.lay_share_weichat)
    void shareNormal() {
        // Session sends to a single chat; shareIncome uses the timeline instead.
        shareToWechat(SendMessageToWX.Req.WXSceneSession);
    }

    @OnClick(R.id.lay_go_share_income)
    void shareIncome() {
        shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Hands the invite link to WeChat, to a chat or to the timeline.
     */
    private void shareToWechat(int scene) {
        // The API object is created and registered again on every share rather than kept.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), Constant.WEICHAT_APPID);
        api.registerApp(Constant.WEICHAT_APPID);
        // The page link is the invite URL from the last user answer.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(mInviteUrl));
        message.title = getString(R.string.app_name);
        message.description = "邀请码 " + mtvCode.getText();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Each request gets its own transaction, made from the current time in milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    @OnClick({R.id.lay_share_qr_one, R.id.lay_share_qr_two})
    void saveBitmap(View view) {
        // The folder is made first so the file can be created inside it.
        FileUtils.createDir(Constant.APP_ROOT_DIR);
        // Timestamped names such as share_<millis>.png keep earlier saves from being overwritten.
        File file = new File(Constant.APP_ROOT_DIR, "share_" + System.currentTimeMillis() + ".png");
        try {
            ImageUtil.saveViewAsPng(view, file);
            showToast("已保存到 " + file.getPath());
        } catch (Exception e) {
            showToast("保存失败");
        }
    }

    @OnClick(R.id.tv_save_share_type_2)
    void saveShareType2() {
        // Saves the whole share panel rather than a tapped row.
        saveBitmap(mShareBody);
    }

    /**
     * Marks the way that was tapped and shows its panel; way 4 shows its code views too.
     */
    @OnClick({R.id.btn_share_1, R.id.btn_share_2, R.id.btn_share_3, R.id.btn_share_4, R.id.btn_share_5})
    void goShareType(View view) {
        // Only the tapped button stays selected; tapping way 2 deselects ways 1, 3, 4 and 5.
        for (int id : SHARE_WAYS) {
            mRoot.findViewById(id).setSelected(id == view.getId());
        }
        // The panel stays visible once any way has been chosen.
        mShareBody.setVisibility(View.VISIBLE);
        // Only way 4 shows the code text and both QR images; every other way hides them.
        int type4 = view.getId() == R.id.btn_share_4 ? View.VISIBLE : View.GONE;
        mtvShareType4Code.setVisibility(type4);
        mivShareType4CodeOne.setVisibility(type4);
        mivShareType4CodeTwo.setVisibility(type4);
    }

    /**
     * Left empty: this tab shows none of the Me screen's notices or float icon.
     */
    @Override
    public void showNotificationView(MainNotificationResult notificationResult) {
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult floatIconResult) {
    }

    @Override
    public void showFloatIcon(String bitmapUrl) {
    }
}
