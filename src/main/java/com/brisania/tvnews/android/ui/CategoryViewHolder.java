/*
 * Holder for one section row. The two-argument bind puts the section title in the header and
 * attaches the row's ChannelAdapter to a horizontal inner list. Language and country must be set
 * before that bind, because getName builds the title from them. The inherited one-argument bind
 * does nothing, and CategoryAdapter calls the two-argument form instead.
 */
package com.brisania.tvnews.android.ui;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.base.BaseViewHolder;
import com.brisania.tvnews.android.databinding.ItemCategoryBinding;
import com.brisania.tvnews.api.rest.Channel;

import java.util.List;

public class CategoryViewHolder extends BaseViewHolder<Pair<String, List<Channel>>> {
    private final ItemCategoryBinding binding;
    private String language;
    private String country;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    private CategoryViewHolder(View itemView) {
        super(itemView);
        binding = ItemCategoryBinding.bind(itemView);
    }

    public static CategoryViewHolder create(ViewGroup parent) {
        return new CategoryViewHolder(inflate(parent, R.layout.item_category));
    }

    @Override
    public <X extends Pair<String, List<Channel>>> void bind(X section) {
    }

    public void bind(Pair<String, List<Channel>> section, ChannelAdapter adapter) {
        binding.headerTextView.setText(getName(section.first, language));
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    private String getName(String type, String language) {
        // Fixed keys map to string resources. LIVE formats with the country, LIVE_NOW and
        // worldEnglish use the language field, and TOP uses the language parameter. Other keys are
        // matched by the markers below, and a key that matches none is shown as it is.
        switch (type) {
            case "LIVE":
                return getString(R.string.live_now, country);
            case "LIVE_NOW":
                return getString(R.string.live_now, this.language);
            case "POPULAR":
                return getString(R.string.popular_channels);
            case "TOP":
                return getString(R.string.top_channels, language);
            case "DEMAND":
                return getString(R.string.demand_channels);
            case "ENGLISH":
                return getString(R.string.english);
            case "worldEnglish":
                return getString(R.string.world_services_lang, this.language);
            default:
                // "lc:<a>:<b>" is shown as "<a> - <b>"
                if (type.contains("lc:")) {
                    // Only parts 1 and 2 are shown, and any later colon-separated parts are
                    // dropped.
                    String[] label = type.split(":");
                    return String.format("%s - %s", label[1], label[2]);
                }

                // contains and replace act anywhere in the key, so "region:" is removed wherever
                // it occurs before the text is passed to format_region.
                if (type.contains("region:"))
                    return getString(R.string.format_region, type.replace("region:", ""));

                if (type.contains("country:"))
                    return getString(R.string.format_country, type.replace("country:", ""));
                return type;
        }
    }
}
