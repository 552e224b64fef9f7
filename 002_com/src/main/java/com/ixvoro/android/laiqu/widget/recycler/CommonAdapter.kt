/*
 * Generic RecyclerView adapter that inflates the layout from getLayoutId for each row and hands
 * each element of dataList to the subclass's bindItem. The create and bind steps go through open
 * hooks that subclasses may replace.
 */
package com.ixvoro.android.laiqu.widget.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class CommonAdapter<T>(private var dataList:List<T>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun bindItem(holder: CommonViewHolder, position: Int, item: T)

    abstract fun getLayoutId(): Int

    open fun onDataChanged() {
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds as long as onCreateViewHolder keeps returning the CommonViewHolder built
        // by createItemViewHolder.
        bindViewHolder(holder as CommonViewHolder, position)
    }

    fun getDataList():List<T>{
        return dataList
    }

    open fun bindViewHolder(holder: CommonViewHolder, position: Int) {
        bindItem(holder, position, dataList[position])
    }

    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return CommonViewHolder(view)
    }
}
