/*
 * Stand-in for the FBNativeAdAdapter library, which no registry here serves: wraps an adapter and
 * puts one native-ad row after every N of its items, spanning the whole grid row. Every other
 * position is handed on to the wrapped adapter as that adapter's own position.
 */
package me.timos.thuanle.fbnativeadadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

@SuppressWarnings("unchecked")
public class FBNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_AD = Integer.MIN_VALUE;
    private final String placementId;
    private final RecyclerView.Adapter adapter;
    private final int interval;

    private FBNativeAdAdapter(Builder builder) {
        placementId = builder.placementId;
        adapter = builder.adapter;
        interval = builder.interval;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isAd(int position) {
        return (position + 1) % (interval + 1) == 0;
    }

    private int wrappedPosition(int position) {
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(wrappedPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        // The ad row holds only one TextView for the advertiser name, unlike the library's full
        // native ad layout with media, icon and texts.
        NativeAdLayout adLayout = new NativeAdLayout(parent.getContext());
        adLayout.addView(new TextView(parent.getContext()));
        return new RecyclerView.ViewHolder(adLayout) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            adapter.onBindViewHolder(holder, wrappedPosition(position));
            return;
        }
        final TextView advertiser = (TextView) ((NativeAdLayout) holder.itemView).getChildAt(0);
        final NativeAd nativeAd = new NativeAd(advertiser.getContext(), placementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                advertiser.setText(nativeAd.getAdvertiserName());
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    public static class Builder {
        private final String placementId;
        private final RecyclerView.Adapter adapter;
        private int interval;
        private GridLayoutManager gridLayoutManager;

        private Builder(String placementId, RecyclerView.Adapter adapter) {
            this.placementId = placementId;
            this.adapter = adapter;
        }

        public static Builder with(String placementId, RecyclerView.Adapter adapter) {
            return new Builder(placementId, adapter);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public Builder enableSpanRow(GridLayoutManager gridLayoutManager) {
            this.gridLayoutManager = gridLayoutManager;
            return this;
        }

        public FBNativeAdAdapter build() {
            final FBNativeAdAdapter adAdapter = new FBNativeAdAdapter(this);
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return adAdapter.isAd(position) ? gridLayoutManager.getSpanCount() : 1;
                    }
                });
            }
            return adAdapter;
        }
    }
}
