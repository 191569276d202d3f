/*
 * Links MeFragment's view fields and click handlers to the views under a root view, and later
 * releases them. The constructor finds each id with a required lookup, so a layout lacking any of
 * them fails at bind time with an exception quoting the field or method; typed lookups also check
 * the view class. Clickable views get a debouncing listener that calls the matching fragment
 * method and are kept in private fields so unbind can later take the listener off. unbind nulls
 * every fragment field it set, clears those private references and finally target.
 */
package com.evritro.kzhifu.qxz.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzhifu.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * Each private View field here holds one clickable view only so unbind can later detach its
   * listener; nothing else reads them.
   */
  private View bindPhoneLayout;

  private View tvTodayEarnView;

  private View inputCodeLayout;

  private View tvAddQqView;

  private View ivShareActivityView;

  private View ivQxzMeAdView;

  private View tvShareLevelView;

  private View ivStaffServiceView;

  private View teachLayout;

  private View shareTipsLayout;

  private View inviteTipsLayout;

  private View tvWithdrawView;

  private View descContriLayout;

  private View levelLayout;

  private View settingLayout;

  private View ivCardMoreView;

  private View descInfoLayout;

  private View ivShareActivityCloseView;

  private View signActivityLayout;

  /**
   * Runs on the UI thread with the fragment and the root view to search; every lookup below is
   * required, so binding stops at the first missing id.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    target.mtvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mtvNick'", TextView.class);
    target.mtvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mtvPhone'", TextView.class);
    // One lookup serves both the mBindPhone field, kept as a plain View, and the bindPhone click
    // handler, which is why the failure text names both.
    view = Utils.findRequiredView(source, R.id.lay_bind_phone, "field 'mBindPhone' and method 'bindPhone'");
    target.mBindPhone = view;
    bindPhoneLayout = view;
    // The debouncing listener ignores taps that arrive before its debounce resets, so a quick
    // double tap calls bindPhone once; the same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    target.mtvShifuID = Utils.findRequiredViewAsType(source, R.id.tv_shifu_ID, "field 'mtvShifuID'", TextView.class);
    // Fetched untyped first so the listener can go on the raw view, then castView checks it is a
    // TextView for mtvTodayEarn; a wrong view type throws here.
    view = Utils.findRequiredView(source, R.id.tv_today_earn, "field 'mtvTodayEarn' and method 'goTodayEarn'");
    target.mtvTodayEarn = Utils.castView(view, R.id.tv_today_earn, "field 'mtvTodayEarn'", TextView.class);
    tvTodayEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    // These seven text views are display fields only and get no listener, so unbind merely nulls
    // them.
    target.mtvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mtvBalance'", TextView.class);
    target.mtvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'mtvWithdrawCount'", TextView.class);
    target.mtvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvDescCount'", TextView.class);
    target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
    target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
    target.mtvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'mtvShareTips'", TextView.class);
    target.mtvInviteTips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'mtvInviteTips'", TextView.class);
    // lay_input_code, like lay_bind_phone, is bound as a plain View field and also routes clicks
    // to inputInviteCode.
    view = Utils.findRequiredView(source, R.id.lay_input_code, "field 'mviewInputCode' and method 'inputInviteCode'");
    target.mviewInputCode = view;
    inputCodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputInviteCode();
      }
    });
    // tv_add_qq follows the same pattern as tv_today_earn: a TextView field plus a goAddQQ
    // listener on the same view.
    view = Utils.findRequiredView(source, R.id.tv_add_qq, "field 'mtvAddQQ' and method 'goAddQQ'");
    target.mtvAddQQ = Utils.castView(view, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    tvAddQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    // mViewShareActivity uses the untyped lookup, so any view class is accepted for it, while
    // iv_share_activity next must be an ImageView.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcy_notices, "field 'mRecy'", RecyclerView.class);
    target.mViewShareActivity = Utils.findRequiredView(source, R.id.view_share_activity, "field 'mViewShareActivity'");
    view = Utils.findRequiredView(source, R.id.iv_share_activity, "field 'mivShareActivity' and method 'onClickShareActivity'");
    target.mivShareActivity = Utils.castView(view, R.id.iv_share_activity, "field 'mivShareActivity'", ImageView.class);
    ivShareActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareActivity();
      }
    });
    // mMarqueetv must be a ViewFlipper and mRecyTextNotification a RecyclerView, or
    // findRequiredViewAsType throws with the quoted field name.
    target.mMarqueetv = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mMarqueetv'", ViewFlipper.class);
    target.mRecyTextNotification = Utils.findRequiredViewAsType(source, R.id.rcy_text_notification, "field 'mRecyTextNotification'", RecyclerView.class);
    // iv_qxz_me_ad binds to the field mivBanner and the handler goBannerAd; the id and the field
    // name differ, so search by id when changing the layout.
    view = Utils.findRequiredView(source, R.id.iv_qxz_me_ad, "field 'mivBanner' and method 'goBannerAd'");
    target.mivBanner = Utils.castView(view, R.id.iv_qxz_me_ad, "field 'mivBanner'", ImageView.class);
    ivQxzMeAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBannerAd();
      }
    });
    target.mtvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mtvLevel'", TextView.class);
    // tv_share_level calls goTeacherLevel, while lay_level further down calls goLevel; they are
    // separate handlers.
    view = Utils.findRequiredView(source, R.id.tv_share_level, "field 'mtvShareLevel' and method 'goTeacherLevel'");
    target.mtvShareLevel = Utils.castView(view, R.id.tv_share_level, "field 'mtvShareLevel'", TextView.class);
    tvShareLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeacherLevel();
      }
    });
    target.mtvRegisterDay = Utils.findRequiredViewAsType(source, R.id.tv_register_day, "field 'mtvRegisterDay'", TextView.class);
    // Two more display-only views, a ViewFlipper and a plain View, with no click handling.
    target.mVFAcceptAwardTip = Utils.findRequiredViewAsType(source, R.id.view_flipper_accept_award_tip, "field 'mVFAcceptAwardTip'", ViewFlipper.class);
    target.mviewAcceptAward = Utils.findRequiredView(source, R.id.lay_accept_award, "field 'mviewAcceptAward'");
    // From here on the views are bound for clicks only; the fragment gets no field for them, and
    // this class keeps the only reference.
    view = Utils.findRequiredView(source, R.id.iv_staff_service, "method 'goStaffService'");
    ivStaffServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStaffService();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_teach, "method 'goTeach'");
    teachLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeach();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_tips, "method 'share'");
    shareTipsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_invite_tips, "method 'apprentice'");
    inviteTipsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apprentice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withdraw'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_contri, "method 'goDescContri'");
    descContriLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescContri();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_level, "method 'goLevel'");
    levelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_setting, "method 'goSetting'");
    settingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    // iv_card_more also calls goTodayEarn, so it and tv_today_earn share one handler; each still
    // has its own listener and its own field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_card_more, "method 'goTodayEarn'");
    ivCardMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_info, "method 'goDescCount'");
    descInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescCount();
      }
    });
    // The close icon has its own handler, separate from onClickShareActivity on iv_share_activity.
    view = Utils.findRequiredView(source, R.id.iv_share_activity_close, "method 'closeShareActivity'");
    ivShareActivityCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeShareActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sign_activity, "method 'goSignActivity'");
    signActivityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSignActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the very end, so this check turns a second unbind into an
    // IllegalStateException rather than a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-six view fields set in the constructor are cleared, so fragment code that reads
    // them after unbind sees null.
    target.mivHead = null;
    target.mtvNick = null;
    target.mtvPhone = null;
    target.mBindPhone = null;
    target.mtvShifuID = null;
    target.mtvTodayEarn = null;
    target.mtvBalance = null;
    target.mtvWithdrawCount = null;
    target.mtvDescCount = null;
    target.mtvTotalDescCount = null;
    target.mtvDescDescCount = null;
    target.mtvShareTips = null;
    target.mtvInviteTips = null;
    target.mviewInputCode = null;
    target.mtvAddQQ = null;
    target.mRecy = null;
    target.mViewShareActivity = null;
    target.mivShareActivity = null;
    target.mMarqueetv = null;
    target.mRecyTextNotification = null;
    target.mivBanner = null;
    target.mtvLevel = null;
    target.mtvShareLevel = null;
    target.mtvRegisterDay = null;
    target.mVFAcceptAwardTip = null;
    target.mviewAcceptAward = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable; nineteen views are handled, one per private field.
    bindPhoneLayout.setOnClickListener(null);
    bindPhoneLayout = null;
    tvTodayEarnView.setOnClickListener(null);
    tvTodayEarnView = null;
    inputCodeLayout.setOnClickListener(null);
    inputCodeLayout = null;
    tvAddQqView.setOnClickListener(null);
    tvAddQqView = null;
    ivShareActivityView.setOnClickListener(null);
    ivShareActivityView = null;
    ivQxzMeAdView.setOnClickListener(null);
    ivQxzMeAdView = null;
    tvShareLevelView.setOnClickListener(null);
    tvShareLevelView = null;
    ivStaffServiceView.setOnClickListener(null);
    ivStaffServiceView = null;
    teachLayout.setOnClickListener(null);
    teachLayout = null;
    shareTipsLayout.setOnClickListener(null);
    shareTipsLayout = null;
    inviteTipsLayout.setOnClickListener(null);
    inviteTipsLayout = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    descContriLayout.setOnClickListener(null);
    descContriLayout = null;
    levelLayout.setOnClickListener(null);
    levelLayout = null;
    settingLayout.setOnClickListener(null);
    settingLayout = null;
    ivCardMoreView.setOnClickListener(null);
    ivCardMoreView = null;
    descInfoLayout.setOnClickListener(null);
    descInfoLayout = null;
    ivShareActivityCloseView.setOnClickListener(null);
    ivShareActivityCloseView = null;
    signActivityLayout.setOnClickListener(null);
    signActivityLayout = null;

    this.target = null;
  }
}
