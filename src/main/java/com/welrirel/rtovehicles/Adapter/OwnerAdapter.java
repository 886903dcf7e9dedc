/*
 * Shows a list of DisplayData entries in a RecyclerView, one row per entry, with its key and value
 * in two text views. onCreateViewHolder inflates each row from listimage_item, VewHolder looks up
 * both text views once, and onBindViewHolder fills them by position and applies the typeface from
 * Utils. The list passed to the constructor becomes the adapter's data, so later changes to it
 * show only after the caller notifies the adapter.
 */
package com.welrirel.rtovehicles.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrirel.rtovehicles.Model.DisplayData;
import com.welrirel.rtovehicles.R;
import com.welrirel.rtovehicles.Utils;

import java.util.ArrayList;

public class OwnerAdapter extends RecyclerView.Adapter<OwnerAdapter.VewHolder> {

    /**
     * The empty list from this initializer is replaced by the constructor's argument.
     */
    private ArrayList<DisplayData> itemlist = new ArrayList<>();
    private Context context;

    public OwnerAdapter(ArrayList<DisplayData> itemlist, Context context) {
        this.itemlist = itemlist;
        this.context = context;
    }


    @Override
    public VewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listimage_item, parent, false);
        return new VewHolder(view);
    }

    @Override
    public void onBindViewHolder(VewHolder holder, final int position) {

        holder.emptxt.setText(itemlist.get(position).getKey());
        holder.empInformation.setText(itemlist.get(position).getValue());
        holder.emptxt.setTypeface(Utils.setRobotMedium(context));
        holder.empInformation.setTypeface(Utils.setRobotMedium(context));
    }

    @Override
    public int getItemCount() {
        return itemlist.size();
    }

    public class VewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView emptxt, empInformation;

        public VewHolder(View view) {
            super(view);
            emptxt = view.findViewById(R.id.emptxt);
            empInformation = view.findViewById(R.id.empInformation);
            // Row taps reach onClick below, which does nothing with them.
            view.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

        }

    }
}
