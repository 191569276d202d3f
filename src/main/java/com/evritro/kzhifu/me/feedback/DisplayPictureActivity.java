/*
 * Full-screen viewer for a single image. start() puts the image URI in the launching Intent's
 * data. onCreate binds the layout through ButterKnife, and init() shows that URI. The back button
 * closes the screen.
 */
package com.evritro.kzhifu.me.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritro.kzhifu.R;
import com.evritro.kzhifu.base.BaseActivity;

public class DisplayPictureActivity extends BaseActivity {
    @BindView(R.id.iv_picture)
    ImageView mivPicture;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_picture);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // With no data URI, the image view keeps whatever the layout gives it, and the screen
        // still opens.
        Uri data = getIntent().getData();
        if (data == null)
            return;
        mivPicture.setImageURI(data);
    }
    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }
    public static void start(Context context , Uri uri) {

        Intent intent = new Intent(context, DisplayPictureActivity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
