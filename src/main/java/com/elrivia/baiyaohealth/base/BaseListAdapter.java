/*
 * Minimal RecyclerView adapter with no header or footer: it inflates one layout for every row and
 * passes each item and its position to the subclass binder. The list given to the constructor is
 * kept by reference, so getItems returns that same list and changes to it need a notify call. A
 * null list reports zero items.
 */
package com.elrivia.baiyaohealth.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter{

	protected Context context;
	protected List<T> items = new ArrayList<>();
	
	public BaseListAdapter(List<T> items, Context context){
		this.items = items;
		this.context = context;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder(holder, items.get(position), position);
	}

	public abstract int getLayoutId();
	public abstract RecyclerView.ViewHolder createViewHolder(View view);
	protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position);


	public List<T> getItems() {
		return items;
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

}
