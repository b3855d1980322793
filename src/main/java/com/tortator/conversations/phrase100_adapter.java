/*
 * Adds no behaviour of its own: the constructor hands the typed list to speaking_test_adapter,
 * which treats each item as any speaking_test_class.
 */
package com.tortator.conversations;

import android.content.Context;

import java.util.ArrayList;

/**
 * The grids' adapter: speaking_test_adapter's cards, fade-in and tap forwarding over
 * phrase_100_class items. OnCustomClickListner and setOnCustomClickListner are inherited.
 */
public class phrase100_adapter extends speaking_test_adapter {

    /**
     * Keeps the caller's list, as speaking_test_adapter does; phrase_100_class is a
     * speaking_test_class, and the adapter only reads from the list.
     */
    @SuppressWarnings("unchecked")
    public phrase100_adapter(Context context, ArrayList<phrase_100_class> arrayList) {
        // Generics are invariant, so ArrayList<phrase_100_class> is not an
        // ArrayList<speaking_test_class>, and the raw cast gets past that check.
        super(context, (ArrayList) arrayList);
    }
}
