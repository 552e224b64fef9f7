/*
 * Shows Contact objects as rows with an avatar, a name and a description, and also serves as the
 * header source for a sticky-header decoration. Header ids and header labels both come from each
 * contact's type string, so neighbouring rows whose type text starts with the same character share
 * one header. Tapping a row calls that contact's own onClick. setItems copies the caller's list
 * into this adapter's own list and redraws it.
 */
package com.ixvoro.android.discovery.ui.contact;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.Contact;
import com.ixvoro.android.discovery.util.ImageLoader;
import com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.StickyHeaderAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    private List<Contact> items = new ArrayList<>();

    public ContactAdapter() {
        super();
        // With stable ids on, RecyclerView keys rows by getItemId, which here is the contact's
        // hashCode.
        setHasStableIds(true);
    }

    public void setItems(List<Contact> data) {
        // The incoming list is copied, so later changes to the caller's list do not affect what is
        // shown.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContactViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContact((ContactViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the character code of the first character of the type's string. A null type or
        // an empty string gives 0.
        Contact contact = items.get(position);
        String value = contact.getType() != null ? contact.getType().toString() : "";
        if (!TextUtils.isEmpty(value)) {
            return value.charAt(0);
        }
        return 0;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView nameView, descView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.description);
        }
    }

    public ContactViewHolder createContactViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_summary, parent, false);
        return new ContactViewHolder(view);
    }

    public void bindContact(ContactViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final Contact contact = items.get(position);
        // A row with an avatar URL is loaded through ImageLoader, with the contact's resource as
        // placeholder.
        if (!TextUtils.isEmpty(contact.getAvatarUrl())) {
            ImageLoader.load(context, contact.getAvatarUrl(), ImageLoader.defaultOptions().placeholder(contact.getAvatarRes()), holder.avatar);
        } else {
            // Without a URL, any pending Glide load on this recycled view is cleared first.
            // Otherwise an image from a previous contact could still arrive after the local
            // resource is set.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(contact.getAvatarRes());
        }
        holder.nameView.setText(contact.getName());
        holder.descView.setText(contact.getDescription());
        // The listener captures this row's contact, and a new one is attached on every bind, so a
        // recycled view always acts for its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contact.onClick(v.getContext());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_itemview_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. The header
        // layout's root must be a TextView, because onBindHeaderViewHolder casts it to one.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView head = (TextView) holder.itemView;
        Contact contact = items.get(position);
        // The label uses the same type string as getHeaderId, so every row under one header id
        // shows the same first-character group.
        String value = contact.getType() != null ? contact.getType().toString() : "";
        head.setText(value);
        holder.itemView.setBackgroundColor(Color.parseColor("#cccbcf"));
    }
}
