/*
 * Fills one two-sided vehicle card per list entry and switches the card between its faces with a
 * flip animation. Each bind copies one bean into the card: text and images, colours and buttons
 * chosen from the sharing, online and SIM status, and a firmware update flag found by comparing
 * version strings. Clicks post the bean or its vehicle id to named LiveEventBus channels for other
 * code to handle. The two animator sets are adapter fields reloaded on every bind, so all cards
 * use whichever pair the latest bind created. The front layout's tag, "back" or "front", records
 * which face a card is showing.
 */
package com.garsalor.jingyuan.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.bean.MyCarInfo;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2Adapter extends RecyclerView.Adapter<ViewPager2Adapter.ViewPagerViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives; setList replaces
     * the reference rather than adding to it.
     */
    private List<MyCarInfo.VehicleListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Animator sets for the face turning away and the face turning in. setAnimators reassigns both
     * on each bind, and the flip handlers read the fields when clicked, not when bound.
     */
    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;

    public ViewPager2Adapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument is ignored, keeping the current items and skipping the refresh. Otherwise
     * the given list is stored as is and notifyDataSetChanged rebinds every visible card.
     */
    public void setList(List<MyCarInfo.VehicleListBean> results) {
        if (null != results) {
            this.list = results;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.viewpager_maincar, parent, false);
        return new ViewPagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPagerViewHolder holder, final int position) {
        // position indexes the list directly, so it must stay within the size reported by
        // getItemCount.
        MyCarInfo.VehicleListBean bean = list.get(position);
        String status_sharing = bean.getStatus_sharing();
        String status_online = bean.getStatus_online();
        String sim_original = bean.getSim_original();
        // Loads the animator sets before anything in this bind can flip. resverAnimator in the
        // shared branch below and the turn listeners all use these fields.
        setAnimators();
        // Camera distance must be set before any rotation runs; otherwise the 3D flip is drawn
        // with the default perspective.
        setCameraDistance(holder.mFlCardFront, holder.mFlCardBack);
        //汽车型号+车牌
        holder.tvCarTypeName.setText(bean.getModel_name());
        holder.tvCarName.setText(bean.getMark());
        holder.tvCarTypeNameBack.setText(bean.getModel_name());
        holder.tvCarNameBack.setText(bean.getMark());
        //汽车图片
        if (!TextUtils.isEmpty(bean.getIntroduce_image())) {
            ImageUtil.getInstance().setImage(bean.getIntroduce_image(), holder.ivCarImage, true);
            ImageUtil.getInstance().setImage(bean.getIntroduce_image(), holder.ivCarImageBack, true);
        }
        // Only the exact value "private" counts as not shared. Any other value, including null or
        // "busy", takes the shared branch.
        if ("private".equals(status_sharing)) {
            //未分享
            holder.ivShare.setVisibility(View.GONE);
            //隐藏分享布局
            holder.llShare.setVisibility(View.GONE);
            holder.tvBottomLook.setVisibility(View.GONE);
            holder.tvBottomStratOrOverText.setText(R.string.home_start_drive);
            //判断是否在线
            if ("online".equals(status_online)) {
                // A VIP_STATE of -1 grays the bottom buttons even for an online car, the same look
                // as an offline car.
                if (SPUtils.getInstance().getVIP_STATE() == -1) {
                    holder.ivBottombg1.setImageResource(R.mipmap.icon_main_viewpager_bg_gray_1);
                    holder.ivBottomStratOrOver.setBackgroundResource(R.mipmap.icon_main_viewpager_bg_gray_2);
                } else {
                    holder.ivBottombg1.setImageResource(R.mipmap.icon_main_viewpager_bg_blue_1);
                    holder.ivBottomStratOrOver.setBackgroundResource(R.mipmap.icon_main_viewpager_bg_blue_2);
                }
            } else {
                //设置成灰色
                holder.ivBottombg1.setImageResource(R.mipmap.icon_main_viewpager_bg_gray_1);
                holder.ivBottomStratOrOver.setBackgroundResource(R.mipmap.icon_main_viewpager_bg_gray_2);
            }
        } else {
            //已分享
            holder.ivShare.setVisibility(View.VISIBLE);
            //显示分享布局
            holder.llShare.setVisibility(View.VISIBLE);
            holder.tvBottomLook.setVisibility(View.VISIBLE);
            //显示红色 btn1，2
            holder.ivBottombg1.setImageResource(R.mipmap.icon_main_viewpager_bg_red_1);
            // Shared cards always use the red buttons and the stop-share label. The text below
            // depends on the value: "busy" shows the current driver's name in corner brackets, and
            // any other shared value shows the idle message. A shared card is then forced back to
            // its front face, because its flip button refuses to turn it.
            holder.ivBottomStratOrOver.setBackgroundResource(R.mipmap.icon_main_viewpager_bg_red_2);
            holder.tvBottomStratOrOverText.setText(R.string.home_stop_share);
            //分享车提示语
            if ("busy".equals(status_sharing)) {
                //共享中
                holder.tvShareName.setText("「" + bean.getSharing_drive_user() + "」" +
                        mContext.getString(R.string.home_vehicle_driving));
            } else {
                //已分享可共享状态
                holder.tvShareName.setText(R.string.home_vehicle_no_drive);
            }
            //已分享重置动画
            resverAnimator(holder.mFlCardFront, holder.mFlCardBack);
        }
        //车的在线标志判断
        if ("online".equals(status_online)) {
            holder.ivCarBattery.setVisibility(View.VISIBLE);
            // Online cars show the power value with a percent sign, or the "- - -" placeholder
            // when it is empty. Offline cars always get the placeholder and a hidden battery icon.
            holder.tvCarBattery.setText(TextUtils.isEmpty(bean.getStatus_power()) ? "- - -" : bean.getStatus_power() + "%");
            holder.ivCarOnlineCircle.setImageResource(R.mipmap.icon_green_circle);
            holder.tvCarOnlineState.setText(R.string.home_vehicle_online);
            holder.tvCarOnlineState.setTextColor(mContext.getResources().getColor(R.color.gray_2a303c));
        } else {
            holder.ivCarBattery.setVisibility(View.GONE);
            holder.tvCarBattery.setText("- - -");
            holder.ivCarOnlineCircle.setImageResource(R.mipmap.icon_gray_circle);
            holder.tvCarOnlineState.setText(R.string.home_vehicle_offline);
            holder.tvCarOnlineState.setTextColor(mContext.getResources().getColor(R.color.gray_B1B9C1));
        }

        //Sim卡
        if ("official".equals(sim_original)) {
            //官方sim卡 "official" 正常显示绑Sim卡
            holder.tvSimCard.setVisibility(View.VISIBLE);
            holder.tvPeopleSimCard.setVisibility(View.GONE);
        } else {
            //个人sim卡 绑Sim
            holder.tvSimCard.setVisibility(View.GONE);
            holder.tvPeopleSimCard.setVisibility(View.VISIBLE);
        }
        //改成初始 false
        bean.setUpdateVersion(false);
        // The update flag was cleared just above, so a true value left on the bean by an earlier
        // bind cannot survive. If the current version is empty, this whole block is skipped: the
        // flag stays false and the firmware views are not touched in this bind.
        if (!TextUtils.isEmpty(bean.getFirmware_version())) {
            //当前版本显示
            holder.tvFirmwareNowVersion.setText(mContext.getString(R.string.home_firmware_version_now) + bean.getFirmware_version());
            //当前版本数据
            String[] versionCurrent = bean.getFirmware_version().split("\\.");
            //线上版本数据
            String[] versionOnline = null;
            // Splits on a literal dot; the regex escape matters because an unescaped "." matches
            // every character. A missing latest version leaves versionOnline null, which forces
            // the "no update" path.
            if (!TextUtils.isEmpty(bean.getFirmware_version_latest())) {
                versionOnline = bean.getFirmware_version_latest().split("\\.");
            }
            //判断是否是空，然后为3进行判断
            //0 - 等于  1 - 大于  -1 - 小于
            int b = 0;
            // Parts are compared only when both strings have exactly three parts. For example,
            // "1.2" against "1.2.3" is never compared, and b stays 0.
            if (versionOnline != null && versionCurrent.length == 3 && versionOnline.length == 3) {
                int by1 = StringUtils.compareVersionPart(versionOnline[0], versionCurrent[0]);
                int by2 = StringUtils.compareVersionPart(versionOnline[1], versionCurrent[1]);
                int by3 = StringUtils.compareVersionPart(versionOnline[2], versionCurrent[2]);
                // This is a lexicographic ordering in which the most significant part decides. For
                // latest "1.3.0" against current "1.2.9", by1 is 0 and by2 is positive, so b
                // becomes 1 whatever by3 says. A greater first part wins even if the later parts
                // are smaller.
                if (by1 > 0 || (by1 == 0 && by2 > 0) || (by1 == 0 && by2 == 0 && by3 > 0)) {
                    //有新版本
                    b = 1;
                }
            }
            // Only a strictly newer online version counts as an update. An equal or older one
            // shows the current version, gray styling and no red dot.
            if (b > 0) {
                //有更新
                bean.setUpdateVersion(true);
                holder.ivFirmwarebg.setImageResource(R.mipmap.icon_firmware_bg_1);
                holder.tvFirmwareUpVersion.setText(bean.getFirmware_version_latest());
                holder.tvFirmwareUpVersion.setTextColor(mContext.getResources().getColor(R.color.blue_00CCEF));
                holder.tvFirmwareTipsTitle.setText(R.string.home_new_version_to_update);
                //立刻更新按钮背景
                holder.tvFirmwareUpdate.setBackgroundResource(R.drawable.bg_blue_19);
                holder.tvRedPoint.setVisibility(View.VISIBLE);
            } else {
                //没有更新
                holder.ivFirmwarebg.setImageResource(R.mipmap.icon_firmware_bg_2);
                holder.tvFirmwareUpVersion.setText(bean.getFirmware_version());
                holder.tvFirmwareUpVersion.setTextColor(mContext.getResources().getColor(R.color.gray_CFD0D0));
                holder.tvFirmwareTipsTitle.setText(R.string.home_already_latest_version);
                //立刻更新按钮背景
                holder.tvFirmwareUpdate.setBackgroundResource(R.drawable.bg_gray_19);
                holder.tvRedPoint.setVisibility(View.GONE);
            }
        }
        //固件更新
        holder.tvFirmwareUpdate.setOnClickListener(view -> {
            // The flag is read at click time, so the update event is posted only when the latest
            // bind of this bean found a newer version. Otherwise the gray button does nothing.
            if (bean.isUpdateVersion()) {
                LiveEventBus.get("UPDATE_FIRMWARE_VERSION").post(bean);
            }
        });
        //车名称修改 - 后面
        holder.tvCarNameBack.setOnClickListener(view -> LiveEventBus.get("UP_CAR_NAME").post(bean));
        //SimCard
        holder.tvSimCard.setOnClickListener(view -> LiveEventBus.get("SIM_CAR").post(bean.getVehicle_id()));
        //个人SimCard
        holder.tvPeopleSimCard.setOnClickListener(view -> LiveEventBus.get("SIM_CAR").post(bean.getVehicle_id()));
        //解绑事件
        holder.tvUnbound.setOnClickListener(view -> {
            // Posts the unbind request, then turns the card back to its front if it is showing the
            // back. resverAnimator does nothing when the tag is not "back".
            LiveEventBus.get("UNBOUND_SIM").post(bean.getVehicle_id());
            resverAnimator(holder.mFlCardFront, holder.mFlCardBack);
        });
        //分享
        holder.ivShare.setOnClickListener(view -> LiveEventBus.get("CAR_SHARE").post(bean.getVehicle_id()));
        //查看分享
        holder.tvBottomLook.setOnClickListener(view -> LiveEventBus.get("CAR_SHARE_LOOKING").post(bean));
        //开始 - 结束分享
        holder.ivBottomStratOrOver.setOnClickListener(view -> {
            // status_sharing was captured when the card was bound. A change to the bean after
            // binding does not affect which event fires until the next bind.
            if ("private".equals(status_sharing)) {
                LiveEventBus.get("START_CAR_DRIVE").post(bean);
            } else {
                LiveEventBus.get("OVER_SHARE").post(bean.getVehicle_id());
            }
        });
        //翻转
        holder.ivTurn.setOnClickListener(view -> {
            // Taps are ignored while either shared set is still running. Starting them again would
            // retarget a flip that is already in progress.
            if (mRightOutSet.isRunning() || mLeftInSet.isRunning()) {
                return;
            }
            // Only private cars may turn to the back face. Shared cars get a toast instead, which
            // keeps them on the front, where the stop-share control lives.
            if ("private".equals(status_sharing)) {
                flipCard(holder.mFlCardFront, holder.mFlCardBack, false);
            } else {
                //已分享提示
                Toast.makeText(mContext, R.string.home_click_after_sharing, Toast.LENGTH_SHORT).show();
            }
        });
        //翻转
        holder.ivTurnBack.setOnClickListener(view -> {
            if (mRightOutSet.isRunning() || mLeftInSet.isRunning()) {
                return;
            }
            // The back-face button turns the card toward the front without checking sharing
            // status.
            flipCard(holder.mFlCardFront, holder.mFlCardBack, true);
        });
    }

    //还原动画
    private void resverAnimator(RelativeLayout mFlCardFront, RelativeLayout mFlCardBack) {
        //只有是反面才执行，正面则不执行
        if ("back".equals(mFlCardFront.getTag())) {
            //翻转
            if (mRightOutSet != null) {
                // This is reached only when the front layout is tagged "back", that is, the back
                // face is showing. Cancelling both sets first stops any flip in progress, so the
                // running check below can pass and the flip to the front can start at once.
                mRightOutSet.cancel();
            }
            if (mLeftInSet != null) {
                mLeftInSet.cancel();
            }
            if (mRightOutSet.isRunning() || mLeftInSet.isRunning()) {
                return;
            }
            //可以翻转
            flipCard(mFlCardFront, mFlCardBack, true);
        }
    }

    /**
     * 赋值动画
     */
    private void setAnimators() {
        // Fresh instances are inflated on every call and replace the previous pair, so cards bound
        // earlier also flip with the newest sets. The listeners only log start and end; they do
        // not change state.
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.anim_in);
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                Logger.e("mRightOutSet  Start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Logger.e("mRightOutSet  End");
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Logger.e("mLeftInSet  End");
            }
        });
    }

    /**
     * 设置摄像机距离
     */
    private void setCameraDistance(RelativeLayout mFlCardFront, RelativeLayout mFlCardBack) {
        // Scales the distance by screen density so perspective looks alike across screens. For
        // example, a density of 3.0 gives 48000. A large camera distance keeps the rotating face
        // from looking stretched toward the viewer.
        int distance = 16000;
        float scale = mContext.getResources().getDisplayMetrics().density * distance;
        mFlCardFront.setCameraDistance(scale);
        mFlCardBack.setCameraDistance(scale);
    }

    /**
     * 卡片翻转
     */
    public void flipCard(RelativeLayout mFlCardFront, RelativeLayout mFlCardBack, boolean mIsShowBack) {
        // false turns the front away and brings the back in, tags the front "back" and stops the
        // hidden front from taking clicks or focus. true reverses the targets, tags it "front" and
        // makes it clickable again. Both sets start together so the two faces turn in step.
        if (!mIsShowBack) {
            mFlCardFront.setTag("back");
            mRightOutSet.setTarget(mFlCardFront);
            mLeftInSet.setTarget(mFlCardBack);
            mRightOutSet.start();
            mLeftInSet.start();
            mFlCardFront.setClickable(false);
            mFlCardFront.setFocusable(false);
        } else {
            mFlCardFront.setTag("front");
            mRightOutSet.setTarget(mFlCardBack);
            mLeftInSet.setTarget(mFlCardFront);
            mRightOutSet.start();
            mLeftInSet.start();
            mFlCardFront.setClickable(true);
            mFlCardFront.setFocusable(true);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than failing if list has been set to null.
        if (null != list) {
            return list.size();
        }
        return 0;
    }

    /**
     * Looks up every child view once, when the card layout is inflated. Bindings reuse these
     * references, so every bind must set each view it changes again, or a recycled card shows the
     * state of its previous vehicle.
     */
    class ViewPagerViewHolder extends RecyclerView.ViewHolder {

        ImageView ivFirmwarebg;
        TextView tvFirmwareUpVersion;
        TextView tvFirmwareTipsTitle;
        TextView tvFirmwareNowVersion;
        TextView tvFirmwareUpdate;
        RelativeLayout mFlCardFront;
        RelativeLayout mFlCardBack;
        TextView tvCarTypeName;
        TextView tvCarName;
        ImageView ivShare;
        ImageView ivTurn;
        TextView tvRedPoint;
        ImageView ivCarImage;
        TextView tvCarBattery;
        ImageView ivCarBattery;
        ImageView ivCarOnlineCircle;
        TextView tvCarOnlineState;
        ImageView ivBottombg1;
        ImageView ivBottomStratOrOver;
        TextView tvBottomStratOrOverText;
        TextView tvBottomLook;
        LinearLayout llShare;
        TextView tvShareName;
        TextView tvCarTypeNameBack;
        TextView tvCarNameBack;
        ImageView ivTurnBack;
        TextView tvSimCard;
        TextView tvPeopleSimCard;
        TextView tvUnbound;
        ImageView ivCarImageBack;

        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            //固件升级界面
            ivFirmwarebg = itemView.findViewById(R.id.ivFirmwarebg);
            tvFirmwareUpVersion = itemView.findViewById(R.id.tvFirmwareUpVersion);
            tvFirmwareTipsTitle = itemView.findViewById(R.id.tvFirmwareTipsTitle);
            tvFirmwareNowVersion = itemView.findViewById(R.id.tvFirmwareNowVersion);
            tvFirmwareUpdate = itemView.findViewById(R.id.tvFirmwareUpdate);
            //卡片正面与反面
            mFlCardFront = itemView.findViewById(R.id.main_rl_card_front);
            // The front and back faces are siblings in the same item layout. flipCard makes them
            // the targets of the outgoing and incoming animator sets.
            mFlCardBack = itemView.findViewById(R.id.main_rl_card_back);
            //汽车型号
            tvCarTypeName = itemView.findViewById(R.id.tvCarTypeName);
            //汽车车牌
            tvCarName = itemView.findViewById(R.id.tvCarName);
            //分享车的图标
            ivShare = itemView.findViewById(R.id.ivShare);
            //转图标
            ivTurn = itemView.findViewById(R.id.ivTurn);
            //红色点
            tvRedPoint = itemView.findViewById(R.id.tvRedPoint);
            //汽车图片
            ivCarImage = itemView.findViewById(R.id.ivCarImage);
            //汽车电量
            tvCarBattery = itemView.findViewById(R.id.tvCarBattery);
            //汽车电量图标
            ivCarBattery = itemView.findViewById(R.id.ivCarBattery);
            //汽车在线圆点
            ivCarOnlineCircle = itemView.findViewById(R.id.ivCarOnlineCircle);
            //汽车在线状态
            tvCarOnlineState = itemView.findViewById(R.id.tvCarOnlineState);
            //底部背景1
            ivBottombg1 = itemView.findViewById(R.id.ivBottombg1);
            //共享 开始/结束
            ivBottomStratOrOver = itemView.findViewById(R.id.ivBottomStratOrOver);
            //共享 开始结束文字
            tvBottomStratOrOverText = itemView.findViewById(R.id.tvBottomStratOrOverText);
            //查看分享记录
            tvBottomLook = itemView.findViewById(R.id.tvBottomLook);
            //底部分享布局
            llShare = itemView.findViewById(R.id.llShare);
            //分享人员
            tvShareName = itemView.findViewById(R.id.tvShareName);
            //翻转 - 汽车型号
            tvCarTypeNameBack = itemView.findViewById(R.id.tvCarTypeNameBack);
            //翻转 - 汽车名称 编辑
            tvCarNameBack = itemView.findViewById(R.id.tvCarNameBack);
            //翻转按钮
            ivTurnBack = itemView.findViewById(R.id.ivTurnBack);
            //绑定sim卡
            tvSimCard = itemView.findViewById(R.id.tvSimCard);
            //绑定个人sim卡
            tvPeopleSimCard = itemView.findViewById(R.id.tvPeopleSimCard);
            //解绑sim卡
            tvUnbound = itemView.findViewById(R.id.tvUnbound);
            //后面车辆图片
            ivCarImageBack = itemView.findViewById(R.id.ivCarImageBack);
        }
    }
}
