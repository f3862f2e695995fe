/*
 * Builds the RecyclerView adapters for the app's list screens. Each static factory returns an
 * anonymous BaseQuickAdapter tied to one row layout, and its convert method fills that row's views
 * from a single bean. Most row taps do not act in place: they post the bean, an id or a string on
 * a LiveEventBus channel named by a string key, and the hosting screen must observe that same key
 * to react. Several handlers first write an action word into the bean with setType, so one
 * observer per channel can tell the actions apart. A few taps start SimVIPActivity directly with a
 * "vehicle_id" extra.
 */
package com.garsalor.jingyuan.engine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.my.SimVIPActivity;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.bean.MyCarInfo;
import com.garsalor.jingyuan.bean.MyMessageInfo;
import com.garsalor.jingyuan.bean.MySteeringWheel;
import com.garsalor.jingyuan.bean.SharingCarLIstBean;
import com.garsalor.jingyuan.bean.SimListBean;
import com.garsalor.jingyuan.bean.VipInfo;
import com.garsalor.jingyuan.bean.myCashoutBeanList;
import com.garsalor.jingyuan.bean.mybattaryandrecordList;
import com.garsalor.jingyuan.bean.myprofitBeanList;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.ImageUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.StringUtils;

/**
 * Holds no state; every member is a static factory or the nested callback interface, so each call
 * returns a new, independent adapter.
 */
public class AdapterUtil {

    /**
     * Gets the bean of the tapped row. That bean can be null, because a null list entry is drawn
     * as an "add" tile and its tap still reaches this callback.
     */
    public static interface SelectCarCallBack {
        void selectCar(MyCarInfo.VehicleListBean obj);
    }

    /**
     * Unlike the other factories, this one reports taps through the given callback and not the
     * event bus. The callback is called without a null check, so it must be non-null.
     */
    public static BaseQuickAdapter<MyCarInfo.VehicleListBean, BaseViewHolder> getSelectCarListAdapter(final Activity activity, final SelectCarCallBack callBack) {
        return new BaseQuickAdapter<MyCarInfo.VehicleListBean, BaseViewHolder>(R.layout.item_car) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MyCarInfo.VehicleListBean info, int i) {
                RelativeLayout all = baseViewHolder.getView(R.id.rlAll);
                RelativeLayout rlState = baseViewHolder.getView(R.id.rlState);
                ImageView ivAdd = baseViewHolder.getImageView(R.id.ivAdd);
                ImageView ivCar = baseViewHolder.getImageView(R.id.ivCar);
                ImageView ivState = baseViewHolder.getImageView(R.id.ivState);
                TextView tvName = baseViewHolder.getTextView(R.id.tvName);
                TextView tvMark = baseViewHolder.getTextView(R.id.tvMark);

                // A null item is drawn as the add tile: name, car picture and status area are
                // hidden and only the add icon shows. Both branches set every one of these four
                // visibilities, so a recycled row never mixes the two looks.
                if (info != null) {
                    tvName.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.GONE);
                    ivCar.setVisibility(View.VISIBLE);
                    rlState.setVisibility(View.VISIBLE);

                    // An empty or null mark is cleared explicitly because RecyclerView reuses row
                    // views, which would otherwise keep the previous row's text.
                    if (TextUtils.isEmpty(info.getMark())) {
                        tvMark.setText("");
                    } else {
                        tvMark.setText(info.getMark());
                    }
                    tvName.setText(info.getModel_name());
                    ImageUtil.getInstance().setImage(info.getIntroduce_image(), ivCar);

                    // Only the exact string "online" gives the online icon and text; null or any
                    // other value falls to offline.
                    if ("online".equals(info.getStatus_online())) {
                        ImageUtil.getInstance().setImage(R.mipmap.icon_state2, ivState);
                        baseViewHolder.setText(R.id.tvState, StringUtils.getRstring(R.string.online));
                    } else {
                        ImageUtil.getInstance().setImage(R.mipmap.icon_state, ivState);
                        baseViewHolder.setText(R.id.tvState, StringUtils.getRstring(R.string.offline));
                    }
                } else {
                    tvName.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.VISIBLE);
                    ivCar.setVisibility(View.GONE);
                    rlState.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind so that it captures the bean of the row
                // now shown, not one bound earlier to the same view.
                all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callBack.selectCar(info);
                    }
                });
            }
        };
    }

    /**
     * Message list rows with an unread dot and swipe-to-delete. Both actions go to the
     * "system_message" channel and are told apart by the type set on the bean.
     */
    public static BaseQuickAdapter<MyMessageInfo.NoticeBean, BaseViewHolder> getMyMessageListAdapter(final Activity activity) {
        return new BaseQuickAdapter<MyMessageInfo.NoticeBean, BaseViewHolder>(R.layout.item_message2) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MyMessageInfo.NoticeBean info, int i) {
                // The title and creation timestamp are shown exactly as received, with no
                // formatting.
                baseViewHolder.setText(R.id.tvContent, info.getTitle()).setText(R.id.tvTime, info.getTimestamp_create_date());
                SwipeRevealLayout swipeLayout = baseViewHolder.getView(R.id.swipeLayout);
                ImageView ivHint = baseViewHolder.getImageView(R.id.ivHint);
                ImageView ivIcon = baseViewHolder.getImageView(R.id.ivIcon);
                ImageUtil.getInstance().setImage(R.mipmap.ic_launcher, ivIcon);
                // The unread dot shows only for status exactly "unread"; null or any other status
                // hides it.
                if ("unread".equals(info.getStatus())) {
                    ivHint.setVisibility(View.VISIBLE);
                } else {
                    ivHint.setVisibility(View.GONE);
                }
                // Delete writes "Delete" into the bean before posting, so the observer sees the
                // action. It closes the swipe with animation (true) and posts the same bean
                // instance, not a copy.
                baseViewHolder.getView(R.id.tv_text_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        info.setType("Delete");
                        swipeLayout.close(true);
                        LiveEventBus.get("system_message").post(info);
                    }
                });

                // A tap on the row body posts the same bean with type "Detail" on the same
                // channel.
                LinearLayout llALl = baseViewHolder.getView(R.id.llALl);
                llALl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        info.setType("Detail");
                        LiveEventBus.get("system_message").post(info);
                    }
                });
            }
        };
    }

    /**
     * Single-choice list of steering-wheel receivers. The selected row is the one whose
     * receiver_flashid matches the bean's choose_turnId.
     */
    public static BaseQuickAdapter<MySteeringWheel.ReceiversDTO, BaseViewHolder> getMyDriveSteeringWheelListAdapter(final Activity activity) {
        return new BaseQuickAdapter<MySteeringWheel.ReceiversDTO, BaseViewHolder>(R.layout.item_myturn) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MySteeringWheel.ReceiversDTO info, int i) {
                ImageView ivTurnCar = baseViewHolder.getImageView(R.id.ivTurnCar);
                ImageView ivTurnRight = baseViewHolder.getImageView(R.id.ivTurnRight);

                TextView tvTurnName = baseViewHolder.getTextView(R.id.tvTurnName);
                TextView tvTurnMark = baseViewHolder.getTextView(R.id.tvTurnMark);

                RelativeLayout rlturnAll = baseViewHolder.getView(R.id.rlturnAll);
                LinearLayout ll_tuen_linear = baseViewHolder.getView(R.id.ll_tuen_linear);


                if (TextUtils.isEmpty(info.getComment())) {
                    tvTurnMark.setText("");
                }else {
                    tvTurnMark.setText(info.getComment());
                }
                // The visible ID is receiver_id, while selection below compares receiver_flashid,
                // so the two fields serve different roles.
                tvTurnName.setText("ID:"+info.getReceiver_id());
                ImageUtil.getInstance().setImage(info.getThumbnail(), ivTurnCar);
                // The row is first reset to the unselected look (check mark hidden, white border).
                // A reused view may still carry the highlight from a previously selected row.
                ivTurnRight.setVisibility(View.GONE);
                ll_tuen_linear.setBackground(App.getInstance().getResources().getDrawable(R.drawable.bg_while_line_8));

                // The row is highlighted only when choose_turnId is non-null, non-empty and equal
                // to receiver_flashid. For example, choose "A7" with flashid "A7" shows the check
                // mark and blue border; choose "" never highlights any row.
                if (info.getChoose_turnId() != null&&!info.getChoose_turnId().equals("")&&info.getChoose_turnId().equals(info.getReceiver_flashid())){
                    ivTurnRight.setVisibility(View.VISIBLE);
                    ll_tuen_linear.setBackground(App.getInstance().getResources().getDrawable(R.drawable.bg_blue_line_8));
                }


                // The adapter never changes choose_turnId itself. The highlight moves only after
                // whoever listens on "choose_turn" updates the beans and the list is rebound.
                rlturnAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the row that is already selected posts nothing. Any other row
                        // posts its receiver_flashid string, not the bean.
                        if (!info.getReceiver_flashid().equals(info.getChoose_turnId())){
                            LiveEventBus.get("choose_turn").post(info.getReceiver_flashid());
                        }
                    }
                });
            }
        };
    }

    /**
     * Management list of bound steering wheels. The edit icon and the unbind text both post the
     * bean on "my_steer_wheel", marked "Edit" or "Unbind".
     */
    public static BaseQuickAdapter<MySteeringWheel.ReceiversDTO, BaseViewHolder> getMySteeringWheelListAdapter(final Activity activity) {
        return new BaseQuickAdapter<MySteeringWheel.ReceiversDTO, BaseViewHolder>(R.layout.item_mysteeringwheel) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MySteeringWheel.ReceiversDTO info, int i) {
                ImageView ivEdit = baseViewHolder.getImageView(R.id.ivEdit);
                TextView tvUnbind = baseViewHolder.getTextView(R.id.tvUnbind);

                ImageView ivsteerCar = baseViewHolder.getImageView(R.id.ivCar);
                TextView tvsteerName = baseViewHolder.getTextView(R.id.tvName);
                TextView tvsteerMark = baseViewHolder.getTextView(R.id.tvMark);

                if (TextUtils.isEmpty(info.getComment())) {
                    tvsteerMark.setText("");
                }else {
                    tvsteerMark.setText(info.getComment());
                }
                tvsteerName.setText("ID:"+info.getReceiver_id());
                ImageUtil.getInstance().setImage(info.getThumbnail(), ivsteerCar);

                // setType mutates the shared bean, so its type field keeps the most recent action
                // until the next tap overwrites it.
                ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        info.setType("Edit");
                        LiveEventBus.get("my_steer_wheel").post(info);
                    }
                });
                tvUnbind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        info.setType("Unbind");
                        LiveEventBus.get("my_steer_wheel").post(info);
                    }
                });
            }
        };
    }

    /**
     * List of the user's cars with a SIM package link, online state, edit and unbind. Edit and
     * unbind go through the "my_car" channel.
     */
    public static BaseQuickAdapter<MyCarInfo.VehicleListBean, BaseViewHolder> getMyCarListAdapter(final Activity activity) {
        return new BaseQuickAdapter<MyCarInfo.VehicleListBean, BaseViewHolder>(R.layout.item_mycar) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MyCarInfo.VehicleListBean info, int i) {
                RelativeLayout rlall = baseViewHolder.getView(R.id.rlAll);

                ImageView ivEdit = baseViewHolder.getImageView(R.id.ivEdit);
                TextView tvUnbind = baseViewHolder.getTextView(R.id.tvUnbind);

                ImageView ivCar = baseViewHolder.getImageView(R.id.ivCar);
                ImageView ivState = baseViewHolder.getImageView(R.id.ivState);
                TextView tvName = baseViewHolder.getTextView(R.id.tvName);
                TextView tvMark = baseViewHolder.getTextView(R.id.tvMark);
                TextView tvTCDes = baseViewHolder.getTextView(R.id.tvTCDes);
                // Only sim_original "official" shows the package-details text in the darker gray.
                // Any other value, null included, shows the personal-SIM text in the lighter gray.
                if ("official".equals(info.getSim_original())) {
                    tvTCDes.setText(R.string.package_details);
                    tvTCDes.setTextColor(activity.getResources().getColor(R.color.gray_3c));
                } else {
                    tvTCDes.setText(R.string.personal_sim);
                    tvTCDes.setTextColor(activity.getResources().getColor(R.color.gray_d9));
                }

                if ("online".equals(info.getStatus_online())) {
                    ImageUtil.getInstance().setImage(R.mipmap.icon_state2, ivState);
                    baseViewHolder.setText(R.id.tvState, StringUtils.getRstring(R.string.online));
                } else {
                    ImageUtil.getInstance().setImage(R.mipmap.icon_state, ivState);
                    baseViewHolder.setText(R.id.tvState, StringUtils.getRstring(R.string.offline));
                }

                // The listener is attached for every row but opens the package screen only for
                // official SIMs. For other rows a tap just writes a log line.
                tvTCDes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("jyapp", "===========");
                        if ("official".equals(info.getSim_original())) {
                            // The vehicle id travels as the "vehicle_id" extra, the same key the
                            // SIM list adapter uses for the same screen.
                            activity.startActivity(new Intent(activity, SimVIPActivity.class).putExtra("vehicle_id", info.getVehicle_id()));
                        }
                    }
                });


                if (TextUtils.isEmpty(info.getMark())) {
                    tvMark.setText("");
                } else {
                    tvMark.setText(info.getMark());
                }
                tvName.setText(info.getModel_name());

                ImageUtil.getInstance().setImage(info.getIntroduce_image(), ivCar);


                // The action words here are the Chinese strings "编辑" (edit) and "解绑" (unbind), not
                // the English words used by the steering-wheel adapter. The "my_car" observer must
                // compare against these exact strings.
                ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        info.setType("编辑");
                        LiveEventBus.get("my_car").post(info);
                    }
                });
                tvUnbind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        info.setType("解绑");
                        LiveEventBus.get("my_car").post(info);
                    }
                });
            }
        };
    }

    /**
     * Purchase history rows. The fee is prefixed with the full-width yen sign "￥" and the creation
     * timestamp is shown raw.
     */
    public static BaseQuickAdapter<VipInfo.ListBean, BaseViewHolder> getVipRecodeAdapter(final Activity activity) {
        return new BaseQuickAdapter<VipInfo.ListBean, BaseViewHolder>(R.layout.item_vip) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, VipInfo.ListBean info, int i) {
                baseViewHolder.setText(R.id.tvName, info.getTitle())
                        .setText(R.id.tvTime, info.getTimestamp_create())
                        .setText(R.id.tvPrice, "￥" + info.getFee());


            }
        };
    }

    /**
     * Uses the same row layout as getVipRecodeAdapter; the only difference is that the time is
     * prefixed with the localized date-of-purchase label.
     */
    public static BaseQuickAdapter<VipInfo.ListBean, BaseViewHolder> getSimVipRecodeAdapter(final Activity activity) {
        return new BaseQuickAdapter<VipInfo.ListBean, BaseViewHolder>(R.layout.item_vip) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, VipInfo.ListBean info, int i) {
                baseViewHolder.setText(R.id.tvName, info.getTitle())
                        .setText(R.id.tvTime, StringUtils.getRstring(R.string.date_of_purchase) + info.getTimestamp_create())
                        .setText(R.id.tvPrice, "￥" + info.getFee());


            }
        };
    }

    /**
     * SIM card list showing traffic, type, the vehicle using it and the ICCID. Details and
     * recharge buttons appear only for SIMs not marked personal.
     */
    public static BaseQuickAdapter<SimListBean.ListDTO, BaseViewHolder> getSimListAdapter(final Activity activity) {
        return new BaseQuickAdapter<SimListBean.ListDTO, BaseViewHolder>(R.layout.item_sim_list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SimListBean.ListDTO info, int i) {
                TextView tvSimNum = baseViewHolder.getTextView(R.id.tvSimNum);
                TextView tvSimType = baseViewHolder.getTextView(R.id.tvSimType);
                TextView tvUseingCar = baseViewHolder.getTextView(R.id.tvUseingCar);
                TextView tvICCID = baseViewHolder.getTextView(R.id.tvICCID);
                TextView tvDetials = baseViewHolder.getTextView(R.id.tvDetials);
                TextView tvRecharge = baseViewHolder.getTextView(R.id.tvRecharge);
                // Traffic is shown as used/total only when the total is non-empty. For example,
                // used "1.2G" and total "10G" give the label followed by "1.2G/10G".
                if (!TextUtils.isEmpty(info.getSim_plan_flow_all())) {
                    tvSimNum.setText(activity.getString(R.string.sim_traffic_information) + info.getSim_plan_flow_used() + "/" + info.getSim_plan_flow_all());
                } else {
                    tvSimNum.setText(R.string.sim_no_traffic_information);
                }
                // For "personal" SIMs the traffic text set above is overwritten with the
                // query-it-yourself message, so personal rows never show figures. Any other value,
                // null included, takes the official branch.
                if ("personal".equals(info.getSim_original())) {
                    tvDetials.setVisibility(View.GONE);
                    tvRecharge.setVisibility(View.GONE);
                    tvSimType.setText(R.string.home_sim_personal);
                    tvSimType.setTextColor(activity.getResources().getColor(R.color.yellow_e6b893));
                    tvSimNum.setText(R.string.sim_query_by_yourself);

                } else {
                    tvDetials.setVisibility(View.VISIBLE);
                    tvRecharge.setVisibility(View.VISIBLE);
                    tvSimType.setText(R.string.home_sim_official);
                    tvSimType.setTextColor(activity.getResources().getColor(R.color.blue_2d9cff));

                }
                // The vehicle line is the label plus the model name in corner brackets, followed
                // by the mark when one is set, e.g. label「ModelX」Garage.
                if (TextUtils.isEmpty(info.getMark())) {
                    tvUseingCar.setText(activity.getString(R.string.sim_vehicle) + "「" + info.getModel_name() + "」");
                } else {
                    tvUseingCar.setText(activity.getString(R.string.sim_vehicle) + "「" + info.getModel_name() + "」" + info.getMark());
                }

                // The "ICCID:" prefix is always shown; it is just followed by nothing when no
                // ICCID is present.
                if (!TextUtils.isEmpty(info.getIccid())) {
                    tvICCID.setText("ICCID:" + info.getIccid());
                } else {
                    tvICCID.setText("ICCID:");
                }

                // Details and recharge both open SimVIPActivity for this row's vehicle_id; the two
                // buttons lead to the same screen.
                tvDetials.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(activity, SimVIPActivity.class).putExtra("vehicle_id", info.getVehicle_id()));
                    }
                });
                tvRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(activity, SimVIPActivity.class).putExtra("vehicle_id", info.getVehicle_id()));
                    }
                });
            }
        };
    }

    /**
     * Car-sharing listing rows with price, sharing state, expected duration and an action button.
     * The button and the image post the bean on separate channels.
     */
    public static BaseQuickAdapter<SharingCarLIstBean.ListDTO, BaseViewHolder> getSharingListAdapter(final Activity activity) {
        return new BaseQuickAdapter<SharingCarLIstBean.ListDTO, BaseViewHolder>(R.layout.item_sharing_list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SharingCarLIstBean.ListDTO info, int i) {
                ImageView ivFindImage = baseViewHolder.getImageView(R.id.ivFindImage);
                TextView tvFindTitle = baseViewHolder.getTextView(R.id.tvFindTitle);
                TextView tvFindName = baseViewHolder.getTextView(R.id.tvFindName);
                TextView tvFindState = baseViewHolder.getTextView(R.id.tvFindState);
                TextView tvFindGO = baseViewHolder.getTextView(R.id.tvFindGO);
                TextView tvSharingTime = baseViewHolder.getTextView(R.id.tvSharingTime);


                tvFindTitle.setText(info.getTitle());
                // A missing thumbnail falls back to a bundled default picture, so a reused view
                // does not keep the previous row's image.
                if (!TextUtils.isEmpty(info.getImage_thumbnail())) {
                    ImageUtil.getInstance().setImage(info.getImage_thumbnail(), ivFindImage);
                } else {
                    ivFindImage.setImageResource(R.mipmap.icon_share_bg_default);
                }
                // -1 marks "no price given". unit_price must be numeric text, since
                // Float.parseFloat throws otherwise. Math.round turns "2.5" into 3 (priced, red),
                // "0.4" into 0 (free, green), and "-3" into a negative value that leaves the text
                // blank.
                int price = -1;
                if (!TextUtils.isEmpty(info.getUnit_price())) {
                    price = Math.round(Float.parseFloat(info.getUnit_price()));
                }
                if (price > 0) {
                    tvFindState.setText(price + activity.getString(R.string.find_price_unit));
                    tvFindState.setTextColor(activity.getResources().getColor(R.color.red_ef0000));
                } else if (price == 0) {
                    tvFindState.setText(activity.getString(R.string.find_free));
                    tvFindState.setTextColor(activity.getResources().getColor(R.color.green_ff68bc));
                } else {
                    tvFindState.setText("");
                }

                // "busy" shows the lessee nickname and the watch button; "free" hides the nickname
                // and shows the drive button. Any other status hides both, so that row offers no
                // action button.
                if ("busy".equals(info.getStatus_sharing())) {
                    tvFindName.setVisibility(View.VISIBLE);
                    tvFindName.setText(info.getLessee_nickname());
                    tvFindGO.setVisibility(View.VISIBLE);
                    tvFindGO.setText(activity.getString(R.string.find_to_watch));
                } else if ("free".equals(info.getStatus_sharing())) {
                    tvFindName.setVisibility(View.GONE);
                    tvFindGO.setVisibility(View.VISIBLE);
                    tvFindGO.setText(activity.getString(R.string.find_i_want_to_drive));
                } else {
                    tvFindName.setVisibility(View.GONE);
                    tvFindGO.setVisibility(View.GONE);
                }

                // sharing_time_length must be integer text, since Integer.parseInt throws on "1.5"
                // or letters. Zero hides the line. Other values are divided by 60 with truncation,
                // so 150 shows 2 and 30 shows 0.
                if (!TextUtils.isEmpty(info.getSharing_time_length())) {
                    int h = Integer.parseInt(info.getSharing_time_length());
                    if (h == 0) {
                        tvSharingTime.setVisibility(View.GONE);
                    } else {
                        h = h / 60;
                        tvSharingTime.setVisibility(View.VISIBLE);
                        tvSharingTime.setText(activity.getString(R.string.find_expected_to_drive1) +
                                h + activity.getString(R.string.find_expected_to_drive2));
                    }
                } else {
                    tvSharingTime.setVisibility(View.GONE);
                }

                // The status is read again at tap time from the bean. Nothing is posted unless
                // DateUtil.isVideoClickBefore() returns false.
                tvFindGO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!DateUtil.isVideoClickBefore()) {
                            if ("free".equals(info.getStatus_sharing())) {
                                LiveEventBus.get("SHARING_START_DRIVE").post(info);
                            } else if ("busy".equals(info.getStatus_sharing())) {
                                LiveEventBus.get("SHARING_WATCH_DRIVE").post(info);
                            }
                        }
                    }
                });


                // The image tap posts the whole bean on "FIND_DETIALS" whatever the sharing
                // status, including rows whose button is hidden.
                ivFindImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LiveEventBus.get("FIND_DETIALS").post(info);
                    }
                });
            }
        };
    }

    /**
     * Reuses the profit row layout and its view ids. The amount is shown with a leading "+", e.g.
     * "15" becomes "+15".
     */
    public static BaseQuickAdapter<mybattaryandrecordList.ListDTO, BaseViewHolder> getMybatteryListAdapter() {
        return new BaseQuickAdapter<mybattaryandrecordList.ListDTO, BaseViewHolder>(R.layout.item_myprofitlist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, mybattaryandrecordList.ListDTO info, int i) {
                TextView tvmyprofitTitle = baseViewHolder.getTextView(R.id.tvmyprofitTitle);
                TextView tvmyprofitTime = baseViewHolder.getTextView(R.id.tvmyprofitTime);
                TextView tvmyprofitPrice = baseViewHolder.getTextView(R.id.tvmyprofitPrice);

                tvmyprofitTitle.setText(info.getTitle());
                tvmyprofitTime.setText(info.getTimestamp_complete());
                // When the amount is empty or null, the price view is not touched at all.
                if (!TextUtils.isEmpty(info.getAmount())) {
                    tvmyprofitPrice.setText("+" + info.getAmount());
                }

            }
        };
    }

    /**
     * Same bean type as the battery list, but with its own layout. The amount is shown as a
     * deduction, so "20" becomes "-20"; an empty amount leaves the view untouched.
     */
    public static BaseQuickAdapter<mybattaryandrecordList.ListDTO, BaseViewHolder> getMybatteryrecordListAdapter() {
        return new BaseQuickAdapter<mybattaryandrecordList.ListDTO, BaseViewHolder>(R.layout.item_mybatteryrecordlist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, mybattaryandrecordList.ListDTO info, int i) {
                TextView tvbrecordtitle = baseViewHolder.getTextView(R.id.tvbrecordtitle);
                TextView tvbrecordtime = baseViewHolder.getTextView(R.id.tvbrecordtime);
                TextView tvbrecordnum = baseViewHolder.getTextView(R.id.tvbrecordnum);

                tvbrecordtitle.setText(info.getTitle());
                tvbrecordtime.setText(info.getTimestamp_complete());
                if (!TextUtils.isEmpty(info.getAmount())) {
                    tvbrecordnum.setText("-" + info.getAmount());
                }

            }
        };
    }

    /**
     * Identical in layout and text handling to getMybatteryListAdapter but bound to profit beans:
     * title, completion time and a "+" amount.
     */
    public static BaseQuickAdapter<myprofitBeanList.ListDTO, BaseViewHolder> getMyProfitListAdapter() {
        return new BaseQuickAdapter<myprofitBeanList.ListDTO, BaseViewHolder>(R.layout.item_myprofitlist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, myprofitBeanList.ListDTO info, int i) {
                TextView tvmyprofitTitle = baseViewHolder.getTextView(R.id.tvmyprofitTitle);
                TextView tvmyprofitTime = baseViewHolder.getTextView(R.id.tvmyprofitTime);
                TextView tvmyprofitPrice = baseViewHolder.getTextView(R.id.tvmyprofitPrice);

                tvmyprofitTitle.setText(info.getTitle());
                tvmyprofitTime.setText(info.getTimestamp_complete());
                if (!TextUtils.isEmpty(info.getAmount())) {
                    tvmyprofitPrice.setText("+" + info.getAmount());
                }

            }
        };
    }

    /**
     * Withdrawal history rows. A tap posts only the record id on "MY_CASH_OUT_DETIALS", so the
     * observer must look the record up itself.
     */
    public static BaseQuickAdapter<myCashoutBeanList.ListDTO, BaseViewHolder> getMyCashoutListAdapter() {
        return new BaseQuickAdapter<myCashoutBeanList.ListDTO, BaseViewHolder>(R.layout.item_mycashoutlist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, myCashoutBeanList.ListDTO info, int i) {

                LinearLayout llMyCashOut = baseViewHolder.getView(R.id.llMyCashOut);
                TextView tvMycashoutTime = baseViewHolder.getTextView(R.id.tvMycashoutTime);
                TextView tvMycashoutPriceNum = baseViewHolder.getTextView(R.id.tvMycashoutPriceNum);
                TextView tvMycashoutState = baseViewHolder.getTextView(R.id.tvMycashoutState);
                TextView statename = baseViewHolder.getTextView(R.id.statename);
                tvMycashoutTime.setText(info.getCreated_at());
                // Every row gets the same withdrawal label, whatever its status.
                statename.setText(R.string.income_withdraw);
                if (!TextUtils.isEmpty(info.getAmount())) {
                    // Here the half-width "¥" is used, unlike the full-width "￥" in the purchase
                    // history adapters.
                    tvMycashoutPriceNum.setText("¥" + info.getAmount());
                }
                // Only "complete", "new" and "failed" set a status text and color. Failed uses
                // red, the other two use dark text. Any other status leaves the view as it was.
                if ("complete".equals(info.getStatus())) {
                    tvMycashoutState.setText(R.string.income_withdraw_success);
                    tvMycashoutState.setTextColor(App.getInstance().getResources().getColor(R.color.black_2a303c));

                } else if ("new".equals(info.getStatus())) {
                    tvMycashoutState.setText(R.string.income_withdraw_review);
                    tvMycashoutState.setTextColor(App.getInstance().getResources().getColor(R.color.black_2a303c));

                } else if ("failed".equals(info.getStatus())) {
                    tvMycashoutState.setText(R.string.income_withdraw_failed);
                    tvMycashoutState.setTextColor(App.getInstance().getResources().getColor(R.color.red_fff5222d));

                }
                llMyCashOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LiveEventBus.get("MY_CASH_OUT_DETIALS").post(info.getId());

                    }
                });

            }
        };
    }

    /**
     * Rows are plain strings such as past entries. A tap posts that exact string on
     * "CLICK_RECORD_HISTORY" for the observer to reuse.
     */
    public static BaseQuickAdapter<String, BaseViewHolder> getRecordHistoryListAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recordhistorylist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String info, int i) {
                LinearLayout llrecordhistory = baseViewHolder.getView(R.id.llrecordhistory);
                TextView tvHistoryContent = baseViewHolder.getTextView(R.id.tvHistoryContent);
                tvHistoryContent.setText(info);

                llrecordhistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LiveEventBus.get("CLICK_RECORD_HISTORY").post(info);
                    }
                });

            }
        };

    }
}
