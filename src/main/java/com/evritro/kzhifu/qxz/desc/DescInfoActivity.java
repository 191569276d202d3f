/*
 * Shows the total and valid counts and a list of records, filled from one request made when the
 * screen is created. onCreate binds the views, then init prepares an empty list shared with the
 * adapter, attaches the presenter and sends the request. The presenter later calls showDescInfo,
 * which refills that same list and updates the counts.
 */
package com.evritro.kzhifu.qxz.desc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.kzhifu.R;
import com.evritro.kzhifu.base.BaseActivity;
import com.evritro.kzhifu.entity.been.DescInfoItemBeen;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.entity.result.DescInfoResult;
import com.evritro.kzhifu.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 徒弟详情
 */
public class DescInfoActivity extends BaseActivity implements IDescInfoView {

    @BindView(R.id.recy_record)
    RecyclerView mRecy;

    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;

    @BindView(R.id.tv_valid_desc_count)
    TextView mtvValidDescCount;

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;

    DescInfoRecordAdapter mAdapter;

    DescInfoPresent mPresent;

    List<DescInfoItemBeen> mDatas;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc_info);
        ButterKnife.bind(DescInfoActivity.this);
        init();
    }

    private void init() {
        mtvTitle.setText("徒弟详情");
        // The adapter is given this very list, so showDescInfo must change it in place and notify,
        // not replace it.
        mDatas = new ArrayList<>();
        mAdapter = new DescInfoRecordAdapter(DescInfoActivity.this,mDatas);
        mRecy.setLayoutManager(new LinearLayoutManager(DescInfoActivity.this));
        mRecy.setAdapter(mAdapter);
        mPresent = new DescInfoPresent();
        // Attached before the request, because getDescInfo uses the view at once to show loading.
        mPresent.attachView(this);
        // An empty BaseRequest is sent as JSON; the presenter parses it back into a string map for
        // the call.
        BaseRequest request = new BaseRequest();
        mPresent.getDescInfo(JSON.toJSONString(request));
    }



    /**
     * Starts the screen with no extras; everything it shows comes from its own request.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, DescInfoActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the request, so no answer reaches the closed screen.
        mPresent.detachView();
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
        // The screen changes only when ResultUtil.checkCode accepts the result; otherwise the
        // previous list and counts stay.
        if(ResultUtil.checkCode(DescInfoActivity.this,result)){
            mDatas.clear();
            List<DescInfoItemBeen> items = result.getData().getItems();
            // When items is null the list ends up empty rather than keeping old rows.
            if(items != null){
                mDatas.addAll(items);
            }
            mAdapter.notifyDataSetChanged();
            // Concatenating with an empty string turns each count into text for setText.
            mtvTotalDescCount.setText(result.getData().getTotalDesc()+"");
            mtvValidDescCount.setText(result.getData().getValidDesc()+"");
        }
    }
}
