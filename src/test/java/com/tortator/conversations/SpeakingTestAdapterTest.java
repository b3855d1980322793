/*
 * Checks the speaking-test adapter off screen. It binds the second of two items into a holder made
 * without layout, then checks that the card shows that item's title and that a tap on the card
 * reports position 1 to the listener.
 */
package com.tortator.conversations;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeakingTestAdapterTest {

    @Test
    public void bindsTheTitleAndForwardsTheTappedPosition() {
        ArrayList<speaking_test_class> items = new ArrayList<>();
        items.add(new speaking_test_class(Constant.Base_Url + "real_conversation/talking_about_a_holiday_1.png", "Talking About a Holiday"));
        items.add(new speaking_test_class(Constant.Base_Url + "real_conversation/meeting_a_friend_in_town_1.png", "Meeting a Friend in Town"));
        // A one-element array, so that the anonymous listener can write the result.
        final int[] tapped = {-1};
        speaking_test_adapter adapter = new speaking_test_adapter(RuntimeEnvironment.getApplication(), items);
        adapter.setOnCustomClickListner(new speaking_test_adapter.OnCustomClickListner() {
            @Override
            public void onClick(int position) {
                tapped[0] = position;
            }
        });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));

        speaking_test_adapter.MyViewHolder card = adapter.createViewHolder(list, 0);
        // Binding position 1 instead of 0 shows that the title and the reported position come from
        // the bound item, not from the first one.
        adapter.bindViewHolder(card, 1);

        assertEquals(2, adapter.getItemCount());
        assertEquals("Meeting a Friend in Town", ((TextView) card.itemView.findViewById(R.id.book_title_id)).getText().toString());
        // The click goes to cardview_id, the view whose click the adapter must forward.
        card.itemView.findViewById(R.id.cardview_id).performClick();
        assertEquals(1, tapped[0]);
    }
}
