/*
 * Shows the guide pages: three fragments in a swipeable pager, with a row of indicator image views
 * added to the liner layout. Page changes are only logged, and the click handler takes no action
 * for either bound view.
 */
package com.garsalor.jingyuan.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.adapter.ViewPagerAdapter;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.fragment.ShowOneFragment;
import com.garsalor.jingyuan.fragment.ShowThreeFragment;
import com.garsalor.jingyuan.fragment.ShowTwoFragment;
import com.garsalor.jingyuan.ui.ComposeViewPager;
import com.garsalor.jingyuan.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

public class ShowActivity extends BaseActivity {
    @BindView(R.id.show_vp)
    ComposeViewPager showVp;
    @BindView(R.id.btnStart)
    TextView btnStart;
    @BindView(R.id.liner)
    LinearLayout liner;

    List<Fragment> ivs;
    private List<Fragment> list;
    private List<ImageView> listTag;


    @Override
    protected void initImmersionBar() {
        // Resets the immersion bar state and applies it for this screen.
        ImmersionBar.with(this).reset().init();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_show);
    }

    @Override
    public void initData() {
        ivs = new ArrayList<>();
        list = new ArrayList<>();
        listTag = new ArrayList<>();
        // list holds four fragment instances that only decide how many indicator views are made;
        // the pager gets its own new fragments below.
        for (int i = 0; i < 4; i++) {
            ShowOneFragment oneFragment = new ShowOneFragment();
            list.add(oneFragment);
        }
        for (int i = 0; i < list.size(); i++) {
            // Each indicator is an empty ImageView with 10 px padding on every side, kept in
            // listTag in the same order as it is added.
            ImageView imageView = new ImageView(this);
            imageView.setPadding(10, 10, 10, 10);
            liner.addView(imageView);
            listTag.add(imageView);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Pages appear in the order they are added: one, two, three.
        adapter.addFragment(new ShowOneFragment(), "one");
        adapter.addFragment(new ShowTwoFragment(), "two");
        adapter.addFragment(new ShowThreeFragment(), "three");
        showVp.setAdapter(adapter);
        showVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only logs the selected index; the indicators are not updated here.
                Logger.e("jyapp", "------position-------" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void refreshToken() {

    }

    /**
     * Bound to the pager and the start button; both cases return without any action.
     */
    @OnClick({R.id.show_vp, R.id.btnStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_vp:

                break;
            case R.id.btnStart:
                break;
        }
    }
}
