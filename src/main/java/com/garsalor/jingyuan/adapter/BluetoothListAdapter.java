/*
 * Backs a RecyclerView of scanned Bluetooth devices, with one row per device showing its name and
 * address. Scan results enter through addDevice, which skips duplicate addresses and the currently
 * chosen device. A successful connection moves the device out of the list into chooseDevice
 * through updateConnectStates and puts the previously chosen device back. Row taps reach the
 * registered OnItemClickListener with the tapped device.
 */
package com.garsalor.jingyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描到的蓝牙列表
 */
public class BluetoothListAdapter extends RecyclerView.Adapter<BluetoothListAdapter.DataViewHolder> {

    private Context mContext;
    private List<BleDevice> list = new ArrayList<>();

    private LayoutInflater inflater;
    /**
     * 选中的item
     */
    private BleDevice chooseDevice;

    /**
     * Ignores null. A device is added only if no listed device shares its address and it is not
     * the chosen device. Each addition posts a fixed message on the BLUETOOTH_LIST bus and redraws
     * the whole list.
     */
    public void addDevice(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }

        boolean canAdd = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBleAddress().equals(bleDevice.getBleAddress())) {
                canAdd = false;
            }
        }

        if (canAdd) {
            if (chooseDevice != null && chooseDevice.getBleAddress().equals(bleDevice.getBleAddress())) {
            } else {
                list.add(bleDevice);
                LiveEventBus.get("BLUETOOTH_LIST").post("5");
                notifyDataSetChanged();
            }
        }
    }


    public BluetoothListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bt, parent, false);
        DataViewHolder holder = new DataViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, final int position) {
        if (list != null && list.size() > 0) {
            holder.tvName.setText(list.get(position).getBleName());
            holder.tvMac.setText(list.get(position).getBleAddress());
            // The listener captures the position at bind time, so rows must be rebound after the
            // list changes; every mutator here calls notifyDataSetChanged for that reason.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(list.get(position));
                    }
                }
            });
        }

    }

    /**
     * 设置列表
     *
     * @param results
     */
    public void setList(List<BleDevice> results) {
        // Null is ignored. Otherwise the caller's list object becomes the backing list, so later
        // changes made through this adapter also change the caller's list.
        if (results != null) {
            list = results;
            notifyDataSetChanged();
        }
    }

    public List<BleDevice> getList() {
        return list;
    }

    /**
     * Clearing the chosen device lets addDevice accept that address again.
     */
    public void setBlueChooseDevicenull() {
        chooseDevice = null;
    }

    public void clearList() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the whole list in the same way as clearList and leaves chooseDevice untouched.
     */
    public void clearUnConnectedList() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * 更新连接状态
     *
     * @param bleDevice 设备
     * @param isSuccess 是否连接成功
     */
    public void updateConnectStates(BleDevice bleDevice, boolean isSuccess) {
        // Does nothing on failure or null. Example: with list [A, B] and nothing chosen,
        // connecting A leaves [B] with A chosen; connecting B next removes B and re-adds A, giving
        // [A] with B chosen. Removal and the contains check use BleDevice equality, not the
        // address comparison that addDevice uses.
        if (isSuccess && bleDevice != null) {

            if (list != null) {
                list.remove(bleDevice);
            }
            if (chooseDevice != null) {
                if (!list.contains(chooseDevice)) {
                    list.add(chooseDevice);
                }
            }
            chooseDevice = bleDevice;
            notifyDataSetChanged();
        }
    }

    class DataViewHolder extends RecyclerView.ViewHolder {
        //条目容器
        private final LinearLayout item;
        //蓝牙名称
        private final TextView tvName;
        //mac地址
        private final TextView tvMac;
        //连接状态
        private final TextView tvState;

        /**
         * 自定义的ViewHolder，持有每个Item的的所有界面元素
         */
        private DataViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.root);
            tvName = itemView.findViewById(R.id.tvName);
            tvMac = itemView.findViewById(R.id.tvMac);
            tvState = itemView.findViewById(R.id.tvState);
        }
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(BleDevice bleDevice);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
