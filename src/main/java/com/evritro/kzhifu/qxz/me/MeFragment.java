/*
 * Builds the signed-in user's 我的 screen from four server answers that MePresent hands back through
 * the IMeView callbacks: user info, notices, the float icon and, when not yet loaded, the config.
 * onCreateView binds the views, attaches a new presenter and starts loadData. Each callback then
 * fills its own views and stores the banner and share-activity links that later taps open. Most
 * rows open another activity, a named server page through AppUtils.openServerPage, or tab 1 of the
 * hosting MainActivity. The invite-code dialog sends its code through the presenter, which reloads
 * the user on success.
 */
package com.evritro.kzhifu.qxz.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.kzhifu.MainActivity;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.base.BaseFragment;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.been.ServiceQQBeen;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.entity.request.ConfigRequest;
import com.evritro.kzhifu.entity.request.InviteCodeRequest;
import com.evritro.kzhifu.entity.result.FloatIconResult;
import com.evritro.kzhifu.entity.result.MainNotificationResult;
import com.evritro.kzhifu.entity.result.QxzUserResult;
import com.evritro.kzhifu.login.BindPhoneActivity;
import com.evritro.kzhifu.me.feedback.FeedBackActivity;
import com.evritro.kzhifu.qxz.desc.DescInfoActivity;
import com.evritro.kzhifu.qxz.location.ChoseLocationActivity;
import com.evritro.kzhifu.utils.AppUtils;
import com.evritro.kzhifu.utils.ImageUtil;
import com.evritro.kzhifu.utils.ResultUtil;

import java.util.List;

/**
 * 我的: the user's info, incomes and apprentices, the notices, and the ways on to other screens.
 */
public class MeFragment extends BaseFragment implements IMeView {

    /**
     * ButterKnife.bind fills these in onCreateView, so each one is null before that.
     */
    @BindView(R.id.iv_head)
    ImageView mivHead;
    @BindView(R.id.tv_nick)
    TextView mtvNick;
    @BindView(R.id.tv_phone)
    TextView mtvPhone;
    @BindView(R.id.lay_bind_phone)
    View mBindPhone;
    @BindView(R.id.tv_shifu_ID)
    TextView mtvShifuID;
    @BindView(R.id.tv_today_earn)
    TextView mtvTodayEarn;
    @BindView(R.id.tv_balance)
    TextView mtvBalance;
    @BindView(R.id.tv_withdraw_count)
    TextView mtvWithdrawCount;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvDescCount;
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_desc_desc_count)
    TextView mtvDescDescCount;
    @BindView(R.id.tv_share_tips)
    TextView mtvShareTips;
    @BindView(R.id.tv_invite_tips)
    TextView mtvInviteTips;
    @BindView(R.id.lay_input_code)
    View mviewInputCode;
    @BindView(R.id.tv_add_qq)
    TextView mtvAddQQ;
    @BindView(R.id.rcy_notices)
    RecyclerView mRecy;
    @BindView(R.id.view_share_activity)
    View mViewShareActivity;
    @BindView(R.id.iv_share_activity)
    ImageView mivShareActivity;
    @BindView(R.id.view_flipper)
    ViewFlipper mMarqueetv;
    @BindView(R.id.rcy_text_notification)
    RecyclerView mRecyTextNotification;
    @BindView(R.id.iv_qxz_me_ad)
    ImageView mivBanner;
    @BindView(R.id.tv_level)
    TextView mtvLevel;
    @BindView(R.id.tv_share_level)
    TextView mtvShareLevel;
    @BindView(R.id.tv_register_day)
    TextView mtvRegisterDay;
    @BindView(R.id.view_flipper_accept_award_tip)
    ViewFlipper mVFAcceptAwardTip;
    @BindView(R.id.lay_accept_award)
    View mviewAcceptAward;

    /**
     * A new presenter is made in each onCreateView and detached in onDestroyView.
     */
    MePresent mPresent;
    /**
     * Both adapters are created with the fragment, not with its view, so they exist before any
     * result arrives and keep their texts when onCreateView runs again.
     */
    TextRowAdapter mNoticeAdapter = new TextRowAdapter();
    TextRowAdapter mTextAdapter = new TextRowAdapter();
    /**
     * Both links stay null until the float-icon and notification results arrive; AppUtils.openUrl
     * does nothing on null, so an early tap is ignored.
     */
    String mShareActivityUrl;
    String mBannerUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding has to come before the adapters are set and before loadData, because its
        // callbacks write to the bound views.
        ButterKnife.bind(this, view);
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecy.setAdapter(mNoticeAdapter);
        mRecyTextNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyTextNotification.setAdapter(mTextAdapter);
        // The view is attached before loadData, so the presenter has a view to hand the answers
        // to.
        mPresent = new MePresent();
        mPresent.attachView(this);
        loadData();
        return view;
    }

    /**
     * Loads the user, the notices and the float icon for the saved token, and the config when the
     * login screens have not loaded it.
     */
    public void loadData() {
        // Without a saved token nothing is requested, and the screen keeps its layout defaults.
        if (TextUtils.isEmpty(BaseRequest.token)) return;
        String request = JSON.toJSONString(new BaseRequest());
        // An empty IS_SHOW_LOGIN_QQ means no config has been stored yet, so it is fetched and its
        // callback fills the QQ row; otherwise the stored SERVICE_QQ is shown at once through the
        // same callback, with no icon link.
        if (TextUtils.isEmpty(Constant.IS_SHOW_LOGIN_QQ)) {
            ConfigRequest configRequest = new ConfigRequest();
            configRequest.setV(AppUtils.getVersionCode(getActivity()));
            mPresent.getConfig(JSON.toJSONString(configRequest));
        } else {
            showFloatIcon(null);
        }
        // The three requests share one JSON body, and each answer fills its own views.
        mPresent.getUserInfo(request);
        mPresent.getNotification(request);
        mPresent.getFloatIcon(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with attachView in onCreateView; a recreated view gets a fresh presenter.
        mPresent.detachView();
    }

    @Override
    public void getUserInfo(QxzUserResult result) {
        // checkCode decides whether the answer is usable, and on false no view changes.
        if (!ResultUtil.checkCode(getActivity(), result)) return;
        QxzUserResult.Data user = result.data;
        ImageUtil.load(mivHead, user.avatar);
        mtvNick.setText(user.nick);
        mtvPhone.setText(user.phone);
        // The bind-phone row shows only while the user has no phone.
        mBindPhone.setVisibility(TextUtils.isEmpty(user.phone) ? View.VISIBLE : View.GONE);
        // With an inviter, the master's ID shows and the invite-code row is hidden; without one,
        // the ID reads 无 and the row offers to enter a code.
        mtvShifuID.setText("师傅ID: " + (user.hasInviter ? user.shifuId : "无"));
        mviewInputCode.setVisibility(user.hasInviter ? View.GONE : View.VISIBLE);
        mtvTodayEarn.setText(user.todayEarn);
        mtvBalance.setText(user.balance);
        // Joining each count with "" hands setText text rather than a number it could take as a
        // resource id.
        mtvWithdrawCount.setText(user.withdrawCount + "");
        mtvDescCount.setText(user.validDesc + "");
        mtvTotalDescCount.setText(user.totalDesc + "");
        mtvDescDescCount.setText(user.descDesc + "");
        mtvShareTips.setText(user.shareTips);
        mtvInviteTips.setText(user.inviteTips);
        mtvLevel.setText(user.level);
        mtvShareLevel.setText(user.shareLevel);
        // E.g. a registerDay of 12 shows 注册第12天.
        mtvRegisterDay.setText("注册第" + user.registerDay + "天");
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
        if (!ResultUtil.checkCode(getActivity(), result)) return;
        // setTexts copies each list and treats null as empty.
        mNoticeAdapter.setTexts(result.data.notices);
        mTextAdapter.setTexts(result.data.texts);
        fillFlipper(mMarqueetv, result.data.marquees);
        fillFlipper(mVFAcceptAwardTip, result.data.awardTips);
        // The award row shows only when at least one award tip was added, so a null or empty list
        // hides it.
        mviewAcceptAward.setVisibility(mVFAcceptAwardTip.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        // The banner link is kept for goBannerAd.
        mBannerUrl = result.data.bannerUrl;
        ImageUtil.load(mivBanner, result.data.bannerImage);
    }

    private void fillFlipper(ViewFlipper flipper, List<String> texts) {
        // Old children are removed first, so a reload replaces the texts instead of adding to
        // them.
        flipper.removeAllViews();
        // A null list leaves the flipper empty and returns before startFlipping.
        if (texts == null) return;
        for (String text : texts) {
            // Each text gets its own item_text row, whose root must be a TextView for this cast.
            TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_text, flipper, false);
            view.setText(text);
            flipper.addView(view);
        }
        flipper.startFlipping();
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {
        // Unlike the other callbacks, no message is shown here: a non-success code or missing data
        // just leaves the share-activity view as it is.
        if (result.getCode() != Constant.SUCCESS_CODE || result.data == null) return;
        mShareActivityUrl = result.data.url;
        // Each successful result shows the view again, even after closeShareActivity has hidden
        // it.
        mViewShareActivity.setVisibility(View.VISIBLE);
        ImageUtil.load(mivShareActivity, result.data.icon);
    }

    /**
     * Config callback: the service QQ row follows the config.
     */
    @Override
    public void showFloatIcon(String bitmapUrl) {
        // The argument is not read. The text comes from the SERVICE_QQ stored by getConfig, and a
        // null value leaves the row untouched.
        ServiceQQBeen serviceQQBeen = Constant.SERVICE_QQ;
        if (serviceQQBeen != null) {
            mtvAddQQ.setText(serviceQQBeen.getQqTips() + serviceQQBeen.getQqNumber());
        }
    }

    @OnClick(R.id.lay_bind_phone)
    void bindPhone() {
        BindPhoneActivity.start(getActivity());
    }

    @OnClick(R.id.lay_desc_info)
    void goDescCount() {
        DescInfoActivity.start(getActivity());
    }

    @OnClick(R.id.lay_desc_contri)
    void goDescContri() {
        DescInfoActivity.start(getActivity());
    }

    @OnClick(R.id.iv_staff_service)
    void goStaffService() {
        FeedBackActivity.start(getActivity());
    }

    @OnClick(R.id.lay_setting)
    void goSetting() {
        ChoseLocationActivity.start(getActivity());
    }

    @OnClick(R.id.tv_add_qq)
    void goAddQQ() {
        // Without a loaded config the tap does nothing; joinQQGroup's boolean result is not
        // checked here.
        if (Constant.SERVICE_QQ != null) {
            AppUtils.joinQQGroup(getActivity(), Constant.SERVICE_QQ.getQqKeyAndroid());
        }
    }

    /**
     * Both tips rows need the fragment to be hosted by MainActivity, or the cast throws; each one
     * switches to tab 1.
     */
    @OnClick(R.id.lay_share_tips)
    void share() {
        ((MainActivity) getActivity()).showTab(1);
    }

    @OnClick(R.id.lay_invite_tips)
    void apprentice() {
        ((MainActivity) getActivity()).showTab(1);
    }

    @OnClick(R.id.iv_share_activity_close)
    void closeShareActivity() {
        mViewShareActivity.setVisibility(View.GONE);
    }

    /**
     * The dialog builds its own EditText. The positive button closes the dialog even when the code
     * is empty, after showing the toast.
     */
    @OnClick(R.id.lay_input_code)
    void inputInviteCode() {
        final EditText editText = new EditText(getActivity());
        editText.setHint("请输入邀请码");
        new AlertDialog.Builder(getActivity())
                .setTitle("填写邀请码")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String code = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            showToast("请输入邀请码");
                            return;
                        }
                        InviteCodeRequest request = new InviteCodeRequest();
                        request.setCode(code);
                        // On success MePresent reloads the user info, which hides the code row
                        // once an inviter is set.
                        mPresent.inputInviteCode(JSON.toJSONString(request));
                    }
                })
                .show();
    }

    @OnClick(R.id.iv_share_activity)
    void onClickShareActivity() {
        AppUtils.openUrl(getActivity(), mShareActivityUrl);
    }

    @OnClick(R.id.iv_qxz_me_ad)
    void goBannerAd() {
        AppUtils.openUrl(getActivity(), mBannerUrl);
    }

    /**
     * The earn figure and the card's more icon open the same page; openServerPage builds Base_Url
     * + "page/" + name, e.g. Base_Url + "page/todayEarn".
     */
    @OnClick({R.id.tv_today_earn, R.id.iv_card_more})
    void goTodayEarn() {
        AppUtils.openServerPage(getActivity(), "todayEarn");
    }

    @OnClick(R.id.lay_level)
    void goLevel() {
        AppUtils.openServerPage(getActivity(), "level");
    }

    @OnClick(R.id.tv_share_level)
    void goTeacherLevel() {
        AppUtils.openServerPage(getActivity(), "teacherLevel");
    }

    @OnClick(R.id.lay_teach)
    void goTeach() {
        AppUtils.openServerPage(getActivity(), "teach");
    }

    @OnClick(R.id.lay_sign_activity)
    void goSignActivity() {
        AppUtils.openServerPage(getActivity(), "sign");
    }

    @OnClick(R.id.tv_withdraw)
    void withdraw() {
        AppUtils.openServerPage(getActivity(), "withdraw");
    }
}
