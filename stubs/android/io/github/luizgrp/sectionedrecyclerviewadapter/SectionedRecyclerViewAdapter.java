// Stand-in for sectionedrecyclerviewadapter's SectionedRecyclerViewAdapter (the library is not served on Maven Central).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A RecyclerView adapter made of Sections laid one after another. View types come in blocks of three per section
 * (header, footer, item), in the order the sections were added.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    /**
     * The library reserves six view types per section, adding loading, failed and empty to these
     * three; this stub reserves three, so the second section added gets types 3 to 5 rather than 6
     * to 11.
     */
    private static final int VIEW_TYPE_QTY = 3;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final Map<String, Integer> sectionViewTypeNumbers = new LinkedHashMap<>();
    private int viewTypeCount = 0;

    /** Adds a section under a random tag and returns the tag. */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        sectionViewTypeNumbers.put(tag, viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    /** The section at that index, in the order added. */
    public Section getSection(int index) {
        return new ArrayList<>(sections.values()).get(index);
    }

    public int getSectionCount() {
        return sections.size();
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypeNumbers.clear();
    }

    /** The section that shows the row at that adapter position. */
    public Section getSectionForPosition(int position) {
        int current = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) continue;
            int size = section.getSectionItemsTotal();
            if (position >= current && position <= current + size - 1) {
                return section;
            }
            current += size;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /** The index of that row among its section's content rows (header excluded). */
    public int getPositionInSection(int position) {
        int current = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) continue;
            int size = section.getSectionItemsTotal();
            if (position >= current && position <= current + size - 1) {
                return position - current - (section.hasHeader() ? 1 : 0);
            }
            current += size;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (section.isVisible()) count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int current = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section section = entry.getValue();
            if (!section.isVisible()) continue;
            int size = section.getSectionItemsTotal();
            if (position >= current && position <= current + size - 1) {
                int base = sectionViewTypeNumbers.get(entry.getKey());
                if (section.hasHeader() && position == current) return base + VIEW_TYPE_HEADER;
                if (section.hasFooter() && position == current + size - 1) return base + VIEW_TYPE_FOOTER;
                return base + VIEW_TYPE_ITEM_LOADED;
            }
            current += size;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (Map.Entry<String, Integer> entry : sectionViewTypeNumbers.entrySet()) {
            int base = entry.getValue();
            if (viewType >= base && viewType < base + VIEW_TYPE_QTY) {
                Section section = sections.get(entry.getKey());
                switch (viewType - base) {
                    case VIEW_TYPE_HEADER:
                        return section.getHeaderViewHolder(inflate(section.getHeaderResourceId(), parent));
                    case VIEW_TYPE_FOOTER:
                        return section.getFooterViewHolder(inflate(section.getFooterResourceId(), parent));
                    default:
                        return section.getItemViewHolder(inflate(section.getItemResourceId(), parent));
                }
            }
        }
        throw new IllegalArgumentException("Invalid viewType");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        int type = getItemViewType(position) % VIEW_TYPE_QTY;
        if (type == VIEW_TYPE_HEADER) {
            section.onBindHeaderViewHolder(holder);
        } else if (type == VIEW_TYPE_FOOTER) {
            section.onBindFooterViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, getPositionInSection(position));
        }
    }

    private View inflate(int layoutResourceId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
    }

}
