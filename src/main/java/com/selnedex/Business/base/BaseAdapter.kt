/*
 * A generic RecyclerView adapter base that wraps a mutable list and can show one optional header
 * row before it and one optional footer row after it. getItemCount adds one slot for each attached
 * extra view, getItemViewType maps adapter position 0 to the header and the last position to the
 * footer, and onBindViewHolder shifts the other positions back by one when a header exists before
 * handing the list element to the subclass's onBaseBindViewHolder. init supplies the context and
 * list; until it is called, only the header and footer slots are counted. The mutating helpers
 * change the shared list and then call notifyDataSetChanged, while the click helpers act on the
 * holder cached by the latest content bind.
 */
package com.selnedex.Business.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.selnedex.Business.interfaces.OnOftenClickListener
import com.selnedex.Business.interfaces.OnTaskClickListener

/**
 * Subclasses give the row layout id through initContentView, may swap the holder class through
 * myViewholder, and fill each row in onBaseBindViewHolder.
 */
abstract class BaseAdapter<T, E : ViewHolder> : RecyclerView.Adapter<E>() {


    /**
     * When null, inflation falls back to the parent's context, baseContext falls back to the
     * application context, and the startActivity helpers do nothing.
     */
    private var mContext: Context? = null
    /**
     * init stores the caller's list reference rather than a copy, so the caller's later edits show
     * up after the next notify call.
     */
    var mListData: MutableList<T?>? = null
    private var headView: View? = null
    private var footerView: View? = null
    var mOnHeardViewClickListener: OnHeardViewClickListener? = null
    var mOnFooterViewClickListener: OnFooterViewClickListener? = null
    /**
     * Holds the item view of the most recently bound content row; header and footer binds leave it
     * unchanged.
     */
    protected var layoutView: View? = null

    /** The row view being bound (the property's own getter is not callable under this name from Kotlin). */
    @JvmName("layoutViewOf")
    fun getLayoutView(): View? = layoutView
    protected open var mOnOftenClickListener: OnOftenClickListener? = null
    protected open var mOnTaskClickListener: OnTaskClickListener<Any>? = null

    /**
     * 有头，有脚，或者有头脚的情况
     */
    fun addHeadView(headView: View): BaseAdapter<T, E> {
        // Only the first header is kept; later calls return without replacing it until
        // removeHeardView clears it.
        if (this.headView != null) return this

        // If setting LinearLayout params throws, RelativeLayout params of the same full-width,
        // wrap-content size are used instead.
        try {
            headView.setLayoutParams(
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        } catch (e: Exception) {
            headView.setLayoutParams(
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        this.headView = headView
        return this
    }

    fun addFooterView(footerView: View): BaseAdapter<T, E> {
        // Same rule as the header: the first footer stays until removeFooterView clears it.
        if (this.footerView != null) return this

        try {
            footerView.setLayoutParams(
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        } catch (e: Exception) {
            footerView.setLayoutParams(
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        this.footerView = footerView
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun init(mContext: Context, mListData: MutableList<out T?>): BaseAdapter<T, E> {
        this.mContext = mContext
        // The out-projected list is cast so that later writes through mListData go into the
        // caller's own list object.
        this.mListData = mListData as MutableList<T?>
        return this
    }

    /**
     * A plain value kept for subclasses; setIndex changes it and redraws every row.
     */
    private var mIndex = 0
    fun init(mContext: Context, mListData: MutableList<T?>, mIndex: Int): BaseAdapter<T, E> {
        this.mContext = mContext
        this.mListData = mListData
        this.mIndex = mIndex
        return this
    }

    fun setOnTaskClickListener(onTaskClickListener: OnTaskClickListener<Any>): BaseAdapter<T, E> {
        this.mOnTaskClickListener = onTaskClickListener
        return this
    }

    fun setOnOftenClickListener(onOftenClickListener: OnOftenClickListener): BaseAdapter<T, E> {
        this.mOnOftenClickListener = onOftenClickListener
        return this
    }

    /**
     * Subclasses can override this to size inflated rows; the default returns the given params, or
     * full-width, wrap-content LinearLayout params when given null.
     */
    protected open fun setLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        var gsi = lp
        if (lp == null) gsi = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return gsi!!
    }

    /**
     * Falls back to the application context from MyApplication when init has not supplied one.
     */
    val baseContext: Context
        get() {
            var context = this.mContext
            if (context == null) context = MyApplication.getInstance().applicationContext
            return context!!
        }

    fun getIndex(): Int {
        return mIndex
    }

    fun setData(mListData: MutableList<T?>) {
        this.mListData = mListData
        notifyDataSetChanged()
    }

    fun setIndex(mIndex: Int) {
        this.mIndex = mIndex
        notifyDataSetChanged()
    }

    fun addAllList(t: List<T?>): BaseAdapter<T, E> {
        // Appends to the current list; with no list set, nothing is added, but the refresh still
        // runs.
        if (mListData != null) mListData?.addAll(t)
        notifyDataSetChanged()
        return this
    }

    fun addList(t: List<T?>): BaseAdapter<T, E> {
        // Replaces the contents in place, so the list object shared with the caller stays the
        // same.
        if (mListData != null) mListData?.clear()
        if (mListData != null) mListData?.addAll(t)
        notifyDataSetChanged()
        return this
    }

    /**
     * View type codes; content rows always get 2 here, so initContentView and myViewholder receive
     * 2 unless a subclass overrides getItemViewType.
     */
    private val HAVEHEARDVIEW = 0
    private val HAVEFOOTERVIEW = 1
    private val UNHAVEVIEW = 2
    var viewHolder: E? = null //保存viewHolder
        private set
    protected abstract fun initContentView(viewType: Int): Int
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): E {
        if (HAVEHEARDVIEW == viewType) {
            return myHeardViewHolder(headView!!) as E
        } else if (HAVEFOOTERVIEW == viewType) {
            return myFooterViewHolder(footerView!!) as E
        } else {
            // Inflating with a null root drops the layout's root LayoutParams, which is why the
            // next line sets them explicitly.
            val view = LayoutInflater.from(mContext ?: parent.context).inflate(initContentView(viewType), null)
            view.setLayoutParams(setLayoutParams(null))
            galleryView(parent, view)
            return myViewholder(view, viewType) as E
        }
    }

    /**
     * The default is a plain MyViewHolder; override to return the subclass's holder type.
     */
    protected open fun myViewholder(view: View, viewType: Int): ViewHolder {
        return MyViewHolder(view)
    }

    protected fun galleryView(parent: ViewGroup, view: View) {}

    class myHeardViewHolder(hreadView: View) :
        ViewHolder(hreadView)

    class myFooterViewHolder(footerView: View) :
        ViewHolder(footerView)

    /**
     * With a header, list index = adapter position - 1, and the footer causes no shift because it
     * sits after the list; e.g. header, footer and 3 items give positions 0..4, where position 1
     * maps to index 0 and position 3 to index 2.
     */
    private fun getPosition(position: Int): Int {
        //带有头和脚时，需要对应的减掉
        var realPosition = position
        if (headView != null && footerView != null) {
            realPosition = position - 1
        } else if (headView != null) {
            realPosition = position - 1
        }
        return realPosition
    }

    override fun onBindViewHolder(holder: E, position: Int) {
        if (holder is myHeardViewHolder) {
            //头部直接监听
            if (headView != null) {

                // The listener is attached again on every bind and reports the header's adapter
                // position, which is 0.
                headView!!.setOnClickListener { v: View? ->
                    if (mOnHeardViewClickListener != null)
                        mOnHeardViewClickListener?.onHeardClick(
                            position
                        )
                }
            }
        } else if (holder is myFooterViewHolder) {
            //底部直接监听
            if (footerView != null) {

                // Reports the footer's adapter position, which equals itemCount - 1.
                footerView!!.setOnClickListener { v: View? ->
                    if (mOnFooterViewClickListener != null)
                        mOnFooterViewClickListener?.onHeardClick(
                            position
                        )
                }
            }
        } else {
            // The element is read with the shifted index; viewHolder and layoutView are set before
            // the subclass bind so that helpers called inside onBaseBindViewHolder act on this
            // row.
            val t: T? = if (mListData != null) mListData!![getPosition(position)] else null
            viewHolder = holder
            layoutView = holder.itemView
            onBaseBindViewHolder(getPosition(position), t!!, viewHolder!!)
        }
    }

    override fun getItemCount(): Int {
        // Example with 3 items: header and footer give 5, only one of them gives 4, and neither
        // gives 3.
        val size: Int = if (headView != null && footerView != null) { //有头部和底部
            //头
            var size = mListData?.size ?: 0
            size++

            //脚
            size++
            size
        } else if (headView == null && footerView == null) { //无头尾的情况
            mListData?.size ?: 0
        } else { //只包含一个头或者一个底
            var size = mListData?.size ?: 0
            size++
            size
        }
        return size
    }

    /**
     * The header test runs first; with only a footer and an empty list, itemCount is 1, so
     * position 0 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && headView != null) {
            HAVEHEARDVIEW
        } else if (position == itemCount - 1 && footerView != null) {
            HAVEFOOTERVIEW
        } else {
            UNHAVEVIEW
        }
    }

    fun setOnHeardViewClickListener(onHeardViewClickListener: OnHeardViewClickListener): BaseAdapter<*, *> {
        mOnHeardViewClickListener = onHeardViewClickListener
        return this
    }

    fun setOnFooterViewClickListener(onFooterViewClickListener: OnFooterViewClickListener): BaseAdapter<*, *> {
        mOnFooterViewClickListener = onFooterViewClickListener
        return this
    }

    interface OnHeardViewClickListener {
        fun onHeardClick(position: Int)
    }

    interface OnFooterViewClickListener {
        fun onHeardClick(position: Int)
    }

    class MyViewHolder(itemView: View) : ViewHolder(itemView)

    protected abstract fun onBaseBindViewHolder(position: Int, bean: T, viewHolder: E)
    /**
     * All three startActivity overloads are no-ops while no context has been set.
     */
    fun startActivity(cla: Class<*>) {
        if (mContext != null) mContext?.startActivity(Intent(mContext, cla))
    }

    fun startActivity(cla: Intent) {
        if (mContext != null) mContext?.startActivity(cla)
    }

    fun startActivity(cla: Class<*>, bundle: Bundle) {
        if (mContext != null) mContext?.startActivity(
            Intent(mContext, cla)
                .putExtras(bundle)
        )
    }

    val list: MutableList<T?>?
        get() = mListData

    fun getLastT(): T? {
        var t: T? = null
        // Returns the last element, or null when the list is unset or empty.
        if (mListData != null && mListData?.size != 0) t = mListData!![mListData?.size !! - 1]
        return t
    }

    fun clear() {
        if (mListData != null) mListData?.clear()
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // Positions at or beyond the list size are ignored; this is a list index, so no header
        // shift applies.
        if (position < (if (mListData != null) mListData!!.size else 0)) if (mListData != null) mListData?.removeAt(
            position
        )
        notifyDataSetChanged()
    }

    fun remove(t: T) {
        // Removes the first element equal to t.
        if (mListData?.contains(t) !!) mListData !!.remove(t)
        notifyDataSetChanged()
    }

    fun addT(t: T?): BaseAdapter<*, *> {
        if (mListData != null) mListData?.add(t)
        notifyDataSetChanged()
        return this
    }

    /**
     * Listeners go onto views inside the most recently bound row, so calling this from
     * onBaseBindViewHolder targets the row being bound; ids not found in that row are skipped, and
     * a click reports the given position and the clicked view id.
     */
    fun addViewAllClickListener(position: Int, vararg rewIds: Int): BaseAdapter<T, E> {
        for (i in rewIds.indices) {
            if (viewHolder != null && viewHolder?.itemView != null) if (viewHolder?.itemView?.findViewById<View?>(
                    rewIds[i]
                ) != null
            ) viewHolder?.itemView?.findViewById<View?>(rewIds[i])?.setOnClickListener { v: View? ->
                if (mOnTaskClickListener != null) mOnTaskClickListener?.onClick(
                    position,
                    rewIds[i]
                )
            }
        }
        return this
    }

    fun setAllItemViewClickListener(onTaskClickListener: OnTaskClickListener<Any>): BaseAdapter<T, E> {
        mOnTaskClickListener = onTaskClickListener
        return this
    }

    fun setOnItemClickListener(onItemClickListener: OnTaskClickListener<*>?): BaseAdapter<T, E> {
        // The holder is captured now; at click time its adapter position is turned into a list
        // index via getPosition and passed with a null second argument.
        val boundHolder = viewHolder
        if (viewHolder != null && viewHolder?.itemView != null) viewHolder?.itemView?.setOnClickListener(
            View.OnClickListener { v: View? ->
                if (boundHolder == null) return@OnClickListener
                var position: Int = boundHolder.position
                //获取真正下标
                position = getPosition(position)
                if (onItemClickListener != null) onItemClickListener.onClick(position, null)
            })
        return this
    }

    fun removeHeardView() {
        // The full refresh rebuilds counts and view types without the header slot, so every list
        // row shifts up by one position.
        headView = null
        itemCount
        notifyDataSetChanged()
    }

    fun removeFooterView() {
        footerView = null
        itemCount
        notifyDataSetChanged()
    }

    val isShowFooterView: Boolean
        get() = footerView != null
    val isShowHeardView: Boolean
        get() = headView != null

    /**
     * Takes a list index, not an adapter position; no header shift is applied.
     */
    fun getListT(position: Int): T? {
        return list?.get(position)
    }

    fun notifyXItemChanged(position: Int) {
        // Turns a list index into an adapter position; with a header, index 2 refreshes position
        // 3.
        notifyItemChanged(if (headView != null) position + 1 else position)
    }

    open operator fun set(position: Int, t: T): BaseAdapter<T, E> {
        // Replaces the element at a list index, then redraws every row.
        if (mListData != null) mListData?.set(position, t)
        notifyDataSetChanged()
        return this
    }
}
