/*
 * Binds a list of speaking_test_class items to card views, each showing a thumbnail loaded by
 * Glide and a title, and fades every card in as it is bound. Card taps are forwarded as the item's
 * position to the listener set through setOnCustomClickListner, which must be set before any card
 * can be tapped.
 */
package com.tortator.conversations;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class speaking_test_adapter extends RecyclerView.Adapter<speaking_test_adapter.MyViewHolder> {
    /**
     * Fade length in milliseconds.
     */
    private static final int FADE_DURATION = 1000;
    /**
     * The initial empty list is replaced by the constructor argument, so the adapter shows the
     * caller's own list object.
     */
    ArrayList<speaking_test_class> arrayList = new ArrayList<>();
    Context context;
    OnCustomClickListner onCustomClickListner;

    public void setOnCustomClickListner(OnCustomClickListner onCustomClickListner) {
        this.onCustomClickListner = onCustomClickListner;
    }

    public interface OnCustomClickListner {
        void onClick(int position);
    }


    /**
     * Keeps the caller's list by reference; later changes show up only after a notify call.
     */
    public speaking_test_adapter(Context context, ArrayList<speaking_test_class> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardveiw_item_book,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        // Runs on every bind, including recycled rows, so cards fade in again each time they
        // scroll into view.
        setFadeAnimation(myViewHolder.itemView);

        Glide.with(context).load(arrayList.get(position).getThumbnail()).into(myViewHolder.imageView);
        myViewHolder.textView.setText(arrayList.get(position).getTitle());

        myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound; the listener is called
                // without a null check.
                onCustomClickListner.onClick(position);
            }
        });

    }



    private void setFadeAnimation(View view) {
        // Fades from 10% to full opacity.
        AlphaAnimation anim = new AlphaAnimation(0.1f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        CardView cardView;

        /**
         * Looks up the card's views once so that each bind can reuse them.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.book_img_id);
            textView = itemView.findViewById(R.id.book_title_id);
            cardView = itemView.findViewById(R.id.cardview_id);
        }
    }
}
