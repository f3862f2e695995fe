/*
 * Swaps the drive screen between a full-screen map and full-screen video by moving the single map
 * view of DriveActivity between two containers and showing or hiding the matching controls. It
 * writes straight to the activity's view fields, so changeVideoMap is only usable while the
 * activity is attached. After detachView clears the reference, any further call would dereference
 * null.
 */
package com.garsalor.jingyuan.activity.homePage;

import android.view.View;
import android.widget.FrameLayout;

import com.garsalor.jingyuan.base.App;

public class DriveWidgetPresenter {

    private DriveActivity activity;

    public DriveWidgetPresenter(DriveActivity activity) {
        this.activity = activity;
    }

    public void detachView() {
        this.activity = null;
    }

    /**
     * 视频/地图切换
     */
    protected void changeVideoMap(boolean isVideoFullscreen) {
        // false puts the map in full screen. The video frame takes over the layout params of
        // leftBottomView, which moves it to that small slot.
        if (!isVideoFullscreen){
            //切换---地图全屏
            activity.flVideo1.setLayoutParams(activity.leftBottomView.getLayoutParams());
            activity.flMap1.setVisibility(View.VISIBLE);
            activity.flMap2.setVisibility(View.GONE);
            activity.ivMinMap.setVisibility(View.GONE);
            // A View can only have one parent, so the map is removed from the small container
            // before it is added to the large one. Adding it while still attached elsewhere would
            // throw IllegalStateException.
            activity.flMap2.removeAllViews();
            activity.flMap1.addView(activity.mapView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            //画面切换
            activity.llTop.setVisibility(View.GONE);
            activity.rlBottom.setVisibility(View.GONE);
            activity. tv_drive_map_open_side_right.setVisibility(View.VISIBLE);
            activity. tv_drive_map_open_side_left.setVisibility(View.VISIBLE);

            // INVISIBLE hides the two rockers but keeps their layout space, unlike the GONE used
            // for the other controls.
            activity.rockerViewDriveRight.setVisibility(View.INVISIBLE);
            activity. rockerViewDriveLeft.setVisibility(View.INVISIBLE);

            //画面切换  关闭18档
            if (activity.controlType.equals("open_1_8")) {
                activity. Frame_SeekBar.setVisibility(View.GONE);
                if (activity.MyControlMonitorView.getShow()) {
                    activity. MyControlMonitorView.setShow(false);
                    activity. MyControlMonitorView.setVisibility(View.GONE);
                }
                activity. ll_drive_self_defind_button.setVisibility(View.GONE);
            }

            activity.llDriveRightSide.setVisibility(View.GONE);
        }else {
            //切换---视频全屏
            activity.flVideo1.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            activity.flMap1.setVisibility(View.GONE);
            activity.flMap2.setVisibility(View.VISIBLE);
            activity.ivMinMap.setVisibility(View.VISIBLE);
            // Mirror of the map branch: the map view moves from the large container into the small
            // one before the small container is shown.
            activity.flMap1.removeAllViews();
            activity.flMap2.addView(activity.mapView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            //画面切换
            activity.llTop.setVisibility(View.VISIBLE);
            activity.rlBottom.setVisibility(View.VISIBLE);
            activity. tv_drive_map_open_side_right.setVisibility(View.GONE);
            activity. tv_drive_map_open_side_left.setVisibility(View.GONE);
            activity.rockerViewDriveRight.setVisibility(View.VISIBLE);
            activity. rockerViewDriveLeft.setVisibility(View.VISIBLE);

            //画面切换  打开18档

            if (activity.controlType.equals("open_1_8")) {
                activity. Frame_SeekBar.setVisibility(View.VISIBLE);
                // When switching back, the monitor reappears only if the global App.isShowMonitor
                // flag allows it, not because it was visible before.
                if (App.isShowMonitor) {  //显示档位
                    activity. MyControlMonitorView.setShow(true);
                    activity. MyControlMonitorView.setVisibility(View.VISIBLE);
                }
                activity. ll_drive_self_defind_button.setVisibility(View.VISIBLE);
            }

            activity. llDriveRightSide.setVisibility(View.VISIBLE);
        }


    }

}
