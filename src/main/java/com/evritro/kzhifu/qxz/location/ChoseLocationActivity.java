/*
 * Lets the user pick their region from a list the server sends. init hands an empty list to
 * LocationAdapter, attaches a LocationPresent and asks it for all regions; showAllCity later
 * refills that list and shows the current region. Tapping a region with no sub-regions asks the
 * presenter to update it, and a successful reply posts a ChangeLocalEvent on the default EventBus
 * and finishes the activity. The presenter is detached in onDestroy; its reply callbacks check for
 * a null view before using it.
 */
package com.evritro.kzhifu.qxz.location;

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
import com.evritro.kzhifu.callback.OnItemClickListener;
import com.evritro.kzhifu.entity.been.LocalItem;
import com.evritro.kzhifu.entity.event.ChangeLocalEvent;
import com.evritro.kzhifu.entity.request.BaseRequest;
import com.evritro.kzhifu.entity.request.UpdateLocalCityRequest;
import com.evritro.kzhifu.entity.result.BaseResult;
import com.evritro.kzhifu.entity.result.LocalListResult;
import com.evritro.kzhifu.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换地区
 */

public class ChoseLocationActivity extends BaseActivity implements ILocationView, OnItemClickListener {
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_current_city)
    TextView mtvCurrentCity;
    @BindView(R.id.rcy_content)
    RecyclerView mRcy;

    LocationPresent mPresent;
    LocationAdapter mAdapter;
    /**
     * The adapter holds this same list object, so showAllCity clears and refills it in place
     * rather than assigning a new one.
     */
    List<LocalItem> mLocalList;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChoseLocationActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_city);
        // Binding has to happen before init, which uses mtvTitle and mRcy.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("切换地区");
        mLocalList = new ArrayList<>();
        mAdapter = new LocationAdapter(this, mLocalList);
        mAdapter.setOnItemClickListener(this);
        mRcy.setLayoutManager(new LinearLayoutManager(this));
        mRcy.setAdapter(mAdapter);

        mPresent = new LocationPresent();
        // Attached before the request because getAllCity calls showLoadingView on the view
        // straight away; the empty BaseRequest is sent as JSON and the presenter splits it back
        // into request fields.
        mPresent.attachView(this);
        BaseRequest request = new BaseRequest();
        mPresent.getAllCity(JSON.toJSONString(request));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    @Override
    public void showAllCity(LocalListResult listResult) {
        // A rejected result code returns before anything changes, so the old list and the
        // current-region text stay as they were.
        if (ResultUtil.checkCode(this, listResult) == false) return;
        mtvCurrentCity.setText("当前定位地区 " + listResult.getData().getCurrent().getName());
        mLocalList.clear();
        List<LocalItem> allLocationList = listResult.getData().getAll();
        // Each top-level entry is flagged with setProvince(true); an empty reply still clears the
        // rows and refreshes the adapter.
        if (allLocationList.size() != 0) {
            for (LocalItem item : allLocationList) {
                item.setProvince(true);
            }
            mLocalList.addAll(allLocationList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUpdateResult(BaseResult baseResult) {
        if (ResultUtil.checkCode(this, baseResult) == false) return;
        showToast("更新成功");
        EventBus.getDefault().post(new ChangeLocalEvent());
        finish();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes mLocalList directly; items with sub-regions do nothing here, and for a
        // leaf only its uri is put on the request.
        LocalItem item = mLocalList.get(position);
        if (item.getSubs() == null || item.getSubs().size() == 0) {//没有下级地区时才更改所在地区
            UpdateLocalCityRequest request = new UpdateLocalCityRequest();
            request.setUri(item.getUri());
            mPresent.updateCity(JSON.toJSONString(request));
        }
    }
}
