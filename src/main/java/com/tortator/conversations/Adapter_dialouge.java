/*
 * Binds a list of Video_handling_pojo to a RecyclerView, one row per item, and shows only each
 * item's name. Rows use the platform's one-line list layout, so the holder finds its text through
 * android.R.id.text1 and the adapter needs no layout of its own.
 */
package com.tortator.conversations;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each dialogue's name in a row of its own.
 */
public class Adapter_dialouge extends RecyclerView.Adapter<Adapter_dialouge.MyViewHolder> {
    ArrayList<Video_handling_pojo> arrayList;
    Context context;

    public Adapter_dialouge(Context context, ArrayList<Video_handling_pojo> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(android.R.layout.simple_list_item_1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Holders are reused, so the text is set again on every bind.
        myViewHolder.textView.setText(arrayList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(android.R.id.text1);
        }
    }
}
