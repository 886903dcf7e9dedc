/*
 * Lists saved VehicleTable search records, showing owner name, registration number and fuel type,
 * and lets the user delete a record or open its details. Each row's delete icon and body share one
 * click handler in VewHolder. That handler reads the row's current adapter position and either
 * removes the record or starts OwnerInfoActivity. removeItem drops the entry from the in-memory
 * list, tells the RecyclerView what changed, and then passes the same position to DeleteIdAsyn.
 */
package com.welrirel.rtovehicles.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrirel.rtovehicles.Activity.OwnerInfoActivity;
import com.welrirel.rtovehicles.Database.VehicleTable;
import com.welrirel.rtovehicles.R;
import com.welrirel.rtovehicles.Task.DeleteIdAsyn;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.VewHolder> {

    private List<VehicleTable> itemlist ;
    private Context context;

    public SearchHistoryAdapter(List<VehicleTable> itemlist, Context context) {
        this.itemlist = itemlist;
        this.context = context;
    }


    @Override
    public VewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_histroy_adapter, parent, false);
        return new VewHolder(view);
    }

    @Override
    public void onBindViewHolder(VewHolder holder, final int position) {
        // Listeners are set on every bind. Setting them again on a recycled row replaces the same
        // listener, so repeated binds add no extra handlers.
        holder.setListeners();
        holder.ownerName.setText(itemlist.get(position).getOwnerName());
        holder.vehicleNo.setText(itemlist.get(position).getRegNo());
        holder.vehicleType.setText(itemlist.get(position).getFuelType());
    }

    public void removeItem(int position) {
        // The entry is removed before notifyItemRemoved so that getItemCount already reports the
        // smaller size. notifyItemRangeChanged then rebinds the rows from that position on, whose
        // positions have each dropped by one. For example, deleting position 2 of 5 leaves 4 items
        // and rebinds from position 2.
        itemlist.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemlist.size());
        // The position given here is the one the row had before it was removed from the list.
        new DeleteIdAsyn(context, position).execute();
    }


    @Override
    public int getItemCount() {
        return itemlist.size();
    }

    public class VewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView deleteBtn;
        public RelativeLayout rltBtn;
        public TextView ownerName,vehicleNo,vehicleType;

        public VewHolder(View view) {
            super(view);
            deleteBtn =  view.findViewById(R.id.img_view_delite);
            rltBtn = view.findViewById(R.id.relytBtn);
            ownerName = view.findViewById(R.id.txt_name);
            vehicleNo = view.findViewById(R.id.txt_vehicleno);
            vehicleType = view.findViewById(R.id.txt_vehiclType);
        }

        public void setListeners() {
            deleteBtn.setOnClickListener(this);
            rltBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row that is being removed has no position, and its taps are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.img_view_delite:
                    removeItem(getAdapterPosition());
                    break;
                case R.id.relytBtn:
                    callPosition(getAdapterPosition());
                    break;
            }

        }

        /**
         * Opens OwnerInfoActivity with an extras bundle holding "key" set to 1 and "pos" set to
         * the tapped row's position.
         */
        private void callPosition(int position) {
            Bundle b = new Bundle();
            Intent i = new Intent(context, OwnerInfoActivity.class);
            b.putInt("key", 1);
            b.putInt("pos", position);
            i.putExtras(b);
            // The Context given to the adapter's constructor starts the activity, so it needs to
            // be one that can do so without FLAG_ACTIVITY_NEW_TASK, such as an Activity.
            context.startActivity(i);
        }

    }
}
