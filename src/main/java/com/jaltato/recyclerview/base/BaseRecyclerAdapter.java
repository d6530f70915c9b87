package com.jaltato.recyclerview.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over three sections in order: headers, children and footers. "Item"
 * methods take an adapter position over all sections; "child" and "footer" methods an index within
 * their section. Children can be grouped: a group row followed by its own children.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Object> headers = new ArrayList<>();
    private final List<Object> children = new ArrayList<>();
    private final List<Object> footers = new ArrayList<>();
    /**
     * Child index of each group row, in order.
     */
    private final List<Integer> groups = new ArrayList<>();

    /**
     * View type of an item.
     */
    public abstract int getViewType(Object item);

    @Override
    public int getItemCount() {
        return headers.size() + children.size() + footers.size();
    }

    public Object getItem(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        position -= headers.size();
        if (position < children.size()) {
            return children.get(position);
        }
        return footers.get(position - children.size());
    }

    public void setItem(int position, Object item) {
        if (position < headers.size()) {
            headers.set(position, item);
        } else if (position < headers.size() + children.size()) {
            children.set(position - headers.size(), item);
        } else {
            footers.set(position - headers.size() - children.size(), item);
        }
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        if (position < headers.size()) {
            headers.remove(position);
        } else if (position < headers.size() + children.size()) {
            removeChild(position - headers.size());
        } else {
            footers.remove(position - headers.size() - children.size());
        }
        notifyItemRemoved(position);
    }

    /**
     * Adapter position of the first item of this view type, or -1.
     */
    public int findTypePosition(int viewType) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (getViewType(getItem(i)) == viewType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes headers, children and footers.
     */
    public void clear() {
        headers.clear();
        children.clear();
        footers.clear();
        groups.clear();
        notifyDataSetChanged();
    }

    public void addHeader(Object header) {
        headers.add(header);
        notifyItemInserted(headers.size() - 1);
    }

    public int getChildCount() {
        return children.size();
    }

    public Object getChild(int index) {
        return children.get(index);
    }

    public void addItem(Object child) {
        children.add(child);
        notifyItemInserted(headers.size() + children.size() - 1);
    }

    public void addItems(List<?> list) {
        int start = headers.size() + children.size();
        children.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Replaces the children and footers with the list.
     */
    public void setItems(List<?> list) {
        clearChildren();
        addItems(list);
    }

    public void replaceItem(int index, Object child) {
        children.set(index, child);
        notifyItemChanged(headers.size() + index);
    }

    /**
     * Removes the children and the footers (empty and load rows); headers stay.
     */
    public void clearChildren() {
        children.clear();
        footers.clear();
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds a group row after all children.
     */
    public void addGroup(Object group) {
        groups.add(children.size());
        addItem(group);
    }

    /**
     * Adds a child at the end of group number groupIndex (counted from 0 in the order added).
     */
    public void addGroupChild(int groupIndex, Object child) {
        int index = groupIndex + 1 < groups.size() ? groups.get(groupIndex + 1) : children.size();
        children.add(index, child);
        for (int g = groupIndex + 1; g < groups.size(); g++) {
            groups.set(g, groups.get(g) + 1);
        }
        notifyItemInserted(headers.size() + index);
    }

    /**
     * Number of children in the group holding the item at this adapter position; 0 when the item
     * is in no group.
     */
    public int getGroupSize(int position) {
        int index = position - headers.size();
        if (index < 0 || index >= children.size()) {
            return 0;
        }
        for (int g = groups.size() - 1; g >= 0; g--) {
            if (groups.get(g) <= index) {
                int end = g + 1 < groups.size() ? groups.get(g + 1) : children.size();
                return end - groups.get(g) - 1;
            }
        }
        return 0;
    }

    private void removeChild(int index) {
        children.remove(index);
        for (int g = groups.size() - 1; g >= 0; g--) {
            int start = groups.get(g);
            if (start == index) {
                groups.remove(g);
            } else if (start > index) {
                groups.set(g, start - 1);
            }
        }
    }

    public int getFooterCount() {
        return footers.size();
    }

    public Object getFooter(int index) {
        return footers.get(index);
    }

    public void addFooter(Object footer) {
        addFooter(footers.size(), footer);
    }

    public void addFooter(int index, Object footer) {
        footers.add(index, footer);
        notifyItemInserted(headers.size() + children.size() + index);
    }

    public void updateFooter(int index, Object footer) {
        footers.set(index, footer);
        notifyItemChanged(headers.size() + children.size() + index);
    }

    public void removeFooter(int index) {
        footers.remove(index);
        notifyItemRemoved(headers.size() + children.size() + index);
    }
}
